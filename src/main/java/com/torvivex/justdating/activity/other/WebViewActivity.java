package com.torvivex.justdating.activity.other;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import app.binding2.ActivityWebViewBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.helper.DeepLinkHandler;

/**
 * A full-screen web page under a toolbar with the given title (terms, subscription terms, event
 * pages, deep-link "webview"). Links in the app's own "jd" scheme go to the deep-link handler.
 * With isCanBack false neither back nor the toolbar arrow leaves the page once its history is
 * used up; with isBackNeedRefreshInit leaving asks Home to init again.
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;
    private boolean isCanBack;
    private boolean isBackNeedRefreshInit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = inflatePage();
        isCanBack = getIntent().getBooleanExtra("INPUT_BOOLEAN_IS_CAN_BACK", true);
        isBackNeedRefreshInit = getIntent().getBooleanExtra("INPUT_BOOLEAN_IS_BACK_NEED_REFRESH_INIT", false);
        setupWebView(getIntent().getStringExtra("INPUT_STRING_WEB_URL"));
    }

    /**
     * Shows the screen's layout and returns its web view; WebViewDialogActivity shows its card
     * instead of the toolbar.
     */
    protected WebView inflatePage() {
        ActivityWebViewBinding binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(binding.activityWebViewToolbar, getIntent().getStringExtra("INPUT_STRING_TITLE"));
        return binding.activityWebViewWebView;
    }

    private void setupToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title == null ? "" : title);
        toolbar.setTitleTextColor(getColor(R.color.white));
        toolbar.setNavigationOnClickListener(v -> onBackPressedInPage());
    }

    private void setupWebView(String url) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                if ("jd".equalsIgnoreCase(uri.getScheme())) {
                    DeepLinkHandler.handleDeepLink(WebViewActivity.this, uri);
                    finish();
                    return true;
                }
                return false;
            }
        });
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    private void onBackPressedInPage() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else if (isCanBack) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressedInPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        if (isBackNeedRefreshInit) {
            AppBroadcasts.sendInitTask(this);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
