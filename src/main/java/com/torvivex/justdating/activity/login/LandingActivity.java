/*
 * Runs the start screen. It sets up shared app state, posts the device id to a server endpoint and
 * schedules a daily local notification, then routes the user after two seconds. A signed-in user
 * gets a background login through UserConfig and is sent to HomeActivity two seconds later, while
 * a guest goes to LoginActivity. Login results come back on loginHnadler as the message codes
 * chosen by loginThread. onLoginSuccess then saves the returned credentials and session data to
 * the "ipart" preferences, UserConfig and LoginManager. Any data on the launching intent is passed
 * on to whichever screen opens next.
 */
package com.torvivex.justdating.activity.login;

import android.content.Context;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.manager.LoginManager;
import com.torvivex.justdating.util.SystemUtil;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.AppConfig;
import com.galsarex.config.UserConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.AndroidUniqueCode;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.obj_gson.IPartUserInfo;
import com.galsarex.part.UnreadCenter;
import com.ed.mvc.controller.IMV3Controller;
import com.ed.mvc.receiver.LocalNotification;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import galsarex.com.jddate.databinding.ActivityLandingBinding;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;

import me.leolin.shortcutbadger.ShortcutBadger;

public class LandingActivity extends AppCompatActivity {

    /**
     * Created on the main thread, so results are handled there. Codes 1 and 2 mean success and -1
     * and -2 mean failure; both failure codes show the same toast, and only code 2 also opens
     * HomeActivity and closes this screen.
     */
    Handler loginHnadler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -2:
                    Toast.makeText(LandingActivity.this,R.string.justdating_string00000785, Toast.LENGTH_LONG).show();
                    break;
                case -1:
                    Toast.makeText(LandingActivity.this,R.string.justdating_string00000785, Toast.LENGTH_LONG).show();
                    break;
                case 1:
                    onLoginSuccess(msg);
                    break;
                case 2:
                    onLoginSuccess(msg);
                    Intent i = new Intent(LandingActivity.this, HomeActivity.class);
                    if(getIntent() != null && getIntent().getData() != null) {
                        i.setData(getIntent().getData());
                    }
                    startActivity(i);
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the delayed routing below, which calls isGuest on the UserConfig data
        // loaded here.
        initValue();

