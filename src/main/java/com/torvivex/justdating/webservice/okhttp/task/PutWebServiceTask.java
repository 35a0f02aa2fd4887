/*
 * Defines PUT tasks that upload raw content supplied by overriding one of three getters. The media
 * type is binary/octet-stream unless getMediaType is overridden.
 */
package com.torvivex.justdating.webservice.okhttp.task;

import java.io.File;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.ByteString;

public abstract class PutWebServiceTask<R> extends BaseWebServiceTask<R> {
    private static final MediaType MEDIA_TYPE_BINARY_OCTET_STREAM = MediaType.parse("binary/octet-stream");

    protected ByteString getByteString(){
        return null;
    }

    protected MediaType getMediaType(){
        return MEDIA_TYPE_BINARY_OCTET_STREAM;
    }

    protected File getFile(){
        return null;
    }

    protected byte[] getByteArray(){
        return null;
    }

    @Override
    public Request createRequest() {
        RequestBody requestBody = createRequestBody();
        if(requestBody == null){
            return null;
        }

        // The URL comes straight from generateServiceUrl, so PUT requests skip the base-class
        // query parameters and the next-page URL.
        return new Request.Builder()
                .url(generateServiceUrl())
                .put(requestBody)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .headers(Headers.of(getHeaders()))
                .build();
    }

    /**
     * Sources are tried in the order ByteString, File, byte array, and the first non-null one is
     * used. With none, the body is null and createRequest returns null, so nothing is sent.
     */
    @Override
    protected RequestBody createRequestBody() {
        ByteString byteString = getByteString();
        MediaType mediaType = getMediaType();
        if(byteString != null){
            return RequestBody.create(byteString, mediaType);
        }

        File file = getFile();
        if(file != null){
            return  RequestBody.create(file, mediaType);
        }

        byte[] bytes = getByteArray();
        if(bytes != null){
            return RequestBody.create(bytes, mediaType);
        }

        return null;
    }
}
