/*
 * Shows one of three dialogs, chosen by the "action" extra parsed as an integer: 1 gives an
 * upgrade prompt, 2 gives a web page dialog loaded from the "url" extra, and 3 gives a privacy
 * dialog whose confirm button sends an authorization request. Any other value shows nothing, and
 * the activity stays open with no dialog. Each dialog's buttons dismiss it and finish this
 * activity, so the activity lives only as long as its dialog. The extras bundle is stored in a
 * field because the dialog builders read title, message and url from it after onCreate has parsed
 * the action.
 */
package com.galsarex.part;

import android.content.Context;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.moudle.IpartWebView;
import com.galsarex.moudle.ScreenAdmin;

public class Advertising extends IpartActivity{
	
	/**
	 * Holds the launching intent's extras; it is set in onCreate before any dialog method runs,
	 * and those methods read it.
	 */
	Bundle bundle = null; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		bundle = this.getIntent().getExtras();
		
		// The action arrives as a string extra and is parsed here, so "2" selects the web page
		// dialog.
		int action = Integer.parseInt(bundle.getString("action"));
		
		// The web page dialog reads self to pick the login language for its URL.
		self = this;
		
		switch(action)	{
		case 1:
			oldVer_process();
		break;
		
		case 2:
			show_Webview_dialog();
		break;
		
		case 3:
			show_Private_dialog();
		break;
		
		
		}
		
		
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	public void show_Private_dialog()	{
		String privacyurl = WebServiceHostCenter.getPrivacyUrl();
		// With no privacy URL configured, the method returns without showing a dialog.
		if(privacyurl == null || "".equals(privacyurl))	{return;}
		
		LayoutInflater inflater = getLayoutInflater();
		
		WebView originAD = (WebView)inflater.inflate(R.layout.ad_webview, null,false);
		
		IpartWebView AdWebView = new IpartWebView(originAD, this, privacyurl, null);
		
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		// The web view gets a fixed height of 500 dp, converted to pixels for this screen, inside
		// a frame, so the page keeps a set size in the dialog.
		android.widget.FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,RareFunction.dip2px(this, 500));
		FrameLayout frame = new FrameLayout(this);
		frame.addView(AdWebView.getOriginWebview(), layoutParams);
		builder.setView(frame);
		
		
		builder.setIcon(R.drawable.ipart_24x24);
		builder.setTitle("galsarex_error00000585");
		
		DialogInterface.OnClickListener buttonOnClick = new DialogInterface.OnClickListener()	{

			public void onClick(DialogInterface dialog, int which) {
				
				
				// Sends a GET request to the user authorize endpoint with t=auth, once the user
				// accepts. It is started and not awaited, so the dialog closes at once.
				HttpLoader loader = new HttpLoader(WebServiceHostCenter.getServiceHost()+"/user/app_user_authorize.php?", null, 7456, -1);
				loader.set_paraData("t", "auth");
				loader
				.setGet()
				.start();
				
				SharedPreferences settings = getSharedPreferences("ipart",Context.MODE_PRIVATE);
				// commit writes the flag to the "ipart" preferences at once, before the activity
				// finishes.
				settings.edit().putBoolean("isPrivateNotRead", false).commit();
				
				dialog.dismiss();
				finish();
				
				// Runs after finish, so any screen check happens once this activity is closing.
				ScreenAdmin.CheckScreen();
				
				
			}
			
		};
		
		DialogInterface.OnKeyListener KeyListener = new DialogInterface.OnKeyListener()	{

			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				
				/* Search key */
				if(keyCode == 84)	{
					return true;
				}
				return false;
			}
			
		};
		
		// Back presses and outside taps cannot close the dialog, so the confirm button is the only
		// way out.
		builder.setCancelable(false);
		
		builder.setOnKeyListener(KeyListener);
		
		builder.setPositiveButton("galsarex_error00000586", buttonOnClick);
		
		builder.show();
		
		
	}
	
	public void show_Webview_dialog()	{
		String URL = bundle.getString("url");
		if(URL == null || "".equals(URL))	{return;}
		
		LayoutInflater inflater = getLayoutInflater();
		
		WebView originAD = (WebView)inflater.inflate(R.layout.ad_webview, null,false);
		
		// The language is appended with "&", so a url extra such as "…?id=5" becomes
		// "…?id=5&lang=xx".
		IpartWebView AdWebView = new IpartWebView(originAD, this, URL+"&lang="+RareFunction.getLoginLang(self), null);
		
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(AdWebView.getOriginWebview());
		
		
		builder.setIcon(R.drawable.ipart_24x24);
		builder.setTitle(bundle.getString("iparttitle"));
		
		DialogInterface.OnClickListener buttonOnClick = new DialogInterface.OnClickListener()	{

			public void onClick(DialogInterface dialog, int which) {
				
				dialog.dismiss();
				finish();
				
			}
			
		};
		
		DialogInterface.OnKeyListener KeyListener = new DialogInterface.OnKeyListener()	{

			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				
				/* Search key */
				if(keyCode == 84)	{
					return true;
				}
				return false;
			}
			
		};
		
		builder.setCancelable(false);
		
		builder.setOnKeyListener(KeyListener);
		
		builder.setPositiveButton("galsarex_error00000588", buttonOnClick);
		
		builder.show();
		
		
	}
	
	public void oldVer_process()	{
		try {
			AlertDialog.Builder upgradeDialog = new AlertDialog.Builder(this);
			upgradeDialog.setTitle(bundle.getString("iparttitle"));
			upgradeDialog.setMessage(bundle.getString("ipartmsg"));
			
			upgradeDialog.setIcon(R.drawable.ipart_24x24);
			
			// The confirm button opens the store page and the other button simply closes the
			// prompt, and both finish the activity.
			upgradeDialog.setPositiveButton("galsarex_error00000464", new AlertDialog.OnClickListener()	{

				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.ipart.android");
					Intent upgradeIntent = new Intent(Intent.ACTION_VIEW, uri);
					// The store page opens with ACTION_VIEW under request code 117, the same code
					// the base activity's onActivityResult checks, and this activity finishes
					// right after.
					startActivityForResult(upgradeIntent, 117);
					finish();
				}
				
			});
			upgradeDialog.setNegativeButton("galsarex_error00000465", new AlertDialog.OnClickListener()	{

				
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					finish();
				}
				
			});
			upgradeDialog.show();
		} catch (Exception ex)	{ex.printStackTrace();}
		
	}
	
}
