/*
 * Edits the user's profile in one of five modes, chosen in newInstance along with the profile to
 * show. onCreateView shows only the section for that mode and fills it from m_info. It also wires
 * pickers that write each choice into their button and into m_params, keyed by the server's
 * parameter names. The done button runs send, which posts the fields for the current mode. Every
 * server reply comes back through handler, which also closes any progress dialog. Location and
 * date-preference editing run in other activities, and their results return through
 * onActivityResult.
 */
package com.galsarex.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.StartActivityHelper;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.LogFile;
import com.galsarex.config.UserConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.moudle.IpartDictionary;
import com.galsarex.obj_gson.ProfileInfoV2;
import com.galsarex.obj_gson.ProfileInfoV2.DatePref.DateType;
import com.galsarex.part.IpartFragment;
import com.galsarex.record.Error_log;
import com.galsarex.record.ZoneDialogV2;
import com.ed.mvc.activity.ProfileDatePrefEditActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileEditor extends IpartFragment{

	/**
	 * Mode keys passed to newInstance. onCreateView and send both branch on them with equals. Any
	 * other value gets an OOPS toast in onCreateView, while send does nothing for it.
	 */
	public static final String MODE_ALL      = "all";
	public static final String MODE_NICKNAME = "nickname";
	public static final String MODE_SIGN     = "sign";
	public static final String MODE_BRIEF     = "brief";
	public static final String MODE_OTHERDATA = "other";
	
	/**
	 * Selected date-preference entries for each category. They are seeded from m_info.date_pref
	 * when the datePref reply arrives and replaced by results from the preference editor.
	 * bindDatePrefView renders them, and send sums them into codes in MODE_ALL. Null means the
	 * category has nothing to show or send.
	 */
	public DateType[] date_time_icon;
	public DateType[] date_action_icon;
	public DateType[] date_place_icon;
	
	/**
	 * Defaults to nickname mode; newInstance always overwrites it.
	 */
	String mode = MODE_NICKNAME;
	
	/**
	 * The base 0x100 is 256, so height is 257, weight 258 and zone 259. onActivityResult matches
	 * these only when the result code is RESULT_OK.
	 */
	private final int REQUEST_BASE_CODE = 0x100;
	private final int REQUEST_HEIGHT  = REQUEST_BASE_CODE + 1;
	private final int REQUEST_WEIGHT  = REQUEST_BASE_CODE + 2;
	private final int REQUEST_ZONE    = REQUEST_BASE_CODE + 3;
	private final int REQUEST_PHOTO = REQUEST_BASE_CODE + 4;
	private final int REQUEST_ALBUM = REQUEST_BASE_CODE + 5;
	
	/**
	 * Builds the fragment and loads the picker lists from IpartDictionary after init(3). Each list
	 * is a comma-separated string. height and trans_height are parallel, so the label shown at
	 * index i is sent as the trans_height value at the same index; weight works the same way.
	 * TextDB.get must return non-null for all four keys or split throws. info may be null, which
	 * onCreateView reports with a toast.
	 */
	public static IpartFragment newInstance(String mode, ProfileInfoV2 info) {
		ProfileEditor frag = new ProfileEditor();
		frag.mode = mode;
		IpartDictionary.init(3);
		frag.height       = IpartDictionary.TextDB.get("height").split(",");
		frag.trans_height = IpartDictionary.TextDB.get("trans_height").split(",");
		frag.weight       = IpartDictionary.TextDB.get("weight").split(",");
		frag.trans_weight = IpartDictionary.TextDB.get("trans_weight").split(",");
		frag.m_info       = info;
		return frag;
	}
	
	/**
	 * Values from R.array.race_val, reloaded on each race click and read by index in parallel with
	 * items.
	 */
	int[] race_val;
	
	
	/**
	 * 進度條
	 */
	private ProgressDialog m_progress = null;
	/**
	 * Profile being edited. It supplies the starting text of every field, plus the country, city
	 * and birth passed to the zone dialog.
	 */
	ProfileInfoV2 m_info;
	/**
	 * Set by handler case 1 from a ProfileInfoV2 parsed out of the reply JSON.
	 */
	ProfileInfoV2 profileInfo;
	
	/**
	 * True while the too-early birthday dialog is showing, so repeated date sets cannot stack
	 * copies of it; its OK button clears the flag.
	 */
	boolean DateShow = false;
	
	/**
	 * Validates a date picked in birthdayAlert. It must be earlier than this moment minus 18 years
	 * and no earlier than 1 January 1922. A valid date goes onto btn_birthday and into m_params as
	 * birth. A too-early date shows one dialog at a time, and a too-late date shows a different
	 * message; in both cases the button and params are untouched.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener =
			new DatePickerDialog.OnDateSetListener() {
		@SuppressLint("SimpleDateFormat")
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// The button shows dashes while the server gets slashes: 3 May 1990 displays as
			// 1990-05-03 and is sent as 1990/05/03.
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
			// cal starts from now, so it keeps the current time of day; only year, month and day
			// are replaced.
			Calendar  cal = Calendar.getInstance();
			cal.set(Calendar.YEAR, year);
			cal.set(Calendar.MONTH, monthOfYear);
			cal.set(Calendar.DATE, dayOfMonth);
			
			// Lower bound at the start of 1922-01-01; MONTH is zero-based, so 0 is January.
			Calendar min = Calendar.getInstance();
			min.set(Calendar.YEAR ,1922);
			min.set(Calendar.MONTH, 0);
			min.set(Calendar.DATE, 1);
			min.set(Calendar.HOUR, 0);
			min.set(Calendar.MINUTE, 0);
			min.set(Calendar.SECOND, 0);
			
			// The upper bound is this moment 18 years ago, so a date on or before today's date 18
			// years back passes and any later date is refused.
			Calendar max = Calendar.getInstance();
			max.add(Calendar.YEAR, -18);
			
			// max is checked first, so an under-age date never reaches the 1922 test.
			if(cal.compareTo(max)<0){
				if(cal.compareTo(min)<0){
					
					if(!DateShow){
						DateShow = true;
						new AlertDialog.Builder(self).setMessage("galsarex_error00001576").setPositiveButton(R.string.justdating_string00000148,new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								DateShow = false;
								dialog.dismiss();
							}
						}).show();
					}
					
				}else{
					((TextView)self.findViewById(R.id.btn_birthday)).setText(f.format(cal.getTime()));
					// Only this key changes. m_info.birth keeps its old value, so reopening the
					// picker starts from the profile's stored date again.
					m_params.put("birth",sdf.format(cal.getTime()));
				}
			}else{
				new AlertDialog.Builder(self).setMessage(R.string.justdating_string00000310).setPositiveButton(R.string.justdating_string00000148,new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
			}
			
		}
	};

	/**
	 * Race labels from R.array.race, reloaded on each race click and read by the selection
	 * callback.
	 */
	String[] items = null;
	View html;
	/**
	 * Display labels and server values for the height and weight pickers, set by newInstance. Each
	 * label array must be at least as long as its value array for every index to resolve.
	 */
	String[] height = null;
	String[] trans_height = null;
	String[] weight = null;
	String[] trans_weight = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// html is kept so later callbacks and handler can look up views after onCreateView
		// returns.
		html = inflater.inflate(R.layout.profile_editor, null);
		html.findViewById(R.id.btn_done).setOnClickListener(send);
		html.findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				self.onBackPressed();			
			}
		});
		// With no profile, only the done and back buttons are wired and no mode section is set up.
		if(m_info == null){
			RareFunction.ToastMsg(self,"OOPS");
			return html;
		}
		// is_marriage of 0 hides these two rows; any other value shows them.
		if(m_info.is_marriage ==0){
			html.findViewById(R.id.relativeLayout8).setVisibility(View.GONE);
			html.findViewById(R.id.relativeLayout9).setVisibility(View.GONE);
		}else{
			html.findViewById(R.id.relativeLayout8).setVisibility(View.VISIBLE);
			html.findViewById(R.id.relativeLayout9).setVisibility(View.VISIBLE);
		}
		// Each of these branches shows exactly one of the four sections and hides the rest.
		// MODE_ALL leaves all four as the layout declares them.
		if(MODE_NICKNAME.equals(this.mode)){
			html.findViewById(R.id.div_sign).setVisibility(View.GONE);
			html.findViewById(R.id.div_nickname).setVisibility(View.VISIBLE);
			html.findViewById(R.id.div_otherdata).setVisibility(View.GONE);
			html.findViewById(R.id.div_brief).setVisibility(View.GONE);
			((EditText)html.findViewById(R.id.edt_nickname)).setText(m_info.nickname);
		}else if(MODE_SIGN.equals(this.mode)){
			html.findViewById(R.id.div_sign).setVisibility(View.VISIBLE);
			html.findViewById(R.id.div_nickname).setVisibility(View.GONE);
			html.findViewById(R.id.div_otherdata).setVisibility(View.GONE);
			html.findViewById(R.id.div_brief).setVisibility(View.GONE);
			((EditText)html.findViewById(R.id.edt_sign)).setText(m_info.signature);
		}else if(MODE_OTHERDATA.equals(this.mode)){
			// Other-data mode wires the full set of pickers. MODE_ALL below repeats the same
			// wiring, so a change here usually needs the same change there.
			html.findViewById(R.id.div_sign).setVisibility(View.GONE);
			html.findViewById(R.id.div_nickname).setVisibility(View.GONE);
			html.findViewById(R.id.div_otherdata).setVisibility(View.VISIBLE);
			html.findViewById(R.id.div_brief).setVisibility(View.GONE);
			TextView birthday = (TextView) html.findViewById(R.id.btn_birthday);
			birthday.setText(this.m_info.birth);
			birthday.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					birthdayAlert();			
				}
			});

			// Blood type is sent as the chosen label text itself, not as an index or code.
			TextView blood = (TextView) html.findViewById(R.id.btn_blood);
			blood.setText(this.m_info.blood);
			blood.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					final TextView button = (TextView)v;
					final CharSequence[] bloods = self.getResources().getStringArray(R.array.blood);
					AlertDialog.Builder bld = new AlertDialog.Builder(self);
					bld.setItems(bloods, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							m_params.put("blood",(String)bloods[which]);
							button.setText(bloods[which]);
						}
					});
					bld.show();
				}
			});
			
			// These locals shadow the height and weight label arrays, which is why the dialogs
			// reach the arrays through ProfileEditor.this.
			final TextView height = (TextView) html.findViewById(R.id.btn_height);
			final TextView weight = (TextView) html.findViewById(R.id.btn_weight);
			height.setText(m_info.height);
			weight.setText(m_info.weight);
			height.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					
					
					new AlertDialog.Builder(self)
					.setTitle("galsarex_error00000126")
					.setItems(ProfileEditor.this.height, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							TextView height = (TextView) html.findViewById(R.id.btn_height);
							// Sends the parallel server value. For example, choosing index 2 sends
							// trans_height[2] while the button shows height[2].
							m_params.put("height",ProfileEditor.this.trans_height[which]);
							height.setText(ProfileEditor.this.height[which]);
							dialog.dismiss();
						}
					})
					.show();
					return;
				}
			});
			weight.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new AlertDialog.Builder(self)
					.setTitle("galsarex_error00000126")
					.setItems(ProfileEditor.this.weight, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							TextView weight = (TextView) html.findViewById(R.id.btn_weight);
							m_params.put("weight",ProfileEditor.this.trans_weight[which]);
							weight.setText(ProfileEditor.this.weight[which]);
							dialog.dismiss();
						}
					})
					.show();
					return;
				}
			});
			// Shows the stored wishes joined by commas: [A, B] builds A,B, and the trailing comma
			// is then dropped. A null or empty list leaves the button empty.
			TextView relation = (TextView) html.findViewById(R.id.btn_relation);
			StringBuffer rel = new StringBuffer();
			if(m_info.wish_c != null){
				for(String s:m_info.wish_c){
					rel.append(s+",");
				}
			}
			if(rel.length() > 0){
				rel.delete(rel.length()-1,rel.length());
			}
			relation.setText(rel.toString());
			relation.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					final TextView btn = (TextView)v;
					// Every box starts unchecked each time the dialog opens, whatever the current
					// wishes are, so confirming replaces the whole previous wish set.
					final CharSequence[] items = self.getResources().getStringArray(R.array.wish);
					final boolean[] checks = new boolean[items.length];
					for(int i=0;i<checks.length;i++){
						checks[i] = false;
					}
					AlertDialog.Builder bld = new AlertDialog.Builder(self);
					bld.setMultiChoiceItems(items, checks, new DialogInterface.OnMultiChoiceClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which, boolean isChecked) {
							
							// count is taken before this click is applied to checks.
							int count = 0;
							for(boolean b:checks){
							    if(b){
							        count++;
							    }
							}
							
							// A click is applied while at most three boxes are already set, so a
							// fourth can still be added. Once four are set, the clicked item is
							// forced off in both the array and the list view, and a message is
							// shown.
							if(count <=3){
								checks[which] = isChecked;
							}else{
								checks[which] = false;
								((AlertDialog)dialog).getListView().setItemChecked(which, false);
								RareFunction.showMessageDialog(self,null,ProfileEditor.this.self.getString(R.string.justdating_string00000011));
							}
						}
					});
					bld.setPositiveButton(R.string.justdating_string00000148, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Builds a bitmask in which item i adds 2^i, plus a slash-joined
							// label. For labels A, B, C, checking items 0 and 2 sends wish=5 and
							// shows A/C. Confirming with nothing checked sends 0 and clears the
							// button.
							double value = 0;
							String str = "";
							for(int i=0;i<checks.length;i++){
								if(checks[i]){
									value +=Math.pow(2, i);
									str+="/" + items[i];
								}
							}
							if(str.length() > 0){
								str = str.substring(1);
							}

							m_params.put("wish", String.valueOf((int)value));
							btn.setText(str);
							dialog.dismiss();
						}
					});
					bld.setNegativeButton(R.string.justdating_string00000005, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					bld.show();
				}
			});
			
			TextView fig = (TextView) html.findViewById(R.id.btn_body);
			fig.setText(m_info.figure_c);
			fig.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					final TextView btn = (TextView)v;
					AlertDialog.Builder bld = new AlertDialog.Builder(self);
					// Body type is a single choice encoded as one bit: index 3 sends figure=8.
					bld.setItems(R.array.body, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							String[] bodys = self.getResources().getStringArray(R.array.body);
							double value =Math.pow(2, which);
							m_params.put("figure", String.valueOf((int)value));
							btn.setText(bodys[which]);
						}
					});
					bld.show();
				}
			});
			
			TextView address = (TextView) html.findViewById(R.id.btn_address); 
			address.setText(m_info.city_c + m_info.zone_c);
			address.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Requests the big3 location list. 4454 and -4454 are the codes handler
					// receives for this request, and a successful reply opens the zone dialog.
					int REQ = 4454;
					HttpLoader loader = new HttpLoader(WebServiceHostCenter.getServiceHost() +"/gt/location/index.php?",handler,REQ,REQ * -1);
					loader.set_paraData("type", "big3");
					loader.setGet().start();

				}
			});
			
			TextView lovestatus = (TextView) html.findViewById(R.id.btn_lovestatus);
			TextView btn_race = (TextView) html.findViewById(R.id.btn_race);
			LogFile.d("dev", "RACE = " + m_info.race_c);
			btn_race.setText(m_info.race_c);
			btn_race.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					items = self.getResources().getStringArray(R.array.race);
					race_val = self.getResources().getIntArray(R.array.race_val);
					AlertDialog.Builder bld = new AlertDialog.Builder(self);
					bld.setItems(items, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							btn_race.setText(items[which]);
							// items[which] is shown while race_val[which] is sent, so R.array.race
							// and R.array.race_val must line up index for index.
							m_params.put("race", String.valueOf(race_val[which]));
							dialog.dismiss();
						}
					});
					bld.show();
				}
			});
			LogFile.d("dev", "marriage_c = " + m_info.marriage_c);
			lovestatus.setText(m_info.marriage_c);
			lovestatus.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					final TextView btn = (TextView)v;
					final CharSequence[] loves = self.getResources().getStringArray(R.array.loves);
					AlertDialog.Builder bld = new AlertDialog.Builder(self);
					bld.setItems(loves, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Marriage status is also one bit: index 0 sends 1 and index 2 sends
							// 4.
							m_params.put("marriage",String.valueOf((int)Math.pow(2, which)));
							btn.setText(loves[which]);
						}
					});
					bld.show();
				}
			});
			
		}else if(MODE_BRIEF.equals(this.mode)){
			// Brief mode only shows and fills the brief section; send posts it.
			html.findViewById(R.id.div_sign).setVisibility(View.GONE);
			html.findViewById(R.id.div_nickname).setVisibility(View.GONE);
			html.findViewById(R.id.div_otherdata).setVisibility(View.GONE);
			html.findViewById(R.id.div_brief).setVisibility(View.VISIBLE);
			((EditText)html.findViewById(R.id.edt_brief)).setText(m_info.brief);
		}else if(MODE_ALL.equals(this.mode)){
			// Loads the date-preference catalogue. handler case 11 stores it, copies the profile's
			// current selections and only then wires the three date-preference buttons.
			new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt/location/index.php?", handler, 11,
					-11)
					.set_paraData("type", "datePref")
					.setGet().start();
			((EditText) html.findViewById(R.id.edt_ig)).setText(m_info.instagram);
			
			// A null or empty nickname, brief or signature sets its field to an empty string
			// rather than leaving the layout's own text.
			if(m_info.nickname != null && m_info.nickname.length() > 0){
				((EditText) html.findViewById(R.id.edt_nickname)).setText(m_info.nickname);
			}else{
				((EditText) html.findViewById(R.id.edt_nickname)).setText("");
			}
			if(m_info.brief != null && m_info.brief.length() > 0){
				((EditText) html.findViewById(R.id.edt_brief)).setText(m_info.brief);
			}else{
				((EditText) html.findViewById(R.id.edt_brief)).setText("");
			}
			if(m_info.signature != null && m_info.signature.length() > 0){
				((EditText) html.findViewById(R.id.edt_sign)).setText(m_info.signature);
			}else{
				((EditText) html.findViewById(R.id.edt_sign)).setText("");
			}
			
			// From here MODE_ALL wires the same pickers as other-data mode, all writing into
			// m_params.
			TextView birthday = (TextView) html.findViewById(R.id.btn_birthday);
			birthday.setText(m_info.birth);
			birthday.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					birthdayAlert();			
				}
			});
			
			TextView blood = (TextView) html.findViewById(R.id.btn_blood);
			blood.setText(this.m_info.blood);
			blood.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(final View v) {
					final TextView button = (TextView)v;
					final CharSequence[] bloods = self.getResources().getStringArray(R.array.blood);
					AlertDialog.Builder bld = new AlertDialog.Builder(self);
					bld.setItems(bloods, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							m_params.put("blood",(String)bloods[which]);
							button.setText(bloods[which]);
						}
					});
					bld.show();
				}
			});
			
			final TextView height = (TextView) html.findViewById(R.id.btn_height);
			final TextView weight = (TextView) html.findViewById(R.id.btn_weight);
			height.setText(m_info.height);
			weight.setText(m_info.weight);
			height.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					
					new AlertDialog.Builder(self)
					.setTitle("galsarex_error00000126")
					.setItems(ProfileEditor.this.height, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							TextView height = (TextView) html.findViewById(R.id.btn_height);
							m_params.put("height",ProfileEditor.this.trans_height[which]);
							height.setText(ProfileEditor.this.height[which]);
							dialog.dismiss();
						}
					})
					.show();
					return;
				}
			});
			weight.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new AlertDialog.Builder(self)
					.setTitle("galsarex_error00000126")
					.setItems(ProfileEditor.this.weight, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							TextView weight = (TextView) html.findViewById(R.id.btn_weight);
							m_params.put("weight",ProfileEditor.this.trans_weight[which]);
							weight.setText(ProfileEditor.this.weight[which]);
							dialog.dismiss();
						}
					})
					.show();
					return;
				}
			});
			
			TextView relation = (TextView) html.findViewById(R.id.btn_relation);
			StringBuffer rel = new StringBuffer();
			if(m_info.wish_c != null){
				for(String s:m_info.wish_c){
					rel.append(s+",");
				}
			}
			if(rel.length() > 0){
				rel.delete(rel.length()-1,rel.length());
			}
			relation.setText(rel.toString());
			relation.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					final TextView btn = (TextView)v;
					final CharSequence[] items = self.getResources().getStringArray(R.array.wish);
					final boolean[] checks = new boolean[items.length];
					for(int i=0;i<checks.length;i++){
						checks[i] = false;
					}
					AlertDialog.Builder bld = new AlertDialog.Builder(self);
					bld.setMultiChoiceItems(items, checks, new DialogInterface.OnMultiChoiceClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which, boolean isChecked) {
							int count = 0;
							for(boolean b:checks){
							    if(b){
							        count++;
							    }
							}
							
							if(count <=3){
								checks[which] = isChecked;
							}else{
								checks[which] = false;
								((AlertDialog)dialog).getListView().setItemChecked(which, false);
								RareFunction.showMessageDialog(self,null,ProfileEditor.this.self.getString(R.string.justdating_string00000011));
							}
						}
					});
					bld.setPositiveButton(R.string.justdating_string00000148, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							double value = 0;
							String str = "";
							for(int i=0;i<checks.length;i++){
								if(checks[i]){
									value +=Math.pow(2, i);
									str+="/" + items[i];
								}
							}
							if(str.length() > 0){
								str = str.substring(1);
							}

							m_params.put("wish", String.valueOf((int)value));
							btn.setText(str);
							dialog.dismiss();
						}
					});
					bld.setNegativeButton(R.string.justdating_string00000005, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					bld.show();
				}
			});
			
			TextView fig = (TextView) html.findViewById(R.id.btn_body);
			fig.setText(m_info.figure_c);
			fig.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					final TextView btn = (TextView)v;
					AlertDialog.Builder bld = new AlertDialog.Builder(self);
					bld.setItems(R.array.body, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							String[] bodys = self.getResources().getStringArray(R.array.body);
							double value =Math.pow(2, which);
							m_params.put("figure", String.valueOf((int)value));
							btn.setText(bodys[which]);
						}
					});
					bld.show();
				}
			});
			
			TextView address = (TextView) html.findViewById(R.id.btn_address); 
			address.setText(m_info.city_c + m_info.zone_c);
			address.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					int REQ = 4454;
					HttpLoader loader = new HttpLoader(WebServiceHostCenter.getServiceHost() +"/gt/location/index.php?",handler,REQ,REQ * -1);
					loader.set_paraData("type", "big3");
					loader.setGet().start();

				}
			});
			
			TextView lovestatus = (TextView) html.findViewById(R.id.btn_lovestatus);
			TextView btn_race = (TextView) html.findViewById(R.id.btn_race);
			LogFile.d("dev", "RACE = " + m_info.race_c);
			btn_race.setText(m_info.race_c);
			btn_race.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					items = self.getResources().getStringArray(R.array.race);
					race_val = self.getResources().getIntArray(R.array.race_val);
					AlertDialog.Builder bld = new AlertDialog.Builder(self);
					bld.setItems(items, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							btn_race.setText(items[which]);
							m_params.put("race", String.valueOf(race_val[which]));
							dialog.dismiss();
						}
					});
					bld.show();
				}
			});
			LogFile.d("dev", "marriage_c = " + m_info.marriage_c);
			lovestatus.setText(m_info.marriage_c);
			lovestatus.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					final TextView btn = (TextView)v;
					final CharSequence[] loves = self.getResources().getStringArray(R.array.loves);
					AlertDialog.Builder bld = new AlertDialog.Builder(self);
					bld.setItems(loves, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							m_params.put("marriage",String.valueOf((int)Math.pow(2, which)));
							btn.setText(loves[which]);
						}
					});
					bld.show();
				}
			});
		}else{
			RareFunction.ToastMsg(self,"OOPS");
		}
		return html;
	}
	
	/**
	 * Catalogue from the datePref reply, handed to the preference editor whenever a
	 * date-preference button is tapped. It stays empty until case 11 succeeds.
	 */
	private JSONObject datePrefData = new JSONObject();
	
	/**
	 * Writes each non-null selection array to its button as a comma-separated list of names. A
	 * null array leaves its button unchanged.
	 */
	private void bindDatePrefView(){
		
		if(date_time_icon != null){
			String date_time_str = "";
			for(DateType type:date_time_icon){
				date_time_str+=type.name;
				// A comma follows each entry whose name differs from the last entry's name, so
				// names A, B, C render as A,B,C with no trailing comma. An earlier entry that
				// shares the last entry's name also gets no comma.
				if(!type.name.equals(date_time_icon[date_time_icon.length-1].name)){
					date_time_str+= ",";	
				}
				
			}
			((TextView) html.findViewById(R.id.btn_datetime)).setText(date_time_str);
		}
		if(date_action_icon != null){
			String date_action_str = "";
			for(DateType type:date_action_icon){
				date_action_str+=type.name;
				if(!type.name.equals(date_action_icon[date_action_icon.length-1].name)){
					date_action_str+= ",";	
				}
				
			}
			((TextView) html.findViewById(R.id.btn_dateaction)).setText(date_action_str);
		}
		if(date_place_icon != null){
			String date_place_str = "";
			for(DateType type:date_place_icon){
				date_place_str+=type.name;
				if(!type.name.equals(date_place_icon[date_place_icon.length-1].name)){
					date_place_str+= ",";	
				}
				
			}
			((TextView) html.findViewById(R.id.btn_dateaddress)).setText(date_place_str);
		}

	}
	
	/**
	 * Receives every reply from the HttpLoader calls in this class, keyed by the code passed to
	 * each loader. It runs on the looper of the thread that creates the fragment.
	 */
	@SuppressLint("HandlerLeak") 
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			RareFunction.debug("AiOut", "handler(" + msg.what + ") = " + msg.getData(),2);
			switch(msg.what){
			case -4454:
				Error_log.ipart_ErrProcess(Error_log.IMPORTMENT_ERROR_CODE, null, msg, "REG API -4454 地區資料 DIE");	
				break;
			// The reply must parse as JSON with a d array, otherwise the catch logs it and no
			// dialog opens. The raw text, not the parsed object, is passed to ZoneDialogV2, whose
			// result returns under REQUEST_ZONE.
			case 4454:
				JSONObject o = null;
				JSONArray d = null;
				try {
					o = new JSONObject(msg.getData().getString("result"));
					d = o.getJSONArray("d");
					Intent intent = new Intent(self, ZoneDialogV2.class);
					intent.putExtra("json", msg.getData().getString("result"));
					intent.putExtra("canModLoc", 1);
					intent.putExtra("country", m_info.country);
					intent.putExtra("city", m_info.city);
					intent.putExtra("birthday", m_info.birth);
					intent.putExtra("city", m_info.city);
					startActivityForResult(intent, REQUEST_ZONE);
				} catch (Exception e) {
					Error_log.ipart_ErrProcess(Error_log.IMPORTMENT_ERROR_CODE, e, msg, "REG API -4453 地區資料 DIE");	
				}
				break;
			// Parses a full profile reply into profileInfo.
			case 1:
				Gson gson = new Gson();
				ProfileInfoV2 profileInfo = gson.fromJson(msg.getData().getString("result"), new TypeToken<ProfileInfoV2>(){}.getType());
				ProfileEditor.this.profileInfo = profileInfo;
				break;
			// Save reply for every mode. s equal to 1 leaves the screen; any other s keeps it open
			// with no message. Malformed JSON is only printed.
			case 10 : 
				JSONObject result10 = null;
				try {
					result10 = new JSONObject(msg.getData().getString("result"));
					if(result10.getInt("s") == 1){
						self.onBackPressed();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

			// Catalogue reply. If s is not 1, or parsing fails, a toast is shown and the three
			// date-preference buttons stay unwired.
			case 11 :  //datePref
				JSONObject object = null;
				try {
					object = new JSONObject(msg.getData().getString("result"));
					if(object.getInt("s") == 1){
						datePrefData = object.getJSONObject("data");
						
						// Without a date_pref on the profile, the arrays keep whatever they held
						// (null at first), and bindDatePrefView then leaves those buttons as they
						// are.
						if(m_info.date_pref != null){
							date_time_icon =m_info.date_pref.date_time_icon;
							date_action_icon = m_info.date_pref.date_action_icon;
							date_place_icon = m_info.date_pref.date_place_icon;
						}
						bindDatePrefView();
						
						((TextView) html.findViewById(R.id.btn_datetime)).setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// Opens the editor with the catalogue, the category key and the
								// current selection. onActivityResult handles result code 30425 by
								// matching this same key.
								ProfileDatePrefEditActivity.lunch(self, datePrefData, "DATEPREF_TIME",date_time_icon);
							}
						});
						
						((TextView) html.findViewById(R.id.btn_dateaction)).setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								ProfileDatePrefEditActivity.lunch(self, datePrefData, "DATEPREF_ACTION",date_action_icon);
							}
						});
						
						
						
						((TextView) html.findViewById(R.id.btn_dateaddress)).setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								ProfileDatePrefEditActivity.lunch(self, datePrefData, "DATEPREF_PLACE",date_place_icon);
							}
						});
					}else{
						RareFunction.ToastMsg(self,self.getString(R.string.justdating_string00000236));
					}
				} catch (Exception e) {
					e.printStackTrace();
					RareFunction.ToastMsg(self,self.getString(R.string.justdating_string00000236));
				}
				
			        break;
			}
			// Runs after every message, handled or not, so a failure code such as -10 still closes
			// the progress dialog.
			if(m_progress!=null){
				m_progress.dismiss();
				m_progress = null;
			}
			super.handleMessage(msg);
		}
	};
	
	/**
	 * Done button. Posts the fields for the current mode to the me endpoint with reply code 10 and
	 * failure code -10, so a successful save always ends in handler case 10.
	 */
	View.OnClickListener send = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(MODE_NICKNAME.equals(mode)){
				String nick = ((EditText) html.findViewById(R.id.edt_nickname)).getText().toString();
				// An empty nickname sends nothing and shows no message. getText().toString() is
				// never null, so only the empty check matters.
				if(nick == null || "".equals(nick)){
				}else{
					if(m_progress == null){
						m_progress =new ProgressDialog(ProfileEditor.this.self);
					}
					m_progress.setMessage(getResources().getString(R.string.justdating_string00000259));
					m_progress.show();

					new HttpLoader(WebServiceHostCenter.getServiceHost() +"/gt/me/index.php?",handler,10, -10)
					.set_paraData("nick", ((EditText) html.findViewById(R.id.edt_nickname)).getText().toString())
					.setPost().start();
				}
			}else if(MODE_SIGN.equals(mode)){
				// The signature is sent only when non-empty; otherwise the tap does nothing.
				if(((EditText) html.findViewById(R.id.edt_sign)).length() > 0 ){
					
					if(m_progress == null){
						m_progress =new ProgressDialog(ProfileEditor.this.self);
					}
					m_progress.setMessage(getResources().getString(R.string.justdating_string00000259));
					m_progress.show();
					new HttpLoader(WebServiceHostCenter.getServiceHost() +"/gt/me/index.php?",handler, 10, -10)
					.set_paraData("sign", ((EditText) html.findViewById(R.id.edt_sign)).getText().toString())
					.setPost().start();
				}
				
			}else if(MODE_BRIEF.equals(mode)){
				// The progress dialog is shown before the branch, so both paths send a request
				// whose reply closes it. Non-empty text is sent with the profile's current
				// nickname, and empty text sends an empty brief.
				String brief = 	((EditText) html.findViewById(R.id.edt_brief)).getText().toString();
				if(m_progress == null){
					m_progress =new ProgressDialog(ProfileEditor.this.self);
				}
				m_progress.setMessage(getResources().getString(R.string.justdating_string00000259));
				m_progress.show();
				RareFunction.debug("profile", "MODE_BRIEF");
				if(((EditText) html.findViewById(R.id.edt_brief)).getText().length() > 0){
					
					new HttpLoader(WebServiceHostCenter.getServiceHost() +"/gt/me/index.php?",handler, 10, -10)
					.set_paraData("nick", m_info.nickname)
					.set_paraData("brief", ((EditText) html.findViewById(R.id.edt_brief)).getText().toString())
					.setPost().start();
				}else{
					new HttpLoader(WebServiceHostCenter.getServiceHost() +"/gt/me/index.php?",handler, 10, -10)
					.set_paraData("brief", "")
					.setPost().start();
				}
			}else if(MODE_OTHERDATA.equals(mode)){
				// Sends only what the pickers put into m_params during this visit, after
				// checkFields passes; fields left untouched are not sent.
				if(checkFields()){
					if(m_progress == null){
						m_progress =new ProgressDialog(ProfileEditor.this.self);
					}
					m_progress.setMessage(getResources().getString(R.string.justdating_string00000259));
					m_progress.show();
					String url = WebServiceHostCenter.getServiceHost() + "/gt/me/index.php?";
					HttpLoader loader = new HttpLoader(url, handler, 10, -10);
					RareFunction.debug("profile", "m_params = " + m_params);
					loader.set_MapparaData(m_params);
					loader.setPost().start();
				}
			}else if(MODE_ALL.equals(mode)){
				// MODE_ALL sends the three texts, everything in m_params and the ig text in one
				// POST, without showing a progress dialog.
				HttpLoader loader = new HttpLoader(WebServiceHostCenter.getServiceHost() +"/gt/me/index.php?",handler, 10, -10)
				.set_paraData("nick", ((EditText) html.findViewById(R.id.edt_nickname)).getText().toString())
				.set_paraData("sign", ((EditText) html.findViewById(R.id.edt_sign)).getText().toString())
				.set_paraData("brief", ((EditText) html.findViewById(R.id.edt_brief)).getText().toString())
		        .set_MapparaData(m_params)
				.setPost();
				
				loader.set_paraData("instagram", ((EditText) html.findViewById(R.id.edt_ig)).getText().toString());
				// date preferences: summed codes plus any free-text "other" entry
				JSONObject param = new JSONObject();
				// Each category's code is the sum of its entries' codes, so codes 1 and 4 give
				// time=5. Integer.valueOf throws NumberFormatException on a non-numeric code, and
				// it is not caught here.
				if(date_time_icon != null){
					int time = 0;
					for(DateType type:date_time_icon){
						time+=Integer.valueOf(type.code);
						// When several entries are marked isOther, the last one's name is the one
						// kept.
						if(type.isOther){
							try {
								param.put("time_other", type.name);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
					
					try {
						param.put("time", time);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				
				if(date_action_icon != null){
					int time = 0;
					for(DateType type:date_action_icon){
						time+=Integer.valueOf(type.code);
						if(type.isOther){
							try {
								param.put("action_other", type.name);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						
					}
					
					try {
						param.put("action", time);
						
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				
				if(date_place_icon != null){
					int time = 0;
					for(DateType type:date_place_icon){
						time+=Integer.valueOf(type.code);
						if(type.isOther){
							try {
								param.put("place_other", type.name);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						
					}
					
					try {
						param.put("place", time);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
				}
				
				// date_pref is added only when at least one category array is non-null; an empty
				// array still adds a zero total.
				if(param.length() > 0){
					loader.set_paraData("date_pref", param.toString());
				}
				
				// The request starts only after every parameter has been set.
				loader.start();
			}
		}
	};
	/**
	 * Values picked in this visit, keyed by server parameter names. A later pick of the same field
	 * overwrites an earlier one, and MODE_OTHERDATA and MODE_ALL send the whole map.
	 */
	private HashMap<String,String> m_params = new HashMap<String,String>();
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// onCreateView has run by now, so html is set. For users with vip 0 who are not female,
		// the signature box cannot take focus, so it cannot be typed into. It stays enabled, so a
		// tap still reaches the click listener.
		if(UserConfig.getInstance().vip==0 && !UserConfig.getInstance().isFemale()){
			((EditText) html.findViewById(R.id.edt_sign)).setFocusable(false);
			((EditText) html.findViewById(R.id.edt_sign)).setEnabled(true);
			((EditText) html.findViewById(R.id.edt_sign)).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The dialog's positive button opens the VIP purchase screen with the LIKE
					// page type; the negative button just closes it.
					AlertDialog.Builder bld = new AlertDialog.Builder(self);
					bld.setMessage(R.string.justdating_string00001061);
					
					bld.setPositiveButton(R.string.justdating_string00000148,new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
							PurchaseInputDataEntity data = new PurchaseInputDataEntity();
							data.setPurchasePageType(PurchasePageType.LIKE);
							StartActivityHelper.startPurchaseVipActivity(self, data);
							
						}
					});
					bld.setNegativeButton(R.string.justdating_string00000005,null);
					bld.show();
				}
			});
			
			
		}
	}
	
	/**
	 * Opens the date picker at the profile's birth date, which must be year, month and day joined
	 * by dashes. The month is reduced by 1 because DatePickerDialog months start at 0, so
	 * 1990-05-03 opens at year 1990, month 4, day 3.
	 */
	private void birthdayAlert(){
		Calendar c = Calendar.getInstance();
		
		try{
            if (m_info.birth != null) {
                String dataString = m_info.birth;
                String[] array = dataString.split("-");
                DatePickerDialog dp = new DatePickerDialog(self, android.R.style.Theme_Holo_Light_Dialog, dateSetListener,
                        Integer.parseInt(array[0]), Integer.parseInt(array[1]) - 1, Integer.parseInt(array[2]));
                dp.show();
            } else {
                // With no stored date, the picker opens 18 years back in the current month.
                DatePickerDialog dp = new DatePickerDialog(self, android.R.style.Theme_Holo_Light_Dialog, dateSetListener,
                        c.get(Calendar.YEAR) - 18, c.get(Calendar.MONTH), c.get(Calendar.WEEK_OF_MONTH));

                dp.show();
            }
		}catch(Exception e){
			// A birth string that is not three dash-separated numbers, such as 1990/05/03, throws
			// in parseInt or on the array index and lands here. It opens the same default as a
			// missing date.
			e.printStackTrace();
			DatePickerDialog dp = new DatePickerDialog(self,android.R.style.Theme_Holo_Light_Dialog,dateSetListener,c.get(Calendar.YEAR)-18, c.get(Calendar.MONTH), c.get(Calendar.WEEK_OF_MONTH));
			
			dp.show();
		}
	}
	
	/**
	 * Switches on the result code first. RESULT_OK results are matched against the request codes,
	 * and 30425 carries a date-preference selection. data must be non-null in both branches.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		RareFunction.debug("edit","onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
		TextView btn_zone;
		switch(resultCode){
		case Activity.RESULT_OK:
			switch(requestCode){
			case REQUEST_HEIGHT:
				TextView height = (TextView) html.findViewById(R.id.btn_height);
				// A missing result extra defaults to 160 for both height and weight. The number
				// goes into both m_params and the button.
				m_params.put("height",String.valueOf(data.getIntExtra("result", 160)));
				height.setText(String.valueOf(data.getIntExtra("result", 160)));
				break;
			case REQUEST_WEIGHT:
				TextView weight = (TextView) html.findViewById(R.id.btn_weight);
				m_params.put("weight",String.valueOf(data.getIntExtra("result", 160)));
				weight.setText(String.valueOf(data.getIntExtra("result", 160)));
				break;
			// The button shows city_c followed directly by zone_c, matching how onCreateView shows
			// the stored address. The country, city and zone ids go to m_params, where a missing
			// extra is stored as null.
			case REQUEST_ZONE:
				btn_zone = (TextView) html.findViewById(R.id.btn_address);
				btn_zone.setText(data.getStringExtra("city_c") + data.getStringExtra("zone_c"));
				m_params.put("country",data.getStringExtra("country"));
				m_params.put("city",data.getStringExtra("city"));
				m_params.put("zone",data.getStringExtra("zone"));
				break;

			} 
				
			break; 
		// Replaces the array for the category named by type and redraws. An unknown type changes
		// nothing but still redraws, and a missing type extra throws on equals.
		case 30425:
			 String key = data.getStringExtra("type");
			 DateType[] prefs =(DateType[]) data.getSerializableExtra("prefs");
			if(key.equals("DATEPREF_TIME")){
				date_time_icon = prefs;
			}else if(key.equals("DATEPREF_ACTION")){
				date_action_icon = prefs;
			}else if(key.equals("DATEPREF_PLACE")){
				date_place_icon = prefs;
			}
			bindDatePrefView();
			break;
		}
	}

	
	/**
	 * Blocks sending when a present field holds an empty string, showing that field's message;
	 * keys never picked are not checked. Checks run in a fixed order and stop at the first
	 * failure.
	 */
	private boolean checkFields(){
		try {
			if(m_params.containsKey("birth")){
				if(m_params.get("birth").equals("")){
					RareFunction.showMessageDialog(self,null,"galsarex_error00000133");
					return false;
				}
			}
			
			if(m_params.containsKey("job")){
				if(m_params.get("job").equals("")){
					RareFunction.showMessageDialog(self,null,"galsarex_error00000136");
					return false;
				}
			}
			
			if(m_params.containsKey("city")){
				if(m_params.get("city").equals("")){
					RareFunction.showMessageDialog(self,null,"galsarex_error00000139");
					return false;
				}
			}
			
			if(m_params.containsKey("blood")){
				if(m_params.get("blood").equals("")){
					RareFunction.showMessageDialog(self,null,"galsarex_error00000135");
					return false;
				}
			}
			
			if(m_params.containsKey("height")){
				if(m_params.get("height").equals("")){
					RareFunction.showMessageDialog(self,null,"galsarex_error00000137");
					return false;
				}
			}
			if(m_params.containsKey("weight")){
				if(m_params.get("weight").equals("")){
					RareFunction.showMessageDialog(self,null,"galsarex_error00001921");
					return false;
				}
			}
			if(m_params.containsKey("relationship")){
				if(m_params.get("relationship").equals("")){
					RareFunction.showMessageDialog(self,null,"galsarex_error00000141");
					return false;
				}
			}
		} catch (Exception e) {
			// A null value under a checked key, such as a city from a zone result that lacked the
			// extra, throws on equals and ends here. It is logged and counts as a failure.
			Error_log.ipart_ErrProcess(e);
			return false;
		}
		// Reached only when every checked key present in m_params is non-empty.
		return true;
	}
	
}
