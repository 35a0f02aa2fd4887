/*
 * A background worker loop that takes ImageBox requests from the shared IpartImageCenter.stack,
 * falling back to its offline_quene, and turns each request into a bitmap that is handed back to
 * the UI. Remote images are looked up in the memory bitmapCache, then optionally the disk cache,
 * then fetched over HTTP. Local files are served from the media-store thumbnail or by decoding the
 * file itself. The stack is both the work queue and the monitor that idle workers wait on. Both
 * bitmapCache and the disk cache are keyed by a hash of the uri or file path.
 */
package com.galsarex.moudle;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.AndroidHttpClient;
import android.os.Build;
import android.os.Message;
import android.provider.MediaStore;

import com.torvivex.justdating.R;
import com.galsarex.config.AppConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.record.Error_log;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.EmptyStackException;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.params.ConnManagerPNames;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;

/**
 * Each instance is one worker thread. TAG labels its debug output and chooses how it waits in
 * run(). When isCancel is set, action 1 skips the memory-cache lookup.
 */
class ImageLoadProcess extends Thread{  //真正去载入图片的Process
	public byte TAG = 0;
	/**
	 * Used only by getByteArrayFromUrlBackup. It is created lazily there, then closed and nulled
	 * in that method's finally block, so every call builds a fresh client.
	 */
	AndroidHttpClient client = null;
	int Iv_hash = 0;
	boolean isCancel = false;
	
	/**
	 * Returns the body only for a 200 response longer than 100 bytes; every other case returns
	 * null. On a 302 the box is re-pushed with the Location header as its uri, so the null means
	 * "retry elsewhere" rather than failure. Example: a 200 with an 80-byte body returns null and
	 * fires the fail event, unless TAG is "OtherProfileCache" or "Interest".
	 */
	public byte[] getByteArrayFromUrl(ImageBox obj){
		if(!AppConfig.NETWORK_WORK){ return null; }
		if(obj.uri == null){ return null; }
		
        try {
    		// These are JVM-wide properties for HttpURLConnection pooling, so setting them here
    		// affects every connection in the process and is repeated on each call.
    		System.setProperty("http.keepAlive", "true");
    		System.setProperty("http.maxConnections", "15");
			
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            URL url = new URL(obj.uri);
            // Wrapping with FirebasePerfUrlConnection.instrument lets the request be recorded by
            // Firebase Performance Monitoring; the connection otherwise behaves as a normal
            // HttpURLConnection.
            HttpURLConnection con = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            con.setRequestMethod("GET");
            try{
            	int nResponseCode = con.getResponseCode();
            
            	if (nResponseCode == 200) {
                	InputStream in = con.getInputStream();
                	if (in != null) {
                    	byte[] b = new byte[4096];
                    	int read;
                    	while ((read = in.read(b)) != -1) {
                        	out.write(b, 0, read);
                    	}
                    	in.close();
                    	// Bodies of 100 bytes or fewer are treated as failed downloads, not as
                    	// images.
                    	if(out.toByteArray().length > 100){
                    		IpartImageCenter.Download_ok_event();
                    		return out.toByteArray();
                    	}else{
                    		if(!"OtherProfileCache".equals(obj.TAG) && !("Interest".equals(obj.TAG))){
                    			IpartImageCenter.Download_fail_event();
                    		}
                    		return null;
                    	}	
                	}else{
                		return null;
                	}
            	}else{
            		if (con.getResponseCode() == 302) { 
            			// redirected: requeue the box with the new location
                    	Map<String, List<String>> heads = con.getHeaderFields();
                    	if(heads != null && heads.keySet().contains("Location")){
                    		obj.uri = con.getHeaderField("Location");
                    		RareFunction.debug("302: " + obj.uri, 4);
                    		// The box goes back onto the shared stack with its new uri, so a
                    		// worker fetches the redirected location as a separate job.
                    		IpartImageCenter.stack.push(obj);
                    		IpartImageCenter.Continue();
                    	}

                    	return null;
                	}else{
                		if(!"OtherProfileCache".equals(obj.TAG) && !("Interest".equals(obj.TAG))){
                			IpartImageCenter.Download_fail_event();
                		}
                		return null;
                	}
            	}
            }catch(ConnectTimeoutException time_out_e){
            	IpartImageCenter.Download_fail_event();
            	return null;
            }catch(Exception e){
            	return null;
            }
        } catch (Exception e) {
        	Error_log.ipart_ErrProcess(3000,e,null,obj.uri);
            return null;
        }
        
	}
	 
