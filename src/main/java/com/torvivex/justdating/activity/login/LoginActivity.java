package com.torvivex.justdating.activity.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.binding2.ActivityLoginBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.manager.RegisterPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.WebServiceTaskManager;
import com.torvivex.justdating.webservice.task.login.VersionControlTask;
import com.torvivex.justdating.webservice.task.login.entity.VersionControlEntity;

/**
 * Login landing screen: it offers the login sheet (LoginDialogActivity) and the register sheet
 * (RegisterDialogActivity), the terms and privacy links, and the support mail. A login or
 * registration finished in any of those sheets arrives as the login-success broadcast, which
 * opens HomeActivity with this screen's intent (notification payload and deep link).
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, BroadcastReceiverHelper.LoginSuccessListener,
        VersionControlTask.VersionControlTaskListener {

    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered here and removed in onDestroy, so a login finished in a sheet reaches this
        // screen while it is alive.
        BroadcastReceiverHelper.addListener(this);

        binding.loginTextView.setOnClickListener(this);
        binding.registerTextView.setOnClickListener(this);
        binding.emailImageView.setOnClickListener(this);
        setupTermsText();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The register sheet shows its entries and picks its flow from the server's registration
        // settings; asked again on each return, since an ended registration clears them.
        WebServiceTaskManager.getInstance().startTask(new VersionControlTask(this), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WebServiceTaskManager.getInstance().cancelTasks(this);
        BroadcastReceiverHelper.removeListener(this);
    }

    @Override
    public void onVersionControlTaskSuccess(VersionControlEntity versionControlEntity) {
        // The slots the register sheet reads: income = Google entry, height = phone entry,
        // age = the multi-step flow.
        RegisterPreferences.getInstance().setIncome(versionControlEntity.getRegisterGoogleType());
        RegisterPreferences.getInstance().setHeight(versionControlEntity.getRegisterMobileType());
        RegisterPreferences.getInstance().setAge(versionControlEntity.getRegisterModeType());
    }

    @Override
    public void onVersionControlTaskFailed(int returnCode, String message) {
    }

    @Override
    public void onVersionControlTaskNetworkError(ErrorType errorType) {
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activityLogin_loginTextView:
                ActivityNavigator.openLoginDialog(this);
                break;
            case R.id.activityLogin_registerTextView:
                ActivityNavigator.openRegisterDialog(this);
                break;
            case R.id.activityLogin_emailImageView:
                ActivityNavigator.openFeedbackEmail(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoginSuccess() {
        if (isFinishing()) {
            return;
        }
        ActivityNavigator.openHome(this, getIntent(), false);
        finish();
    }

    /**
     * Same terms and privacy text as the register screen: "#1#" and "#2#" in the title are
     * replaced by the two link texts, each opening its page in the web view.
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
        if (indexForTermsAnchor != -1) {
            spannableString.setSpan(new LinkSpan(termsIntroForm, WebServiceHostCenter.getTermsUrl()), indexForTermsAnchor, indexForTermsIntroForm, 33);
        }
        if (indexForPrivacyPolicyAnchor != -1) {
            spannableString.setSpan(new LinkSpan(privacyPolicyTitle, WebServiceHostCenter.getPrivacyUrl()), indexForPrivacyPolicyAnchor, indexForPrivacyPolicyTitle, 33);
        }
        binding.privacyPolicyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        binding.privacyPolicyTextView.setHighlightColor(0);
        binding.privacyPolicyTextView.setText(spannableString);
    }

    private class LinkSpan extends ClickableSpan {
        private final String title;
        private final String url;

        LinkSpan(String title, String url) {
            this.title = title;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            ActivityNavigator.openWebView(LoginActivity.this, title, url, true, false, false);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
            ds.setColor(getResources().getColor(R.color.white));
        }
    }
}
