/*
 * Runs phone-number verification by SMS code against the user mobile web service, using three
 * requests that share this activity's fields. A GET with opt get_local fills the country list and
 * preselects its first entry. Tapping tv_auth posts get_code with the chosen country and the typed
 * number. On success the phone pane is swapped for the code pane, the returned ids are stored and
 * a 30-second resend countdown starts. Tapping tv_continue then posts auth_code with those ids,
 * and every reply comes back through handler. The auth type passed at launch decides whether
 * success opens registration, opens password reset, or just updates UserConfig and closes.
 */
package com.torvivex.justdating.activity.register;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.UserConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.AndroidUniqueCode;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.IpartActivity;
import com.ed.mvc.activity.ResetPwdActivity;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * self, used as the Context throughout, is not declared here and so is inherited from
 * IpartActivity.
 */
public class MobileAuthActivity extends IpartActivity {

    /**
     * Values for the "type" extra: getMobileCode sends it as type, sendMobileCode sends it as
     * auth_type, and the success branch of the 202 reply matches the same literals to pick the
     * next screen. Any other string falls to the default branch, so a verified code leads nowhere.
     */
    public static final String AUTHTYPE_AUTH = "auth";
    public static final String AUTHTYPE_RESET = "reset";
    public static final String AUTHTYPE_REG = "reg";

    /**
     * 启动页面
     *
     * @param context 是谁启动页面
     * @param srtType 页面类型
     */
    public static void lunch(Context context, String srtType) {
        // The type is read once in onCreate, so pass one of the AUTHTYPE_ constants.
        Intent intent = new Intent(context, MobileAuthActivity.class);
        intent.putExtra("type", srtType);
        context.startActivity(intent);
    }

    /**
     * 启动页面
     *
     * @param context 是谁启动页面
     */
    public static void lunch(Context context) {
        // Same as lunch(context, AUTHTYPE_AUTH), since the literal equals that constant; success
        // then only updates UserConfig and closes.
        Intent intent = new Intent(context, MobileAuthActivity.class);
        intent.putExtra("type", "auth");
        context.startActivity(intent);
    }

