/*
 * Runs the phone-number sign-up screen. The user fills a shared Bundle of registration fields
 * (photo, gender, birthday, city, nickname, password), checkRegData validates them, and register
 * posts them to the server. Every network reply comes back through one Handler, which tells the
 * flows apart by message code: 20/-20 for registration, 11/-11 for the follow-up login, 4453/-4453
 * for the region list and 3001/-3001 for the photo upload. A successful registration triggers a
 * mobile login. parseLogin then saves the credentials, fills UserConfig and LoginManager, and
 * hands off to HomeActivity. The photo flow chains camera or gallery, then PhotoEditorActivity,
 * then the upload, through onActivityResult request codes.
 */
package com.torvivex.justdating.activity.register;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.manager.LoginManager;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.AppConfig;
import com.galsarex.config.LogFile;
import com.galsarex.config.UserConfig;
import com.galsarex.db.iPartDB;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.AndroidUniqueCode;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.obj_gson.IPartUserInfo;
import com.galsarex.part.IpartActivity;
import com.galsarex.record.Error_log;
import com.galsarex.record.ZoneDialogV2;
import com.ed.mvc.controller.GPSController;
import com.ed.mvc.controller.ImagePickerController;
import com.ed.mvc.tool.OpenGallery;
import com.ed.mvc.tool.PermissionTool;
import com.ed.mvc.view.SoftKeyboard;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;

import java.io.File;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lib.image.PhotoEditorActivity;

import org.json.JSONObject;

/**
 * The self used throughout as the Context is not declared here, so it comes from IpartActivity.
 */
public class RegisterV2Activity extends IpartActivity {
    /**
     * Shows the picked or edited photo, or falls back to the camera icon when a pick fails.
     * Tapping it starts the camera/gallery chooser.
     */
    @BindView(R.id.image_photo)
    ImageView image_photo;

    @BindView(R.id.div_root)
    View div_root;

    //view into register step1
    @BindView(R.id.div_register)
    View div_register;

    /**
     * Its trimmed text is copied into reg_Bundle as "nickname" only when checkRegData runs, not
     * while the user types.
     */
    @BindView(R.id.edt_nickname)
    EditText edt_nickname;

    /**
     * Display-only field. Tapping it opens the date picker, which writes the same year/month/day
     * string here and into reg_Bundle.
     */
    @BindView(R.id.edt_birthday)
    EditText edt_birthday;

    /**
     * Tapping it opens the gender chooser, which writes "M" or "F" into reg_Bundle and a localized
     * label here.
     */
    @BindView(R.id.edt_gender)
    EditText edt_gender;

    /**
     * Hidden while a registration request is in flight and shown again on -20 or on a reply whose
     * s is not 1, so the form cannot be submitted twice.
     */
    @BindView(R.id.btn_reg)
    Button btn_reg;

    /**
     * Accepted only with 4 to 16 characters inclusive, checked in checkRegData.
     */
    @BindView(R.id.edt_pw)
    EditText edt_pw;

    @BindView(R.id.edt_re_pw)
    EditText edt_re_pw;

    /**
     * Toggles edt_pw between masked and plain text.
     */
    @BindView(R.id.tv_view_pwd)
    TextView tv_view_pwd;

    /**
     * Shows "country・city" after a region is picked; the city value itself goes to reg_Bundle
     * under "city".
     */
    @BindView(R.id.edt_location)
    EditText edt_location;

    /**
     * Takes btn_reg's place on screen while registration is pending.
     */
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * Tapping it opens the terms URL from WebServiceHostCenter in an external viewer.
     */
    @BindView(R.id.notice)
    TextView notice;

    /**
     * Handed to OpenGallery for the 9002 gallery pick, and given the result data for request 3111.
     */
    private ImagePicker imagePicker;

    /**
     * Given the result data returned for request 4222.
     */
    private CameraImagePicker camera_imagePicker;

    SoftKeyboard softKeyboard;

    /**
     * Shown in uploadPhoto and dismissed on 3001 or -3001, so it covers exactly one upload.
     */
    private ProgressDialog progressDialog;

    /**
     * Opens the camera with request 9001 and gets first claim on every activity result; when it
     * handles one, onActivityResult returns early.
     */
    private ImagePickerController imagePickerController;

    private OpenGallery openGallery;

