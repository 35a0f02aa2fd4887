/*
 * Builds a dialog-style screen for sending one message to a chosen number of users in an age
 * range. It reads everything from intent extras: a JSON list of people counts ("num"), preset
 * statements ("stmt"), custom statements ("stmt_custom"), a free-send count ("left") and a payment
 * item. initView and setCusMsg wire pickers and the two-thumb seek bar to shared fields: the
 * chosen statement id, count, payment type, selectType and age range. cal_useNum redraws the cost
 * line whenever the count or payment type changes. The send button either posts a payment check or
 * calls send, which posts the message. Replies return through handler, keyed by Message.what, and
 * a matching result of request 117 also triggers send.
 */
package com.galsarex.setting;

import android.content.Context;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ParseException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.SearchConfig;
import com.galsarex.config.UserConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.function.StringParser;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.obj_class.Node;
import com.galsarex.obj_class.SeekBarChangeListener;
import com.galsarex.part.TransparentActivity;
import com.galsarex.record.Error_log;
import com.galsarex.ui.SeekBarWithTwoThumb;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoveBomb_v2 extends TransparentActivity implements SeekBarChangeListener {

	/**
	 * Payment types that cal_useNum, the send button and the money pickers compare pay_type
	 * against.
	 */
	final String PAY_IPOINT = "iPoint";
	final String PAY_CRY  = "crystal";
	final String PAY_FREE = "free";
	
	/**
	 * Parallel arrays filled from the stmt extra: keys[i] is the option's ts as a string and is
	 * what gets sent as the statement, values[i] is the text listed in the picker.
	 */
	String[] keys;
	String[] values;
	/**
	 * Id sent for the chosen message: a preset key when selectType is 1, a custom seq_id when
	 * selectType is 2.
	 */
	String select_optionVal = null;
	/**
	 * People count to send to; replaced by the first num entry when that list is non-empty, and
	 * multiplied by 1 for the iPoint cost or by 300 for the crystal cost.
	 */
	int select_numsVal = 10;
	/**
	 * True when the first target option is picked; send maps it to msgTarget "1", otherwise "0".
	 */
	boolean isSendMessageBorad = true;
	
	String[] nums;
	/**
	 * initView overwrites this with free when left is positive, else with iPoint; the money
	 * pickers may change it afterwards.
	 */
	String pay_type = "ipoint";
	/**
	 * Remaining free sends, read from the left extra; zero means the paid path and the payment
	 * section.
	 */
	int freeCount = 0;

	/**
	 * Age range posted by send; SeekBarValueChanged sets it to each thumb index plus 18.
	 */
	int age_s = 18, age_e = 99;
	
	/**
	 * Created lazily by send and reused; the 302 and -302 handler cases drop the reference so the
	 * next send builds a new dialog.
	 */
	private ProgressDialog m_progress = null;
	
	/**
	 * selectType 1 means preset text and 2 means custom text; pos is the last picked custom index
	 * and presetPos the last picked preset index.
	 */
	int selectType=1,pos,presetPos;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Window features must be requested before setContentView, so this order is required.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lovebomb_dialog_v2);
		try{
			findViewById(R.id.div_wrap).setVisibility(View.VISIBLE);
			initView();
			
			findViewById(R.id.btn_home).setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					finish();
				}});
			
		}catch(Exception e){
			e.printStackTrace();
			// Any exception while building the screen closes the activity.
			finish();
		}
	}
	
	
	
	private void initView() {
		try{	
			final SeekBarWithTwoThumb view = (SeekBarWithTwoThumb) findViewById(R.id.view);			
			// Thumb values 0..81 map to ages 18..99 through the +18 offset in SeekBarValueChanged.
			view.setValueMax(81);
			view.setSeekBarChangeListener(this);
			
			// AgeStart 0 means no saved range, so the thumbs default to 0 and 17, i.e. ages 18 to
			// 35; otherwise the saved ages are shifted down by 18, e.g. 25~40 puts the thumbs at 7
			// and 22.
			if( SearchConfig.AgeStart == 0 ){
				view.setDefaultMin(0);
				view.setDefaultMax(17);
				((TextView)findViewById(R.id.tv_age_value)).setText("18~35");
			}else{
				view.setDefaultMin(SearchConfig.AgeStart-18);
				view.setDefaultMax(SearchConfig.AgeEnd-18);
				((TextView)findViewById(R.id.tv_age_value)).setText(SearchConfig.AgeStart+"~"+SearchConfig.AgeEnd);
			}
			
			// 發送訊息次數
			freeCount = getIntent().getIntExtra("left", 0);
			// Any remaining free send makes this a free send, and the payment section further down
			// is then hidden.
			if(freeCount > 0){
				pay_type = PAY_FREE;
			} else {
				pay_type = PAY_IPOINT;
			}
			// num is a JSON array of ints, kept here as strings so they can be handed straight to
			// the picker dialog.
			JSONArray json_nums = new JSONArray(getIntent().getStringExtra("num"));
			nums = new String[json_nums.length()];
			for(byte i=0;i<json_nums.length();++i){
				nums[i] = String.valueOf(json_nums.getInt(i));
			}
			final TextView tv_ppl_num = (TextView) findViewById(R.id.tv_pplnum);
			// The first count is the default; with an empty list select_numsVal keeps its initial
			// 10.
			if( nums.length > 0 ){
				tv_ppl_num.setText(nums[0]);
				select_numsVal = Integer.parseInt(nums[0]);
			}
			findViewById(R.id.click_ppl).setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					final AlertDialog.Builder alertbox = new AlertDialog.Builder(self);
					alertbox.setItems(nums, new DialogInterface.OnClickListener() {
						   public void onClick(DialogInterface dialog, int which) { 
								// The cost text depends on the count, so cal_useNum is rerun after
								// every pick.
								select_numsVal = Integer.parseInt(nums[which]);
								if( tv_ppl_num==null )
									RareFunction.debug("null", 4);
								else
									tv_ppl_num.setText(nums[which]);
								
								cal_useNum();
								
							    dialog.dismiss();
						   }
					});
					alertbox.show();
				}});

					
			// 選單
			final JSONArray json_stmt = new JSONArray(getIntent().getStringExtra("stmt"));
			// Options are built first and then copied in the same order into keys and values, so
			// one picker index addresses both arrays.
			final LinkedList<Option> llo_stmt = new LinkedList<LoveBomb_v2.Option>();
			for(short i=0;i<json_stmt.length();++i){
				llo_stmt.add(new Option(json_stmt.getJSONObject(i).getLong("id"),json_stmt.getJSONObject(i).getString("txt")));
			}
			
			this.keys = new String[llo_stmt.size()];
			this.values = new String[llo_stmt.size()];
			short t_i = 0;
			for(Option each_stmt:llo_stmt){
				// 0:id 1:txt
				keys[t_i] = String.valueOf(each_stmt.ts);
				values[t_i] = each_stmt.value;
				++t_i;
			}
			
			// 預設文字
			final TextView tv_text = (TextView) findViewById(R.id.tv_lovebombtext);
			// Random preset index from 0 to min(count-1, 11). With 20 options, Math.random()*11 is
			// rounded, so 0 and 11 are each half as likely as 1..10.
			int temp_i = (int)Math.round(Math.random()* Math.min(values.length - 1, 11));
			
			select_optionVal = keys[temp_i];
			presetPos = temp_i;
			tv_text.setText(values[temp_i]);
			
			findViewById(R.id.click_text).setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					if( values == null ){
						RareFunction.debug("values null", 4);
						return;
					}
					
					final AlertDialog.Builder alertbox = new AlertDialog.Builder(self);
					alertbox.setItems(values, new DialogInterface.OnClickListener() {
						   public void onClick(DialogInterface dialog, int which) { 
								// Picking a preset switches selectType back to 1 and moves the
								// radio marks to the preset row.
								select_optionVal = keys[which];
								presetPos = which;
								if( select_optionVal==null )
									RareFunction.debug("null", 4);
								else
									tv_text.setText(values[which]);
							    dialog.dismiss();
					  		   ((ImageView)findViewById(R.id.iv_selfcheck)).setImageResource(R.drawable.radio_style1_off_line);
							   ((ImageView)findViewById(R.id.iv_check)).setImageResource(R.drawable.radio_style1_on);
							    
							   selectType=1;
							    
						   }
					});
					alertbox.show();
				}});
					
			// Must run after keys/values are filled, since its iv_check listener reads
			// keys[presetPos]; it may also override selectType and select_optionVal with the first
			// custom message.
			setCusMsg(temp_i);
			
			// Index 0 sets isSendMessageBorad and index 1 clears it; the label shows the picked
			// entry.
			final String[] target_arr = new String[]{"galsarex_error00000098","galsarex_error00001805"};
			findViewById(R.id.click_target).setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					
					final AlertDialog.Builder alertbox = new AlertDialog.Builder(self);
					alertbox.setItems(target_arr, new DialogInterface.OnClickListener() {
						   public void onClick(DialogInterface dialog, int which) { 
						        
								isSendMessageBorad = which==0;
								((TextView)findViewById(R.id.tv_target)).setText(target_arr[which]);
								
							    dialog.dismiss();
						   }
					});
					alertbox.show();
				}});
			
			// Draws the cost line for the initial count and payment type.
			cal_useNum();
				
			// 付款方式
			if( freeCount == 0 ){
				
				// With no free sends left, female users get a toast and the screen closes instead
				// of being offered a payment choice.
				if( UserConfig.getInstance().isFemale() ){
                    RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000296));
                    finish();
                } else {
    				findViewById(R.id.div_use_money).setVisibility(View.VISIBLE);
    				final String[] money_arr;
    				
    				// pay_item defaults to 3: a value of 1 offers only iPoint, 2 only crystal, and
    				// anything else offers both.
    				if( getIntent().getIntExtra("pay_item", 3) == 1 ){
    					
    					money_arr = new String[]{"galsarex_error00000437"};
    					pay_type = PAY_IPOINT;
    					cal_useNum();
    					
    					findViewById(R.id.click_money).setOnClickListener(new OnClickListener(){
    	    				@Override public void onClick(View v) {
    	    					final AlertDialog.Builder alertbox = new AlertDialog.Builder(self);
    	    					alertbox.setItems(money_arr, new DialogInterface.OnClickListener() {
    	    						   public void onClick(DialogInterface dialog, int which) { 
    	    						        if( which == 0 ){pay_type = PAY_IPOINT;}
    	    						        cal_useNum();
    	    						        ((TextView)findViewById(R.id.tv_money)).setText(money_arr[which]);
    	    							    dialog.dismiss();
    	    						   }
    	    					});
    	    					alertbox.show();
    	    				}});
    					} else if( getIntent().getIntExtra("pay_item", 3) == 2 ){
    						
    						money_arr = new String[]{"galsarex_error00000436"};
    						// Crystal-only case: both the type and the label are preset here,
    						// because pay_type was set to iPoint above.
    						pay_type = PAY_CRY;
    						cal_useNum();
    						
    						((TextView)findViewById(R.id.tv_money)).setText("galsarex_error00000436");
    						findViewById(R.id.click_money).setOnClickListener(new OnClickListener(){
    		    				@Override public void onClick(View v) {
    		    					final AlertDialog.Builder alertbox = new AlertDialog.Builder(self);
    		    					alertbox.setItems(money_arr, new DialogInterface.OnClickListener() {
    		    						   public void onClick(DialogInterface dialog, int which) { 
    		    						        if( which == 0 ){pay_type = PAY_CRY;}
    		    						        cal_useNum();
    		    						       ((TextView)findViewById(R.id.tv_money)).setText(money_arr[which]);
    		    						       dialog.dismiss();
    		    						   }
    		    					});
    		    					alertbox.show();
    		    				}});
    						
    						
    					} else {
    						// Both options offered: pay_type stays iPoint, as set from freeCount,
    						// until the user picks.
    						money_arr = new String[]{"galsarex_error00000437","galsarex_error00000436"};
    						findViewById(R.id.click_money).setOnClickListener(new OnClickListener(){
    		    				@Override public void onClick(View v) {
    		    					final AlertDialog.Builder alertbox = new AlertDialog.Builder(self);
    		    					alertbox.setItems(money_arr, new DialogInterface.OnClickListener() {
    		    						   public void onClick(DialogInterface dialog, int which) { 
    		    						        switch(which){
    		    						        case 0:pay_type = PAY_IPOINT;break;
    		    						        case 1:pay_type = PAY_CRY;break;
    		    						        }
    		    						        cal_useNum();
    		    						       ((TextView)findViewById(R.id.tv_money)).setText(money_arr[which]);
    		    						       dialog.dismiss();
    		    						   }
    		    					});
    		    					alertbox.show();
    		    				}});
    						
    						
    					}
    								
                }
			} else {
				findViewById(R.id.div_use_money).setVisibility(View.GONE);
			}
			
			
			findViewById(R.id.button).setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					RareFunction.debug("AiOut", "love Click(1)", 2);
					// Paid sends first post a payment check for the cost, count times 1 or 300, so
					// 10 people gives sid 10 or 3000; its reply arrives as what 31 or -31. Free
					// sends go straight to send.
					if( PAY_IPOINT.equals(pay_type) ){
						RareFunction.debug("AiOut", "love Click(2)", 2);
						new HttpLoader(WebServiceHostCenter.getServiceHost()+"/user/app_pay_ipoint_checkV2.php?",
								handler,31,-31)
							.set_paraData("sid", select_numsVal*1)
							.set_paraData("t", "ipoint")
							.setPost().start();
					} else if( PAY_CRY.equals(pay_type) ){
						RareFunction.debug("AiOut", "love Click(3)", 2);
						new HttpLoader(WebServiceHostCenter.getServiceHost()+"/user/app_pay_ipoint_checkV2.php?",
								handler,31,-31)
							.set_paraData("sid", select_numsVal*300)
							.set_paraData("t", "crystal")
							.setPost().start();						
					} else {
						RareFunction.debug("AiOut", "love Click(4)", 4);
						send();
					}
				}});
		
		
		}catch(Exception e){
			
		}
	}
	
	 @Override
	 public void onActivityResult(int requestCode,int resultCode,Intent data){
	    	super.onActivityResult(requestCode, resultCode, data);
	    	switch(requestCode){
	    	// A result of request 117 with code 5550 or 5551 sends the message; any exception from
	    	// send is swallowed.
	    	case 117:
	    		switch(resultCode){
						case 5550:
		    				try{send();
		    				}catch(Exception e){
		    					
		    				}
	    					break;
						case 5551:
		    					try{send();
		    				}catch(Exception e){
		    					
		    				}
										
								break;
	    				}
	    	}
	    }
	
	void setCusMsg(final int random) throws JSONException{
		// Custom statements arrive as a JSON array of objects with seq_id and word; the arrays are
		// only filled when stmt_custom_status is 1.
		final JSONArray json_stmt_custom = new JSONArray(getIntent().getStringExtra("stmt_custom"));
		int stmt_custom_status = getIntent().getIntExtra("stmt_custom_status",-1);
		final String[]  stmt_custom_list_id  = new String[json_stmt_custom.length()];
		final String[]  stmt_custom_list_word  = new String[json_stmt_custom.length()];
		final String[] sub_word  = new String[json_stmt_custom.length()];
		if(stmt_custom_status==1){
		
			for(int x=0;x<json_stmt_custom.length();x++){
				stmt_custom_list_id[x]  = json_stmt_custom.getJSONObject(x).getString("seq_id");
				stmt_custom_list_word[x]= json_stmt_custom.getJSONObject(x).getString("word");
				// Picker labels are cut to 10 characters plus an ellipsis, so a 14-character word
				// shows its first 10 then "..."; the text label still gets the full word.
				if(stmt_custom_list_word[x].length()>10){
					sub_word[x] = stmt_custom_list_word[x].subSequence(0,10) +"...";
				}else{
					sub_word[x] = stmt_custom_list_word[x];
				}
			}
			// When custom messages exist, the first one is preselected, overriding the preset
			// choice made in initView.
			if(json_stmt_custom.length()>0){
				((TextView)findViewById(R.id.tv_lovebombtext_self)).setText(stmt_custom_list_word[0]);
				((ImageView)findViewById(R.id.iv_check)).setImageResource(R.drawable.radio_style1_off_line);
				selectType = 2;
				select_optionVal = stmt_custom_list_id[0];
				pos = 0;
			}else{
				((TextView)findViewById(R.id.tv_lovebombtext_self)).setText(R.string.justdating_string00000340);
				((ImageView)findViewById(R.id.iv_selfcheck)).setImageResource(R.drawable.radio_style1_off_line);
				selectType = 1;
			}
			
		    		   
		    		  
		    		   // With no custom messages, tapping the custom row opens LoveBombSelfMsg
		    		   // instead of a picker.
		    		   findViewById(R.id.click_selftext).setOnClickListener(new OnClickListener(){
				 
							@Override
							public void onClick(View v) {
								if( stmt_custom_list_word.length > 0){
									final AlertDialog.Builder alertbox = new AlertDialog.Builder(self);
									alertbox.setItems(sub_word, new DialogInterface.OnClickListener() {
										   public void onClick(DialogInterface dialog, int which) { 
										        ((TextView)findViewById(R.id.tv_lovebombtext_self)).setText(stmt_custom_list_word[which]);
										        ((TextView)findViewById(R.id.tv_lovebombtext_self)).setSelected(true);
										        ((ImageView)findViewById(R.id.iv_check)).setImageResource(R.drawable.radio_style1_off_line);
										        ((ImageView)findViewById(R.id.iv_selfcheck)).setImageResource(R.drawable.radio_style1_on);
										        selectType=2;
										        select_optionVal = stmt_custom_list_id[which];
										        pos = which;	
										        dialog.dismiss();
										   
										   }
									});
									alertbox.show();
									
								}else{
									startActivity(new Intent(self,LoveBombSelfMsg.class));
								}
							}});
						findViewById(R.id.iv_setting).setOnClickListener(new OnClickListener(){
						    		@Override
						    		public void onClick(View v) {
						    			startActivity(new Intent(self,LoveBombSelfMsg.class));
						    		}});
		}else{
			// A status other than 1 hides the custom section and the preset radio, leaving
			// selectType at 1.
			findViewById(R.id.div_lovebombtext_self).setVisibility(View.GONE);
			findViewById(R.id.iv_check).setVisibility(View.GONE);
		}
			
			findViewById(R.id.iv_check).setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
				    selectType = 1;
				    // Switching back to preset text restores the preset key shown on the label.
				    select_optionVal = keys[presetPos];
				    ((ImageView)findViewById(R.id.iv_selfcheck)).setImageResource(R.drawable.radio_style1_off_line);
	  		   	    ((ImageView)findViewById(R.id.iv_check)).setImageResource(R.drawable.radio_style1_on);
				}});
			    	   // Re-selecting custom text reuses the last picked index pos, which
			    	   // setCusMsg starts at 0.
			    	   findViewById(R.id.iv_selfcheck).setOnClickListener(new OnClickListener(){
								@Override
								public void onClick(View v) {
									if( stmt_custom_list_word.length > 0){
										selectType = 2;
									    select_optionVal = stmt_custom_list_id[pos];
									    ((ImageView)findViewById(R.id.iv_check)).setImageResource(R.drawable.radio_style1_off_line);
						                ((ImageView)findViewById(R.id.iv_selfcheck)).setImageResource(R.drawable.radio_style1_on);
									}else{
										startActivity(new Intent(self,LoveBombSelfMsg.class));
									}
								}});
		
							findViewById(R.id.btn_addcusmsg).setOnClickListener(new OnClickListener(){
								@Override
								public void onClick(View v) {
									startActivity(new Intent(self,LoveBombSelfMsg.class));
								}});

	}
	//送出
	void send(){
		RareFunction.debug("AiOut", "love Click(10) selectType = "+selectType, 2);
		// Both branches post to the same endpoint. Preset mode sends the key in statement; custom
		// mode sends an empty statement, stmt_custom 1, and the seq_id in statement_custom.
		if(selectType==1){
			RareFunction.debug("AiOut", "love Click(11)", 2);
			new HttpLoader(WebServiceHostCenter.getServiceHost()+"/chat/app_send_love_add.php?",
					handler, 302,-302)
			.set_paraData("act", "do")
			.set_paraData("msgTarget", isSendMessageBorad?"1":"0")
			.set_paraData("from", age_s)
			.set_paraData("to", age_e)
			.set_paraData("statement", select_optionVal)
			.set_paraData("number", select_numsVal)
			.set_paraData("pay_type", pay_type)
			.setPost().start();
			
			// The sent age range is saved so that initView uses it as the next default.
			SearchConfig.AgeStart = age_s;
			SearchConfig.AgeEnd = age_e;
			SearchConfig.Save(self);
		} else if(selectType==2){
			RareFunction.debug("AiOut", "love Click(12)", 2);
			new HttpLoader(WebServiceHostCenter.getServiceHost()+"/chat/app_send_love_add.php?",
					handler, 302,-302)
			.set_paraData("act", "do")
			.set_paraData("msgTarget", isSendMessageBorad?"1":"0")
			.set_paraData("from", age_s)
			.set_paraData("to", age_e)
			.set_paraData("statement", "")
			.set_paraData("number", select_numsVal)
			.set_paraData("pay_type", pay_type)
			.set_paraData("stmt_custom", 1)
			.set_paraData("statement_custom", select_optionVal)
			.setPost().start();
			
			SearchConfig.AgeStart = age_s;
			SearchConfig.AgeEnd = age_e;
			SearchConfig.Save(self);
		}
		/*
		 * ProgressBar
		 * */
		if( m_progress == null ){
			// Built once and reused until a 302 or -302 reply clears the reference; it is shown on
			// every send.
			m_progress = new ProgressDialog(self);
			m_progress.setMessage(
					getResources().getString(R.string.justdating_string00000259));
		}m_progress.show();
		
	}
	
	
	/**
	 * Cost line: the iPoint cost is count times 1 and the crystal cost is count times 300, so 10
	 * people shows 10 or 3000; the free case shows the free sends left.
	 */
	void cal_useNum(){
		if( PAY_IPOINT.equals(pay_type) ){
			((TextView) findViewById(R.id.tv_usenum_text))
				.setText(StringParser.iPairStrFormat(
						"galsarex_error00001808",
						String.valueOf(select_numsVal*1),
						"galsarex_error00000437"));
		}
		else if( PAY_CRY.equals(pay_type) ){
			((TextView) findViewById(R.id.tv_usenum_text))
				.setText(StringParser.iPairStrFormat(
						"galsarex_error00001808",
						String.valueOf(select_numsVal*300),
						"galsarex_error00000436"));
		}
		else {
			((TextView) findViewById(R.id.tv_usenum_text))
				.setText(StringParser.iPairStrFormat(
						getString(R.string.justdating_string00000074),
						String.valueOf(freeCount)));
		}
	}
	
	
	@Override
	public void SeekBarValueChanged(int thumbIndex1, int thumbIndex2) {
		// Thumb index plus 18 gives the age, so thumbs 7 and 22 give 25~40.
		age_s = thumbIndex1 + 18;
		age_e = thumbIndex2 + 18;
		((TextView)findViewById(R.id.tv_age_value)).setText(age_s+"~"+age_e);
	}
	
	
	/**
	 * Receives HttpLoader replies by the what codes passed with each request: 31/-31 for payment
	 * checks and 302/-302 for sends.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message g) {
			RareFunction.debug("AiOut", "love handler("+g.what+") = "+g.getData(), 2);
			String result = "";
			
			switch( g.what ){
			//loadThread失敗
			case -302:
				if( m_progress != null ){
					m_progress.dismiss();
					m_progress = null;
				}
				RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
				break;
				
			// Payment-check replies only dismiss the progress dialog and keep the reference.
			case -31:
				if( m_progress != null ){
					m_progress.dismiss();
				}
				break;
			case 31:
				try{
					if( m_progress != null ){
						m_progress.dismiss();
					}

				}catch(ParseException e){
					Error_log.ipart_ErrProcess(e,g.getData().getString("result"));
				}catch(Exception e){
					Error_log.ipart_ErrProcess(e,g.getData().getString("result"));
				}
				break;
				
			case 302:
				try{
					if( m_progress != null ){
						m_progress.dismiss();
						m_progress = null;
					}

					// The s field of the reply picks the outcome: 10 or 11 toast, 1 means success,
					// -3 and -4 rerun the iPoint or crystal check for the same count, and anything
					// else shows sysDesc.
					JSONObject jobj = new JSONObject(g.getData().getString("result"));
					result = jobj.getInt("s")+"";
					switch( Integer.parseInt(result) ){
						case 10:case 11:
							RareFunction.ToastMsg(self, "galsarex_error00001899"); break;
						case 1:
							// 送出成功
							RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000295));
							// Stores the send time under LoveBombTimeMark in the ipart preferences
							// before closing the screen.
							getSharedPreferences("ipart", Context.MODE_PRIVATE).edit().putLong("LoveBombTimeMark",System.currentTimeMillis()).commit();
							finish();
							break;
						case -3:
							// 不足,前往ipoint儲值
							new HttpLoader(WebServiceHostCenter.getServiceHost()
									+"/user/app_pay_ipoint_checkV2.php?",handler,
									31,-31)
								.set_paraData("sid", select_numsVal*1)
								.set_paraData("t", "ipoint")
								.setPost().start();
							break;
						case -4:
							// 不足,前往crystal儲值
							new HttpLoader(WebServiceHostCenter.getServiceHost()
									+"/user/app_pay_ipoint_checkV2.php?",handler,31,-31)
								.set_paraData("sid", select_numsVal*300)
								.set_paraData("t", "crystal")
								.setPost().start();
							break;
						default:
							RareFunction.ToastMsg(self,jobj.getString("sysDesc"));
							break;
					}
				}catch(JSONException e){
					Error_log.ipart_ErrProcess(e,g);
				}catch(NumberFormatException e){
					Error_log.ipart_ErrProcess(e,g);
				}catch(Exception e){
					Error_log.ipart_ErrProcess(e,g);
				}
				break;
			
			default:break;
			}
			
		}
	};
	/**
	 * Preset statement entry: tsid is passed to Node and read back as ts to build keys, and value
	 * is the display text.
	 */
	class Option extends Node{
		public Option(long tsid,String value){
			super(tsid);
			this.value = value;
		}
		String value;
	}
}
