/*
 * Shows another member's profile screen: a square photo pager header with a parallax scroll, the
 * member's name and details, and actions for like, chat, favourite, block, report and
 * subscription. Loading runs on a worker thread. It first reads a locally saved ProfileInfoV2 for
 * the member number from the intent and posts message 99 so it renders at once. It then sends an
 * HTTP request whose reply reaches the handler as message 1, where it is parsed with Gson, saved
 * and rendered again. Every network reply and the UI updates that follow pass through the one
 * handler field, keyed by the numeric codes given to each HttpLoader. The profile field is shared
 * state: the loader thread and the handler rewrite it, and every click listener reads it.
 */
package com.ed.mvc.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.helper.StartActivityHelper;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.AppConfig;
import com.galsarex.config.UserConfig;
import com.galsarex.dating.DatingSetup;
import com.galsarex.function.CommonFunction;
import com.galsarex.function.DialogBuilder;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.obj_class.Profile;
import com.galsarex.obj_gson.ProfileInfoV2;
import com.galsarex.part.IpartActivity;
import com.galsarex.record.Error_log;
import com.galsarex.ui.MyScrollView;
import com.ed.mvc.controller.AccountKitController;
import com.ed.mvc.controller.ActionController;
import com.ed.mvc.controller.IMV3Controller;
import com.ed.mvc.controller.InterestController;
import com.ed.mvc.listener.InterestListener;
import com.ed.mvc.listener.MyScrollListener;
import com.ed.mvc.tool.MathTool;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.json.JSONObject;

/**
 * Implements the scroll listener to drive the header parallax, and the purchase-success listener
 * to reload the profile after a purchase.
 */
public class OtherProfileV2 extends IpartActivity implements MyScrollListener, BroadcastReceiverHelper.ActionPurchaseSuccessListener {

    /**
     * Null until the cache read or the network reply fills it. Listeners read this field rather
     * than a captured copy, so they always see the object most recently assigned.
     */
    private ProfileInfoV2 profile;
    private InterestController interestController;
    private DisplayMetrics display;
    private ViewPager pager_photos;
    /**
     * emtry_view is shown only when the profile request fails (message -1). div_submenu is the
     * popup toggled by the more-menu icon.
     */
    private View div_profile_header, div_metadata, div_submenu, progress, emtry_view;
    private Button btn_fav;
    /**
     * Member number taken from the "Tno" intent extra, defaulting to 0. It serves as the cache
     * key, the fno and uId request parameter, and the id passed to report, block, chat and
     * favourite calls.
     */
    private int Tno;
    private TextView photonumber;

    /**
     * Created lazily by getPrivate and reused. Handler cases 4, 5, -4 and -5 dismiss it if it
     * exists.
     */
    private ProgressDialog m_progress;
    private PhotoPagerAdapter photosAdapter;

    private AccountKitController accountKitController;

    /**
     * When true, instantiateItem shows locked photos unblurred. Only the debug-mode tap handler on
     * tv_uno sets it.
     */
    private boolean goldenFingler = false;

    /**
     * If checkMobileAuth returns true, onBackPressed is called, and init still runs afterwards in
     * both cases.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_frag_otherprofilev2);
        // Registration here is paired with unregisterListener in onDestroy, so purchase broadcasts
        // reach this screen only while it exists.
        BroadcastReceiverHelper.registerListener(this);
        RareFunction.debug("profilev2 onActivityCreated ");
        accountKitController = new AccountKitController(self);
        if (accountKitController.checkMobileAuth()) {
            onBackPressed();
        }
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastReceiverHelper.unregisterListener(this);
    }

    @Override
    public void onActionPurchaseSuccess() {
        // Loads the profile again so that fields a purchase may unlock are fetched and rendered.
        LoadProdile();
    }

    /**
     * Runs on a worker thread started by LoadProdile. Only a non-null cached profile posts 99; the
     * network request is sent every time. Its reply arrives as code 1 on success or -1 on failure.
     * The profile field is written here off the main thread and read by the handler on the main
     * thread.
     */
    Runnable initProfileRunnable = new Runnable() {
        @Override
        public void run() {
            profile = ProfileInfoV2.Load(self, Tno + "");
            if (profile != null) {
                handler.sendEmptyMessage(99);
            }
            // HttpLoader takes the handler plus the codes it reports with: 1 is handled as the
            // parsed reply, -1 as the failure path.
            new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt3/user?", handler, 1, -1)
                    .set_paraData("fno", Tno)
                    .set_paraData("posts", "1")
                    .setGet().start();
        }
    };

