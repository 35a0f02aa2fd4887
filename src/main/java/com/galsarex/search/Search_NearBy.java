/*
 * Lets the user edit the nearby-search filter: an age range on a two-thumb seek bar, the sex to
 * search for, a distance option and a switch that filters by authentication. onCreate first
 * reloads SearchConfig, then seeds the fields from it, or from the user's stored nearby_dist when
 * no option is stored. It then syncs the views by clicking them in code, so the listeners fill the
 * fields. Save copies the fields back into SearchConfig and persists them. The OK button runs Save
 * and finishes with result 7888. A GPSController shows or hides the distance group, receives the
 * permission and activity results forwarded here, and is released in onDestroy.
 */
package com.galsarex.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.torvivex.justdating.R;
import com.galsarex.config.SearchConfig;
import com.galsarex.config.UserConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.obj_class.SeekBarChangeListener;
import com.galsarex.part.IpartActivity;
import com.galsarex.ui.SeekBarWithTwoThumb;
import com.ed.mvc.controller.GPSController;

public class Search_NearBy extends IpartActivity implements SeekBarChangeListener {
    /**
     * Created in onCreate; the permission and activity result callbacks below use it without a
     * null check, so they rely on onCreate having run.
     */
    private GPSController gpsController;
    /**
     * Age bounds default to the full 18 to 99 range, and onCreate loads any stored range into
     * them, so Save keeps that range when the seek bar is never moved.
     */
    int age_s = 18;
    int age_e = 99;

    /**
     * Overwritten in onCreate by the click on the stored sex. Save maps true to SearchSex 0 and
     * false to 1.
     */
    boolean isSelectFemale = true;

    /**
     * Holds one distance code (32, 1, 2, 4, 8 or 16), 0 for any other radio button such as
     * opt_nkm, and -1 for unset. While it is -1, Save leaves SearchConfig.NearByOption unchanged.
     */
    int NearByOption = -1;
    /**
     * Starts true only when the user has Authentication_auth == 1 and the stored flag is set.
     * After that the switch listener keeps it in step.
     */
    private boolean hasEnableFilterAuth;

