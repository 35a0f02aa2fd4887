/*
 * Process-wide holder of creator-program settings, fetched from the service host on background
 * threads. init loads the general settings and the map of subscription levels, and load_cash loads
 * the pending payout figures. Each method reports through the given Handler with an empty message:
 * the success code once the fields are written, or its negative on failure. Callers should read
 * the public fields after the success message arrives, because they are written from the worker
 * thread.
 */
package com.ed.mvc.model.justfuns;

import android.os.Bundle;
import android.os.Handler;

import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class JustFansConfig {

	/**
	 * Created lazily by getInstance; the constructor is also public, so separate instances are
	 * possible.
	 */
	private static JustFansConfig instance;
	public String description = "";
	public int s = 0, open = 0, menu = 0;
	public String subLevel, sub_member, likes_member, praise_rate, guild_id = "", show_sub_run = "";
	public long broadcast_ts = 0;
	public String wait_currency = "";
	public int wait_amount;
	public String sub_run = "";
	public String account_id = "";
	public String paypal_mail = "";
	/**
	 * Keyed by each key under "subLevelItems"; init clears and refills it whenever it reaches that
	 * step.
	 */
	public HashMap<String, SubLevelItem> subLevelItemHashMap = new HashMap<String, SubLevelItem>();

	public final static int ACTIVITY_RECORDER_REQUEST = 23000;

	public static JustFansConfig getInstance() {
		if (instance == null) {
			instance = new JustFansConfig();
		}
		return instance;
	}

	public JustFansConfig() {
		sub_member = "0";
		likes_member = "0";
	}

	/**
	 * success also gives the failure code through its sign: success 7 sends 7 on success and -7 on
	 * failure, so it must be nonzero for the two to differ.
	 */
	public void init(final Handler handler, final int success) {
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {

				final String url = WebServiceHostCenter.getServiceHost() + "/justfans/init.php?";
				Bundle ba = new HttpLoader(url, handler, success,
						success * -1).setPost().RunINMainThread(false);
				RareFunction.debug("justfans","");
				try {
					// If the response holds no usable JSON text, this constructor throws and the
					// failure code is sent with no field changed.
					JSONObject js = new JSONObject(ba.getString("result"));
					s = (js.isNull("s")) ? 0 : js.optInt("s");
					open = (js.isNull("open")) ? 0 : js.optInt("open");
					subLevel = (js.isNull("subLevel")) ? "1" : js.optString("subLevel");
					description = (js.isNull("description")) ? "" : js.optString("description");
					sub_member = (js.isNull("sub_member")) ? "0" : js.optString("sub_member");
					likes_member = (js.isNull("likes_member")) ? "0" : js.optString("likes_member");
					praise_rate = (js.isNull("praise_rate")) ? "0" : js.optString("praise_rate");
					guild_id = (js.isNull("guild_id")) ? "" : js.optString("guild_id");
					show_sub_run = (js.isNull("show_sub-run")) ? "1" : js.optString("show_sub-run");
					broadcast_ts = (js.isNull("broadcast_ts")) ? 0 : js.optLong("broadcast_ts");
					menu = (js.isNull("menu")) ? 0 : js.optInt("menu");

					// Cleared before refilling, so a response without "subLevelItems" leaves the
					// map empty instead of keeping old entries.
					subLevelItemHashMap.clear();
					if (js.has("subLevelItems")) {
						JSONObject json_sub = js.getJSONObject("subLevelItems");
						for (Iterator keys=json_sub.keys();keys.hasNext();) {
							String key = keys.next().toString();
							// A value that is not an object gives null here, so the next line
							// throws and the failure code is sent with the map only partly filled.
							JSONObject json_iter = json_sub.optJSONObject(key);
							SubLevelItem subLevelitem = new SubLevelItem();
							subLevelitem.amount = (json_iter.isNull("amount")) ? 0 : json_iter.optInt("amount");
							subLevelitem.unit = (json_iter.isNull("unit")) ? "" : json_iter.optString("unit");
							subLevelitem.currency = (json_iter.isNull("currency")) ? "" : json_iter.optString("currency");
							subLevelItemHashMap.put(key,subLevelitem);
						}
					}
					handler.sendEmptyMessage(success);
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(success * -1);
				}
			}
		});
		t.start();

	}

	public void load_cash(final Handler handler, final int success) {
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				Object m_cookieStore = HttpLoader.m_cookieStore;
				final String url = WebServiceHostCenter.getServiceHost() + "/justfans/cash_init.php?";
				Bundle ba = new HttpLoader(url, handler, success,
						success * (-1)).setGet().RunINMainThread(false);
				try {
					String result = ba.getString("result");
					JSONObject josn = new JSONObject(result);
					// This local s shadows the field, so load_cash never changes the s set by
					// init.
					int s = !josn.isNull("s") ? josn.optInt("s") : 0;

					// Only s equal to 1 counts as success; any other value, including a missing
					// one read as 0, sends the failure code and leaves the fields unchanged.
					if (s == 1) {
						// getString and getInt throw on a missing key, so a partial response sends
						// the failure code after the earlier fields are already updated.
						wait_currency = josn.getString("wait_currency");
						wait_amount = josn.getInt("wait_amount");
						sub_run = josn.getString("sub-run");
						account_id = josn.getString("account_id");
						paypal_mail = josn.getString("paypal_mail");
						handler.sendEmptyMessage(success);
					} else {
						handler.sendEmptyMessage(success * -1);
					}
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(success * -1);
				}
			}
		});
		t.start();
	}

}