        ActivityLandingBinding binding = ActivityLandingBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        Handler handler = new Handler();
        // Routing waits 2000 ms after onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if(!UserConfig.getInstance().isGuest()) {
                    // Passing false makes the result arrive as code 1 or -1, which never
                    // navigates. The timer below opens HomeActivity 2000 ms later whether or not
                    // the login has answered, so a signed-in user reaches home about 4 s after
                    // launch.
                    loginThread(false);

                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent in = new Intent(LandingActivity.this, HomeActivity.class);
                            if(getIntent() != null && getIntent().getData() != null) {
                                in.setData(getIntent().getData());
                            }
                            startActivity(in);
                            finish();
                        }
                    }, 2000);
                } else {
                    Intent in = new Intent(LandingActivity.this, LoginActivity.class);
                    if(getIntent() != null && getIntent().getData() != null) {
                        in.setData(getIntent().getData());
                    }
                    startActivity(in);
                    finish();
                }
            }
        }, 2000);

        setLocalNotifition();
    }

    private void initValue() {
        // Fills the static AppConfig fields from this context, loads the saved UserConfig and
        // resets the launcher badge count to 0.
        UnreadCenter.init(this);

        JDSuppppperEvent("A");

        IMV3Controller.getInstance(this);
        UserConfig.getInstance().Load(this);

        AppConfig.PACKAGE_NAME = this.getApplication().getPackageName();
        AppConfig.TC = SystemUtil.getNetworkOperatorName();
        AppConfig.PSTOKEN = SystemUtil.generateImeiCode();
        AppConfig.CACHE_DIR = this.getFilesDir();
        AppConfig.OLD_CACHE_DIR = this.getCacheDir();

        ShortcutBadger.applyCount(this, 0);
    }

    private void JDSuppppperEvent(String pType) {
        // Sends a POST with the section and the device UUID; the response goes to a plain new
        // Handler and is not handled in this class.
        new HttpLoader(WebServiceHostCenter.getServiceHost()+"/user/app_reg_analysis.php?",new Handler(), 99, -99)
                .set_paraData("section", pType)
                .set_paraData("imei", AndroidUniqueCode.getDeviceUuid(this))
                .setPost().start();


    }

    /**
     * Schedules a repeating wake-up broadcast to LocalNotification at 22:00:00 local time, every
     * 86,400,000 ms (24 h). The calendar keeps today's date, so if the app starts after 22:00 the
     * first trigger is already past and AlarmManager fires it right away. Request code 1 with
     * FLAG_UPDATE_CURRENT yields the same PendingIntent on each launch, so the alarm is replaced
     * rather than added.
     */
    private void setLocalNotifition() {
        long alarmMillis = System.currentTimeMillis();
        SharedPreferences settings = getSharedPreferences("ipart", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putLong("alarmMillis", alarmMillis).commit();		//設定鬧鐘參考時間點

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 22);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        Intent intent = new Intent(this, LocalNotification.class);
        intent.putExtra("msg", "com.torvivex.justdating.LocalNotification");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarm = (AlarmManager)getSystemService(ALARM_SERVICE);
        alarm.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 24 * 60 * 60 * 1000, pendingIntent);
    }

    private boolean loginThread(boolean isToMain) {
        // Stored "user" and "password" values take priority over UserConfig's when they are
        // non-empty. The mobile login is used only when both the phone number and its prefix are
        // stored. isToMain only chooses the result codes (true gives 2/-2, false gives 1/-1), and
        // the method returns false only when the login call throws UnsupportedEncodingException.
        SharedPreferences settings = getSharedPreferences("ipart", Context.MODE_PRIVATE);
        String login_ac = UserConfig.getInstance().account;
        if(settings.getString("user", "").length() > 0) {
            login_ac = settings.getString("user", "");
        }
        String login_pw = UserConfig.getInstance().pwd;
        if(settings.getString("password", "").length() > 0) {
            login_pw = settings.getString("password", "");
        }
        String mobile_num = settings.getString("local", "");
        String mobile_prefix = settings.getString("prefix", "");

        try {
            //有無手機登入資訊
            if(mobile_num.length() > 0 && mobile_prefix.length() > 0) {
                if(isToMain) {
                    UserConfig.getInstance().CallMobileLogin(this,loginHnadler,login_ac, mobile_num, mobile_prefix, login_pw,2,-2);//登入結果從loginHandler保子，是否登入成功後直接進入主程式由isToMain來決定
                } else {
                    UserConfig.getInstance().CallMobileLogin(this,loginHnadler,login_ac, mobile_num, mobile_prefix, login_pw,1,-1);//登入結果從loginHandler保子，是否登入成功後直接進入主程式由isToMain來決定
                }
            } else {
                if(isToMain) {
                    UserConfig.getInstance().CallLogin(this,loginHnadler,login_ac,login_pw,2,-2);
                } else {
                    UserConfig.getInstance().CallLogin(this,loginHnadler,login_ac,login_pw,1,-1);
                }
            }
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            return false;
        }

        return true;
    }

    private void onLoginSuccess(Message msg) {
        // Runs for codes 1 and 2. It stores the account, password and any phone data from the
        // message, then parses the JSON "result" into IPartUserInfo, and only s == 1 counts as
        // success. Any exception, including one from a missing result, is caught and only printed.
        try {
            RareFunction.debug("AiOut", "login handler(" + msg.what + ")", 2);
            SharedPreferences settings = getSharedPreferences("ipart", Context.MODE_PRIVATE);
            //寫入帳號密碼
            String ac = msg.getData().getString("ac");
            String pw = msg.getData().getString("pw");
            settings.edit().putString("user", ac).commit();
            settings.edit().putString("password", pw).commit();

            // Phone data is written only when both keys are present, so an account login leaves
            // any earlier phone values in place, and loginThread will pick the mobile path next
            // time.
            if (msg.getData().containsKey("local") && msg.getData().containsKey("prefix")) {
                String local = msg.getData().getString("local");
                String prefix = msg.getData().getString("prefix");

                settings.edit().putString("local", local).commit();
                settings.edit().putString("prefix", prefix).commit();
            }
            //記錄當前登入的賬號與密碼
            UserConfig.getInstance().account = ac;
            UserConfig.getInstance().pwd = pw;

            final Gson gson = new Gson();
            IPartUserInfo user_obj = gson.fromJson(
                    msg.getData().getString("result"),
                    new TypeToken<IPartUserInfo>() {
                    }.getType());

            if(user_obj.s == 1) {
                //登入成功
                UserConfig.getInstance().ParseUserinfo(user_obj);
                UserConfig.getInstance().Save(this);
                // The language toast appears only in debug mode.
                if (!RareFunction.getLoginLang(this).equals(user_obj.mobile_charset) && AppConfig.DEBUG_MODE) {
                    Toast.makeText(this, "Login Set lang:" + user_obj.mobile_charset, Toast.LENGTH_LONG).show();
                }
                UserConfig.getInstance().SaveCookie();

                // The login time goes both to the INBACKGUOUNDMIN preference and to LoginManager.
                // The member number and tokens come from the parsed response, and the country code
                // is set only when the message carried a prefix.
                settings.edit().putLong("INBACKGUOUNDMIN", System.currentTimeMillis()).commit();
                LoginManager.getInstance().setLastLoginTimeStamp(System.currentTimeMillis());
                LoginManager.getInstance().setMemberId(user_obj.no);
                LoginManager.getInstance().setApiToken(user_obj.API_TOKEN_KEY);
                LoginManager.getInstance().setLoginToken(user_obj.LOGIN_TOKEN);
                if (msg.getData().containsKey("prefix")) {
                    LoginManager.getInstance().setCountryCode(msg.getData().getString("prefix"));
                }
                LoginManager.getInstance().setLoginAccount(ac);
                LoginManager.getInstance().setLoginPassword(pw);
            } else {
                Toast.makeText(this, user_obj.sysDesc, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