    /**
     * tv_mobile_code shows the dial code with its plus sign and carries the country code in its
     * tag; getMobileCode treats a null tag as no country having been bound.
     */
    @BindView(R.id.tv_mobile_code)
    TextView tv_mobile_code;
    @BindView(R.id.tv_mobile_emoji)
    TextView tv_mobile_emoji;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_auth)
    TextView tv_auth;
    @BindView(R.id.edt_phone)
    EditText edt_phone;

    /**
     * div_enter_phone and div_check_code are the two panes, and the 201 reply shows exactly one of
     * them.
     */
    @BindView(R.id.div_check_code)
    View div_check_code;
    @BindView(R.id.div_enter_phone)
    View div_enter_phone;

    /**
     * Holds the number as returned by the server, which is posted back unchanged as number and
     * forwarded to the next screen.
     */
    @BindView(R.id.tv_auth_phone_number)
    TextView tv_auth_phone_number;
    @BindView(R.id.edt_authcode)
    EditText edt_authcode;


    @BindView(R.id.tv_reget_code)
    TextView tv_reget_code;
    @BindView(R.id.tv_continue)
    TextView tv_continue;

    /**
     * Country entries from the get_local reply, each read for code, emoji, dialCode and name; it
     * stays empty until that reply arrives with s == 1.
     */
    private JSONArray mobile_codes = new JSONArray();

    // 请求返回的auth_code_id
    private String auth_code_id = "";
    // auth%reset%reg
    private String authType = "";
    /**
     * These three, with auth_code_id, stay empty until a successful get_code reply fills them.
     * sendMobileCode posts auth_code_id and auth_uno; the reset screen receives all four, and
     * registration receives all but auth_uno.
     */
    private String country_prefix = "";
    private String country_code = "";
    private String auth_uno ="";

    /**
     * Seconds left before a new code can be requested. resendTimer counts it down by one per
     * second, and onDestroy zeroes it to stop the chain.
     */
    private int resend_sc = 30;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.z_ed_activity_mobileauth_2);
        // The layout must be set before binding, because each @BindView id is looked up in it.
        ButterKnife.bind(this);

        // 获取authType
        authType = getIntent().getStringExtra("type");

        // 拉去短信验证码发送的国家和区号
        initMobileCode();
        // 发送帮助任务
        tv_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PackageInfo info = null;
                try {
                    info = self.getPackageManager().getPackageInfo(self.getPackageName(), 0);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // Builds a plain-text header for the mail body, such as "Vn:<versionName>,
                // Lang:en_US, Model=<model>, carrier=<operator>", followed by a dashed separator
                // line.
                String rp_subject = "Vn:" + info.versionName;
                String langset = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
                rp_subject = rp_subject + ", Lang:" + langset;
                rp_subject = rp_subject + ", Model=" + Build.MODEL;
                // If getting the operator name fails, the header is still built, with carrier=NULL
                // in its place.
                try {
                    TelephonyManager mTelephonyManager = (TelephonyManager) self.getSystemService(Context.TELEPHONY_SERVICE);
                    rp_subject += ", carrier=" + mTelephonyManager.getNetworkOperatorName();
                } catch (Exception e) {
                    e.printStackTrace();
                    rp_subject += ", carrier=NULL";
                }
                rp_subject += "\n-------------------\n";

                // Opens a chooser over apps that handle mailto: addresses, with the header as the
                // body text.
                Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
                mailIntent.setType("text/plain");
                Uri myUri = Uri.parse("mailto:support@mail.example");
                mailIntent.setData(myUri);
                mailIntent.putExtra(Intent.EXTRA_TEXT, rp_subject);
                startActivity(Intent.createChooser(mailIntent, self.getString(R.string.justdating_string00000316)));
            }
        });
        // 点击获取验证码
        tv_auth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty number is refused with a toast before any request is made; no other
                // check is made here.
                if (edt_phone.getText().length() > 0) {
                    getMobileCode();
                } else {
                    RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00001021));
                }
            }
        });
        // 提交验证码
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty code is rejected before posting it.
                if (edt_authcode.getText().length() > 0) {
                    sendMobileCode();
                } else {
                    RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00001277));
                }
            }
        });
    }

    // 获取验证码
    private void getMobileCode() {
        // A null tag means no country was ever bound, because the list did not load or was empty.
        // The screen closes rather than send the request without a country.
        if (tv_mobile_code.getTag() == null) {
            finish();
            return;
        }
        // handler treats 201 as this reply and -201 as its failure. The dial code is sent without
        // its plus, so "+44" becomes prefix "44", and type carries authType.
        new HttpLoader(WebServiceHostCenter.getServiceHost() + "/user/app_user_mobile.php?", handler, 201, -201)
                .set_paraData("opt", "get_code")
                .set_paraData("local", tv_mobile_code.getTag().toString())
                .set_paraData("prefix", tv_mobile_code.getText().toString().replace("+", ""))
                .set_paraData("mobile", edt_phone.getText().toString())
                .set_paraData("type", authType)
                .set_paraData("imei", AndroidUniqueCode.getDeviceUuid(self))
                .setPost().start();
    }

    // 提交验证码
    private void sendMobileCode() {
        // Posts the typed code together with the server's number, plus auth_uno and auth_code_id
        // stored from the 201 reply. Its reply is handled as 202, or -202 on failure.
        new HttpLoader(WebServiceHostCenter.getServiceHost() + "/user/app_user_mobile.php?", handler, 202, -202)
                .set_paraData("opt", "auth_code")
                .set_paraData("number", tv_auth_phone_number.getText().toString())
                .set_paraData("auth_uno", auth_uno)
                .set_paraData("auth_code_id", auth_code_id)
                .set_paraData("auth_type", authType)
                .set_paraData("auth_code", edt_authcode.getText().toString())
                .setPost().start();
    }


    // 初始化发送国家
    private void initMobileCode() {
        // First request of the screen, sent from onCreate: reply 200 fills mobile_codes, and -200
        // shows the generic failure toast.
        new HttpLoader(WebServiceHostCenter.getServiceHost() + "/user/app_user_mobile.php?", handler, 200, -200)
                .set_paraData("opt", "get_local")
                .setGet().start();
    }

    // 绑定国家编号和所选择的国家的区号
    private void bindMobileCodeView() {
        // An empty list leaves the tag null, so a later tap to get a code closes the screen.
        if (mobile_codes.length() > 0) {
            // The first entry becomes the default country: dialCode "44" shows as "+44", and its
            // code goes in the tag.
            String code = mobile_codes.optJSONObject(0).optString("code");
            tv_mobile_emoji.setText(mobile_codes.optJSONObject(0).optString("emoji"));
            tv_mobile_code.setText("+" + mobile_codes.optJSONObject(0).optString("dialCode"));
            tv_mobile_code.setTag(code);

            // The picker is wired only when there is a choice; with a single entry, tv_mobile_code
            // gets no click listener.
            if (mobile_codes.length() > 1) {
                // items holds the text shown once a country is chosen, and _items the longer
                // dialog label "+44 (" + emoji + name + ")". Both share the index of mobile_codes,
                // so which selects all the matching values.
                final String[] items = new String[mobile_codes.length()];
                final String[] _items = new String[mobile_codes.length()];
                for (int i = 0; i < mobile_codes.length(); i++) {
                    JSONObject country = mobile_codes.optJSONObject(i);
                    items[i] = "+" + country.optString("dialCode");
                    _items[i] = "+" + country.optString("dialCode") + " (" + country.optString("emoji") + country.optString("name") + ")";
                }

                final AlertDialog.Builder dialog = new AlertDialog.Builder(self, R.style.EDV7Dialog);
                dialog.setItems(_items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Updates the same three things as the default selection, so getMobileCode
                        // then sends the chosen country's code.
                        JSONObject country = mobile_codes.optJSONObject(which);
                        tv_mobile_emoji.setText(country.optString("emoji"));
                        tv_mobile_code.setText(items[which]);
                        tv_mobile_code.setTag(country.optString("code"));
                    }
                });

                // The dialog is built once and shown again on each tap.
                tv_mobile_code.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.show();
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Zeroing the counter makes any pending tick end the chain: the tick decrements it to -1,
        // resendTimer takes the else branch and posts nothing more.
        resend_sc = 0;
    }

    /**
     * Created while the activity is built on the main thread, so this no-argument Handler uses the
     * main looper and the replies below may touch views. Each case parses the JSON string stored
     * under "result" in the message data. s == 1 marks success, and any sysDesc or authDesc text
     * is toasted whatever s is.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            JSONObject info;
            switch (msg.what) {
                /***
                 * 初始化发送国家
                 */
                case -200:
                // 获取验证码失败
                case -201:
                // 提交验证码失败
                case -202:
                    // All three failures share one generic message and change no state.
                    RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    break;
                case 200:
                    // 初始化国家信息
                    try {
                        info = new JSONObject(msg.getData().getString("result"));
                        // For any other s the list stays empty and nothing is bound.
                        if (info.optInt("s") == 1) {
                            mobile_codes = info.getJSONArray("d");
                            bindMobileCodeView();
                        }
                        if (info.has("sysDesc")) {
                            RareFunction.ToastMsg(self, info.optString("sysDesc"));
                        }
                        if (info.has("authDesc")) {
                            RareFunction.ToastMsg(self, info.optString("authDesc"));
                        }
                    } catch (JSONException e) {
                        // A reply that cannot be parsed falls back to the same message as a failed
                        // request.
                        e.printStackTrace();
                        RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    }
                    break;
                case 201:
                    // 获取验证码
                    try {
                        info = new JSONObject(msg.getData().getString("result"));
                        if (info.optInt("s") == 1) {
                            // 验证码发送成功，进入验证码发送阶段
                            // 进入重新发送拉取
                            div_enter_phone.setVisibility(View.GONE);
                            div_check_code.setVisibility(View.VISIBLE);
                            // The number shown, and later posted, is the server's form of it, not
                            // the text typed into edt_phone.
                            tv_auth_phone_number.setText(info.optString("number"));
                            // Each successful request restarts the count from 30.
                            resend_sc = 30;

                            // Stored for sendMobileCode and for whichever screen follows.
                            auth_code_id = info.optString("auth_code_id");
                            auth_uno = info.optString("auth_uno");
                            country_prefix = info.optString("country_prefix");
                            country_code = info.optString("country_code");

                            // The "##" in the resource text is replaced by the seconds left, for
                            // example 30.
                            tv_reget_code.setText(self.getString(R.string.justdating_string00001234).replaceAll("##", resend_sc + ""));
                            resendTimer();
                        } else {
                            // A refused request shows the phone pane again, so the number can be
                            // changed.
                            div_enter_phone.setVisibility(View.VISIBLE);
                            div_check_code.setVisibility(View.GONE);
                        }
                        if (info.has("sysDesc")) {
                            RareFunction.ToastMsg(self, info.optString("sysDesc"));
                        }
                        if (info.has("authDesc")) {
                            RareFunction.ToastMsg(self, info.optString("authDesc"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    }
                    break;
                case 202:
                    // 提交验证码
                    try {
                        info = new JSONObject(msg.getData().getString("result"));
                        if (info.optInt("s") == 1) {
                            // 验证码验证成功，根据authtype跳转不同的路径
                            switch (authType) {
                                // reg and reset each pass their token and the stored ids to the
                                // next screen, then close this one; the literals equal the
                                // AUTHTYPE_ constants.
                                case "reg":
                                    // 跳转到注册页面,reg_token
                                    Intent intent = new Intent(self, RegisterV2Activity.class);
                                    intent.putExtra("reg_token",info.optString("reg_token"));
                                    // 以下字段用于注册
                                    intent.putExtra("auth_code_id",auth_code_id);
                                    intent.putExtra("phonenumber",tv_auth_phone_number.getText().toString());
                                    intent.putExtra("country_prefix",country_prefix);
                                    intent.putExtra("country_code",country_code);

                                    startActivityForResult(intent, 9527);
                                    finish();
                                    break;
                                case "reset":
                                    // 跳转到修改密码页面,reset_token
                                    Intent intent_reset = new Intent(self, ResetPwdActivity.class);
                                    intent_reset.putExtra("reset_token",info.optString("reset_token"));
                                    intent_reset.putExtra("auth_code_id",auth_code_id);
                                    intent_reset.putExtra("phonenumber",tv_auth_phone_number.getText().toString());
                                    intent_reset.putExtra("country_prefix",country_prefix);
                                    intent_reset.putExtra("country_code",country_code);
                                    intent_reset.putExtra("auth_uno",auth_uno);
                                    // auth_ts from this reply is forwarded only to the reset
                                    // screen.
                                    intent_reset.putExtra("auth_ts",info.optString("auth_ts"));
                                    startActivityForResult(intent_reset, 9527);
                                    finish();
                                    break;
                                case "auth":
                                    // auth only records the result locally: it sets mobile_auth to
                                    // 0, persists it with Save, and closes the screen.
                                    UserConfig.getInstance().mobile_auth = 0;
                                    UserConfig.getInstance().Save(self);
                                    finish();
                                    break;
                                default:
                                    break;
                            }
                        }

                        if (info.has("sysDesc")) {
                            RareFunction.ToastMsg(self, info.optString("sysDesc"));
                        }

                        if (info.has("authDesc")) {
                            RareFunction.ToastMsg(self, info.optString("authDesc"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    }

                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    // 倒计时定时器，如果大于0，显示倒计时，如果等于0显示点击重新接收.
    private void resendTimer() {
        // While counting, the resend label has no listener, and each tick reschedules itself one
        // second later through handler. Starting from 30, this gives 30 ticks ending at 0, and
        // that last call takes the else branch.
        if (resend_sc > 0) {
            tv_reget_code.setOnClickListener(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    resend_sc--;
                    tv_reget_code.setText(self.getString(R.string.justdating_string00001234).replaceAll("##", resend_sc + ""));
                    resendTimer();
                }
            }, 1000);
        } else {
            // At zero the countdown text is replaced and the label becomes clickable; a successful
            // getMobileCode then restarts the count.
            tv_reget_code.setText(self.getString(R.string.justdating_string00001233));
            tv_reget_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getMobileCode();
                }
            });
        }
    }


}
