/*
 * Shows a dialog-styled screen where the user picks a country, a city and a zone through three
 * chained spinners, then returns the picks as result extras. The countries come from the "d" array
 * of the "json" intent extra. Choosing a country starts an HttpLoader request whose reply reaches
 * handler with what 2 and fills the city spinner; choosing a city does the same with what 3 for
 * zones. Every listener writes into the shared bundle and resets the levels below it. OK returns
 * that bundle with RESULT_OK, Cancel just finishes, and the optional "country" and "city" extras
 * preselect the entries whose JSON key matches them.
 */
package com.galsarex.record;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.TransparentActivity;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class ZoneDialogV2 extends TransparentActivity {

	private static final String TAG = ZoneDialogV2.class.getSimpleName();
	private Bundle bundle = new Bundle();
	private ArrayAdapter<Pair> m_country_adapter;
	private ArrayAdapter<Pair> m_city_adapter;
	private ArrayAdapter<Pair> m_zone_adapter;
	/**
	 * These stay empty until loadCountry, loadCity and loadZone replace them with arrays sized to
	 * the server data.
	 */
	private Pair[] m_countries = new Pair[0];
	private Pair[] m_cities = new Pair[0];
	private Pair[] m_zones = new Pair[0];
	private Context m_context;
	/**
	 * A value of 0 disables the country spinner in loadCountry; any other value, including the
	 * default 1, leaves it enabled.
	 */
	int canModLoc = 1;
	String country,
	city,
	country_id,
	city_id;

	/**
	 * Each element is expected to be an object mapping a country id (key) to its display name
	 * (value).
	 */
	JSONArray Big_Zone;

	/**
	 * One spinner entry: key holds the display text (the JSON value) and value holds the JSON key
	 * used as the id, so toString makes the spinner show the text.
	 */
	public class Pair {
		public String key;
		public String value;

		public Pair(String key, String value) {
			this.key = key;
			this.value = value;
		}

		@Override
		public String toString() {
			return this.key;
		}

	}

	private OnItemSelectedListener countryItemSelectedListener = new OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
			Pair selectedPair = (Pair) adapterView.getSelectedItem();

			// The id goes under "country" and the display text under "country_c". City and zone
			// fall back to "0" with empty text until they are picked again.
			bundle.putString("country_c", selectedPair.key);
			bundle.putString("country", selectedPair.value);
			bundle.putString("city_c", "");
			bundle.putString("city", "0");
			bundle.putString("zone_c", "");
			bundle.putString("zone", "0");
			country_id = selectedPair.value;
			//get City
			Spinner spn_city = (Spinner) findViewById(R.id.spn_city);
			spn_city.setClickable(false);
			
			// The reply is routed to handler with what 2. The request asks for type big3 children
			// of the selected country id. The 24 * 60 * 60 * 1000 argument to SetCache equals
			// 86,400,000, one day in milliseconds.
			HttpLoader city_loader = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt/location/index.php?", handler, 2);
			city_loader.set_paraData("lang", RareFunction.getLoginLang(self));
			
			HashMap<String, String> mc_map = new HashMap<String, String>();
			mc_map.put("mobile_charset", RareFunction.getLoginLang(m_context));
			city_loader.setMoreHeader(mc_map);
			
			city_loader.set_paraData("type", "big3").set_paraData("f", selectedPair.value).SetCache(2, 24 * 60 * 60 * 1000, true).setGet().setKeepAlive().start();
			
			Spinner spinner = (Spinner) findViewById(R.id.spn_zone);
			spn_city.setEnabled(false);
			spn_city.setClickable(false);
			spinner.setEnabled(false);
			spinner.setClickable(false);
			// Until the reply lands, the city and zone spinners hold one blank placeholder and
			// have no listener. This keeps a stale city from firing a zone lookup under the new
			// country.
			m_cities = new Pair[1];
			m_cities[0] = new Pair("", "");
			m_city_adapter = new ArrayAdapter<Pair>(m_context, android.R.layout.simple_spinner_item, m_cities);
			spn_city.setAdapter(m_city_adapter);
			spn_city.setOnItemSelectedListener(null);
			m_city_adapter.notifyDataSetChanged();
			
			m_zones = new Pair[1];
			m_zones[0] = new Pair("", "");
			m_zone_adapter = new ArrayAdapter<Pair>(m_context, android.R.layout.simple_spinner_item, m_zones);
			spinner.setAdapter(m_zone_adapter);
			spinner.setOnItemSelectedListener(null);
			m_zone_adapter.notifyDataSetChanged();
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {}
	};

	private OnItemSelectedListener cityItemSelectedListener = new OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
			Pair selectedPair = (Pair) adapterView.getSelectedItem();
			bundle.putString("city_c", selectedPair.key);
			bundle.putString("city", selectedPair.value);
			bundle.putString("zone_c", "");
			bundle.putString("zone", "0");

			city_id = selectedPair.value;
			Spinner spinner = (Spinner) findViewById(R.id.spn_zone);
			spinner.setClickable(false);
			
			HttpLoader zone_loader = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt/location/index.php?", handler, 3);
			zone_loader.set_paraData("lang", RareFunction.getLoginLang(self));
			
			HashMap<String, String> mc_map = new HashMap<String, String>();
			mc_map.put("mobile_charset", RareFunction.getLoginLang(m_context));
			zone_loader.setMoreHeader(mc_map);
			
			// For zones the f parameter joins the country id and the city id with a comma: country
			// 5 and city 12 send f=5,12.
			zone_loader.set_paraData("type", "big3").set_paraData("f", country_id + "," + selectedPair.value).SetCache(3, 24 * 60 * 60 * 1000, true).setGet()
			        .setKeepAlive().start();

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {}
	};

	private OnItemSelectedListener zoneItemSelectedListener = new OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
			Pair selectedPair = (Pair) adapterView.getSelectedItem();
			bundle.putString("zone_c", selectedPair.key);
			bundle.putString("zone", selectedPair.value);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {}
	};
	/**
	 * Created on the UI thread, so loadCity and loadZone can touch views. The what codes match the
	 * ids passed to each HttpLoader, and other codes are ignored.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 2:
					loadCity(msg);
					break;
				case 3:
					loadZone(msg);
					break;
			}
		}
	};
	private View.OnClickListener okClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			Intent response = new Intent();
			response.putExtras(bundle);
			setResult(RESULT_OK, response);
			finish();
		}
	};

	private View.OnClickListener cancelClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			finish();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		m_context = this;

		try {
			// When the intent has no "canModLoc" extra, canModLoc stays at its default of 1. If
			// reading any extra throws, the exception is logged and whatever was read before it is
			// kept.
			if (this.getIntent().getExtras().containsKey("canModLoc")) {
				canModLoc = this.getIntent().getExtras().getInt("canModLoc", 1);
			} else {
				canModLoc = 1;
			}
			
			// Default Country
			if (this.getIntent().getExtras().containsKey("country")) {
				country = this.getIntent().getStringExtra("country");
			}
			// Default City
			if (this.getIntent().getExtras().containsKey("city")) {
				city = this.getIntent().getStringExtra("city");
			}

		} catch (Exception e) {
			Error_log.ipart_ErrProcess(e);

		}

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_zone_v2);
		String json = "";
		try {
			// finish() only schedules closing, so with malformed json the rest of onCreate still
			// runs with Big_Zone null, and loadCountry's catch absorbs the resulting failure.
			json = this.getIntent().getExtras().getString("json");
			JSONObject jsonObject = new JSONObject(json);
			Big_Zone = jsonObject.getJSONArray("d"); 
		} catch (JSONException e) {
			finish();

		}

		Button btnOk = (Button) findViewById(R.id.btn_ok);
		btnOk.setOnClickListener(okClickListener);
		Button btnCancel = (Button) findViewById(R.id.btn_cancel);
		btnCancel.setOnClickListener(cancelClickListener);
		// Empty defaults, so OK still returns these keys if no spinner selection has written over
		// them.
		bundle.putString("country", "");
		bundle.putString("city", "");
		bundle.putString("zone", "");

		loadCountry();

	}

	private void loadCountry() {

		String strJson = new StringBuilder().toString();

		try {
			m_countries = new Pair[Big_Zone.length()];
			int i_country_select = -1;
			String json_key = null;
			// Each element is read key by key; if an element holds several keys, the last one
			// fills that slot. Example: with [{"7":"Chile"}] and country extra "7", m_countries[0]
			// becomes Pair("Chile","7") and index 0 is preselected.
			for (short i = 0; i < Big_Zone.length(); i++) {
				Iterator<String> json_keys = Big_Zone.getJSONObject(i).keys();
				while (json_keys.hasNext()) {

					try {

						json_key = json_keys.next();
						if (json_key.equals(country)) {
							i_country_select = i;
						}

						RareFunction.debug(json_key + "=" + Big_Zone.getJSONObject(i).getString(json_key), 3);
						m_countries[i] = new Pair(Big_Zone.getJSONObject(i).getString(json_key), json_key);
					} catch (Exception e) {
						Error_log.ipart_ErrProcess(e);
					}
				}

			}

			Spinner spinnerCountry = (Spinner) findViewById(R.id.spn_country);
			m_country_adapter = new ArrayAdapter<Pair>(m_context, android.R.layout.simple_spinner_item, m_countries);
			m_country_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinnerCountry.setAdapter(m_country_adapter);
			spinnerCountry.setOnItemSelectedListener(countryItemSelectedListener);
			// The selection fires countryItemSelectedListener, which starts the city request; with
			// no match the spinner keeps its first entry.
			if (i_country_select > -1) {
				spinnerCountry.setSelection(i_country_select);
			}
			m_country_adapter.notifyDataSetChanged();

			// Only the enabled state differs between the two branches; tv_tip is made visible in
			// both.
			if (canModLoc == 0) {

				View tv_tip = findViewById(R.id.tv_tip);
				tv_tip.setVisibility(View.VISIBLE);
				spinnerCountry.setEnabled(false);
			} else {
				
				View tv_tip = findViewById(R.id.tv_tip);
				tv_tip.setVisibility(View.VISIBLE);
				spinnerCountry.setEnabled(true);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Parses a city reply in the same one-key-per-element layout as the countries. The "city"
	 * extra picks the row to preselect, and selecting a row chains into the zone request. A parse
	 * failure leaves the blank placeholder in place.
	 */
	private void loadCity(Message msg) {

		JSONArray city_arr = null;
		JSONObject city_json = null;
		try {
			city_json = new JSONObject(msg.getData().getString("result"));
			city_arr = city_json.getJSONArray("d");

			m_cities = new Pair[city_arr.length()];
			@SuppressWarnings("unchecked")
			String json_key = null;
			int i_city_select = -1;
			for (short i = 0; i < city_arr.length(); i++) {
				Iterator<String> json_keys = city_arr.getJSONObject(i).keys();
				while (json_keys.hasNext()) {

					try {

						json_key = json_keys.next();
						if (json_key.equals(city)) {
							i_city_select = i;
						}
						m_cities[i] = new Pair(city_arr.getJSONObject(i).getString(json_key), json_key);
					} catch (Exception e) {
						Error_log.ipart_ErrProcess(e);
					}

				}
			}
			Spinner spinnerCity = (Spinner) findViewById(R.id.spn_city);
			// Turns back on the spinner that countryItemSelectedListener switched off while the
			// request was pending.
			spinnerCity.setEnabled(true);
			spinnerCity.setClickable(true);

			m_city_adapter = new ArrayAdapter<Pair>(m_context, android.R.layout.simple_spinner_item, m_cities);
			m_city_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinnerCity.setAdapter(m_city_adapter);
			spinnerCity.setOnItemSelectedListener(cityItemSelectedListener);
			if (i_city_select > -1) {
				spinnerCity.setSelection(i_city_select);
			}
			m_city_adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Fills the zone spinner from a reply. Unlike the country and city levels, it never preselects
	 * a row, and on any parse failure it falls back to a single blank zone so the adapter still
	 * gets an array.
	 */
	private void loadZone(Message msg) {
		Spinner spinner = (Spinner) findViewById(R.id.spn_zone);
		JSONArray zone_arr = null;
		JSONObject locations_json = null;
		try {
			locations_json = new JSONObject(msg.getData().getString("result"));
			zone_arr = locations_json.getJSONArray("d");
			m_zones = new Pair[zone_arr.length()];
			@SuppressWarnings("unchecked")
			String json_key = null;
			for (short i = 0; i < zone_arr.length(); i++) {
				Iterator<String> json_keys = zone_arr.getJSONObject(i).keys();
				while (json_keys.hasNext()) {

					try {

						json_key = json_keys.next();
						m_zones[i] = new Pair(zone_arr.getJSONObject(i).getString(json_key), json_key);

					} catch (Exception e) {
						Error_log.ipart_ErrProcess(e);
					}
				}
			}
		} catch (Exception e) {
			m_zones = new Pair[1];
			m_zones[0] = new Pair("", "");
		}

		m_zone_adapter = new ArrayAdapter<Pair>(m_context, android.R.layout.simple_spinner_item, m_zones);
		m_zone_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(m_zone_adapter);
		spinner.setOnItemSelectedListener(zoneItemSelectedListener);
		// With one entry, such as the blank fallback, the spinner shows it but stays disabled; two
		// or more entries enable it.
		spinner.setEnabled((m_zones.length > 1) ? true : false);
		spinner.setClickable(true);
		m_zone_adapter.notifyDataSetChanged();
	}

}
