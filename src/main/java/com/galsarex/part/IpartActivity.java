/*
 * Serves as a base activity that sets up shared screen state and lifecycle hooks. On create it
 * reloads the user config while the user is still a guest, plays a slide-in animation, records the
 * package name in AppConfig, and prepares a progress dialog and the display metrics. On start it
 * wires a toolbar if the subclass layout has one. On resume and pause it toggles an
 * application-wide running flag and starts the unread poller for logged-in users, and on destroy
 * it clears a picture folder.
 */
package com.galsarex.part;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.torvivex.justdating.R;
import com.galsarex.config.AppConfig;
import com.galsarex.config.LogFile;
import com.galsarex.config.UserConfig;
import com.galsarex.function.RareFunction;
import com.ed.mvc.application.JustDatingApplication;

import java.io.File;

public class IpartActivity extends AppCompatActivity{
	/*Variable*/
	public IpartActivity self = null;
	/**
	 * Built in onCreate with a loading message, for subclasses to show and hide.
	 */
	public ProgressDialog progress_dialog = null;
	public DisplayMetrics metrics;
	
	
	
	public Toolbar toolbar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (UserConfig.getInstance().isGuest()) {
			UserConfig.getInstance().Load(this);
		}
		
		// Slides the new screen in from the right; finish plays the mirror pair.
		this.overridePendingTransition(R.anim.reg_right_in, R.anim.reg_left_out);
		
		// Shared static field, refreshed by every activity and fragment that extends these bases.
		AppConfig.PACKAGE_NAME = this.getApplication().getPackageName();
		
		self = this;
		progress_dialog = new ProgressDialog(self);
		progress_dialog.setMessage(getResources().getString(R.string.justdating_string00000259));
		
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The toolbar up arrow behaves like the back button.
		if(id == android.R.id.home){
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)	{
		super.onActivityResult(requestCode, resultCode, data);
		LogFile.d("fcm", "1V1 onActivityResult requestCode:"+requestCode+" resultCode:"+resultCode);
		// When a child started with request 117 ends with result 117, this activity also finishes
		// with 117, so the result passes up the chain of activities.
		if(requestCode == 117 && resultCode == 117)	{
			self.setResult(117);
			self.finish();
		}
	}
	
	
	
	@Override
	protected void onStart() {
		super.onStart();
		// Runs in onStart, not onCreate, so the subclass's setContentView has already put any
		// toolbar in place.
		initToolBar();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The flag is true only between onResume and onPause of an activity built on this base.
		JustDatingApplication.appIsRun = true;
		
		if (UserConfig.getInstance().isGuest()) {
			UserConfig.getInstance().Load(this);
		}
		
		// Checked after the guest reload above, so a user loaded just now starts the unread poller
		// on this same resume.
		if(!UnreadCenter.getInstance(this).isRun() && !UserConfig.getInstance().isGuest())	{
			UnreadCenter.getInstance(this).start();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.deleteImage();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		JustDatingApplication.appIsRun = false;
	}
	
	@Override
	public void finish() {
		super.finish();
		this.overridePendingTransition(R.anim.reg_left_in, R.anim.reg_right_out);
	}
	
	public void initToolBar(){
		// Layouts without R.id.toolbar return null here and keep the default action bar.
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		if(toolbar != null){
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);

			Drawable upArrow = getResources().getDrawable(R.drawable.z_abc_ic_ab_back_mtrl_am_alpha);
			upArrow.setColorFilter(getResources().getColor(R.color.color_basic1), PorterDuff.Mode.SRC_ATOP);
			getSupportActionBar().setHomeAsUpIndicator(upArrow);
		}
	}
	
	private void deleteImage() {
		try {
			File dst = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
			// Removes "DCIM" from the public DCIM path, so "<root>/DCIM" becomes "<root>/", and
			// appends the picture folder name.
			File file = new File(dst.getAbsolutePath().replace("DCIM", "") + "JustDating/JustDating Pictures");
			RareFunction.debug("JustDating Pictures.path:" + file.getAbsolutePath());
			if (file.exists() && file.isDirectory()) {
				File[] fileList = file.listFiles();
				RareFunction.debug("JustDating Pictures.length:" + fileList.length);
				for (int i = 0; i < fileList.length; i++) {
					fileList[i].delete();
					// Each deleted path is rescanned so the media index drops the file.
					MediaScannerConnection.scanFile(self, new String[] { fileList[i].getAbsolutePath() }, null, null);
				}
				file.delete();
				MediaScannerConnection.scanFile(self, new String[] { file.getAbsolutePath() }, null, null);
			}
		}catch(Exception e){
			
		}
	}
	
	public void CloseInputWindow()	{
		try {
		final InputMethodManager imm = (InputMethodManager) getSystemService(
			     Context.INPUT_METHOD_SERVICE);
			if(imm != null && imm.isActive())	{
				// When no view has focus, getCurrentFocus returns null, and the exception that
				// follows is swallowed like any other.
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}catch(Exception e) {
			
		}
	}
	
	

	
}
