/*
 * Timer task that counts seconds by posting a NOTIFY_SEC_EVEN message to a Handler on each run,
 * with the running count in arg1.
 */
package com.galsarex.obj_class;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

public class RecTimeTask extends TimerTask 
{

	public static final int NOTIFY_SEC_EVEN = 778878;
	Handler handler = null;
	int sec = 0;
	
	public RecTimeTask( Handler notify ) 
	{
		this.handler = notify;
	}
	
	public void run()
	{
		if( handler != null )
		{
			// Sends 1 through 31: sec is checked before ++sec, so runs after the 31st send
			// nothing, though the task keeps being scheduled until cancelled.
			if( this.sec < 31 )
			{
				Message msg = new Message();
				msg.what = NOTIFY_SEC_EVEN;
				msg.arg1 = ++sec;
				handler.sendMessage(msg);
			}
		}
	}
}
