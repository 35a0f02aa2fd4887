package com.torvivex.justdating.webservice.debug;

import java.io.Serializable;

/**
 * One request and its answer as sent to the API debug tool (as JSON): the app that made it, when,
 * method, URL, posted body, response code and response JSON.
 */
public class APIDebugDataEntity implements Serializable {

    private final String appName;
    private long time;
    private String httpMethod;
    private String urlString;
    private String postString;
    private int responseCode;
    private String jsonString;

    public APIDebugDataEntity(String appName) {
        this.appName = appName;
    }

    public void setTime(long time) { this.time = time; }

    public void setHttpMethod(String httpMethod) { this.httpMethod = httpMethod; }

    public void setUrlString(String urlString) { this.urlString = urlString; }

    public void setPostString(String postString) { this.postString = postString; }

    public void setResponseCode(int responseCode) { this.responseCode = responseCode; }

    public void setJsonString(String jsonString) { this.jsonString = jsonString; }
}
