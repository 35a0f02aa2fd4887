package com.torvivex.justdating.activity.other;

import android.webkit.WebView;

import app.binding2.ActivityWebViewDialogBinding;

import com.torvivex.justdating.R;

/**
 * A web page in a card over the current screen, opened by Home's "sing_in" and "web_dialog"
 * panels; WebViewActivity's page in another frame. Links in the app's own "jd" scheme go to the
 * deep-link handler instead of the page. Back steps through the page's history first; with
 * isCanBack false it does not close the dialog, only the close button does.
 */
public class WebViewDialogActivity extends WebViewActivity {

    @Override
    protected WebView inflatePage() {
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        ActivityWebViewDialogBinding binding = ActivityWebViewDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.activityWebViewDialogCloseImageView.setOnClickListener(v -> finish());
        return binding.activityWebViewDialogWebView;
    }

    @Override
    public void finish() {
        // WebViewActivity's finish asks Home to init again when a page changed the account (a
        // sign-in reward, a purchase).
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }
}
