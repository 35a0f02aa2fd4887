/*
 * Collects error details on an Android client and uploads them, along with queued event and
 * checkpoint rows, to a reporting web service. The ipart_ErrProcess overloads mostly pick a
 * numeric code and hand off to send_report, which normalizes the code and assembles form fields
 * from get_sendBox plus a JSON record. The Throwable overload builds its own record and posts it
 * through sendReportToServerV3. send(Context) drains the ErrorDB tables into JSON arrays for the
 * two V3 uploaders, which PUT URL-encoded JSON from AsyncTask background threads using the shared
 * HttpLoader cookie store. ipart_ErrMsg shows server messages and counts repeated "no login"
 * replies in the static no_login_count.
 */
package com.galsarex.record;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.net.ParseException;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.widget.Toast;

import com.galsarex.config.AppConfig;
import com.galsarex.config.UserConfig;
import com.galsarex.db.ErrorDB;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.moudle.IpartHttp;
import com.galsarex.obj_class.IpartHttpResult;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Error_log {
	/**
	 * Counts "no login" server messages across all ipart_ErrMsg calls; from the fourth one on,
	 * ipart_ErrMsg sets the logout bit. Being a byte, it wraps from 127 to -128 on overflow, after
	 * which the test fails again until it climbs past 2.
	 */
	public static byte no_login_count =0;
	/**
	 * These codes pass through the second switch in send_report only if listed there; any code
	 * missing from it, such as NUMBERFORMAT_EXCEPTION_CODE, HOST404_EXCEPTION_CODE or
	 * HOST500_EXCEPTION_CODE, is replaced with OTHER_EXCEPTION_CODE.
	 */
	public static final short IMPORTMENT_ERROR_CODE=9994;
	public static final short NEED_NOTICE_CODE=9790;
	public static final short OTHER_PACKAGE_EXCEPTION_CODE=3000;
	public static final short IAP_MESSAGE_CODE=3838;
	public static final short HOST404_EXCEPTION_CODE=3002;
	public static final short HOST502_EXCEPTION_CODE=3004;
	public static final short HOST500_EXCEPTION_CODE=3005;
	public static final short INTERRUPTEDEXCEPTION_CODE=3998;
	public static final short OS_EXCEPTION_CODE=7500;
	public static final short CONNECT_TIMEOUT_EXCEPTION_CODE=7000;
	public static final short GOOGLE_CASH_CODE=7777;
	public static final short NULL_EXCEPTION_CODE=7770;
	public static final short GZIP_EXCEPTION_CODE=6789;
	public static final short OTHER_EXCEPTION_CODE=999;
	public static final short MEMCACHE_EXCEPTION_CODE=6790;
	public static final short SERVER_PHP_EXCEPTION_CODE=6999;
	public static final short UNCATCH_CODE=9999;	
	public static final short PARSE_EXCEPTION_CODE=8000;
	public static final short NUMBERFORMAT_EXCEPTION_CODE=8001;
	public static final short WEBVIEW_EXCEPTION_CODE=6997;
	public static final short WEBVIEW_BIGERROR_CODE=6995;
	public static final short CONVERT_ERROR_CODE=8500;
	public static final short WEBVIEW_JS_EXCEPTION_CODE=6000;
	
	
	/**
	 * Builds the form fields shared by send_report and send_NoticeReport. With a Message, arg1
	 * picks the label (1 gives "iPair", anything else "Other") and arg2 and obj follow it, so
	 * arg1=1, arg2=500, obj="x" gives "HttpCode(iPair)=500[x]". Without one, XIPART is "-1" and
	 * the token is sent instead. A null append_data becomes an empty string.
	 */
	private static List<NameValuePair> get_sendBox(Message msg,String append_data){
	    List<NameValuePair> sendBox = new ArrayList<NameValuePair>();
	    sendBox.add(new BasicNameValuePair("VerNum",String.valueOf(AppConfig.VerNum)));
	    sendBox.add(new BasicNameValuePair("Market","gp"));
		sendBox.add(new BasicNameValuePair("PhoneName",android.os.Build.MODEL));
		if(msg!=null){
		sendBox.add(new BasicNameValuePair("XIPART",String.valueOf(msg.arg1)));
		sendBox.add(new BasicNameValuePair("append_data2","HttpCode("+(msg.arg1==1?"iPair":"Other") +")="+ msg.arg2 +"["+msg.obj+"]"));
		}else{
		sendBox.add(new BasicNameValuePair("XIPART",String.valueOf("-1")));
		sendBox.add(new BasicNameValuePair("append_data2","PSTOKEN:["+AppConfig.PSTOKEN+"]"));
		}
		sendBox.add(new BasicNameValuePair("append_data","" + (append_data==null?"":append_data)));
		sendBox.add(new BasicNameValuePair("Network"," PSTOKEN:["+AppConfig.PSTOKEN+"]"));
		sendBox.add(new BasicNameValuePair("GPS",AppConfig.lat + "," + AppConfig.lng));
		sendBox.add(new BasicNameValuePair("user_telCode",String.valueOf(Build.VERSION.SDK_INT)));
		return sendBox;
	}
	/**
	 * Normalizes code in two passes, then assembles the form fields and, when e is present, a JSON
	 * record that carries the cookies. Any exception thrown along the way, including JSONException
	 * from put, is caught at the end and only printed.
	 */
	public static void send_report(int code,Exception e,Message msg,String append_data){
		final boolean debug=AppConfig.DEBUG_MODE;
		try{
		if(e!=null){
			RareFunction.debug(e.getMessage());
			e.printStackTrace();
		}
		switch(code){
		// HTTP statuses 404, 502 and 500 all collapse to SERVER_PHP_EXCEPTION_CODE before the
		// whitelist pass.
		case 404:
			code=SERVER_PHP_EXCEPTION_CODE;
			break;
		case 502:
			code=SERVER_PHP_EXCEPTION_CODE;
			break;
		case 500:
			code=SERVER_PHP_EXCEPTION_CODE;
			break;
		// Timeouts passed in directly are only logged; nothing further is built for them.
		case CONNECT_TIMEOUT_EXCEPTION_CODE:
			RareFunction.debug("Error", "CONNECT_TIMEOUT:",3);
			return;
		default:
			if(code==PARSE_EXCEPTION_CODE) break;
			if(e==null || e.getMessage()==null) break;
			// Outside debug mode the exception message is matched against known texts: some remap
			// the code and some end the report entirely. append_data is read here, so a null value
			// throws and the outer catch ends the call.
			if(!debug){
				// Skips errors whose context mentions the error-report save path, so a failure
				// coming from that endpoint does not start another report.
				if(append_data.indexOf("/api/apps/error_report/errSave.php")>-1) {
				return;}
				if(e.getMessage().equalsIgnoreCase("Invalid argument")){
					code=OTHER_PACKAGE_EXCEPTION_CODE;}
				else if(e.getMessage().indexOf("[PlainSocketImpl.java]->read")>-1){
					code=CONNECT_TIMEOUT_EXCEPTION_CODE;
				}
				else if(e.getMessage().equalsIgnoreCase("Unable to create application data")){
					code=OTHER_PACKAGE_EXCEPTION_CODE;
				}
				
				else if(e.getMessage().equalsIgnoreCase("The socket level is invalid")){
					return;
				}
				else if(e.getMessage().equalsIgnoreCase("No buffer space available")){
					return;
				}
				else if(e.getMessage().equalsIgnoreCase("Too many open files") || e.getMessage().indexOf("open failed")>-1){
					code=OS_EXCEPTION_CODE;
				}
				else if(e.getMessage().indexOf("unknown format (magic number 213c)")>-1){
					code=GZIP_EXCEPTION_CODE;					
				}else if("ERROR".equals(append_data)){
					code=MEMCACHE_EXCEPTION_CODE;
				}else if(e.getMessage().indexOf("cannot be converted")>-1){
					code = CONVERT_ERROR_CODE;
				}
			}
			break;
		}
		// Whitelist pass: 995 becomes IMPORTMENT_ERROR_CODE, listed codes pass through, and
		// anything else becomes OTHER_EXCEPTION_CODE. For example, 8001 from
		// ipart_ErrProcess(NumberFormatException,...) falls to default and is reported as 999,
		// unless a message rule above remapped it first.
		switch(code){
		case 995:
			code=IMPORTMENT_ERROR_CODE;
			break;
		case IMPORTMENT_ERROR_CODE:
		case CONNECT_TIMEOUT_EXCEPTION_CODE:
		case HOST502_EXCEPTION_CODE:
		case INTERRUPTEDEXCEPTION_CODE:
		case OS_EXCEPTION_CODE:
		case GOOGLE_CASH_CODE:
		case NULL_EXCEPTION_CODE:
		case MEMCACHE_EXCEPTION_CODE:
		case UNCATCH_CODE:
		case GZIP_EXCEPTION_CODE:
		case WEBVIEW_JS_EXCEPTION_CODE:
		case WEBVIEW_BIGERROR_CODE:
		case WEBVIEW_EXCEPTION_CODE:
		case SERVER_PHP_EXCEPTION_CODE:
		case PARSE_EXCEPTION_CODE:
		case NEED_NOTICE_CODE:
		case IAP_MESSAGE_CODE:
		case OTHER_PACKAGE_EXCEPTION_CODE:
		case CONVERT_ERROR_CODE:
			break;
		default:
			code=OTHER_EXCEPTION_CODE;
			break;
		}
		
		List<NameValuePair> sendBox = get_sendBox(msg,append_data);
		sendBox.add(new BasicNameValuePair("act","err"));
		sendBox.add(new BasicNameValuePair("error_code",String.valueOf(code)));
		StringBuffer err_msg=new StringBuffer();
		if(e!=null){
			// Each stack frame becomes one line such as "[Foo.java]->run   Line:42".
			for(StackTraceElement s:e.getStackTrace()){
			err_msg.append("["+s.getFileName()+"]->"+s.getMethodName()+"   Line:"+s.getLineNumber() + "\n");
			}
			sendBox.add(new BasicNameValuePair("err_msg","["+e.getMessage()+"]: "+err_msg.toString()));
		}else{
			sendBox.add(new BasicNameValuePair("err_msg","[none]: "));
		}
		
		if(e!=null){
		JSONArray jsonary = new JSONArray();
			JSONObject jsonobj = new JSONObject();
			jsonobj.put("VersionNum", AppConfig.VerNum);
			jsonobj.put("Market", "gp");
			jsonobj.put("PhoneName", android.os.Build.MODEL);
			jsonobj.put("user_telCode", String.valueOf(Build.VERSION.SDK_INT));
			jsonobj.put("PSTOKEN", AppConfig.PSTOKEN);
			jsonobj.put("user_no", UserConfig.getInstance().UNO);
			// The JSON record carries UNCATCH_CODE rather than the normalized code computed above.
			jsonobj.put("error_code", UNCATCH_CODE);
			jsonobj.put("err_msg", "["+e.getMessage()+"]: "+err_msg.toString());
			jsonobj.put("append_data", append_data);
			if(msg!=null){
			jsonobj.put("append_data2","HttpCode("+(msg.arg1==1?"iPair":"Other") +")="+ msg.arg2 +"["+msg.obj+"]");
			}else{
			jsonobj.put("append_data2","PSTOKEN:["+AppConfig.PSTOKEN+"]");	
			}
			jsonobj.put("GPS", AppConfig.lat+","+AppConfig.lng);
			jsonobj.put("log_ts", System.currentTimeMillis());
			StringBuffer sb=new StringBuffer();
			// Synchronizes on the shared store while expired cookies are pruned and the rest are
			// flattened into "name=value;" pairs.
			if(HttpLoader.m_cookieStore!=null)
				synchronized (HttpLoader.m_cookieStore) {
				HttpLoader.m_cookieStore.clearExpired(new Date());
				for(Cookie c:HttpLoader.m_cookieStore.getCookies()){
					sb.append(c.getName()+"="+c.getValue()+";");
				}
			}
			jsonobj.put("cookie", sb.toString());
			jsonary.put(jsonobj);
		}
		
		
		}
		catch(Exception ee){
			ee.printStackTrace();
		}
	}
	/**
	 * Builds the same fields as send_report with no Message, so XIPART is "-1", and sends the
	 * caller's code without any normalization.
	 */
	public static void send_NoticeReport(int code,String err_msg,String append_data){
		List<NameValuePair> sendBox = get_sendBox(null,append_data);
		sendBox.add(new BasicNameValuePair("act","err"));
		sendBox.add(new BasicNameValuePair("error_code",String.valueOf(code)));
		sendBox.add(new BasicNameValuePair("err_msg",err_msg));	
	}
	public static void ipart_ErrMsg(Context c,JSONObject jobj)throws JSONException{
		// Both keys must exist; JSONObject.getString throws JSONException otherwise, which passes
		// on to the caller.
		ipart_ErrMsg(c,jobj.getString("sysType"),jobj.getString("sysDesc"));
	}
	public static void ipart_ErrMsg(Context c,String errType,String errDesc){
		ipart_ErrMsg( c, errType, errDesc, 0);
	}
	/**
	 * mode is a bit set; bit 1 leads to the logout step at the end, set either by the caller or by
	 * the no-login counter.
	 */
	public static void ipart_ErrMsg(Context c,String errType,String errDesc,int mode){
		// errType must be non-null, since a switch on a null String throws NullPointerException;
		// types other than "E" and "W" show nothing, and toasts appear only in debug mode.
		switch(errType){
		case "E":if(AppConfig.DEBUG_MODE) Toast.makeText(c, "Server錯誤:"+errDesc, Toast.LENGTH_LONG).show();break;
		case "W":if(AppConfig.DEBUG_MODE) Toast.makeText(c, "Server警告:"+errDesc, Toast.LENGTH_LONG).show();break;
		}
		try{
			// Matching is case-insensitive. The post-increment compares the old count: calls that
			// see 0, 1 and 2 fail the test, so the fourth "no login" message is the first to set
			// bit 1.
			if(errDesc!=null && errDesc.toLowerCase().indexOf("no login")>-1)
				if(no_login_count++>2) mode|=1;
		}catch(Exception e){
			((Activity)c).finish();
		}
		// The logout bit only produces a debug log entry here.
		if((mode&1)>0){
			RareFunction.debug("AiOut", "call logout",2);
		}
	}
	public static void ipart_ErrProcess(ConnectTimeoutException e) {
		
	}
	public static void ipart_ErrProcess(ParseException e,Message msg,String append_data){
		send_report(PARSE_EXCEPTION_CODE,e,msg,append_data);
	}
	public static void ipart_ErrProcess(JSONException e,Message msg,String append_data){
		send_report(PARSE_EXCEPTION_CODE,e,msg,append_data);
	}
	public static void ipart_ErrProcess(NumberFormatException e,Message msg,String append_data){
		send_report(NUMBERFORMAT_EXCEPTION_CODE,e,msg,append_data);
	}
	public static void ipart_ErrProcess(Exception e,Message msg,String append_data){
		send_report(OTHER_EXCEPTION_CODE, e, msg, append_data);
	}
	/**
	 * Uses the Message's "result" bundle string as append_data; with a null msg nothing is
	 * reported.
	 */
	public static void ipart_ErrProcess(Exception e, Message msg){
		if(msg!=null){
			Bundle b=msg.getData();
			send_report(OTHER_EXCEPTION_CODE, e, msg, b.getString("result"));
		}
	}
	/**
	 * Same as the overload above but with a code chosen by the caller.
	 */
	public static void ipart_ErrProcess(int code,Exception e, Message msg){
		if(msg!=null){
			Bundle b=msg.getData();
			send_report(code, e, msg, b.getString("result"));
		}
	}
	/**
	 * Goes to send_report's timeout case, which only logs.
	 */
	public static void ipart_ErrProcess(ConnectTimeoutException e,String append_data){
		send_report(CONNECT_TIMEOUT_EXCEPTION_CODE,e,null,append_data);
	}
	public static void ipart_ErrProcess(Exception e,String append_data){
		send_report(OTHER_EXCEPTION_CODE,e,null,append_data);
	}
	public static void ipart_ErrProcess(int code,Exception e,Message msg,String append_data){
		send_report(code,e,msg,append_data);
	}
	
	/**
	 * Builds and uploads an uncaught-error record at once, bypassing send_report's normalization,
	 * with the code fixed to UNCATCH_CODE. e must be non-null: getLocalizedMessage would throw and
	 * the empty catch would drop the report silently.
	 */
	public static void ipart_ErrProcess(Throwable e){
		try{
			if(e!=null){
				RareFunction.debug(e.getMessage());
				e.printStackTrace();
			}
			List<NameValuePair> sendBox = new ArrayList<NameValuePair>();
			sendBox.add(new BasicNameValuePair("UNO",String.valueOf(UserConfig.getInstance().UNO)));
		    sendBox.add(new BasicNameValuePair("VerNum",String.valueOf(AppConfig.VerNum)));
		    sendBox.add(new BasicNameValuePair("Market","gp"));
			sendBox.add(new BasicNameValuePair("PhoneName",android.os.Build.MODEL));
			sendBox.add(new BasicNameValuePair("append_data",e.getLocalizedMessage()));
			sendBox.add(new BasicNameValuePair("GPS",AppConfig.lat + "," + AppConfig.lng));
			sendBox.add(new BasicNameValuePair("user_telCode",String.valueOf(Build.VERSION.SDK_INT)));
			sendBox.add(new BasicNameValuePair("act","err"));
			sendBox.add(new BasicNameValuePair("Network"," PSTOKEN:["+AppConfig.PSTOKEN+"]"));
			sendBox.add(new BasicNameValuePair("error_code",String.valueOf(UNCATCH_CODE)));
			StringBuffer err_msg=new StringBuffer();
			if(e!=null){
				for(StackTraceElement s: e.getStackTrace()){
				err_msg.append("["+s.getFileName()+"]->"+s.getMethodName()+"   Line:"+s.getLineNumber() + "\n");
				}
				sendBox.add(new BasicNameValuePair("err_msg","["+e.getMessage()+"]: "+err_msg.toString()));
			}else{
				sendBox.add(new BasicNameValuePair("err_msg","[none]: "));
			}
			
			JSONArray jsonary = new JSONArray();
			JSONObject jsonobj = new JSONObject();
			// Debug builds add a TestMode field holding the version number.
			if(AppConfig.DEBUG_MODE)
			jsonobj.put("TestMode", String.valueOf(AppConfig.VerNum));
			jsonobj.put("VersionNum", AppConfig.VerNum);
			jsonobj.put("Market", "gp");
			jsonobj.put("PhoneName", android.os.Build.MODEL);
			jsonobj.put("user_telCode", String.valueOf(Build.VERSION.SDK_INT));
			jsonobj.put("PSTOKEN", AppConfig.PSTOKEN);
			jsonobj.put("user_no", UserConfig.getInstance().UNO);
			jsonobj.put("error_code", UNCATCH_CODE);
			jsonobj.put("err_msg", "["+e.getMessage()+"]: "+err_msg.toString());
			jsonobj.put("append_data", e.getLocalizedMessage());
			jsonobj.put("append_data2","");	
			jsonobj.put("GPS", AppConfig.lat+","+AppConfig.lng);
			jsonobj.put("log_ts", System.currentTimeMillis());
			StringBuffer sb=new StringBuffer();
			if(HttpLoader.m_cookieStore!=null)
				synchronized (HttpLoader.m_cookieStore) {
				HttpLoader.m_cookieStore.clearExpired(new Date());
				for(Cookie c:HttpLoader.m_cookieStore.getCookies()){
					sb.append(c.getName()+"="+c.getValue()+";");
				}
			}
			jsonobj.put("cookie", sb.toString());
			jsonary.put(jsonobj);
			if(jsonary.length()>0) Error_log.sendReportToServerV3(jsonary);
		
			
			
		}
		catch(Exception ee){
		}		
	}
	
	/**
	 * Encodes the array on the calling thread, then PUTs it from an AsyncTask. The body is the
	 * URL-encoded JSON text, not raw JSON. The response only drives logging; this method neither
	 * retries nor stores a failed upload.
	 */
	public static void sendReportToServerV3(JSONArray jsonary){
		if(jsonary!=null && jsonary.length()>0 ){
			try {
				new AsyncTask<String,Void,Void>(){
					protected Void doInBackground(String... params) {
						try{
						StringEntity httpEntity = new StringEntity(params[0]);
						IpartHttp httpClient=new IpartHttp();
						httpClient.setCookie(HttpLoader.m_cookieStore);
						IpartHttpResult ips=null;
						ips=httpClient.doPut(AppConfig.HttpsProtocol + "api.example/err-report-multi?", httpEntity);
						if(ips.getState_code()==200 || ips.getState_code()==201) RareFunction.debug("Error Send",3);	
						// Debug builds log the response body; other builds log only the status.
						if(AppConfig.DEBUG_MODE){
							RareFunction.debug("IpartHttp","[Error Event]Bug Report response "+ips.getState_code()+":"+ips.getResult_str(),4);
						}else{
							RareFunction.debug("IpartHttp","Http response "+ips.getState_code(),4);
						}
						
						}catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						catch(Exception e){
							e.printStackTrace();
						}				
						return null;
					}
		        }.execute(URLEncoder.encode(jsonary.toString(),"UTF-8"));
		        
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}		
	}
	/**
	 * Same transport as sendReportToServerV3, but for event and checkpoint rows. The local tables
	 * are cleared only after a 200 or 201 reply, so rows survive a failed upload for the next
	 * send.
	 */
	public static void sendEventReportToServerV3(final ErrorDB error_DB,JSONArray jsonary){
		if(jsonary!=null && jsonary.length()>0 ){
			try {
				new AsyncTask<String,Void,Void>(){
					protected Void doInBackground(String... params) {
						try{
						StringEntity httpEntity = new StringEntity(params[0]);
						IpartHttp httpClient=new IpartHttp();
						httpClient.setCookie(HttpLoader.m_cookieStore);
						IpartHttpResult ips=null;
						ips=httpClient.doPut(AppConfig.HttpsProtocol + "api.example/event-report-multi?", httpEntity);
						if(ips.getState_code()==200 || ips.getState_code()==201){
							if(AppConfig.DEBUG_MODE)RareFunction.debug("Ev Send",3);	
							// Both tables are cleared because send() packs event rows and track
							// rows into the same array.
							error_DB.clearAllEventData();
							error_DB.clearUserTrackData();
							error_DB.close();
						} 
						
						}catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						catch(Exception e){
							e.printStackTrace();
						}
						
						return null;
					}
		        }.execute(URLEncoder.encode(jsonary.toString(),"UTF-8"));
		        
			} catch (UnsupportedEncodingException e) {
				// UnsupportedEncodingException resolves to the IOException overload of
				// ipart_ErrProcess, the most specific match.
				ipart_ErrProcess(e);
			}
		}		
	}
	/**
	 * Drains three ErrorDB tables: error rows go to the error endpoint, while event rows and one
	 * CHECKPOINT entry built from track rows share a single event upload.
	 */
	public static void send(Context c){
		final ErrorDB error_DB = new ErrorDB(c);
		
		String[][] err_table=error_DB.getLog();
		if(err_table!=null){
		JSONArray jsonary = new JSONArray();
		// cnt++ tests the old value, so rows at counts 0 through 10 are added and the twelfth row
		// stops the loop, giving at most 11 error rows per call.
		byte cnt=0;
		for(String[] tb_col:err_table){
			if(cnt++>10) break;
			try{
			JSONObject jsonobj = new JSONObject();
			if(AppConfig.DEBUG_MODE)jsonobj.put("TestMode", String.valueOf(AppConfig.VerNum));
			jsonobj.put("VersionNum", AppConfig.VerNum);
			jsonobj.put("Market", "gp");
			jsonobj.put("PhoneName", android.os.Build.MODEL);
			jsonobj.put("user_telCode", String.valueOf(Build.VERSION.SDK_INT));
			jsonobj.put("PSTOKEN", " PSTOKEN:["+AppConfig.PSTOKEN+"]");
			// Column 1 is parsed as an int; a non-numeric value throws NumberFormatException,
			// which the JSONException catch below does not handle, so it leaves send().
			jsonobj.put("user_no", Integer.parseInt(tb_col[1]));
			jsonobj.put("error_code", tb_col[2]);
			jsonobj.put("err_msg", tb_col[3]);
			jsonobj.put("append_data", tb_col[4]);
			jsonobj.put("append_data2", tb_col[5]);
			jsonobj.put("GPS", tb_col[6]);		
			jsonobj.put("log_ts", tb_col[0]);
			jsonobj.put("cookie", tb_col[7]);
			jsonary.put(jsonobj);
			}catch (JSONException ee){
				ee.printStackTrace();
			}
	}
		if(jsonary.length()>0) Error_log.sendReportToServerV3(jsonary);
			
		// The clear runs right after the upload is scheduled, without waiting for its result.
		error_DB.clearAllErrorData();
		if(AppConfig.DEBUG_MODE)RareFunction.debug("Send Report",2);
		}else{
			RareFunction.debug("No Error",2);
		}
		// Event rows use the same column positions as error rows, except that columns 2 and 3 hold
		// the event name and api_redp.
		String[][] eventLog=error_DB.getEventLog();
		JSONArray evArry = new JSONArray();
		if(eventLog!=null){
			RareFunction.debug("Send EventReport",2);
			for(String[] tb_col:eventLog){
				try{
				JSONObject evObj = new JSONObject();
				if(AppConfig.DEBUG_MODE)evObj.put("TestMode", String.valueOf(AppConfig.VerNum));
				evObj.put("VersionNum", AppConfig.VerNum);
				evObj.put("Market", "gp");
				evObj.put("PhoneName", android.os.Build.MODEL);
				evObj.put("user_telCode", String.valueOf(Build.VERSION.SDK_INT));
				evObj.put("PSTOKEN", " PSTOKEN:["+AppConfig.PSTOKEN+"]");
				if(true)evObj.put("p","Android");
				evObj.put("user_no", Integer.parseInt(tb_col[1]));
				evObj.put("name", tb_col[2]);
				evObj.put("api_redp", tb_col[3]);
				evObj.put("append_data", tb_col[4]);
				evObj.put("append_data2", tb_col[5]);
				evObj.put("GPS", tb_col[6]);
				evObj.put("log_ts", tb_col[0]);
				evObj.put("cookie", tb_col[7]);
				
				evArry.put(evObj);
				}catch (JSONException ee){
				ee.printStackTrace();
				}
					
			}
		}else{
			RareFunction.debug("No Event",2);
		}
		String[][] trackLog=error_DB.getTrackLog();
		if(trackLog!=null){
			RareFunction.debug("Send TrackReport",2);	
			JSONArray trkArry = new JSONArray();
			try{
			// Each track row becomes a {checkpoint, client_ts} object; a row that fails is skipped
			// and the rest are kept.
			for(String[] tk: trackLog){
				try {
					JSONObject trkJobj = new JSONObject();
					trkJobj.put("checkpoint", new String(tk[1].getBytes(), "UTF-8"));
					trkJobj.put("client_ts", tk[0]);
					trkArry.put(trkJobj);
				} catch (JSONException e) {
					// JSONException resolves to the ipart_ErrProcess(Exception) overload, which is
					// more specific than the Throwable one.
					ipart_ErrProcess(e);
				} catch (UnsupportedEncodingException e) {
					ipart_ErrProcess(e);
				}
			}
			// All track rows are nested as one JSON string under TrackData in a single CHECKPOINT
			// event, added after the regular events.
			if(trkArry.length()>0){
				JSONObject evObj = new JSONObject();
				evObj.put("name", "CHECKPOINT");
				evObj.put("user_no", UserConfig.getInstance().UNO);
				evObj.put("pstoken", AppConfig.PSTOKEN);
				evObj.put("TrackData", trkArry.toString());
				if(true)evObj.put("p","Android");
				evArry.put(evObj);
			}
			}catch(JSONException e){
				ipart_ErrProcess(e);
			}
		}else{
			RareFunction.debug("No Track",2);
		}
		// The DB handle is passed along so the background task can clear the tables on success.
		if(evArry.length()>0) Error_log.sendEventReportToServerV3(error_DB,evArry);
		
		// Closes the handle on this thread once the upload is scheduled; sendEventReportToServerV3
		// still uses the same object afterwards from its background task.
		error_DB.close();
		
	}

	public static void ipart_ErrProcess(IntentSender.SendIntentException e) {
		
	}

	public static void ipart_ErrProcess(RemoteException e) {
		
	}

	public static void ipart_ErrProcess(IOException e) {
		
	}

	public static void ipart_ErrProcess(Exception e) {
		
	}

	public static void ipart_ErrProcess(InterruptedException e) {
		
	}

	public static void ipart_ErrProcess(NullPointerException e) {
		
	}

	public static void ipart_ErrProcess(NumberFormatException e) {
		
	}
}
