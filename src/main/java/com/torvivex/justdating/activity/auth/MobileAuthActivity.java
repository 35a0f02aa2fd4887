package com.torvivex.justdating.activity.auth;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import app.binding2.MobileAuthBinding;
import app.util.StringUtils;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.helper.RecaptchaHelper;
import com.torvivex.justdating.manager.RegisterPreferences;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.auth.MobileGetAuthCodeTask;
import com.torvivex.justdating.webservice.task.auth.MobileSendAuthCodeTask;
import com.torvivex.justdating.webservice.task.auth.VoiceAuthCodeTask;
import com.torvivex.justdating.webservice.task.auth.entity.MobileGetAuthCodeResponseEntity;
import com.torvivex.justdating.webservice.task.auth.entity.MobileSendAuthCodeResponseEntity;
import com.torvivex.justdating.webservice.task.country.CountryInfoListTask;
import com.torvivex.justdating.webservice.task.country.entity.CountryInfoEntity;
import com.torvivex.justdating.webservice.task.init.entity.InitEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone verification by SMS code. The first step picks the country and number and requests a code
 * (behind a reCAPTCHA check when the country list asks for one); the second step submits the code.
 * The action type from ActivityNavigator.openMobileAuth decides where a verified number leads:
 * "reg" to registration, "reset" to the new-password screen, "login" back to the login sheet (a
 * login answered -903), and "auth" verifies the member's number and closes.
 */
