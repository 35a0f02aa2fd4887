/*
 * Runs a date-search filter screen. Saved criteria are read from the static fields of SearchConfig
 * into this activity's fields. The user can change sex, age range, date type, time, who pays,
 * location and a filter type, and pressing OK writes everything back and saves it. Type, time and
 * pay tiles each set their field to tile index + 1 and highlight only themselves, while each "all"
 * checkbox sets its field to 0 and highlights every tile. Saved values are applied by simulating
 * clicks, so every listener must be registered before those clicks run. Location choices arrive
 * through an HTTP reply that the handler passes to LocationController.
 */
package com.galsarex.dating;

import android.content.Context;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.SearchConfig;
import com.galsarex.config.UserConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.obj_class.SeekBarChangeListener;
import com.galsarex.part.IpartActivity;
import com.galsarex.record.Error_log;
import com.galsarex.ui.SeekBarWithTwoThumb;
import com.ed.mvc.controller.LocationController;
import com.ed.mvc.type.SearchType;

import java.util.HashMap;

/**
 * Registers itself as the seek bar's listener, so age changes arrive through SeekBarValueChanged.
 */
public class DatingV2_Search extends IpartActivity implements SeekBarChangeListener{
    CharSequence[] labels;
    CharSequence[] altLabels;
    private LocationController locationController;
    HashMap<Integer, String> m_locations;
    HashMap<Integer, String> sub_locations;
    /**
     * As the handlers use it: 0 is the female choice, 1 the male choice and 2 both. It is -1 only
     * until onCreate reads the saved value.
     */
    byte sex = -1;
    DatingSetup config = new DatingSetup();
    /**
     * For type, time and pay, 0 means the "all" checkbox is on and n means tile n - 1 is selected.
     */
    int type = 1;
    int time = 2;
    int pay = 3;