    Handler handler = new Handler();
    /**
     * The location callbacks only toggle the distance group: allowPermission hides it and shows a
     * toast, and onLocationComplete shows it.
     */
    GPSController.LocationListener locationListener = new GPSController.LocationListener() {
        @Override
        public void allowPermission() {
            findViewById(R.id.div_distance_group).setVisibility(View.GONE);
            RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000554));
        }

        @Override
        public void onLocationComplete() {
            findViewById(R.id.div_distance_group).setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_nearby);

        // The listener must exist before connect, since the controller reports back through it.
        gpsController = new GPSController(self, locationListener);
        gpsController.connect();

        RareFunction.debug("search", "nearby_dist:" + UserConfig.getInstance().nearby_dist);

        // Save runs before the notification, so SearchConfig already holds the new values.
        // notifyHasChanged is cleared so that it then holds only "Interest".
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Save();
                SearchConfig.notifyHasChanged.clear();
                SearchConfig.notifyHasChanged.add("Interest");
                setResult(7888);
                finish();
            }
        });

        // Finishes without Save, so edits made on this screen are not written.
        findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Reload comes before any SearchConfig field is read, so the checks below see stored
        // values.
        SearchConfig.Reload(self);
        // map the user's stored distance setting to the search option flags
        if (SearchConfig.NearByOption == -1) {
            // Uses the same codes as the radio listener. For example, nearby_dist 1 gives 32
            // (opt_1km) and 3 gives 2 (opt_10km). Values outside 1 to 6 leave the option at -1.
            switch (UserConfig.getInstance().nearby_dist) {
                case 1: {
                    NearByOption = 32;
                    break;
                }
                case 2: {
                    NearByOption = 1;
                    break;
                }
                case 3: {
                    NearByOption = 2;
                    break;
                }
                case 4: {
                    NearByOption = 4;
                    break;
                }
                case 5: {
                    NearByOption = 8;
                    break;
                }
                case 6: {
                    NearByOption = 16;
                    break;
                }
            }
        } else {
            NearByOption = SearchConfig.NearByOption;
        }

        // Thumb positions are offsets from age 18, giving a range of 0 to 81. A stored AgeStart of
        // 25 gives min thumb 7, and SeekBarValueChanged adds the 18 back.
        SeekBarWithTwoThumb sb = (SeekBarWithTwoThumb) findViewById(R.id.view);
        sb.setValueMax(99 - 18);
        sb.setSeekBarChangeListener(this);

        // An AgeStart above 0 counts as a stored range. Otherwise the full 18~99 range is shown.
        if (SearchConfig.AgeStart > 0) {
            // These set only the thumb positions, so age_s and age_e are loaded from the stored
            // range as well.
            age_s = SearchConfig.AgeStart;
            age_e = SearchConfig.AgeEnd;
            sb.setDefaultMin(SearchConfig.AgeStart - 18);
            sb.setDefaultMax(SearchConfig.AgeEnd - 18);
            TextView tv_age_value = (TextView) findViewById(R.id.tv_age_value);
            tv_age_value.setText(SearchConfig.AgeStart + "~" + SearchConfig.AgeEnd);
        } else {
            sb.setDefaultMin(0);
            sb.setDefaultMax(99 - 18);
            TextView tv_age_value = (TextView) findViewById(R.id.tv_age_value);
            tv_age_value.setText("18~99");
        }

        final ImageView iv_gril = (ImageView) findViewById(R.id.iv_girl);
        final ImageView iv_boy = (ImageView) findViewById(R.id.iv_boy);

        // Each sex listener sets isSelectFemale and swaps the on/off drawables on both views, so
        // exactly one appears selected.
        iv_gril.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectFemale = true;
                v.setBackgroundResource(R.drawable.sex_female_on);
                iv_gril.setImageResource(R.drawable.search_female_icon_on);

                iv_boy.setBackgroundResource(R.drawable.sex_male_off);
                iv_boy.setImageResource(R.drawable.search_male_icon_off);
            }
        });

        iv_boy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectFemale = false;
                v.setBackgroundResource(R.drawable.sex_male_on);
                iv_boy.setImageResource(R.drawable.search_male_icon_on);

                iv_gril.setBackgroundResource(R.drawable.sex_female_off);
                iv_gril.setImageResource(R.drawable.search_female_icon_off);
            }
        });

        // Clicking in code runs the listener above, so the field and the highlight both match the
        // stored sex.
        if (!SearchConfig.isSearchFemale()) {
            iv_boy.performClick();
        } else {
            iv_gril.performClick();
        }

        RadioGroup rg = (RadioGroup) findViewById(R.id.div_distance);
        // Maps the checked radio id to its distance code. Any id not listed, including opt_nkm,
        // gives 0.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg, int checkedId) {
                switch (checkedId) {
                    case R.id.opt_1km: {
                        NearByOption = 32;
                        break;
                    }
                    case R.id.opt_5km: {
                        NearByOption = 1;
                        break;
                    }
                    case R.id.opt_10km: {
                        NearByOption = 2;
                        break;
                    }
                    case R.id.opt_30km: {
                        NearByOption = 4;
                        break;
                    }
                    case R.id.opt_100km: {
                        NearByOption = 8;
                        break;
                    }
                    case R.id.opt_1000km: {
                        NearByOption = 16;
                        break;
                    }
                    default: {
                        NearByOption = 0;
                        break;
                    }
                }
            }
        });

        // The listener is registered before this switch, so performClick sets NearByOption through
        // the reverse of that same mapping.
        switch (NearByOption) {
            case 32: {
                findViewById(R.id.opt_1km).performClick();
                break;
            }
            case 1: {
                findViewById(R.id.opt_5km).performClick();
                break;
            }
            case 2: {
                findViewById(R.id.opt_10km).performClick();
                break;
            }
            case 4: {
                findViewById(R.id.opt_30km).performClick();
                break;
            }
            case 8: {
                findViewById(R.id.opt_100km).performClick();
                break;
            }
            case 16: {
                findViewById(R.id.opt_1000km).performClick();
                break;
            }
            default: {
                findViewById(R.id.opt_nkm).performClick();
                break;
            }

        }

        TextView searchNearByAdvancedSearchVIPTextView = findViewById(
                R.id.searchNearBy_advancedSearchVIPTextView);
        UserConfig user = UserConfig.getInstance();
        // Females are treated like VIP users when choosing the text.
        boolean isVip = user.vip == 1 || user.isFemale();
        searchNearByAdvancedSearchVIPTextView.setText(isVip ? R.string.justdating_string00001576
                : R.string.justdating_string00001575);

        SwitchCompat searchNearBy_advancedSearchSwitch = findViewById(R.id.searchNearBy_advancedSearchSwitch);
        // The listener is cleared so the setChecked below fires none. The real listener is
        // attached only after the initial state is set.
        searchNearBy_advancedSearchSwitch.setOnCheckedChangeListener(null);
        hasEnableFilterAuth = user.Authentication_auth == 1 && SearchConfig.hasEnableFilterAuth;
        searchNearBy_advancedSearchSwitch.setChecked(hasEnableFilterAuth);
        searchNearBy_advancedSearchSwitch.setOnCheckedChangeListener((buttonView, isChecked)
                -> hasEnableFilterAuth = isChecked);
        // Unauthenticated users cannot toggle the switch, and their hasEnableFilterAuth is already
        // false.
        searchNearBy_advancedSearchSwitch.setEnabled(user.Authentication_auth == 1);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check keeps onDestroy from failing when the controller was never created.
        if (gpsController != null) {
            gpsController.onDestory();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the controller can react to the location permission result.
        gpsController.handleRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        gpsController.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Writes the age bounds and the distance option only when they are not -1, so an unset value
     * keeps the stored one. It then writes the sex and the filter flag, and persists everything
     * with SearchConfig.Save.
     */
    public void Save() {
        if (age_s > -1) {
            SearchConfig.AgeStart = age_s;
        }
        if (age_e > -1) {
            SearchConfig.AgeEnd = age_e;
        }

        SearchConfig.SearchSex = isSelectFemale ? (byte) 0 : (byte) 1;

        if (NearByOption > -1) {
            SearchConfig.NearByOption = (NearByOption);
        }
        SearchConfig.hasEnableFilterAuth = hasEnableFilterAuth;
        SearchConfig.Save(self);
    }

    @Override
    public void SeekBarValueChanged(int progress_0, int progress_1) {
        age_s = 18 + progress_0;
        age_e = 18 + progress_1;

        TextView tv_age_value = (TextView) findViewById(R.id.tv_age_value);
        tv_age_value.setText(age_s + "~" + age_e);
    }
}
