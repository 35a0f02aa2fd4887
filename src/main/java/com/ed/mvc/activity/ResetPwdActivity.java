/*
 * Runs the final step of a password reset: the user types a new password twice, and the entries
 * are posted to the reset endpoint with the phone number, uno, timestamp and reset token that the
 * launching Intent supplied. A shared TextWatcher only attaches the done handler when both fields
 * hold text. Replies come back through a Handler bound to the UI thread. On case 10 the handler
 * parses the JSON, closes the screen when s is 1 and shows any server text. On case 11, parseLogin
 * stores credentials in SharedPreferences, UserConfig and LoginManager, then opens HomeActivity.
 */
package com.ed.mvc.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.manager.LoginManager;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.AppConfig;
import com.galsarex.config.LogFile;
import com.galsarex.config.UserConfig;
import com.galsarex.db.iPartDB;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.obj_gson.IPartUserInfo;
import com.galsarex.part.IpartActivity;
import com.galsarex.record.Error_log;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPwdActivity extends IpartActivity {
    /**
     * Every field starts as an empty string, but onCreate replaces each with getStringExtra, which
     * yields null when the Intent lacks that extra.
     */
    private String auth_ts="";
    private String reset_token="";
    private String phonenumber="";
    private String auth_code_id="";
    private String country_code="";
    private String country_prefix="";
    private String auth_uno="";
    @BindView(R.id.edt_pwd1)
    EditText edt_pwd1;
    @BindView(R.id.edt_pwd2)
    EditText edt_pwd2;
    @BindView(R.id.tv_show_pwd1)
    TextView tv_show_pwd1;
    @BindView(R.id.tv_show_pwd2)
    TextView tv_show_pwd2;
    @BindView(R.id.tv_done)
    TextView tv_done;





    /**
     * Sends all six form values as parameters. It also attaches the first password under "resetPW"
     * through set_appendData, which is the key the handler's case 10 reads back from the message
     * data. Both fields are read at click time, so later edits are included.
     */
    View.OnClickListener done_click=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HttpLoader loader = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/user/app_user_reset_pwd.php?", handler, 10, -10);
            loader.set_paraData("mobile",phonenumber)
                    .set_paraData("uno",auth_uno)
                    .set_paraData("auth_ts",auth_ts)
                    .set_paraData("reset_token",reset_token)
                    .set_paraData("resetPW",edt_pwd1.getText().toString())
                    .set_paraData("confirmPW",edt_pwd2.getText().toString())
                    .set_appendData("resetPW",edt_pwd1.getText().toString())
                    .setPost().start();
        }
    };


    /**
     * One instance is added to both fields. afterTextChanged ignores its argument and checks both
     * fields, so an edit in either one re-evaluates the done button.
     */
    TextWatcher textWatcher =new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: "abc" in the first field and an empty second field takes the else branch,
            // so the button gets the lavender background and taps do nothing.
            if(  edt_pwd1.getText().length()>0&&
                edt_pwd2.getText().length()>0){
                tv_done.setBackgroundResource(R.drawable.purply_radius25);
                tv_done.setOnClickListener(done_click);
            }else{
                tv_done.setBackgroundResource(R.drawable.lavender_radius25);
                // Removing the listener, rather than disabling the view, is what blocks submission
                // until both fields are filled.
                tv_done.setOnClickListener(null);
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_activity_mobilerest);
        ButterKnife.bind(this);

        reset_token= getIntent().getStringExtra("reset_token");
        phonenumber= getIntent().getStringExtra("phonenumber");
        auth_code_id= getIntent().getStringExtra("auth_code_id");
        country_code= getIntent().getStringExtra("country_code");
        country_prefix= getIntent().getStringExtra("country_prefix");
        auth_uno= getIntent().getStringExtra("auth_uno");
        auth_ts= getIntent().getStringExtra("auth_ts");

        // Until a field's text changes, tv_done keeps whatever click handling the layout gives it,
        // because done_click is only attached by the watcher.
        edt_pwd1.addTextChangedListener(textWatcher);
        edt_pwd2.addTextChangedListener(textWatcher);

        tv_show_pwd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check compares against the HideReturns singleton, so any other
                // transformation, including the password one, leads to plain-text display on the
                // first tap.
                if (edt_pwd1.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    edt_pwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else{
                    edt_pwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Keeps the cursor at the end of the text after the transformation is swapped; an
                // empty field is skipped.
                if( edt_pwd1.getText().length()>0) {
                    edt_pwd1.setSelection(edt_pwd1.getText().length());
                }
            }
        });


        tv_show_pwd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edt_pwd2.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    edt_pwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else{
                    edt_pwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                if(edt_pwd2.getText().length()>0) {
                    edt_pwd2.setSelection(edt_pwd2.getText().length());
                }
            }
        });
    }


    /**
     * Created without an explicit Looper, so it uses the looper of the thread that builds the
     * activity, and handleMessage runs on the UI thread.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            JSONObject jobj=null;

            switch (msg.what){
                case 10:
                    try {
                        jobj = new JSONObject(msg.getData().getString("result"));
                        // finish() does not return from this method, so the sysDesc and desc
                        // toasts below still appear after a successful reset.
                        if (jobj.optInt("s") == 1){
                            String ac = msg.getData().getString("resetPW");
                            finish();
                        }

                        // Both keys are checked on their own, so a reply carrying both produces
                        // two toasts, sysDesc first.
                        if(jobj.has("sysDesc")) {
                            RareFunction.ToastMsg(self,jobj.optString("sysDesc"));
                        }

                        if(jobj.has("desc")) {
                            RareFunction.ToastMsg(self, jobj.optString("desc"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    }
                    break;

                case -11:
                    RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    break;
                case 11:
                    parseLogin(msg);
                    finish();
                    break;

            }
        }
    };


    /**
     * Deserializes the result into IPartUserInfo with Gson and branches on its s code. Only s == 1
     * changes stored state and leaves the screen; other codes only build or show dialogs.
     */
    private void parseLogin(Message msg)
    {
        LogFile.d("ResetPwd","parseLogin = msg" + msg.getData().keySet());
        try {
            Gson gson = new Gson();
            IPartUserInfo userinfo = gson.fromJson(msg.getData().getString("result"), new TypeToken<IPartUserInfo>() {
            }.getType());


            // The editor inf is opened before the switch but is committed only in the success
            // branch.
            SharedPreferences data = getSharedPreferences("ipart", MODE_PRIVATE);
            SharedPreferences.Editor inf = data.edit();
            switch (userinfo.s) {
                case 1://login success
                    String ac = msg.getData().getString("ac");
                    String pw = msg.getData().getString("pw");
                    data.edit().putString("user", ac).commit();
                    data.edit().putString("password", pw).commit();

                    String localValue,prefixValue;
                    // local and prefix are saved only when both keys are present, while the
                    // LoginManager country code below needs only prefix.
                    if (msg.getData().containsKey("local")&&msg.getData().containsKey("prefix")) {
                        localValue = msg.getData().getString("local");
                        prefixValue = msg.getData().getString("prefix");
                        data.edit().putString("local", localValue).commit();
                        data.edit().putString("prefix", prefixValue).commit();
                    }
                    UserConfig.getInstance().account = ac;
                    UserConfig.getInstance().pwd = pw;
                    UserConfig.getInstance().ParseUserinfo(userinfo);

                    // Sets bit 0 of auth_state with OR, so bits already set stay unchanged.
                    UserConfig.getInstance().auth_state |= 1;
                    iPartDB ips = new iPartDB(self);
                    ips.DropInterestData();
                    ips.close();

                    // A failure while saving is logged with the raw result and does not stop the
                    // login; the code below still runs and startMain is still called.
                    try
                    {
                        UserConfig.getInstance().Save(self);
                        UserConfig.getInstance().SaveCookie();
                    }
                    catch (Exception e)
                    {
                        Error_log.ipart_ErrProcess(e, msg.getData().getString("result"));
                    }

                    inf.putString("user", ac);
                    inf.putString("password", pw);
                    inf.commit();

                    // The login timestamp is taken at this moment, after UserConfig has been
                    // saved.
                    LoginManager.getInstance().setLastLoginTimeStamp(System.currentTimeMillis());
                    LoginManager.getInstance().setMemberId(userinfo.no);
                    LoginManager.getInstance().setApiToken(userinfo.API_TOKEN_KEY);
                    LoginManager.getInstance().setLoginToken(userinfo.LOGIN_TOKEN);
                    if (msg.getData().containsKey("prefix")) {
                        LoginManager.getInstance().setCountryCode(msg.getData().getString("prefix"));
                    }
                    LoginManager.getInstance().setLoginAccount(ac);
                    LoginManager.getInstance().setLoginPassword(pw);

                    startMain();
                    break;
                // Builds a non-cancelable dialog for this code. Its positive button opens a fixed
                // web page with ACTION_VIEW and request code 117. The negative button only
                // dismisses it.
                case -5:
                    AlertDialog.Builder vdg = new AlertDialog.Builder(self, R.style.EDV7Dialog);
                    vdg.setTitle(getString(R.string.justdating_string00000285));
                    vdg.setMessage(self.getResources().getText(R.string.justdating_string00000237));

                    vdg.setPositiveButton("justdating_error00000506", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Uri uri = Uri.parse("http://m.dating-app.example/announce/rules_sc.php");
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            startActivityForResult(it, 117);
                        }
                    });

                    vdg.setNegativeButton(R.string.justdating_string00000005, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    vdg.setCancelable(false);
                    break;

                case -3:
                    RareFunction.showMessageDialog(self, getString(R.string.justdating_string00000285), getString(R.string.justdating_string00000287));
                    break;

                // Codes at or below -10000 show the server's sysDesc as it is. For example, s =
                // -10001 shows that text, while s = -2 shows the generic message and logs sysType
                // and sysDesc.
                default:
                    //登入失敗訊息
                    if (userinfo.s <= -10000)
                        RareFunction.showMessageDialog(self, getString(R.string.justdating_string00000285), userinfo.sysDesc);
                    else
                    {
                        RareFunction.showMessageDialog(self, getString(R.string.justdating_string00000285), getString(R.string.justdating_string00000288));
                        Error_log.ipart_ErrMsg(this, userinfo.sysType, userinfo.sysDesc);
                    }
                    break;
            }
        }
        catch (ParseException pe)
        {
            // android.net.ParseException is a RuntimeException, so it must be caught before
            // Exception. A null result makes Gson return null, and the NullPointerException that
            // follows falls into the Exception branch.
            Error_log.ipart_ErrProcess(pe, msg);
        }
        catch (Exception e)
        {
            Error_log.ipart_ErrProcess(e, msg);
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing HomeActivity instead of
     * stacking a new copy on them. This activity is then finished, and a broadcast goes out whose
     * action is suffixed with AppConfig.SIDE, so only receivers registered for that exact string
     * get it.
     */
    private void startMain()
    {
        Intent intent = new Intent(self, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        finish();


        Intent intent_broad = new Intent();
        intent_broad.setAction("com.package.ACTION_LOGOUT" + AppConfig.SIDE);
        sendBroadcast(intent_broad);
    }
}
