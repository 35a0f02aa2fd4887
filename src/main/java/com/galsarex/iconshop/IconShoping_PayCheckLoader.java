/*
 * Queries the expression check endpoint for a given type on a worker thread and reports the
 * outcome to the caller's Handler. The constructor stores the type as query parameter t. run()
 * calls callServer(), which sends a GET with the shared cookie store. On a 200 reply with a
 * non-empty body, callServer() stores the body in the message Bundle and sets isSuccess. run()
 * then chooses the message code, where a set isStop wins over success, and sends the message.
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

public class IconShoping_PayCheckLoader implements Runnable {
	private static final String TAG = IconShoping_PayCheckLoader.class.getSimpleName();
	private Handler m_handler = null;
	public volatile boolean isStop = false;
	public boolean isSuccess = false;
	private Message m_message = null;
	public static final String EXECUTE_RESULT = "result";
	public static final int EXECUTE_BASE = 0x400;
	/**
	 * EXECUTE_SUCCESS is a fixed value and not an offset from EXECUTE_BASE, and EXECUTE_USER_STOP
	 * equals EXECUTE_BASE itself (0x400).
	 */
	public static final int EXECUTE_SUCCESS = 0x8002;
	public static final int EXECUTE_FAIL = EXECUTE_BASE + 0x100;
	public static final int EXECUTE_USER_STOP = EXECUTE_BASE + 0x000;
	private List<NameValuePair> m_params;
	
	public IconShoping_PayCheckLoader(Context context, 
			Handler handler, int type) {
		m_handler = handler;
		m_params = new ArrayList<NameValuePair>();
		// With type 3, the request becomes .../app_chat_expression_check.php?t=3.
		m_params.add(new BasicNameValuePair("t", String.valueOf(type)));
		m_message = new Message();
	}
	public void run() {
		callServer();
		// Stop is checked first, so a stop request overrides a completed check.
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
			// This only removes pending messages with what 0, and none of the codes here is 0.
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
			url.append(WebServiceHostCenter.getServiceHost() + "/chat/app_chat_expression_check.php?");
			String uriBase = url.toString();
			if(m_params.size() > 0) {
				for(NameValuePair nvp : m_params) {
					url.append(nvp.getName());
					url.append("=");
					url.append(nvp.getValue());
					url.append("&");
				}
				String t = url.toString();
				// This trims the trailing '&', so ...?t=3& becomes ...?t=3.
				uriBase = t.substring(0, t.lastIndexOf("&"));
			}
			IpartHttpResult result = httpLoader.doGet (uriBase);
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
