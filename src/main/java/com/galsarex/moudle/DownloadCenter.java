/*
 * A coordinator thread that drains a queue of DownloadBox jobs with up to three Download_process
 * workers and reports progress through a main-thread Handler. Boxes must be queued with addDownBox
 * before start, because run ends as soon as it finds the queue empty. Workers raise get_count when
 * they first take a box and over_count once it is stored. Handler case 1 turns these counts into a
 * percentage, and case -1 compares them to choose between a failure dialog and sending 888 to
 * Main_handler.
 */
package com.galsarex.moudle;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AlertDialog;

import com.torvivex.justdating.R;
import com.galsarex.db.ChatPicDB;
import com.galsarex.function.RareFunction;
import com.galsarex.obj_class.DownloadBox;
import com.galsarex.ui.TextProcessbar;

import java.util.LinkedList;
import java.util.Queue;

/** 下载中心  */
public class DownloadCenter extends Thread {
	
	private boolean inDownload = false;
	int over_count=0;
	int get_count=0;
	
	/** 在线读取 queue*/
	Queue<DownloadBox>  online_quene = new LinkedList<DownloadBox>();		
	/**
	 * Each slot is filled once and never reset, because a finished worker stays non-null, so one
	 * run starts at most three workers.
	 */
	Download_process[]  DP = new Download_process[3];
	ProgressDialog      m_progress=null;
	Handler             Main_handler = null;
	Activity            context;			
	ChatPicDB           db;			
	TextProcessbar      myProgressBar;
	int myProgress=0;
	
	public DownloadCenter(Activity context, Handler Main_handler, TextProcessbar myProgressBar){
		this.context = context;	
		this.db      = new ChatPicDB(context);
		this.Main_handler = Main_handler;
		this.myProgressBar = myProgressBar;
	}

	public void addDownBox(DownloadBox box) {
		online_quene.add(box);	
		
		Message msg = new Message();
		msg.what = 1;
		handler.sendMessage(msg);
	}
	
	/** 處理程序 **/
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int progress;
			switch (msg.what) {
				// 結束
				case -1: 
					if (m_progress != null) {
						m_progress.dismiss();
						m_progress = null;
					}				
					// A box dropped after its retries, or still queued, leaves over_count short.
					boolean failed = over_count < get_count + online_quene.size();
					// Skipping the dialog when the activity is finishing also means 888 is never
					// sent in that case.
					if (failed && !context.isFinishing()) {
						AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
						alertDialog.setTitle(context.getResources().getString(R.string.justdating_string00000201));
						alertDialog.setMessage("galsarex_error" + "00000524");	// 下載失敗
						alertDialog.setPositiveButton(R.string.justdating_string00000148,
								new android.content.DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialogInterface,int j) {
										dialogInterface.dismiss();	
										// 發送訊息 結束
										if(Main_handler!=null){
											Message msg = new Message();
											msg.what = 888;
											Main_handler.sendMessage(msg);
										}									
									}
								});
						alertDialog.show();
					} else if (!failed && Main_handler != null) {
						// 發送訊息 結束, as the dialog's button does after a failure
						Message done = new Message();
						done.what = 888;
						Main_handler.sendMessage(done);
					}
					break;

				// 進度條
				case 1: 
					// Worked example: get_count 2, two boxes still queued and over_count 1 give
					// 1*100/4 = 25.
					int avg = (get_count+online_quene.size());
					progress = over_count* 100 /avg ;
					myProgressBar.setProgress(progress);
					break;
					
				default:
					break;
			}			
		}
	};

	@Override
	public void run() {
		// An interrupt ends run without posting -1, so neither the dialog nor 888 follows.
		try {
			// 有排隊就繼續跑
			while (online_quene.size() > 0) {
				
				// 開始排進程	
				for (byte i = 0; i < DP.length; i++) {
					if(DP[i]==null){
						DP[i] = new Download_process(this);
						DP[i].setDaemon(true);
						DP[i].setPriority(MIN_PRIORITY);
						DP[i].start();
					}					
				}	
				
				sleep(1000);	
			}

			// 等候執行完
			boolean in_down = false;
			// Polls every 500 ms until each slot is empty or holds a dead worker.
			while (!in_down) {
				in_down=true;
				for (byte i = 0; i < DP.length; i++) {
					if(DP[i]==null || !DP[i].isAlive()){
					}else{
						in_down=false;
						break;
					}
				}
				sleep(500);	
			}			
			
			myProgressBar.setProgress(100);
			
			/** 結束 */
			Message msg = new Message();
			// -1 shows the failure dialog only when a box was not saved; otherwise it sends 888 on.
			msg.what = -1;
			handler.sendMessage(msg);
			
			RareFunction.debug("AiOut","下載完成",2);

		} catch (InterruptedException e) {
		}
	}

}