    /**
     * Views must be looked up before LoadProdile starts, because the handler's render calls use
     * them as soon as message 99 or 1 arrives.
     */
    void init() {
        Tno = getIntent().getIntExtra("Tno", 0);
        display = getResources().getDisplayMetrics();

        ((MyScrollView) findViewById(lib.image.R.id.scrollView)).setOnScrollChangeListener(this);
        interestController = new InterestController();
        // Only onYesError does work. It undoes the optimistic change made by the like click by
        // restoring the like icon, setting interested back to "0" and saving the profile.
        interestController.setContent(self, new InterestListener() {

            @Override
            public void onYesError(int msg) {
                TextView tv_like = ((TextView) findViewById(R.id.tv_like));
                if (tv_like != null) {
                    // Same display rule as in initView. bidding_likes 3 with isYesSendMessage true
                    // shows the hot icon with "3". bidding_likes 1 shows the off icon with empty
                    // text.
                    if (profile.bidding_likes > 1 && interestController.isYesSendMessage()) {
                        tv_like.setBackgroundResource(R.drawable.icon_hot_file);
                        tv_like.setText(profile.bidding_likes + "");
                    } else {
                        tv_like.setText("");
                        tv_like.setBackgroundResource(R.drawable.icon_profile_yes_off);
                    }
                }
                profile.interested = "0";
                profile.Save(self);
            }

            @Override
            public void onLoadProfileComplete(ArrayList<Profile> list, boolean isClean) {

            }

            @Override
            public void onReLoadProfileComplete(ArrayList<Profile> list) {

            }

            @Override
            public void onLoadError() {

            }

            @Override
            public void onRefresh(String prop) {

            }

            @Override
            public void onYesBack(Profile get) {

            }
        });


        pager_photos = (ViewPager) findViewById(R.id.pager_photos);
        pager_photos.setOnPageChangeListener(photochange);

        emtry_view = findViewById(R.id.emtry_view);

        btn_fav = (Button) findViewById(R.id.btn_fav);
        div_profile_header = findViewById(R.id.div_profile_header);
        div_metadata = findViewById(R.id.div_metadata);
        div_submenu = findViewById(R.id.div_submenu);
        photonumber = (TextView) findViewById(R.id.photonumber);

        findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                self.onBackPressed();
            }
        });

        FrameLayout.LayoutParams params;

        // Makes the photo header a square as wide as the screen, for example 1080 by 1080 pixels
        // on a 1080-pixel-wide display.
        params = new FrameLayout.LayoutParams(display.widthPixels, display.widthPixels);
        div_profile_header.setLayoutParams(params);

        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The top margin places the name strip over the bottom of the square header. For example,
        // 1080 minus a 150-pixel profile_name_height gives a 930-pixel margin.
        params.setMargins(0, display.widthPixels - self.getResources().getDimensionPixelSize(R.dimen.profile_name_height), 0, 0);
        div_metadata.setLayoutParams(params);
        progress = findViewById(R.id.progress);
        // The spinner stays visible until handler case 99, 1 or -1 hides it.
        progress.setVisibility(View.VISIBLE);
        LoadProdile();
        // initStatus reads the favourite state from IMV3Controller, not from profile, so it can
        // run before any profile is loaded.
        initStatus();
    }

    private void LoadProdile() {
        // Each call starts a separate thread. Two quick calls, such as one from init and one from
        // a purchase broadcast, can each post 99 and each send a request.
        new Thread(initProfileRunnable).start();
    }

    /**
     * Fills every section from profile and attaches fresh listeners, replacing those from any
     * earlier call. It is called from handler cases 99 and 1 and from the debug tap, and must run
     * on the main thread. It also builds a new photo adapter, so the pager goes back to its first
     * page.
     */
    private void initView() {
        photosAdapter = new PhotoPagerAdapter(profile.photo, profile.photo_open, profile.photo_auth);
        pager_photos.setAdapter(photosAdapter);
        // The Instagram slide counts as an extra page. Three photos plus an Instagram handle shows
        // "1/4"; one photo and no handle hides the counter.
        if ((profile.photo != null && profile.photo.length > 1) || profile.instagram.length() != 0) {
            photonumber.setVisibility(View.VISIBLE);
            photonumber.setText((pager_photos.getCurrentItem() + 1) + "/" + (profile.photo.length + (profile.instagram.length() > 0 ? 1 : 0)));
        } else {
            photonumber.setVisibility(View.GONE);
        }

        // When the viewer has the same gender as the member, chat and like are hidden.
        if (profile.gender.equals(UserConfig.getInstance().gender)) {

            findViewById(R.id.tv_chat).setVisibility(View.GONE);
            findViewById(R.id.tv_like).setVisibility(View.GONE);
        }

        ((TextView) findViewById(R.id.tv_window_title)).setText(profile.nickname);
        ((TextView) findViewById(R.id.bigname)).setText(profile.nickname);
        ((TextView) findViewById(R.id.bigage)).setText(profile.age + "");

        ((TextView) findViewById(R.id.tv_city)).setText(profile.city_c + " " + profile.astro_c);

        findViewById(R.id.iv_moremenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (div_submenu.getVisibility() != View.VISIBLE) {
                    div_submenu.setVisibility(View.VISIBLE);
                } else {
                    div_submenu.setVisibility(View.GONE);
                }
            }
        });


        // The verification badge is shown only when authentication.open is 0 and
        // authentication.auth is 1.
        if (profile.authentication.open != 0 || profile.authentication.auth != 1) {
            findViewById(R.id.iv_app_real_verify).setVisibility(View.GONE);
        } else {
            findViewById(R.id.iv_app_real_verify).setVisibility(View.VISIBLE);
        }

        findViewById(R.id.btn_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFunction.takeReport(self, String.valueOf(Tno), null, null, null);
            }
        });

        final TextView tv_like = ((TextView) findViewById(R.id.tv_like));
        // Only interested equal to "0" gets the off or hot icon and a click handler. Any other
        // value shows the on icon, and this call attaches no listener to it.
        if ("0".equals(profile.interested)) {
            if (profile.bidding_likes > 1 && interestController.isYesSendMessage()) {
                tv_like.setBackgroundResource(R.drawable.icon_hot_file);
                tv_like.setText(profile.bidding_likes + "");
            } else {
                tv_like.setText("");
                tv_like.setBackgroundResource(R.drawable.icon_profile_yes_off);
            }
            tv_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The repeated check keeps a second tap from sending YES again after the first
                    // tap has set interested to "1".
                    if ("0".equals(profile.interested)) {
                        interestController.YES(profile);
                        profile.interested = "1";
                        profile.Save(self);
                        tv_like.setBackgroundResource(R.drawable.icon_profile_yes_on);
                        tv_like.setText("");
                        Intent intent = new Intent();
                        intent.putExtra("uno", profile.no);
                        // Returns result code 5555 with the member's uno to the activity that
                        // started this one.
                        OtherProfileV2.this.setResult(5555, intent);
                    }
                }
            });
        } else {
            tv_like.setBackgroundResource(R.drawable.icon_profile_yes_on);
        }

        findViewById(R.id.tv_chat).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // The last argument is true when the current user is female or has vip equal
                    // to 1. Any exception thrown by the call is silently ignored.
                    ActionController.getInstance().IMV3_1by1(self, String.valueOf
                                    (Tno),
                            profile.nickname, 0,
                            UserConfig.getInstance().isFemale() || UserConfig.getInstance().vip == 1);
                } catch (Exception e) {
                }
            }
        });


        // The mood post section appears only when moodpost_photo is non-empty. Tapping it opens
        // the member's MurMurList.
        if (profile.moodpost_photo != null && profile.moodpost_photo.length() > 0) {
            findViewById(R.id.div_moodpost).setVisibility(View.VISIBLE);
            final ImageView ivMood = (ImageView) findViewById(R.id.iv_mood);
            TextView tv_mood = (TextView) findViewById(R.id.tv_mood);
            tv_mood.setText(profile.moodpost_msg);

            findViewById(R.id.div_moodpost).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionController.getInstance().MurMurList(self, Tno);
                }
            });

            // When moodpost_posts is 1, the image is blurred with radius 25 and sampling 50 before
            // the centre crop. Any other value loads it plainly centre-cropped.
            if (profile.moodpost_posts == 1) {
                Glide.with(self)
                        .asBitmap()
                        .load(profile.moodpost_photo)
                        .transform(new BlurTransformation(25, 50), new CenterCrop())
                        .into(ivMood);
            } else {
                Glide.with(ivMood.getContext())
                        .load(profile.moodpost_photo)
                        .centerCrop()
                        .into(ivMood);
            }
        } else {
            findViewById(R.id.div_moodpost).setVisibility(View.GONE);
        }

        // A non-empty want_to_date_pay shows the dating offer. want_to_date_type must be a numeric
        // string that indexes within DatingSetup.type, because it is parsed with Integer.valueOf
        // and used directly as an array index.
        if (profile.want_to_date_pay.length() > 0) {
            DatingSetup datingSetup = new DatingSetup();
            ((ImageView) findViewById(R.id.iv_icon1)).setImageResource(datingSetup.type[Integer.valueOf(profile.want_to_date_type)]);
            ((TextView) findViewById(R.id.date_msg)).setText(profile.want_to_date_msg);
            findViewById(R.id.div_date).setVisibility(View.VISIBLE);
            findViewById(R.id.div_sub_date).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionController.getInstance().DateOneFromProfile(self, "otherProfile", profile.want_to_date_id);
                }
            });
        } else {
            findViewById(R.id.div_date).setVisibility(View.GONE);
        }

        // Set when any of figure, race, marriage or wish has text. The surrounding div_other_data
        // container is shown only in that case.
        boolean isDataDisplay = false;
        if (profile.figure_c != null && profile.figure_c.length() > 0) {
            ((TextView) findViewById(R.id.tv_figure)).setText(profile.figure_c);
            findViewById(R.id.div_figure).setVisibility(View.VISIBLE);
            isDataDisplay = true;
        } else {
            findViewById(R.id.div_figure).setVisibility(View.GONE);
        }

        if (profile.race_c != null && profile.race_c.length() > 0) {
            ((TextView) findViewById(R.id.tv_race)).setText(profile.race_c);
            findViewById(R.id.div_race).setVisibility(View.VISIBLE);
            isDataDisplay = true;
        } else {
            findViewById(R.id.div_race).setVisibility(View.GONE);
        }

        if (profile.marriage_c != null && profile.marriage_c.length() > 0) {
            ((TextView) findViewById(R.id.tv_marriage)).setText(profile.marriage_c);
            findViewById(R.id.div_marriage).setVisibility(View.VISIBLE);
            isDataDisplay = true;
        } else {
            findViewById(R.id.div_marriage).setVisibility(View.GONE);
        }

        // Joins wish_c entries with newlines, so ["a", "b"] becomes "a\nb". Because the separator
        // depends on the text built so far, ["", "b"] yields "b" with no leading newline.
        String wishMsg = "";
        if (profile.wish_c != null) {
            for (String msg : profile.wish_c) {
                if (wishMsg.length() == 0) {
                    wishMsg += msg;
                } else {
                    wishMsg += "\n";
                    wishMsg += msg;
                }
            }
        }

        if (wishMsg.length() > 0) {
            findViewById(R.id.div_wish).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_wish)).setText(wishMsg);
            isDataDisplay = true;
        } else {
            findViewById(R.id.div_wish).setVisibility(View.GONE);
        }

        if (isDataDisplay) {
            findViewById(R.id.div_other_data).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.div_other_data).setVisibility(View.GONE);
        }

        if (profile.brief != null && profile.brief.length() > 0) {
            findViewById(R.id.div_aboutme).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_aboutme)).setText(profile.brief);
        } else {
            findViewById(R.id.div_aboutme).setVisibility(View.GONE);
        }


        // setBlockView reads profile.is_black, so it must run after profile is set.
        setBlockView();

        // Repeated taps on the user number unlock the locked photos
        findViewById(R.id.tv_uno).setOnClickListener(new View.OnClickListener() {
            // Three taps are needed: fingler starts at 1, the first two taps raise it to 3, and
            // the third tap passes the check. Outside debug mode it keeps counting and never
            // unlocks. initView rebuilds the adapter, which then reads goldenFingler.
            @Override
            public void onClick(View v) {
                if (AppConfig.DEBUG_MODE && fingler >= 3) {
                    goldenFingler = true;
                    RareFunction.debug("otherProfile goldenFingler = " + goldenFingler);
                    initView();
                } else {
                    fingler++;
                }
            }
        });

        // Repeated taps on the title within five seconds reveal the user number
        findViewById(R.id.tv_window_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debug starts at 1, and each tap in the else branch adds one. The first of these
                // taps arms a five-second reset. The fourth tap finds Debug at 4 and reveals
                // profile.no. Once tv_uno is visible, taps only keep counting.
                if (Debug >= 4 && findViewById(R.id.tv_uno).getVisibility() != View.VISIBLE) {
                    ((TextView) findViewById(R.id.tv_uno)).setText(String.valueOf(profile.no));
                    ((TextView) findViewById(R.id.tv_uno)).setVisibility(View.VISIBLE);
                } else {
                    Debug++;
                    if (!isDebugRun) {
                        isDebugRun = true;
                        handler.postDelayed(DebugRunable, 5000);
                    }
                }
            }
        });

        // The subscription section appears only when JustFans is present. Otherwise both it and
        // the unsubscribe row are hidden.
        if (profile.JustFans != null) {
            findViewById(R.id.div_justfans).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_praise_rate)).setText(profile.JustFans.praise_rate + "%");
            ((TextView) findViewById(R.id.tv_sub_member)).setText(profile.JustFans.sub_member + "");
            ((TextView) findViewById(R.id.tv_likes_member)).setText(profile.JustFans.likes_member + "");

            final TextView tv_jf_subscribe = ((TextView) findViewById(R.id.tv_jf_subscribe));
            final TextView tv_jf_subscribed = ((TextView) findViewById(R.id.tv_jf_subscribed));
            tv_jf_subscribed.setVisibility(View.GONE);
            tv_jf_subscribe.setVisibility(View.VISIBLE);
            tv_jf_subscribe.setText(R.string.justdating_string00001069);
            tv_jf_subscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JustFansAllActivity.lunch(self, profile.no);
                }
            });

            // latest_ts holds seconds, which are multiplied by 1000 to give milliseconds for Date.
            // The date is formatted in the device time zone. A value that fails to parse is only
            // logged, and the label keeps its previous text.
            try {
                String latest_ts = self.getString(R.string.justdating_string00001092);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date();
                date.setTime(Long.valueOf(profile.JustFans.latest_ts) * 1000);
                latest_ts += simpleDateFormat.format(date);
                ((TextView) findViewById(R.id.tv_latest_ts)).setText(latest_ts);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The unsubscribe row is shown only when sub_open equals 1.
            findViewById(R.id.div_unsub).setVisibility(profile.JustFans.sub_open == 1 ? View.VISIBLE : View.GONE);
            findViewById(R.id.btn_cancel_subscriber).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cancel request replies through the handler as code 11, or as -11, which
                    // shows the generic failure toast.
                    new HttpLoader(WebServiceHostCenter.getServiceHost() + "/justfans/subscriber_cancel_api.php?", handler, 11, -11)
                            .set_paraData("uno", profile.no)
                            .setGet().start();
                }
            });
        } else {
            findViewById(R.id.div_justfans).setVisibility(View.GONE);
            findViewById(R.id.div_unsub).setVisibility(View.GONE);
        }

        if (profile.date_pref != null) {
            // The three preference texts are joined directly, with no separator.
            String datepre = profile.date_pref.date_time_txt + profile.date_pref.date_action_txt + profile.date_pref.date_place_txt;
            ((TextView) findViewById(R.id.tv_date_pref)).setText(datepre);
        }

        // In debug mode only, the member's last login date is shown.
        if (AppConfig.DEBUG_MODE) {
            findViewById(R.id.tv_user_last_login_date).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_user_last_login_date)).setText(profile.user_last_login_date);
        }

        final TextView coverTip = (TextView) findViewById(R.id.activityProfile_coverTipTextView);
        // newCover above 0 and equal to -1 show different tips, and 0 hides the tip. Any other
        // negative value leaves the tip's visibility unchanged.
        if (profile.newCover > 0) {
            coverTip.setText(R.string.justdating_string00001806);
            coverTip.setVisibility(View.VISIBLE);
        } else if (profile.newCover == -1) {
            coverTip.setText(R.string.justdating_string00001805);
            coverTip.setVisibility(View.VISIBLE);
        } else if (profile.newCover == 0) {
            coverTip.setVisibility(View.GONE);
        }
    }

    /**
     * is_black equal to 1 shows the blocked label with no listener. Any other value gets the block
     * label, but the click handler only proceeds when is_black is exactly 0.
     */
    private void setBlockView() {
        Button btn_block = (Button) findViewById(R.id.btn_block);
        if (profile.is_black == 1) {
            btn_block.setText(R.string.justdating_string00000391);
            btn_block.setOnClickListener(null);
        } else {
            btn_block.setText(R.string.justdating_string00000040);
            btn_block.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (profile.is_black == 0) {
                        block();
                    }
                }
            });
        }
    }

    /**
     * A confirmation dialog. Only the yes button acts, passing the member number with "black" and
     * this screen's handler to addBadFriend.
     */
    private void block() {
        new DialogBuilder(self, 0)
                .setMessage(getString(R.string.justdating_string00000234))
                .setYesClick(getString(R.string.justdating_string00000148), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CommonFunction.addBadFriend(String.valueOf(Tno), "black", handler);
                    }
                }
                ).setNoClick(getString(R.string.justdating_string00000005), null)
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Toggles the favourite through IMV3Controller, then calls initStatus so the button text
     * reflects the new state.
     */
    View.OnClickListener favClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            IMV3Controller.getInstance(self).FavStatusClick(Tno + "");
            initStatus();
        }
    };

    private void initStatus() {
        // Only bit 0x10 of the stored status decides the favourite label. A status of 0x11 counts
        // as favourite; 0x01 does not.
        final boolean isfav = (IMV3Controller.getInstance(self).getFavStatus(Tno + "") & 0x10) == 0x10;
        Drawable img;
        if (isfav) {
            img = self.getResources().getDrawable(R.drawable.submenu_icon_15);
            // The icon bounds are a 22 dp square converted to pixels, the same size in both
            // branches.
            img.setBounds(0, 0, (int) MathTool.convertDpToPixel(22, self), (int) MathTool.convertDpToPixel(22, self));
            btn_fav.setText(self.getString(R.string.justdating_string00000404));
        } else {
            img = self.getResources().getDrawable(R.drawable.submenu_icon_14);
            img.setBounds(0, 0, (int) MathTool.convertDpToPixel(22, self), (int) MathTool.convertDpToPixel(22, self));
            btn_fav.setText(self.getString(R.string.justdating_string00000403));
        }
        btn_fav.setOnClickListener(favClick);
    }

    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        RareFunction.debug("profilev2 scroll y = " + scrollY);
        // Gives the header a new square layout whose top margin is half the scroll offset, so it
        // moves at half speed. A scrollY of 400 gives a 200-pixel margin.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(display.widthPixels, display.widthPixels);
        params.setMargins(0, scrollY / 2, 0, 0);
        div_profile_header.setLayoutParams(params);
    }

    /**
     * Users with vip equal to 1, and female users, send the private-photo request: a POST carrying
     * uId with extra headers, replying as code 4 or -4. Everyone else is sent to the purchase page
     * with type MY_LIKE.
     */
    private void getPrivate() {
        if (UserConfig.getInstance().vip == 1 || UserConfig.getInstance().isFemale()) {
            if (m_progress == null) {
                m_progress = new ProgressDialog(self);
                m_progress.setMessage(getResources().getString(R.string.justdating_string00000259));
            }
            m_progress.show();
            new HttpLoader(WebServiceHostCenter.getNodeHost() + AppConfig.IMV2_REGPRIVATE, handler, 4, -4)
                    .set_paraData("uId", Tno)
                    .setMoreHeader(self).setPost().start();
        } else {
            startPurchaseVipActivity(PurchasePageType.MY_LIKE);
        }
    }

    /**
     * Wraps the page type in the entity that StartActivityHelper expects.
     */
    private void startPurchaseVipActivity(PurchasePageType purchasePageType) {
        PurchaseInputDataEntity purchaseInputDataEntity = new PurchaseInputDataEntity();
        purchaseInputDataEntity.setPurchasePageType(purchasePageType);
        StartActivityHelper.startPurchaseVipActivity(self, purchaseInputDataEntity);
    }

    /**
     * Pages are the member's photos followed by one Instagram page when profile.instagram is
     * non-empty. Each page is a freshly inflated view that also serves as the page key.
     */
    class PhotoPagerAdapter extends PagerAdapter {

        private final LayoutInflater inflater;
        private String[] photos;
        private int[] photo_open;
        private int photo_auth;

        public PhotoPagerAdapter(String[] photos, int[] photo_open, int auth) {
            super();
            inflater = LayoutInflater.from(self);
            // Cloning keeps the adapter's arrays separate from later changes to the profile. A
            // null input stays null.
            this.photos = photos == null ? null : photos.clone();
            this.photo_open = photo_open == null ? null : photo_open.clone();
            this.photo_auth = auth;
        }

        /**
         * Both arrays must be non-null here, since clone is called on them directly.
         */
        public void notifyDataSetChanged(String[] photos, int[] photo_open, int auth) {
            this.photos = photos.clone();
            this.photo_open = photo_open.clone();
            this.photo_auth = auth;
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // When photos is null there are no pages, even if an Instagram handle exists.
            if (photos == null) return 0;
            // Four photos and a non-empty Instagram handle give five pages.
            return photos.length + (profile.instagram.length() > 0 ? 1 : 0);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Inflated without a parent, then added to the container before returning. The same
            // view object is returned, which is why isViewFromObject compares identities.
            View view = inflater.inflate(R.layout.z_ed_listitem_profilephoto, null);

            ImageView iv = (ImageView) view.findViewById(R.id.photo);
            View vAuthorize = view.findViewById(R.id.authorize);
            View vLock = view.findViewById(R.id.lock);
            TextView tvAuthorize = (TextView) view.findViewById(R.id.tv_ig_authorize);

            tvAuthorize.setVisibility(View.GONE);

            vAuthorize.setVisibility(View.GONE);
            vLock.setVisibility(View.GONE);
            // With a handle present, the last position is the Instagram slide, so photos are read
            // only for positions before it.
            if (position == getCount() - 1 && profile.instagram.length() > 0) {
                iv.setImageResource(R.drawable.image_ig);

                tvAuthorize.setVisibility(View.VISIBLE);

                // instagram_auth equal to 1 shows the handle with no click action. Otherwise a
                // request prompt is shown and made clickable.
                if (profile.instagram_auth == 1) {
                    tvAuthorize.setOnClickListener(null);
                    tvAuthorize.setText(profile.instagram);
                } else {
                    tvAuthorize.setText(R.string.justdating_string00001418);

                    tvAuthorize.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // && binds tighter than ||. A male non-VIP viewer, or a viewer of the
                            // same gender, takes the first branch. Within it, only vip 0
                            // non-female users reach the CHAT purchase page, so a female viewing a
                            // female member gets no action. Everyone else posts uId, and the reply
                            // arrives as code 5 or -5.
                            if (!UserConfig.getInstance().isFemale() && UserConfig.getInstance().vip != 1 || UserConfig.getInstance().gender.equals(profile.gender)) {
                                if (UserConfig.getInstance().vip == 0 && !UserConfig.getInstance().isFemale()) {
                                    startPurchaseVipActivity(PurchasePageType.CHAT);
                                }
                            } else {
                                new HttpLoader(WebServiceHostCenter.getNodeHost() + AppConfig.IMV2_REGINTAGRAM, handler, 5, -5)
                                        .set_paraData("uId", Tno)
                                        .setMoreHeader(self).setPost().start();
                            }
                        }
                    });
                }
            } else {
                String url = photos[position];
                // A photo is blurred only when it is closed, the member has not authorized the
                // viewer, and goldenFingler is off. The authorize overlay is hidden when both the
                // member and the viewer are female.
                if (photo_open[position] == 0 && photo_auth == 0 && !goldenFingler) {
                    if ("F".equals(profile.gender) && UserConfig.getInstance().isFemale()) {
                        vAuthorize.setVisibility(View.GONE);
                    } else {
                        vAuthorize.setVisibility(View.VISIBLE);
                    }
                    Glide.with(self)
                            .asBitmap()
                            .load(url)
                            .transform(new BlurTransformation(25, 5), new CenterCrop())
                            .into(iv);

                    vAuthorize.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getPrivate();
                        }
                    });
                } else {
                    Glide.with(iv.getContext())
                            .load(url)
                            .fitCenter()
                            .into(iv);
                    vAuthorize.setVisibility(View.GONE);
                }
                // The lock icon depends only on photo_open, so a closed photo still shows the lock
                // when authorization or goldenFingler displays it sharp.
                if (photo_open[position] == 0) {
                    vLock.setVisibility(View.VISIBLE);
                } else {
                    vLock.setVisibility(View.GONE);
                }
            }

            container.addView(view);

            return view;
        }
    }

    ViewPager.OnPageChangeListener photochange = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Page changes can arrive before a profile is loaded. This guard skips updating the
            // counter until profile and its photos exist.
            if (profile == null || profile.photo == null) return;
            photonumber.setText((position + 1) + "/" + (profile.photo.length + (profile.instagram.length() > 0 ? 1 : 0)));
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Tap counter for the tv_uno unlock. It is never reset, so its count carries across initView
     * calls.
     */
    int fingler = 1;


    /**
     * Created on the activity's thread, so replies are handled on the main thread. Codes come in
     * pairs given to HttpLoader: 1/-1 for the profile, 4/-4 for private photos, 5/-5 for
     * Instagram, and 11/-11 for subscription cancel. 99 comes from the cache read.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            RareFunction.debug("AiOut", "profile handler(" + msg.what + ") = " + msg.getData(), 2);
            switch (msg.what) {
                case 1:
                    try {
                        String result = msg.getData().getString("result");
                        Gson gson = new Gson();
                        java.lang.reflect.Type type = new TypeToken<ProfileInfoV2>() {
                        }.getType();
                        // Replaces whatever cached profile was shown with the server copy, then
                        // saves it for the next cache read.
                        profile = gson.fromJson(result, type);
                        profile.Save(self);
                        if (profile == null) {
                            return;
                        }
                        // Stores chat_status as the favourite status that initStatus and favClick
                        // read back through IMV3Controller.
                        IMV3Controller.getInstance(self).setFavStatus(Tno + "", profile.chat_status);
                        // s equal to 0 shows the closed-profile view and skips rendering. The
                        // spinner is hidden in both branches.
                        if (profile.s == 0) {
                            findViewById(R.id.div_close_file).setVisibility(View.VISIBLE);
                        } else {
                            initView();

                            initStatus();
                        }
                        // A parse exception jumps to the catch before this line, leaving the
                        // spinner visible.
                        progress.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 99:
                    // Renders the cached copy without refreshing the favourite status. Message 1
                    // does both afterwards.
                    initView();
                    progress.setVisibility(View.GONE);
                    break;
                case -11:
                    RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    break;

                case -1:
                    RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    // Shows the empty view, but only on request failure.
                    emtry_view.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                    break;
                case 5:
                    if (m_progress != null)
                        m_progress.dismiss();
                    try {
                        String result = msg.getData().getString("result");
                        JSONObject jsonObject = new JSONObject(result);
                        // A missing "s" defaults to -1, which falls to the generic failure toast.
                        int process_status = jsonObject.optInt("s", -1);
                        if (process_status == 1) {
                            RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00001417));
                        } else {
                            RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    if (m_progress != null)
                        m_progress.dismiss();
                    try {
                        String result = msg.getData().getString("result");
                        JSONObject jsonObject = new JSONObject(result);
                        int process_status = jsonObject.optInt("s", -1);
                        if (process_status == 1) {
                            RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000449));
                        } else if (process_status == -9) {
                            RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000446));
                        } else {
                            RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case -4:
                    if (m_progress != null)
                        m_progress.dismiss();
                    if (self != null)
                        RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    break;
                case -5:
                    if (m_progress != null)
                        m_progress.dismiss();
                    if (self != null)
                        RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    break;

                case 55688:
                    try {
                        String str = msg.getData().getString("result");
                        JSONObject jsonObject = new JSONObject(str);
                        // "s" is read with getString and parseInt, so a missing or non-numeric
                        // value goes to the catch, which passes the exception and raw reply to
                        // Error_log.
                        int s = Integer.parseInt(jsonObject.getString("s"));
                        // On success the block button shows the blocked label, loses its listener
                        // and the submenu closes, matching what setBlockView does for is_black 1.
                        if (s == 1) {
                            RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000198));
                            Button btn_block = ((Button) findViewById(R.id.btn_block));
                            btn_block.setText(R.string.justdating_string00000391);
                            btn_block.setOnClickListener(null);
                            div_submenu.setVisibility(View.GONE);
                        } else {
                            String msgs = jsonObject.optString("msg");
                            // A non-empty msg asks for confirmation, and yes calls addBadFriend
                            // again with "justfans". An empty msg shows nothing.
                            if (msgs.length() > 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(self, R.style.EDV7Dialog);
                                builder.setMessage(msgs).setNegativeButton(R.string.justdating_string00000005, null).setPositiveButton(R.string.justdating_string00000148, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        CommonFunction.addBadFriend(String.valueOf(Tno), "justfans", handler);
                                    }
                                })
                                        .show();
                            }
                        }
                    } catch (Exception e) {
                        Error_log.ipart_ErrProcess(e, msg.getData().getString("result"));
                    }
                    break;

                case 11: {
                    try {
                        final String str = msg.getData().getString("result");
                        final JSONObject jsonObject = new JSONObject(str);
                        final String cancelMSG = jsonObject.optString("cancelMSG");
                        // A missing or null "s" counts as 0, the failure branch.
                        final int s = jsonObject.isNull("s") ? 0 : jsonObject.optInt("s");
                        if (s == 1) {
                            final String sub_user_no = jsonObject.optString("sub_user_no");
                            final String cancelURL = jsonObject.optString("cancelURL");

                            // On success, cancelMSG is shown as a toast when present, and
                            // cancelURL is opened in a web view when present. Both, one or neither
                            // may happen.
                            if (cancelMSG.length() > 0) {
                                RareFunction.ToastMsg(self, cancelMSG);
                            }

                            if (cancelURL.length() > 0) {
                                StartActivityHelper.startWebViewActivity(self, getString(R.string.justdating_string00000902), cancelURL, true, false, false);
                            }

                        } else {
                            // On failure, the server's cancelMSG is preferred, and the generic
                            // failure toast is used only when it is empty.
                            if (cancelMSG.length() > 0) {
                                RareFunction.ToastMsg(self, cancelMSG);
                            } else {
                                RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    }

                }
                break;
            }
        }

        ;
    };
    /**
     * Tap counter for revealing tv_uno. isDebugRun keeps a single five-second reset pending at a
     * time.
     */
    int Debug = 1;
    boolean isDebugRun = false;
    /**
     * Posted five seconds after the first counted tap. It restores the counter to 1 and allows the
     * next tap to arm a new reset.
     */
    Runnable DebugRunable = new Runnable() {

        @Override
        public void run() {
            Debug = 1;
            isDebugRun = false;
        }
    };
}
