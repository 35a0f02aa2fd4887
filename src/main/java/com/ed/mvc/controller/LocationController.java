/*
 * Fills location pickers from JSON replies: countries come from a given string, and cities are
 * fetched from the location service when a country is chosen. Two modes share this state.
 * loadCountry pairs the country Spinner with a city Spinner through countryItemClick, handler case
 * 2 and loadCity. loadCountryMultiCitys pairs it with a TextView through
 * countryItemMultiCityClick, handler case 3 and loadMultiCity, where a checkbox dialog writes
 * comma-joined city values to the view's tag and names to its text. m_cities is rebuilt on each
 * reply and read by the dialogs and getters, and searchType selects which SearchConfig country and
 * city are restored.
 */
package com.ed.mvc.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.SearchConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.record.Error_log;
import com.ed.mvc.type.SearchType;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocationController {
    private Context mContext;
    /**
     * Both lists start as empty arrays rather than null, so reads before the first load see zero
     * entries; each load replaces the array and builds a new adapter around it.
     */
    private Pair[] m_countries = new Pair[0];
    private Pair[] m_cities = new Pair[0];
    /**
     * Country array from the last load call; loadCity and loadMultiCity parse their replies into a
     * local of the same name instead, leaving this one untouched.
     */
    private JSONArray Big_Zone;
    private Spinner country;
    private Spinner city;
    /**
     * A load call sets either city or tv_city; the city getters check tv_city first, so a
     * controller used in multi-city mode reports from the TextView.
     */
    private TextView tv_city;
    private ArrayAdapter<Pair> m_country_adapter;
    private ArrayAdapter<Pair> m_city_adapter;
    /**
     * When true, city lists start with an extra entry whose value is "all" and whose label is a
     * string resource, shifting real cities up by one index.
     */
    private boolean selectAll = false;
    /**
     * Decides which SearchConfig preset, interest or date, is restored; OTHER restores nothing.
     */
    private SearchType searchType = SearchType.OTHER;

    public LocationController(Context mContext, boolean selectAll) {
        this.selectAll = selectAll;
        this.mContext = mContext;
    }

    /**
     * Sets up multi-city mode: parses the "d" array of data into countries, attaches
     * countryItemMultiCityClick, and for INTEREST or DATE selects the stored country and writes
     * the stored city value into tv_city's tag and its label into the text. A parse failure is
     * printed and ends the setup at the failing step.
     */
    public void loadCountryMultiCitys(String data, Spinner country, TextView t_city, SearchType searchType) {
        this.searchType = searchType;
        this.country = country;
        this.tv_city = t_city;

        try {
            JSONObject jsonObj = new JSONObject(data);
            Big_Zone = jsonObj.getJSONArray("d");

            String key = "";

            // One slot per array element; the same index i walks the JSON array and m_countries,
            // so slots stay aligned.
            m_countries = new Pair[Big_Zone.length()];

            for(short i=0;i<Big_Zone.length();i++){
                // Each element maps a key to a display name; Pair receives the name as its key and
                // the JSON key as its value, so the spinner shows the name while value carries the
                // identifier used in requests and comparisons. If an element has several keys, the
                // last one read fills the slot; a failing entry is logged and its slot stays null.
                Iterator<String> it = Big_Zone.getJSONObject(i).keys();
                while(it.hasNext()){
                    try{
                        key = it.next();
                        RareFunction.debug(key + "=" + Big_Zone.getJSONObject(i).getString(key), 3);
                        m_countries[i] = new Pair(Big_Zone.getJSONObject(i).getString(key), key);
                    }catch(Exception e){
                        Error_log.ipart_ErrProcess(e);
                    }
                }
            }

            // ArrayAdapter renders each Pair through toString, which returns the display name.
            m_country_adapter = new ArrayAdapter<>(mContext, R.layout.spinner_location_item, m_countries);
            m_country_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.country.setAdapter(m_country_adapter);

            // Attached before the selection below, so that selection is reported to the listener,
            // which presets or clears tv_city and requests the country's cities.
            this.country.setOnItemSelectedListener(countryItemMultiCityClick);

            // Matching is on value, the JSON key. Setting tag and text here gives tv_city the
            // preset before any city reply arrives; loadMultiCity keeps non-empty text instead of
            // replacing it with the first city.
            if(searchType == SearchType.INTEREST) {
                for (short i=0;i<m_countries.length;i++) {
                    RareFunction.debug("country value = " + m_countries[i].value + " InterestCountry = " + SearchConfig.InterestCountry);
                    if (m_countries[i].value.equals(SearchConfig.InterestCountry)) {
                        country.setSelection(i);

                        tv_city.setTag(SearchConfig.InterestCity);

                        tv_city.setText(SearchConfig.InterestCity_c);
                        break;
                    }
                }
            } else if(searchType == SearchType.DATE) {
                for (short i=0;i<m_countries.length;i++) {
                    if (m_countries[i].value.equals(SearchConfig.DateCountry)) {
                        country.setSelection(i);

                        tv_city.setTag(SearchConfig.DateCity);

                        tv_city.setText(SearchConfig.DateCity_c);
                        break;
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets up single-city mode: country parsing matches loadCountryMultiCitys, but country changes
     * go to countryItemClick and cities appear in the city Spinner. With selectAll, the city
     * Spinner first holds only the "all" entry and stays disabled until a specific country is
     * chosen.
     */
    public void loadCountry(String data, Spinner country, Spinner city, SearchType searchType) {
        this.searchType = searchType;
        this.country = country;
        this.city = city;

        try {
            JSONObject jsonObj = new JSONObject(data);
            Big_Zone = jsonObj.getJSONArray("d");

            String key = "";

            m_countries = new Pair[Big_Zone.length()];

            for(short i=0;i<Big_Zone.length();i++){
                Iterator<String> it = Big_Zone.getJSONObject(i).keys();
                while(it.hasNext()){
                    try{
                        key = it.next();
                        RareFunction.debug(key + "=" + Big_Zone.getJSONObject(i).getString(key), 3);
                        m_countries[i] = new Pair(Big_Zone.getJSONObject(i).getString(key), key);
                    }catch(Exception e){
                        Error_log.ipart_ErrProcess(e);
                    }
                }
            }

            m_country_adapter = new ArrayAdapter<>(mContext, R.layout.spinner_location_item, m_countries);
            m_country_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.country.setAdapter(m_country_adapter);

            this.country.setOnItemSelectedListener(countryItemClick);

            if(selectAll) {
                m_cities = new Pair[1];
                Pair temp = new Pair( mContext.getString(R.string.justdating_string00000044), "all");
                m_cities[0] = temp;

                m_city_adapter = new ArrayAdapter<>(mContext, R.layout.spinner_location_item, m_cities);

                m_city_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                this.city.setAdapter(m_city_adapter);
                this.city.setEnabled(false);

                // Both branches select the first country; for INTEREST or DATE the loop below may
                // move the selection to the stored country, and the listener then loads that
                // country's cities.
                country.setSelection(0);
            } else {
                country.setSelection(0);
            }

            // Only the country is restored here; the stored city is matched later in loadCity,
            // once the city reply has arrived.
            if(searchType == SearchType.INTEREST) {
                for (short i=0;i<m_countries.length;i++) {
                    RareFunction.debug("country value = " + m_countries[i].value + " InterestCountry = " + SearchConfig.InterestCountry);
                    if (m_countries[i].value.equals(SearchConfig.InterestCountry)) {
                        country.setSelection(i);
                        break;
                    }
                }
            } else if(searchType == SearchType.DATE) {
                for (short i=0;i<m_countries.length;i++) {
                    if (m_countries[i].value.equals(SearchConfig.DateCountry)) {
                        country.setSelection(i);
                        break;
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Handles a city reply for the Spinner (handler case 2): parses the bundle's "result" string,
     * fills m_cities, gives the city Spinner a new adapter, then picks a default followed by the
     * stored preset city.
     */
    private void loadCity(Message msg) {
        Bundle result;
        try {
            result = msg.getData();
            JSONObject jsonObj = new JSONObject(result.getString("result"));

            JSONArray Big_Zone = jsonObj.getJSONArray("d");
            if(selectAll) {
                // Example with selectAll and a reply of three cities: the array has four slots,
                // with "all" at 0 and the cities at 1 to 3, hence the i+1 below.
                m_cities = new Pair[Big_Zone.length() + 1];
                Pair temp = new Pair( mContext.getString(R.string.justdating_string00000044), "all");
                m_cities[0] = temp;
            }
            else {
                m_cities = new Pair[Big_Zone.length()];
            }
            String key = "";

            for(short i=0;i<Big_Zone.length();i++){
                Iterator<String> it = Big_Zone.getJSONObject(i).keys();
                while(it.hasNext()){
                    try{
                        key = it.next();
                        if(selectAll)
                            m_cities[i+1] = new Pair(Big_Zone.getJSONObject(i).getString(key), key);
                        else
                            m_cities[i] = new Pair(Big_Zone.getJSONObject(i).getString(key), key);
                    }catch(Exception e){
                        Error_log.ipart_ErrProcess(e);
                    }
                }
            }
            m_city_adapter = new ArrayAdapter<>(mContext, R.layout.spinner_location_item, m_cities);
            m_city_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            city.setAdapter(m_city_adapter);

            // Defaults to the first real city: index 1 when "all" occupies 0, otherwise 0.
            if(selectAll)
                city.setSelection(1);
            else
                city.setSelection(0);

            // A stored city of "all" selects index 0, which holds the "all" entry only when
            // selectAll is set; otherwise the list is searched by value, and no match keeps the
            // default chosen above.
            if(searchType == SearchType.INTEREST) {
                if(!SearchConfig.InterestCity.equals("all")) {
                    for (short i=0;i<m_cities.length;i++) {
                        if (m_cities[i].value.equals(SearchConfig.InterestCity)) {
                            city.setSelection(i);
                            break;
                        }
                    }
                }
                else
                    city.setSelection(0);
            }
            else if(searchType == SearchType.DATE) {
                if(!SearchConfig.DateCity.equals("all")) {
                    for (short i=0;i<m_cities.length;i++) {
                        if (m_cities[i].value.equals(SearchConfig.DateCity)) {
                            city.setSelection(i);
                            break;
                        }
                    }
                }
                else
                    city.setSelection(0);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Handles a city reply for the TextView (handler case 3): builds m_cities the same way as
     * loadCity, fills an empty tv_city with the first entry, and makes tv_city open a checkbox
     * dialog over the current m_cities.
     */
    private void loadMultiCity(Message msg) {
        Bundle result;

        try {
            result = msg.getData();
            JSONObject jsonObj = new JSONObject(result.getString("result"));

            JSONArray Big_Zone = jsonObj.getJSONArray("d");
            if(selectAll) {
                m_cities = new Pair[Big_Zone.length()+1];
                Pair temp = new Pair(mContext.getString(R.string.justdating_string00000044), "all");
                m_cities[0] = temp;
            }
            else {
                m_cities = new Pair[Big_Zone.length()];
            }
            String key = "";

            for(short i=0;i<Big_Zone.length();i++){
                Iterator<String> it = Big_Zone.getJSONObject(i).keys();
                while(it.hasNext()){
                    try{
                        key = it.next();
                        if(selectAll)
                            m_cities[i+1] = new Pair(Big_Zone.getJSONObject(i).getString(key), key);
                        else
                            m_cities[i] = new Pair(Big_Zone.getJSONObject(i).getString(key), key);
                    }catch(Exception e){
                        Error_log.ipart_ErrProcess(e);
                    }
                }
            }

            // Text is empty when countryItemMultiCityClick cleared it for a country other than the
            // stored one; the first entry, which is "all" with selectAll, then becomes the
            // default. Here city_key holds the Pair value for the tag and m_city_key its name for
            // the text.
            if(tv_city.getText().length() == 0) {
                Pair temp = m_cities[0];
                String city_key = ""+temp.value;

                String m_city_key = ""+temp.key;
                tv_city.setTag(city_key);
                tv_city.setText(m_city_key);
            }

            // A new listener replaces the previous one on every reply and reads m_cities only when
            // clicked, so the dialog lists whatever reply arrived last.
            tv_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every opening starts with all boxes unchecked; choices already stored in the
                    // tag are not shown as checked.
                    final boolean checks[] = new boolean[m_cities.length];
                    for(int i=0;i<m_cities.length;i++){
                        checks[i] = false;
                    }

                    // Rows show Pair names in m_cities order, so the row index which maps directly
                    // to m_cities[which].
                    String m_city_key[] = new String[m_cities.length];

                    for(int i=0;i<m_cities.length;i++){
                        m_city_key[i] = m_cities[i].key;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder( mContext);
                    builder.setMultiChoiceItems( m_city_key, checks, new DialogInterface.OnMultiChoiceClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                            // select_Count counts boxes checked before this click, including the
                            // clicked row's own previous state; clicking the "all" row clears
                            // every recorded check first, so its count is 0.
                            Pair temp_all = m_cities[0];
                            Pair temp = m_cities[which];
                            short select_Count=0;
                            for(int i=0;i<m_cities.length;i++){
                                if(temp.value.equals("all"))
                                    checks[i] = false;

                                if(checks[i])
                                    select_Count++;
                            }

                            // Choosing "all" unticks every other row and returns without recording
                            // the "all" row in checks, so pressing OK with only "all" ticked
                            // reaches the empty case below and stores m_cities[0].
                            if(temp.value.equals("all")) {
                                for(int i=1;i<m_cities.length;i++){
                                    ((AlertDialog)dialog).getListView().setItemChecked(i, false);
                                }
                                return;
                            } else {
                                // Choosing a specific city unticks row 0 when it is the "all"
                                // entry; checks[0] is already false because "all" is never
                                // recorded.
                                if(temp_all.value.equals("all")) {
                                    ((AlertDialog)dialog).getListView().setItemChecked(0, false);
                                }
                            }

                            // Example: with three rows checked, select_Count is 3 and a fourth is
                            // accepted; with four checked, any further click takes the else
                            // branch, which unticks that row and shows a message.
                            if(select_Count <= 3)
                                checks[which] = isChecked;
                            else{
                                checks[which] = false;
                                ((AlertDialog)dialog).getListView().setItemChecked(which, false);
                                RareFunction.showMessageDialog( mContext, null,  mContext.getString(R.string.justdating_string00000011));
                            }
                        }
                    });

                    builder.setPositiveButton(R.string.justdating_string00000148, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // city_key collects values for the tag and m_city_key collects names
                            // for the text, comma-separated in list order; rows 1 and 3 checked
                            // with values v1 and v3 give "v1,v3".
                            String city_key = "";
                            String m_city_key = "";

                            for(int i=0;i<m_cities.length;i++){
                                Pair temp = m_cities[i];

                                // The bound check keeps the index inside checks, which was sized
                                // when the dialog opened, while m_cities may have been replaced by
                                // a later reply.
                                if( (i < checks.length) && (checks[i])) {
                                    if(city_key.length() > 0) {
                                        city_key += ",";
                                        m_city_key += ",";
                                    }
                                    city_key += temp.value;
                                    m_city_key+= temp.key;
                                }
                            }

                            // No checked row falls back to the first entry, the same default used
                            // when the list was loaded.
                            if(city_key.length() == 0) {
                                Pair temp = m_cities[0];
                                city_key += temp.value;
                                m_city_key += temp.key;
                            }

                            RareFunction.debug("city", "city_key = " + city_key);
                            RareFunction.debug("city", "m_city_key = " + m_city_key);

                            tv_city.setTag(city_key);
                            tv_city.setText(m_city_key);

                            dialog.dismiss();
                        }
                    });
                    // Cancel leaves the tag and text as they were.
                    builder.setNegativeButton(R.string.justdating_string00000005, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * One list entry. The constructor's first argument becomes key, and every call here passes the
     * display name first, so key is the label and value is the identifier or "all".
     */
    public class Pair {

        public String value;
        public String key;

        public Pair(String key, String value){
            this.key = key;
            this.value = value;
        }

        /**
         * Adapters and the dialog show key, the display name.
         */
        @Override
        public String toString(){
            return key;
        }
    }

    /**
     * Runs on each country selection in single-city mode. The "all" country gets a one-entry,
     * disabled city Spinner at once; any other country enables the Spinner and requests its
     * cities, which reach loadCity through handler case 2.
     */
    AdapterView.OnItemSelectedListener countryItemClick = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            Pair temp = (Pair)parent.getSelectedItem();

            if(temp.value.equals("all")){
                m_cities = new Pair[1];
                Pair temp_All = new Pair( mContext.getString(R.string.justdating_string00000044), "all");
                m_cities[0] = temp_All;

                m_city_adapter = new ArrayAdapter<>(mContext, R.layout.spinner_location_item, m_cities);
                m_city_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                city.setAdapter(m_city_adapter);

                city.setEnabled(false);
            }
            else {
                city.setEnabled(true);

                Bundle bundle = new Bundle();

                bundle.putString("country_c", temp.key);
                bundle.putString("country", temp.value);

                bundle.putString("city_c", "");
                bundle.putString("city", "0");

                bundle.putString("zone_c", "");
                bundle.putString("zone", "0");

                // The 2 here matches case 2 of handler, which passes the reply to loadCity.
                HttpLoader iLoader = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt/location/index.php?", handler, 2);
                HashMap<String, String> headersData = new HashMap<>();
                // The login language is sent as a mobile_charset header.
                headersData.put("mobile_charset", RareFunction.getLoginLang(mContext));

                iLoader.setMoreHeader(headersData);
                // Query parameters are type=big3 and f set to the selected country's value; the
                // period 24 * 60 * 60 * 1000 ms equals 86,400,000 ms, one day.
                iLoader
                        .set_paraData("type","big3")
                        .set_paraData("f",temp.value)
                        .SetCache(2, 24 * 60 * 60 * 1000L, true)
                        .setGet()
                        .setKeepAlive()
                        .start();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    };

    /**
     * Multi-city counterpart of countryItemClick: resets tv_city for the selected country and
     * requests its cities, which reach loadMultiCity through handler case 3. Choosing the "all"
     * country sends no request and leaves tv_city untouched.
     */
    AdapterView.OnItemSelectedListener countryItemMultiCityClick = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            Pair temp = (Pair)parent.getSelectedItem();

            if(temp.value.equals("all")){
                m_cities = new Pair[1];
                Pair temp_All = new Pair( mContext.getString(R.string.justdating_string00000044), "all");
                m_cities[0] = temp_All;

                m_city_adapter = new ArrayAdapter<>(mContext, R.layout.spinner_location_item, m_cities);
                m_city_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            }
            else {
                //set default city
                if(searchType == SearchType.INTEREST) {
                    // Only the stored country gets the stored city back; any other country, or
                    // search type OTHER, clears tag and text so loadMultiCity fills in the first
                    // entry.
                    if (temp.value.equals(SearchConfig.InterestCountry)) {
                        tv_city.setTag(SearchConfig.InterestCity);
                        tv_city.setText(SearchConfig.InterestCity_c);
                    } else {
                        tv_city.setTag(null);
                        tv_city.setText("");
                    }
                } else if(searchType == SearchType.DATE) {
                    if (temp.value.equals(SearchConfig.DateCountry)) {
                        tv_city.setTag(SearchConfig.DateCity);
                        tv_city.setText(SearchConfig.DateCity_c);
                        RareFunction.debug("date onItemSelected date pair.value:" + temp.value);
                        RareFunction.debug("date onItemSelected DateCity_c:" + SearchConfig.DateCity_c);
                    } else {
                        tv_city.setTag(null);
                        tv_city.setText("");
                    }
                } else {
                    tv_city.setTag(null);
                    tv_city.setText("");
                }

                Bundle bundle = new Bundle();

                bundle.putString("country_c", temp.key);
                bundle.putString("country", temp.value);

                bundle.putString("city_c", "");
                bundle.putString("city", "0");

                bundle.putString("zone_c", "");
                bundle.putString("zone", "0");

                // The 3 matches case 3 of handler, so this reply goes to loadMultiCity; the cache
                // period is the same one day as in countryItemClick.
                HttpLoader iLoader = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt/location/index.php?", handler, 3);
                HashMap<String, String> headersData = new HashMap<>();
                headersData.put("mobile_charset", RareFunction.getLoginLang(mContext));

                iLoader.setMoreHeader(headersData);
                iLoader
                        .set_paraData("type","big3")
                        .set_paraData("f",temp.value)
                        .SetCache(3, 24 * 60 * 60 * 1000L, true)
                        .setGet()
                        .setKeepAlive()
                        .start();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    };

    /**
     * Dispatches location replies by msg.what, 2 to the Spinner path and 3 to the TextView path,
     * and ignores other codes. A no-argument Handler binds to the Looper of the thread creating
     * the controller, where handleMessage runs.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case 2:
                    loadCity(msg);
                    break;
                case 3:
                    loadMultiCity(msg);
                    break;
            }
        }
    };

    /**
     * Value of the selected country, a JSON key or "all"; an unset spinner or no selection throws
     * inside the try and yields "all".
     */
    public String getCountryValue() {
        try {
            return ((Pair)country.getSelectedItem()).value;
        }
        catch (Exception e) {
            return "all";
        }
    }

    /**
     * Display name of the selected country, or an empty string on the same failures.
     */
    public String getCountryName() {
        try {
            return ((Pair)country.getSelectedItem()).key;
        }
        catch (Exception e) {
            return "";
        }
    }

    /**
     * In multi-city mode this is tv_city's text, which may hold several comma-joined names;
     * otherwise it is the city Spinner's selected name, or empty on failure.
     */
    public String getCityName() {
        try {
            if(tv_city != null) {
                return tv_city.getText().toString();
            }
            else {
                return ((Pair) city.getSelectedItem()).key;
            }
        }
        catch (Exception e) {
            return "";
        }
    }

    /**
     * In multi-city mode this is tv_city's tag as text. After countryItemMultiCityClick sets the
     * tag to null, toString throws and the result is "all" until loadMultiCity sets a default.
     */
    public String getCityValue() {
        try {
            if(tv_city != null) {
                return tv_city.getTag().toString();
            }
            else {
                return ((Pair) city.getSelectedItem()).value;
            }
        }
        catch (Exception e) {
            return "all";
        }
    }
}
