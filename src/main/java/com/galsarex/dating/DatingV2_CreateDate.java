/*
 * Builds and submits a dating invitation, covering type, time, who pays, number of players,
 * budget, currency, location and a message. onCreate restores the last-used choices from the
 * "SYSTEM_STATIC_DATA" preferences, wires the tile groups and pickers, and starts location
 * requests whose replies come back through the shared handler, routed by message code. Submitting
 * runs sendDateRequest, which checks the user and the input and then asks init_date.php for the
 * posting cost. The code-10 reply opens a purchase or confirmation dialog, or calls post_date at
 * once. post_date saves the choices back to preferences and posts them to add_date.php, and a
 * code-1 success sets result 4475 and leaves the screen.
 */
package com.galsarex.dating;

import android.content.Context;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.StartActivityHelper;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.UserConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.function.StringParser;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.IpartActivity;
import com.galsarex.record.Error_log;
import com.ed.mvc.controller.AccountKitController;
import com.ed.mvc.controller.LocationController;
import com.ed.mvc.fragment.MyDatingListFragment;
import com.ed.mvc.type.SearchType;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Covers deprecated platform calls used below, such as ProgressDialog, Resources.getColor(int) and
 * the no-argument Handler constructor.
 */
@SuppressWarnings("deprecation")
public class DatingV2_CreateDate extends IpartActivity {

	/**
	 * Bound by ButterKnife.bind in onCreate. Its text is the player count that post_date parses
	 * and sends.
	 */
	@BindView(R.id.tv_player_num)
	TextView tv_player_num;

	/**
	 * Created in loadCountry before its request starts, so the 4454 reply and post_date, which
	 * reads the country and city values from it, find it set.
	 */
	private LocationController locationController;
    // data //
    HashMap<Integer, String> m_locations;
	/**
	 * Maps a nation key to a JSON array string whose elements are objects mapping a city key to
	 * its display name. change_subLoc_UI reads it.
	 */
	HashMap<Integer, String> sub_locations;
	
	/**
	 * Supplies the view-id arrays for the tile groups (rl_type, rl_time, rl_whopay, rl_player)
	 * that onCreate wires.
	 */
	DatingSetup config = new DatingSetup() ;
	
	/**
	 * Each holds the 1-based position of the selected tile in its group, so tile 0 gives 1. These
	 * values are sent to the server and saved under DatingType, DatingTime and DatingPay.
	 */
	int type = 1 ;
	int time = 1 ;
	int pay = 1 ; 
	
	/**
	 * A single spinner shared by every request. Cases -1, 1 and -10 null it after dismissing,
	 * while other paths only dismiss it, so each show site first checks for null and reuses the
	 * existing object when there is one.
	 */
	ProgressDialog m_progress = null ;
	
	/**
	 * A value of -1 means no nation or city. Both are restored from preferences, updated by
	 * change_subLoc_UI, and written back in post_date.
	 */
	int nationKey = -1  ;
	int CityKey = -1  ;
	
	CharSequence[] cs ;
	CharSequence[] cs2 ; 
	
	CharSequence[] cud = {"TWD" , "USD" , "JPY" ,  "CNY" , "HKD" , "MYR" ,  "THB" , "IDR" ,  "VND" , "SAR" ,  "EUR" , "RUB"};
	
	/**
	 * A value of 0 means no budget was picked. The picker stores item index + 1, so the first item
	 * gives 1. sendDateRequest rejects 0 for non-female users, and post_date sends this number as
	 * "budget".
	 */
	int moneyselection = 0 ;
	
	/**
	 * budget is the text shown in the cost field. budget_string is only set when an item is picked
	 * in this session, so post_date saves "" when no pick was made, and onCreate then falls back
	 * to the default label on the next visit.
	 */
	String budget , budget_string = "" ;
	String budget_type ;
	
	String content ;
	
	String from = "" ;
	
