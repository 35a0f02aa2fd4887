/*
 * Static helpers for user actions: marking interest or no interest in another user, changing
 * friend and block lists, prompting for missing profile data, logging in again, posting system
 * notifications, and turning a ProfileInfoV2 into a stored Profile. Interest changes start an
 * HttpLoader POST and also update the local interestList table. Each friend or block change is
 * followed by a ClearCache POST to the IM API host for the same fno. The static handler and
 * mContext are shared state: relogin sets mContext before handler case 1 uses it to save the
 * config, and the birthday reply (code 100) clears bit 1 of UserConfig ic, which CheckSelfData
 * reads.
 */
package com.galsarex.function;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.AppConfig;
import com.galsarex.config.UserConfig;
import com.galsarex.db.iPartDB;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.moudle.ScreenAdmin;
import com.galsarex.moudle.ScreenEvent;
import com.galsarex.obj_class.Profile;
import com.galsarex.obj_gson.IPartUserInfo;
import com.galsarex.obj_gson.ProfileInfoV2;
import com.galsarex.record.Error_log;
import com.ed.mvc.activity.ReportDialogActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * This class provide base common function, all function is static.
 * 
 */
public class CommonFunction {
	/**
	 * 將文字，長按複製到剪貼簿
	 * 
	 * @param tv
	 *            設定複製事件的物件
	 */
	public static void setCopyEvent(final TextView tv) {
		// A null view is ignored, so callers can pass an optional TextView without checking it
		// first.
		if (tv != null) {
			tv.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View _v) {
					try {
						TextView target = (TextView) _v;
						// The text is read from the view that was long-pressed, and the toast
						// appears only when the copy helper reports success.
						if (RareFunction.CopyToClipBoard(target.getText().toString()))
							RareFunction.ToastMsg(
									tv.getContext(),
									tv.getContext().getString(
											R.string.justdating_string00000302));
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Returning true marks the long click as consumed, even when copying failed.
					return true;
				}
			});
		}
	}

	/**
	 * Opens its own database handle, drops the interest data and closes the handle again.
	 */
	public static void CleanCache(Activity act) {
		iPartDB iparDB = new iPartDB(act);
		iparDB.DropInterestData();
		iparDB.close();
	}

	/**
	 * The int overloads turn the number into a String and delegate; this one passes a null
	 * handler.
	 */
	public static boolean Like(Activity act, iPartDB iparDB, int target_no,
			boolean updateServer) {
		return Like(act, iparDB, String.valueOf(target_no), updateServer, null);
	}

	public static boolean Like(Activity act, iPartDB iparDB, int target_no,
			boolean updateServer, Handler handler) {
		return Like(act, iparDB, String.valueOf(target_no), updateServer,
				handler);
	}

	public static boolean Like(Activity act, iPartDB iparDB, String target_no,
			boolean updateServer, Handler handler) {
		try {

			// When isDipDucket is set, only a toast is shown: nothing is sent and no row is
			// changed, yet the method still returns true. It returns false only when an exception
			// is thrown.
			if (UserConfig.getInstance().isDipDucket)
				RareFunction.ToastMsg(act, "galsarex_error00001281");
			else {
				if (updateServer) {
					HttpLoader httpLoader = new HttpLoader(
							WebServiceHostCenter.getServiceHost()
									+ "/gt/interest/index.php?", handler,
							9744);
					httpLoader.set_paraData("type", "interestYes");
					httpLoader.set_paraData("target_no", target_no);
					httpLoader.setPost().start();
				}
				// The local row is updated whether or not the server is told, so local state
				// changes even when updateServer is false.
				long localUpdateTs = System.currentTimeMillis();
				// OR-ing sets bit 2 and keeps the other bits (state 4 becomes 6). Single quotes in
				// the id are doubled so the value stays inside the SQL string literal. If no row
				// has that uno, nothing is inserted.
				iparDB.execSQL("UPDATE `interestList` SET "
						+ "`state` = `state`|" + 2 + " , "
						+ "`local_update_ts`=" + localUpdateTs
						+ " WHERE `uno` = '"
						+ String.valueOf(target_no).replace("'", "''") + "';");
			}

			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static boolean NoLike(Activity act, iPartDB iparDB, int target_no,
			boolean updateServer) {
		return NoLike(act, iparDB, String.valueOf(target_no), updateServer);
	}

	/**
	 * Same flow as Like, but it sends "interestNo" with no handler and sets bit 4.
	 */
	public static boolean NoLike(Activity act, iPartDB iparDB,
			String target_no, boolean updateServer) {
		try {

			if (UserConfig.getInstance().isDipDucket)
				RareFunction.ToastMsg(act, "galsarex_error00001281");
			else {
				if (updateServer) {
					HttpLoader httpLoader = new HttpLoader(
							WebServiceHostCenter.getServiceHost()
									+ "/gt/interest/index.php?", null, 1);
					httpLoader.set_paraData("type", "interestNo");
					httpLoader.set_paraData("target_no", target_no);
					httpLoader.setPost().start();
				}
				long localUpdateTs = System.currentTimeMillis();
				// Neither Like nor NoLike clears the other's bit, so a row can carry both (state 2
				// becomes 6 here).
				iparDB.execSQL("UPDATE `interestList` SET "
						+ "`state` = `state`|" + 4 + " , "
						+ "`local_update_ts`=" + localUpdateTs
						+ " WHERE `uno` = '"
						+ String.valueOf(target_no).replace("'", "''") + "';");
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Shows the report reasons from R.array.interest_report. The index of the tapped reason is
	 * passed as `which` to ReportDialogActivity.lunch together with the caller's arguments.
	 */
	public static void takeReport(final Context context, final String user_no,
			final String From, final String d, final String mid) {

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context,
				R.style.EDV7Dialog);
		alertDialog.setTitle(context.getString(R.string.justdating_string00000021));
		String[] contextentries = context.getResources().getStringArray(
				R.array.interest_report);
		alertDialog.setItems(contextentries,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						ReportDialogActivity.lunch(context, user_no, From, d,
								mid, which);
						dialog.dismiss();
					}
				});
		alertDialog.show();

	}

	/**
	 * Starts two separate POSTs: the friend-list change, then ClearCache for the same fno.
	 */
	public static void addFriend(String fno) {
		HttpLoader httpPoster = new HttpLoader(
				WebServiceHostCenter.getServiceHost()
						+ "/gt/friends/index.php?type=white", null, 2);
		httpPoster.set_paraData("type", "white");// 新增加入白名單，也就是好友
		httpPoster.set_paraData("fno", fno);
		httpPoster.setPost().start();

		// The reply goes to the static handler, whose switch has no case for 322, so it falls to
		// the default branch.
		httpPoster = new HttpLoader(AppConfig.HttpProtocol
				+ AppConfig.HOST_DOMAIN_IMAPI, handler, 322);
		httpPoster.set_paraData("CCUID", UserConfig.getInstance().CCUID);
		httpPoster.set_paraData("lang", UserConfig.getInstance().mobile_charset);
		httpPoster.set_paraData("type", "ClearCache");
		httpPoster.set_paraData("fid", fno);
		httpPoster.setPost().start();
	}

	public static void addBadFriend(String fno) {
		HttpLoader httpPoster = new HttpLoader(
				WebServiceHostCenter.getServiceHost()
						+ "/gt/friends/index.php?type=black", null, 3);
		httpPoster.set_paraData("type", "black");
		httpPoster.set_paraData("fno", fno);
		httpPoster.setPost().start();

		httpPoster = new HttpLoader(AppConfig.HttpProtocol
				+ AppConfig.HOST_DOMAIN_IMAPI, null, 2);
		httpPoster.set_paraData("CCUID", UserConfig.getInstance().CCUID);
		httpPoster.set_paraData("lang", UserConfig.getInstance().mobile_charset);
		httpPoster.set_paraData("type", "ClearCache");
		httpPoster.set_paraData("fid", fno);
		httpPoster.setPost().start();
	}

	/**
	 * The caller's type string is used both in the query string and as the "type" parameter. Both
	 * requests report to the caller's handler.
	 */
	public static void addBadFriend(String fno, String type, Handler handler) {
		String url = WebServiceHostCenter.getServiceHost()
				+ "/gt/friends/index.php?type=" + type;
		HttpLoader httpPoster = new HttpLoader(url, handler, 55688);
		httpPoster.set_paraData("type", type);
		httpPoster.set_paraData("fno", fno);
		httpPoster.setPost().start();

		httpPoster = new HttpLoader(AppConfig.HttpProtocol
				+ AppConfig.HOST_DOMAIN_IMAPI, handler, 2);
		httpPoster.set_paraData("CCUID", UserConfig.getInstance().CCUID);
		httpPoster.set_paraData("lang", UserConfig.getInstance().mobile_charset);
		httpPoster.set_paraData("type", "ClearCache");
		httpPoster.set_paraData("fid", fno);
		httpPoster.setPost().start();
	}

	/**
	 * The list entry is removed with a DELETE request, while the cache clearing that follows is
	 * still a POST.
	 */
	public static void delBlockFriend(String fno, Handler handler) {
		HttpLoader httpPoster = new HttpLoader(
				WebServiceHostCenter.getServiceHost()
						+ "/gt/friends/index.php?", handler, 4);
		httpPoster.set_paraData("type", "black");// 刪除封鎖名單的好友
		httpPoster.set_paraData("fno", fno);
		httpPoster.setDelete().start();

		httpPoster = new HttpLoader(AppConfig.HttpProtocol
				+ AppConfig.HOST_DOMAIN_IMAPI, handler, 3);
		httpPoster.set_paraData("CCUID", UserConfig.getInstance().CCUID);
		httpPoster.set_paraData("lang", UserConfig.getInstance().mobile_charset);
		httpPoster.set_paraData("type", "ClearCache");
		httpPoster.set_paraData("fid", fno);
		httpPoster.setPost().start();
	}

	/**
	 * Same as delBlockFriend, but for the "white" list and with no handler.
	 */
	public static void delFriend(String fno) {
		HttpLoader httpPoster = new HttpLoader(
				WebServiceHostCenter.getServiceHost()
						+ "/gt/friends/index.php?", null, 4);
		httpPoster.set_paraData("type", "white");// 刪除白名單的好友
		httpPoster.set_paraData("fno", fno);
		httpPoster.setDelete().start();

		httpPoster = new HttpLoader(AppConfig.HttpProtocol
				+ AppConfig.HOST_DOMAIN_IMAPI, null, 2);
		httpPoster.set_paraData("CCUID", UserConfig.getInstance().CCUID);
		httpPoster.set_paraData("lang", UserConfig.getInstance().mobile_charset);
		httpPoster.set_paraData("type", "ClearCache");
		httpPoster.set_paraData("fid", fno);
		httpPoster.setPost().start();
	}

	/**
	 * Returns false when it shows a prompt and true otherwise. Because the photo check sits in an
	 * else-if, a flag with bit 1 set never reaches the photo check (flag 3 checks only the
	 * birthday). Nothing is checked when ic is 0.
	 */
	public static boolean CheckSelfData(final Activity _act, int flag) {
		final SharedPreferences settings = _act.getSharedPreferences("ipart", Context.MODE_PRIVATE);
		long now = System.currentTimeMillis();
		if (UserConfig.getInstance().ic > 0) {
			if ((flag & 1) == 1) {// 檢查生日是否空的
				if ((UserConfig.getInstance().ic & 1) == 1) {
					// Prompts at most once per 86400000 ms (24 hours). A missing "ic1" key reads
					// as 0, so the first check always prompts. Within 24 hours of the last answer,
					// control falls through to return true.
					if (((now - settings.getLong("ic1", 0)) > 86400000L)) {
						AlertDialog.Builder birth = new AlertDialog.Builder(_act,
								R.style.EDV7Dialog)
								.setMessage("galsarex_error00001579")
								.setPositiveButton(
										"galsarex_error00001566",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int whichButton) {
												// Both buttons store the current time, so either
												// answer suppresses the prompt for the next 24
												// hours.
												settings.edit()
														.putLong(
																"ic1",
																System.currentTimeMillis())
														.commit();
												dialog.dismiss();
											}
										})
								.setNegativeButton(
										"galsarex_error00001578",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												settings.edit()
														.putLong(
																"ic1",
																System.currentTimeMillis())
														.commit();
												// The negative button posts a birth date on the same
												// month and day 18 years earlier, formatted as
												// yyyyMMdd.
												Calendar calendar = Calendar
														.getInstance();
												calendar.add(
														Calendar.YEAR,
														-18);
												// The reply comes back to the static handler as code
												// 100, which clears bit 1 of ic.
												HttpLoader loader = new HttpLoader(
														WebServiceHostCenter
																.getServiceHost()
																+ "/gt/me/index.php?",
														handler, 100, -100);
												loader.set_paraData(
														"birth",
														new SimpleDateFormat(
																"yyyyMMdd")
																.format(calendar
																		.getTime()));
												loader.setPost().start();
												dialog.dismiss();
											}
										})
								.setCancelable(false);
						// The birthday dialog is queued through ScreenAdmin, while the photo
						// dialog below is shown at once.
						ScreenAdmin.addEvent(new ScreenEvent(_act, birth));
						return false;
					}
				}
			} else if ((flag & 2) == 2) {// 檢查有無大頭貼
				if ((UserConfig.getInstance().ic & 2) == 2) {
					// In debug mode, one fixed user number skips the photo prompt.
					if (AppConfig.DEBUG_MODE
							&& UserConfig.getInstance().UNO == 2874542) {
						return true;
					}
					AlertDialog.Builder birth = new AlertDialog.Builder(_act)
							.setMessage("galsarex_error00001580")
							.setPositiveButton(R.string.justdating_string00000148,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											dialog.dismiss();
										}
									});
					birth.show();
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Written only by relogin and read by handler case 1, so the saved config goes to the context
	 * of the most recent relogin call.
	 */
	static Context mContext;
	/**
	 * The no-argument Handler constructor binds to the Looper of the thread that first initialises
	 * this class.
	 */
	static Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:// 重新登入成功
				try {

					// The login reply is parsed as IPartUserInfo, and only s == 1 updates and
					// saves UserConfig. A parse failure or a null result is passed to Error_log.
					String s = msg.getData().getString("result");
					Gson gson = new Gson();
					java.lang.reflect.Type listType = new TypeToken<IPartUserInfo>() {
					}.getType();
					IPartUserInfo respond = gson.fromJson(s, listType);
					if (respond.s == 1) {
						// 登入
						UserConfig.getInstance().ParseUserinfo(respond);
						UserConfig.getInstance().Save(mContext);
					}
				} catch (Exception e) {
					Error_log.ipart_ErrProcess(e, msg);
				}

				break;
			case 100:// 更新生日
				// Clears bit 1 so later birthday checks stop prompting (ic 3 becomes 2).
				UserConfig.getInstance().ic &= (~1);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Logs in again only when a stored user exists and the stored password is non-null and
	 * non-empty. The result arrives at the static handler as code 1.
	 */
	public static void relogin(Context _context) {
		try {
			mContext = _context;
			SharedPreferences settings = mContext.getSharedPreferences(
					"ipart", Context.MODE_PRIVATE);
			String user = settings.getString("user", null);
			String pw = settings.getString("password", null);
			if ((user != null) && (pw != null) && !"".equals(pw)) {
				if (AppConfig.DEBUG_MODE)
					RareFunction.debug("LoginPoint:relogin",2);

				UserConfig.getInstance().CallLogin(mContext, handler, user, pw,
						1, -1);
			}
		} catch (Exception e) {
			Error_log.ipart_ErrProcess(e);
		}
	}
	
	/**
	 * The request code comes from the current time in seconds, so notices posted in different
	 * seconds get distinct PendingIntents. The intent itself is empty.
	 */
	public static void addSystemNotice(Context c, String title, String content) {
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				c.getApplicationContext());
		Bitmap largeIcon = ((BitmapDrawable) c.getResources().getDrawable(
				R.drawable.icon72x72)).getBitmap();
		Intent intent = new Intent();

		PendingIntent contentIntent = PendingIntent.getActivity(c,
				(int) (System.currentTimeMillis() / 1000), intent,
				PendingIntent.FLAG_ONE_SHOT);

		mBuilder.setContentIntent(contentIntent);
		mBuilder.setTicker(content);
		mBuilder.setContentTitle(title);
		mBuilder.setContentText(content);
		mBuilder.setLargeIcon(largeIcon);
		mBuilder.setWhen(System.currentTimeMillis() + 100);
		mBuilder.setAutoCancel(true);
		mBuilder.setOnlyAlertOnce(true);
		mBuilder.setSmallIcon(R.drawable.ipart_24x24_black);
        NotificationManager mNM = (NotificationManager) c
                .getSystemService(Context.NOTIFICATION_SERVICE);
        

        Notification notice = mBuilder.getNotification();
        // State 1 asks for lights only. The notice ID is the fixed icon resource, so each new
        // notice replaces the previous one.
        if (setNotificationState(c, notice, 1)) {
            mNM.notify(R.drawable.icon72x72, notice);
        }
	}

	/**
	 * Bit 1 enables the notice with lights, bit 2 adds sound, bit 4 vibrates.
	 */
	public static boolean setNotificationState(Context context,
			Notification notification, int notice_state) {
		// Returns true only when bit 1 is set, and bits 2 and 4 are ignored without it: state 6
		// changes nothing and returns false, while state 7 adds lights, sound and vibration.
		boolean shouldShow = false;
		if ((notice_state & 1) > 0) {
			notification.ledARGB = Color.RED;
			notification.ledOnMS = 1000;
			notification.ledOffMS = 300;
			// Flags are overwritten, not merged, so any flags set earlier are discarded.
			notification.flags = 0;
			notification.flags = notification.FLAG_AUTO_CANCEL
					| notification.FLAG_SHOW_LIGHTS;
			shouldShow = true;
			if ((notice_state & 2) > 0)
				notification.defaults |= Notification.DEFAULT_SOUND;
			if ((notice_state & 4) > 0) {
				Vibrator vibrator = (Vibrator) context
						.getSystemService(Context.VIBRATOR_SERVICE);
				// Waits 100 ms, vibrates 500 ms, pauses 100 ms, vibrates 500 ms; -1 means the
				// pattern does not repeat.
				vibrator.vibrate(new long[] { 100, 500, 100, 500 }, -1);
			}
		}
		return shouldShow;
	}
	/**
	 * 將ProfileInfo 物件內容 轉換成Profile物件
	 * @param context
	 * @param pi
	 * @return Profile
	 */
	public static Profile parseProfile(Context context, ProfileInfoV2 pi) {
		// Returns null when pi.no cannot be parsed as an int. A non-numeric country, parsed later,
		// is not caught here and propagates to the caller.
		Profile profile;
		try {
			profile = new Profile(Integer.parseInt(pi.no));
		} catch (Exception e) {
			return null;
		}
		iPartDB iparDB = new iPartDB(context);
		profile.nickname = pi.nickname;
		profile.age = pi.age;
		profile.vip = pi.vip;
		profile.job = pi.job_c;
		profile.address = pi.city_c + pi.zone_c;
		profile.gender = pi.gender;
		// Empty strings leave the date fields at their default values instead of being parsed.
		if (!"".equals(pi.want_to_date_type)) {
			profile.date_type = Integer.parseInt(pi.want_to_date_type);
		}
		if (!"".equals(pi.want_to_date_time)) {
			profile.date_time = Integer.parseInt(pi.want_to_date_time);
		}
		if (!"".equals(pi.want_to_date_pay)) {
			profile.date_pay = Integer.parseInt(pi.want_to_date_pay);
		}
		profile.dateid = pi.want_to_date_id;
		profile.dateText = pi.want_to_date_msg;
		profile.mutterMsg = pi.moodpost_msg;
		profile.mutterPhoto = pi.moodpost_photo;
		profile.distance = pi.distance;
		profile.is_friend = pi.is_friend;
		profile.brief = pi.brief;
		profile.relationshipdetail = pi.relationshipdetail;
		profile.birth = pi.birth;
		profile.country = Integer.parseInt(pi.country);
		profile.isOnline = (pi.is_online == 1) ? true : false;
		profile.height = pi.height;
		profile.weight = pi.weight;
		profile.iheight = pi.iheight;
		profile.iweight = pi.iweight;
		profile.blood = pi.blood;
		profile.race = pi.race_c;
		profile.astro = pi.astro;
		profile.img = pi.photo[0];
		profile.stared = pi.msg_stared;
		// pi.interested is copied only when the profile's current value is null or "0".
		if (profile.interested == null || "0".equals(profile.interested)) {
			profile.interested = pi.interested;
		}
		// Joins relationship_c with commas and trims the last comma, so {"a","b"} becomes "a,b". A
		// null or empty array gives "".
		StringBuffer sb = new StringBuffer();
		if (null != pi.relationship_c) {
			for (byte i = 0; i < pi.relationship_c.length; i++) {
				sb.append(pi.relationship_c[i]);
				sb.append(",");
			}
			// 去掉最後一個逗號
			if (sb.length() > 0) {
				sb.delete(sb.length() - 1, sb.length());
			}
		}
		profile.find = sb.toString();
		profile.user_last_login_date = pi.user_last_login_date;
		if (pi.album != null) {
			profile.albumCover = pi.album.cover;
			profile.albumPhotos = pi.album.photos;
		}
		// The profile row is saved before its photos are written.
		profile.Save(iparDB);
		/***** 插入照片到資料庫 ***/
		ContentValues cv = new ContentValues();
		if (null != pi.photo) {
			// One row per photo, with img_id photo1, photo2 and so on, and only the first row
			// flagged as cover. The same ContentValues is reused, and every key is rewritten on
			// each pass.
			for (byte i = 0; i < pi.photo.length; i++) {
				cv.put("uno", pi.no);
				cv.put("img_id", "photo" + (i + 1));
				cv.put("img", pi.photo[i]);
				cv.put("isCover", (i == 0) ? 1 : 0);
				cv.put("local_update_ts", System.currentTimeMillis());
				// replace overwrites an existing row that conflicts on a unique key instead of
				// failing, and the result is logged at debug level 4.
				RareFunction.debug(
						"res:" + iparDB.replace("userPhoto", cv),
						4);
			}
		}
		// Closed only on the normal path, after all photo rows are written.
		iparDB.close();
		return profile;
	}

}