	/**
	 * Same contract as getByteArrayFromUrl, but it uses AndroidHttpClient with
	 * IpartImageCenter.Timeoout_Sec timeouts and sends AppConfig.USER_AGENT_STR. Unlike the
	 * primary method, a short 200 body always fires the fail event.
	 */
	public byte[] getByteArrayFromUrlBackup(ImageBox obj){
		if(!AppConfig.NETWORK_WORK){ return null; }
		if(obj.uri == null){ return null; }
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			HttpParams params = new BasicHttpParams();
			params.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, IpartImageCenter.Timeoout_Sec);
		    params.setParameter(CoreConnectionPNames.SO_TIMEOUT, 		  IpartImageCenter.Timeoout_Sec);
		    params.setLongParameter(ConnManagerPNames.TIMEOUT, 			  IpartImageCenter.Timeoout_Sec);
			
		    
		    if(client == null){
		    	client = AndroidHttpClient.newInstance("Android UserAgent");
		    	// The timeouts are applied to the client's own params, since those are the ones
		    	// execute uses.
		    	client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, IpartImageCenter.Timeoout_Sec);
			    client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, IpartImageCenter.Timeoout_Sec);
		    }
		   
		    URI uri = new URI(obj.uri);
            HttpGet request = new HttpGet(uri);
            request.setHeader("User-Agent", AppConfig.USER_AGENT_STR);
             
            try{
            	HttpResponse response = FirebasePerfHttpClient.execute(client, request);
	            if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
            			InputStream inp = response.getEntity().getContent();
            			byte[] buffer = new byte[4096];
            	        int read;
						while ((read = inp.read(buffer)) != -1) {
						    out.write(buffer, 0, read);
						}
            	        
            	        if(out.toByteArray().length> 100){
                        	IpartImageCenter.Download_ok_event();
                        	return out.toByteArray();
                        }else{
                        	IpartImageCenter.Download_fail_event();
                        	return null;
                        }
	            }else if(response.getStatusLine().getStatusCode() == HttpStatus.SC_MOVED_TEMPORARILY){
	            	obj.uri = response.getFirstHeader("Location").getValue();
	            	RareFunction.debug("302: " + obj.uri, 4);
	            	IpartImageCenter.stack.push(obj);
                    IpartImageCenter.Continue();
                    return null;
	            }else{
	            	return null;
	            }
            }catch(ConnectTimeoutException time_out_e){
            	IpartImageCenter.Download_fail_event();
            	return null;
            }catch(Exception e){
            	
            }finally{
            	// The finally block runs even after the returns above, so the client is never
            	// reused across calls.
            	client.close();
            	client = null;
            }
            // This line is reached only when a non-timeout exception was swallowed by the inner
            // catch.
            return null;
		} catch (Exception e) {
			Error_log.ipart_ErrProcess(3000,e,null,obj.uri);
            return null;
        }
	}
	
	/**
	 * When noCache is set, the disk cache is read first and decoded at full size. If that yields
	 * nothing and OnlyCache is false, the network is tried. Network bytes are handed to
	 * IpartImageCenter.add_toCache and decoded to needWidth/needHeight. Payloads of 50 bytes or
	 * fewer are ignored on both paths, and null comes back if neither source produces a bitmap.
	 */
	public Bitmap getBmp(ImageBox obj,int want_size){
		Bitmap target = null;
		
		if(obj.noCache){
			try{
				byte[] datas = this.loadCacheDB(obj.uri);
				
				if(datas != null && datas.length > 50){
					RareFunction.debug("From Cache DB");
					target = RareFunction.decodeToBmp(datas);
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		if(target == null && obj.OnlyCache){
			RareFunction.debug("NO CACHE SKIP");
		}
		
		if(target == null && !obj.OnlyCache){
			byte[] data = getByteArrayFromUrl(obj);
		
			if(data != null && data.length > 50){
				RareFunction.debug("From URL");
				IpartImageCenter.add_toCache(data,obj.uri);
				target = RareFunction.decodeToBmp(data, obj.needWidth, obj.needHeight);
			}
		}
		
		return target;
	}
	
	/**
	 * The file name is RareFunction.encrypt(url) under CACHE_DIR/img, the same name writeToCacheDB
	 * writes, so entries round-trip. Returns null for a null key or when reading throws.
	 */
	public byte[] loadCacheDB(String url_keys){
		byte[] data = null;
		if(url_keys == null){return null; }
		try{
			File src = new File(AppConfig.CACHE_DIR,File.separator + "img" + File.separator+ RareFunction.encrypt(url_keys));
			data = RareFunction.getFile(src);
		}catch(Exception e){
			Error_log.ipart_ErrProcess(e);
		}
		
		return data;
	}
	
	/**
	 * Returns the absolute path of the cache file, or null when an exception occurs.
	 */
	public String writeToCacheDB(byte[] datas,String url_keys){
		try {
			File f = new File(AppConfig.CACHE_DIR,"img");
			if(!(f.isDirectory() && !(f.exists()))){
				try{
					f.mkdir();
				}catch(Exception e){
					return null;
				}
			}
			
			File src = new File(f,RareFunction.encrypt(url_keys));
			RareFunction.debug("Write Cache: " + src.getAbsolutePath());
			// An existing entry over 100 bytes is kept as is and its path returned without
			// rewriting. Smaller existing files are overwritten.
			if(src.exists()){
				if(src.length() > 100){return src.getAbsolutePath();}
			}
			src.createNewFile();
			OutputStream outs = new FileOutputStream(src);
			outs.write(datas);
			outs.flush();
			outs.close();
		   return src.getAbsolutePath();
		} catch (Exception e) {
			try{
				e.printStackTrace();
			}catch(Exception e2){
				e2.printStackTrace();
				return "";
			}
		}
		return null;
	}
	
	public Bitmap getBmp(ImageBox obj){
		return getBmp(obj,1);
	}
	
	@Override
	public void run() {
		// isLogin is never changed inside this method, so the loop does not end on its own.
		boolean isLogin = true;
		while(isLogin){
			try {
				ImageBox action = null;
				// The stack is the lock; wait() releases it so producers can push and notify.
				synchronized(IpartImageCenter.stack){
					if(IpartImageCenter.stack.size() == 0){
						// The offline queue is drained only while the stack is empty, so stack
						// jobs always take precedence.
						if(IpartImageCenter.offline_quene.size() > 0){
							RareFunction.debug("["+TAG+"]Event OffLine");
							try{
								action = IpartImageCenter.offline_quene.poll();
							}catch(Exception e2){
								continue;
							}
						}else{
							RareFunction.debug("["+TAG+"]Event Wait");
							// thread 0 wakes up periodically, the others wait for a notify
							if(TAG == 0){
								IpartImageCenter.stack.wait((long)2000);
							}else{
								IpartImageCenter.stack.wait();
							}
						}
					}else{
						try{
							// Stack.pop takes the most recently pushed box, so the newest request
							// is served first.
							action = IpartImageCenter.stack.pop();
							
							if(action == null){
								RareFunction.debug("["+TAG+"] Event nodata continue",1);
								continue;
							}else{
								RareFunction.debug("["+TAG+"] Event Prepare Load: "+action.uri,1);
							}
						}catch(EmptyStackException e){
							RareFunction.debug("Event NODATA");
							continue;
						}
					}
				}
				// After a wait or an empty poll, action is null and the loop rechecks.
				if(action == null){continue;}
				// Action codes: 1 loads a remote image, 2 writes bytes to the disk cache, 3 loads
				// a local file.
				switch(action.action_code){
					case 1:
						if(action.uri != null){
							if(!isCancel){
								action.bmp = IpartImageCenter.bitmapCache.get(RareFunction.getMD5(action.uri));
							}
						}
						
						if(action.bmp == null){
							try{
								action.bmp = getBmp(action);
								if(action.bmp != null){
									IpartImageCenter.bitmapCache.put(RareFunction.getMD5(action.uri), action.bmp);
								}
							}catch(Exception e){
								action.bmp = null;
								RareFunction.debug("TRY TO CATCH ERROR");
							}
						}
						if(action.bmp == null){
							
							// While isContinue() allows it, the box is re-added. Stack.add appends
							// to the top, so pop returns this retry next.
							if(action.isContinue() && !action.OnlyCache){
								action.priority = Integer.MAX_VALUE;
								IpartImageCenter.stack.add(action);
							}else{
								if(action.iv != null){
									// Once retries are exhausted, the view receives the
									// placeholder drawable instead of nothing.
									action.bmp = BitmapFactory.decodeResource(action.iv.getContext().getResources(), R.drawable.photo_nophotobg_1);
									sendBmpToUI(action);
								}
							}
							
						}else{
							sendBmpToUI(action);
						}
				 	break;
				 	// Only payloads over 300 bytes are written; the 100 ms sleep spaces
				 	// consecutive disk writes from this worker.
				 	case 2:	
				 		if(action.byteArr != null){
				 			if(action.byteArr.length > 300){
				 				RareFunction.debug("Write Cache");
				 				writeToCacheDB(action.byteArr,action.uri);
				 				sleep(100);
				 			}
				 		}
				 	break;
				 	// Keyed by the MD5 of the file's absolute path. The media-store thumbnail is
				 	// used when thumb_id is positive; otherwise the file is decoded square at a
				 	// third of the screen width. Example: a 1080 px wide screen gives 360 by 360.
				 	case 3:
				 		String md5Temp = null;
				 		if(action.iv != null){
				 			md5Temp = RareFunction.getMD5(action.file.getAbsolutePath());
					 		action.bmp = IpartImageCenter.bitmapCache.get(md5Temp);
					 		
					 		if(action.bmp == null && action.thumb_id > 0){
						 		action.bmp = getThumbImg(action);
						 	}
					 		
					 		
							if(action.bmp != null){
								IpartImageCenter.bitmapCache.put(md5Temp, action.bmp);
								// uri is set to the file path because sendBmpToUI delivers nothing
								// when uri is null.
								action.uri = action.file.getAbsolutePath();
								sendBmpToUI(action);
							}else{
								if(action.file != null){
									byte[] data_file = RareFunction.getFile(action.file);
									if(data_file != null){
										
										
										action.bmp = RareFunction.decodeToBmp(data_file, 
												(short)((int)(Resources.getSystem().getDisplayMetrics().widthPixels / 3.0))  , (short)((int)(Resources.getSystem().getDisplayMetrics().widthPixels / 3.0)));
										
										IpartImageCenter.bitmapCache.put(md5Temp, action.bmp);
										action.uri = action.file.getAbsolutePath();
										sendBmpToUI(action);
									}
								}
							}
				 		}
				 	break;
				 	
			 	}
			} catch (InterruptedException e){
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Delivery is dropped if the view's Activity is finishing or, from API 17, destroyed. A
	 * non-Activity context throws inside the try and delivery proceeds anyway. With a handler the
	 * box is sent as an IMAGE_LOAD_EVENT message; otherwise the box itself is run on the UI thread
	 * via runOnUiThread.
	 */
	public void sendBmpToUI(ImageBox obj){
		if(obj == null){ return; }
		if(obj.iv != null){
			try{
				if(((Activity)(obj.iv.getContext())).isFinishing()){return;}
				if(Build.VERSION.SDK_INT >= 17){
					if (((Activity)(obj.iv.getContext())).isDestroyed()) { return; }
				}
			}catch(Exception e){}
		}
		//handle各画像に反映１
		if(obj.uri != null){
			if(obj.handler != null){
				Message aMsg = new Message();
				aMsg.what = IpartImageCenter.IMAGE_LOAD_EVENT;
				aMsg.obj= obj;
				obj.handler.sendMessage(aMsg);
			}else{
				if(obj.m_activity != null){
					obj.m_activity.runOnUiThread(obj);
				}
			}
		}
	}
	
	/**
	 * Tries the MINI_KIND thumbnail with inSampleSize 3, then MICRO_KIND at full sample size, and
	 * returns null when neither exists. It needs obj.m_activity for the content resolver.
	 */
	Bitmap getThumbImg(ImageBox obj){
		
		BitmapFactory.Options opts = new BitmapFactory.Options(); 
		opts.inSampleSize = 3;
		Bitmap thumb = MediaStore.Images.Thumbnails.getThumbnail(obj.m_activity.getContentResolver(), obj.thumb_id, MediaStore.Images.Thumbnails.MINI_KIND, opts);
		if(thumb == null){
			opts.inSampleSize = 1;
			thumb = MediaStore.Images.Thumbnails.getThumbnail(obj.m_activity.getContentResolver(), obj.thumb_id, MediaStore.Images.Thumbnails.MICRO_KIND, opts);
			if(thumb == null){
				RareFunction.debug("AiOut","No Find",2);
				return null;
			}else{
				RareFunction.debug("AiOut","Find MICRO_KIND",2);
				return thumb;
			}
		}else{
			RareFunction.debug("AiOut","Find MINI_KIND",2);
			return thumb;
		}
		
	}
	
}
