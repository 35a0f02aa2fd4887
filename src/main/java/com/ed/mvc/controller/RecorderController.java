/*
 * Records microphone audio to AMR files and plays back AMR voice messages, reporting progress
 * through a RecorderListener. startRecorder writes to a timestamped file in the cache directory;
 * stopRecorder hands the file to the listener only when more than one second has passed, and
 * cancelRecorder discards it silently. playAMR toggles playback of a message, using its local file
 * or first downloading its URL into the cache on a background thread. It then prepares a
 * MediaPlayer asynchronously and starts a once-a-second timer that counts down the message's
 * playingsecond. The isPlaying and isRecordering flags keep a second playback or recording from
 * starting while one is active, and the context must be an Activity because results are posted
 * back with runOnUiThread.
 */
package com.ed.mvc.controller;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaRecorder;

import com.torvivex.justdating.R;
import com.galsarex.config.AppConfig;
import com.galsarex.config.LogFile;
import com.galsarex.function.RareFunction;
import com.galsarex.imv2.IMV2_MessageInfo;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.moudle.IpartHttp;
import com.galsarex.record.Error_log;
import com.ed.mvc.listener.RecorderListener;
import com.ed.mvc.type.RecorderStatus;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;

public class RecorderController
{
    private File recodeFile;
    private RecorderListener listener;
    /**
     * Wall-clock time at which the current recording began; stopRecorder compares against it to
     * reject recordings that are too short.
     */
    private long startMillis;
    private Context mContext;
    private MediaRecorder mediaRecorder;
	private MediaPlayer mPlayer; 
	private Timer timer;
	/**
	 * The timer and task exist only while a message is playing; both are cancelled and cleared
	 * when the user stops playback or it completes.
	 */
	private RecorderTimerTask timeTask;
	
	
	public RecorderController(Context context, RecorderListener listener)
	{
		mContext = context;
		this.listener = listener;
	}
	
	
	String sub_name=".amr";
	private boolean isPlaying  = false;
	/**
	 * Set before the recorder is built, so a second call that arrives while a recording is in
	 * progress returns immediately.
	 */
	private boolean isRecordering = false;
	
	public void startRecorder()
	{
		if(isRecordering)return;
	    try
	    {
	    	isRecordering = true;
			startMillis = System.currentTimeMillis();
			String fileName = System.currentTimeMillis() + ".amr";
			
			File file = mContext.getCacheDir();
			// Recordings go into a subdirectory of the app cache, created on first use.
			File file_dir = new File(file.getAbsolutePath() + "/GalsaRex");
			if (!file_dir.exists()) 					file_dir.mkdirs();
			
			recodeFile = new File(file.getAbsolutePath() + "/GalsaRex/" + fileName);
			
			mediaRecorder = new MediaRecorder();
			mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			mediaRecorder.setOutputFile(recodeFile.getAbsolutePath());
			// MediaRecorder requires source, format, encoder and output file to be set in this
			// order, then prepare, then start; it throws if the sequence differs.
			mediaRecorder.prepare();
			mediaRecorder.start();
	    }
	    catch(Exception e)
	    {
	    	e.printStackTrace();
	    }
	}

	public void cancelRecorder() 
	{
		if (mediaRecorder != null)
		{
			try
			{
				isRecordering = false;
				// stop can throw when almost no audio was captured; the finally still releases the
				// recorder so the microphone is freed, and the listener is not called.
				mediaRecorder.stop();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				mediaRecorder.release();
				mediaRecorder = null;
			}
		}
	}
	
	public void stopRecorder()
	{
		if (mediaRecorder != null) 
		{
			// Only recordings longer than 1000 ms are reported; for example stopping 800 ms after
			// start releases the recorder and calls timeError, while stopping at 1500 ms calls
			// recorderComplete with the file.
			if (System.currentTimeMillis() - startMillis > 1000) 
			{
				try 
				{
					isRecordering = false;
					mediaRecorder.stop();
					mediaRecorder.release();
					mediaRecorder = null;
				} 
				
				catch (Exception e) 
				{
					e.printStackTrace();
				}
				
				listener.recorderComplete(recodeFile);
			} 
			
			else 
			{
				try
				{
					isRecordering = false;
					mediaRecorder.stop();
				} 
				
				catch (Exception e) 
				{
					e.printStackTrace();
				}
				
				finally
				{
					mediaRecorder.release();
					mediaRecorder = null;
				}
				
				listener.timeError();	
			}
		}
	}
	
