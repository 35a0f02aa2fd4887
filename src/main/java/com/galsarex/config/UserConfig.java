/*
 * Holds the signed-in user's profile and flags in one lazily created shared object, built by
 * getInstance and read through public fields. ParseUserinfo fills it from a server IPartUserInfo,
 * Save and Load mirror it to the "UserConfig" preferences, and the cookie helpers move cookies
 * between HttpLoader's static m_cookieStore and the application's persistent store. CallLogin and
 * CallMobileLogin build POST login requests from stored or given credentials plus device, location
 * and timezone data. clear and clearLoginCache undo this state, and isGuest depends on both UNO
 * and the shared cookie store being populated.
 */
package com.galsarex.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;

import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.function.MarketSwitch;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.AndroidUniqueCode;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.obj_gson.IPartUserInfo;
import com.galsarex.record.Error_log;
import com.ed.mvc.application.JustDatingApplication;
import com.ed.mvc.tool.PersistentCookieStore;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.TimeZone;

import org.apache.http.cookie.Cookie;

/**
 * The constructor is private, so the only way in is getInstance, which hands every caller the same
 * object until clear drops it.
 */
public class UserConfig implements Serializable {
	/**
	 * Set lazily by getInstance and set back to null by clear, so the next getInstance after a
	 * clear returns an object with initializer defaults.
	 */
	private static UserConfig instance;

	public final static String SEX_MALE = "M";
	public final static String SEX_FEMALE = "F";

	public final static String[] cookie_reg = new String[] { "REF", "NICK", "SID" };

	/**
	 * Zero means no logged-in user: isGuest and Load both treat it that way, and clearLoginCache
	 * resets it to zero.
	 */
	public int UNO = 0;
	public String gender;
	public String account;
	public String pwd;
	/**
	 * Starts at 1, which makes isTW true and isSea false; Load falls back to 0 instead, which
	 * makes isSea true.
	 */
	public int PayCountryZone = 1;
	public int IPCountryZone = 1;
	public String c = null;
	public String user_email = null;
	public String CCUID = null;
	public String nickname = "";
	public String mobile_charset = null;
	public String img = "";
	public int privacy = -1;
	public int actopen = -2;
	public int UserFrom = 0;
	public int auth_state = 0;
	public int act = -1;
	public int vip = 0;
	public int meet_level = 0;
	/**
	 * ParseUserinfo ORs in 0x8000 when UserFrom is 0, so this value can differ from the server's
	 * copy.
	 */
	public int ic;
	public boolean isDipDucket = false;
	public int user_bigzone = 0;
	public int Authentication_auth;
	public int Authentication_open;
	public int mobile_auth = 0;
	public int nearby_block = 0;
	public String activity = "0";
	public String purchase_action = "0";
	public String app_redirect = "0";
	public String user_country;
	public String activity_url;
	public String activity_icon;
	public String footer_menu_tag = "meet";
	public String footer_menu_meet = "meet";
	public String activity_red_dot = "0";
	public int chat_banner_visible = 0;
	public int footer_menu_meet_switch = 1;
	public String chat_banner_icon_url = "";
	public String chat_banner_title = "";
	public String chat_banner_content = "";
	public String chat_banner_landing_url = "";
	public String user_meet_dt = "";
	public int nearby_dist = 5;
	public static final String ACCOUNT_KEY = "user";
	public static final String PASSWORD_KEY = "password";
	public static final String LOCAL_KEY = "local";
	public static final String PREFIX_KEY = "prefix";
	public String app_redirect_title;
	public String app_redirect_url;
	public String app_redirect_icon;
	/**
	 * Keeps a reference to the last parsed object; Save does not persist it, so after a Load it
	 * stays at its previous value.
	 */
	private IPartUserInfo userInfo;
	private String local = "";
	private String prefix = "";
	public int age = 0;

	private UserConfig() {
	}

