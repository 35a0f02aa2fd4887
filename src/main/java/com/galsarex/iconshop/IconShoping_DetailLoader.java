/*
 * Fetches one item's details on a worker thread and reports back through a Handler. run calls
 * callServer, which builds a GET URL with t=<item number>, sends it with the cookie store from
 * HttpLoader, and on a non-empty 200 body stores the text in m_message under "result" and sets
 * isSuccess. run then sets msg.what to EXECUTE_USER_STOP, EXECUTE_SUCCESS or EXECUTE_FAIL, with a
 * stop taking precedence, and sends that one Message.
 */
package com.galsarex.iconshop;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.moudle.IpartHttp;
import com.galsarex.obj_class.IpartHttpResult;
import com.galsarex.record.Error_log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class IconShoping_DetailLoader implements Runnable {

    /**
     * The codes derive from 32768: SUCCESS is 32769, USER_STOP is 33792 and FAIL is 34048;
     * IconShoping_Detail's handler has a case only for SUCCESS, so stop and fail messages find no
     * case there.
     */
    public static final int    EXECUTE_BASE    = 32768;
    public static final int    EXECUTE_SUCCESS = EXECUTE_BASE + 1;
    public static final int    EXECUTE_FAIL    = EXECUTE_BASE + 1280;
    public static final int    EXECUTE_USER_STOP        = EXECUTE_BASE + 1024;
    public static final String EXECUTE_RESULT  = "result";
    private Message            m_message;
    private Handler            m_handler;

    private List<NameValuePair> m_params;
    private static final String TAG  = IconShoping_DetailLoader.class.getSimpleName();
    /**
     * Volatile so that a write from another thread is seen; it is read only after the request
     * returns, so setting it does not cut the HTTP call short.
     */
    public volatile boolean isStop=false;
    public boolean isSuccess= false;

    public IconShoping_DetailLoader(Context activity, Handler handler, int i_no) {
        m_handler = handler;
        m_params = new ArrayList<NameValuePair>();
        m_params.add(new BasicNameValuePair("t", String.valueOf(i_no)));
        // A single Message per loader: sendMessage hands this object to the queue, so an instance
        // runs once.
        m_message = new Message();
    }

    public void run() {
        callServer();
        if(isStop){
            Log.d(TAG,"Runable user stop");
            m_message.what = IconShoping_DetailLoader.EXECUTE_USER_STOP;
        }else if (isSuccess) {
            m_message.what = IconShoping_DetailLoader.EXECUTE_SUCCESS;
        }else{
            m_message.what = IconShoping_DetailLoader.EXECUTE_FAIL;
        }
        // If the short sleep is interrupted, the catch skips sending, and the handler never hears
        // from this run.
        try{
            Thread.sleep(10);
            m_handler.removeMessages(0);  //清除佇列中 ID=0 的訊息
            m_handler.sendMessage(m_message);
        }catch (InterruptedException e){
        }
    }
    private void callServer() {
        IpartHttp ipartHttp = new IpartHttp();
        ipartHttp.setCookie(HttpLoader.m_cookieStore);
        try {
            StringBuilder queryString = new StringBuilder();
            String url_head = WebServiceHostCenter.getServiceHost()+"/chat/app_chat_expression_detail.php?";
            queryString.append(url_head);
            // url starts as the bare endpoint and is used as is only when m_params is empty.
            String url              = queryString.toString();
            if (m_params.size() > 0) {
                for (NameValuePair pairs : m_params) {
                    queryString.append(pairs.getName());
                    queryString.append("=");
                    queryString.append(pairs.getValue());
                    queryString.append("&");
                }

                String str = queryString.toString();
                // Cuts the trailing "&": for item 1001 the URL ends in detail.php?t=1001.
                url = str.substring(0, str.lastIndexOf("&"));

            }
             IpartHttpResult result_data = ipartHttp.doGet(url);

            // A non-200 status, a stop request or an empty body leaves isSuccess false, so run
            // reports EXECUTE_FAIL or EXECUTE_USER_STOP.
            if (result_data.getState_code() == 200 && isStop==false) {

                String result    = result_data.getResult_str();
                Log.d(TAG, "response raw data: " + result);

                if (!result.equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString(EXECUTE_RESULT, result);
                    m_message.setData(bundle);
                    isSuccess=true;
                    return;
                }
            }
        } catch (Exception e) {
            // Any exception is logged and leaves isSuccess false.
            Error_log.ipart_ErrProcess(e);
        }
    }
}