	public void playAMR(IMV2_MessageInfo msg)
	{
		if(msg.recorderStatus == RecorderStatus.PLAYING) //正在播放 再按一次就結束播放
		{
			mPlayer.stop(); 
			mPlayer.release(); 
			mPlayer = null; 
			msg.recorderStatus = RecorderStatus.STOP;
			msg.playingsecond = -1;
			isPlaying  = false;
			
			// playingsecond is already -1 when the listener is told, so a timer tick that arrives
			// before the cancel below returns without notifying.
			listener.notifiStatus();
			
			if(timer!=null)
			{
				timer.cancel();
				timer = null;
			}
			
			if(timeTask !=null)
			{
				timeTask.cancel();
				timeTask = null;
			}
		}
		else //開始播放
		{
			// isPlaying stays true from here through any download and preparation, so taps on
			// other messages are ignored until playback ends or fails.
			if(isPlaying) return;
			
			isPlaying = true;
			// A message recorded on this device keeps its file in localRecorder and plays without
			// network access; otherwise msg_extradata is used as the download URL.
			if(msg.localRecorder != null)
			{
				playAMR(msg.localRecorder,msg);
			}
			else
			{
				new Thread(DownloadAMR(msg.msg_extradata,msg)).start();
			}
		}
	}
	
	public void playAMR(File file,IMV2_MessageInfo msg)
	{
		mPlayer = new MediaPlayer(); 
		mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC); 
		
		try 
		{ 
			FileInputStream fis = new FileInputStream(file); 
			mPlayer.setDataSource(fis.getFD());
			// prepareAsync returns at once; playback begins only when onPrepared runs below.
			mPlayer.prepareAsync(); 
			
			mPlayer.setOnCompletionListener(new OnCompletionListener()
			{
				@Override
				public void onCompletion(MediaPlayer mediaPlayer)
				{
					RareFunction.debug( "recorder onCompletion");
					// On completion the player releases itself, the message returns to STOP with
					// playingsecond -1, and the countdown timer is cancelled so no further ticks
					// reach the listener.
					mediaPlayer.release();
					mPlayer = null;
					msg.recorderStatus = RecorderStatus.STOP;
					msg.playingsecond = -1;
					isPlaying = false;
					listener.notifiStatus();
					
					if(timer!=null)
					{
						timer.cancel();
						timer = null;
					}
					
					if(timeTask !=null)
					{
						timeTask.cancel();
						timeTask = null;
					}
				}
			});
			
			mPlayer.setOnPreparedListener(new OnPreparedListener()
			{
				@Override
				public void onPrepared(MediaPlayer mediaPlayer)
				{
					RareFunction.debug( "recorder start");
					msg.recorderStatus = RecorderStatus.PLAYING;
					timer = new Timer();
					timeTask = new RecorderTimerTask(msg);
					// The first tick comes one second after playback starts and then every second
					// after that.
					timer.schedule(timeTask, 1000,1000);
					
					listener.notifiStatus();
					
	                //await the completion of media player buffering
	                mediaPlayer.start();
	            }
	        });
		}
		
