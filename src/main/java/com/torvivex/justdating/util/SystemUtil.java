/*
 * Static helpers that query Android system services, the default locale and build fields, and turn
 * the answers into booleans or short strings. Most methods stand alone. generateImeiCode chains
 * generateMacAddress and generateMacAddressFromSdk23 and stores its result in ApplicationManager.
 * generateNetworkInfo uses generateNetworkInfoSubtype for mobile links, and getUserAgent joins
 * getSoftwareVersion, getLocale and build fields. getNetworkOperatorName reads
 * ApplicationManager's context without a null check, so that context must be set first.
 */
package com.torvivex.justdating.util;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import com.torvivex.justdating.manager.ApplicationManager;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class SystemUtil {

    /**
     * Calls AppOpsManager.checkOpNoThrow, found by reflection, for this app's uid and package. A
     * result of 0 (MODE_ALLOWED) gives true, and any other mode gives false.
     */
    public static boolean isNotificationEnabled(Context context) {

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;
        boolean success = false;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            // The field is static, so the argument to get is ignored and the field's int value is
            // read.
            int value = (Integer) opPostNotificationValue.get(Integer.class);

            success = ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == 0);

        } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
            // If any reflective step fails, notifications are reported as enabled rather than
            // disabled.
            return true;
        }

        return success;
    }

    /**
     * 디바이스가 navigationBar(softkey)를 가지고 있는지의 여부를 리턴한다.
     */
    public static boolean hasNavigationBar(Context context)
    {

        boolean hasNavBar = true;
        // getIdentifier returns 0 when the framework resource is absent, which keeps the default
        // of true; otherwise the device's configured value decides.
        int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0)
        {
            hasNavBar = context.getResources().getBoolean(id);
        }
        return hasNavBar;
    }

    /**
     * 앱이 실행 중인지 확인한다.
     */
    public static boolean isAppRunning(final Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        for (int i = 0; i < procInfos.size(); i++) {
            // Compares each running process name with a fixed package string, not with
            // context.getPackageName(), and returns on the first match.
            if (procInfos.get(i).processName.equals("com.sweetring.android")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 앱이 현재 포그라운드에서 실행 중인지 확인한다.
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // A process counts only if its name matches this app's package, ignoring case, and its
            // importance is exactly IMPORTANCE_FOREGROUND. A visible but not foreground process
            // gives false.
            if (appProcess.processName.equalsIgnoreCase(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPowerScreenOn(Context context) {
        PowerManager pm = null;

        pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        // isInteractive is true while the device is ready for user interaction, which normally
        // means the screen is on.
        return pm.isInteractive();
    }

    /**
     * 기본 로케일의 언어 코드
     */
    public static String getLanguage() {
        // Falls back to "" when the default locale has no language code; getCountry below does the
        // same for the country code.
        if (Locale.getDefault() != null) {
            if(!StringUtil.isEmpty(Locale.getDefault().getLanguage())) {
                return Locale.getDefault().getLanguage();
            }
        }

        return "";
    }


    /**
     * 기본 로케일의 국가 코드
     */
    public static String getCountry() {
        if (Locale.getDefault() != null) {
            if(!StringUtil.isEmpty(Locale.getDefault().getCountry())) {
                return Locale.getDefault().getCountry();
            }
        }

        return "";
    }

    /**
     * 디바이스 IMEI코드를 실행에 필요 할 때 생성한다.
     */
    public static String generateImeiCode() {

        // Fallback order: the stored value, then the device MAC, then a random UUID. The
        // placeholder 02:00:00:00:00:00 that generateMacAddressFromSdk23 returns when it finds
        // nothing counts as missing. Only a newly made value is saved, so later calls return the
        // same string.
        final String paramImei = ApplicationManager.getInstance().getImeiCode();
        String macAddress = paramImei;
        if (StringUtil.isEmpty(paramImei) || paramImei.equalsIgnoreCase("02:00:00:00:00:00")) {
            macAddress = generateMacAddress();
            if(StringUtil.isEmpty(macAddress) || macAddress.equalsIgnoreCase("02:00:00:00:00:00")) {
                // The UUID is random, so without the save below a device with no usable MAC would
                // get a different id on every call.
                macAddress = UUID.randomUUID().toString();
            }

            ApplicationManager.getInstance().setImeiCode(macAddress);
        }

        return macAddress;
    }


    /**
     * mac address 를 생성해서 리턴한다.
     */
    private static String generateMacAddress() {
        String macAddress = "";
        // Below API 23, and only while ApplicationManager holds a context, the MAC comes from the
        // Wi-Fi connection info. Otherwise (API 23 and up, or no context) the wlan0 interface is
        // read instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && ApplicationManager.getInstance().getContext() != null && ApplicationManager.getInstance().getContext().getApplicationContext() != null) {
            WifiManager wifiManager = (WifiManager) ApplicationManager.getInstance().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo wInfo = wifiManager.getConnectionInfo();
                if (wInfo != null)
                    macAddress = wInfo.getMacAddress();
            }
        } else {
            macAddress = generateMacAddressFromSdk23();
        }
        return macAddress;
    }

    /**
     * sdk23 이상부터는 mac address 정보를 얻을 수 없다.
     * 대신 wlan0 네트워크 인터페이스의 하드웨어 주소를 읽고, 없으면 기본 mac address 를 리턴한다.
     */
    private static String generateMacAddressFromSdk23() {
        String macAddressFromNetwork = "02:00:00:00:00:00";
        try {
            // getNetworkInterfaces can throw SocketException. That and any other exception in the
            // loop leave the placeholder as the result.
            List<NetworkInterface> nilist = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface ni : nilist) {
                // Only the interface named wlan0 is read, and the loop stops there whether or not
                // it has a hardware address.
                if (ni.getName().equalsIgnoreCase("wlan0")) {
                    final byte[] macBytes = ni.getHardwareAddress();
                    if (macBytes != null) {
                        StringBuilder builder = new StringBuilder();
                        for (byte b : macBytes) {
                            // Masking with 0xFF prints a byte of -1 as ff instead of ffffffff.
                            // Digits are not zero-padded, so bytes 0x0A and 0x1B give "a:1b", not
                            // "0a:1b".
                            builder.append(Integer.toHexString(b & 0xFF)).append(":");
                        }

                        if (builder.length() > 0) {
                            // Drops the trailing colon the loop leaves. The length check keeps an
                            // empty hardware address from failing here, and the result becomes "".
                            builder.deleteCharAt(builder.length() - 1);
                        }

                        macAddressFromNetwork = builder.toString();
                    }

                    break;
                } else {
                    continue;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return macAddressFromNetwork;
    }

    public static String getNetworkOperatorName() {
        // Uses ApplicationManager's context. URLEncoder turns a name like "Test Net" into
        // "Test+Net", and "" is returned if the name is null or encoding throws.
        TelephonyManager tm = (TelephonyManager) ApplicationManager.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = tm.getNetworkOperatorName();
        if (carrierName != null) {
            try {
                carrierName = URLEncoder.encode(carrierName, "utf-8");
                return carrierName;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 현재 네트워크 연결 정보를 조합하여 리턴한다.
     */
    public static String generateNetworkInfo(Context mParent) {


        // Builds "<link>/<operator code>/<operator name>", using "0" for any telephony part that
        // is empty or unavailable. Example: Wi-Fi with code 00101 and name TestNet gives
        // "WIFI/00101/TestNet". No active network and no telephony service gives "/0/0".
        ConnectivityManager manager = (ConnectivityManager) mParent.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();

        StringBuilder info = new StringBuilder();
        if(activeNetwork != null) {
            // Only WIFI and MOBILE add a link segment. Any other type name adds nothing, not even
            // the separator.
            switch (activeNetwork.getTypeName()) {
                case "WIFI":
                    info.append(activeNetwork.getTypeName());
                    info.append("/");
                    break;
                case "MOBILE":
                    // Mobile links are named by their radio subtype, so LTE adds "4G LTE/".
                    info.append(generateNetworkInfoSubtype(activeNetwork.getSubtype()));
                    info.append("/");
                    break;
                default:
                    break;
            }
        } else {
            info.append("/");
        }


        TelephonyManager telephonyManager = (TelephonyManager)mParent.getSystemService(Context.TELEPHONY_SERVICE);

        if(telephonyManager != null) {

            if (!StringUtil.isEmpty(telephonyManager.getNetworkOperator())) {
                info.append(telephonyManager.getNetworkOperator());
                info.append("/");
            } else {
                info.append("0");
                info.append("/");
            }

            if (!StringUtil.isEmpty(telephonyManager.getNetworkOperatorName())) {
                info.append(Uri.encode(telephonyManager.getNetworkOperatorName(), "UTF-8"));
            } else {
                info.append("0");
            }

        } else {
            info.append("0");
            info.append("/");
            info.append("0");
        }

        return info.toString();
    }

    /**
     * @param networkType 네트워크 연결 타입 비교를 위한 값
     * @return 네트워크 타입에 연결된 문자열 명칭 리턴
     */
    private static String generateNetworkInfoSubtype(int networkType) {
        // Any subtype not listed, for example NETWORK_TYPE_NR, gives "unknown".
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return "2G 1xRTT";
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return "2G CDMA";
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return "2.75G EDGE";
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return "3G EVDO";
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return "3.5G EVDO";
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return "2.5G GPRS";
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return "3.5G HSDPA";
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return "3G HSPA";
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G HSPAP";
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return "3.5G HSUPA";
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G IDEN";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G LTE";
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return "3G UMTS";
            // NETWORK_TYPE_EHRPD
            case 14:
                return "3G EHRPD";
            // NETWORK_TYPE_EVDO_B
            case 12:
                return "3G-3.5G EVDO";
            default:
                return "unknown";
        }
    }

    /**
     * 갤럭시탭(SM-T) 등 특정 모델인지 확인한다.
     */
    public static boolean isSamsungSystem() {

        String osversion = android.os.Build.MODEL;
        // contains matches anywhere in the model string, so any model with SM-T in it returns
        // true; the models listed below must match exactly.
        if (osversion.contains("SM-T"))
            return true;

        if (StringUtil.isEquals(osversion, "SM-J415DS") ||
                StringUtil.isEquals(osversion, "SM-J415F") ||
                StringUtil.isEquals(osversion, "SM-J415FN") ||
                StringUtil.isEquals(osversion, "SM-J415G") ||
                StringUtil.isEquals(osversion, "SM-J415GN") ||
                StringUtil.isEquals(osversion, "SM-J610DS") ||
                StringUtil.isEquals(osversion, "SM-J610F") ||
                StringUtil.isEquals(osversion, "SM-J610FN") ||
                StringUtil.isEquals(osversion, "SM-J610G") ||
                StringUtil.isEquals(osversion, "SM-J610GN") ||
                StringUtil.isEquals(osversion, "LM-X220")
        )
            return true;

        return false;
    }


    /**
     * 접속된 네트워크 상태를 확인한다.
     *
     * @param context
     * @return 접속한 네트워크가 Active 상태인지 여부를 리턴한다.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // isAvailable is checked rather than isConnected, so a network where connectivity is
        // possible but not yet established counts as available.
        return networkInfo != null && networkInfo.isAvailable();
    }


    public static String getLocale() {
        Locale d = Locale.getDefault();
        // Joins language and country, remaps in_ID to id_ID, turns any result containing "en" into
        // en_US, then lowercases. So in_ID gives "id_id", en_GB gives "en_us" and ko_KR gives
        // "ko_kr". The "en" check runs after the remap and is case-sensitive.
        String locale = d.getLanguage() + "_" + d.getCountry();
        if ( locale.equalsIgnoreCase("in_ID") )
            locale = "id_ID";
        if ( locale.contains("en") )
            locale = "en_US";
        locale = locale.toLowerCase();
        return locale;
    }

    public static String getTimeZone() {
        if (TimeZone.getDefault() == null)
            return "";
        // getRawOffset is in milliseconds and ignores daylight saving. Dividing by 3600 then 1000
        // gives whole hours truncated toward zero: UTC+5:30 (19800000 ms) gives "5" and UTC-3:30
        // gives "-3".
        return String.valueOf(TimeZone.getDefault().getRawOffset()/3600/1000);
    }


    public static String getSoftwareVersion() {
        // A fixed value, not read from the installed package's metadata.
        return String.valueOf(213);
    }

    public static String getUserAgent() {
        StringBuilder stringBuilder = new StringBuilder();
        // Produces five label:value segments joined by "/": the version segment, then
        // Android:<release>, Locale:<getLocale()>, BuildModel:<model> and BuildID:<build id>. Only
        // the last segment has no trailing slash.
        stringBuilder.append("PartyParty:").append(SystemUtil.getSoftwareVersion()).append("/");
        stringBuilder.append("Android:").append(Build.VERSION.RELEASE).append("/");
        stringBuilder.append("Locale:").append(SystemUtil.getLocale()).append("/");
        stringBuilder.append("BuildModel:").append(android.os.Build.MODEL).append("/");
        stringBuilder.append("BuildID:").append(android.os.Build.ID);
        return stringBuilder.toString();
    }
}