	/**
	 * Returns the same object on every call until clear nulls the field; objects fetched before a
	 * clear keep their old values.
	 */
	public static UserConfig getInstance() {
		if (instance == null) {
			instance = new UserConfig();
		}
		return instance;
	}

	public boolean isFemale() {
		// A null gender throws inside equals and is caught, so null, "" and "M" all give false.
		try {
			return gender.equals(SEX_FEMALE);
		} catch (Exception e) {

		}
		return false;
	}

	public boolean isGuest() {
		// Guest if any one holds: no user number, no cookie store yet, or a store with zero
		// cookies.
		return UNO == 0 || HttpLoader.m_cookieStore == null
				|| HttpLoader.m_cookieStore.getCookies().size() == 0;
	}

	/**
	 * True for every non-female user whose vip is not exactly 1; for example gender null with vip
	 * 0 gives true.
	 */
	public boolean souldBuyVip() {
		return !isFemale() && vip != 1;
	}

	public boolean isSea() {
		// For example zone 2 gives true, zone 1 or 4 gives false.
		return PayCountryZone != 1 && PayCountryZone != 4;
	}
	public boolean isTW() {
		return PayCountryZone == 1;
	}
	/**
	 * 分析userinfo
	 */
	public void ParseUserinfo(IPartUserInfo userInfo) {

		// Copies the server fields one by one. userInfo.no must parse as an int, and
		// chat_banner_info and authentication must be non-null, or the exception reaches the
		// caller with the object only partly updated.
		RareFunction.debug("UNO: " + userInfo.no, 2);
		this.userInfo = userInfo;
		UNO = Integer.parseInt(userInfo.no);
		gender = userInfo.gender;
		nickname = userInfo.nickname;
		img = userInfo.img;
		vip = userInfo.vip;
		mobile_charset = userInfo.mobile_charset;
		act = userInfo.act;
		ic = userInfo.ic;
		user_email = userInfo.user_email;
		user_country = userInfo.user_country;
		actopen = userInfo.actopen;
		privacy = userInfo.privacy;
		user_bigzone = userInfo.user_bigzone;
		IPCountryZone = userInfo.IPCountryZone;
		CCUID = userInfo.CCUID;
		activity = userInfo.activity;
		activity_url = userInfo.activity_url;
		activity_icon = userInfo.activity_icon;
		purchase_action = userInfo.purchase_action;
		app_redirect = userInfo.app_redirect;
		app_redirect_title = userInfo.app_redirect_title;
		app_redirect_url = userInfo.app_redirect_url;
		app_redirect_icon = userInfo.app_redirect_icon;
		footer_menu_meet = userInfo.footer_menu_meet;
		footer_menu_tag = userInfo.footer_menu_tag;
		activity_red_dot = userInfo.activity_red_dot;
		chat_banner_visible = userInfo.chat_banner_info.visible;
		chat_banner_content = userInfo.chat_banner_info.content;
		chat_banner_icon_url = userInfo.chat_banner_info.icon_url;
		chat_banner_title = userInfo.chat_banner_info.title;
		chat_banner_landing_url = userInfo.chat_banner_info.landing_url;
		footer_menu_meet_switch = userInfo.footer_menu_meet_switch;
		mobile_auth = userInfo.mobile_auth;
		nearby_dist = userInfo.nearby_dist;
		nearby_block = userInfo.nearby_block;
		Authentication_auth = userInfo.authentication.auth;
		Authentication_open = userInfo.authentication.open;

		try {
			// A missing or non-numeric c_UserFrom cookie is swallowed and UserFrom keeps its
			// previous value, 0 on a fresh object.
			UserFrom = Integer.parseInt(RareFunction.getCookie("c_UserFrom"));
		} catch (Exception e) {

		}
		try {
			// The zone arrives as a string; if parsing fails the previous value (1 on a fresh
			// object) is kept.
			PayCountryZone = Integer.parseInt(userInfo.PayCountryZone);
			if(AppConfig.DEBUG_MODE){
				RareFunction.debug("PayCountryZone:"+PayCountryZone, 3);
			}
		} catch (Exception e) {

		}

		// For example ic 0x0003 with UserFrom 0 becomes 0x8003; any other UserFrom leaves ic as
		// sent.
		if (UserFrom == 0)
			ic |= 0x8000;

		// Keeps only bits 0x01, 0x02, 0x04 and 0x10; for example 0x2A becomes 0x02 and 0x3F
		// becomes 0x17.
		act &= 0x17;

		// Mirrors the parsed gender into the search settings: 1 for female, 0 otherwise, including
		// null gender.
		SearchConfig.SearchSex = isFemale()
				? (byte) 1
				: (byte) 0;
		age = userInfo.age;
	}

