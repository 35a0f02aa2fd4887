/*
 * Defines DELETE tasks that use the base-class URL, the common headers and a network-only cache
 * policy. Form fields are kept both in a FormBody builder and in a name-sorted map.
 * createRequestBody derives an MD5 token from that map and adds it as API_TOKEN.
 */
package com.torvivex.justdating.webservice.okhttp.task;

import android.util.Log;

import app.util.StringUtils;

import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.UserPreferences;

import java.util.TreeMap;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class DeleteWebServiceTask<R> extends BaseWebServiceTask<R> {
    private FormBody.Builder formBodyBuilder = new FormBody.Builder();
    private TreeMap<String, String> formMap = new TreeMap<>();

    /**
     * Starts from the stored API token, appends the field and tokenHeaders values in key order,
     * and hashes the result with MD5. For example, token T with fields a=1 and b=2 hashes T12. A
     * tokenHeaders entry whose name matches a field replaces that field's value in the hash.
     */
    private String createToken() {
        String apiToken = UserPreferences.getInstance().getApiToken();
        StringBuilder sb = new StringBuilder(apiToken);

        formMap.putAll(tokenHeaders);
        for (String originalValue : formMap.values()) {
            sb.append(originalValue);
        }

        String value = sb.toString();
        String md5Result = StringUtils.md5(value);
        if (AppPreferences.getInstance().isHostTypeOverridden()) {
            Log.e("md5      TOKEN ", md5Result);
        }
        return md5Result;
    }

    /**
     * Null values are dropped from both the body and the hash input, which keeps the two in step.
     */
    protected FormBody.Builder add(String name, String value) {
        if (value != null) {
            formBodyBuilder.add(name, value);
            formMap.put(name, value);
        }
        return formBodyBuilder;
    }

    @Override
    public Request createRequest() {
        return new Request.Builder()
                .url(createServiceUrl())
                .delete()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .headers(Headers.of(getHeaders()))
                .build();
    }

    @Override
    protected RequestBody createRequestBody() {
        formBodyBuilder.add("API_TOKEN", createToken());

        return formBodyBuilder.build();
    }
}
