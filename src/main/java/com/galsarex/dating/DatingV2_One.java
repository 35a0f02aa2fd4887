/*
 * Shows one date listing at a time in a pager screen and drives the apply flow for it. The entry
 * source is chosen by From: the static list of PublicDatingListFragment, the static list of
 * DatingV2_EachList, or a single message fetched by id, in which case the screen fills in once the
 * request returns. list and mListViews run in parallel, with one inflated page view per entry, and
 * CusAdapter binds the entry at Position into its view. Every HttpLoader call here reports to the
 * one Handler, whose message codes decide how a reply updates entries, button labels and dialogs.
 * An apply runs through initDate, then checkJoinDate, then the cost check or an unlock check, then
 * joindate.
 */
package com.galsarex.dating;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.dating.PublicDatingListFragment;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.StartActivityHelper;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.AppConfig;
import com.galsarex.config.SearchConfig;
import com.galsarex.config.UserConfig;
import com.galsarex.function.CommonFunction;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.moudle.ImageBox;
import com.galsarex.moudle.IpartImageCenter;
import com.galsarex.obj_gson.IPartApiResult;
import com.galsarex.part.IpartFragment;
import com.galsarex.record.Error_log;
import com.galsarex.ui.MyViewPagerV2;
import com.ed.mvc.controller.AccountKitController;
import com.ed.mvc.controller.ActionController;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONObject;

public class DatingV2_One extends IpartFragment {
	
	CusAdapter adapter;
	
	/**
	 * Labels from R.array.budgets_show, indexed by a listing's budget minus one when a page is
	 * bound.
	 */
	String[] budgets ;
	
	private ProgressDialog m_progress;
    /**
     * One inflated page view per entry in list, kept at the same length; the adapter and the
     * load-more check read its size.
     */
    private LinkedList<View> mListViews = new LinkedList<View>();
    
    /**
     * Entries being shown. In the first two modes this is the other fragment's static list itself,
     * so entries appended here also grow that list.
     */
    ArrayList<RobbyListRes> list = new ArrayList<RobbyListRes>();
    MyViewPagerV2 mvp;
    
	boolean isFromRobby = false;
	boolean isFromEach = false;
	/**
	 * Guards the profile-opening click handlers against re-entry.
	 */
	boolean isProfileOpen = false;
	
	String temp = "";
	/**
	 * Message id of the current entry. It is passed in for otherProfile mode, replaced on each
	 * page change, and seeded from the first bound entry while still empty.
	 */
	String id = "";
	
	String From = "";
	
	/**
	 * Index of the entry to show; the adapter binds only this index, whatever position the pager
	 * asks for.
	 */
	int Position = 0;
	
	/**
	 * Paging cursor for getList: null means the first page has not been requested, an empty string
	 * means there is no further page, and anything else is the URL of the next page.
	 */
	String nxtUri = null;
	
	/**
	 * Value returned by HttpLoader.start for a pending list request, or -1 when none is pending;
	 * getList will not start while it is not -1, and case 1 resets it.
	 */
	int pid = -1;
	
	/**
	 * Used with a From value plus a message id; in otherProfile mode that id is fetched in
	 * onCreateView.
	 */
	public static DatingV2_One newInstance(String f,String id){
    	DatingV2_One frag = new DatingV2_One();
    	frag.From = f;
    	frag.id = id;
    	return frag;
    }
	
	/**
	 * Used with a From value that shares an existing list, plus the URL of its next page and the
	 * index to open at.
	 */
	public static DatingV2_One newInstance(String f,String nxtUri, int position){
    	DatingV2_One frag = new DatingV2_One();
    	frag.nxtUri = nxtUri;
    	frag.From = f;
    	frag.Position = position;
    	
    	return frag;
    }
    
    /**
     * Inflates the screen, picks the entry source by From, wires the pager and report button, and
     * binds the title and apply button for the starting entry. The page views are inflated before
     * the adapter is set because getCount reads mListViews.
     */
    @Override
	public  View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
    	
    	html = inflater.inflate(R.layout.datingv2_robby_one, null);
    	RareFunction.debug("AiOut", "DateV2 One onCreateView = "+From,2);
    	budgets = self.getResources().getStringArray(R.array.budgets_show);
		m_progress = new ProgressDialog(self);
		
		m_progress.setMessage(getResources().getString(R.string.justdating_string00000259));
		
		// Shares the other fragment's list and inflates one page view per entry, so the two lists
		// start the same length.
		if("Robby".equals(From)){
			isFromRobby = true;
			list = PublicDatingListFragment.list;
			 for(short i=0;i<list.size();++i){
				 mListViews.add(inflater.inflate(R.layout.datingv2_oneitem, null));
			 }
		}
		if("Each".equals(From)){
			isFromEach = true;
			list = DatingV2_EachList.list;
			 for(short i=0;i<list.size();++i){
				 mListViews.add(inflater.inflate(R.layout.datingv2_oneitem, null));
			 }
		}
		// Starts with empty lists and shows the progress dialog; getData's reply, code 7 or -7,
		// fills the list and dismisses the dialog.
		if("otherProfile".equals(From)){
			isFromEach = true;
			mListViews = new LinkedList<View>();
			list = new ArrayList<RobbyListRes>();
			m_progress.show();
			getData(id);
		}
		