	public void autoLogin(Context context, Handler han, int call,
			int delaytime) throws UnsupportedEncodingException {

		// Reads credentials from the "ipart" preferences; if they were never stored or were wiped
		// by clear, empty strings are still sent to CallLogin.
		SharedPreferences UserLoginConfig = context.getSharedPreferences(
				"ipart", Context.MODE_PRIVATE);
		String account = UserLoginConfig.getString(ACCOUNT_KEY, "");
		String password = UserLoginConfig.getString(PASSWORD_KEY, "");
		CallLogin(context, han, account, password, call, delaytime);
		return;
	}

	public static void CallLogin(Context context, Handler han, String account,
			String password, int call, int delaytime)
			throws UnsupportedEncodingException {
		// The array is read as XY[0] for x and XY[1] for y below, so it must hold at least two
		// entries.
		double XY[] = RareFunction.getUserLastLocation(context);

		String webApi = WebServiceHostCenter.getServiceHost();
		String php;
		// Market builds that are neither variant use the standard endpoint; both switch cases
		// share the alternate one.
		if(!MarketSwitch.isQQ()&& !MarketSwitch.is360()){
			 php = "/user/app_user_login.php?";
		}else{
			 php = "/user/app_user_login_360xg.php?";
		}
		// The URL-encoding of the device model is what makes this method throw
		// UnsupportedEncodingException. The timezone is the raw offset in milliseconds
		// integer-divided by 3,600,000: UTC+8 gives 28,800,000 / 3,600,000 = 8, while UTC+5:30
		// gives 19,800,000 / 3,600,000 = 5 because the half hour is truncated. Daylight saving
		// goes as "1" or "0", and the request is marked POST with cookie updating before it
		// starts.
		HttpLoader login = new HttpLoader(webApi + php, han, call, delaytime)

		.set_paraData("mId", AndroidUniqueCode.getDeviceUuid(context))
				.set_paraData("uId", account).set_paraData("nonce", "0806449")
				.set_paraData("token", password).set_paraData("x", XY[0])
				.set_paraData("y", XY[1]).set_paraData("push_token", RareFunction.getGCM_TOKEN(context))
				.set_paraData("mname",
						URLEncoder.encode(Build.MODEL, "UTF-8"))
				.set_paraData("version", AppConfig.VerNum).set_paraData("AGW", "G")
				.set_paraData("timezone",
						String.valueOf(TimeZone.getDefault().getRawOffset()
								/ (1000 * 60 * 60)))
				.set_paraData("useDaylightTime",
						TimeZone.getDefault().useDaylightTime() ? "1" : "0")
				.set_paraData("lang",RareFunction.getLoginLang(context))
				.set_appendData("ac", account)
				.set_appendData("pw", password).setUpdateCookie().setPost();
		// The request runs only here; han, call and delaytime were handed to HttpLoader at
		// construction.
		login.start();
	}

