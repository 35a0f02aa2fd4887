package com.galsarex.moudle;

import com.galsarex.config.AppConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.obj_class.IpartHttpResult;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;

import java.util.List;

/**
 * Blocking requests of the older code through Apache HttpClient, for callers already on a worker
 * thread: GET, form POST and PUT of an entity, with the legacy cookies and the app's user agent.
 * Addresses pass through AppConfig.serverUrl. A request that fails returns a result with state
 * code -1.
 */
public class IpartHttp {
    private static final int TIMEOUT_MS = 60 * 1000;

    private CookieStore cookieStore;

    public IpartHttp() {
    }

    /** The cookies sent with (and updated by) this object's requests; null sends none. */
    public void setCookie(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
    }

    public HttpClient getNewHttpClient() {
        RequestConfig config = RequestConfig.custom()
                .setConnectTimeout(TIMEOUT_MS)
                .setSocketTimeout(TIMEOUT_MS)
                .build();
        return HttpClientBuilder.create()
                .setDefaultRequestConfig(config)
                .setDefaultCookieStore(cookieStore != null ? cookieStore : new BasicCookieStore())
                .setUserAgent(AppConfig.USER_AGENT_STR)
                .build();
    }

    public IpartHttpResult doGet(String url) {
        return execute(new HttpGet(AppConfig.serverUrl(url)));
    }

    public IpartHttpResult doPost(String url, List<NameValuePair> params) {
        HttpPost post = new HttpPost(AppConfig.serverUrl(url));
        try {
            if (params != null) {
                post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new IpartHttpResult();
        }
        return execute(post);
    }

    public IpartHttpResult doPut(String url, HttpEntity entity) {
        HttpPut put = new HttpPut(AppConfig.serverUrl(url));
        if (entity != null) {
            put.setEntity(entity);
        }
        return execute(put);
    }

    private IpartHttpResult execute(HttpRequestBase request) {
        if (!AppConfig.NETWORK_WORK) {
            return new IpartHttpResult();
        }
        try {
            HttpResponse response = getNewHttpClient().execute(request);
            int code = response.getStatusLine().getStatusCode();
            String body = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "UTF-8");
            RareFunction.debug("IpartHttp", request.getMethod() + " " + request.getURI() + " -> " + code);
            return new IpartHttpResult(code, body);
        } catch (Exception e) {
            RareFunction.debug("IpartHttp", request.getMethod() + " " + request.getURI() + " failed: " + e, 4);
            return new IpartHttpResult();
        }
    }
}
