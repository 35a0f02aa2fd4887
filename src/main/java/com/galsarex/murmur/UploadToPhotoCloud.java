/*
 * Runs a background thread that drains a queue of Pbox items and sends each existing local file to
 * the upload endpoint through HttpLoader, then reports the result to an UploadEvent. Callers fill
 * the queue with add, then call start, which first builds the X-IPART-UPLOAD header from the SID
 * and REF cookies, and stop the loop with CallEnd. HttpLoader answers through the shared handler
 * with UPLOAD_SUCCESS or UPLOAD_FAIL. On success the parsed image_id and image_suffix are written
 * into the Pbox and passed on to the event.
 */
package com.galsarex.murmur;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Message;

import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.photo.Pbox;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

import org.json.JSONObject;

public class UploadToPhotoCloud extends Thread{
	/**
	 * Message codes that HttpLoader posts back to handler; the switch in handleMessage matches on
	 * these two values.
	 */
	public static final short UPLOAD_FAIL = -9978;
	public static final short UPLOAD_SUCCESS = 9978;

	UploadEvent event;
	boolean Loop = true;
	/**
	 * Filled once in start and handed to every HttpLoader, so it has to be complete before run
	 * makes the first request.
	 */
	HashMap<String, String > moreHeader  = new HashMap<String, String>();
	
	
	public Queue<Pbox> queue = new LinkedList<Pbox>();
	public UploadToPhotoCloud (UploadEvent event) {
		this.event = event;
	}

	@Override
	public synchronized void start() {
		// Built here rather than in the constructor so it holds the cookies current at start time;
		// super.start comes after so run never sees an empty map.
		moreHeader.put("X-IPART-UPLOAD", 
				"s=" + RareFunction.getCookie("SID")
				+";r=" + RareFunction.getCookie("REF")
				);
		super.start();
	}
	public void CallEnd() {
		// Loop is only checked once per pass, so the thread can still do one more poll and 500 ms
		// sleep before it ends.
		Loop = false;
	}
	@Override
	public void run() {
		try {
			while(Loop) {
				try {
					// Each pass takes at most one item, so ten queued items need about ten passes,
					// roughly 5 seconds, whatever the upload speed.
					if(queue.size() > 0) {
						Pbox p = queue.poll();
						if(p != null && p.path != null) {
							//서버로 올리자 (지금은 싱글 Thread로 동작하게 한다)
							HttpLoader load = new HttpLoader(
									"https://upload.m.ipimg.com/binary-upload", handler,
									UPLOAD_SUCCESS, 	UPLOAD_FAIL);
							load.setMoreHeader(moreHeader);
							RareFunction.debug("p.path:"+p.path, 3);
							File file = new File(p.path);
							if(file.exists()){
								load.set_paraData(file);
								// The Pbox travels with the request so handler can read it back
								// from the reply's Bundle under the key Pbox.
								load.set_appendData("Pbox", p);
								load.setPut().start();
								
							}
							else {
								RareFunction.debug("NOT EXIST", 4);
							}
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				// Errors for one item are printed inside the loop and polling goes on; only an
				// interrupt during this sleep ends run.
				sleep(500);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	public void add(Pbox p) {
		queue.add(p);
	}
	public void add(Pbox[] pn) {
		for(Pbox n : pn) {
			queue.add(n);
		}
	}  

	/**
	 * Created when the object is constructed, so it binds to that thread's Looper and the event
	 * callbacks run there, not on the upload thread.
	 */
	Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case UPLOAD_FAIL:
				try {
					String json = msg.getData().getString("result");
					JSONObject obj = new JSONObject(json);
					if("success".equals(obj.getString("status"))) {
						Pbox p = (Pbox)msg.getData().getSerializable("Pbox");
						event.onPhotoUploadFail(p.path);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case UPLOAD_SUCCESS:
				try {
					String json = msg.getData().getString("result");
					JSONObject obj = new JSONObject(json);
					if("success".equals(obj.getString("status"))) {
						JSONObject data = obj.getJSONObject("data");
						Pbox p = (Pbox)msg.getData().getSerializable("Pbox");
						p.image_id = data.getString("image_id");
						p.image_suffix = data.getString("image_suffix");
						ContentValues values = new ContentValues();
						values.put("image_id", p.image_id);
						values.put("image_suffix", p.image_suffix);
						
						event.onPhotoUploadSuccess(p.path,
								data.getString("image_id"), 
								data.getString("image_suffix"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				break;
			}

		}

	};
}
