package com.ed.mvc.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.StartActivityHelper;
import com.galsarex.config.LogFile;
import com.galsarex.config.UserConfig;
import com.galsarex.part.IpartActivity;
import com.ed.mvc.controller.ActionController;

public class EventActivity extends IpartActivity {
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_activity_event);
        ButterKnife.bind(this);
        tv_title.setText(R.string.justdating_string00000833);
        LogFile.d("EventActivity","url = "+ UserConfig.getInstance().activity_url);
        // A WebChromeClient is set so the page's browser UI callbacks, such as JavaScript dialogs,
        // have a handler.
        web.setWebChromeClient(new WebChromeClient());
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new MyWebViewClient());
        web.loadUrl(UserConfig.getInstance().activity_url);
    }
    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogFile.d("EventActivity","shouldOverrideUrlLoading = "+ url);
            Uri uri = Uri.parse(url);
            // Matched by substring, so this branch takes precedence over the checks below. A jd
            // link with an unknown type or a missing parameter ends at the super call.
            if (url.contains("jd://justdatingapp.com")){
                UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(url);
                String type = sanitizer.getValue("type");
                LogFile.d("EventActivity","type = "+ type);
                if ("chat".equals(type)) {
                    String uid = sanitizer.getValue("uid");
                    LogFile.d("EventActivity","uid = "+uid);
                    if (uid != null) {
                        // The last argument is true when the user has vip == 1 or isFemale() is
                        // true.
                        ActionController.getInstance().IMV3_1by1(self,uid,"",1, (UserConfig.getInstance().vip == 1 || UserConfig.getInstance().isFemale()));
                        return true;
                    }
                }
                else if ("profile".equals(type)) {
                    String uid = sanitizer.getValue("uid");
                    if (uid != null) {
                        // Integer.valueOf needs a decimal uid; any other text throws
                        // NumberFormatException.
                        ActionController.getInstance().OtherProfile(self,Integer.valueOf(uid));
                        return true;
                    }
                }
                else if ("date".equals(type)) {
                    String want_to_date_id = sanitizer.getValue("want_to_date_id");
                    if (want_to_date_id != null) {
                        ActionController.getInstance().DateOneFromProfile(self,"otherProfile",want_to_date_id);
                        return true;
                    }
                }
                else if ("purchase".equals(type)) {
                    // Purchase links need no parameters and always open the VIP purchase page with
                    // the LIKE page type.
                    PurchaseInputDataEntity entity = new PurchaseInputDataEntity();
                    entity.setPurchasePageType(PurchasePageType.LIKE);
                    StartActivityHelper.startPurchaseVipActivity(self, entity);
                    return true;
                }

            }else
            if (url.contains("line.me")) {
                //用line自己鍵入的網頁
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                return true;
            } else if (uri.toString().contains("play.google.com/store/apps/details")) {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                // Setting the package makes the Play Store app handle the link rather than a
                // browser or chooser.
                intent.setPackage("com.android.vending");
                startActivity(intent);
                return true;
            }
            else if ("intent".equals(uri.getScheme())) {
                if (uri.getQueryParameter("link") != null &&
                        uri.getQueryParameter("link").contains("play.google.com/store/apps/details")) {

                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(uri.getQueryParameter("link")));
                    intent.setPackage("com.android.vending");
                    startActivity(intent);
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, url);

        }
    }
    @Override
    public void onBackPressed() {
        // Back first walks the WebView history, so the screen closes only from the first page.
        if (web.canGoBack()) {
            web.goBack();

        }
        else {
            super.onBackPressed();

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home item finishes directly instead of stepping back through the web
                // history.
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
