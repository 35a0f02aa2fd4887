/*
 * Shows a four-digit keypad lock that either checks an entered code against the one kept in shared
 * preferences, or walks the user through the old code, a new code and a confirmation before saving
 * it. onCreate reads the CheckMode and EditMode extras, picks the starting step and wires ten
 * digit buttons to Input. Input fills one row of pw per step and calls checkPW after the fourth
 * digit. checkPW compares the code or advances mode, then reset clears the row for the next step
 * and refreshes the prompts. In check mode the result becomes RESULT_OK when the code matches or
 * no lock is set, and 117 when the user leaves.
 */
package com.galsarex.moudle;

import android.content.Context;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import com.torvivex.justdating.R;
import com.galsarex.function.RareFunction;
import com.galsarex.part.TransparentActivity;

public class PasswdLock extends TransparentActivity{
	public static String PWD_SAVEKEY = "pwdLock";
	public static String PWD_ENABLE = "Enable"; 	
	public static String PWD = "pw";
	public static short RESULT_FAIL = -31184;
	public static short RESULT_OK = 31184;
	
	/**
	 * One row of four digits per step, indexed by mode: row 0 holds the old code, row 1 the new
	 * code and row 2 the confirmation; reset fills cells with -1.
	 */
	int pw[][] = new int[3][4];
	/**
	 * Number of digits entered in the current step, from 0 to 4; it is also the index of the next
	 * indicator image to light.
	 */
	byte pos = 0;
	/**
	 * mode is the current step (0, 1 or 2, matching oldPW, newPW and confirmPW). orimode keeps the
	 * step the screen started on, so a failed confirmation can return there.
	 */
	byte orimode = 1,mode = 1;
	byte oldPW = 0 ,newPW=1, confirmPW=2;
	boolean EditMode = false;
	boolean CheckMode = false;
	Activity m_activity;
	TextView tv1,tv2;
	byte ErrorCount = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(0);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pwd_lock);
		m_activity = this;
		// This stays the result unless a successful check, or leaving in check mode, replaces it.
		setResult(RESULT_FAIL);
		EditMode = getIntent().getBooleanExtra("EditMode", false); 
		// Check mode is the default when the extra is missing.
		CheckMode = getIntent().getBooleanExtra("CheckMode", true);
		// With no lock enabled or no stored code there is nothing to check, so success is reported
		// at once. finish does not return from onCreate, so the setup below still runs.
		if(CheckMode)
			if(!getSharedPreferences(PWD_SAVEKEY,Context.MODE_PRIVATE).getBoolean(PWD_ENABLE, false)){
				setResult(RESULT_OK);
				finish();
			}
		if(CheckMode){
			if("".equals(getSharedPreferences(PWD_SAVEKEY,Context.MODE_PRIVATE).getString(PWD, ""))){
				setResult(RESULT_OK);
				finish();
			}
		}
		// Check and edit start by asking for the existing code (step 0); otherwise the user sets a
		// fresh code starting at step 1.
		mode = (CheckMode || EditMode) ? oldPW : newPW;
		orimode = mode;
		findViewById(R.id.b1).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Input(1);
			}
		});
		findViewById(R.id.b2).setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				Input(2);
			}
		});
		findViewById(R.id.b3).setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				Input(3);
			}
		});
		findViewById(R.id.b4).setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				Input(4);
			}
		});
		findViewById(R.id.b5).setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				Input(5);
			}
		});
		findViewById(R.id.b6).setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				Input(6);
			}
		});
		findViewById(R.id.b7).setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				Input(7);
			}
		});
		findViewById(R.id.b8).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Input(8);
			}
		});
		
		findViewById(R.id.b9).setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				Input(9);
			}
		});
		
		findViewById(R.id.b0).setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				Input(0);
			}
		});
		tv1 = (TextView)findViewById(R.id.tv1);
		tv2 = (TextView)findViewById(R.id.tv2);
		// This button and the system back key both end the screen, and in check mode both report
		// 117 instead of RESULT_FAIL.
		findViewById(R.id.b_reset).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(CheckMode)
					setResult(117);
				finish();
			}
		});
		findViewById(R.id.b_back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				back();
			}
		});
		IV_Arrp = new int[]{R.id.iv1,R.id.iv2,R.id.iv3,R.id.iv4};
		updateTextView();
	}
	@Override
	public void onBackPressed() {
		if(CheckMode)
			setResult(117);
		finish();
	}
	/**
	 * Check mode always shows the same prompt; otherwise the pair of prompts follows the current
	 * step.
	 */
	void updateTextView(){
		if(CheckMode){
			tv1.setText(R.string.justdating_string00000028);
			tv2.setText(R.string.justdating_string00000028);
		}else{
			switch(mode){
			case 0:
				tv1.setText(R.string.justdating_string00000028);
				tv2.setText(R.string.justdating_string00000279);
				break;
			case 1:
				tv1.setText(R.string.justdating_string00000063);
				tv2.setText(R.string.justdating_string00000062);
				break;
			case 2:
				tv1.setText(R.string.justdating_string00000276);
				tv2.setText(R.string.justdating_string00000277);
				break;
			}		
		}
	}
	int[] IV_Arrp;
	/**
	 * Steps pos back by one and turns the last lit indicator off; does nothing when no digit has
	 * been entered.
	 */
	void back(){
		if(pos>0){
			pw[mode][pos] = -1;
			findViewById(IV_Arrp[--pos]).setBackgroundResource(R.drawable.settinglock_off);
		}
	}
	/**
	 * Stores digit i at the next position of the current row and lights its indicator. On the
	 * fourth digit it waits 100 ms on the calling thread and then calls checkPW. A press after the
	 * row is full lights the last indicator and calls checkPW again.
	 */
	void Input(int i){
		RareFunction.debug("pos:"+pos+"/"+IV_Arrp.length,4);
		if(pos<4){	
			findViewById(IV_Arrp[Math.min(pos,IV_Arrp.length)]).setBackgroundResource(R.drawable.settinglock_on);
			pw[mode][pos++] = i;			
			if(pos == 4){
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {}
				checkPW();
			}
		}else{
			findViewById(IV_Arrp[Math.min(pos,IV_Arrp.length>0?IV_Arrp.length-1:IV_Arrp.length)]).setBackgroundResource(R.drawable.settinglock_on);
			checkPW();
		}
	}
	/**
	 * Clears only the row of the current mode, so callers change mode first. For example, after
	 * step 0 passes, mode becomes 1 and the new-code row is cleared, while earlier rows stay for
	 * the later comparison.
	 */
	void reset(){
		pos=0;
		for(byte i=0;i<IV_Arrp.length;i++){
			pw[mode][i] = -1;
			findViewById(IV_Arrp[i]).setBackgroundResource(R.drawable.settinglock_off);
		}
		updateTextView();
	}
	/**
	 * A message with what 778 runs checkPW on the handler's thread.
	 */
	Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {			
			if(msg.what == 778){
				checkPW();
			}
		};
	};
	
	/**
	 * Acts on a full row. In check mode a match reports RESULT_OK and closes the screen, a
	 * mismatch shows a toast and clears the row, and with no stored key nothing happens. Otherwise
	 * it drives the steps: step 0 verifies the old code, step 1 always advances, and step 2 saves
	 * the new code when it equals the confirmation.
	 */
	void checkPW(){
		if(CheckMode){
			if(m_activity.getSharedPreferences(PWD_SAVEKEY,Context.MODE_PRIVATE).contains(PWD)){
				// The four digits are joined without separators, so 1,2,3,4 gives "1234", to match
				// the stored string.
				if(mode == 0 && (new StringBuffer().append(pw[mode][0]).append(pw[mode][1]).append(pw[mode][2]).append(pw[mode][3])).toString().equals(m_activity.getSharedPreferences(PWD_SAVEKEY,Context.MODE_PRIVATE).getString(PWD, ""))){
					setResult(RESULT_OK);
					finish();
				}else{
					mode = oldPW;
					RareFunction.ToastMsg(m_activity,m_activity.getString(R.string.justdating_string00000286));
					reset();
				}
			}
		}else{		
			switch(mode){
			case 0:
				if(m_activity.getSharedPreferences(PWD_SAVEKEY,Context.MODE_PRIVATE).contains(PWD)){
					if((new StringBuffer().append(pw[mode][0]).append(pw[mode][1]).append(pw[mode][2]).append(pw[mode][3])).toString().equals(m_activity.getSharedPreferences(PWD_SAVEKEY,Context.MODE_PRIVATE).getString(PWD, "")))
						mode++;
					else
						RareFunction.ToastMsg(m_activity,m_activity.getString(R.string.justdating_string00000286));
					reset();
				}else{
					RareFunction.ToastMsg(m_activity,m_activity.getString(R.string.justdating_string00000286));
					reset();
				}
				break;
			case 1:
				// Any four digits are accepted as the new code; they are only checked against the
				// confirmation in step 2.
				mode++;
				reset();
				break;
			case 2:
				byte flag = 1;
				for(byte i=0;i<4;i++)
					if(pw[newPW][i] != pw[confirmPW][i])
					{	flag=0;
						break;}
				if(flag == 1){
					// The new code is stored as four digit characters, the same form that step 0
					// and check mode compare against.
					m_activity.getSharedPreferences(PWD_SAVEKEY,Context.MODE_PRIVATE).edit().putString(PWD, String.valueOf(pw[newPW][0])+String.valueOf(pw[newPW][1]) + String.valueOf(pw[newPW][2]) + String.valueOf(pw[newPW][3])).commit();
					finish();
				}
				else{
					RareFunction.ToastMsg(m_activity,m_activity.getString(R.string.justdating_string00000286));
					// After a mismatch, edit mode goes back to entering the new code and skips the
					// old-code check it already passed. Otherwise it returns to the starting step,
					// which is step 1 when neither mode is set.
					if(EditMode)
						mode = newPW;
					else
						mode = orimode;
					reset();
				}
				break;
			}
		}
	}
}
