/*
 * Base for one web service call. A subclass supplies the URL, the OkHttp request and body, and the
 * success and failure callbacks. This class fixes the result type and the header maps when it is
 * constructed, and a worker runs the request and reports back through onTaskSucceed or
 * onTaskFailed.
 */
package com.torvivex.justdating.webservice;

import com.google.common.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class WebServiceTask<R> {

    //-------------------------------------------------------------------------
    // Variables
    //-------------------------------------------------------------------------

    private final Type resultType;
    private boolean debug = false;
    protected Map<String, String> headers;
    protected Map<String, String> tokenHeaders;
    /**
     * Null until setResponseString stores the raw reply.
     */
    private String responseString;

    //-------------------------------------------------------------------------
    // Constructors
    //-------------------------------------------------------------------------

    public WebServiceTask() {
        // Resolves R against the concrete subclass through Guava's TypeToken, so a subclass
        // declared with a concrete type argument gets that type from getResultType.
        resultType = new TypeToken<R>(getClass()) {
        }.getType();
        // Headers are captured once here, so a token or location changed later is not seen by a
        // task that was already built.
        headers = FactoryHeader.getHeaders();
        tokenHeaders = FactoryHeader.createTokenHeaders();
    }

    //-------------------------------------------------------------------------
    // Abstract Methods / Interface
    //-------------------------------------------------------------------------

    public abstract String generateServiceUrl();

    public abstract void onTaskSucceed(R result);

    public abstract void onTaskFailed(ErrorType errorType);

    public abstract Request createRequest();

    protected abstract RequestBody createRequestBody();

    //-------------------------------------------------------------------------
    // Methods
    //-------------------------------------------------------------------------

    public Map<String, String> getHeaders() {
        // Only the full header map is returned; subclasses reach tokenHeaders through the
        // protected field.
        return headers;
    }

    public String getResponseString() {
        return responseString;
    }

    public Type getResultType() {
        return resultType;
    }

    public boolean isDebug() {
        return debug;
    }

    //-------------------------------------------------------------------------
    // Getter / Setter
    //-------------------------------------------------------------------------

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setResponseString(String respString) {
        this.responseString = respString;
    }

}
