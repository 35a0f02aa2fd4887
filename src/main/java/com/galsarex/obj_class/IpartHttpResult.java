package com.galsarex.obj_class;

/**
 * The outcome of one IpartHttp request: the HTTP status code (-1 when no response came) and the
 * response body as text ("" when there was none).
 */
public class IpartHttpResult {
    private int state_code = -1;
    private String result_str = "";

    public IpartHttpResult() {
    }

    public IpartHttpResult(int state_code, String result_str) {
        this.state_code = state_code;
        this.result_str = result_str == null ? "" : result_str;
    }

    public int getState_code() {
        return state_code;
    }

    public String getResult_str() {
        return result_str;
    }
}