	public static void CallMobileLogin(Context context, Handler han,
			String account, String local, String prefix, String password,
			int call, int delaytime) throws UnsupportedEncodingException {
		double XY[] = RareFunction.getUserLastLocation(context);
		// Unlike CallLogin this endpoint does not depend on the market switch, and the request
		// also carries mobile, local and prefix.
		String php = "/user/app_user_login_mobile.php?";
		String webApi = WebServiceHostCenter.getServiceHost();
		// The same device, location and timezone parameters as CallLogin, with the phone number in
		// place of the user id; local and prefix are sent both as parameters and as appended data.
		HttpLoader login = new HttpLoader(webApi + php, han, call, delaytime)

		.set_paraData("mId", AndroidUniqueCode.getDeviceUuid(context))
				.set_paraData("mobile", account)
				.set_paraData("local", local)
				.set_paraData("prefix", prefix)
				.set_paraData("nonce", "0806449")
				.set_paraData("token", password).set_paraData("x", XY[0])
				.set_paraData("y", XY[1]).set_paraData("push_token", RareFunction.getGCM_TOKEN(context))
				.set_paraData("mname",
						URLEncoder.encode(Build.MODEL, "UTF-8"))
				.set_paraData("version", AppConfig.VerNum).set_paraData("AGW", "G")
				.set_paraData("timezone",
						String.valueOf(TimeZone.getDefault().getRawOffset()
								/ (1000 * 60 * 60)))
				.set_paraData("useDaylightTime",
						TimeZone.getDefault().useDaylightTime() ? "1" : "0")
				.set_paraData("lang", RareFunction.getLoginLang(context))
				.set_appendData("ac", account)
				.set_appendData("pw", password).set_appendData("local", local)
				.set_appendData("prefix", prefix).setUpdateCookie().setPost();
		login.start();
	}

