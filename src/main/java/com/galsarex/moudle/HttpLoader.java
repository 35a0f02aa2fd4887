/*
 * Builds and runs one HTTP request with OkHttp, then hands the outcome to an Android Handler as a
 * Message. A caller constructs a loader with a URL, a Handler and the success and failure `what`
 * codes. It then chains setters that fill the query or form params, the files, the extra headers
 * and the bit flags in HttpType. Finally it calls start(), which queues this Runnable. run() calls
 * RunINMainThread, which picks the request shape from HttpType, executes it synchronously and
 * stores the result in the shared Bundle. The same Message object carries the `what` code set
 * during that call and the returned Bundle, which is null on failure.
 */
package com.galsarex.moudle;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.torvivex.justdating.manager.ApplicationManager;
import com.torvivex.justdating.util.SystemUtil;
import com.galsarex.config.AppConfig;
import com.galsarex.config.UserConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.network.OnMultipartEntityProgressListener;
import com.ed.mvc.application.JustDatingApplication;
import com.ed.mvc.tool.ThreadQueue;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.CacheControl;
import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.TlsVersion;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance serves one request. The fields are filled by the chained setters and then read
 * once by RunINMainThread on the thread that runs this Runnable.
 */
public class HttpLoader implements Runnable {

    /**
     * The following keys are the ones RunINMainThread writes into the returned Bundle on success.
     */
    public final static String EXECUTE_RESULT = "result";
    public final static String S_RESULT = "S_RESULT";
    public final static String STATUSCODE_RESULT = "STATUSCODE_RESULT";
    public final static String USETIME_RESULT = "usedtime";
    public final static String URL_RESULT = "URL_RESULT";
    private final static MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private final static MediaType MEDIA_TYPE_MULITPART = MediaType.parse("multipart/form-data");
    private final static MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private OnMultipartEntityProgressListener onMultipartEntityProgressListener;
    public static CookieStore m_cookieStore;
    /**
     * Bit flags that choose the request shape: 1 GET, 2 POST, 4 PUT, 8 DELETE, 16 file body, 32
     * keep-alive GET, 64 JSON POST. Some setters OR a bit in and others overwrite the whole value,
     * so the order of calls changes the result.
     */
    private byte HttpType = 0x1;
    long cache_vaild_time = 0;
    /**
     * Copied into Message.what after the request, depending on whether it succeeded or failed.
     */
    private int success_return = 1;
    private int fail_return = -1;
    private int thread_num = -1;
    String URL = null;
    /**
     * The same Bundle is returned to the Handler, so values added with set_appendData come back
     * next to the response keys.
     */
    Bundle bundle = new Bundle();// 回传值i
    private HashMap<String, String> moreHeader = null;
    private Handler m_handler = null;
    /**
     * Request params. HashMap order is unspecified, so the order of query or form fields is not
     * fixed.
     */
    private HashMap<String, String> m_params = new HashMap<>();
    /**
     * Named files sent as parts of a multipart POST.
     */
    public HashMap<String, File> multipart_body = new HashMap<>();
    private Message m_message = new Message();

    /**
     * Single file used as the raw body of a PUT.
     */
    File file = null;

    public HttpLoader(String URL___, Handler Handler________, int IF_SUCCESS__________) {
        init(URL___, Handler________, IF_SUCCESS__________, -1);
    }

    public HttpLoader(String URL___, Handler Handler________, int IF_SUCCESS__________, int FAIL_SUCCESS_____) {
        init(URL___, Handler________, IF_SUCCESS__________, FAIL_SUCCESS_____);
    }

    /**
     * A caller-supplied bundle replaces the default one and is mutated in place by the request.
     */
    public HttpLoader(String URL___, Handler Handler________, int IF_SUCCESS__________, int FAIL_SUCCESS_____, Bundle bundle_____) {
        bundle = bundle_____;
        init(URL___, Handler________, IF_SUCCESS__________, FAIL_SUCCESS_____);
    }

    public HttpLoader(String URL___, Handler Handler________, int IF_SUCCESS__________, Bundle bundle_____) {
        bundle = bundle_____;
        init(URL___, Handler________, IF_SUCCESS__________, -1);
    }

