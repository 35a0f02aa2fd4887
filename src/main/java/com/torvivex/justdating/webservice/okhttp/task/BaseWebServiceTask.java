/*
 * Provides the shared URL building for the HTTP task subclasses. Subclasses add query pairs, and
 * createServiceUrl parses the result of generateServiceUrl, appends those pairs, and then sets
 * fixed version, client and locale parameters. A next-page URL stored by setNextUri takes
 * precedence over all of this.
 */
package com.torvivex.justdating.webservice.okhttp.task;

import android.os.Bundle;

import app.util.StringUtils;

import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.webservice.WebServiceTask;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

public abstract class BaseWebServiceTask<R> extends WebServiceTask<R> {
    /**
     * A HashMap keeps no order, so query pairs may appear in any order. Adding a name again
     * overwrites its earlier value.
     */
    protected final HashMap<String, String> queryMap = new HashMap<>();
    private HttpUrl nextUri;

    protected HashMap<String, String> addUrlQuery(String name, String value) {
        queryMap.put(name, value);
        return queryMap;
    }

    protected HttpUrl createServiceUrl() {
        // a stored next-page url is used as it is
        if (nextUri != null) {
            return nextUri;
        }

        String url = generateServiceUrl();
        // A null or empty URL becomes an empty string, which HttpUrl.parse rejects. That case logs
        // an analytics event and returns null.
        if (url == null || url.isEmpty()) {
            url = "";
        }

        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            FirebaseAnalytics.getInstance(AppPreferences.getInstance().getContext()).logEvent("createServiceUrl:" + url, new Bundle());
            return null;
        }

        HttpUrl.Builder httpUrlBuilder = httpUrl.newBuilder();
        for (Map.Entry<String, String> map : queryMap.entrySet()) {
            httpUrlBuilder.addQueryParameter(map.getKey(), map.getValue());
        }
        // setQueryParameter replaces any pair of the same name that a subclass added, so these
        // four values take precedence.
        httpUrlBuilder.setQueryParameter("version", "5.9.6");
        httpUrlBuilder.setQueryParameter("vn", String.valueOf(596));
        httpUrlBuilder.setQueryParameter("client", "Android");
        httpUrlBuilder.setQueryParameter("pn", AppPreferences.getInstance().getLocale());

        return httpUrlBuilder.build();
    }

    /**
     * Blank input is ignored. An unparseable URL sets nextUri to null, so the generated URL is
     * used again.
     */
    protected void setNextUri(String nextUri){
        if(StringUtils.isNotEmpty(nextUri)) {
            this.nextUri = HttpUrl.parse(nextUri);
        }
    }
}