    /**
     * A request code for startActivityForResult. The Handler's 11 is a separate message code for
     * login success, so the two do not collide.
     */
    final int REQUEST_ZONE = 11;

    /**
     * Request code whose result only replays the register panel's slide-in through
     * back_from_step2.
     */
    final int RESULTREG_CODE_STEP2 = 9528;

    int ac_check_status = 0;
    /**
     * contain string data
     */
    Bundle reg_Bundle = new Bundle();

    final String[] base = new String[]{"@gmail.com", "@hotmail.com", "@yahoo.com"};

    /**
     * uploading flag, change back to false when 3001 or -3001
     */
    boolean inProcessing = false;

    /**
     * Server-side image path taken from the 3001 upload reply.
     */
    private String user_photo = "";

    /**
     * Taken from a successful registration reply. startMain forwards it only together with a
     * positive vipDays.
     */
    private String vipDesc = "";

    /**
     * optInt leaves this at 0 when the reply lacks it, and 0 keeps the VIP extras out of the
     * HomeActivity intent.
     */
    private int vipDays = 0;

    /**
     * Filled from the launching Intent's extras. country_code and country_prefix are passed on to
     * the mobile login after registration.
     */
    private String reg_token = "", phonenumber = "", auth_code_id = "", country_code = "", country_prefix = "";

    /**
     * Uri of the picked image. It is replaced by the editor's output Uri when PhotoEditorActivity
     * returns one.
     */
    private Uri chioceImage;

    /**
     * True only when the editor returned its own Uri. After a successful upload, the local file
     * behind chioceImage is then deleted.
     */
    private boolean editedImage = false;

    private GPSController gpsController;

