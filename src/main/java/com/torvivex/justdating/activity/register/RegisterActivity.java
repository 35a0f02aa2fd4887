/*
 * Runs a sign-up form for two kinds of users: those who arrive with a phone auth-code response in
 * the intent, and those who arrive from a third-party login whose data is kept in
 * RegisterPreferences. The activity listens to every widget and to every web task it starts, so
 * control moves through callbacks. submitRegister checks the form and uploads the cropped photo
 * first when no server path exists yet; the upload callback then starts RegisterTask or
 * ThirdPartyRegisterTask. Success leads to a login through LoginHelper, and each failure or
 * network error dismisses the loading dialog and reports the error.
 */
package com.torvivex.justdating.activity.register;

import app.util.DensityUtils;
import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.helper.LoginHelper;
import com.torvivex.justdating.helper.MediaPicker;
import com.torvivex.justdating.manager.RegisterPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.task.analysis.AppEventTask;
import com.torvivex.justdating.webservice.task.auth.entity.MobileSendAuthCodeResponseEntity;
import com.torvivex.justdating.webservice.task.country.CountryCityCodeListTask;
import com.torvivex.justdating.webservice.task.login.LoginTaskListener;
import com.torvivex.justdating.webservice.task.login.entity.LoginResponseEntity;
import com.torvivex.justdating.webservice.task.photo.UploadPhotoTask;
import com.torvivex.justdating.webservice.task.photo.entity.PhotoResponseEntity;
import com.torvivex.justdating.webservice.task.register.RegisterTask;
import com.torvivex.justdating.webservice.task.register.ThirdPartyRegisterTask;
import com.google.gson.Gson;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.binding2.ActivityRegisterBinding;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, MediaPicker.PickerCallback, DatePickerDialog.OnDateSetListener, TextWatcher, CountryCityCodeListTask.CountryCodeListTaskListener, UploadPhotoTask.UploadPhotoResponseListener, RegisterTask.RegisterTaskListener, ThirdPartyRegisterTask.ThirdPartyRegisterTaskListener, LoginTaskListener {
    /**
     * Binding for the whole register layout, not only the photo view; it is set in onCreate before
     * initViews touches any view.
     */
    private ActivityRegisterBinding photoBinding;
    /**
     * Created in readIntentData. Camera, gallery and permission results are forwarded to it, and
     * it reports back through the PickerCallback methods, of which only onCropped acts.
     */
    private MediaPicker imagePickerHelper;

    /**
     * Form state shared by the dialogs, pickers and submit code. phoneNumber holds the text of
     * nicknameEditText and nickname holds the text of likeMessageEditText. The birth parts are
     * zero-padded strings set by onDateSet, and countryCode is the key picked in the country
     * dialog.
     */
    private String photoPath, gender, countryCode, phoneNumber, password, nickname, birthYear, birthMonth, birthDay, country;
    /**
     * Filled lazily by the country-code task. Each entry is a HashMap whose first key is the code
     * and whose first value is the name shown to the user.
     */
    private List countryCodeList;
    /**
     * Set only by onCropped; submitRegister refuses to continue while it is null.
     */
    private Uri photoUri;
    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * warning toast.
     */
    private long lastBackPressTime;
    /**
     * Parsed from the intent only on the phone path. It stays null for third-party users, and both
     * RegisterTask and launchPhoneVerification read it.
     */
    private MobileSendAuthCodeResponseEntity mobileAuthCodeResponse;
    /**
     * Set once in readIntentData. It hides the password field, skips the password check and picks
     * which register task runs.
     */
    private boolean isThirdPartyLogin;

    /**
     * Builds a File from the path of the cropped URI and uploads it. The result comes back through
     * onUploadPhotoResponseSuccess, which continues the registration.
     */
    private void uploadPhoto() {
        File file;
        file = new File(photoUri.getPath());
        executeTask(new UploadPhotoTask(this, file));
    }

    /**
     * Each of the five network-error callbacks below closes the loading dialog opened by
     * submitRegister or onCountryFieldClick before handing the error to the base class.
     */
    @Override
    public void onCountryCodeListTaskNetworkError(ErrorType errorType) {
        dismissLoadingDialog();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onLoginTaskNetworkError(ErrorType errorType) {
        dismissLoadingDialog();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onRegisterTaskNetworkError(ErrorType errorType) {
        dismissLoadingDialog();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onThirdPartyRegisterTaskNetworkError(ErrorType errorType) {
        dismissLoadingDialog();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onUploadPhotoResponseNetworkError(ErrorType errorType) {
        dismissLoadingDialog();
        handleNetworkError(errorType, true);
    }

    /**
     * Plays the reverse of the transition set in onCreate, so the screen slides out to the right
     * while the previous one scales back in.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_scale_in, R.anim.activity_translate_right_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the camera and gallery results would never reach the picker,
        // and onCropped would never fire.
        imagePickerHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // One listener serves every clickable view; each click dispatches on the view id.
        switch (view.getId()) {
            case R.id.activityRegister_birthdayRelativeLayout:
                showBirthdayPicker();
                return;
            case R.id.activityRegister_cityRelativeLayout:
                onCountryFieldClick();
                return;
            case R.id.activityRegister_genderRelativeLayout:
                showGenderDialog();
                return;
            case R.id.activityRegister_photoFrescoImageView:
                showPhotoDialog();
                return;
            case R.id.activityRegister_registerTextView:
                submitRegister();
                return;
            case R.id.activityRegister_visiblePasswordImageView:
                togglePasswordVisibility(view);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCountryCodeListTaskFailed(int errorCode, String errorMessage) {
        dismissLoadingDialog();
        showErrorMessage(errorCode, errorMessage);
    }

    @Override
    public void onCountryCodeListTaskSuccess(List result) {
        // Cached so later clicks on the country field open the dialog without another request.
        countryCodeList = result;
        dismissLoadingDialog();
        showCountryDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_translate_right_in, R.anim.activity_scale_out);
        photoBinding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(photoBinding.getRoot());
        readIntentData();
        initViews();
    }

    private void readIntentData() {
        String response;
        response = getIntent().getStringExtra("STRING_JSON_MOBILE_SEND_AUTH_CODE_RESPONSE_ENTITY");
        // No auth-code response in the intent means the user came from a third-party login
        if (isThirdPartyLogin = StringUtils.isEmpty(response)) {
            country = RegisterPreferences.getInstance().getCountry();
            phoneNumber = RegisterPreferences.getInstance().getNickname();
        } else {
            mobileAuthCodeResponse = new Gson().fromJson(response, MobileSendAuthCodeResponseEntity.class);
            country = mobileAuthCodeResponse.getCountry();
        }
        imagePickerHelper = new MediaPicker(this, this, true);
    }

    @Override
    public void onCropped(Uri uri) {
        photoUri = uri;
        // Clearing the server path forces submitRegister to upload the newly cropped image instead
        // of reusing an earlier upload.
        photoPath = null;
        photoBinding.photoFrescoImageView.setSourceUri(uri).loadWithController();
    }

    @Override
    public void onCameraPhoto(Uri uri) {
    }

    @Override
    public void onImageSelected(Uri uri) {
    }

    @Override
    public void onInvalidVideo() {
    }

    @Override
    public void onLoginTaskFailed(int errorCode, String errorMessage, String otherLoginData) {
        dismissLoadingDialog();
        showErrorMessage(errorCode, errorMessage);
    }

    @Override
    public void onLoginTaskSuccess(LoginResponseEntity result) {
        dismissLoadingDialog();
        RegisterPreferences.getInstance().clear();
        AppBroadcasts.sendLoginSuccess(this);
        finish();
    }

    @Override
    public void onRegisterTaskFailed(int errorCode, String errorMessage, String failureCode) {
        dismissLoadingDialog();
        showErrorMessage(errorCode, errorMessage);
    }

    private void openMainPage(String userToken) {
        LoginHelper.loginWithThirdParty(this, userToken);
    }

    @Override
    public void onRegisterTaskSuccess() {
        executeTask(new AppEventTask("C"));
        // The gender chosen in the form decides which of the two event tokens is tracked.
        Adjust.trackEvent(new AdjustEvent(StringUtils.isMale(gender) ? "YOUR_ADJUST_EVENT_TOKEN_1" : "YOUR_ADJUST_EVENT_TOKEN_2"));
        launchPhoneVerification();
    }

    @Override
    public void onThirdPartyRegisterTaskFailed(int errorCode, String errorMessage, String failureCode) {
        dismissLoadingDialog();
        showErrorMessage(errorCode, errorMessage);
    }

    @Override
    public void onThirdPartyRegisterTaskSuccess() {
        executeTask(new AppEventTask("C"));
        Adjust.trackEvent(new AdjustEvent(StringUtils.isMale(gender) ? "YOUR_ADJUST_EVENT_TOKEN_1" : "YOUR_ADJUST_EVENT_TOKEN_2"));
        // Logs in with the third-party token stored in the preferences instead of a phone and
        // password.
        openMainPage(RegisterPreferences.getInstance().getThirdPartyToken());
    }

    @Override
    public void onUploadPhotoResponseFailed(int errorCode, String errorMessage) {
        dismissLoadingDialog();
        showErrorMessage(errorCode, errorMessage);
    }

    @Override
    public void onUploadPhotoResponseSuccess(PhotoResponseEntity result) {
        // Keeping the server path lets a retry after a register failure skip the upload, unless a
        // new photo is cropped.
        photoPath = result.getImagePath();
        if (isThirdPartyLogin) {
            submitThirdPartyRegister();
        } else {
            submitRegisterTask();
        }
    }

    private void onGenderSelected(DialogInterface dialog, int which) {
        boolean isMale;

        // Dialog positions 0 and 1 map to "M" and "F"; any other position leaves the previous
        // gender unchanged.
        switch (which) {
            case 0:
                gender = "M";
                break;
            case 1:
                gender = "F";
                break;
        }
        isMale = StringUtils.isSameIgnoreCase(gender, "M");
        photoBinding.genderTextView.setText(isMale ? R.string.justdating_string00000010 : R.string.justdating_string00000024);
        // Only one of the two photo prompts is visible at a time, chosen by the selected gender.
        photoBinding.femalePhotoPromptTextView.setVisibility(isMale ? View.GONE : View.VISIBLE);
        photoBinding.malePhotoPromptTextView.setVisibility(isMale ? View.VISIBLE : View.GONE);
    }

    private void onPhotoSourceSelected(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                imagePickerHelper.openCamera();
                return;
            case 1:
                imagePickerHelper.openImagePicker();
                return;
            default:
                return;
        }
    }

    private void onCountrySelected(String[] countryNameArray, DialogInterface dialog, int which) {
        // The dialog lists names in the same order as countryCodeList, so the clicked index finds
        // the matching map; its first key becomes the code sent with the registration.
        countryCode = (String) ((HashMap) countryCodeList.get(which)).keySet().toArray()[0];
        photoBinding.cityTextView.setText(countryNameArray[which]);
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        String dob;
        birthYear = String.valueOf(year);
        if (month + 1 >= 10) {
            birthMonth = String.valueOf(month + 1);
        } else {
            birthMonth = "0" + (month + 1);
        }
        if (dayOfMonth >= 10) {
            birthDay = String.valueOf(dayOfMonth);
        } else {
            birthDay = "0" + dayOfMonth;
        }
        dob = birthYear + "/" + birthMonth + "/" + birthDay;
        photoBinding.birthdayTextView.setText(dob);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false for every key other than back skips the default handling of
        // super.onKeyDown.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        handleBackPress();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // After finishing, the event is still passed to super, so the return value comes from
            // the base class.
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imagePickerHelper.handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows a live count against 80 for the message field; this code shows the count but sets
        // no limit.
        photoBinding.likeMessageCountTextView.setText(String.valueOf(s.length()) + "/80");
    }

    @Override
    public void onVideoSelected(Uri uri) {
    }

    /**
     * Every step reads the binding and the flag set by readIntentData, so onCreate must call
     * readIntentData first.
     */
    private void initViews() {
        setupToolbar();
        initPhotoView();
        bindGenderClick();
        prefillPhoneNumber();
        bindBirthdayClick();
        bindCityClick();
        initPasswordSection();
        bindPhoneTextWatcher();
        setupTermsText();
        bindBackClick();
    }

    private void initPasswordSection() {
        // Third-party users register without a password, so the field is hidden and submitRegister
        // skips its check.
        photoBinding.passwordRelativeLayout.setVisibility(isThirdPartyLogin ? View.GONE : View.VISIBLE);
        photoBinding.visiblePasswordImageView.setOnClickListener(this);
    }

    /**
     * Fills the "#1#" and "#2#" placeholders with the terms and privacy titles, then marks each
     * inserted title as an underlined white link. For example, "Agree #1# and #2#" with "Terms"
     * gives a span from 6 to 11, and "#2#" is searched for only after that first replacement, so
     * its index already accounts for the shifted text.
     */
    private void setupTermsText() {
        String termsTitle = getString(R.string.justdating_string00001299);
        String termsIntroForm = getString(R.string.justdating_string00001544);
        int indexForTermsAnchor = termsTitle.indexOf("#1#");
        termsTitle = termsTitle.replaceFirst("#1#", termsIntroForm);
        int indexForTermsIntroForm = indexForTermsAnchor + termsIntroForm.length();
        String privacyPolicyTitle = getString(R.string.justdating_string00000840);
        int indexForPrivacyPolicyAnchor = termsTitle.indexOf("#2#");
        termsTitle = termsTitle.replaceFirst("#2#", privacyPolicyTitle);
        int indexForPrivacyPolicyTitle = indexForPrivacyPolicyAnchor + privacyPolicyTitle.length();
        SpannableString spannableString = new SpannableString(termsTitle);
        // A missing placeholder gives an index of -1, and then no link is added for that title.
        if (indexForTermsAnchor != -1 && indexForTermsAnchor <= indexForTermsIntroForm) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ActivityNavigator.openWebView(RegisterActivity.this, termsIntroForm, WebServiceHostCenter.getTermsUrl(), true, false, false);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true);
                    ds.setColor(getResources().getColor(R.color.white));
                }
            }, indexForTermsAnchor, indexForTermsIntroForm, 33);
        }
        if (indexForPrivacyPolicyAnchor != -1 && indexForPrivacyPolicyAnchor <= indexForPrivacyPolicyTitle) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ActivityNavigator.openWebView(RegisterActivity.this, privacyPolicyTitle, WebServiceHostCenter.getPrivacyUrl(), true, false, false);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true);
                    ds.setColor(getResources().getColor(R.color.white));
                }
            }, indexForPrivacyPolicyAnchor, indexForPrivacyPolicyTitle, 33);
        }
        TextView agreementTextView = photoBinding.privacyPolicyTextView;
        agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight color of 0 is fully transparent, so tapping a link leaves no colored box
        // behind.
        agreementTextView.setHighlightColor(0);
        agreementTextView.setText(spannableString);
    }

    private void bindBackClick() {
        // Despite the method name, this wires the register button, whose click runs
        // submitRegister.
        photoBinding.registerTextView.setOnClickListener(this);
    }

    private void setupToolbar() {
        Toolbar toolbar = photoBinding.toolbar;
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
    }

    private void initPhotoView() {
        photoBinding.photoFrescoImageView.setOnClickListener(this);
        photoBinding.photoFrescoImageView
                .setRadius(DensityUtils.dpToPx(RegisterActivity.this, 12))
                .setPlaceholder(R.drawable.button_transparent_black_round12);
    }

    private void bindPhoneTextWatcher() {
        photoBinding.likeMessageEditText.addTextChangedListener(this);
    }

    private void prefillPhoneNumber() {
        if (isThirdPartyLogin) {
            photoBinding.nicknameEditText.setText(phoneNumber);
        }
    }

    private void bindGenderClick() {
        photoBinding.genderRelativeLayout.setOnClickListener(this);
    }

    private void bindBirthdayClick() {
        photoBinding.birthdayRelativeLayout.setOnClickListener(this);
    }

    private void bindCityClick() {
        photoBinding.cityRelativeLayout.setOnClickListener(this);
    }

    private void handleBackPress() {
        // The first back press only warns. A second press within 2000 ms closes the screen.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(this, R.string.justdating_string00001673, Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
            return;
        }
        finish();
    }

    private void showBirthdayPicker() {
        int year, month, day;
        int selectedYear, selectedMonth, selectedDay;
        Calendar calendar;
        DatePickerDialog datePickerDialog;
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // With nothing chosen yet, the picker opens on January 1 of the year 18 years ago.
        // Otherwise it reopens on the stored date, with the month converted back to 0-based.
        selectedYear = StringUtils.isEmpty(birthYear) ? year - 18 : Integer.parseInt(birthYear);
        selectedMonth = StringUtils.isEmpty(birthMonth) ? 0 : Integer.parseInt(birthMonth) - 1;
        selectedDay = StringUtils.isEmpty(birthDay) ? 1 : Integer.parseInt(birthDay);
        // Selectable ages range from 18 to 70 years
        datePickerDialog = new DatePickerDialog(this, this, selectedYear, selectedMonth, selectedDay);
        // The same Calendar instance is reused; each set call replaces the date before its millis
        // are read, which gives the range of today minus 70 years to today minus 18 years.
        calendar.set(year - 70, month, day);
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        calendar.set(year - 18, month, day);
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    private void onCountryFieldClick() {
        // An empty list, even one returned by the server, triggers a new request on the next
        // click. onCountryCodeListTaskSuccess then opens the dialog.
        if (countryCodeList == null || countryCodeList.isEmpty()) {
            showLoadingDialog("", getString(R.string.justdating_string00001669));
            requestCountryCodes();
        } else {
            showCountryDialog();
        }
    }

    private void showGenderDialog() {
        new AlertDialog.Builder(RegisterActivity.this)
                .setItems(Arrays.stream(new int[]{R.string.justdating_string00000010, R.string.justdating_string00000024}).mapToObj(RegisterActivity.this::getString).toArray(String[]::new), (dialog, which) -> onGenderSelected(dialog, which))
                .show();
    }

    private void showPhotoDialog() {
        new AlertDialog.Builder(this)
                .setItems(Arrays.stream(new int[]{R.string.justdating_string00000176, R.string.justdating_string00000177}).mapToObj(this::getString).toArray(String[]::new), (dialog, which) -> onPhotoSourceSelected(dialog, which))
                .show();
    }

    // 检验信息
    private void submitRegister() {
        if (isFastClick()) {
            return;
        }

        //请上传图片
        if (photoUri == null) {
            Toast.makeText(this, R.string.justdating_string00000027, Toast.LENGTH_LONG).show();
            return;
        }

        //性别必须选择
        if (StringUtils.isEmpty(gender)) {
            Toast.makeText(this, R.string.justdating_string00000032, Toast.LENGTH_LONG).show();
            return;
        }

        //昵称不能为空
        phoneNumber = photoBinding.nicknameEditText.getText().toString();
        if (StringUtils.isEmpty(phoneNumber)) {
            photoBinding.nicknameEditText.setError(getString(R.string.justdating_string00000031));
            return;
        }

        //生日必须选择
        if (StringUtils.isEmpty(birthYear) || StringUtils.isEmpty(birthMonth) || StringUtils.isEmpty(birthDay)) {
            Toast.makeText(this, R.string.justdating_string00000085, Toast.LENGTH_LONG).show();
            return;
        }

        //请填写城市
        if (StringUtils.isEmpty(countryCode)) {
            Toast.makeText(this, R.string.justdating_string00001684, Toast.LENGTH_LONG).show();
            return;
        }

        //密码不能少于4位
        if (!isThirdPartyLogin) {
            password = photoBinding.passwordEditText.getText().toString();
            if (StringUtils.isEmpty(password) || password.length() < 4) {
                photoBinding.passwordEditText.setError(getString(R.string.justdating_string00001655));
                return;
            }
        }
        //交友留言必须填写
        nickname = photoBinding.likeMessageEditText.getText().toString();
        if (StringUtils.isEmpty(nickname)) {
            photoBinding.likeMessageEditText.setError(getString(R.string.justdating_string00001603));
            return;
        }

        hideSoftKeyboard();
        showLoadingDialog("", getString(R.string.justdating_string00001669));
        // 上传照片获取imagePath
        if (StringUtils.isEmpty(photoPath)) {
            uploadPhoto();
            return;
        }

        if (isThirdPartyLogin)
        {
            submitThirdPartyRegister();

        } else {
            submitRegisterTask();
        }
    }

    private void togglePasswordVisibility(View view) {
        // The selected state tracks visibility: when selected, a null transformation shows plain
        // text.
        view.setSelected(!view.isSelected());
        photoBinding.passwordEditText.setTransformationMethod(view.isSelected() ? null : new PasswordTransformationMethod());
        // Moves the cursor back to the end of the text after the transformation changes.
        photoBinding.passwordEditText.setSelection(photoBinding.passwordEditText.getText().length());
    }

    private void requestCountryCodes() {
        // Uses the country from the intent response or the preferences to ask for the list the
        // dialog shows.
        executeTask(new CountryCityCodeListTask(this, country));
    }

    private void launchPhoneVerification() {
        LoginHelper.loginWithMobile(this, mobileAuthCodeResponse.getCountryCode(), mobileAuthCodeResponse.getCountryPrefix(), mobileAuthCodeResponse.getNationalNumber(), password);
    }

    private void submitRegisterTask() {
        // The birthday is sent as the three padded parts joined with no separator, in the form
        // yyyyMMdd.
        executeTask(new RegisterTask(this, mobileAuthCodeResponse, photoPath, gender, phoneNumber, birthYear + birthMonth + birthDay, countryCode, password, nickname));
    }

    private void submitThirdPartyRegister() {
        executeTask(new ThirdPartyRegisterTask(this, RegisterPreferences.getInstance().getThirdPartyToken(), RegisterPreferences.getInstance().getThirdPartyType(), photoPath, gender, phoneNumber, birthYear + birthMonth + birthDay, countryCode, nickname));
    }

    private void showCountryDialog() {
        List countryNameList;
        String[] countryNameArray;
        // Takes the first value of each map as its display name, keeping the order of
        // countryCodeList so that onCountrySelected can map the clicked index back to the code.
        countryNameList = CollectionsKt.<HashMap<String, String>, Object>map(countryCodeList, map -> CollectionsKt.first(map.values()));
        countryNameArray = new String[countryCodeList.size()];
        countryNameList.toArray(countryNameArray);
        new AlertDialog.Builder(this).setItems(countryNameArray, (dialog, which) -> onCountrySelected(countryNameArray, dialog, which)).show();
    }
}
