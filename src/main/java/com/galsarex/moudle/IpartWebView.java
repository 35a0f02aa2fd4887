/*
 * Prepares a given WebView for an app page. It copies the HTTP client's session cookies into the
 * WebView cookie store, enables JavaScript and the zoom options, and installs the app's chrome
 * client, page client and an "ipart" JavaScript bridge. It then loads the page with the app
 * version appended. The bridge exposes the Bundle set with setBundle to the page as JSON, and
 * shows toasts for the page.
 */
package com.galsarex.moudle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.torvivex.justdating.R;
import com.galsarex.config.AppConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.obj_class.IF_FragmentWebView;

import java.util.List;

import org.apache.http.cookie.Cookie;
import org.json.JSONObject;

public class IpartWebView {
    private WebView OriginWebview = null;
    Activity context;
    String Url = null;
    Bundle bundle;
    private ProgressDialog m_progress = null;

    @SuppressLint("JavascriptInterface")
    @SuppressWarnings("deprecation")
    public IpartWebView(WebView DrawWebView, Activity context, String Url, IF_FragmentWebView FagmentView) {
        init(DrawWebView, context, Url, FagmentView, true);


    }

    @SuppressLint("JavascriptInterface")
    @SuppressWarnings("deprecation")
    public IpartWebView(WebView DrawWebView, Activity context, String Url, IF_FragmentWebView FagmentView, boolean show_Zoom) {
        init(DrawWebView, context, Url, FagmentView, show_Zoom);
    }


    @SuppressLint("JavascriptInterface")
    @SuppressWarnings("deprecation")
    private void init(WebView DrawWebView, Activity context, String Url, IF_FragmentWebView FagmentView, boolean show_Zoom) {
        if (FagmentView != null) {
            FagmentView.setUri(Uri.parse(Url));
        }
        this.context = context;
        this.Url = Url;
        RareFunction.debug("AiOut", " load [" + Url + "]", 2);
        OriginWebview = DrawWebView;
        OriginWebview.clearCache(true);
        CookieSyncManager cookiesync = CookieSyncManager.createInstance(context);
        CookieManager cookiemanager = CookieManager.getInstance();
        // The cookie store is locked while it is read, so other code that locks it cannot change
        // it during the copy. When it is null, no session cookies are copied.
        if (HttpLoader.m_cookieStore != null) {
            synchronized (HttpLoader.m_cookieStore) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)//API:15
                {
                    cookiemanager.removeAllCookie(); // 清除 所有 Cookie
                } else {
                    cookiemanager.removeExpiredCookie(); // 清除過期 Cookie
                }
                List<Cookie> cookies = HttpLoader.m_cookieStore.getCookies();
                for (Cookie cookie : cookies) {
                    // Each cookie is written as "name=value; domain=d" under
                    // AppConfig.COOKIE_DOMAIN, and the cookie sync runs after every cookie.
                    String lala = cookie.getName() + "=" + cookie.getValue() + ";" + " domain=" + cookie.getDomain();
                    RareFunction.debug("AiOut", cookie.getName() + "; domain=" + cookie.getDomain(), 2);
                    cookiemanager.setCookie(AppConfig.COOKIE_DOMAIN, lala);
                    CookieSyncManager.getInstance().sync();
                }

            } // synchronized
        } // if
        WebSettings settings = DrawWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The same flag controls pinch-zoom support and the built-in zoom controls.
        settings.setSupportZoom(show_Zoom);
        settings.setBuiltInZoomControls(show_Zoom);

        DrawWebView.requestFocus(View.FOCUS_DOWN);
        DrawWebView.setInitialScale(1); //zoom value
        DrawWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        DrawWebView.setWebChromeClient(new IpartWebChromeClient(context));
        DrawWebView.setWebViewClient(new IpartWebViewClient(context, FagmentView));
        {
            IpartJavaScriptInterface mJsInterface = new IpartJavaScriptInterface();
            DrawWebView.addJavascriptInterface(mJsInterface, "ipart");
        }

        // The version is appended with "&", so Url must already contain a query string. For
        // example, "a.php?id=1" becomes "a.php?id=1&version=" followed by VerName.
        DrawWebView.loadUrl(Url + "&version=" + AppConfig.VerName);

    }

    /**
     * Returns whether back navigation was used inside the page history, so the caller can fall
     * back to its own back handling when this returns false.
     */
    public boolean goBack() {
        if (OriginWebview.canGoBack()) {
            OriginWebview.goBack();
            return true;
        }
        return false;

    }

    public WebView getOriginWebview() {
        return OriginWebview;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Reuses one ProgressDialog per instance. It is not cancelable, so the back key cannot dismiss
     * it.
     */
    public void callProcessBox() {
        if (m_progress == null) {
            m_progress = new ProgressDialog(context);
        }
        m_progress.setMessage(context.getString(R.string.justdating_string00000259));
        m_progress.setCancelable(false);
        m_progress.show();
    }

    public class IpartJavaScriptInterface {
        @JavascriptInterface
        public void chatting(String message) {
            RareFunction.ToastMsg(context, message);
        }

        /**
         * Serialises the current Bundle for the page. The result is "{}" when no Bundle is set and
         * "" if building the JSON fails. Values are read with getString, so a non-String extra
         * yields null, and JSONObject.put with null drops that key.
         */
        @JavascriptInterface
        public String getPara() {
            if (bundle == null)
                return "{}";

            {
                try {
                    JSONObject jo = new JSONObject();
                    for (String key : bundle.keySet()) {
                        jo.put(key, bundle.getString(key));
                    }
                    return jo.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return "";
        }
    }
}
