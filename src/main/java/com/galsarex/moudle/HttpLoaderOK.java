/*
 * Builds and runs one HTTP request with OkHttp and reports the outcome to an Android Handler.
 * Callers construct it with a URL, handler and result codes, pick a method with the set* calls
 * (which assign or combine bit flags in HttpType), add parameters, extra bundle entries or a file,
 * then call start(), which runs the request on a new thread. RunINMainThread maps the flags to
 * GET, POST, PUT or DELETE, executes the call synchronously and fills the shared bundle. run()
 * then puts that bundle into the single m_message and sends it, with what set to the success or
 * failure code.
 */
package com.galsarex.moudle;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.galsarex.config.AppConfig;
import com.galsarex.function.RareFunction;
import com.ed.mvc.application.JustDatingApplication;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONObject;

public class HttpLoaderOK implements Runnable {



    /**
     * Bundle keys under which RunINMainThread stores the response text, status code, elapsed
     * milliseconds, URL and the JSON field s.
     */
    public static final String EXECUTE_RESULT = "result";
    public static final String STATUSCODE_RESULT = "STATUSCODE_RESULT";
    public static final String USETIME_RESULT = "usedtime";
    public static final String URL_RESULT = "URL_RESULT";
    public static final String S_RESULT = "S_RESULT";
    /**
     * Method flags are 0x01 GET, 0x02 POST, 0x04 PUT, 0x08 DELETE and 0x10 file body; setters
     * either assign or OR into this value, and RunINMainThread tests the bits in a fixed order.
     */
    private byte HttpType = 0x01;
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private static final MediaType MEDIA_TYPE_MULITPART = MediaType.parse("multipart/form-data");
    long cache_vaild_time = 0;
    private Handler m_handler;
    private int success_return = 1;
    private int fail_return = -1;
    private int thread_num = -1;
    String URL = null;
    /**
     * Returned to the handler on success, so entries added through set_appendData travel alongside
     * the response keys; constructors taking a Bundle replace this instance before init runs.
     */
    Bundle bundle = new Bundle();
    private HashMap<String, String> moreHeader = null;
    private HashMap<String, String> m_params = new HashMap<>();
    public HashMap<String, File> multipart_body = new HashMap<>();
    /**
     * One Message per loader; its what is set to success_return or fail_return during the request,
     * and run() sends it.
     */
    private Message m_message = new Message();
    File file = null;


    public HttpLoaderOK(String url, Handler handler, int success_return) {
        init(url, handler, success_return, -1);
    }

    public HttpLoaderOK(String url, Handler handler, int success_return, int fail_return) {
        init(url, handler, success_return, fail_return);
    }

    public HttpLoaderOK(String url, Handler handler, int success_return, int fail_return, Bundle bundle) {
        this.bundle = bundle;
        init(url, handler, success_return, fail_return);
    }


    public HttpLoaderOK(String url, Handler handler, int success_return, Bundle bundle) {
        this.bundle = bundle;
        init(url, handler, success_return, -1);
    }

    public void init(String url, Handler handler, int success_return, int fail_return) {
        if (url != null && url.indexOf("?") == -1) {
            url += "?";
        }

        URL = url;
        m_handler = handler;
        this.success_return = success_return;
        this.fail_return = fail_return;
        // Headers are fixed at construction, so the SIDE value and cookie string are the ones
        // current now, not when the request is sent.
        moreHeader = new HashMap<String, String>();
        moreHeader.put("SIDE", AppConfig.SIDE);
        moreHeader.put("Cookie", JustDatingApplication.getPersistentCookieString());

    }

