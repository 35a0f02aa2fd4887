/*
 * Builds and sends one diagnostic report for each construction. The constructor gathers a
 * request's API path and parameters, app and device details and its state code into data, derives
 * a token from those fields, and posts everything to ServerAPI at once. The request mode decides
 * whether parameters are logged as JSON or appended to the path.
 */
package com.ed.mvc.controller;

import android.os.Build;

import androidx.collection.ArrayMap;

import com.galsarex.config.AppConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.obj_class.IpartHttpResult;

import java.util.List;
import java.util.TreeMap;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class LogCollector {
    String ServerAPI = "https://collector.example/raph.php?";
    String appProject = AppConfig.SIDE;
    String warnLevel = "1";
    String deviceVer = "Android";
    /**
     * Holds every field that is sent; apiResult and token are added only after the token string is
     * built.
     */
    ArrayMap<String, String> data = new ArrayMap<>();

    /**
     * Grows by concatenation in the loop below; each instance sends once, so it always starts
     * empty.
     */
    String tokenString = "";
    public LogCollector(String api, Byte requestMode, List<NameValuePair> params, IpartHttpResult result, String extra) {
        RareFunction.debug("LogCollector", "new LogCollector");
        // 403 replies from the user endpoint are not logged. result may be null and is checked
        // before each use.
        if(api.contains("/gt3/user?") && result != null && result.getState_code() == 403){
            return;
        }

        HttpLoader logLoader = new HttpLoader(ServerAPI, null, 1);

        StringBuilder para = new StringBuilder();
        // requestMode is a Byte unboxed by the switch, so a null mode throws here.
        switch (requestMode){
            case 2:
            case 4:
            case 8:
                // body requests: parameters are logged as a JSON object
                try {
                    JSONObject paraJO = new JSONObject();
                    if(params.size() > 0) {
                        for (NameValuePair nameValuePair : params) {
                            paraJO.put(nameValuePair.getName(), nameValuePair.getValue());
                        }
                    }

                    data.put("apiPath", api);
                    data.put("apiParams", paraJO.toString());
                } catch (Exception ex){
                    ex.printStackTrace();
                }
                break;
            case 1:
                // query requests: parameters are appended to the path
                if(params.size() > 0) {
                    for(NameValuePair nameValuePair:params) {
                        para.append("&");
                        para.append(nameValuePair.getName());
                        para.append("=");
                        para.append(nameValuePair.getValue());
                    }
                }
                data.put("apiPath", api+para);
                break;

            // Any other mode logs an empty apiPath and no apiParams.
            default:
                data.put("apiPath", "");
                break;
        }

        data.put("appProject", appProject);
        data.put("warnLevel", warnLevel);
        data.put("deviceVer", deviceVer);
        data.put("appVer", Integer.toString(AppConfig.VerNum));
        data.put("osVer", Build.VERSION.RELEASE);
        data.put("mobileVer", Build.MODEL);

        // Example: state code 500 with extra "timeout" gives "State_code:500, timeout"; a null
        // result leaves the code blank.
        if (extra != null && !("".equals(extra))){
            data.put("extra", "State_code:"+(result != null ? result.getState_code() : "")+", " + extra);
        }else{
            data.put("extra", "State_code:"+(result != null ? result.getState_code() : ""));
        }

        // TreeMap sorts keys by String order, so values are joined as apiParams, apiPath,
        // appProject, appVer, deviceVer, extra, mobileVer, osVer, warnLevel; query requests have
        // no apiParams.
        TreeMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.putAll(data);

        for (String key : sortedMap.keySet()) {
            RareFunction.debug("LogCollector", key + ":" + sortedMap.get(key));
            tokenString += sortedMap.get(key);
        }

        RareFunction.debug("LogCollector", "tokenString:" +tokenString);

        // apiResult is added after the join, so it is sent but not covered by the token.
        if (result == null){
            data.put("apiResult", "");
        }else{
            data.put("apiResult", result.getResult_str());
        }

        data.put("token", RareFunction.encrypt("https://collector.example/"+tokenString).toLowerCase());

        for (String key : data.keySet()){
            logLoader.set_paraData(key,data.get(key));
        }

        // Every entry of data, token included, becomes a POST parameter; the loader was given no
        // handler.
        logLoader.setPost().start();
    }
}