        // The empty listener makes the top bar clickable, so taps on it are consumed there.
        html.findViewById(R.id.top_layout).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
			}
		});
        
        RareFunction.debug("AiOut", "list.size = "+list.size(),2);
        
        RareFunction.debug("AiOut", "Position = "+Position,2);
        
        html.findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				CloseSelf();
			}
		});
        
        
        mvp = (MyViewPagerV2) html.findViewById(R.id.viewpage);
        adapter = new CusAdapter();
        
        mvp.setAdapter(adapter);
        mvp.setClickable(true);
        mvp.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				super.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}

			// Refreshes the title, the current id and the apply button for the selected entry.
			@Override
			public void onPageSelected(int position) {
				
				RobbyListRes res = list.get(position);
				
				
				id = res.msg_id;
				((TextView) html.findViewById(R.id.tv_title)).setText(res.nickname);
				
				// A non-numeric no throws here and the exception is dropped, leaving the listener
				// as it was.
				try{
					if(Integer.parseInt(res.no)>0){
						html.findViewById(R.id.gdata).setOnClickListener(new View.OnClickListener() {
							public void onClick(View view) {
								if(!isProfileOpen){
									isProfileOpen = true;
								}
							}
						});
					}
			        }
			        catch (Exception e) {
			        }
				
				RareFunction.debug("AiOut", "date one apply_can = "+res.apply_can,2);
				RareFunction.debug("AiOut", "date one apply_flag = "+res.apply_flag,2);
				RareFunction.debug("AiOut", "date one interest_relation = "+res.interest_relation,2);
				RareFunction.debug("AiOut", "date one relation = "+res.relation,2);
				initDate(res);
				// load the next page shortly before the end of the list
				if(position == mListViews.size()-3){
					// For example, with 10 page views, selecting position 7 calls getList; getList
					// itself does nothing while a request is pending or no next page exists.
					getList();
				}
			}
        	
        });
        
        adapter.notifyDataSetChanged();
		// In otherProfile mode the list is still empty at this point; initDate runs later from
		// handler case 7.
		if(list.size()>0){
			initDate(list.get(Position));
		}
		
		html.findViewById(R.id.report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
  
            	// Reports the poster of the entry the pager currently shows, identified by its no
            	// field.
            	CommonFunction.takeReport(self, String.valueOf(list.get(mvp.getCurrentScreenNum()).no),"wantToDate","",null);
            }
	    });
        
        return html; 
	}
    
    
    /**
     * Fetches one message by id with a GET; success arrives as code 7 and failure as -7.
     */
    void getData(String msgid){
    	new HttpLoader(WebServiceHostCenter.getServiceHost()+"/want_to_date/get_msg_one.php?",
    			handler, 7, -7)
		.set_paraData("mid", msgid)
		.setGet()
		.start();
    }
    
    /**
     * Sets the title, the verification badge and the apply button's text and click action from one
     * entry's flags. apply_can 0 shows a fixed label with no action, and apply_flag "1" makes the
     * button offer a chat dialog. Otherwise the label follows interest_relation and relation, and
     * a click starts checkJoinDate without the confirm alert.
     */
    void initDate(RobbyListRes rr){
    	RareFunction.debug("AiOut", "date one apply_can = "+rr.apply_can,2);
		RareFunction.debug("AiOut", "date one apply_flag = "+rr.apply_flag,2);
		RareFunction.debug("AiOut", "date one interest_relation = "+rr.interest_relation,2);
		RareFunction.debug("AiOut", "date one relation = "+rr.relation,2);	
    	((TextView) html.findViewById(R.id.tv_title)).setText(rr.nickname);

    	// In debug mode only, tapping the title opens the poster's profile; a non-numeric no makes
    	// Integer.parseInt throw inside that click.
    	if(AppConfig.DEBUG_MODE){
			((TextView) html.findViewById(R.id.tv_title)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ActionController.getInstance().OtherProfile(self,Integer.parseInt(rr.no));
				}
			});
		}
    	if(rr.authTAG==1){
    		html.findViewById(R.id.iv_app_real_verify).setVisibility(View.VISIBLE);
		}
    	else{
    		html.findViewById(R.id.iv_app_real_verify).setVisibility(View.GONE);
		}
    	if(rr.apply_can==0){
    		((Button) html.findViewById(R.id.btn_add)).setText(R.string.justdating_string00000057);
    		((Button) html.findViewById(R.id.btn_add)).setOnClickListener(null);
    	}
    	else{
    		
    		
    		if("1".equals(rr.apply_flag)){
    			((Button) html.findViewById(R.id.btn_add)).setText(R.string.justdating_string00000154);
				html.findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						AccountKitController accountKitController = new AccountKitController(self);
						// When checkMobileAuth returns true the click stops here; otherwise a
						// dialog opens whose positive button starts a one-to-one chat with the
						// poster.
						if (accountKitController.checkMobileAuth()) {
							return;
						} else {
							new AlertDialog.Builder(self, R.style.EDV7Dialog)
									.setMessage(R.string.justdating_string00000203)
									.setPositiveButton(R.string.justdating_string00000148, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											ActionController.getInstance().IMV3_1by1(self, rr.no, rr.nickname, 1, true);
											dialog.dismiss();
										}
									})
									.setNegativeButton(R.string.justdating_string00000005, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									})
									.show();
						}
					}
    			});
    		}
    		else{
	    		if("0".equals(rr.interest_relation)){
		    		if(UserConfig.SEX_FEMALE.equals(rr.gender)){
						((TextView) html.findViewById(R.id.btn_add)).setText("galsarex_error00000355");
					} else{
						((TextView) html.findViewById(R.id.btn_add)).setText("galsarex_error00000356");
					}
	    		}
	    		
	    		else if("0".equals(rr.relation)){
		    		if(UserConfig.SEX_FEMALE.equals(rr.gender)){
						((TextView) html.findViewById(R.id.btn_add)).setText(R.string.justdating_string00000155);
					} else{
						((TextView) html.findViewById(R.id.btn_add)).setText(R.string.justdating_string00000155);
					}
	    		}
    		
		
	    		// Requests the cost label from init_date.php; its code 101 reply replaces the text
	    		// set just above when the call succeeds.
	    		init(rr);
		    	
				html.findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						RareFunction.debug("AiOut", "date one btn_add Click 1",2);
						AccountKitController accountKitController = new AccountKitController(self);
						if(accountKitController.checkMobileAuth()){
							return;
						}

						checkJoinDate(rr, false);
					}
				});
    		}
    	}
    }

    /**
     * Routes an apply attempt by the user's gender. Non-female users first ask init_date.php for
     * the cost, carrying isShowAlert and the entry as appended data so that case 100 can show a
     * confirm dialog and call joindate. Female users go to the interest or message unlock check
     * while interest_relation or relation is "0", and otherwise apply at once.
     */
    private void checkJoinDate(RobbyListRes rr,boolean isShowAlert) {
		if (!UserConfig.getInstance().isFemale()) {
			ProgressDialog m_progress = this.m_progress;
			if(m_progress!=null&&!m_progress.isShowing()){
				m_progress.show();
			}
			new HttpLoader(WebServiceHostCenter.getServiceHost()+"/want_to_date/init_date.php?",
					handler, 100, -100)
					.set_paraData("uno", rr.no)
					.set_appendData("isShowAlert", isShowAlert)
					.set_appendData("rr", rr)
					.setGet()
					.start();

		} else {
			if ("0".equals(rr.interest_relation)) {
				// The index passed is Position, so the unlock reply's index points at the starting
				// entry.
				CheckEachOpen(rr.msg_id, rr.no, Position);
			} else if ("0".equals(rr.relation)) {
				RareFunction.debug("AiOut", "date msg_id = " + rr.msg_id + " user_no = " + rr.no, 2);
				CheckMsgOpen(rr.msg_id, rr.no, Position);
			} else {
				joindate(rr);
			}
		}
	}

    /**
     * Sends a GET to the same init_date.php as the cost check, but with codes 101 and -101, so the
     * reply only updates the button label.
     */
    private void init(RobbyListRes rr){
    	new HttpLoader(WebServiceHostCenter.getServiceHost()+"/want_to_date/init_date.php?",
    			handler, 101, -101)
		.set_paraData("uno", rr.no)
		.setGet()
		.start();
    }
    
    /**
     * POSTs the application for the entry's msg_id. The entry rides along as appended data so case
     * 5 can update it, and no failure code is given.
     */
    private void joindate(RobbyListRes rr){
    	ProgressDialog m_progress = this.m_progress;
		if(m_progress!=null&&!m_progress.isShowing()){
			m_progress.show();
		}
    	new HttpLoader(WebServiceHostCenter.getServiceHost()+"/want_to_date/add_apply.php?",
    			handler, 5)
		.set_paraData("mid", rr.msg_id)
		.set_appendData("rr", rr)
		.setPost()
		.start();
    }
    
    
	// message codes are the request codes passed to HttpLoader
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg){

			RareFunction.debug("AiOut", "datingone handler(" + msg.what + ") = " + msg.getData(),2);
			switch (msg.what) {
			// The cost check failed: hides the progress dialog and shows a generic toast.
			case -100:
				if(m_progress!=null&&m_progress.isShowing()){
					m_progress.dismiss();
				}
				RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
				break;
			case -7:
				m_progress.dismiss();
				break;
			case 100:
				if(m_progress!=null&&m_progress.isShowing()){
					m_progress.dismiss();
				}
				try {
					JSONObject json = new JSONObject(msg.getData().getString("result"));
					if (json.getInt("s") == 1) {
						boolean isShowAlert = msg.getData().getBoolean("isShowAlert",false);
						RobbyListRes rr = (RobbyListRes) msg.getData().getSerializable("rr");
						
						// apply_cost and likes are kept in fields so that case 5 can show the
						// spent and remaining amounts after a successful apply.
						apply_cost = json.optJSONObject("data").optInt("apply_cost");
						// likes is read from the top level of the reply, not from data, and parsed
						// from a string; a non-numeric value throws and is logged through
						// Error_log.
						likes = Integer.valueOf(json.getString("likes"));
						
						if(isShowAlert){
									new AlertDialog.Builder(self, R.style.EDV7Dialog)
											.setMessage(self.getString(R.string.justdating_string00000997).replace("##",apply_cost+""))
											.setNegativeButton(R.string.justdating_string00000969
													, null)
											.setPositiveButton(R.string.justdating_string00000003
													, new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int which) {
													// For example, likes 3 with apply_cost 5 opens the
													// purchase page, while likes 10 with apply_cost 5
													// applies.
													if(likes < apply_cost){
														startPurchaseLikeActivity();
													}else{
														// This applies for the entry that was clicked.
														joindate(rr);
													}
												}
											}).show();
						}
						else{
											if(likes < apply_cost){
												startPurchaseLikeActivity();
											}else{
												joindate(rr);
											}
						}
					} else {
						RareFunction.ToastMsg(self, json.getString("sysDesc"));
					}
				} catch (Exception e) {
					Error_log.ipart_ErrProcess(e,msg);
				}
				break;
			// Only updates the apply button text: female users get a fixed label, and others get
			// the cost template with "##" replaced by apply_cost, for example 5.
			case 101:
				try {
					JSONObject json = new JSONObject(msg.getData().getString("result"));
					if (json.getInt("s") != 1) {
						RareFunction.ToastMsg(self, json.getString("sysDesc"));
					} else if (UserConfig.getInstance().isFemale()) {
						((Button) html.findViewById(R.id.btn_add)).setText(R.string.justdating_string00000155);
					} else {
						apply_cost = json.optJSONObject("data").optInt("apply_cost");
						((Button) html.findViewById(R.id.btn_add)).setText(self.getString(R.string.justdating_string00000967).replace("##", apply_cost+""));
					}
				} catch (Exception e) {
					Error_log.ipart_ErrProcess(e,msg);
				}
				break;
			case 1:
				// Handles the next page of listings. pid is cleared first, so another page can be
				// requested even when parsing fails.
				pid = -1;
				try {
						IPartApiResult<RobbyListRes> ipr = new Gson().fromJson(msg.getData().getString("result"),
								new TypeToken<IPartApiResult<RobbyListRes>>() {
								}.getType());
						if (ipr.isSuccess()) {

							Iterator<RobbyListRes> i = ipr.getData().iterator();
							LayoutInflater inflater_sub = LayoutInflater.from(self);
								while (i.hasNext()) {
									// Each entry gets a fresh page view alongside it, so list and
									// mListViews stay the same length.
									list.add(i.next());
									mListViews.add(inflater_sub.inflate(R.layout.datingv2_oneitem, null));

									adapter.notifyDataSetChanged();
									// Removes the entry from the parsed result once it has been
									// copied.
									i.remove();
								}
								adapter.notifyDataSetChanged();
								nxtUri = ipr.nxtUri;
								// A missing cursor becomes "", which makes getList stop paging.
								if (nxtUri == null) {
									nxtUri = "";
								}
						}else{
							if(nxtUri == null){
								nxtUri = "";
							}
						}
					} catch (Exception e) {
						Error_log.ipart_ErrProcess(e,msg);
					}
				break;
				
				// Handles the apply result. On s "1" the entry is marked applied and its people
				// count rises by one, for example "4" becomes "5"; a non-numeric count throws and
				// skips the rest of the case.
				case 5:
					if(m_progress!=null&&m_progress.isShowing()){
						m_progress.dismiss();
					}
					try{
						
						JSONObject json = new JSONObject(msg.getData().getString("result"));
						RobbyListRes robbyRes = (RobbyListRes) msg.getData().getSerializable("rr");
						
						if(json.getString("s").equals("1")){
							RareFunction.debug("AiOut", "date one btn_add M", 2);
							((TextView) html.findViewById(R.id.btn_add)).setText(R.string.justdating_string00000154);
							robbyRes.apply_flag = "1";
							robbyRes.people = String.valueOf(Integer.parseInt(robbyRes.people)+1);
							adapter.notifyDataSetChanged();
							
							Intent intent = new Intent();
							intent.putExtra("uno",robbyRes.no);
							// Sets result code 5555 with the poster's no on the host activity.
							self.setResult(5555, intent);

								boolean defaultCheck = true;
								new AlertDialog.Builder(self, R.style.EDV7Dialog)
										.setMessage(R.string.justdating_string00000203)
										.setPositiveButton(R.string.justdating_string00000148, new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int which) {
												ActionController.getInstance().IMV3_1by1(self, robbyRes.no, robbyRes.nickname, 1, defaultCheck);
												dialog.dismiss();
											}
										})
										.setNegativeButton(R.string.justdating_string00000005, new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
											}
										})
										.show();


							// From now on the button opens the same chat dialog instead of
							// applying again.
							html.findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									AccountKitController accountKitController = new AccountKitController(self);
									if(accountKitController.checkMobileAuth()){
										return;
									}else{
										new AlertDialog.Builder(self, R.style.EDV7Dialog)
												.setMessage(R.string.justdating_string00000203)
												.setPositiveButton(R.string.justdating_string00000148, new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int which) {
														ActionController.getInstance().IMV3_1by1(self, robbyRes.no, robbyRes.nickname, 1, defaultCheck);
														dialog.dismiss();
													}
												})
												.setNegativeButton(R.string.justdating_string00000005, new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int which) {
														dialog.dismiss();
													}
												})
												.show();
									}
								}
							});
							// Shows the cost and the balance left, computed from the likes value
							// read in case 100; for example, 10 likes and a cost of 5 shows 5
							// remaining.
							if(!UserConfig.getInstance().isFemale() && apply_cost>0)
							    RareFunction.ToastMsg(self,self.getString(R.string.justdating_string00000980).replace("#1#",apply_cost+"").replace("#2#",(likes-apply_cost)+""));
							
						}
						else{
							// Falls back to a generic message when sysDesc is absent or null.
							if(!json.isNull("sysDesc")){
								RareFunction.ToastMsg(self,json.getString("sysDesc"));
							}
							else{
								RareFunction.ToastMsg(self,self.getString(R.string.justdating_string00000785));
							}
						}

					}catch(Exception e){
					    Error_log.ipart_ErrProcess(e,msg);
					}
				break;
				// Handles the reply to CheckMsgOpen or CheckEachOpen by reading back the appended
				// tno, mid, type and index.
				case 12:
					try {
						Bundle bd = new Bundle();
						bd.putString("tno", msg.getData().getString("tno"));
						bd.putString("mid", msg.getData().getString("mid"));
						bd.putString("type", msg.getData().getString("type"));
						bd.putInt("index", msg.getData().getInt("index"));
					} catch (Exception e) {
					    Error_log.ipart_ErrProcess(e,msg.getData().getString("result"));
					}
					break;
				
				
				// Marks the entry at the appended index as message-unlocked, copies any returned
				// img, nickname and no, then moves the pager to that entry without animation.
				case 15:
					try {
						JSONObject json = new JSONObject(msg.getData().getString("result"));
						if(json.getInt("s") == 1){
							int does = msg.getData().getInt("index");
							RobbyListRes res = list.get(does);
							res.relation = "1";
							JSONObject jdata = json.getJSONObject("data");
							if (!(jdata.isNull("img"))) {
								res.userPic_b = jdata.getString("img");
								res.userPic_c = jdata.getString("img");
								IpartImageCenter.LoadBmp(handler,((ImageView) mListViews.get(does).findViewById(R.id.gdata)), res.img ,"DatingOne");
							}
							if (!(jdata.isNull("nickname"))) {
								res.nickname = jdata.getString("nickname");
							}
							if (!(jdata.isNull("no"))) {
								res.no = jdata.getString("no");
								try{
									if(Integer.parseInt(res.no)>0){
										mListViews.get(does).findViewById(R.id.gdata).setOnClickListener(new View.OnClickListener() {
											public void onClick(View view) {
												if(!isProfileOpen){
													isProfileOpen = true;
													isProfileOpen = false;
												}
											}
										});
										((TextView) html.findViewById(R.id.tv_title)).setText(res.nickname);
										html.findViewById(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
											public void onClick(View view) {
												if(!isProfileOpen){
													isProfileOpen = true;
													isProfileOpen = false;
												}
											}
										});
									}
									}
							    catch (Exception e) {
							    	}
					        
								}
							mvp.setCurrentItem(does, false);
							adapter.notifyDataSetChanged();
							mvp.invalidate();
						}
					} catch (Exception e) {
					    Error_log.ipart_ErrProcess(e,msg);
					}
					break;
					
				// Casts msg.obj to ImageBox and has it set its bitmap on its view.
				case IpartImageCenter.IMAGE_LOAD_EVENT:
					((ImageBox) msg.obj).setBitmapToViewAndDestory();
					break;
				// Works like case 15 but for the interest unlock: it checks the index against the
				// list first, sets interest_relation to "1", and also copies relation and
				// apply_flag when they are returned.
				case 11:
					try {
						JSONObject json = new JSONObject(msg.getData().getString("result"));
						if(json.getInt("s") == 1){
							int does = msg.getData().getInt("index");
							if(does >= 0 && does < list.size()){
							RobbyListRes res = null;
							// Reads under the list's monitor; in the first two modes the list is a
							// static list held by another fragment.
							synchronized (list) {
								res = list.get(does);
							}
							((TextView) html.findViewById(R.id.btn_add)).setText(R.string.justdating_string00000155);
							res.interest_relation = "1";
							JSONObject jdata = json.getJSONObject("data");
							if (!(jdata.isNull("img"))) {
								res.userPic_b = jdata.getString("img");
								res.userPic_c = jdata.getString("img");
								IpartImageCenter.LoadBmp(handler,((ImageView) mListViews.get(does).findViewById(R.id.gdata)), res.img ,"DatingOne");
							}
							if (!(jdata.isNull("nickname"))) {
								res.nickname = jdata.getString("nickname");
							}
							if (!(jdata.isNull("relation"))) {
								res.relation = jdata.getString("relation");
							}
							if (!(jdata.isNull("apply_flag"))) {
								res.apply_flag = jdata.getString("apply_flag");
							}
							if (!(jdata.isNull("no"))) {
								res.no = jdata.getString("no");
								try{
									if(Integer.parseInt(res.no)>0){
										mListViews.get(does).findViewById(R.id.gdata).setOnClickListener(new View.OnClickListener() {
											public void onClick(View view) {
												if(!isProfileOpen){
													isProfileOpen = true;
													isProfileOpen = false;
												}
											}
										});
										((TextView) html.findViewById(R.id.tv_title)).setText(res.nickname);
										html.findViewById(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
											public void onClick(View view) {
												if(!isProfileOpen){
													isProfileOpen = true;
													isProfileOpen = false;
												}
											}
										});
									}
								    }
							    catch (Exception e) {
							    }
					        
								}
							mvp.setCurrentScreenNum(does);
							adapter.notifyDataSetChanged();
							}
						}
					} catch (Exception e) {
					    Error_log.ipart_ErrProcess(e,msg);
					}
					break;

				case 7:
					try{
						// A blank entry is added before parsing so parseOne can fill list.get(0); the
						// page view is added only on success, as the pager's count follows mListViews.
						// On failure the screen closes.
						list.add(new RobbyListRes());
						if(parseOne(msg)){
						mListViews.add(LayoutInflater.from(self).inflate(R.layout.datingv2_oneitem, null));
						RobbyListRes rres = list.get(0);

						// Binds the title and apply button now that the entry exists; onCreateView
						// skipped this step while the list was empty.
						initDate(rres);
						adapter.notifyDataSetChanged();
						
						
						m_progress.dismiss();
						
						
						}
						else{
							m_progress.dismiss();
							// Closes the screen when the message could not be loaded or parsed.
							self.onBackPressed();
						}
					}
					catch (Exception e) {
						e.printStackTrace();
						m_progress.dismiss();
						self.onBackPressed();
					}
					break;
			}
			
			
		}
			
			};
		
		/**
		 * Requests the next 50 listings unless a request is pending (pid is not -1) or paging has
		 * ended (nxtUri is ""), and returns true only when a request was started. The first page
		 * is built from the saved search, while later pages use the nxtUri URL with only pd added.
		 */
		boolean getList()
		{
			if(pid==-1 && !"".equals(nxtUri)){
				if(nxtUri==null){
					
					HttpLoader lder;
					
					SharedPreferences sp = self.getSharedPreferences("ipart",
							Context.MODE_PRIVATE);
	        		lder = new HttpLoader(WebServiceHostCenter.getServiceHost()+"/want_to_date/get_msg_all.php?", 
		        			handler, 1, -1)
		        	.setGet();
	        		// A stored CommonSearchSex of 1 asks for "M" and any other stored value asks
	        		// for "F"; with none stored, the sex opposite the user's is requested.
	        		if(sp.getInt("CommonSearchSex", -1)!=-1){
		        		if(sp.getInt("CommonSearchSex", 1)==1){
		        			lder.set_paraData("s","M");
		        		}
		        		else{
		        			lder.set_paraData("s","F");
		        		}
	        		}else{
	        			if(UserConfig.getInstance().isFemale()){
	        				lder.set_paraData("s","M");
	        			}else{
	        				lder.set_paraData("s","F");
	        			}
	        		}
	        		// Each filter is sent only when non-zero, so 0 means no filter.
	        		if(SearchConfig.AgeStart!=0){
	        			lder.set_paraData("af",SearchConfig.AgeStart);
	        		}
	        		if(SearchConfig.AgeEnd!=0){
	        			lder.set_paraData("at",SearchConfig.AgeEnd);
	        		}
	        		if(SearchConfig.InterestL1!=0){
	        			lder.set_paraData("c",SearchConfig.InterestL1);
	        		}
	        		if(SearchConfig.InterestL2!=0){
	        			lder.set_paraData("a",SearchConfig.InterestL2);
	        		}
	        		if(SearchConfig.DATE_TYPE!=0){
	        			lder.set_paraData("ty",SearchConfig.DATE_TYPE);
	        		}
	        		if(SearchConfig.DATE_TIME!=0){
	        			lder.set_paraData("ti",SearchConfig.DATE_TIME);
	        		}
	        		if(SearchConfig.DATE_PAY!=0){
	        			lder.set_paraData("pa",SearchConfig.DATE_PAY);
	        		}
	        		
		        	lder.set_paraData("pd", 50);
					// pid records the started request, so the guard above blocks duplicate loads
					// until case 1 resets it.
					pid = lder .setGet()
						.setKeepAlive()
			            .start();
				}else{
					HttpLoader lder;
					lder = new HttpLoader(nxtUri, 
		        			handler, 1, -1);
		        	lder.set_paraData("pd", 50);
					pid = lder .setGet()
						.setKeepAlive()
			            .start();
				}
				return true;
			}
			return false;
		}
		
		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// A result code of 99 from a started screen opens the VIP purchase page.
			if (resultCode == 99) {
				startPurchaseVipActivity();
			}
		}
		
		/**
		 * Copies a get_msg_one.php reply into list.get(0), which case 7 adds beforehand. Fields
		 * read with getString must be present, or a JSONException makes this return false; area_c,
		 * apply_can, player and authTAG default to empty or 0. When s is not 1 it toasts sysDesc
		 * and returns false.
		 */
		boolean parseOne(Message msg){
			try
			{
			JSONObject json = new JSONObject(msg.getData().getString("result"));
			if(json.getInt("s")==1){
				JSONObject jdata = json.getJSONObject("data");
				list.get(0).msg_id = jdata.getString("msg_id");
				list.get(0).no = jdata.getString("no");
				list.get(0).age = jdata.getString("age");
				list.get(0).gender = jdata.getString("gender");
				list.get(0).nickname = jdata.getString("nickname");
				list.get(0).msg = jdata.getString("msg");
				list.get(0).slice_msg = jdata.getString("slice_msg");
				list.get(0).userPic_c = jdata.getString("img");
				list.get(0).img_big = jdata.getString("img_big");
				// The same title value fills both title and title2.
				list.get(0).title = jdata.getString("title");
				list.get(0).title2 = jdata.getString("title");
				list.get(0).budget = jdata.getString("budget");
				list.get(0).budget_type = jdata.getString("budget_type");
				list.get(0).type = jdata.getString("type");
				list.get(0).time = jdata.getString("time");
				list.get(0).pay = jdata.getString("pay");
				list.get(0).people = jdata.getString("people");
				list.get(0).show_date = jdata.getString("show_date");
				list.get(0).apply_flag = jdata.getString("apply_flag");
				list.get(0).relation = jdata.getString("relation");
				// img fills both userPic_c and userPic_b.
				list.get(0).userPic_b = jdata.getString("img");
				list.get(0).area_c = jdata.optString("area_c");
				list.get(0).apply_can = jdata.optInt("apply_can",0);
				list.get(0).player = jdata.optInt("player",0);
				list.get(0).authTAG = jdata.optInt("authTAG",0);
			
				((TextView) html.findViewById(R.id.tv_title)).setText(list.get(0).nickname);
				return true;
				
			}
			else{
				String s = json.getString("sysDesc");
				RareFunction.ToastMsg(self,s);
				return false;
			}
			}
			catch(Exception e)
			{
				e.printStackTrace();
				return false;
			}
		}
         
		
		  /**
		   * VIP or female users POST a message unlock check with t "want_to_date", and the
		   * appended mid, tno, index and type come back in the code 12 reply. Everyone else is
		   * sent to the VIP purchase page.
		   */
		  void CheckMsgOpen(String mid,String tno,int index){
			if(( UserConfig.getInstance().vip == 1|| UserConfig.getInstance().isFemale()) ){
				new HttpLoader(WebServiceHostCenter.getServiceHost()+"/user/app_pay_ipoint_checkV2.php?",
				        handler, 12)
				.set_paraData("sid", tno)
				.set_paraData("t", "want_to_date")
				.set_appendData("mid", mid)
				.set_appendData("tno", tno)
				.set_appendData("index", index)
				.set_appendData("type", "vip")
				.setPost()
				.start();
			}
			else{
				startPurchaseVipActivity();
			}
	}
		/**
		 * Same as CheckMsgOpen, but t and type are "interest".
		 */
		void CheckEachOpen(String mid,String tno,int index){
			if( UserConfig.getInstance().vip == 1|| UserConfig.getInstance().isFemale() ){
				new HttpLoader(WebServiceHostCenter.getServiceHost()+"/user/app_pay_ipoint_checkV2.php?",
						handler, 12)
						.set_paraData("sid", tno)
						.set_paraData("t", "interest")
						.set_appendData("mid",mid)
						.set_appendData("tno", tno)
						.set_appendData("index", index)
						.set_appendData("type", "interest")
						.setPost()
						.start();}
			else{
				startPurchaseVipActivity();
			}
		}

	/**
	 * Tags the page with APPLY_DATING and opens the VIP purchase page, used when an unlock check
	 * is not allowed or on result code 99.
	 */
	private void  startPurchaseVipActivity(){
		PurchaseInputDataEntity purchaseInputDataEntity = new PurchaseInputDataEntity();
		purchaseInputDataEntity.setPurchasePageType(PurchasePageType.APPLY_DATING);
		StartActivityHelper.startPurchaseVipActivity(self,purchaseInputDataEntity);
	}

	/**
	 * Opens the likes purchase page, used when likes fall below apply_cost.
	 */
	private void startPurchaseLikeActivity(){
		PurchaseInputDataEntity purchaseInputDataEntity = new PurchaseInputDataEntity();
		purchaseInputDataEntity.setPurchasePageType(PurchasePageType.APPLY_DATING);
		StartActivityHelper.startPurchaseLikeActivity(self,purchaseInputDataEntity);
	}
	/**
	 * Cost of one application from the last init_date.php reply; 0 until a reply arrives.
	 */
	private int apply_cost = 0;

	/**
	 * Balance from the last cost check, compared against apply_cost before applying.
	 */
	private int likes = 0;
	
	
	/**
	 * Closes the screen through the host's back handling; the home button uses it.
	 */
	public void CloseSelf(){
		self.onBackPressed();
	}
	/**
	 * Pager adapter over mListViews that exposes at most one page, the entry at Position.
	 */
	class CusAdapter extends PagerAdapter{

    	/**
    	 * Created on first bind; it supplies the icon and label arrays for type and time.
    	 */
    	DatingSetup config;
    	
		@Override
		public int getCount() {
			// the pager always shows a single page
			if(mListViews.size()>0)
				return 1;
			else{
				return 0;
			}
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {

			return view == object;
		}

		@Override
		public void destroyItem(final ViewGroup container, final int position, Object object) {
			try {
				// Removes the view at position, capped to the last index; for example, position 3
				// with 2 views removes index 1.
				container.removeView(mListViews.get(Math.min(mListViews.size()-1, position)));
				notifyDataSetChanged();
			} catch (NumberFormatException e) {
				Error_log.ipart_ErrProcess(e);
			} catch(Exception e){
				Error_log.ipart_ErrProcess(e);
			}
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

				if(config==null){
					config = new DatingSetup();
				}
				// Binds Position rather than the requested position, capping the view index at the
				// last view.
				View v = mListViews.get(Math.min(mListViews.size()-1, Position));
				RobbyListRes res = list.get(Math.min(Position, mListViews.size()));
				RareFunction.debug("AiOut", "res  = "+res+"  v = "+v,2);
			// Seeds id from the first bound entry when no id was passed in.
			if("".equals(id)){
				id = res.msg_id;
			}
				
	    		container.addView(v);


			// type and time index their arrays clamped to the array's range: with 5 entries, "7"
			// uses index 4 and "-1" uses index 0. Non-numeric text throws and skips only that
			// field.
			try{
				((ImageView) v.findViewById(R.id.iv_type)).setImageResource(config.type[Math.min(config.type.length-1, Math.max(Integer.parseInt(res.type), 0))]);
			}catch(Exception e){
				e.printStackTrace();
			}
			try{
				((TextView) v.findViewById(R.id.tv_type)).setText(config.typeStr[Math.min(config.typeStr.length-1, Math.max(Integer.parseInt(res.type), 0))]);
			}catch(Exception e){
				e.printStackTrace();
			}
			try{
				((ImageView) v.findViewById(R.id.iv_time)).setImageResource(config.time[Math.min(config.time.length-1, Math.max(Integer.parseInt(res.time), 0))]);
			}catch(Exception e){
				e.printStackTrace();
			}
			try{
				((TextView) v.findViewById(R.id.tv_time)).setText(config.timeStr[Math.min(config.timeStr.length-1, Math.max(Integer.parseInt(res.time), 0))]);
			}catch(Exception e){
				e.printStackTrace();
			}


			try{
                ImageView iv_paytype = (ImageView) v.findViewById(R.id.iv_paytype);
                TextView tv_paytype = (TextView) v.findViewById(R.id.tv_paytype);
                // pay "1" gets one icon and label; any other value, null included, gets the other
                // pair.
                if("1".equals(res.pay)){
                    iv_paytype.setImageResource(R.drawable.data_person_1);
                    tv_paytype.setText(self.getString(R.string.justdating_string00000123));
                }else{
                    iv_paytype.setImageResource(R.drawable.date_budget_2_2);
                    tv_paytype.setText(self.getString(R.string.justdating_string00000797));
                }
			}catch(Exception e){
				e.printStackTrace();
			}
			ImageView iv_player = (ImageView) v.findViewById(R.id.iv_player);
			TextView tv_player_type = (TextView) v.findViewById(R.id.tv_player_type);
			TextView tv_player = (TextView) v.findViewById(R.id.tv_player);

			RareFunction.debug("DatingV2", "res.player:" + res.player);
			// A player value above 2 shows the group icon, and up to 10 it shows the count in the
			// "##" template; for example, 4 shows 4 while 12 shows fixed text. Values of 2 or
			// fewer show the single icon with the count.
			if(res.player > 2)	{
				iv_player.setImageResource(R.drawable.date_people_2_d_2);
				tv_player_type.setText(R.string.justdating_string00001083);
				if(res.player <= 10)
					tv_player.setText(self.getString(R.string.justdating_string00001087).replaceAll("##",res.player+""));
				else
					tv_player.setText(R.string.justdating_string00001088);
			}else{
				iv_player.setImageResource(R.drawable.date_people_1_d_2);
				tv_player_type.setText(R.string.justdating_string00001082);
				tv_player.setText(self.getString(R.string.justdating_string00001087).replaceAll("##",res.player+""));
			}
			TextView tv_ppl_num = (TextView) v.findViewById(R.id.tv_ppl_num);
			tv_ppl_num.setText(self.getString(R.string.justdating_string00000066)+res.people);
			
			

			try{
				// An empty area_c hides the location row, and any exception while binding it also
				// hides the row.
				if("".equals(res.area_c)){
					v.findViewById(R.id.database).setVisibility(View.GONE);
				}
				else{
					v.findViewById(R.id.database).setVisibility(View.VISIBLE);
					((TextView) v.findViewById(R.id.date_point)).setText(res.area_c);
				}
			}
			catch(Exception e){
				v.findViewById(R.id.database).setVisibility(View.GONE);
			}

			try{
				if(Integer.parseInt(res.no)>0){
					v.findViewById(R.id.gdata).setOnClickListener(new View.OnClickListener() {
						public void onClick(View view) {
							// Applied entries and female users open the profile; otherwise the tap
							// starts checkJoinDate with the confirm alert shown.
							if("1".equals(res.apply_flag)||UserConfig.getInstance().isFemale()){
								if(!isProfileOpen){
									isProfileOpen = true;
									
									// isProfileOpen is true only for the duration of this call.
									ActionController.getInstance().OtherProfile(self, Integer.parseInt(res.no));
									
									isProfileOpen = false;
								}
							}
							else{
								checkJoinDate(res, true);
							}
						}
					});
				}
	        }
	        catch (Exception e) {
	        }
			
			
			IpartImageCenter.LoadBmp(handler, 
					((ImageView) v.findViewById(R.id.gdata)), 
					res.img_big,"DatingOne");
			((TextView) v.findViewById(R.id.tv_age)).setText(String.valueOf(res.age));
	        try{
				// The pay row is touched only while the fragment is attached; a null gender throws
				// and is printed.
				if(isAdded()){
					if(res.gender.equals(UserConfig.SEX_FEMALE)){
						v.findViewById(R.id.datapay).setVisibility(View.GONE);
					}else{
						v.findViewById(R.id.datapay).setVisibility(View.VISIBLE);
					}
				}
			}catch (Exception e) {
				e.printStackTrace();
			}

			((TextView) v.findViewById(R.id.tv_userinfo)).setText(res.nickname);
			
			((TextView) v.findViewById(R.id.tv_userinfo2)).setText(res.title2);
			((TextView) v.findViewById(R.id.tv_userinfo2)).setVisibility(View.GONE);
			
			// budget is 1-based into budgets and prefixed by budget_type, so "1" picks the first
			// label; it must lie between 1 and budgets.length.
			RareFunction.debug("AiOut", "res.budget = "+res.budget,2);
			((TextView) v.findViewById(R.id.tv_money)).setText(res.budget_type+budgets[Integer.valueOf(res.budget)-1]);
			((TextView) v.findViewById(R.id.tv_msg)).setText(res.msg);
			
			return v;
		}
    
	}
	
}
