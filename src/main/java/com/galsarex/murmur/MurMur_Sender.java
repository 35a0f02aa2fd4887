/*
 * Sends one stored mood post in the background. The thread reads the post text and privacy bits,
 * plus up to nine picture rows for its data id, from the local database. It uploads each existing
 * picture file by PUT, waits until every picture has answered, then posts the message with the
 * collected image paths. Picture replies, progress and the post reply all come back through one
 * Handler, which records image paths, counts answers in an AtomicInteger polled by the sending
 * thread, and reports to the static listener or, when none is set, as system notices. The local
 * rows for the id are deleted when the post reply has s 1 or s -5.
 */
package com.galsarex.murmur;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.AppConfig;
import com.galsarex.db.iPartDB;
import com.galsarex.function.CommonFunction;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.network.OnMultipartEntityProgressListener;
import com.galsarex.record.Error_log;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MurMur_Sender extends Thread {
	/**
	 * Static, so it is shared by every sender; when it is null, progress and results are shown as
	 * system notices instead.
	 */
	private static OnMultipartEntityProgressListener listener = null;
	int id = -1;
	private byte retry_count = 50;
	float sendCount = 0;
	float totalCount = 0;
	boolean isSending = false;
	boolean isSendOver = false;
	byte error_code = 0;
	long exit_Time = 0;
	int notifyNum = -1;
	String promotion = null;

	/**
	 * Collects one {"image_photo_id": path} object per successful picture reply, in the order the
	 * replies arrive, and is sent as the image parameter.
	 */
	private JSONArray Images = new JSONArray();
	
	private int uploadcount;
	
	// Number of pictures whose upload has ended, whether it succeeded or not.
	private final AtomicInteger answered = new AtomicInteger();
	
	public MurMur_Sender(Context context,int dataid,UploadToPhotoCloud t,String promotion) {
		id = dataid;
		m_context = context;
		// Sets a deadline 30 minutes ahead: 30*60*1000 = 1,800,000 ms.
		exit_Time = System.currentTimeMillis()+(30*60*1000);
		this.promotion = promotion;
		// Starts the given UploadToPhotoCloud object as soon as the sender is built, before this
		// thread itself runs.
		t.start();
	}

	public static void setOnMultipartEntityProgressListener(OnMultipartEntityProgressListener l){
		listener = l;
	}
	
	//V2 上傳
	private void sendV2(){
		// Reset so that a repeated call starts with no image paths.
		Images = new JSONArray();
		iPartDB localdb = new iPartDB(m_context);
		String[][] arr = localdb.select("SELECT `msgdata`,`pri_set` FROM murmur_textandpic WHERE data_id="+id+";");
		RareFunction.debug("AiOut", "Images  data _1 :"+arr,  2);
		String msgData = "";
		// The default 9 applies when there is no text row or pri_set does not parse; with 9, bits
		// 4 and 2 are clear so type becomes 8, and bit 8 is set so open becomes 1.
		short pri_set = (9);
		int default_privacy=0;
			if (arr!=null){
				totalCount = arr.length;
				if(!"".equals(arr[0][0]))
					msgData = arr[0][0];
				try {
					pri_set = Short.parseShort(arr[0][1]);
				}catch (Exception e) {
					
				}
			}
			// At most nine pictures are read; rows whose file is gone still count toward
			// uploadcount but answer at once in uploadPhoto.
			arr = localdb.select("SELECT `image_id`,`image_suffix`,`backet_id`,`file_path` FROM murmur_sendPic WHERE data_id="+id+" LIMIT 0,9;");
			uploadcount = 0;
			answered.set(0);
			totalSize=0;
			// One byte counter per picture slot, indexed by the position passed to uploadPhoto, so
			// that case 801 can sum them.
			totalUploadByte= new long[arr.length];
			for(int i=0;i<totalUploadByte.length;i++){
				totalUploadByte[i]=0;
			}
			// totalSize is the denominator for progress percentages and counts only the files that
			// exist now.
			for(String[] tt:arr){
				File file = new File(tt[3]);
				if(file.exists()){
					totalSize+=file.length();
				}
			}
			
			// Posted to the handler so the listener sees 0 of totalSize on the handler's thread
			// before any upload progress.
			handler.post(new Runnable() {
				
				@Override
				public void run() {
					if (listener!=null)
						listener.onTransferred(0, totalSize);
				}
			});
			
			for(String[] tt:arr){
				// *****上傳圖片*****
				RareFunction.debug("AiOut", "Images V2 arr[3] :"+tt[3],  2);
				uploadPhoto(tt[3],uploadcount);
				sendCount = sendCount+1;
				uploadcount++;
			}
			
			
			// 1 when at least one picture row was read, else 0; sent as image_bucket_id.
			int add_to_moodPost_wall = 1;
			if(uploadcount>0){
				add_to_moodPost_wall	= 1;
			}else{
				add_to_moodPost_wall	= 0;
			}
			RareFunction.debug("AiOut", "Images V2.length (1):"+Images.length(),  2);
			// 等待所有圖片上傳回應
			while(answered.get()!=uploadcount){
				try{
					RareFunction.debug("AiOut", "Images V2 loop .length (1):"+Images.length(),  2);
					sleep(300);
				}catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			
			RareFunction.debug("AiOut", "Images V2 (2):"+Images,  2);
			
		    HttpLoader Loader = new HttpLoader(WebServiceHostCenter.getServiceHost()+"/moodpost/add_msg.php?", handler, 1,-1);
		    //調用設置參數  
		    Loader.set_paraData("msg",msgData);
		    // Bit 4 is checked first: pri_set 6 has 6&4=4 and gives type 1 even though bit 2 is
		    // also set; pri_set 2 gives type 2; anything else gives 8.
		    if( ((pri_set & 4) == 4) ){
		    	Loader.set_paraData("type",1);
		    }else if(((pri_set & 2) == 2)){
		    	Loader.set_paraData("type",2);
		    }else{
		    	Loader.set_paraData("type",8);
		    }
		    Loader.set_paraData("open",(pri_set&8)>0?1:default_privacy);
		    Loader.set_paraData("image_bucket_id",add_to_moodPost_wall);
		    Loader.set_paraData("image",Images.toString());
		    Loader.set_paraData("lat",AppConfig.lat);
		    Loader.set_paraData("lng",AppConfig.lng);
		    if (promotion!=null)
		    	Loader.set_paraData("promotion",promotion);
	        // The post request runs asynchronously, and its reply is handled in the handler's case
	        // 1.
	        Loader.setPost().start();
	        RareFunction.debug("AiOut", "SEND GO", 2);
	        isSending = true;
	}
	
	@Override
	public void run() {
		try{
			// sendV2 returns once the post request is started, so the flags checked next hold the
			// state at that moment; after any successful picture reply error_code is 1, and none
			// of the three messages is sent.
			sendV2();
			if (isSendOver){
				Message msg = new Message();
				msg.what = 802;
				handler.sendMessage(msg);
				
			}else if(error_code==-1){
				Message msg = new Message();
				msg.what = 804;
				handler.sendMessage(msg);
			}else if(error_code==0){
				Message msg = new Message();
				msg.what = 803;
				handler.sendMessage(msg);
			}
			
			RareFunction.debug("AiOut", "SEND END", 1);
		}catch (Exception e) {
			
		}
	}

	//上傳圖片
	 void uploadPhoto(String filePath,int i) {
		// Success and failure replies reach the handler as 3001 and -3001, and both count as an
		// answer.
		HttpLoader locHttpload = new HttpLoader("https://iput.upload-host.example/binary-upload",handler,3001,-3001);
		locHttpload.setOnMultipartEntityProgressListener(setProgress(i));
		File file = new File(filePath);
		if(file.exists()){
			locHttpload.set_paraData(file);
			locHttpload.setPut().start();
		}else{
			// A missing file is counted as answered here so that the wait loop in sendV2 still
			// ends.
			RareFunction.debug("NOT EXIST", 4);
			answered.incrementAndGet();
		}
	}
	
	
	long[] totalUploadByte;
	long totalSize=0;
	
	long progressMillis = 0l;
	/**
	 * Builds a listener for picture slot i; its onError and onComplate do nothing, so answers are
	 * counted only in the handler's 3001 and -3001 cases.
	 */
	private OnMultipartEntityProgressListener setProgress(final int i) {
		OnMultipartEntityProgressListener pr = new OnMultipartEntityProgressListener() {
			
			@Override
			public void onTransferred(long bytes, long totalSize) {
				RareFunction.debug("murmur", "bytes: "+bytes+" totalSize:"+totalSize);
				totalUploadByte[i] = bytes;
				
				// progressMillis is shared by all pictures, so 801 messages are throttled to one
				// per 100 ms across the whole send; skipped updates still count because the slot
				// value is stored first.
				if (System.currentTimeMillis()-progressMillis>100){
					progressMillis = System.currentTimeMillis();
					Message msg = new Message();
					msg.what = 801;
					handler.sendMessage(msg);

				}
			}
			
			@Override
			public void onError() {
			}
			
			@Override
			public void onComplate() {
			}
		};
		return pr;
	}
	
	Context m_context;
	/**
	 * Created without a Looper argument, so it runs on the thread that constructs the sender.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			//debug
			RareFunction.debug("AiOut", "Sender handler("+ msg.what + ") = " + msg.getData(), 2);
			Bundle data = msg.getData(); // 建立Bundle

			switch (msg.what) {
			case -1:
				RareFunction.debug("AiOut", "SEND FAIL", 1);
				break;
				
			case -5:
				isSending = false;
				isSendOver = true;
				RareFunction.ToastMsg(m_context, "galsarex_error00001281");
				//刪除資料
				iPartDB localdb3 = new iPartDB(m_context);
				localdb3.delete("murmur_textandpic", "data_id", new String[]{String.valueOf(id)});
				localdb3.delete("murmur_sendPic", "data_id", new String[]{String.valueOf(id)});
				break;
				
			// Reply to add_msg: s 1 and s -5 delete the local rows, while s -1 reports an error
			// and keeps them.
			case 1:
				RareFunction.debug("AiOut", "SEND OK", 1);
				JSONObject obj = null;
				try {
					obj = new JSONObject(data.getString("result"));
					int s = obj.getInt("s");
					switch (s) {
					case 1:// 正確

						isSending = false;
						isSendOver = true;
						
						try {
							RareFunction.debug("murmur", "send Notice S1");
							if (listener==null){
								CommonFunction.addSystemNotice(m_context, 
										m_context.getResources().getString(R.string.justdating_string00000478),
										m_context.getString(R.string.justdating_string00000250));
							}else{
								listener.onComplate();
							}
						} catch (Exception e) {
						}

						//刪除資料
						iPartDB localdb = new iPartDB(m_context);
						localdb.delete("murmur_textandpic", "data_id", new String[]{String.valueOf(id)});
						localdb.delete("murmur_sendPic", "data_id", new String[]{String.valueOf(id)});
						break;
					case -1:
						isSending = false;
						isSendOver = false;
						RareFunction.debug("murmur", "send Notice S-1");
						if (listener==null){
							CommonFunction.addSystemNotice(m_context, 
									m_context.getResources().getString(R.string.justdating_string00000478),
									m_context.getString(R.string.justdating_string00000298));
						}else{
							listener.onError();
						}
						
						Error_log.ipart_ErrMsg(m_context, obj.getString("sysType"), obj.getString("sysDesc"));
						break;
					case -5:
						
						isSending = false;
						isSendOver = true;						
						RareFunction.ToastMsg(m_context, m_context.getString(R.string.justdating_string00000299));
						//刪除資料
						iPartDB localdb2 = new iPartDB(m_context);
						localdb2.delete("murmur_textandpic", "data_id", new String[]{String.valueOf(id)});
						localdb2.delete("murmur_sendPic", "data_id", new String[]{String.valueOf(id)});
						break;
					}
				} catch (JSONException e) {
					Error_log.ipart_ErrProcess(e, msg);
				}
				break;
			// Parse failures are only logged, and the answer is still counted after the try, so
			// one bad reply does not stall sendV2.
			case 3001 :
				try {
		            
					JSONObject result = new JSONObject(msg.getData().getString("result"));
		            String image_path = result.getJSONObject("data").getString("image_path");
		            JSONObject obj2 = new JSONObject();
					obj2.put("image_photo_id", image_path);
					RareFunction.debug("AiOut", "Images V2 obj :"+obj2,  2);
					Images.put(obj2);
					error_code=1;
		            
				} catch (Exception e) {
					Error_log.ipart_ErrProcess(e);
				}
				answered.incrementAndGet();
				break;
			case -3001 :
				RareFunction.debug("murmur", "send Notice -3001 ");
				try {
					if (listener==null){
						CommonFunction.addSystemNotice(m_context, 
								m_context.getResources().getString(R.string.justdating_string00000478),
								m_context.getString(R.string.justdating_string00000298));
					}else{
						listener.onError();
					}
					
				} catch (Exception e) {
				}
				answered.incrementAndGet();
				break;
			case 801 :
				try {
					long total = 0l;
					for(long i : totalUploadByte){
						total+=i;
					}
					RareFunction.debug("murmur", "send Notice totaluploadbyte = "+total+" totalSize = "+totalSize);
					// Multiplying before dividing keeps integer precision: 300 of 1200 bytes gives
					// 30000/1200 = 25 percent.
					long count = total*100;
					
					RareFunction.debug("murmur", "send Notice 801 ("+(int)(count/totalSize)+"%)");
					
					if (listener==null){
						CommonFunction.addSystemNotice(m_context, 
								m_context.getResources().getString(R.string.justdating_string00000478),
								m_context.getString(R.string.justdating_string00000297)+"("+(count/totalSize)+"%)");
					}else{
						listener.onTransferred(total,totalSize);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
		}
	};
}
