/*
 * Serves as a base fragment that keeps its host activity and display metrics from onAttach for
 * subclasses and records the package name on create. On resume it updates an unread badge in the
 * view held by html, showing "N" when there are unread visits and hiding it otherwise. On start it
 * wires the fragment's own toolbar into the host action bar. Subclasses must assign html for the
 * badge to update.
 */
package com.galsarex.part;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.torvivex.justdating.R;
import com.galsarex.config.AppConfig;
import com.galsarex.function.RareFunction;

public class IpartFragment extends Fragment {

	public Activity self;
	public Fragment self_f;
	public DisplayMetrics displayMetrics;
	/**
	 * Stays null unless a subclass sets it, and while it is null onResume skips the badge.
	 */
	public View html = null;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		self = activity;
        displayMetrics = activity.getResources().getDisplayMetrics();
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.PACKAGE_NAME = this.getActivity().getApplication().getPackageName();
		self_f = this;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if(html != null)	{
			TextView tv_unread = (TextView)html.findViewById(R.id.tv_unread);
			// Uses the activity kept from onAttach, which always runs before onResume.
			if(UnreadCenter.getInstance(self).getUnreadItem().USR_VST > 0 && tv_unread != null)	{
				tv_unread.setText("N");
				tv_unread.setVisibility(View.VISIBLE);
			}
			else	{
				if(tv_unread != null)	{
					tv_unread.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)	{
		super.onActivityResult(requestCode, resultCode, data);
		RareFunction.debug("P requestCode: "+requestCode+"  resultCode: "+resultCode,3);
	}
	
	
	@Override
	public void onStart() {
		super.onStart();
		initToolBar();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		try {
			// An exception while saving state is printed instead of crashing the app.
			super.onSaveInstanceState(outState);
		} catch (Exception ex) {
		    ex.printStackTrace();
		}
	}

    void initToolBar(){
		try {
			// getView is null until onCreateView has returned a view, and the resulting exception
			// is caught below.
			Toolbar toolbar = (Toolbar) getView().findViewById(R.id.toolbar);
			RareFunction.debug("toolbar", "toolbar = " + toolbar);
			// The action bar calls exist only on AppCompatActivity, so other hosts are skipped.
			if(toolbar != null && getActivity() instanceof AppCompatActivity){
				((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
				((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
				((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
				Drawable upArrow = getResources().getDrawable(R.drawable.z_abc_ic_ab_back_mtrl_am_alpha);
				upArrow.setColorFilter(getResources().getColor(R.color.color_basic1), PorterDuff.Mode.SRC_ATOP);
				((AppCompatActivity)getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

}