    public void init(String URL___, Handler Handler________, int IF_SUCCESS__________, int FAIL_SUCCESS_____) {
        // Appending "?" lets every later param, including the client info, be added in the form
        // "&k=v".
        if (URL___ != null && URL___.indexOf("?") == -1) {
            URL = URL___ + "?";
        } else {
            URL = URL___;
        }

        // Upload URLs skip the client info params.
        if (URL != null &&
                !URL.contains("binary-upload") &&
                !URL.contains("app_user_mod_photo")) {
            URL += "&version=" + AppConfig.VerName + "&vn=" + AppConfig.VerNum +
                    "&client=Android&pn=" + AppConfig.PACKAGE_NAME;
        }

        // The request goes to the server base URL of the host setting when one is set.
        URL = AppConfig.serverUrl(URL);

        m_handler = Handler________;
        success_return = IF_SUCCESS__________;
        fail_return = FAIL_SUCCESS_____;

        // setMoreHeader can later add to or overwrite these defaults, including Cookie.
        moreHeader = new HashMap<>();

        moreHeader.put("SIDE", AppConfig.SIDE);

        moreHeader.put("Cookie", JustDatingApplication.getPersistentCookieString());
        moreHeader.put("TC", AppConfig.TC);
        moreHeader.put("LAT", "" + AppConfig.lat);
        moreHeader.put("LNG", "" + AppConfig.lng);
    }


    /**
     * Overwrites every other flag, leaving a plain GET.
     */
    public HttpLoader setGet() {
        HttpType = 1;
        return this;
    }

    /**
     * ORs the PUT bit in. RunINMainThread sends the single file field as the PUT body.
     */
    public HttpLoader setPut() {
        HttpType = (byte) (HttpType | 4);
        return this;
    }

    public HttpLoader setPost() {
        HttpType = (byte) (HttpType | 2);
        return this;
    }

    /**
     * Like setPostJson and setFilePost, this overwrites all earlier flags, so flags set earlier by
     * OR are lost.
     */
    public HttpLoader setDelete() {
        HttpType = (byte) 8;
        return this;
    }

    /**
     * Takes effect only while HttpType stays exactly 64. Adding a File afterwards gives 80, which
     * lacks bit 2, so the request falls through to the plain GET branch.
     */
    public HttpLoader setPostJson() {
        HttpType = (byte) 64;
        return this;
    }

    /**
     * 18 is POST (2) plus file (16), which selects the multipart branch.
     */
    public HttpLoader setFilePost() {
        HttpType = (byte) 18;
        return this;
    }

    /**
     * Bit 32 is tested first in RunINMainThread, so it turns any request into a cached GET with
     * query params.
     */
    public HttpLoader setKeepAlive() {
        HttpType = (byte) (HttpType | 32);
        return this;
    }

    /**
     * Logs every key and value, then stores the value. Two keys get a replacement value when none
     * is given.
     */
    public HttpLoader set_paraData(String key, String value) {
        RareFunction.debug("JDAPI key:" + key + " value:" + value);

        // An empty or null CCUID is replaced by the stored user CCUID. If loading it throws, the
        // given value is kept.
        if ("CCUID".equals(key) && (value == null || value.length() <= 0)) {
            try {
                UserConfig.getInstance().Load(ApplicationManager.getInstance().getContext());
                m_params.put(key, UserConfig.getInstance().CCUID);
            } catch (Exception e) {
                e.printStackTrace();
                m_params.put(key, value);
            }
        } else if ("lang".equals(key) && value == null) {
            try {
                UserConfig.getInstance().mobile_charset =
                        RareFunction.getLoginLang(ApplicationManager.getInstance().getContext());
                m_params.put(key, UserConfig.getInstance().mobile_charset);
            } catch (Exception e) {
                e.printStackTrace();
                m_params.put(key, value);
            }
        } else {
            m_params.put(key, value);
        }

        return this;
    }

    public HttpLoader set_paraData(String key, long value) {
        m_params.put(key, value + "");
        return this;
    }

    public HttpLoader set_paraData(String key, double value) {
        m_params.put(key, value + "");
        return this;
    }

    public HttpLoader set_paraData(String key, int value) {
        m_params.put(key, value + "");
        return this;
    }

    /**
     * Copies every entry into the params. A null value becomes the text "null" through string
     * concatenation.
     */
    public HttpLoader set_MapparaData(HashMap<String, String> map) {

        String key = "";
        String value = "";

        for (Map.Entry entry : map.entrySet()) {
            key = (String) entry.getKey();
            value = (String) entry.getValue();
            m_params.put(key, value + "");
        }

        return this;
    }

