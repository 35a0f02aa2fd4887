/*
 * Fetches the expression list from the service host on a worker thread and reports the outcome to
 * the caller's Handler. run() first calls callServer(), which sends a GET with the shared cookie
 * store. On a 200 reply with a non-empty body, callServer() puts the body into the message Bundle
 * and sets isSuccess. run() then sets the message code, where a set isStop takes priority over
 * success, and sends the message. Another thread can set isStop before or during the request to
 * suppress a result.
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

public class IconShoping_ListLoader implements Runnable {
	private static final String TAG = IconShoping_ListLoader.class.getSimpleName();
	private Handler m_handler = null;
	/**
	 * Volatile so that a stop set on another thread is seen by both run() and callServer().
	 */
	public volatile boolean isStop = false;
	public boolean isSuccess = false;
	private Message m_message = null;
	public static final String EXECUTE_RESULT = "result";
	/**
	 * Each result code is an offset from EXECUTE_BASE, so the receiver can tell them apart by
	 * Message.what.
	 */
	public static final int EXECUTE_BASE = 0x62000;
	public static final int EXECUTE_SUCCESS = EXECUTE_BASE + 0x200;
	public static final int EXECUTE_FAIL = EXECUTE_BASE + 0x500;
	public static final int EXECUTE_USER_STOP = EXECUTE_BASE + 0x400;
	private List<NameValuePair> m_params;
	
	public IconShoping_ListLoader(Context context, Handler handler) {
		m_handler = handler;
		m_params = new ArrayList<NameValuePair>();
		m_message = new Message();
	}
	public void run() {
		callServer();
		// Stop is checked first, so a stop request overrides a completed fetch.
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
			// This only clears pending messages whose what is 0, and the result codes here are all
			// non-zero.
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
			url.append(WebServiceHostCenter.getServiceHost() + "/chat/app_chat_expression_list.php?");
			String uriBase = url.toString();
			// m_params is never filled in this class, so this branch is skipped and the GET goes
			// to the URL still ending in '?'.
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
			IpartHttpResult result = httpLoader.doGet (uriBase);
			if(result.getState_code() == 200) {
				if(!isStop) {
					String res = result.getResult_str();
					Log.d(TAG, "response raw data: " + res);
					// An empty body counts as failure; isSuccess becomes true only after the data
					// is attached to the message.
					if(!res.equals("")) {	
						Bundle d = new Bundle();
						d.putString(EXECUTE_RESULT, res);
						m_message.setData(d);
						isSuccess = true;
					}
				}
			}
		} catch (Exception e) {
			// Any exception, including a network failure, leaves isSuccess false, so run() reports
			// EXECUTE_FAIL unless a stop was requested.
			Error_log.ipart_ErrProcess(e);
		}
	
	}
}
