/*
 * Defines JSON POST tasks. Subclasses set the body as a JsonObject or as a raw string, and
 * createRequest sends it as UTF-8 application/json with the common headers and a network-only
 * cache policy.
 */
package com.torvivex.justdating.webservice.okhttp.task;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class PostJsonWebServiceTask<R> extends BaseWebServiceTask<R> {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    protected Gson gson = new Gson();

    private String json;

    @Override
    public Request createRequest() {
        return new Request.Builder()
                .url(createServiceUrl())
                .post(createRequestBody())
                .cacheControl(CacheControl.FORCE_NETWORK)
                .headers(Headers.of(getHeaders()))
                .build();
    }

    @Override
    protected RequestBody createRequestBody() {
        // The body is whatever json holds when createRequest runs, so a setter has to be called
        // before then.
        return RequestBody.create(json, MEDIA_TYPE_JSON);
    }

    protected void setJsonObject(final JsonObject jsonObject){
        json = jsonObject.toString();
    }

    protected void setJsonString(String json){
        this.json = json;
    }
}