    /**
     * ORs in the file bit, so setPost() followed by this call gives 19, which still matches the
     * multipart test.
     */
    public HttpLoader set_paraData(String key, File file) {
        HttpType = (byte) (HttpType | 16);// binary
        multipart_body.put(key, file);
        return this;
    }

    /**
     * Sets the single file used as the PUT body. It is not added to multipart_body.
     */
    public HttpLoader set_paraData(File file) {
        HttpType = (byte) (HttpType | 16);// binary
        this.file = file;
        return this;
    }

    public HttpLoader setOnMultipartEntityProgressListener(OnMultipartEntityProgressListener onMultipartEntityProgressListener) {
        this.onMultipartEntityProgressListener = onMultipartEntityProgressListener;
        return this;
    }

    /**
     * local param
     */
    public HttpLoader set_appendData(String key, Serializable value) {
        // These values never go to the server; they ride back to the Handler in the result Bundle.
        // A key equal to one of the result keys is overwritten on success.
        bundle.putSerializable(key, value);
        return this;
    }

    public HttpLoader set_appendData(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public HttpLoader set_appendData(String key, boolean b_value) {
        bundle.putBoolean(key, b_value);
        return this;
    }

    public HttpLoader set_appendData(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    /**
     * Only cache_vaild_times is used; negative or zero values store 0. The seconds and flag
     * arguments have no effect here.
     */
    public HttpLoader SetCache(int seconds, long cache_vaild_times, boolean IF_CACHE___________) {
        if (cache_vaild_times > 0) {
            cache_vaild_time = cache_vaild_times;
        } else {
            cache_vaild_time = 0;
        }
        return this;
    }

    public HttpLoader SetCache(int seconds, long cache_vaild_times) {// 默认不修改缓存
        return SetCache(seconds, cache_vaild_times, false);
    }

    public HttpLoader setUpdateCookie() {
        return this;
    }

    /**
     * Entries with empty values are skipped, so they cannot clear an existing default header.
     */
    public HttpLoader setMoreHeader(HashMap<String, String> map) {
        for (String key : map.keySet()) {
            String value = map.get(key);
            if (value.length() > 0) {
                moreHeader.put(key, value);
            }
        }
        return this;
    }

    public HttpLoader setMoreHeader(Context con) {
        return this;
    }

    /**
     * Queues this Runnable on ThreadQueue and returns 1 whatever happens to the request.
     */
    public int start() {
        ThreadQueue.getInstance().GeneralPriorities(this);
        return 1;
    }

    @Override
    public void run() {
        // RunINMainThread must run before sendMessage because it sets m_message.what. A failed
        // request sends a Message with null data.
        m_message.setData(RunINMainThread(true));
        if (m_handler != null) {
            m_handler.sendMessage(m_message);
        }
    }

    /**
     * Form-style encoding, so "a b&c" becomes "a+b%26c". UTF-8 is always supported in Java, so the
     * fallback to the raw value is not expected to run.
     */
    static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Has no effect on a queued or running request.
     */
    public boolean kill() {
        return true;
    }

    /**
     * Builds a fresh client for each call. Every exception is caught, so a client is always
     * returned, possibly without the TLS settings.
     */
    public OkHttpClient getOkHttpClient(boolean IF_HTTPS) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            if (IF_HTTPS) {
                // On API 16 to 21 a TLS 1.2 context is wrapped in Tls12SocketFactory, and the
                // connection specs allow fallback to compatible TLS or cleartext.
                if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT < 22) {
                    try {
                        SSLContext sc = SSLContext.getInstance("TLSv1.2");
                        sc.init(null, null, null);
                        final Tls12SocketFactory nonTls12SocketFactory = new Tls12SocketFactory(sc.getSocketFactory());
                        ConnectionSpec connectionSpec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                                .tlsVersions(TlsVersion.TLS_1_2)
                                .build();
                        List<ConnectionSpec> connectionSpecs = new ArrayList<>();
                        connectionSpecs.add(connectionSpec);
                        connectionSpecs.add(ConnectionSpec.COMPATIBLE_TLS);// Fallback to the regular TLS strategies.
                        connectionSpecs.add(ConnectionSpec.CLEARTEXT);// Fallback to plain HTTP.
                        builder.connectionSpecs(connectionSpecs);
                        builder.sslSocketFactory(nonTls12SocketFactory);
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
                } else {
                    ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                            .tlsVersions(TlsVersion.TLS_1_2)
                            .cipherSuites(
                                    CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                                    CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                                    CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256)
                            .build();

                    // Newer devices are limited to TLS 1.2 with the three listed GCM suites; a
                    // server offering none of them fails the handshake.
                    List<ConnectionSpec> connectionSpecs = Collections.singletonList(cs);
                    builder.connectionSpecs(connectionSpecs);
                }
            }
            // Every response body is wrapped so the progress listener sees download bytes. The
            // listener may be null, which ProgressResponseBody checks.
            builder.addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Response originalResponse = chain.proceed(chain.request());
                            return originalResponse.newBuilder()
                                    .body(new ProgressResponseBody(originalResponse.body(), onMultipartEntityProgressListener))
                                    .build();
                        }
                    })
                    .cookieJar(new JavaNetCookieJar());
            // Connect and read timeouts are both 120 seconds.
            builder.connectTimeout(2 * 60, TimeUnit.SECONDS)
                    .readTimeout(2 * 60, TimeUnit.SECONDS);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return builder.build();
    }

    /**
     * Writes a copy of the request body into a buffer and reads it back as UTF-8. A null body or a
     * write failure makes it return an empty string.
     */
    private static String bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Receives cookies from responses but sends none. Cookies reach the server only through the
     * Cookie header set in init.
     */
    public final class JavaNetCookieJar implements CookieJar {
        private final List<Cookie> allCookies = new ArrayList<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url,
                                                  List<Cookie> cookies) {
            // Each non-empty response replaces the static store with only that response's cookies,
            // keeping name and value only, and drops domain, path and expiry.
            // UserConfig.SaveCookie is then called.
            if (cookies != null && cookies.size() > 0) {
                m_cookieStore = new BasicCookieStore();
                for (Cookie token : cookies) {
                    BasicClientCookie cookie = new BasicClientCookie(token.name(),
                            token.value());
                    m_cookieStore.addCookie(cookie);
                }
                UserConfig.getInstance().SaveCookie();
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            return new ArrayList<>();
        }
    }

    /**
     * Passes the body through unchanged while reporting cumulative bytes read to the listener.
     */
    public class ProgressResponseBody extends ResponseBody {

        private final ResponseBody responseBody;
        private final OnMultipartEntityProgressListener progressListener;
        private BufferedSource bufferedSource;

        public ProgressResponseBody(ResponseBody responseBody, OnMultipartEntityProgressListener progressListener) {
            this.responseBody = responseBody;
            this.progressListener = progressListener;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The wrapped source is created once, so repeated source() calls share one byte count.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // read() returns the number of bytes read, or -1 if this source is exhausted.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;

                    // Example: for a 10000-byte body read as 8192 and then 1808 bytes, the
                    // listener gets 8192/10000 and then 10000/10000. The final -1 read repeats
                    // 10000. contentLength may be -1 when the server does not send a length.
                    if (progressListener != null && totalBytesRead != -1) {
                        progressListener.onTransferred(totalBytesRead, responseBody.contentLength());
                    }

                    return bytesRead;
                }
            };
        }
    }

    /**
     * Builds the request from HttpType, executes it synchronously on the calling thread, sets
     * m_message.what, and returns the filled Bundle or null. The flag argument is not read.
     */
    public Bundle RunINMainThread(boolean IF_LOGGING_EXCEPTION) {
        OkHttpClient client = this.getOkHttpClient(URL.contains("https://"));

        // When SIDE is "ED", every occurrence of the first domain token in the URL is replaced by
        // the second one.
        if ((AppConfig.SIDE != null && "ED".equals(AppConfig.SIDE)) && URL != null) {
            URL = URL.replaceAll("justdatingapp", "ezdatingapp");
        }

        Request.Builder builder = new Request.Builder();

        // addHeader is used, so each header from moreHeader is sent once per key.
        for (String key : moreHeader.keySet()) {
            String value = moreHeader.get(key);
            builder.addHeader(key, value);
        }

        if ((HttpType & 32) > 0) { //Keep Alive
            RareFunction.debug("OkhttpAPI", "(HttpType & 32) > 0");
            CacheControl.Builder cacheBuilder = new CacheControl.Builder();
            // 24 hours expressed as 86,400,000 ms.
            cacheBuilder.maxAge(24 * 60 * 60 * 1000, TimeUnit.MILLISECONDS);
            final CacheControl cacheControl = cacheBuilder.build();

            Set<String> keySet = m_params.keySet();
            String tempUrl = URL;

            for (String key : keySet) {
                String value = m_params.get(key);
                // Empty-valued params are left out of the query string. Values are URL encoded.
                if (value != null && value.length() > 0) {
                    tempUrl += "&" + key + "=" + encodeQueryValue(value);
                }
            }

            builder.cacheControl(cacheControl).url(tempUrl);

        } else if ((HttpType & (4 | 16)) == (4 | 16)) {
            RareFunction.debug("OkhttpAPI", "(HttpType & (4 | 16)) == (4 | 16)");
            // PUT with the file bit: the single file field is the body, and m_params are not sent.
            RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MULITPART, file);

            builder.url(URL);
            builder.put(requestBody);

        } else if ((HttpType & 4) == 4) {
            // PUT without the file bit does the same, so file must have been set through
            // set_paraData(File).
            RareFunction.debug("OkhttpAPI", "(HttpType & (4)) == (4)");
            RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MULITPART, file);

            builder.url(URL);
            builder.put(requestBody);
        } else if ((HttpType & 8) == 8) {
            // DELETE carries its non-empty params in the query string, like GET.
            RareFunction.debug("OkhttpAPI", "(HttpType & (8)) == (8)");
            Set<String> keySet = m_params.keySet();
            String tempUrl = URL;
            for (String key : keySet) {
                String value = m_params.get(key);
                if (value != null && value.length() > 0) {
                    tempUrl += "&" + key + "=" + encodeQueryValue(value);
                }
            }

            builder.url(tempUrl);
            builder.delete();
        } else if (HttpType == 64) {
            // Every param, including empty strings, becomes a JSON string value. With org.json a
            // null value leaves the key out.
            JSONObject jsonObject = new JSONObject();
            for (String key : m_params.keySet()) {
                String value = m_params.get(key);
                try {
                    jsonObject.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            RequestBody requestBody = RequestBody.create(JSON, String.valueOf(jsonObject));
            builder.url(URL);
            builder.post(requestBody);

        } else if ((HttpType & (18)) == (18)) {
            // Any value with bits 2 and 16 set, such as 18 or 19, lands here.
            RareFunction.debug("OkhttpAPI", "(HttpType & (18)) == (18)");
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
            Set<String> keySet = multipart_body.keySet();

            multipartBuilder.setType(MultipartBody.FORM);
            for (String key : keySet) {
                File file = multipart_body.get(key);

                RareFunction.debug("OkhttpAPI", "name :" + file.getName());

                // The part type is chosen by a substring match on the name, so "a.jpg.png" is sent
                // as image/jpeg. Names with neither extension use multipart/form-data.
                if (file.getName().contains(".mp4")) {
                    multipartBuilder.addFormDataPart(key, file.getName(),
                            RequestBody.create(MediaType.parse("video/mp4"), file));
                } else if (file.getName().contains(".jpeg") ||
                        file.getName().contains(".jpg")) {
                    multipartBuilder.addFormDataPart(key, file.getName(),
                            RequestBody.create(MediaType.parse("image/jpeg"), file));
                } else {
                    multipartBuilder.addFormDataPart(key, file.getName(),
                            RequestBody.create(MEDIA_TYPE_MULITPART, file));
                }
            }

            // Non-empty params follow the files as plain form fields.
            for (String key : m_params.keySet()) {
                String value = m_params.get(key);
                if (value != null && value.length() > 0) {
                    multipartBuilder.addFormDataPart(key, value);
                }
            }

            builder.url(URL);
            builder.post(multipartBuilder.build());

        } else if ((HttpType & 2) == 2) {
            // URL-encoded form POST of the non-empty params only.
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (String key : m_params.keySet()) {
                String value = m_params.get(key);
                if (value != null && value.length() > 0) {
                    formBuilder.add(key, value);
                }
            }

            RequestBody requestBody = formBuilder.build();
            builder.url(URL);
            builder.post(requestBody);

        } else {
            // Default GET, reached for HttpType 1 and for any combination that no earlier branch
            // matched.
            Set<String> keySet = m_params.keySet();
            String tempUrl = URL;
            for (String key : keySet) {
                String value = m_params.get(key);
                if (value != null && value.length() > 0) {
                    tempUrl += "&" + key + "=" + encodeQueryValue(value);
                }
            }

            builder.url(tempUrl);
        }

        try {
            RareFunction.debug("OkhttpAPI", builder.build().url().toString());
            // FirebasePerfOkHttpClient.execute runs the call through Firebase Performance
            // monitoring and blocks until the response arrives or a timeout hits.
            Response response = FirebasePerfOkHttpClient.execute(client.newCall(builder.build()));
            if (response == null) {
                m_message.what = fail_return;
                return null;// 返回失败
            }
            // Only 2xx codes count as success; any other status returns null with the failure
            // code.
            if (response.isSuccessful()) {
                m_message.what = success_return;

                // The body can be read once, so it is kept in result for both the Bundle and the
                // JSON parse.
                String result = response.body().string();
                RareFunction.debug("OkhttpAPI", "response.contentType = " + response.body().contentType());
                RareFunction.debug("OkhttpAPI", "response.isSuccessful = " + response.isSuccessful());
                RareFunction.debug("OkhttpAPI", "response.message = " + response.message());
                RareFunction.debug("OkhttpAPI", "response.useMillis = " + (response.receivedResponseAtMillis() - response.sentRequestAtMillis()));
                RareFunction.debug("OkhttpAPI", "response.body = " + result);

                // arg2 mirrors the status code for Handlers that read the Message fields rather
                // than the Bundle.
                m_message.arg2 = response.code();
                bundle.putString(EXECUTE_RESULT, result);
                bundle.putInt(STATUSCODE_RESULT, response.code());
                bundle.putLong(USETIME_RESULT, (response.receivedResponseAtMillis() - response.sentRequestAtMillis()));
                bundle.putString(URL_RESULT, URL);

                // A body that is not a JSON object throws here. The catch then switches what to
                // the failure code and returns null, even though the Bundle already holds the
                // result.
                JSONObject resultJsonObject = new JSONObject(result);
                // S_RESULT is -1 when the "s" field is absent or not a number.
                int isS = resultJsonObject.optInt("s", -1);
                bundle.putInt(S_RESULT, isS);

                return bundle;
            } else {
                m_message.what = fail_return;
                return null;// 返回失败
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any network, TLS or parse exception ends here, so the Handler receives the failure
            // code and null data.
            m_message.what = fail_return;
            return null;// 返回失败
        }
    }

    /**
     * Builds a semicolon-separated "key=value" string describing the device. Each part that throws
     * is written with an empty value, so the string always keeps the same sequence of keys.
     */
    public static String getNodeAgent(Context context) {
        String node_agent = "";

        try {
            node_agent += ("lang=" + SystemUtil.getLocale());
        } catch (Exception e) {
            e.printStackTrace();
            node_agent += ("lang=");
        }

        // The OS release, model, push tokens, gps and deviceId are added without URL encoding;
        // only vn and carrier are encoded.
        node_agent += ";sys=" + Build.VERSION.RELEASE;
        PackageInfo info = null;

        // vn is written only when the package info lookup succeeds. A failed lookup throws, and
        // the catch writes an empty vn.
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info != null) {
                node_agent += (";vn=" + URLEncoder.encode(AppConfig.VerName, "UTF-8"));
            } else {
                node_agent += (";vn=");
            }
        } catch (Exception e) {
            e.printStackTrace();
            node_agent += (";vn=");
        }

        node_agent += ";model=" + Build.MODEL;

        // The raw offset leaves out daylight saving. Integer division truncates toward zero: +5:30
        // gives 19800 s and "+5", -3:30 gives -3, and UTC gives "0" with no sign.
        TimeZone tz = TimeZone.getDefault();
        int offset_sec = tz.getRawOffset() / 1000;
        int offset_hour = offset_sec / 60 / 60;

        if (offset_hour > 0) {
            node_agent += (";timeZone=+" + offset_hour);
        } else {
            node_agent += (";timeZone=" + offset_hour);
        }

        node_agent += ";pushToken=" + RareFunction.getGCM_TOKEN(context);
        node_agent += ";fcmPushToken=" + ApplicationManager.getInstance().getFcmToken();

        // A null context writes an empty carrier. A telephony failure is caught and also writes an
        // empty carrier.
        try {
            if (context != null) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String carrName = tm.getNetworkOperatorName();

                node_agent += (";carrier=" + URLEncoder.encode(carrName, "UTF-8"));
            } else {
                node_agent += (";carrier=");
            }
        } catch (Exception e) {
            e.printStackTrace();
            node_agent += (";carrier=");
        }

        node_agent += (";gps=" + AppConfig.lat + "," + AppConfig.lng);

        node_agent += (";deviceId=" + AppConfig.PSTOKEN);

        RareFunction.debug("nodev2_chat node_agent", node_agent);
        return node_agent;
    }

}
