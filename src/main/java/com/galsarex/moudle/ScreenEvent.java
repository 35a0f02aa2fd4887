/*
 * Wraps either an activity launch or a dialog to be shown later through ScreenAdmin, ordered by an
 * integer priority. Constructors without a priority take one from ScreenAdmin.getNumCard. show
 * starts the intent when both the intent and the activity are set, shows the dialog otherwise, and
 * returns false when neither is present.
 */
package com.galsarex.moudle;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

public class ScreenEvent implements Comparable<ScreenEvent> {
	/**
	 * An animation value of -1 means no custom transition.
	 */
	public int priority = 0,animIn = -1,animOut = -1;
	private Intent intent =null;
	Activity m_activity = null;
	AlertDialog.Builder dialog = null;
	public ScreenEvent(int priority,Activity m_activity,Intent intent){
		this.intent = intent;
		this.priority = priority;
		this.m_activity = m_activity;
	}
	public ScreenEvent(int priority,Activity m_activity,Intent intent,int animIn,int animOut){
		this.intent = intent;
		this.priority = priority;
		this.m_activity = m_activity;
		this.animIn = animIn;
		this.animOut = animOut;
	}
	public ScreenEvent(Activity m_activity,Intent intent){
		this.intent = intent;
		this.priority = ScreenAdmin.getNumCard();
		this.m_activity = m_activity;
	}
	public ScreenEvent(Activity m_activity,AlertDialog.Builder dialog){
		this.priority = ScreenAdmin.getNumCard();
		this.m_activity = m_activity;	
		this.dialog = dialog;
	}
	
	public boolean isIntent(){return intent != null && m_activity != null;};
	public boolean isDialog(){return dialog != null;};
	
	public boolean show(){
		if(isIntent()){
			startIntent();
			return true;
		}else if(isDialog()){
			dialog.show();
			return true;
		}else return false;
	}
	public void startIntent(){
		// Launches with request code 117; the transition override runs only when both animation
		// ids are set.
		m_activity.startActivityForResult(intent,117);
		if(animIn != -1 && animOut != -1)
				m_activity.overridePendingTransition(animIn,animOut);
	}
	@Override
	public int compareTo(ScreenEvent other) {
		int priorityFlag = 0;

		if (priority < other.priority) {
			priorityFlag = 1;
		} else if (priority > other.priority) {
			priorityFlag = -1;
		}

		return priorityFlag;
	}
}