	/**
	 * Filled from the code-10 reply and compared there with the user's likes to choose the dialog.
	 */
	private int post_cost = 0 ;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.datingv2_createdating);
		ButterKnife.bind(this);

		// Requests the "bigZone" list with a cache of 86400000 ms, which is 24 hours. Replies
		// arrive as 4453 or -4453, and both dismiss the progress dialog shown below.
		new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt" +	"/location/index.php?", handler, 4453, -4453)
				.set_paraData("type", "bigZone")
				.setGet()
				.setKeepAlive()
				.SetCache(4453, 86400000L, true)
				.start();
		
		AccountKitController accountKitController = new AccountKitController(self);
		// When checkMobileAuth returns true the screen is backed out of, and the setup after this
		// still runs.
		if (accountKitController.checkMobileAuth()) {
			this.onBackPressed();
		}
        // The spinner stays up until a 4453 or -4453 reply dismisses it.
        if(m_progress==null)
        	m_progress = new ProgressDialog(self);
        m_progress.setMessage(getResources().getString(R.string.justdating_string00000259));
        m_progress.show();

		self.CloseInputWindow();

        // These keys are the same ones post_date writes. The field initializers act as defaults on
        // the first run.
        SharedPreferences setting = getSharedPreferences("SYSTEM_STATIC_DATA" , Context.MODE_PRIVATE);
        nationKey =  setting.getInt("CommonSearchNation", nationKey);
        CityKey = setting.getInt("CommonSearchCity", CityKey);

        type = setting.getInt("DatingType", type);
        time = setting.getInt("DatingTime", time);
        pay = setting.getInt("DatingPay", pay);
        
        // getExtras can be null even when an intent exists, so both are checked before reading
        // "from".
        if(this.getIntent() != null && this.getIntent().getExtras() != null)
        {
        	from = this.getIntent().getExtras().getString("from", "");
        }
        
        // Restoring the selection lets a returning user pass the budget check in sendDateRequest
        // without picking again.
        moneyselection = setting.getInt("DatingBudgetSelection", 0);
        budget_type = setting.getString("DatingBudgetType", "");
        // For non-female users the later setText("USD") overwrites this value, so the restored
        // currency is only kept on the female path.
        if(!"".equals(budget_type))
        {
        	((TextView)findViewById(R.id.tv_curtype)).setText(budget_type);
        }
        
        budget = setting.getString("DatingBudget", getString(R.string.justdating_string00000019));
        // The default passed to getString only covers a missing key. A stored empty string, which
        // post_date writes when no budget was picked, is caught here.
        if(budget.length() == 0)
        {
        	budget = getString(R.string.justdating_string00000019);
        }
        ((TextView)findViewById(R.id.edt_datecost_num)).setText(budget);
        
        content = setting.getString("DatingContent", "");
        ((TextView)findViewById(R.id.edt_msg)).setText(content);
        
        ((TextView)findViewById(R.id.edt_msg)).setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Returning false leaves every key event unconsumed, so normal text editing goes
				// on.
				return false;
			}
		});
        
        SpannableStringBuilder ssb = new SpannableStringBuilder();
		
		String rule = StringParser.iPairStrFormat("galsarex_error00001677", "galsarex_error00001678");
		 ssb.append(rule);
		 
		 // Finds where the marker token starts and ends at the first space after it. When no space
		 // follows, the end falls back to the length of the text.
		 int fstart = rule.indexOf("galsarex_error00001678") ;
		 int fend = rule.indexOf(" ", rule.indexOf("galsarex_error00001678") +1) ;
		 
		 if(fend == -1)
			 fend = rule.length() ;
			
			((TextView)findViewById(R.id.tv_rule)).setMovementMethod(LinkMovementMethod.getInstance());
			((TextView)findViewById(R.id.tv_rule)).setText(ssb);

		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Starts the submission chain: sendDateRequest, then the init_date reply, then an
				// optional dialog, then post_date.
				sendDateRequest();
			}
		});

        // Female users never see the cost row, and the budget and currency checks in
        // sendDateRequest skip them. For other users the budget and currency pickers are wired
        // instead.
        if(UserConfig.getInstance().isFemale()){
            findViewById(R.id.rl_datecost).setVisibility(View.GONE);
            findViewById(R.id.linearLayout2).setVisibility(View.GONE);
        }else{
        	findViewById(R.id.linearLayout2).setVisibility(View.GONE);
            findViewById(R.id.edt_datecost_num).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String[] items = self.getResources().getStringArray(R.array.budgets);


                    AlertDialog.Builder adb = new AlertDialog.Builder(self, R.style.EDV7Dialog);

                    adb.setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int index) {
                            // Adding 1 keeps 0 free to mean that nothing was chosen. For example,
                            // picking the third item stores 3.
                            moneyselection = index+1;
                            budget_string = items[index];
                            ((TextView) findViewById(R.id.edt_datecost_num)).setText(items[index]);
                            dialog.dismiss();
                        }
                    });

                    adb.show();
                }
            });

            // The chosen currency only lives in tv_curtype's text, which sendDateRequest validates
            // and post_date reads.
            final String[] curtypes = self.getResources().getStringArray(R.array.budget_type);

            ((TextView) findViewById(R.id.tv_curtype)).setText("USD");
            findViewById(R.id.tv_curtype).setOnClickListener( new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AlertDialog.Builder adb = new AlertDialog.Builder(self, R.style.EDV7Dialog);

                    adb.setItems(curtypes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int index) {
                            ((TextView) findViewById(R.id.tv_curtype)).setText(curtypes[index]);

                            dialog.dismiss();
                        }
                    });

                    adb.show();
                }
            });
        }

		// Single-choice group: a tap highlights its own tile, resets every other tile, and stores
		// index + 1. The counter is a byte, so the loop relies on the array having fewer than 128
		// entries.
		for (byte i = 0; i < config.rl_type.length; i = (byte) (i+1)) {
			Math.pow(2, i);
			final int index = i;
			findViewById(config.rl_type[i]).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							for (byte j = 0; j < config.rl_type.length; j = (byte) (j + 1)) {
								if (j == index) {
									type = index + 1;
									RelativeLayout rl = (RelativeLayout) findViewById(config.rl_type[index]);
									// Each tile is expected to hold its label TextView as child 1
									// and a background view as child 0.
									TextView tv = (TextView) rl.getChildAt(1);
									foucsView(rl, tv);

								} else {
									RelativeLayout rl = (RelativeLayout) findViewById(config.rl_type[j]);
									TextView tv = (TextView) rl.getChildAt(1);
									unfoucsView(rl, tv);
								}
							}
						}
					});
		}
		// Clicking the first tile selects it, so type becomes 1 on every start whatever DatingType
		// was restored.
		findViewById(config.rl_type[0])
        .performClick();

		for (byte i = 0; i < config.rl_time.length; i = (byte) (i + 1)) {
			Math.pow(2, i);
			final int index = i;
			findViewById(config.rl_time[i]).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							for (byte j = 0; j < config.rl_time.length; j = (byte) (j + 1)) {
								if (j == index) {
									time = index + 1;
									RelativeLayout rl = (RelativeLayout) findViewById(config.rl_time[j]);
									TextView tv = (TextView) rl.getChildAt(1);
									foucsView(rl, tv);
								} else {
									RelativeLayout rl = (RelativeLayout) findViewById(config.rl_time[j]);
									TextView tv = (TextView) rl.getChildAt(1);
									unfoucsView(rl, tv);
								}
							}
						}
					});
		}
		// Likewise resets time to 1 on start, overriding the restored DatingTime.
		findViewById(config.rl_time[0])
				.performClick();

		// This group gets no initial performClick, so pay keeps its restored value until the user
		// taps a tile.
		for (byte i = 0; i < config.rl_whopay.length; i = (byte) (i + 1)) {
			Math.pow(2, i);
			final int index = i;
			findViewById(config.rl_whopay[i]).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							for (byte j = 0; j < config.rl_whopay.length; j = (byte) (j + 1)) {
								if (j == index) {
									pay = index + 1;
									RareFunction.debug("pay = "+(pay));
									RelativeLayout rl = (RelativeLayout) findViewById(config.rl_whopay[j]);
									rl.getChildAt(0).setBackgroundResource(
											R.drawable.data_stylebox_on);
									TextView tv = (TextView) rl.getChildAt(1);
									foucsView(rl, tv);
								} else {
									RelativeLayout rl = (RelativeLayout) findViewById(config.rl_whopay[j]);
									rl.getChildAt(0)
											.setBackgroundColor(getResources().getColor(R.color.bg_ff));
									TextView tv = (TextView) rl.getChildAt(1);
									unfoucsView(rl, tv);
								}
							}
						}
					});
		}

		// Player tiles: div_player_1 fixes the count at 2 and removes the picker. div_player_2
		// sets 3 and lets tv_player_num open a list from date_player_nums. No tile is clicked at
		// start, so the text keeps its layout value until a tap.
		for (int i = 0; i < config.rl_player.length; i++) {
			final int index = i;
			findViewById(config.rl_player[i]).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if(view.getId() == R.id.div_player_1){
								tv_player_num.setOnClickListener(null);
								tv_player_num.setText("2");
							}else if(view.getId() == R.id.div_player_2){
								tv_player_num.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// Inside this dialog, index is the picked list item, which
										// shadows the tile index of the enclosing listener.
										final String[] items = self.getResources().getStringArray(R.array.date_player_nums);
										AlertDialog.Builder adb = new AlertDialog.Builder(self, R.style.EDV7Dialog);

										adb.setItems(items, new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int index) {
												((TextView) findViewById(R.id.tv_player_num)).setText(items[index]);
												dialog.dismiss();
											}
										});

										adb.show();
									}
								});
								tv_player_num.setText("3");
							}

							for (int j = 0; j < config.rl_player.length; j++) {
								if (j == index) {
									RelativeLayout rl = (RelativeLayout) findViewById(config.rl_player[j]);
									rl.getChildAt(0).setBackgroundResource(
											R.drawable.data_stylebox_on);
									TextView tv = (TextView) rl.getChildAt(1);
									foucsView(rl, tv);
								} else {
									RelativeLayout rl = (RelativeLayout) findViewById(config.rl_player[j]);
									rl.getChildAt(0)
											.setBackgroundColor(getResources().getColor(R.color.bg_ff));
									TextView tv = (TextView) rl.getChildAt(1);
									unfoucsView(rl, tv);
								}
							}

						}
					});
		}
		// Runs last, so the 4454 reply lands after all the views above are wired.
		loadCountry();
	}

	/**
	 * A fresh controller is made on each call, and the reply for "big3" fills the nation and city
	 * spinners under code 4454.
	 */
	private void loadCountry(){
		locationController = new LocationController(self, false);
		HttpLoader loader = new HttpLoader(WebServiceHostCenter.getServiceHost()	+ "/gt/location/index.php?", 
				handler, 4454, -4454);
		loader.set_paraData("type", "big3");
		loader.setGet().start();
	}
	
	/**
	 * Selected style: white label, a fixed highlight color on the tile, and transparent child 0
	 * and label backgrounds.
	 */
	private void foucsView(RelativeLayout rl , TextView tv)
	{
		tv.setTextColor(getResources().getColor(R.color.font_white));
		rl.getChildAt(0).setBackgroundColor(Color.TRANSPARENT);
		rl.setBackgroundColor(Color.parseColor("#624C9C"));
		tv.setBackgroundColor(Color.TRANSPARENT);
	}
	/**
	 * Unselected style: a translucent tile background with white text. It clears the same child
	 * backgrounds as foucsView, so switching between the two never leaves stale colors.
	 */
	private void unfoucsView(RelativeLayout rl , TextView tv)
	{
		rl.setBackgroundColor(Color.parseColor("#22ffffff"));
		rl.getChildAt(0).setBackgroundColor(Color.TRANSPARENT);
		tv.setTextColor(Color.WHITE);
		tv.setBackgroundColor(Color.TRANSPARENT);
	}
	
	/**
	 * Fills the city list for the given nation and updates the city label.
	 * 
	 * @param index nation key
	 */
	private void change_subLoc_UI(int index) {
		// Example: for nation 5 with the array [{"12":"A"},{"15":"B"}], cs2 becomes {A, B}.
		// Element 0 sets CityKey to 12 and shows "A". A nation key absent from sub_locations makes
		// the JSONArray constructor throw, and the catch only logs it.
		RareFunction.debug("BIGindex: " + index, 4);
		try {
			nationKey = index ;
			JSONArray jArray = new JSONArray(
					sub_locations.get(nationKey));
			int count = 0 ;
			// cs2 has one slot per array element while count grows per key, so each element is
			// expected to hold exactly one key.
			cs2 = new CharSequence[jArray.length()] ;
			for (int i = 0; i < jArray.length() ; i++) {
				JSONObject job_sub = new JSONObject(
						jArray.getString(i));
				Iterator<String> immap = job_sub.keys();
				while (immap.hasNext()) {
					String key = immap.next(); // 得到每个key多对用value的key
					cs2[count] = job_sub.getString(key) ;
					count++ ;
					
					if(i == 0)
					{
						CityKey = Integer.parseInt(key) ;
						((TextView)findViewById(R.id.tv_city)).setText(job_sub.getString(key));
					}
					else if (CityKey == Integer.parseInt(key))
					{
						((TextView)findViewById(R.id.tv_city)).setText(job_sub.getString(key));
					}
				}
			}
		} catch (Exception e) {
			RareFunction.debug("AiOut", e.getMessage(), 4);
		}
	}

	/**
	 * Each request uses a positive code for success and its negative for failure. The pairs are
	 * 4453/-4453 for bigZone, 4454/-4454 for the country list, 10/-10 for init_date and 1/-1 for
	 * add_date.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			RareFunction.debug("AiOut", "handler(" + msg.what + ") = "
					+ msg.getData(), 2);
			switch (msg.what) {
			/** error */
			case -1:
				if (m_progress != null) {
					m_progress.dismiss();
					m_progress = null;
				}
				break ;
			case 1:
				if (m_progress != null) {
					m_progress.dismiss();
					m_progress = null;
				}
				try {
					JSONObject jo = new JSONObject(msg.getData().getString("result"));
					// Replies use "s" == 1 for success. Any other value shows the server's
					// "sysDesc" text.
					if(jo.getInt("s") != 1)
					{
						RareFunction.ToastMsg(self, jo.getString("sysDesc"));
					}
					else
					{
						// 4475 tells the calling screen that a date was created before this one
						// closes.
						setResult(4475);
						onBackPressed();
					}
				} catch (Exception e) {
					Error_log.ipart_ErrProcess(e, msg);
				}
				break;
                case -10:
                    if (m_progress != null) {
                        m_progress.dismiss();
                        m_progress = null;
                    }
                    RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    break;
                // init_date reply. If likes < post_cost, a purchase prompt opens. Otherwise, if
                // post_cost > 0, a confirmation opens whose positive button calls post_date.
                // Otherwise post_date runs at once. With cost 5, likes of 3 give the purchase
                // prompt, likes of 10 give the confirmation, and cost 0 posts directly.
                case 10:
                    try {
                        JSONObject jo = new JSONObject(msg.getData().getString("result"));
                        if (jo.getInt("s") != 1) {
                            if (m_progress != null) {
                                m_progress.dismiss();
                            }
                            RareFunction.ToastMsg(self, jo.getString("sysDesc"));
                        } else {
							// optInt gives 0 when "post_cost" is missing, which leads to the
							// direct post branch. A non-numeric "likes" string or a missing
							// "free_post_cd" or "iap" key throws and ends in the catch below.
							post_cost = jo.optInt("post_cost");
                            int likes = Integer.valueOf(jo.getString("likes"));
							jo.getInt("free_post_cd");
							jo.getJSONArray("iap");
							// When "date_cards" is null the message shows post_cost - 1, so a cost
							// of 5 shows 4.
							int dating_cards = jo.isNull("date_cards") ? post_cost -1 : Integer.valueOf(jo.getString("date_cards"));
							if(likes < post_cost) {
                                if(m_progress!=null){
                                    m_progress.dismiss();
                                }
                                AlertDialog.Builder builder = new AlertDialog.Builder(self, R.style.EDV7Dialog);
                                // #1# is replaced with the card count and #2# with the cost.
                                builder.setMessage(self.getString(R.string.justdating_string00000981).replace("#1#", dating_cards + "").replace("#2#", post_cost + ""));
                                builder.setPositiveButton(R.string.justdating_string00000167, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Leaves this screen for the likes purchase page. Nothing
                                        // is posted.
                                        startPurchaseLikeActivity();
                                    }
                                });
                                builder.setNegativeButton(R.string.justdating_string00000005, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {

                                    }
                                });
                                if(m_progress!=null){
                                    m_progress.dismiss();
                                }
                                builder.show();
                            }else if(post_cost>0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(self, R.style.EDV7Dialog);
                                builder.setMessage(self.getString(R.string.justdating_string00000981).replace("#1#", dating_cards + "").replace("#2#", post_cost + ""));
                                builder.setPositiveButton(R.string.justdating_string00000167, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        post_date();
                                    }
                                });
                                builder.setNegativeButton(R.string.justdating_string00000005, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {

                                    }
                                });
								if(m_progress!=null){
									m_progress.dismiss();
								}
                                builder.show();
                            }else{
                                post_date();
                            }
                        }
                    } catch (Exception e) {
                        if (m_progress != null) {
                            m_progress.dismiss();
                        }
                        Error_log.ipart_ErrProcess(e, msg);
                    }
                    break;
		case 4453:
			try {
				if (m_progress != null)
					m_progress.dismiss();
				// The raw result string is handed to takeSearch. Any exception it raises is
				// logged, and the dialog is dismissed first either way.
				takeSearch(msg.getData().getString("result"));
			} catch (JSONException e) {
				Error_log.ipart_ErrProcess(e, msg);

			} catch (Exception e) {
				Error_log.ipart_ErrProcess(e, msg);
			}
			break;
		case -4453:
			if (m_progress != null)
				m_progress.dismiss();
			break;
		case 4454:
			try {
				// The controller fills both the nation spinner and the city spinner from the
				// "big3" result.
				locationController.loadCountry(msg.getData().getString("result"), (Spinner)findViewById(R.id.loc_nation), (Spinner)findViewById(R.id.loc_city), SearchType.OTHER);
			} catch (Exception e) {
				Error_log.ipart_ErrProcess(Error_log.IMPORTMENT_ERROR_CODE, e, msg, "REG API -4453 地區資料 DIE");
			}
			break;
		case -4454:
			Error_log.ipart_ErrProcess(Error_log.IMPORTMENT_ERROR_CODE, null, msg, "REG API -4454 地區資料 DIE");
			break;
			/** unknown case for handler */
		default:
			break;
		}
		}
	};

	private void takeSearch(final String InputStreams) throws JSONException {
	}
	
	void sendDateRequest() {
		// Female users are gated by checkCanFreeCreateDating, called on a new fragment instance.
		// Non-VIP users who are not female are sent to the VIP purchase page instead of posting.
		if(UserConfig.getInstance().isFemale() && !MyDatingListFragment.newInstance(false).checkCanFreeCreateDating()){
			Toast.makeText(self, R.string.justdating_string00001425, Toast.LENGTH_SHORT).show();
			return;
		}
		if( UserConfig.getInstance().vip != 1 && !UserConfig.getInstance().isFemale()){
			PurchaseInputDataEntity inputDataEntity = new PurchaseInputDataEntity();
			inputDataEntity.setPurchasePageType(PurchasePageType.CREATE_DATING);
			StartActivityHelper.startPurchaseVipActivity(self,inputDataEntity);
			return;
		}
		content = ((EditText) findViewById(R.id.edt_msg)).getText().toString();
		Log.d("date", "moneyselection = "+moneyselection);
		// Checks run in order and each failure shows one toast and stops. Non-female users need a
		// budget index and a currency that is neither empty nor the default label, and every user
		// needs non-blank message text.
		if (!UserConfig.getInstance().isFemale() && moneyselection == 0) {
			 RareFunction.ToastMsg(self, getString(R.string.justdating_string00000124));
		} else if (!UserConfig.getInstance().isFemale() && ("".equals(((TextView) findViewById(R.id.tv_curtype)).getText().toString()) || getString(R.string.justdating_string00000019).equals(((TextView) findViewById(R.id.tv_curtype)).getText().toString()))) {
			 RareFunction.ToastMsg(self, "galsarex_error000019851");
		} else if ("".equals(content.trim())) {
			 RareFunction.ToastMsg(self, getString(R.string.justdating_string00000070));
		} else {
			if(m_progress==null)
		    	m_progress = new ProgressDialog(self);
		    m_progress.setMessage(getResources().getString(R.string.justdating_string00000259));
		    m_progress.show();

            // A plain GET with no parameters. Its reply under code 10 decides whether a dialog is
            // needed before post_date.
            new HttpLoader(WebServiceHostCenter.getServiceHost() + "/want_to_date/init_date.php?", handler, 10,	-10)
					.setGet()
					.start();
		}
	}
	
	private void post_date(){
		try {
			// The null check reuses the dialog, since case 10 only dismissed it. Any failure to
			// show the spinner is printed and does not stop the post.
			if(m_progress==null)
		    	m_progress = new ProgressDialog(self);
		    m_progress.setMessage(getResources().getString(R.string.justdating_string00000259));
		    m_progress.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The choices are saved before the request starts, so they are restored on the next visit
		// even if the post fails. commit writes synchronously.
		SharedPreferences setting = getSharedPreferences("SYSTEM_STATIC_DATA" , Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = setting.edit() ;
		
		editor.putInt("CommonSearchNation", nationKey);
		editor.putInt("CommonSearchCity", CityKey);

		editor.putInt("DatingType", type);
		editor.putInt("DatingTime", time);
		editor.putInt("DatingPay", pay);
		editor.putString("DatingBudgetType", ((TextView)findViewById(R.id.tv_curtype)).getText().toString());
		editor.putString("DatingBudget", budget_string);
		editor.putInt("DatingBudgetSelection", moneyselection);
		editor.putString("DatingContent", content);
		
		editor.commit();
		
		String budget_type =  ((TextView)findViewById(R.id.tv_curtype)).getText().toString();
		// 99 is sent when the player text does not parse as an integer, for example when it still
		// holds non-numeric layout text.
		int player_nums = 99;
		try{
			player_nums = Integer.valueOf(tv_player_num.getText().toString());
		}catch (Exception e){

		}
		
		RareFunction.debug("AiOut", "budget_type = "+budget_type+" DatingType = "+type+" DatingTime = "+time+" DatingPay = "+pay, 2);
		
	    // "budget" carries the 1-based picker index, not its text. notice_interest is 1 when
	    // checkBox2 is checked and 0 otherwise. The reply comes back as 1 or -1.
	    new HttpLoader(WebServiceHostCenter.getServiceHost()	+  "/want_to_date/add_date.php?", handler, 1, -1)
		.set_paraData("country", locationController.getCountryValue())
		.set_paraData("city", locationController.getCityValue())
		.set_paraData("type", type)
		.set_paraData("time", time)
		.set_paraData("pay", pay)
		.set_paraData("player", player_nums)
		.set_paraData("budget_type", budget_type)
		.set_paraData("budget", moneyselection)
		.set_paraData("notice_interest", ((CheckBox) findViewById(R.id.checkBox2)).isChecked() ? 1 : 0)
		.set_paraData("content", content)
		.setPost()
		.start();
	}

	/**
	 * Opens the likes purchase flow tagged CREATE_DATING, the same page type that sendDateRequest
	 * uses for the VIP page.
	 */
	private void startPurchaseLikeActivity(){
        PurchaseInputDataEntity inputDataEntity = new PurchaseInputDataEntity();
        inputDataEntity.setPurchasePageType(PurchasePageType.CREATE_DATING);
        StartActivityHelper.startPurchaseLikeActivity(self, inputDataEntity);
    }
}
