package com.torvivex.justdating.webservice.okhttp;

import java.util.concurrent.TimeUnit;

import com.torvivex.justdating.manager.AppPreferences;

import kotlin.collections.CollectionsKt;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

public final class OkHttpClientManager {
    private final OkHttpClient okHttpClient;
    private static OkHttpClientManager manager;

    private OkHttpClientManager() {
        final OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        okBuilder.writeTimeout(30, TimeUnit.SECONDS);
        okBuilder.connectTimeout(30, TimeUnit.SECONDS);
        okBuilder.readTimeout(30, TimeUnit.SECONDS);
        // The later connectionSpecs call replaces this list instead of adding to it, so the
        // cleartext branch has to repeat both TLS specs.
        okBuilder.connectionSpecs(CollectionsKt.arrayListOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS));
        // The replacement server set as AppPreferences' server base URL may speak plain http.
        if (AppPreferences.getInstance().getServerBaseUrl().startsWith("http://"))
            okBuilder.connectionSpecs(CollectionsKt.arrayListOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));
        // The base URL is read only when the instance is first built. Changing it afterwards does
        // not change the cached client.
        okHttpClient = okBuilder.build();
    }

    public static OkHttpClientManager getInstance() {
        if (manager == null) {
            manager = new OkHttpClientManager();
        }
        return manager;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
