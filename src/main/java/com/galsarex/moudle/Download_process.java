/*
 * Worker threads take DownloadBox jobs from the center's shared queue and fetch each URL with a
 * per-worker AndroidHttpClient. Type 1 boxes are written to ChatPicDB as one row in
 * cache_receiver_data, and type 2 boxes as an on/off icon pair in cache_receiver. A box is counted
 * into center.get_count on its first attempt and into center.over_count once saved, with a
 * progress message 1 after each save. A row that neither inserts nor updates goes back on the
 * queue, up to five times, and the client is closed when the loop ends.
 */
package com.galsarex.moudle;

import android.app.Activity;
import android.content.ContentValues;
import android.net.http.AndroidHttpClient;
import android.os.Message;
import android.widget.Toast;

import com.galsarex.config.AppConfig;
import com.galsarex.config.UserConfig;
import com.galsarex.db.ChatPicDB;
import com.galsarex.function.RareFunction;
import com.galsarex.obj_class.DownloadBox;
import com.galsarex.record.Error_log;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URI;
import java.util.Queue;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;

/** 下載執行緒  */
class Download_process extends Thread {
	
	/**
	 * All workers share the center's single queue and database objects.
	 */
	DownloadCenter      center=null;
	AndroidHttpClient   client=null;
	Queue<DownloadBox>  online_quene=null;
	Activity            context;
	ChatPicDB           db;
		
	public Download_process(DownloadCenter center){
		this.center = center;
		this.context = center.context;	
		this.online_quene = center.online_quene;
		this.db = center.db;
	}
	
	@Override
	public void run() {
			try {
				// The size check and poll are separate steps, so poll can still return null after
				// another worker takes the last box; the null check below covers that.
				while(online_quene.size()>0){
					DownloadBox box;
					// Poll and count happen together under the queue lock, and only boxes with
					// try_count zero are counted, so a requeued box is not counted twice.
					synchronized (online_quene) {
						box = online_quene.poll();
						if(box!=null && box.try_count==0)
							center.get_count=center.get_count+1;
					}
					
					if((box!=null) && (db!=null)){
						box.bmpRes = getByteArrayFromUrl(box.url);
						// 2: 開/關兩張圖示
						if(box.download_type==2){
							// Without url2 the same url is fetched twice, so the on and off icons
							// get identical bytes.
							if (box.url2 != null)
								box.bmpRes2 = getByteArrayFromUrl(box.url2);
							else
								box.bmpRes2 = getByteArrayFromUrl(box.url);
						}
						// A failed or too-short download leaves bmpRes null; the box is then
						// neither retried nor counted, so the center later reports a failure.
						if(box.bmpRes!=null){
							// 1: 單張圖示
							if(box.download_type==1){
								ContentValues values = new ContentValues();
								values.put("entry_ID", box.id);
								values.put("Uno", UserConfig.getInstance().UNO);
								values.put("library_ID", box.type);
								values.put("url", box.url);
								values.put("entry_DATA", box.bmpRes);
								
								// An insert result of -1 is treated as an existing row, so an
								// update keyed on entry_ID is tried; fewer than one updated row
								// means both failed.
								if(db.insert("cache_receiver_data", values)==-1){
									String args[]={ box.id };
									int res	= db.update("cache_receiver_data", values, "entry_ID",	args);
									if(res<1){
										// try_count goes from 0 to 1 on the first failure, and the
										// box is requeued; the sixth failure finds 5 and drops it,
										// so a box gets at most six attempts.
										if(box.try_count++<5){
											RareFunction.debug("AiOut","Reload",3);
											online_quene.add(box);
										}
									}else{
										Message msg = new Message();
										msg.what = 1;
										center.over_count=center.over_count+1;
										center.handler.sendMessage(msg);
									}
								}else{
									Message msg = new Message();
									msg.what = 1;
									center.over_count=center.over_count+1;
									center.handler.sendMessage(msg);
								}								
							}else if(box.download_type==2){
								if((box.bmpRes2!=null)){
									ContentValues values = new ContentValues();
									values.put("library_ID", box.type);
									values.put("Uno", UserConfig.getInstance().UNO);
									values.put("library_ICON_on", box.bmpRes);
									values.put("library_ICON_off", box.bmpRes2);
									values.put("update_DATE",System.currentTimeMillis());
									
									if(db.insert("cache_receiver", values)==-1){										
										String args[]={ box.type };
										int res	= db.update("cache_receiver", values, "library_ID", args);
										if(res<1){
											if(box.try_count++<5){
												// The Toast goes through runOnUiThread because this
												// code runs on a worker thread.
												if (!context.isFinishing()) {
													context.runOnUiThread(new Runnable() {
														public void run() {
															Toast.makeText(context, "Reloading...", Toast.LENGTH_SHORT).show();
														}
													});
												}
												online_quene.add(box);										
											}
										}else{
											Message msg = new Message();
											msg.what = 1;
											center.over_count=center.over_count+1;
											center.handler.sendMessage(msg);
										}
									}else{
										Message msg = new Message();
										msg.what = 1;
										center.over_count=center.over_count+1;
										center.handler.sendMessage(msg);
									}
								}						
							}
						}
					}		
					sleep(10);
				}
			} catch (Exception e) {
			}
			// Runs after the loop ends normally or after an exception ends it.
			if (client != null)
				client.close();
	}

	public byte[] getByteArrayFromUrl(String url) {
		// With the network flag off, no request is made and the box is dropped uncounted.
		if(AppConfig.NETWORK_WORK==false)
			return null;

		// A connect timeout returns null silently; other exceptions are logged with the url before
		// null is returned.
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			// Created once per worker and reused for all of its requests.
			if (client == null) {
				client = AndroidHttpClient.newInstance("Android UserAgent");
			}
			client.getParams().setParameter(
					"http.connection.timeout", IpartImageCenter.Timeoout_Sec);
			client.getParams().setParameter("http.socket.timeout",
					IpartImageCenter.Timeoout_Sec);
			URI uri = new URI(url);
			HttpGet httpRequest = new HttpGet(uri);
			httpRequest.setHeader("User-Agent", AppConfig.USER_AGENT_STR);
			HttpResponse response = FirebasePerfHttpClient.execute(client, httpRequest);

			if (response.getStatusLine().getStatusCode() == 200) { // 如果成功
				HttpEntity entity = response.getEntity();
				InputStream is = entity.getContent();
				int i = 0;
				byte[] bufs = new byte[4096];
				while ((i = is.read(bufs)) != -1) {
					baos.write(bufs, 0, i);
				}
				// Non-200 responses and bodies of 100 bytes or less both return null, as a failed
				// download.
				if(baos.toByteArray().length>100)
					return baos.toByteArray();
			}
		} catch (ConnectTimeoutException e) {

		} catch (Exception e) {
				// 記錄錯誤以便追蹤
				Error_log.ipart_ErrProcess(e, url);
		}
		return null;
	}	
}
