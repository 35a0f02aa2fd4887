/*
 * Runs as a background thread that fetches the latest version code as plain text from the service
 * host and compares it with the installed package's versionCode. Only when the server number is
 * higher does it post a message with what EXECUTE_SUCCESS and an "isOldVer"/"isForce" bundle to
 * the given handler. A non-200 status, a null result, a non-numeric body, an equal or lower
 * version and any exception all end the thread without posting anything.
 */
package com.galsarex.record;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.IpartHttp;
import com.galsarex.obj_class.IpartHttpResult;

public class VersionChecker  extends Thread {
	private Handler m_handler = null;
	public static final int EXECUTE_SUCCESS = 99865;
	private Context m_context = null;

	public VersionChecker(Context p_context, Handler p_handler) {
		this.m_handler = p_handler;
		this.m_context = p_context;
	}

	@SuppressWarnings("unused")
	@Override
	public void run() {
		try {
			// ask the server for the latest version code

			IpartHttp ipart_http_obj = new IpartHttp();
			String json_url;

			json_url = WebServiceHostCenter.getServiceHost() + "/error_report/AndroidVer.php?mn=gp";

			IpartHttpResult IpartHttpResultobj = ipart_http_obj.doGet(json_url);
			if (IpartHttpResultobj != null) {
				if (IpartHttpResultobj.getState_code() == 200) {
					String result = IpartHttpResultobj.getResult_str();
					String replacedStr = result;
					replacedStr = replacedStr.trim();
					boolean isForce = false;

					int localVer = 0;
					int serverVer = 0;

					PackageInfo pkgInfo;
					pkgInfo = m_context.getPackageManager().getPackageInfo(m_context.getPackageName(), 0);
					RareFunction.debug("AiOut", "Version Checker " + replacedStr + ":" + pkgInfo.versionCode, 3);

					boolean isOldVer = false;
					try {
						// Example: a body of " 42\n" trims to "42"; with versionCode 41 isOldVer
						// becomes true, while 42 or a non-numeric body leaves it false.
						serverVer = Integer.valueOf(replacedStr);

						localVer = pkgInfo.versionCode;
						if (localVer < serverVer) {
							isOldVer = true;
						}

					} catch (NumberFormatException nfe) {
						isOldVer = false;
					}

					RareFunction.debug("AiOut", "Version Checker isOldVer " + isOldVer + " isForce " + " = " + isForce, 3);
					if (isOldVer) {
						RareFunction.debug("AiOut", "Version old");
						Message msg = new Message();
						msg.what = EXECUTE_SUCCESS;
						Bundle bundle = new Bundle();
						bundle.putBoolean("isOldVer", true);
						// isForce is not set to true anywhere in this method, so receivers read
						// false here.
						bundle.putBoolean("isForce", isForce);
						msg.setData(bundle);
						m_handler.sendMessage(msg);

					}
				}
			} else {
				RareFunction.debug("AiOut", "Version null");

			}

		} catch (Exception ipart_e_obj) {
			// Any failure, including the package lookup, ends the thread here after printing the
			// stack trace.
			ipart_e_obj.printStackTrace();
		}
	}
}
