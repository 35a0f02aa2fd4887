/*
 * Defines multipart POST tasks in which text fields, files and byte arrays become form-data parts.
 * createRequestBody appends a token part holding an MD5 hash of the login token followed by the
 * text field and tokenHeaders values in key order. Only text fields go into that hash; file and
 * byte parts are sent but not hashed.
 */
package com.torvivex.justdating.webservice.okhttp.task;

import android.util.Log;

import app.util.StringUtils;

import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.UserPreferences;

import java.io.File;
import java.util.TreeMap;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class PostMultipartWebServiceTask<R> extends BaseWebServiceTask<R> {
    private MultipartBody.Builder builder;
    private MultipartBody.Builder debugBuilder;
    /**
     * A name-sorted copy of the text fields, used only as input to the hash.
     */
    private TreeMap<String, String> formMap;

    protected MultipartBody.Builder add(String name, String value) {
        if (value != null) {
            builder.addFormDataPart(name, value);
            debugBuilder.addFormDataPart(name, value);
            formMap.put(name, value);
        }
        return builder;
    }

    /**
     * The file's own name is sent as the part filename, and fileType is parsed as the part's media
     * type.
     */
    protected MultipartBody.Builder add(String name, File file, String fileType) {
        return builder.addFormDataPart(name, file.getName(), RequestBody.create(file, MediaType.parse(fileType)));
    }

    /**
     * Works like the file variant, except that the caller supplies the filename and the content
     * comes from memory.
     */
    protected MultipartBody.Builder add(String name, String filename, byte[] data, String fileType) {
        return builder.addFormDataPart(name, filename, RequestBody.create(data, MediaType.parse(fileType)));
    }

    public PostMultipartWebServiceTask() {
        builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        debugBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        formMap = new TreeMap<>();
    }

    /**
     * Unlike the form tasks, this starts from the login token instead of the API token. For
     * example, login token L with field x=5 and no tokenHeaders hashes L5.
     */
    private String createToken() {
        String loginToken = UserPreferences.getInstance().getLoginToken();
        StringBuilder sb = new StringBuilder(loginToken);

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
        String token = createToken();
        builder.addFormDataPart("token", token);
        debugBuilder.addFormDataPart("token", token);
        return builder.build();
    }
}
