package com.torvivex.justdating.activity.other;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.binding2.ActivityWebViewDialogBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.helper.DeepLinkHandler;

/**
 * A web page in a card over the current screen, opened by Home's "sing_in" and "web_dialog"
 * panels. Links in the app's own "jd" scheme go to the deep-link handler instead of the page.
 */
public class WebViewDialogActivity extends BaseActivity {

    private ActivityWebViewDialogBinding binding;
    private boolean isCanBack;
    private boolean isBackNeedRefreshInit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        binding = ActivityWebViewDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        isCanBack = getIntent().getBooleanExtra("INPUT_BOOLEAN_IS_CAN_BACK", true);
        isBackNeedRefreshInit = getIntent().getBooleanExtra("INPUT_BOOLEAN_IS_BACK_NEED_REFRESH_INIT", false);
        binding.activityWebViewDialogCloseImageView.setOnClickListener(v -> finish());
        WebView webView = binding.activityWebViewDialogWebView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                if ("jd".equalsIgnoreCase(uri.getScheme())) {
                    DeepLinkHandler.handleDeepLink(WebViewDialogActivity.this, uri);
                    finish();
                    return true;
                }
                return false;
            }
        });
        String url = getIntent().getStringExtra("INPUT_STRING_WEB_URL");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page's history first; with isCanBack false it does not close the
        // dialog, only the close button does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.activityWebViewDialogWebView.canGoBack()) {
                binding.activityWebViewDialogWebView.goBack();
            } else if (isCanBack) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // A page that changed the account (a sign-in reward, a purchase) asks Home to init again.
        if (isBackNeedRefreshInit) {
            AppBroadcasts.sendInitTask(this);
        }
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    @Override
    protected void onDestroy() {
        binding.activityWebViewDialogWebView.destroy();
        super.onDestroy();
    }
}
