/*
 * Sends a purchase request for a type and a point value to the expression buy endpoint on a worker
 * thread, then reports the outcome to the caller's Handler. The constructor stores the type as
 * parameter t and the point value as parameter p. run() calls callServer(), which posts them with
 * the shared cookie store. On a 200 reply with a non-empty body, callServer() stores the body in
 * the message Bundle and sets isSuccess. run() then chooses the message code, where isStop takes
 * priority, and sends the message.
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

public class IconShoping_PayLoader implements Runnable {
	private static final String TAG = IconShoping_PayLoader.class.getSimpleName();
	private Handler m_handler = null;
	public volatile boolean isStop = false;
	public boolean isSuccess = false;
	private Message m_message = null;
	public static final String EXECUTE_RESULT = "result";
	public static final int EXECUTE_BASE = 0x200;
	/**
	 * EXECUTE_SUCCESS is a fixed value, while the fail and stop codes are offsets from
	 * EXECUTE_BASE (0x700 and 0x600).
	 */
	public static final int EXECUTE_SUCCESS = 0x8007;
	public static final int EXECUTE_FAIL = EXECUTE_BASE + 0x500;
	public static final int EXECUTE_USER_STOP = EXECUTE_BASE + 0x400;
	private List<NameValuePair> m_params;
	
	public IconShoping_PayLoader(Context context, 
			Handler handler, int type, int point) {
		m_handler = handler;
		m_params = new ArrayList<NameValuePair>();
		m_params.add(new BasicNameValuePair("t", String.valueOf(type)));
		// Parameter order decides the query order; type 2 with point 50 yields ?t=2&p=50.
		m_params.add(new BasicNameValuePair("p", String.valueOf(point)));
		m_message = new Message();
	}
	public void run() {
		callServer();
		// A stop set during the request overrides success, even though the post has already been
		// sent.
		if(isStop) {
			Log.d(TAG, "Runable user stop");
			m_message.what = EXECUTE_USER_STOP; 
		}
		else if(isSuccess){
			m_message.what = EXECUTE_SUCCESS;			
		}
		else {
			m_message.what = EXECUTE_FAIL;
		}
		try {
			Thread.sleep(10);
			m_handler.removeMessages(0);
			m_handler.sendMessage(m_message);
		} catch (InterruptedException e) {
		}
	}
	private void callServer() {
		IpartHttp httpLoader = new IpartHttp();
		httpLoader.setCookie(HttpLoader.m_cookieStore);
		try {
			StringBuilder url = new StringBuilder();
			url.append(WebServiceHostCenter.getServiceHost() + "/chat/app_chat_expression_buy.php?");
			String uriBase = url.toString();
			// This builds name=value& for each parameter and then cuts off the last '&'.
			if(m_params.size() > 0) {
				for(NameValuePair nvp : m_params) {
					url.append(nvp.getName());
					url.append("=");
					url.append(nvp.getValue());
					url.append("&");
				}
				String t = url.toString();
				uriBase = t.substring(0, t.lastIndexOf("&"));
			}
			// The URL already carries t and p in its query string, and m_params is also passed to
			// doPost.
			IpartHttpResult result = httpLoader.doPost (uriBase, m_params);
			if(result.getState_code() == 200) {
				if(!isStop) {
					String res = result.getResult_str();
					Log.d(TAG, "response raw data: " + res);
					// An empty body is treated as failure even with status 200.
					if(!res.equals("")) {	
						Bundle d = new Bundle();
						d.putString(EXECUTE_RESULT, res);
						m_message.setData(d);
						isSuccess = true;
					}
				}
			}
		} catch (Exception e) {
			// Exceptions leave isSuccess false, so run() sends EXECUTE_FAIL unless a stop was
			// requested.
			Error_log.ipart_ErrProcess(e);
		}
	
	}
}