		catch (Exception e) 
		{
			e.printStackTrace();
			// Failures while opening the file or setting the data source release the player and
			// reset the flags, so the next tap can try again.
			mPlayer.release();
			mPlayer = null;
			isPlaying = false;
			msg.recorderStatus = RecorderStatus.STOP;
			listener.notifiStatus();
		}
	}
	
	
	
	/**
	 * Builds the work for a background thread that fetches a remote voice message into the cache
	 * and then plays it on the UI thread; mContext must be an Activity for the runOnUiThread
	 * casts.
	 */
	Runnable DownloadAMR(final String url, final IMV2_MessageInfo msg) 
	{
	    return new Runnable() 
	    {
	        @Override
	        public void run() 
	        {
	        	String file_name = RareFunction.getFileNameFromUrl(url);
	        	file_name = file_name.replaceAll(".amr", "2316.amr");
	        	
	        	LogFile.d("amr", "file_name = "+file_name);
	        	final File bufFile = new File(mContext.getCacheDir(),file_name) ;
	        	// A file downloaded earlier is reused, so a message is fetched at most once while
	        	// the cache keeps it.
	        	if(bufFile.exists())
	        	{
	        		((Activity)mContext).runOnUiThread(new Runnable() 
		            {
		                public void run() 
		                {
		                	playAMR(bufFile,msg);
		                }
		            });
	        		return;
	        	}
	        	
	        	// DOWNLOADING is set on the background thread and the listener is notified on the
	        	// UI thread, so the list can show progress.
	        	msg.recorderStatus = RecorderStatus.DOWNLOADING;
	        	((Activity)mContext).runOnUiThread(new Runnable() 
	            {
	                public void run() 
	                {
	               	 listener.notifiStatus();
	                }
	            });
	        	
	        	try
	        	{
	       	 		Request request = new Request.Builder()
	       	 		.url(url)
	       	 		.build();
	       	 		Response response = FirebasePerfOkHttpClient.execute(new HttpLoader(url,null,0,0).getOkHttpClient(true).newCall(request));
	       	 		// A non-2xx reply is turned into an IOException so it follows the same cleanup
	       	 		// path as a network failure.
	       	 		if (!response.isSuccessful())
	       	 		{
	       	 			response.close();
	       	 			throw new IOException("HTTP " + response.code());
	       	 		}
	       	 		InputStream inputStream = response.body().byteStream();

	        		BufferedInputStream bis = new BufferedInputStream(inputStream); 
	        		
		            // The body is copied in 1024-byte chunks, and the finally closes both streams
		            // even if a read or write fails partway.
		            OutputStream output = new FileOutputStream(bufFile); 
		            try
		            {
		 
		            byte data[] = new byte[1024];  
		            int count;  
		            while ((count = bis.read(data)) != -1)
		                output.write(data, 0, count);
		 
		            output.flush();  
		            }
		            finally
		            {
		            output.close();  
		            bis.close();
		            }
	           
		            response.body().close();
		            
		            ((Activity)mContext).runOnUiThread(new Runnable() 
		            {
		                public void run() 
		                {
		                	playAMR(bufFile,msg);
		                }
		            });
	        	}
	        	
	        	catch(Exception e)
	        	{
	        		e.printStackTrace();
	        		// A partly written file is deleted so the cache check above does not later
	        		// play a truncated download.
	        		bufFile.delete();
	        		isPlaying = false;
	        		
	        		msg.recorderStatus = RecorderStatus.STOP;
	        		((Activity)mContext).runOnUiThread(new Runnable() 
		            {
		                public void run() 
		                {
		               	 	listener.notifiStatus();
		               	 	RareFunction.ToastMsg(mContext, mContext.getString(R.string.justdating_string00000236));
		                }
		            });
	        	}
	        }
        };
	  }

	  
	 /**
	  * Downloads a URL fully into memory with the Apache HttpClient and returns the bytes. It
	  * returns null when networking is switched off in AppConfig, the status is not 200, the body
	  * is 100 bytes or fewer, or any exception occurs.
	  */
	 byte[] getByteArrayFromUrl(String downloadURL) 
	 {
 		if(!AppConfig.NETWORK_WORK)	return null;
     	
     	HttpClient httpClient = null;
     	ByteArrayOutputStream out;
     
     	try 
     	{
     		out = new ByteArrayOutputStream();
     		IpartHttp httptool = new IpartHttp();
     		
     		// A failure creating the client is ignored here, leaving httpClient null.
     		try{httpClient = httptool.getNewHttpClient();}
     		catch(Exception ee){}
     	
     		URI uri = new URI(downloadURL);
     		HttpGet httpGet = new HttpGet(uri);
     		httpGet.setHeader("User-Agent", AppConfig.USER_AGENT_STR);
     		HttpResponse resp;
             	
     		resp = FirebasePerfHttpClient.execute(httpClient,httpGet);
             	
     		if (resp.getStatusLine().getStatusCode() == 200) 
     		{
     			int byteRead = 0;  
 	            byte []buffer = new byte[1024];  
 	              
 	            InputStream in=resp.getEntity().getContent();
 	            while((byteRead=in.read(buffer)) != -1) 
 	            {  
 	                out.write(buffer, 0, byteRead);  
 	            }
             	
 	            byte[] pic = out.toByteArray();
     			
 	            // anything of 100 bytes or less is treated as a failed download
     			if (pic.length > 100)
     			{
             		httpClient.getConnectionManager().closeExpiredConnections();
             		httpClient.getConnectionManager().shutdown();
             	
             		byte[] pic_buf = out.toByteArray();
             		return pic_buf;
     			}
     			
     			httpClient.getConnectionManager().shutdown();
     		}
         }
         
     	catch (ConnectTimeoutException e) 
     	{
         } 
     	
     	catch (Exception e )
     	{
     		// Connect timeouts are dropped without logging by the catch above, while every other
     		// exception is passed to Error_log with the URL.
     		Error_log.ipart_ErrProcess( e,downloadURL);	
         }
     	
       	// This shutdown covers the paths that reach here without returning: a non-200 status, a
       	// short body, or an exception.
       	if(httpClient!=null)
       	{
       		httpClient.getConnectionManager().closeExpiredConnections();
       		httpClient.getConnectionManager().shutdown();
       	}
         
 		return null;
     }

	 /**
	  * Counts down the remaining playback seconds of one message; it runs on the Timer thread and
	  * does its work on the UI thread.
	  */
	 private class RecorderTimerTask extends TimerTask
	 {
		private IMV2_MessageInfo msg; 
		 
		public RecorderTimerTask(IMV2_MessageInfo msg)
		{
			this.msg = msg;
			// The countdown starts from the message's full length in seconds, so a 5-second clip
			// is shown as 5, then 4, then 3 as the ticks arrive.
			msg.playingsecond = msg.second;
		}
		
		@Override
		public void run() 
		{
			RareFunction.debug( "recorder RecorderTimerTask");
			 // Once playback ends playingsecond is -1, so a tick still pending returns without
			 // notifying.
			 if(msg.playingsecond<0)return;
			
		
			((Activity)mContext).runOnUiThread(new Runnable() 
            {
                public void run() 
                {
               	 listener.notifiStatus();
               	 // The decrement runs after the listener is notified, so each tick shows the value
               	 // from before that tick.
               	 msg.playingsecond--;
                }
            });
		}
		
	};
}
