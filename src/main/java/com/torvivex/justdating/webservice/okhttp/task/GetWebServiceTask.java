/*
 * Defines GET tasks that send the base-class URL with the common headers and a network-only cache
 * policy, and no body.
 */
package com.torvivex.justdating.webservice.okhttp.task;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class GetWebServiceTask<R> extends BaseWebServiceTask<R> {

    @Override
    public Request createRequest() {
        HttpUrl httpUrl = createServiceUrl();
        // A URL that failed to parse produces a null request, which the worker reports as a
        // failure without sending anything.
        if (httpUrl == null) {
            return null;
        }

        return new Request.Builder()
                .url(httpUrl)
                .get()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .headers(Headers.of(getHeaders()))
                .build();
    }

    @Override
    protected RequestBody createRequestBody() {
        return null;
    }
}
