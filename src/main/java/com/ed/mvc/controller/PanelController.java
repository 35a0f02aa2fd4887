/*
 * Fetches a one-off panel instruction from the server and opens the matching screen or dialog.
 * start sends a GET request through HttpLoader with this controller's handler. The handler parses
 * the returned JSON and ignores it unless "s" is 1. It then branches on "panel_id" to open a date
 * or survey activity, queue a screen event, show a priority dialog, launch a start dialog, or
 * build a rating prompt. The stored context is used for every launch and is cast to Activity in
 * two branches, so it must be an Activity for those panels.
 */
package com.ed.mvc.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.webservice.task.card.entity.CardEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.AppConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.moudle.ScreenAdmin;
import com.galsarex.moudle.ScreenEvent;
import com.galsarex.setting.LoveBomb_v2;
import com.ed.mvc.activity.DateDialogActivity;
import com.ed.mvc.activity.JFStartDialogActivity;
import com.ed.mvc.activity.ServiceCenterTabActivity;
import com.ed.mvc.activity.SurveyDialogActivity;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public class PanelController
{
	private Context context;
	
	public PanelController(Context context)
	{
		this.context = context;
	}

	
	public void start()
	{
		// The handler acts only on messages whose what equals 888, the first code passed here;
		// replies with any other code are logged and then dropped.
		new HttpLoader(
				WebServiceHostCenter.getServiceHost()+"/user/app_panel.php?",
				handler,
				888,
				-888).setGet().start();
	}
	
	
	/**
	 * The no-argument Handler constructor binds to the Looper of the thread that creates this
	 * controller, so the controller must be constructed on a thread that has one, normally the
	 * main thread; handleMessage then runs on that thread.
	 */
	Handler handler = new Handler()
	{
		public void handleMessage(Message msg) 
		{
			super.handleMessage(msg);
			RareFunction.debug("app_panel", "result:"+msg.getData().getString("result"));
			
			if(msg.what ==888)
			{
				try 
				{
					// A null or malformed result, or a missing "s" or "panel_id", throws here and
					// ends in the outer catch with nothing shown; a panel_id that matches no case
					// also shows nothing.
					JSONObject jo = new JSONObject(msg.getData().getString("result"));
					if(jo.getInt("s") != 1)
						return;
					
					switch(jo.getString("panel_id"))
					{
					case "want_to_date":
						context.startActivity(new Intent(context,DateDialogActivity.class));
						break;
					case "survey":
						if(jo.optInt("s")==1)
						{
							JSONArray survey_data = jo.getJSONObject("data").getJSONArray("d");
							String survey_id = jo.getJSONObject("data").optString("survey_id");
							Intent intent=new Intent(context,SurveyDialogActivity.class);
							intent.putExtra("survey_id", survey_id);
							intent.putExtra("d",survey_data.toString());
							context.startActivity(intent);
						}
						break;
					case "sendlove":
						// The flag is set before "left" is checked, so it stays on even when
						// nothing is shown.
						AppConfig.LoveBombEnable = true;
						int left = 0;
						JSONObject jo_data=jo.getJSONObject("data");
						
						// A missing or JSON-null "left" keeps 0; for example {"left":3} queues the
						// screen with left 3, while {"left":null} or {"left":0} queues nothing.
						if(!jo_data.isNull("left")) left = jo_data.getInt("left");
						
						if(left>0)
						{
							Intent intent = new Intent(context,LoveBomb_v2.class);
							intent.putExtra("pay_item", jo_data.optInt("pay_type"));
							intent.putExtra("stmt",jo_data.optString("stmt"));
							intent.putExtra("num", jo_data.optString("num"));
							intent.putExtra("stmt_custom", jo_data.optString("stmt_custom"));
							intent.putExtra("stmt_custom_status", jo_data.optInt("stmt_custom_status"));
							intent.putExtra("left", left);
							// The intent is queued with ScreenAdmin rather than started directly,
							// and CheckScreen is then asked to process the queue.
							ScreenAdmin.addEvent(new ScreenEvent((Activity)context,intent));
							ScreenAdmin.CheckScreen();
						}
						
						break;
					case "interestPriority":
						JSONObject d = jo.getJSONObject("data").getJSONObject("d");
					
						// The member in "d" is read as a card and answered in the current priority
						// dialog, as HomeActivity does for this panel.
						ActivityNavigator.openPriorityDialog(context, new Gson().fromJson(String.valueOf(d), CardEntity.class));
									
						break;
					case "justfans":
						String sub_run = "";
						String title = "";
						String descript = "";
						
						try
						{
							// If "data" or "sub-run" is absent this throws before the two text
							// fields are read, so all three values stay empty and the dialog below
							// still launches.
							sub_run =jo.getJSONObject("data").getString("sub-run");
							title = (jo.isNull("panel_txt")) ? "" : jo.optString("panel_txt");
							descript = (jo.isNull("panel_sub_txt")) ? "" : jo.optString("panel_sub_txt");
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
						
						JFStartDialogActivity.lunch((Activity)context,sub_run,title,descript);
					
						break;
					
					case "5stars":
						
						try
						{
							{
								// Any failure while building or showing the dialog is caught
								// below, so the outer handler carries on unaffected.
								AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.EDV7Dialog);
								builder.setTitle(R.string.justdating_string00000437);
								builder.setMessage(R.string.justdating_string00000433);
								builder.setNegativeButton(R.string.justdating_string00000435, new DialogInterface.OnClickListener() 
								{
									public void onClick(DialogInterface dialog, int which) 
									{
										// The negative button leads to the service center tabs
										// instead of the store page.
										context.startActivity(new Intent(context,ServiceCenterTabActivity.class));
				     				}
								});
								
								builder.setPositiveButton(R.string.justdating_string00000434, new DialogInterface.OnClickListener() 
								{
									public void onClick(DialogInterface dialog, int which) 
									{
										// This opens the store page for this package; with no app
										// to handle "market:" the call throws and the catch here
										// takes it.
										try
										{
											context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))); 
										}
										catch(Exception e)
										{
											e.printStackTrace();
										}
									}
								});
								builder.show();
							}
						}
						
						catch(Exception e)
						{
							e.printStackTrace();
						}
					
						break;
					}
				}
				
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	};
}