	/**
	 * Copies each in-memory cookie into the persistent store. If m_cookieStore is null the
	 * resulting exception is caught and printed; Error_log is only called on SDK versions above
	 * 10.
	 */
	public void SaveCookie() {
		try {
			PersistentCookieStore persistentCookieStore = JustDatingApplication
					.getPersistentCookieStore();
			if (persistentCookieStore != null) {
				List<Cookie> cookies = HttpLoader.m_cookieStore.getCookies();
				for (Cookie cookie : cookies) {
					persistentCookieStore.addCookie(cookie);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			if (android.os.Build.VERSION.SDK_INT > 10) {
				Error_log.ipart_ErrProcess(e);
			}
		}
	}

	/**
	 * Makes the persistent store the live store, so later requests read and write it directly; if
	 * it is null the current store is left as is.
	 */
	public void LoadCookie() {
		try {
			PersistentCookieStore persistentCookieStore = JustDatingApplication
					.getPersistentCookieStore();
			if (persistentCookieStore != null) {
				HttpLoader.m_cookieStore = persistentCookieStore;
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (android.os.Build.VERSION.SDK_INT > 10) {
				Error_log.ipart_ErrProcess(e);
			}
		}
	}

	/**
	 * Writes the profile with a synchronous commit and then copies cookies. Fields not written
	 * here (account, pwd, privacy, UserFrom, auth_state, isDipDucket, mobile_charset) are not
	 * restored by Load.
	 */
	public void Save(Context context) {

		try {
			SharedPreferences.Editor saveConfig = context
					.getSharedPreferences("UserConfig", Context.MODE_PRIVATE).edit();
			// 存入各種參數!!
			saveConfig.putInt("UNO", UNO);
			saveConfig.putString("gender", gender);
			saveConfig.putString("nickname", nickname);
			saveConfig.putString("img", img);
			saveConfig.putInt("vip", vip);
			saveConfig.putInt("act", act);
			saveConfig.putInt("age", age);
			saveConfig.putInt("user_bigzone", user_bigzone);
			saveConfig.putInt("ic", ic);
			saveConfig.putString("user_country", user_country);
			saveConfig.putInt("PayCountryZone",PayCountryZone );
			
			saveConfig.putInt("IPCountryZone", IPCountryZone);
			saveConfig.putInt("actopen", actopen);

			saveConfig.putString("user_email", user_email);
			saveConfig.putString("CCUID", CCUID);
			saveConfig.putString("app_redirect", app_redirect);
			saveConfig.putString("app_redirect_title", app_redirect_title);
			saveConfig.putString("app_redirect_url", app_redirect_url);
			saveConfig.putString("app_redirect_icon", app_redirect_icon);
			saveConfig.putString("footer_menu_tag", footer_menu_tag);
			saveConfig.putString("footer_menu_meet", footer_menu_meet);
			saveConfig.putString("purchase_action", purchase_action);
			saveConfig.putString("activity", activity);
			saveConfig.putString("activity_url", activity_url);
			saveConfig.putString("activity_icon", activity_icon);
			saveConfig.putInt("chat_banner_visible", chat_banner_visible);
			saveConfig.putString("chat_banner_content", chat_banner_content);
			saveConfig.putString("chat_banner_icon_url", chat_banner_icon_url);
			saveConfig.putString("chat_banner_landing_url",
					chat_banner_landing_url);
			saveConfig.putString("chat_banner_title", chat_banner_title);
			saveConfig.putInt("mobile_auth", mobile_auth);
			saveConfig.putString("activity_red_dot", activity_red_dot);
			saveConfig.putInt("footer_menu_meet_switch",
					footer_menu_meet_switch);
			saveConfig.putInt("nearby_dist", nearby_dist);
			saveConfig.putInt("nearby_block", nearby_block);
			saveConfig.putInt("meet_level", meet_level);
			saveConfig.putString("user_meet_dt", user_meet_dt);
			saveConfig.putInt("Authentication_auth", Authentication_auth);
			saveConfig.putInt("Authentication_open", Authentication_open);
			saveConfig.commit();
			SaveCookie();
		} catch (Exception e) {
			e.printStackTrace();
			if (android.os.Build.VERSION.SDK_INT > 10) {
				Error_log.ipart_ErrProcess(e);
			}
		}
	}

	/**
	 * Wipes both the profile and the saved credentials and drops the shared object; the cookie
	 * stores are left alone, so isGuest depends on UNO of the new object.
	 */
	public void clear(Context context) {
		SharedPreferences usrconf = context.getSharedPreferences(
				"UserConfig", Context.MODE_PRIVATE);
		usrconf.edit().clear().commit();
		SharedPreferences userLoginConfig = context.getSharedPreferences(
				"ipart", Context.MODE_PRIVATE);
		userLoginConfig.edit().clear().commit();
		instance = null;
	}

	/**
	 * Several fallbacks differ from the field initializers: PayCountryZone, IPCountryZone, actopen
	 * and act fall back to 0 and vip to -1. A key stored with the wrong type throws, is caught,
	 * and makes the result false.
	 */
	public boolean Load(Context context) {
		try {
			SharedPreferences UserConfig = context.getSharedPreferences(
					"UserConfig", Context.MODE_PRIVATE);
			UNO = UserConfig.getInt("UNO", 0);
			gender = UserConfig.getString("gender", "");
			nickname = UserConfig.getString("nickname", nickname);
			img = UserConfig.getString("img", img);
			vip = UserConfig.getInt("vip", -1);
			act = UserConfig.getInt("act", 0);
			age = UserConfig.getInt("age", 0);
			user_bigzone = UserConfig.getInt("user_bigzone", 0);
			ic = UserConfig.getInt("ic", 0);
			user_country = UserConfig.getString("user_country", "0");
			PayCountryZone = UserConfig.getInt("PayCountryZone", 0);
			IPCountryZone = UserConfig.getInt("IPCountryZone", 0);
			actopen = UserConfig.getInt("actopen", 0);
			user_email = UserConfig.getString("user_email", "");
			CCUID = UserConfig.getString("CCUID", "");
			app_redirect = UserConfig.getString("app_redirect", "");
			app_redirect_title = UserConfig.getString("app_redirect_title", "");
			app_redirect_url = UserConfig.getString("app_redirect_url", "");
			app_redirect_icon = UserConfig.getString("app_redirect_icon", "");
			footer_menu_tag = UserConfig.getString("footer_menu_tag", "meet");
			footer_menu_meet = UserConfig.getString("footer_menu_meet", "meet");
			purchase_action = UserConfig.getString("purchase_action", "0");
			activity = UserConfig.getString("activity", "0");
			activity_url = UserConfig.getString("activity_url", "");
			activity_icon = UserConfig.getString("activity_icon", "");
			chat_banner_visible = UserConfig.getInt("chat_banner_visible", 0);
			chat_banner_landing_url = UserConfig.getString(
					"chat_banner_landing_url", "");
			chat_banner_title = UserConfig.getString("chat_banner_title", "");
			chat_banner_icon_url = UserConfig.getString("chat_banner_icon_url",
					"");
			chat_banner_content = UserConfig.getString("chat_banner_content",
					"");
			mobile_auth = UserConfig.getInt("mobile_auth", 0);
			activity_red_dot = UserConfig.getString("activity_red_dot", "0");
			footer_menu_meet_switch = UserConfig.getInt(
					"footer_menu_meet_switch", 1);
			nearby_dist = UserConfig.getInt("nearby_dist", 5);
			nearby_block = UserConfig.getInt("nearby_block", 0);
			meet_level = UserConfig.getInt("meet_level", 0);
			user_meet_dt = UserConfig.getString("user_meet_dt", "");
			Authentication_auth = UserConfig.getInt("Authentication_auth", 0);
			Authentication_open = UserConfig.getInt("Authentication_open", 0);
			// 重建 cookie

			if (HttpLoader.m_cookieStore == null) {
				LoadCookie();
			}

			// Load succeeds only with a stored user number, a non-empty CCUID and a stored vip
			// value; for example UNO 1234 with an empty CCUID returns false.
			if (UNO == 0 || CCUID.length() == 0 || vip == -1) {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Error_log.ipart_ErrProcess(e);
			return false;
		}

		return true;
	}

	/**
	 * Deletes the cache files under both cache directories, clears the profile preferences and the
	 * persistent cookies, and nulls the live store so isGuest becomes true. The "ipart"
	 * credentials are kept, so autoLogin can still use them, and the shared object itself stays in
	 * place.
	 */
	public void clearLoginCache(Context context) {
		File ConfFile = new File(AppConfig.CACHE_DIR, "UserConfig");
		if (ConfFile.exists()) {
			ConfFile.delete();
		}

		ConfFile = new File(AppConfig.CACHE_DIR, "UserCookie");
		if (ConfFile.exists()) {
			ConfFile.delete();
		}

		ConfFile = new File(AppConfig.OLD_CACHE_DIR, "UserConfig");
		if (ConfFile.exists()) {
			ConfFile.delete();
		}

		ConfFile = new File(AppConfig.OLD_CACHE_DIR, "UserCookie");
		if (ConfFile.exists()) {
			ConfFile.delete();
		}
		SharedPreferences UserConfig = context.getSharedPreferences(
				"UserConfig", Context.MODE_PRIVATE);
		UserConfig.edit().clear().commit();

		PersistentCookieStore persistentCookieStore = JustDatingApplication
				.getPersistentCookieStore();
		if (persistentCookieStore != null)
			persistentCookieStore.clear();
		HttpLoader.m_cookieStore = null;
		// Only these fields are reset to their initializer values; gender, CCUID, PayCountryZone
		// and the other fields keep their current values in memory.
		UNO = 0;
		user_email = null;
		nickname = "";
		img = "";
		privacy = -1;
		actopen = -2;
		UserFrom = 0;
		auth_state = 0;
		act = -1;
		vip = 0;
		isDipDucket = false;
	}
}
