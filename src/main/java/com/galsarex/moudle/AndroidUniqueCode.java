/*
 * Resolves a device identifier string and keeps it in the static Token, with SaveToken copying it
 * into AppConfig.PSTOKEN. getDeviceUuid resolves only while Token is null, by calling Create_Code.
 * Create_Code tries android_id from Settings.Secure on API 23 and above, then the Wi-Fi MAC
 * address, and last getPL_TOKEN, which reuses or generates a code persisted in the "ipart" shared
 * preferences. get_androidId and get_UUID are further ways to fill Token; get_UUID derives a UUID
 * and persists it under "device_id".
 */
package com.galsarex.moudle;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.galsarex.config.AppConfig;
import com.galsarex.function.RareFunction;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.UUID;

public class AndroidUniqueCode {
	
	/** 设备唯一码  */
	protected static String Token;
	
	/** 批量取得设备唯一识别吗  */
	protected static void Create_Code(Context full_context){
		boolean hasToken=false;
		// Below API 23 the check that follows only sees whatever Token already held.
		if (Build.VERSION.SDK_INT >= 23) {
			getSecureString(full_context);
			if(Token!=null && !"".equals(Token)) SaveToken(full_context, Token);
		}
		// An empty string counts as missing, the same as null, so an empty android_id still falls
		// through to the MAC address and then to the generated code.
		if(Token!=null && !"".equals(Token)) hasToken = true;
		
		if(!hasToken){
			/* 1.先读取MAC地址 */
			getMacAddress(full_context);
			if(Token==null || "".equals(Token)){
				/* 2.生成并存入唯一识别码 */
				getPL_TOKEN(full_context);
			}
		}
	}
	
	public static String getSecureString(Context context) {
	    try {
	        Token = Settings.Secure.getString(context.getContentResolver(),"android_id");

	    }catch (Exception e){
	    }
		return Token;
	}	
	
	public static String getMacAddress(Context context){
	    try {
	    	WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);	    	
			// If the Wi-Fi service is null, the NullPointerException is swallowed and Token keeps
			// its earlier value.
			Token = wifi.getConnectionInfo().getMacAddress();
			SaveToken(context, Token);
	    }catch (Exception e){
	    }
	    return Token;
	}
	
	protected static boolean get_androidId(Context full_context){
		try {
			Token = Settings.Secure.getString(full_context.getContentResolver(),
					Settings.Secure.ANDROID_ID); 			
			SaveToken(full_context, Token);	
			return true;
	    }catch (Exception e){
	    	return false;
	    }			
	}		
		
	/** 使用UUID 去标识设备唯一识别码  */
    protected static final String PREFS_DEVICE_ID = "device_id";
    
	protected static UUID uuid;
    protected static boolean get_UUID(Context full_context){
        try {
            // The class lock lets only the first caller compute uuid; later calls find it set and
            // return true without touching Token.
            synchronized (AndroidUniqueCode.class) {
                if (uuid == null) {
                    final SharedPreferences prefs = full_context.getSharedPreferences("ipart", Context.MODE_PRIVATE);
                    final String id = prefs.getString(PREFS_DEVICE_ID, null);

                    if (id != null) {
                        // Use the ids previously computed and stored in the prefs file
                    	uuid = UUID.fromString(id);

                    } else {

                        final String androidId = Settings.Secure.getString(
                        		full_context.getContentResolver(), Settings.Secure.ANDROID_ID);

                        // Use the Android ID unless it's broken, in which case fallback on deviceId,
                        // unless it's not available, then fallback on a random number which we store 
                        // to a prefs file
                        try {
                            if (!"9774d56d682e549c".equals(androidId)) {
                            	// A name-based UUID, so the same android_id always gives the same
                            	// UUID; a null androidId throws here, and the outer catch turns
                            	// that into false.
                            	uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                            } else {
                                final String deviceId = ((TelephonyManager) full_context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                                uuid = deviceId != null ? UUID.nameUUIDFromBytes(deviceId.getBytes("utf8")) : UUID.randomUUID();
                            }
                        } catch (UnsupportedEncodingException e) {
                            // The outer catch also catches this RuntimeException, so the method
                            // returns false rather than throwing.
                            throw new RuntimeException(e);
                        }

                        // Write the value out to the prefs file
                        prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).commit();
                        
                    }
                    Token = uuid.toString();
        			SaveToken(full_context, uuid.toString());	
                }
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    } 
    
    /** 设备唯一标识码 寄存于AppConfig.PSTOKEN  */
    public static String getDeviceUuid(Context full_context){
    	// Only null triggers resolution; an empty Token is returned as it is.
    	if(Token==null)
    		Create_Code(full_context);
    	return Token;
    }

	/** 存入唯一识别吗 */
	public  static void SaveToken(Context full_context,String TokenCode) {
		AppConfig.PSTOKEN = TokenCode;
		Token = TokenCode;
	}

	/** 生成一组唯一识别码 指定机器 */
	public static String getPL_TOKEN(Context full_context){
		if(full_context==null){
			// Without a context, each call makes a fresh code that is neither persisted nor copied
			// into Token.
			AppConfig.PSTOKEN = RareFunction.encrypt(Build.MODEL+String.valueOf(Math.random())+new Date().getTime());
			return AppConfig.PSTOKEN;
		}else{
			try{
		        final SharedPreferences prefs = full_context.getSharedPreferences("ipart", Context.MODE_PRIVATE);
		        final String tokenCode = prefs.getString("pltoken", null);
		        // A saved "pltoken" is reused; otherwise a new code is generated and stored under
		        // that key.
		        if (tokenCode != null) {
		        	AppConfig.PSTOKEN = tokenCode;
        			Token = tokenCode;
        			return Token;
		        }else{
					String PL_TOKEN = RareFunction.encrypt(Build.MODEL+String.valueOf(Math.random())+new Date().getTime());
					SaveToken(full_context, PL_TOKEN);
					// commit writes synchronously, so the next call finds "pltoken" and returns
					// this same code.
					prefs.edit().putString("pltoken", PL_TOKEN).commit();
					return PL_TOKEN;
		        }
			}catch(Exception e){
				// On failure, null is returned and Token keeps its earlier value.
				return null;
			}
		}
	}

}
