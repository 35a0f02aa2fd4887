/*
 * Controls navigation and page completion for the app's WebViews. Links to user/app_header_url.php
 * are routed by their t parameter: they go to the hosting fragment, are swallowed, or load
 * normally. After a page whose URL contains ".php?action=save" finishes, the WebView's cookies are
 * copied back into the HTTP client's cookie store and persisted, and the mobile_charset cookie is
 * saved as the login language. After other pages, the URL is reported to the fragment. Every
 * finished page has its HTML passed to the page's "ipart" bridge through CheckCode.
 */
package com.galsarex.moudle;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galsarex.config.AppConfig;
import com.galsarex.config.UserConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.obj_class.IF_FragmentWebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.List;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

public class IpartWebViewClient extends WebViewClient {
    IF_FragmentWebView FragmentView = null;
    Activity m_context = null;
    private Handler handler = new Handler();

    public IpartWebViewClient() {
        super();
    }

    public IpartWebViewClient(Activity context, IF_FragmentWebView FragmentView) {
        super();
        m_context = context;
        this.FragmentView = FragmentView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        RareFunction.debug("AiOut", " go to[" + url + "]");
        if (FragmentView != null) {
            if (url == null || m_context == null) {
            } else {
                if (url.indexOf("user/app_header_url.php") > -1) {
                    // Reads the number after "t=" up to the next "&" or the end of the URL. For
                    // example, "app_header_url.php?t=1&u=5" gives 1. A value that is not a number
                    // leaves a at 0.
                    int t = url.indexOf("t=");
                    int e = url.indexOf("&", t);
                    if (e == -1) {
                        e = url.length();
                    }
                    t += 2;
                    int a = 0;

                    try {
                        a = Integer.parseInt(url.substring(t, e));
                    } catch (NumberFormatException nfe) {
                    }
                    t = url.indexOf("u=");
                    if (t == -1) {
                        e = url.length();
                    } else {
                        e = url.indexOf("&", t);
                        if (e == -1) {
                            e = url.length();
                        }
                    }
                    RareFunction.debug("AiOut", "t=" + a);
                    // t=1 sends the URL to the fragment instead of loading it, and t=3 cancels the
                    // navigation. Values 0, 2 and any other value fall through to normal loading.
                    switch (a) {
                        case 0:
                            break;
                        case 1:
                            FragmentView.setUri(Uri.parse(url));
                            return true;
                        case 2:
                            break;
                        case 3:
                            return true;
                    }
                }
            }
        } else {
            RareFunction.debug("AiOut", "IFF NULL");
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Reads the stream line by line and adds "\n" after every line, including the last. On an
     * IOException it returns the text read so far. The stream is not closed here.
     */
    public String convertToString(InputStream is) {
        StringBuffer sb = new StringBuffer();
        BufferedReader br = new BufferedReader(new InputStreamReader(is));

        String str = null;
        try {
            while ((str = br.readLine()) != null) {
                sb.append(str + "\n");
            }
        } catch (IOException ex) {
        }
        return sb.toString();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Network images are allowed again once the page finishes loading.
        view.getSettings().setBlockNetworkImage(false);
        if (url.indexOf(".php?action=save") > -1) {
            RareFunction.debug("AiOut", "NEED REFRESH COOKIE");
            CookieManager cookiemanager = CookieManager.getInstance();
            String cookieString = cookiemanager.getCookie(AppConfig.COOKIE_DOMAIN);
            // The cookie header looks like "a=1; b=2". Splitting on ";" and then on the first "="
            // keeps values that contain "=" whole, and a pair without "=" gets an empty value. The
            // store is cleared only when a header exists, and is then rebuilt from the pairs.
            String[] cookies = cookieString != null ? cookieString.split(";") : null;
            if (cookies != null) {
                HttpLoader.m_cookieStore.clear();
                for (int a = 0; a < cookies.length; a++) {
                    String[] kv = cookies[a].split("=", 2);
                    RareFunction.debug("AiOut", "IpartHttp Cookie Refresh [" + kv[0].trim() + "]", 2);
                    BasicClientCookie cc = new BasicClientCookie(kv[0].trim(), kv.length > 1 ? kv[1].trim() : "");
                    cc.setDomain(AppConfig.COOKIE_DOMAIN);
                    HttpLoader.m_cookieStore.addCookie(cc);
                }

                // When nothing was rebuilt, expired entries are cleared and any remaining cookie
                // names are logged.
                if (HttpLoader.m_cookieStore.getCookies().size() == 0) {
                    HttpLoader.m_cookieStore.clearExpired(new Date());
                    List<Cookie> aa = HttpLoader.m_cookieStore.getCookies();
                    for (Cookie ii : aa) {
                        RareFunction.debug("AiOut", "IpartHttp Cookie [" + ii.getName() + "]", 2);
                    }
                }
                UserConfig.getInstance().SaveCookie();
            } else {
                RareFunction.debug("AiOut", "IpartHttp Cookie Refresh null", 4);
            }
            String lang = RareFunction.getCookie("mobile_charset");
            String save_lang = RareFunction.getLoginLang(m_context);
            RareFunction.debug("AiOut", "lang     :" + lang);
            RareFunction.debug("AiOut", "save_lang:" + save_lang);
            // The check compares save_lang with the literal "lang", so the mobile_charset value is
            // written under key "lang" in the "ipart" preferences for any other saved value,
            // including null.
            if (!"lang".equals(save_lang)) {
                SharedPreferences shared = m_context.getSharedPreferences(
                        "ipart", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = shared.edit();
                editor.putString("lang", lang);
                editor.commit();
            }

        } else {


            if (FragmentView != null) {
                FragmentView.setUri(Uri.parse(url));
                super.onLoadResource(view, url);
            } else {
                RareFunction.debug("AiOut", "IFF NULL");
            }
        }

        // Sends the full HTML of the page to the CheckCode method of the page's "ipart" JavaScript
        // object.
        view.loadUrl("javascript:window.ipart.CheckCode(document.documentElement.outerHTML);");

        super.onLoadResource(view, url);
    }

    /**
     * Load errors are ignored here, with nothing shown or reported.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
    }


}