    /**
     * Ages are in years. The seek bar works in offsets from 18, so age 25 is thumb position 7.
     */
    int age_s = 18, age_e = 99;
    ProgressDialog m_progress = null;
    /**
     * 999999 marks "search all" here. The OK handler turns it back into DATE_SEARCH_ALL instead of
     * storing it as a key.
     */
    int nationKey = -1;
    int CityKey = -1;
    /**
     * One of 0, 1 or 2, picked in the dialog built by setFilter and stored only when OK is
     * pressed.
     */
    int dateFilterType = 0;
    /**
     * Index of the last type tile clicked, read back from the tile's tag.
     */
    private int type_p = 0;
    boolean init = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.datingv2_searchdating);
        if (m_progress == null) {
            m_progress = new ProgressDialog(self);
        }
        // The progress dialog is created only once, even if onCreate runs again on the same
        // instance.
        m_progress.setMessage(getResources().getString(R.string.justdating_string00000259));

        getSharedPreferences("ipart", Context.MODE_PRIVATE);
        // If reading the saved sex throws, the female choice (0) is used.
        try {
            sex = SearchConfig.SearchSex;
        } catch (Exception e) {
            sex = 0;
        }

        findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        age_s = SearchConfig.AgeStart;
        age_e = SearchConfig.AgeEnd;
        nationKey = SearchConfig.InterestL1;
        // With DATE_SEARCH_ALL set, the saved InterestL1 is replaced by the 999999 marker.
        if (SearchConfig.DATE_SEARCH_ALL) {
            nationKey = 999999;
        }
        CityKey = SearchConfig.InterestL2;

        type = SearchConfig.DATE_TYPE;
        time = SearchConfig.DATE_TIME;
        pay = SearchConfig.DATE_PAY;

        final ImageView iv_gril = (ImageView) findViewById(R.id.iv_girl);
        final ImageView iv_boy = (ImageView) findViewById(R.id.iv_boy);
        // Each icon sets sex and switches both icons, so exactly one shows as selected.
        iv_gril.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sex = 0;
                v.setBackgroundResource(R.drawable.sex_female_on);
                ((ImageView) v).setImageResource(R.drawable.search_female_icon_on);
                iv_boy.setBackgroundResource(R.drawable.sex_male_off);
                iv_boy.setImageResource(R.drawable.search_male_icon_off);

            }
        });
        iv_boy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sex = 1;
                v.setBackgroundResource(R.drawable.sex_male_on);
                ((ImageView) v).setImageResource(R.drawable.search_male_icon_on);
                iv_gril.setBackgroundResource(R.drawable.sex_female_off);
                iv_gril.setImageResource(R.drawable.search_female_icon_off);
            }
        });
        // Applies the saved sex to the icons through the click handlers. A value of 2 is applied
        // through the "all" checkbox below, and any other value shows the boy icon and sets sex to 1.
        if (sex == 0) {
            iv_gril.performClick();
        } else if (sex != 2) {
            iv_boy.performClick();
        }

        ((CheckBox) findViewById(R.id.chk_sexall)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sex = 2;
                    iv_boy.setBackgroundResource(R.drawable.sex_male_on);
                    iv_gril.setBackgroundResource(R.drawable.sex_female_on);
                    iv_boy.setImageResource(R.drawable.search_male_icon_on);
                    iv_gril.setImageResource(R.drawable.search_female_icon_on);
                } else {
                    // Unchecking "all" simulates a click on the icon for the sex opposite the
                    // current user. That resets sex to 0 or 1 and repaints both icons.
                    if(UserConfig.getInstance().isFemale())
                        iv_boy.performClick();
                    else iv_gril.performClick();
                }
            }
        });
        // setChecked(true) fires the listener above, which turns both icons on and keeps sex at 2.
        // The listener must therefore be set first.
        if (sex == 2) {
            ((CheckBox) findViewById(R.id.chk_sexall)).setChecked(true);
        }

        SeekBarWithTwoThumb minAge = (SeekBarWithTwoThumb) findViewById(R.id.view);
        // With max 81 the bar spans offsets 0 to 81, which is ages 18 to 99.
        minAge.setValueMax(81);
        minAge.setSeekBarChangeListener(this);
        // age_s of 0 means no saved range, so the full range is shown. Otherwise a saved 25–40
        // places the thumbs at 7 and 22.
        if (age_s == 0) {
            minAge.setDefaultMin(0);
            minAge.setDefaultMax(99);
            ((TextView) findViewById(R.id.tv_sage)).setText("18" + " ~ " + "99");
        } else {
            minAge.setDefaultMin(age_s - 18);
            minAge.setDefaultMax(age_e - 18);
            ((TextView) findViewById(R.id.tv_sage)).setText(age_s +
                    " ~ " + age_e);
        }

        // OK copies every field into SearchConfig, saves it, sets result 7888 and leaves the
        // screen.
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SearchConfig.SearchSex = sex;
                Log.d("date", "searchSex = " + SearchConfig.SearchSex);
                SearchConfig.AgeStart = age_s;
                SearchConfig.AgeEnd = age_e;
                // In the "all" case, InterestL1 and InterestL2 keep their previous saved values.
                if (nationKey == 999999) {
                    SearchConfig.DATE_SEARCH_ALL = true;
                } else {
                    SearchConfig.DATE_SEARCH_ALL = false;
                    SearchConfig.InterestL1 = nationKey;
                    SearchConfig.InterestL2 = CityKey;
                }
                SearchConfig.DATE_TYPE = type;
                SearchConfig.DATE_TIME = time;
                SearchConfig.DATE_PAY = pay;
                // locationController is created by loadCountry at the end of onCreate. These calls
                // read whatever the location views hold when OK is tapped.
                SearchConfig.DateCountry = locationController.getCountryValue();
                SearchConfig.DateCity = locationController.getCityValue();
                SearchConfig.DateCity_c = locationController.getCityName();
                SearchConfig.DateCountry_c = locationController.getCountryName();
                SearchConfig.DateFilterType = dateFilterType;
                SearchConfig.Save(self);
                setResult(7888);
                onBackPressed();
            }
        });

        // Each type tile stores its index as its tag, and the listener reads it back instead of
        // capturing the loop variable.
        for (byte i = 0; i < config.rl_type.length; i++) {

            double set = Math.pow(2, i);
            findViewById(config.rl_type[i]).setTag(i);
            findViewById(config.rl_type[i]).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    type_p=Integer.valueOf(v.getTag().toString());
                    RareFunction.debug("datesearch","type_p = "+type_p);

                    // The "all" box is unchecked first. If it was checked, its listener sets type
                    // to 1 and clears every highlight, and the loop below then sets type to p + 1
                    // and highlights only the clicked tile.
                    byte p = Byte.parseByte(v.getTag().toString());
                    ((CheckBox) findViewById(R.id.chk_type_all)).setChecked(false);
                    for (byte i1 = 0; i1 < config.rl_type.length; i1++) {
                        if (i1 == p) {
                            type = p + 1;
                            RelativeLayout rl = (RelativeLayout) findViewById(config.rl_type[p]);
                            // Child 1 of each tile is its label. foucsView and unfoucsView also
                            // clear child 0.
                            TextView tv = (TextView) rl.getChildAt(1);
                            foucsView(rl, tv);

                        } else {

                            RelativeLayout rl = (RelativeLayout) findViewById(config.rl_type[i1]);
                            TextView tv = (TextView) rl.getChildAt(1);
                            unfoucsView(rl, tv);

                        }
                    }
                }
            });
        }

        // Time tiles capture their index in a final variable instead of using a tag.
        for (byte i = 0; i < config.rl_time.length; i++) {

            double set = Math.pow(2, i);
            final byte index = i;
            findViewById(config.rl_time[i]).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ((CheckBox) findViewById(R.id.chk_time_all)).setChecked(false);
                    for (byte i1 = 0; i1 < config.rl_time.length; i1++) {
                        if (i1 == index) {
                            // Tile index 2 gives time 3, and so on.
                            time = index + 1;
                            RelativeLayout rl = (RelativeLayout) findViewById(config.rl_time[i1]);
                            TextView tv = (TextView) rl.getChildAt(1);
                            foucsView(rl, tv);
                        } else {

                            RelativeLayout rl = (RelativeLayout) findViewById(config.rl_time[i1]);
                            TextView tv = (TextView) rl.getChildAt(1);
                            unfoucsView(rl, tv);

                        }
                    }
                }
            });
        }


        // Preselects the second time tile, making time 2 before the saved value is applied below.
        // If that step throws, time stays 2.
        findViewById(config.rl_time[1]).performClick();


        ((CheckBox) findViewById(R.id.chk_type_all)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked sets type to 0 and highlights every tile. Unchecked sets type to 1 and
                // removes every highlight.
                if (isChecked) {
                    for (byte i = 0; i < config.rl_type.length; i++) {
                        type = 0;
                        RelativeLayout rl = (RelativeLayout) findViewById(config.rl_type[i]);
                        TextView tv = (TextView) rl.getChildAt(1);
                        foucsView(rl, tv);
                    }
                } else {
                    type = 1;
                    for (byte i1 = 0; i1 < config.rl_type.length; i1++) {
                        RelativeLayout rl = (RelativeLayout) findViewById(config.rl_type[i1]);
                        TextView tv = (TextView) rl.getChildAt(1);
                        unfoucsView(rl, tv);
                    }
                }
            }
        });

        ((CheckBox) findViewById(R.id.chk_time_all)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same pattern for time, except that unchecking falls back to 2.
                if (isChecked) {
                    for (byte i = 0; i < config.rl_time.length; i++) {
                        time = 0;
                        RelativeLayout rl = (RelativeLayout) findViewById(config.rl_time[i]);
                        TextView tv = (TextView) rl.getChildAt(1);
                        foucsView(rl, tv);
                    }
                } else {
                    time = 2;
                    for (byte i1 = 0; i1 < config.rl_time.length; i1++) {
                        RelativeLayout rl = (RelativeLayout) findViewById(config.rl_time[i1]);
                        TextView tv = (TextView) rl.getChildAt(1);
                        unfoucsView(rl, tv);
                    }
                }
            }
        });

        ((CheckBox) findViewById(R.id.chk_whopay_all)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same pattern for who pays.
                if (isChecked) {
                    for (byte i = 0; i < config.rl_whopay.length; i++) {
                        // The pay "all" value is 0 and the unchecked fallback is 3.
                        pay = 0;
                        RelativeLayout rl = (RelativeLayout) findViewById(config.rl_whopay[i]);
                        TextView tv = (TextView) rl.getChildAt(1);
                        foucsView(rl, tv);
                    }
                } else {
                    pay = 3;
                    for (byte i1 = 0; i1 < config.rl_whopay.length; i1++) {
                        RelativeLayout rl = (RelativeLayout) findViewById(config.rl_whopay[i1]);
                        TextView tv = (TextView) rl.getChildAt(1);
                        unfoucsView(rl, tv);
                    }
                }
            }
        });
        // Same pattern for the pay tiles: the clicked tile sets pay to index + 1 and only it stays
        // highlighted.
        for (byte i = 0; i < config.rl_whopay.length; i++) {
            final byte index = i;
            findViewById(config.rl_whopay[i]).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ((CheckBox) findViewById(R.id.chk_whopay_all)).setChecked(false);
                    for (byte i1 = 0; i1 < config.rl_whopay.length; i1++) {
                        RelativeLayout rl = (RelativeLayout) findViewById(config.rl_whopay[i1]);
                        TextView tv = (TextView) rl.getChildAt(1);
                        if (i1 == index) {
                            pay = index + 1;
                            foucsView(rl, tv);
                        } else {
                            unfoucsView(rl, tv);
                        }
                    }
                }
            });
        }

        // Saved values of 1 or more map to tile index value - 1. An out-of-range value throws, is
        // caught and leaves the earlier defaults in place.
        try {
            // performClick toggles a checkbox, which fires its listener just as a tap would.
            if (SearchConfig.DATE_TYPE <= 0) {
                (findViewById(R.id.chk_type_all)).performClick();
            } else {
                (findViewById(config.rl_type[SearchConfig.DATE_TYPE - 1])).performClick();
            }

            if (SearchConfig.DATE_TIME <= 0) {
                (findViewById(R.id.chk_time_all)).performClick();
            } else {
                (findViewById(config.rl_time[SearchConfig.DATE_TIME - 1])).performClick();
            }

            if (SearchConfig.DATE_PAY <= 0) {
                (findViewById(R.id.chk_whopay_all)).performClick();
            } else {
                (findViewById(config.rl_whopay[SearchConfig.DATE_PAY - 1])).performClick();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Guests get all three "all" boxes checked, replacing the saved type, time and pay. A box
        // already checked does not fire its listener again.
        if (UserConfig.getInstance().isGuest()) {
            ((CheckBox) findViewById(R.id.chk_type_all)).setChecked(true);
            ((CheckBox) findViewById(R.id.chk_time_all)).setChecked(true);
            ((CheckBox) findViewById(R.id.chk_whopay_all)).setChecked(true);
        }

        // loadCountry creates locationController, which the OK handler and the message handler
        // both use.
        loadCountry();
        setFilter();
    }

    /**
     * The dialog lists three options, appends a check mark to the current one, and on selection
     * updates both dateFilterType and the label.
     */
    private void setFilter() {
        dateFilterType = SearchConfig.DateFilterType;

        final TextView tv_filter = findViewById(R.id.tv_filter);
        tv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CharSequence[] gt_datespot = {dateFilterType == 0 ? self.getString(R.string.justdating_string00000044) + "✓" : self.getString(R.string.justdating_string00000044),
                        dateFilterType == 1 ? self.getString(R.string.justdating_string00000876) + "✓" : self.getString(R.string.justdating_string00000876),
                        dateFilterType == 2 ? self.getString(R.string.justdating_string00000462) + "✓" : self.getString(R.string.justdating_string00000462)};

                new AlertDialog.Builder(self, R.style.EDV7Dialog).setItems(gt_datespot, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                dateFilterType = 0;
                                tv_filter.setText(R.string.justdating_string00000044);
                                break;
                            case 1:
                                dateFilterType = 1;
                                tv_filter.setText(R.string.justdating_string00000876);
                                break;
                            case 2:
                                dateFilterType = 2;
                                tv_filter.setText(R.string.justdating_string00000462);
                                break;
                        }
                    }
                }).show();
            }
        });

        // Any value outside 0–2 leaves the label's text unchanged.
        if (dateFilterType == 0) tv_filter.setText(R.string.justdating_string00000044);
        else if (dateFilterType == 1)
            tv_filter.setText(R.string.justdating_string00000876);
        else if (dateFilterType == 2)
            tv_filter.setText(R.string.justdating_string00000462);

    }

    /**
     * Builds the controller, then sends a GET request with type=big3. The reply comes back through
     * handler with code 4454 or -4454.
     */
    private void loadCountry() {
        locationController = new LocationController(self, true);
        HttpLoader loader = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt/location/index.php?",
                handler, 4454, -4454);
        loader.set_paraData("type", "big3");
        loader.setGet().start();
    }

    /**
     * Highlights a tile by giving its text the font_white colour and filling the tile with a fixed
     * colour. Its first child and its label are made transparent.
     */
    private void foucsView(RelativeLayout rl, TextView tv) {
        tv.setTextColor(getResources().getColor(R.color.font_white));
        rl.getChildAt(0).setBackgroundColor(Color.TRANSPARENT);
        rl.setBackgroundColor(Color.parseColor("#624C9C"));
        tv.setBackgroundColor(Color.TRANSPARENT);
    }

    @SuppressWarnings("deprecation")
    private void unfoucsView(RelativeLayout rl, TextView tv) {
        rl.setBackgroundColor(Color.parseColor("#22ffffff"));
        rl.getChildAt(0).setBackgroundColor(Color.TRANSPARENT);
        tv.setTextColor(Color.WHITE);
        tv.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void SeekBarValueChanged(int startValue, int endValue) {
        age_s = startValue + 18;
        age_e = endValue + 18;
        ((TextView) findViewById(R.id.tv_sage)).setText(age_s +
                " ~ " + age_e);
    }

    /**
     * Only code 4454 is handled, and all other codes are ignored. The reply's "result" string
     * fills the nation spinner and city view for a DATE search. Any exception is logged through
     * Error_log together with the message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            msg.getData();
            switch (msg.what) {
                case 4454:
                    try {
                        locationController.loadCountryMultiCitys(msg.getData().getString("result"),
                                (Spinner) findViewById(R.id.loc_nation),
                                (TextView) findViewById(R.id.loc_city), SearchType.DATE);
                    } catch (Exception e) {
                        Error_log.ipart_ErrProcess(Error_log.IMPORTMENT_ERROR_CODE, e, msg,"REG API -4453 地區資料 DIE");
                    }
                    break;
            }
        }

    };


}