    /**
     * LocationListener for GPS controller
     */
    GPSController.LocationListener locationListener = new GPSController.LocationListener() {
        @Override
        public void onLocationComplete() {
            AppConfig.lat = Double.valueOf(GPSController.getLat(self));
            AppConfig.lng = Double.valueOf(GPSController.getLng(self));
        }

        @Override
        public void allowPermission() {

        }
    };


    Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }
    };


    /**
     * The view binding must happen before any listener setup. The Intent extras are copied into
     * reg_Bundle here because register reads them only from the Bundle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_activity_registerv2);
        ButterKnife.bind(this);

        gpsController = new GPSController(self, locationListener);
        gpsController.connect();

        reg_token = getIntent().getStringExtra("reg_token");
        phonenumber = getIntent().getStringExtra("phonenumber");
        auth_code_id = getIntent().getStringExtra("auth_code_id");
        country_code = getIntent().getStringExtra("country_code");
        country_prefix = getIntent().getStringExtra("country_prefix");
        reg_Bundle.putString("account", phonenumber);
        reg_Bundle.putString("reg_token", reg_token);
        reg_Bundle.putString("auth_code_id", auth_code_id);

        // regIMEI in register is read from this global, so it must be set before any registration
        // attempt.
        AppConfig.PSTOKEN = AndroidUniqueCode.getDeviceUuid(self);

        imagePicker = new ImagePicker(self);
        openGallery = new OpenGallery(this);
        camera_imagePicker = new CameraImagePicker(self);

        imagePickerController = new ImagePickerController(this);

        progressDialog = new ProgressDialog(self);
        progressDialog.setMessage(self.getString(R.string.justdating_string00000297));

        // Slides the register panel in on entry; back_from_step2 plays the opposite-direction
        // entry later.
        Animation animation = AnimationUtils.loadAnimation(self, R.anim.reg_right_in);
        animation.setAnimationListener(animationListener);
        div_register.startAnimation(animation);
        setListener();
        setTip();

        // The action is suffixed with AppConfig.SIDE, so it matches the one startMain broadcasts.
        // When that broadcast arrives, this screen finishes.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.package.ACTION_LOGOUT" + AppConfig.SIDE);
        registerReceiver(LogoutBroadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // The logout receiver registered in onCreate is released here so it does not outlive the
        // activity.
        if (LogoutBroadcastReceiver != null)
            unregisterReceiver(LogoutBroadcastReceiver);
        if (softKeyboard != null)
            softKeyboard.unRegisterSoftKeyboardCallback();
        super.onDestroy();
        if(gpsController != null){
            gpsController.onDestory();
        }
    }

    /**
     * Gathers every problem before reporting, joining messages with " \n", so the user sees all
     * missing fields in one toast. For example, with no photo and the password "abc", two lines
     * appear and register is not called. Nickname and password are written to reg_Bundle only when
     * they pass.
     */
    private void checkRegData() {
        StringBuffer errorMessage = new StringBuffer();
        if (!reg_Bundle.containsKey("user_photo")) {
            if (errorMessage.length() > 0) {
                errorMessage.append(" \n");
            }
            errorMessage.append(getString(R.string.justdating_string00000086));
        }

        if (!reg_Bundle.containsKey("gender")) {
            if (errorMessage.length() > 0) {
                errorMessage.append(" \n");
            }
            errorMessage.append(getString(R.string.justdating_string00000032));
        }
        if (!reg_Bundle.containsKey("birthday")) {
            if (errorMessage.length() > 0) {
                errorMessage.append(" \n");
            }
            errorMessage.append(getString(R.string.justdating_string00000085));
        }
        if (!reg_Bundle.containsKey("city")) {
            if (errorMessage.length() > 0) {
                errorMessage.append(" \n");
            }
            errorMessage.append(getString(R.string.justdating_string00000257));
        }
        // The trim check rejects a nickname made only of spaces: "   " has length 3 but trims to
        // 0.
        if (edt_nickname.getText().length() > 0 && edt_nickname.getText().toString().trim().length() > 0) {
            reg_Bundle.putString("nickname", edt_nickname.getText().toString().trim());
        } else {
            if (errorMessage.length() > 0) {
                errorMessage.append(" \n");
            }
            errorMessage.append(getString(R.string.justdating_string00000031));
        }
        // Bounds are inclusive: "abc" (3) fails, "abcd" (4) passes, and 17 characters fail.
        if (edt_pw.getText().toString().length() < 4
                || edt_pw.getText().toString().length() > 16) {
            if (errorMessage.length() > 0) {
                errorMessage.append(" \n");
            }
            errorMessage.append(getString(R.string.justdating_string00000083));
        } else {
            reg_Bundle.putString("pwd", edt_pw.getText().toString());
            reg_Bundle.putString("pwdc", edt_pw.getText().toString());
        }
        // register runs only when no message was added, which means every required key is now in
        // reg_Bundle.
        if (errorMessage.length() > 0) {
            RareFunction.ToastMsg(self, errorMessage.toString());
        } else {
            register();
        }
    }

    /**
     * Swaps the button for the spinner, then posts every reg_Bundle field along with a signed
     * timestamp. The reply arrives on handler as 20 on success or -20 on a communication failure.
     */
    void register() {
        progress.setVisibility(View.VISIBLE);
        btn_reg.setVisibility(View.GONE);

        // Unix time in whole seconds, for example 123456789 ms becomes 123456 s. The same value is
        // sent as "ts" and hashed into "token".
        long ts = System.currentTimeMillis() / 1000L;

        // The token is the MD5 of the seconds value joined to a fixed suffix, so it changes with
        // ts.
        String token = RareFunction.getMD5(ts + "TOKEN_SALT_PLACEHOLDER");
        // Gender is also attached through set_appendData; the 20 case reads msg data "gender" to
        // choose the analytics event.
        new HttpLoader(WebServiceHostCenter.getServiceHost() + "/user/app_user_reg_mobile.php?", handler, 20, -20)
                .set_paraData("uId", reg_Bundle.getString("account"))
                .set_paraData("reg_token", reg_Bundle.getString("reg_token"))
                .set_paraData("auth_code_id", reg_Bundle.getString("auth_code_id"))
                .set_paraData("birth", reg_Bundle.getString("birthday"))
                .set_paraData("gender", reg_Bundle.getString("gender"))
                .set_paraData("nick", reg_Bundle.getString("nickname"))
                .set_paraData("pwd", reg_Bundle.getString("pwd"))
                .set_paraData("pwdc", reg_Bundle.getString("pwdc"))
                .set_paraData("regIMEI", AppConfig.PSTOKEN)
                .set_paraData("user_photo", reg_Bundle.getString("user_photo"))
                .set_paraData("AGW", "G")
                .set_paraData("ts", ts)
                .set_paraData("token", token)
                .set_paraData("lang", RareFunction.getLoginLang(self))
                .set_paraData("city", reg_Bundle.getString("city"))
                .set_appendData("gender", reg_Bundle.getString("gender"))
                .setPost()
                .start();
    }

    /**
     * return RegisterV2Activity from step2
     */
    private void back_from_step2() {
        div_register.setVisibility(View.VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(self, R.anim.msp_left_in);
        div_register.startAnimation(animation);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    private void setListener() {

        // Gender, birthday and location are filled only through dialogs, never by typing.
        edt_gender.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                genderAlert();

            }
        });

        edt_birthday.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                birthdayAlert();
            }
        });

        edt_location.setOnClickListener(cityDialog);

        btn_reg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 整理result
                checkRegData();
            }
        });

        final InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Builds the notice from two string resources, the first in white and the second in a
        // light orange, with Html.fromHtml.
        notice.setText(Html.fromHtml(
                "<font  color='#FFFFFF'>" + getString(R.string.justdating_string00000352) + "</font>" +
                        "<font  color='#ffd3af'>" + getString(R.string.justdating_string00000353) + "</font>"
        ));

        notice.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(com.torvivex.justdating.webservice.WebServiceHostCenter.getTermsUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });


        // Checks which singleton transformation is set. If edt_pw is currently plain
        // (HideReturns), it is masked again; in any other state it is shown as plain text.
        tv_view_pwd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (edt_pw.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    edt_pw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    edt_pw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }

                // Moves the cursor back to the end of the text after the transformation change.
                if (edt_pw.getText().length() > 0) edt_pw.setSelection(edt_pw.getText().length());

            }
        });

        // Exits silently while an upload is running or when photo permission is missing. Otherwise
        // it offers a two-item chooser.
        image_photo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (inProcessing)
                    return;

                if (!PermissionTool.isPhotoGrantedPermission(self)) {
                    return;
                }

                AlertDialog.Builder inputServer = new AlertDialog.Builder(self, R.style.EDV7Dialog);
                inputServer.setTitle(R.string.justdating_string00000027);
                inputServer.setItems(R.array.upload_picture_choice, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Item 0 opens the camera (result code 9001) only if camera
                                // permission is granted; item 1 opens the gallery (result code
                                // 9002). The dialog is dismissed in either case.
                                if (which == 0) {
                                    if (PermissionTool.isCameraGrantedPermission(self)) {
                                        imagePickerController.openCamera(9001, false);
                                    }
                                } else if (which == 1) {
                                    openGallery.openGalleryIntent(9002, imagePicker, true);
                                }
                                dialog.dismiss();
                            }
                        }

                );
                inputServer.show();
            }
        });
    }

    /**
     * The index of the chosen item maps to the stored code: 0 gives "M" and 1 gives "F". The
     * field's label uses the same string resources as the dialog items.
     */
    private void genderAlert() {

        final CharSequence[] items = {self.getResources().getString(R.string.justdating_string00000010),
                self.getResources().getString(R.string.justdating_string00000024)};

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(self, R.style.EDV7Dialog);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        reg_Bundle.putString("gender", "M");
                        edt_gender.setText(R.string.justdating_string00000010);
                        break;
                    case 1:
                        reg_Bundle.putString("gender", "F");
                        edt_gender.setText(R.string.justdating_string00000024);
                        break;
                }
                dialog.dismiss();
            }
        };
        alertDialog.setItems(items, listener).show();
    }

    /**
     * Both the initial date and the latest selectable date are today minus 18 years, so no later
     * birthday can be picked.
     */
    private void birthdayAlert() {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 18);

        DatePickerDialog datePickerDialog = new DatePickerDialog(self, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, so index 0 with day 5 becomes "<year>/1/5",
                // with no zero padding.
                String data = year + "/" + (month + 1) + "/" + dayOfMonth;
                reg_Bundle.putString("birthday", data);
                edt_birthday.setText(data);

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * 壓注冊用的流程內容
     *
     * @param flow
     */
    private void JDSuppppperEvent(String flow) {
        new HttpLoader(WebServiceHostCenter.getServiceHost() + "/user/app_reg_analysis.php?", handler, 99, -99)
                .set_paraData("section", flow)
                .set_paraData("imei", AndroidUniqueCode.getDeviceUuid(self))
                .setPost()
                .start();
    }

    /**
     * Parses the login reply into IPartUserInfo and branches on its s code. Any exception,
     * including a null result parsing to a null user, is caught and logged without a message to
     * the user.
     */
    private void parseLogin(Message msg) {
        LogFile.d("dev", "parseLogin = msg" + msg.what);
        IPartUserInfo user = null;
        try {
            Gson gson = new Gson();

            user = (IPartUserInfo) gson.fromJson(msg.getData().getString("result"),
                    new TypeToken<IPartUserInfo>() {
                    }.getType());

            SharedPreferences iPart = getSharedPreferences("ipart", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = iPart.edit();

            // -3 and every code not listed get an error dialog. Only 1 saves credentials and
            // continues to the home screen.
            switch (user.s) {
                case -3:
                    RareFunction.showMessageDialog(self, getString(R.string.justdating_string00000285), getString(R.string.justdating_string00000287));
                    break;
                case 1:

                    String ac = msg.getData().getString("ac");


                    String pw = msg.getData().getString("pw");

                    iPart.edit().putString("user", ac).commit();
                    iPart.edit().putString("password", pw).commit();

                    // Country values are saved only when both "local" and "prefix" came with the
                    // message.
                    if (msg.getData().containsKey("local") && msg.getData().containsKey("prefix")) {
                        String country_code = msg.getData().getString("local");
                        String country_prefix = msg.getData().getString("prefix");
                        iPart.edit().putString("local", country_code).commit();
                        iPart.edit().putString("prefix", country_prefix).commit();
                    }

                    UserConfig.getInstance().account = ac;
                    UserConfig.getInstance().pwd = pw;

                    UserConfig.getInstance().ParseUserinfo(user);
                    // Sets only the lowest bit and keeps the others, for example 4 becomes 5.
                    UserConfig.getInstance().auth_state |= 1;
                    // ipartdb clean
                    iPartDB idb = new iPartDB(self);
                    idb.DropInterestData();
                    idb.close();
                    // A failure while saving is logged but does not stop the login from
                    // continuing.
                    try {
                        UserConfig.getInstance().Save(self);
                        UserConfig.getInstance().SaveCookie();
                    } catch (Exception e1) {
                        Error_log.ipart_ErrProcess(e1, msg.getData().getString("result"));
                    }

                    editor.putString("user", ac);
                    editor.putString("password", pw);
                    editor.commit();
                    // Fills the LoginManager session (timestamp, member id, API and login tokens,
                    // account and password) before HomeActivity starts.
                    LoginManager.getInstance().setLastLoginTimeStamp(System.currentTimeMillis());
                    LoginManager.getInstance().setMemberId(user.no);
                    LoginManager.getInstance().setApiToken(user.API_TOKEN_KEY);
                    LoginManager.getInstance().setLoginToken(user.LOGIN_TOKEN);
                    if (msg.getData().containsKey("prefix")) {
                        LoginManager.getInstance().setCountryCode(msg.getData().getString("prefix"));
                    }
                    LoginManager.getInstance().setLoginAccount(ac);
                    LoginManager.getInstance().setLoginPassword(pw);
                    startMain();
                    break;
                default:

                    // Codes at or below -10000 show the server's sysDesc. For example, -10001
                    // shows the server text, while -5 shows the generic message and is also sent
                    // to the error log.
                    if (user.s <= -10000) {
                        RareFunction.showMessageDialog(self, getString(R.string.justdating_string00000285), user.sysDesc);
                    } else {
                        RareFunction.showMessageDialog(self, getString(R.string.justdating_string00000285), getString(R.string.justdating_string00000288));
                        Error_log.ipart_ErrMsg(this, user.sysType, user.sysDesc);
                    }
                    break;

            }

        } catch (ParseException e) {
            Error_log.ipart_ErrProcess(e, msg);

        } catch (Exception e) {
            Error_log.ipart_ErrProcess(e, msg);
        }
    }

    /**
     * Opens HomeActivity with CLEAR_TOP and finishes this screen. VIP extras are added only when
     * vipDesc is non-empty and vipDays > 0.
     */
    private void startMain() {
        Intent it = new Intent(self, HomeActivity.class);
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (vipDesc.length() > 0 && vipDays > 0) {
            it.putExtra("vipDesc", vipDesc);
            it.putExtra("vipDays", vipDays);
        }
        startActivity(it);

        finish();
        // Broadcasts the same action this screen listens for, so other screens registered for it
        // finish too.
        Intent intent = new Intent();
        intent.setAction("com.package.ACTION_LOGOUT" + AppConfig.SIDE);
        sendBroadcast(intent);
    }

    /**
     * Single callback for every HttpLoader started here; the message code identifies which request
     * replied.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            RareFunction.debug("AiOut", "register handler(" + msg.what + ")", 2);
            switch (msg.what) {
                // A failed region load is only logged, and the user sees nothing.
                case -4453:

                    Error_log.ipart_ErrProcess(9994, null, msg, "REG API -4453 地區資料 DIE");
                    break;

                case -20:
                    //通訊失敗...
                    RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    progress.setVisibility(View.GONE);
                    btn_reg.setVisibility(View.VISIBLE);
                    break;
                // Reads s from the reply. On 1 it records flow "C", keeps the VIP info and starts
                // a mobile login whose reply comes back as 11 or -11. Otherwise it shows sysDesc,
                // or "reg Fail s=<code>", and brings the button back.
                case 20:
                    try {

                        JSONObject jo = new JSONObject(msg.getData().getString("result"));
                        if (jo.getInt("s") == 1) {
                            JDSuppppperEvent("C");
                            vipDesc = jo.optString("vipDesc");
                            vipDays = jo.optInt("vipDays");
                            UserConfig.getInstance().CallMobileLogin(self, handler, reg_Bundle.getString("account"), country_code,
                                    country_prefix, reg_Bundle.getString("pwd"), 11, -11);
                            UserConfig.getInstance();
                            // Picks the Adjust event by gender: "M" gets one token, and any other
                            // value, including a missing one, gets the other.
                            if ("M".equals(msg.getData().getString("gender"))) {
                                Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN_M"));
                            } else {
                                Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN_F"));
                            }


                        } else {
                            if (jo.has("sysDesc")) {
                                RareFunction.ToastMsg(self, jo.getString("sysDesc"));
                            } else {

                                RareFunction.ToastMsg(self, "reg Fail s=" + jo.getInt("s"));
                            }
                            progress.setVisibility(View.GONE);
                            btn_reg.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        Error_log.ipart_ErrProcess(e);
                    }
                    break;

                case 11:
                    parseLogin(msg);
                    break;
                case -11:
                    RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    break;
                // The JSON is parsed only to check it. Invalid text is logged and the dialog does
                // not open. Valid text is passed raw to ZoneDialogV2, whose answer returns under
                // REQUEST_ZONE.
                case 4453:
                    // 載入 地區
                    try {
                        JSONObject jo = new JSONObject(msg.getData().getString("result"));
                        Intent i = new Intent(self, ZoneDialogV2.class);
                        i.putExtra("json", msg.getData().getString("result"));
                        startActivityForResult(i, REQUEST_ZONE);
                    } catch (Exception e) {
                        Error_log.ipart_ErrProcess(9994, e, msg, msg.getData().getString("result"));
                    }
                    break;
                // Stores the server image path under "user_photo", the key checkRegData requires.
                // inProcessing is reset on both the success and the exception path so the photo
                // can be tapped again.
                case 3001:

                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        JSONObject jo = new JSONObject(msg.getData().getString("result"));
                        user_photo = jo.getJSONObject("data").getString("image_path");
                        reg_Bundle.putString("user_photo", user_photo);

                        String absolutePath = RareFunction.getRealPathFromURI(self, chioceImage);
                        // Deletes the local edited file only when the editor produced it. The
                        // media-scan broadcast lets the gallery notice the file is gone.
                        if (editedImage && absolutePath != null && absolutePath.length() > 0) {
                            File f = new File(absolutePath);
                            if (f.exists()) {
                                f.delete();
                                self.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f)));

                            }
                        }
                        inProcessing = false;

                    } catch (Exception e) {
                        Error_log.ipart_ErrProcess(e);
                        inProcessing = false;

                    }
                    break;
                case -3001:
                    RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    inProcessing = false;
                    break;
            }
        }


    };

    /**
     * 地區選單
     */
    View.OnClickListener cityDialog = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt/location/index.php?", handler, 4453, -4453)
                    .set_paraData("type", "big3")
                    .set_paraData("lang", RareFunction.getLoginLang(self))
                    .setGet()
                    .SetCache(4453, 86400000L, true)
                    .start();

        }
    };

    void setTip() {
    }

    private boolean isEmailValid(String email) {
        boolean flag = false;
        String check = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        Pattern regex = Pattern.compile(check, Pattern.CASE_INSENSITIVE);
        Matcher matcher = regex.matcher(email);
        flag = matcher.matches();
        return flag;
    }

    /**
     * Calls setTip when the inserted text is exactly "@". Returning null keeps the typed text
     * unchanged.
     */
    InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            if ("@".equals(source.toString())) {
                setTip();
            }
            return null;
        }
    };

    /**
     * Remembers the source Uri before editing, so a cancelled edit can still upload the original.
     * The editor's result returns under 1978.
     */
    void callEdit(Uri chioceImage) {
        this.chioceImage = (chioceImage);
        Intent i = new Intent(self, PhotoEditorActivity.class);
        i.setData(chioceImage);
        self.startActivityForResult(i, 1978);
    }


    /**
     * Forwards permission results to the GPS controller so it can react to a location permission
     * answer.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        gpsController.handleRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /*
     **activity return request
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RareFunction.SetLang(self, AppConfig.Lang);
        gpsController.handleActivityResult(requestCode, resultCode, data);
        if (imagePickerController.shouldHandle(requestCode, resultCode, data)) {
            return;
        }
        // With data, the camera picker gets the result; without data, the photo resets to the
        // camera icon and a toast is shown.
        if (requestCode == 4222) {
            RareFunction.debug("register_camera intent = " + data);
            if (data != null) {
                camera_imagePicker.submit(data);
            } else {
                Glide.with(self)
                        .load(R.drawable.icon_camera)
                        .centerCrop()
                        .into(image_photo);

                RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000326));
            }

        } else if (requestCode == 3111) {
            if (resultCode == RESULT_OK) {
                imagePicker.submit(data);
            } else {
                openGallery.chooseCencel();
            }

        } else if (requestCode == REQUEST_ZONE) {
            // Returns without change when the zone dialog gives no data.
            if (data == null) {
                return;
            }
            String country_c = data.getStringExtra("country_c");
            String city_c = data.getStringExtra("city_c");
            edt_location.setText(country_c + "・" + city_c);
            reg_Bundle.putString("city", data.getStringExtra("city"));

        } else if (requestCode == RESULTREG_CODE_STEP2) {
            back_from_step2();
        } else if (requestCode == 1978) {
            editedImage = data != null && data.getData() != null;
            if (data != null && data.getData() != null) {
                chioceImage = data.getData();
            }

            if (chioceImage != null) {
                String absolutePath = RareFunction.getRealPathFromURI(self, chioceImage);
                if (absolutePath != null && absolutePath.length() > 0) {
                    Glide.with(self)
                            .load(chioceImage)
                            .centerCrop()
                            .into(image_photo);

                    uploadPhoto(absolutePath);
                } else {
                    Glide.with(self)
                            .load(R.drawable.icon_camera)
                            .centerCrop()
                            .into(image_photo);
                    RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000326));
                }
            } else {
                Glide.with(self)
                        .load(R.drawable.icon_camera)
                        .centerCrop()
                        .into(image_photo);

                RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000326));
            }
        } else if (requestCode == 9001) {
            // The camera result's Uri goes straight to the editor.
            chioceImage = data.getData();
            RareFunction.debug("register_camera chioceImage = " + chioceImage);
            callEdit(chioceImage);
        } else if (requestCode == 9002) {
            if (data != null) {
                if (data.getData() != null) {
                    callEdit(data.getData());
                } else {
                    Glide.with(self)
                            .load(R.drawable.icon_camera)
                            .centerCrop()
                            .into(image_photo);

                    RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000326));
                }
            } else {
                Glide.with(self)
                        .load(R.drawable.icon_camera)
                        .centerCrop()
                        .into(image_photo);

                RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000326));
            }
        }
    }

    /**
     * PUTs the file with codes 3001/-3001. The progress dialog and inProcessing are set only when
     * the file exists; otherwise only a toast appears.
     */
    void uploadPhoto(String path) {
        HttpLoader p = new HttpLoader("https://upload.example/binary-upload", handler, 3001, -3001);
        RareFunction.debug("p.path:" + path, 3);
        File file = new File(path);
        if (file.exists()) {
            inProcessing = true;
            p.set_paraData(file);
            progressDialog.show();
            p.setPut().start();
        } else {
            RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000326));
        }

    }

    /**
     * Finishes this screen whenever the logout action is broadcast, including the one startMain
     * sends.
     */
    BroadcastReceiver LogoutBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * Runs only for configuration changes the activity is declared to handle; here it just logs.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        RareFunction.debug("land onConfigurationChanged");
    }
}