public class MobileAuthActivity extends AuthBaseActivity implements CountryInfoListTask.CountryInfoListTaskListener,
        MobileGetAuthCodeTask.MobileGetAuthCodeTaskListener, MobileSendAuthCodeTask.MobileSendAuthCodeTaskListener,
        VoiceAuthCodeTask.VoiceAuthCodeTaskListener {

    private static final int RESEND_SECONDS = 30;

    private MobileAuthBinding binding;
    private final List<CountryInfoEntity> countryList = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String actionType;
    private String loginData;
    private int captchaType = 0;
    private MobileGetAuthCodeResponseEntity getAuthCodeResponse;
    private int resendSeconds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MobileAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpToolbar(binding.activityMobileAuthToolbar);

        actionType = getIntent().getStringExtra("STRING_MOBILE_AUTH_ACTION_TYPE");
        if (actionType == null) {
            actionType = "auth";
        }
        loginData = getIntent().getStringExtra("STRING_LOGIN_DATA");
        String phoneNumber = getIntent().getStringExtra("STRING_PHONE_NUMBER");
        if (!StringUtils.isEmpty(phoneNumber)) {
            binding.activityMobileAuthMobileEditText.setText(phoneNumber);
        }

        binding.activityMobileAuthGetAuthCodeLinearLayout.setVisibility(View.VISIBLE);
        binding.activityMobileAuthSendAuthCodeLinearLayout.setVisibility(View.GONE);
        binding.activityMobileAuthGetAuthCodeTextView.setOnClickListener(view -> getAuthCode());
        binding.activityMobileAuthNextTextView.setOnClickListener(view -> sendAuthCode());
        binding.activityMobileAuthResendAuthCodePromptTextView.setOnClickListener(view -> requestVoiceCode());

        executeTask(new CountryInfoListTask(this));
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private CountryInfoEntity getSelectedCountry() {
        int position = binding.activityMobileAuthCountryCodeSpinner.getSelectedItemPosition();
        return position < 0 || position >= countryList.size() ? null : countryList.get(position);
    }

    private void getAuthCode() {
        if (getSelectedCountry() == null || StringUtils.isEmpty(binding.activityMobileAuthMobileEditText.getText().toString().trim())) {
            return;
        }
        // A country list that asks for reCAPTCHA gets its token first; the token goes with the
        // code request.
        if (captchaType != 0) {
            RecaptchaHelper.verify(this, new RecaptchaHelper.VerifyCallback() {
                @Override
                public void onVerifySuccess(String token) {
                    requestAuthCode(token);
                }

                @Override
                public void onVerifyError() {
                }
            });
            return;
        }
        requestAuthCode(null);
    }

    private void requestAuthCode(String safetyNetToken) {
        CountryInfoEntity country = getSelectedCountry();
        String mobile = binding.activityMobileAuthMobileEditText.getText().toString().trim();
        showProgressDialog(null, getString(R.string.justdating_string00001669));
        if (StringUtils.isEmpty(loginData)) {
            executeTask(new MobileGetAuthCodeTask(this, country.getCode(), country.getPrefix(), mobile, actionType, safetyNetToken));
        } else {
            executeTask(new MobileGetAuthCodeTask(this, country.getCode(), country.getPrefix(), mobile, actionType, safetyNetToken, loginData));
        }
    }

    private void sendAuthCode() {
        String authCode = binding.activityMobileAuthAuthCodeEditText.getText().toString().trim();
        if (getAuthCodeResponse == null || StringUtils.isEmpty(authCode)) {
            return;
        }
        showProgressDialog(null, getString(R.string.justdating_string00001669));
        executeTask(new MobileSendAuthCodeTask(this, getAuthCodeResponse, authCode));
    }

    private void requestVoiceCode() {
        if (getAuthCodeResponse == null) {
            return;
        }
        executeTask(new VoiceAuthCodeTask(this, getAuthCodeResponse.getAuthCodeId()));
    }

    /**
     * Counts down the resend link once a second; at 0 it turns into the resend prompt, which
     * requests a new code for the same number.
     */
    private void startResendTimer() {
        resendSeconds = RESEND_SECONDS;
        handler.removeCallbacksAndMessages(null);
        binding.activityMobileAuthResendAuthCodeTextView.setOnClickListener(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (resendSeconds > 0) {
                    binding.activityMobileAuthResendAuthCodeTextView.setText(getString(R.string.justdating_string00001234).replaceAll("##", String.valueOf(resendSeconds)));
                    resendSeconds--;
                    handler.postDelayed(this, 1000);
                } else {
                    binding.activityMobileAuthResendAuthCodeTextView.setText(getString(R.string.justdating_string00001233));
                    binding.activityMobileAuthResendAuthCodeTextView.setOnClickListener(view -> getAuthCode());
                }
            }
        });
    }

    @Override
    public void onCountryInfoListTaskSuccess(List<CountryInfoEntity> data, int captchaType) {
        this.captchaType = captchaType;
        countryList.clear();
        if (data != null) {
            countryList.addAll(data);
        }
        showCountries(this, binding.activityMobileAuthCountryCodeSpinner, countryList);
    }

    @Override
    public void onCountryInfoListTaskFailed(int returnCode, String systemDescription) {
        Toast.makeText(this, systemDescription, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCountryInfoListTaskNetworkError(ErrorType errorType) {
        handleNetworkError(errorType, true);
    }

    @Override
    public void onMobileGetAuthCodeTaskSuccess(MobileGetAuthCodeResponseEntity response) {
        dismissProgressDialog();
        getAuthCodeResponse = response;
        binding.activityMobileAuthMobileTextView.setText(response.getNumber());
        binding.activityMobileAuthGetAuthCodeLinearLayout.setVisibility(View.GONE);
        binding.activityMobileAuthSendAuthCodeLinearLayout.setVisibility(View.VISIBLE);
        startResendTimer();
    }

    @Override
    public void onMobileGetAuthCodeTaskFailed(int returnCode, String sysDesc, String failureCode) {
        showTaskFailure(sysDesc);
    }

    @Override
    public void onMobileGetAuthCodeTaskNetworkError(ErrorType type) {
        showTaskNetworkError(type);
    }

    @Override
    public void onMobileSendAuthCodeTaskSuccess(MobileSendAuthCodeResponseEntity response) {
        dismissProgressDialog();
        switch (actionType) {
            case "reg":
                // The age flag picks the new registration flow over the old one, as in the
                // register sheet.
                if (RegisterPreferences.getInstance().getAge() == 1) {
                    ActivityNavigator.openNewRegisterWithAuthCode(this, response);
                } else {
                    ActivityNavigator.openRegisterWithAuthCode(this, response);
                }
                break;
            case "reset":
                ActivityNavigator.openResetMobilePassword(this, response);
                break;
            case "login":
                AppBroadcasts.sendMobileLoginAuthSuccess(this);
                break;
            default:
                // The number is verified: the screens that read the init entity stop asking.
                InitEntity initEntity = UserPreferences.getInstance().getInitEntity();
                initEntity.setMobileAuthType(0);
                UserPreferences.getInstance().setInitEntity(initEntity);
                if (!StringUtils.isEmpty(response.getAuthDesc())) {
                    Toast.makeText(this, response.getAuthDesc(), Toast.LENGTH_LONG).show();
                }
                break;
        }
        finish();
    }

    @Override
    public void onMobileSendAuthCodeTaskFailed(int returnCode, String sysDesc, String failureCode) {
        showTaskFailure(sysDesc);
    }

    @Override
    public void onMobileSendAuthCodeTaskNetworkError(ErrorType type) {
        showTaskNetworkError(type);
    }

    @Override
    public void onVoiceAuthCodeTaskSuccess() {
    }

    @Override
    public void onVoiceAuthCodeTaskFailed(int returnCode, String sysDesc) {
        Toast.makeText(this, sysDesc, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onVoiceAuthCodeTaskNetworkError(ErrorType type) {
        handleNetworkError(type, false);
    }
}