    /**
     * A new client is built for each request, with 60 second connect and read timeouts.
     */
    private OkHttpClient getOkHttpClient() {
        OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS).build();
        return client;
    }


    /**
     * Runs the request on the current thread, so it must be off the Android main thread, which
     * start() ensures; on failure the bundle is null and the handler sees only the fail code in
     * what.
     */
    public void run() {

        Bundle MsgBundle = RunINMainThread(true);
        m_message.setData(MsgBundle);
        if (m_handler != null)
            m_handler.sendMessage(m_message);
    }

    /**
     * Serializes a rebuilt copy of the request body into an Okio buffer and reads it back as
     * UTF-8; an IOException yields a fixed text instead.
     */
    private static String bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * Assigns rather than ORs, so it clears any PUT, POST or file flag set earlier.
     */
    public HttpLoaderOK setGet() {
        HttpType = 0x01;
        return this;
    }


    /**
     * ORs the PUT bit into the current type, so the default 0x01 becomes 0x05; together with
     * set_paraData(File) it reaches the PUT-with-file branch.
     */
    public HttpLoaderOK setPut() {
        HttpType |= 0x04;
        return this;
    }

    //默認是表單形式
    public HttpLoaderOK setPost() {
        // ORs in the POST bit, so the default 0x01 becomes 0x03, which no earlier branch matches
        // and the form branch takes.
        HttpType |= 0x02;
        return this;
    }

    /**
     * Assigns 0x08 so only the DELETE branch matches.
     */
    public HttpLoaderOK setDelete() {
        HttpType = 0x08;
        return this;
    }

    /**
     * 0x12 is the file bit plus the POST bit, which is why the file-post branch has to be tested
     * before the form branch that checks only 0x02.
     */
    public HttpLoaderOK setFilePost() {
        HttpType = 0x12;
        return this;
    }

    public HttpLoaderOK set_paraData(String key, String value) {
        m_params.put(key, value);

        return this;
    }

    public HttpLoaderOK set_paraData(String key, int value) {
        m_params.put(key, "" + value);

        return this;
    }

    /**
     * Adds the file bit: after setPost the type is 0x13, which matches 0x12 and sends the file
     * instead of form fields.
     */
    public HttpLoaderOK set_paraData(File fl) {
        HttpType |= 0x10;
        this.file = fl;
        return this;
    }


    /**
     * Each call starts a new thread that runs run().
     */
    public void start() {
        Thread t = new Thread(this);
        t.start();
    }


    public HttpLoaderOK set_appendData(String key, int value) {

        bundle.putInt(key, value);
        return this;
    }

    public HttpLoaderOK set_appendData(String key, boolean value) {

        bundle.putBoolean(key, value);
        return this;
    }


    public HttpLoaderOK set_appendData(String key, String value) {

        bundle.putString(key, value);
        return this;
    }

    public Bundle RunINMainThread(boolean RunINMainThread) {

        OkHttpClient client = getOkHttpClient();

        // Rewrites the URL field itself, so URL_RESULT later reports the rewritten address.
        if("ED".equals(AppConfig.SIDE)) {
            if(URL != null) {
                URL = URL.replaceAll("justdatingapp", "ezdatingapp");
            }
        }

        Request.Builder builder = new Request.Builder();
        for (String key : moreHeader.keySet()) {
            builder.addHeader(key, moreHeader.get(key));
        }

        // When several bits are set, the first matching branch decides the method, so the order of
        // these tests matters.
        if ((HttpType & 0x20) > 0) {
            RareFunction.debug("OkhttpAPI", "(HttpType & 32) > 0");
        } else if ((HttpType & (0x04 | 0x10)) == (0x04 | 0x10)) {
            RareFunction.debug("OkhttpAPI", "(HttpType & (4 | 16)) == (4 | 16)");
            RareFunction.debug("OkhttpAPI", "file = " + file.getPath());
            RequestBody body = RequestBody.create(MEDIA_TYPE_MULITPART, file);
            builder.url(URL);
            builder.put(body);
        } else if ((HttpType & (0x04)) == (0x04)) {
            RareFunction.debug("OkhttpAPI", "(HttpType & (4)) == (4)");
            RequestBody body = RequestBody.create(MEDIA_TYPE_MULITPART, file);
            builder.url(URL);
            builder.put(body);
        } else if ((HttpType & (0x08)) == (0x08)) {
            RareFunction.debug("OkhttpAPI", "(HttpType & (8)) == (8)");

            Set<String> keys = m_params.keySet();

            // A local copy leaves the URL field without the query, so URL_RESULT holds the bare
            // address.
            String Url = URL;

            for (String Zkey : keys) {
                String value = m_params.get(Zkey);
                // Empty values are skipped; a null value throws, and values are URL encoded while
                // keys are appended as they are.
                if (value.length() > 0) {
                    Url += "&" + Zkey + "=" + HttpLoader.encodeQueryValue(value);
                }
            }

            builder.url(Url);
            builder.delete();

        } else if ((HttpType & (0x12)) == (0x12)) {
            // The file is posted as the body; without a file no URL is set, so building the
            // request throws and the failure code is sent.
            RareFunction.debug("OkhttpAPI", "(HttpType & (18)) == (18)");
            if (file != null) {
                RequestBody body = RequestBody.create(MEDIA_TYPE_MULITPART, file);
                builder.url(URL);
                builder.post(body);
            }
        } else if ((HttpType & 0x02) == 0x02) {


            // Empty values are left out of the form; a null value throws and ends in the fail
            // code.
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (String key : m_params.keySet()) {
                String value = m_params.get(key);
                if (value.length() > 0) {
                    formBuilder.add(key, value);
                }
            }
            FormBody body = formBuilder.build();

            builder.url(URL);
            builder.post(body);
        } else {

            // Plain GET puts the parameters into the query string the same way as the DELETE
            // branch.
            Set<String> keys = m_params.keySet();

            String Url = URL;

            for (String Zkey : keys) {
                String value = m_params.get(Zkey);
                if (value.length() > 0) {
                    Url += "&" + Zkey + "=" + HttpLoader.encodeQueryValue(value);
                }
            }

            builder.url(Url);

        }

        try {
            // 发送请求
            final Response response = FirebasePerfOkHttpClient.execute(client.newCall(builder.build()));
            Map<String, List<String>> headers = response.headers().toMultimap();
            // header values may carry session cookies, so only the names are logged
            for (String key : headers.keySet()) {
                RareFunction.debug("OkhttpAPI", "Cookie key : " + key);
            }

            if (response == null) {
                m_message.what = fail_return;
                return null;
            } else if (response.isSuccessful()) {
                // Set before the body is read and parsed; if either throws, the catch replaces it
                // with fail_return.
                m_message.what = success_return;
                final String responseText = response.body().string();

                RareFunction.debug("OkhttpAPI", response.request().url().toString());
                RareFunction.debug("OkhttpAPI", "response.contentType = " + response.body().contentType());
                RareFunction.debug("OkhttpAPI", "response.isSuccessful = " + response.isSuccessful());
                RareFunction.debug("OkhttpAPI", "response.message = " + response.message());
                RareFunction.debug("OkhttpAPI", "response.useMillis = " + (response.receivedResponseAtMillis() - response.sentRequestAtMillis()));
                RareFunction.debug("OkhttpAPI", "response.body = " + responseText);

                m_message.arg2 = response.code();


                bundle.putString(HttpLoaderOK.EXECUTE_RESULT, responseText);
                bundle.putInt(HttpLoaderOK.STATUSCODE_RESULT, response.code());
                // Time from sending the request to receiving the response, e.g. 1250 minus 1000
                // gives 250 ms.
                bundle.putLong(HttpLoaderOK.USETIME_RESULT, (response.receivedResponseAtMillis() - response.sentRequestAtMillis()));
                bundle.putString(HttpLoaderOK.URL_RESULT, this.URL);

                // The body must be a JSON object; anything else throws, so the caller gets the
                // fail code even on a 2xx status, and a missing s field is stored as -1.
                JSONObject jsonObject = new JSONObject(responseText);
                bundle.putInt(HttpLoaderOK.S_RESULT, jsonObject.optInt("s", -1));


                return bundle;
            } else {
                // A non-2xx status only changes what; no bundle is produced.
                m_message.what = fail_return;
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            m_message.what = fail_return;
            return null;
        }


    }


    /**
     * Returns this without changing any state, keeping the call chain intact.
     */
    public HttpLoaderOK setUpdateCookie() {
        return this;
    }
}
