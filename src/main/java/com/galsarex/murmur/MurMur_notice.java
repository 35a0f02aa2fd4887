/*
 * Shows the user's mood post notices as a paged list. onCreate clears the unread notice count,
 * requests page 0 and listens for the scroll view reaching its bottom to request the next page.
 * Each reply reaches the handler as code 11 or -11. Code 11 turns the notices into rows via
 * makeReplyView and advances page, and a short or empty page marks the end so that no further
 * requests are made. Avatar bitmaps are loaded through the same handler and applied when their
 * load event arrives.
 */
package com.galsarex.murmur;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.UserConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.moudle.ImageBox;
import com.galsarex.moudle.IpartImageCenter;
import com.galsarex.obj_class.replyData;
import com.galsarex.part.IpartActivity;
import com.galsarex.part.UnreadCenter;
import com.galsarex.record.Error_log;
import com.galsarex.ui.MyScrollView;
import com.ed.mvc.controller.ActionController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MurMur_notice extends IpartActivity{
	Activity m_activity;
	boolean isEnd = false;
	boolean m_loadingMore = false;
	/**
	 * The next page to request; it starts at 0 and rises by one after each reply with s 1.
	 */
	short page = 0;
	/**
	 * Rows added while the content holds fewer than this many children get the bg_no_open
	 * background.
	 */
	int unread = 0;
	final int pageCount = 15; 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UnreadCenter.getInstance(self).ClearWAL_NOTICE();
		setContentView(R.layout.murmur_notice);
		m_activity = this;
		// -2 is the result returned to the caller unless it is changed later.
		setResult(-2);
		
		load_ReplyData();
		
		((MyScrollView) findViewById(lib.image.R.id.scrollView)).setOnScrollListener(scrollBottomListener);
		
		// The home button and the back key both close the screen with the same slide-down
		// animation.
		this.findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				m_activity.overridePendingTransition(R.anim.not_move, R.anim.slid_down_out);
			}
		});
	}
	
	/**
	 * Builds one notice row and appends it to the content list; rows with relation 1 show the full
	 * layout and others a masked one, and either way a tap opens the post through MurMurOne with
	 * the notice timestamp as id.
	 */
	void makeReplyView(final com.galsarex.obj_class.replyData rp) {
		LinearLayout sl = (LinearLayout) findViewById(lib.image.R.id.content);
		final View view = LayoutInflater.from(m_activity).inflate(R.layout.murmur_notice_item, null);
		
		RelativeLayout rl_open = (RelativeLayout)view.findViewById(R.id.rl_open);
		RelativeLayout rl_close = (RelativeLayout)view.findViewById(R.id.rl_close);
		
		if(rp.isOpen){
			view.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					ActionController.getInstance().MurMurOne(self, rp.id, rp.user_no);
				}
			});
			
			rl_open.setVisibility(View.VISIBLE);
			rl_close.setVisibility(View.GONE);
			
			ImageView iv_photo  = (ImageView)view.findViewById(R.id.iv_photo);
			ImageView iv_type  = (ImageView)view.findViewById(R.id.iv_type);
			IpartImageCenter.LoadBmp(handler, iv_photo, rp.userPic_c, "MurMurNotice");
			final TextView tv_nicename  = (TextView)view.findViewById(R.id.tv_nicename);
			
			tv_nicename.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					// target_no must parse as an integer, or Integer.valueOf throws here when
					// tapped.
					ActionController.getInstance().OtherProfile(self, Integer.valueOf(rp.target_no));
					finish();
				}
			});
			iv_photo.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					ActionController.getInstance().OtherProfile(self, Integer.valueOf(rp.target_no));
						finish();
				}
			});
			
			
			TextView tv_msg  = (TextView)view.findViewById(R.id.tv_msg);
			TextView tv_date = (TextView)view.findViewById(R.id.tv_date);
			
			ImageView iv_moodpost_img = (ImageView)view.findViewById(R.id.iv_moodpost_img);
			
			// Types 1 and 2 show the same icon and text; type 3 adds the post image loaded by
			// Glide and appends the good count and a suffix string; other types show only name and
			// date.
			switch (rp.notice_type) {
			case 1:
				
				iv_type.setImageResource(R.drawable.mur_listicon_12);
				tv_msg.setText(rp.msg);
				break;
			case 2:
				iv_type.setImageResource(R.drawable.mur_listicon_12);
				tv_msg.setText(rp.msg);
				break;
			case 3:
				iv_moodpost_img.setVisibility(View.VISIBLE);
				Glide.with(self)
					.load(rp.moodpost_img)
					.centerCrop()
					.into(iv_moodpost_img);
				iv_type.setImageResource(R.drawable.mur_listicon_11);
				tv_msg.setText(rp.msg+rp.good_cnt+m_activity.getString(R.string.justdating_string00000815));
				break;
			default:
				break;
			}
			
			tv_nicename.setText(rp.user_nickname+". "+rp.age+". "+rp.city);
			tv_date.setText(rp.show_date);
		}else{
			rl_open.setVisibility(View.INVISIBLE);
			rl_close.setVisibility(View.VISIBLE);
			
			if (rp.notice_type == 1){
				rl_close.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						ActionController.getInstance().MurMurOne(self, rp.id, rp.user_no);
					}
				});
			}
			else{
				rl_close.setOnClickListener(new View.OnClickListener() {				
					@Override
					public void onClick(View v) {
						ActionController.getInstance().MurMurOne(self, rp.id, rp.user_no);
					}
				});
			}
				
			TextView tv_mask_info1  = (TextView) view.findViewById(R.id.tv_mask_info1);
			TextView tv_mask_info2  = (TextView) view.findViewById(R.id.tv_mask_info2);
			TextView tv_mask_date  = (TextView) view.findViewById(R.id.tv_mask_date);

			ImageView iv_mask_photo = (ImageView) view.findViewById(R.id.iv_mask_photo);
			
			IpartImageCenter.LoadBmp(handler, iv_mask_photo, rp.userPic_c, "MurMurNotice");
			
			// The default mask text, replaced by another string for types 1 and 2 and by msg
			// rendered as HTML for type 3.
			tv_mask_info2.setText(self.getString(R.string.justdating_string00000278));
			if (rp.notice_type == 1){
				tv_mask_info2.setText(self.getString(R.string.justdating_string00000090));
			}else if(rp.notice_type == 2){
				tv_mask_info2.setText(self.getString(R.string.justdating_string00000090));
			}else if(rp.notice_type == 3){
				tv_mask_info2.setText(Html.fromHtml(rp.msg,null,null));
			}
			
			tv_mask_info1.setText(rp.user_nickname+". "+rp.age+". "+rp.city);
			tv_mask_date.setText(rp.show_date);
		}
		// The check comes before addView, so with unread 3 the first three rows (child counts 0, 1
		// and 2) are highlighted.
		if(sl.getChildCount()<unread)view.setBackgroundResource(R.color.bg_no_open);
		sl.addView(view);
	}
	
	
	
	void load_ReplyData(){
		// This flag blocks another scroll-triggered request until the answer arrives; it is
		// cleared on code 11 or -11.
		m_loadingMore = true;
    	// Replies come back as 11 on success and -11 on failure; pageCount 15 is sent as
    	// page_data.
    	HttpLoader Loader = new HttpLoader(WebServiceHostCenter.getServiceHost()+"/moodpost/get_notice_all.php?", handler, 11,-11);
    	Loader.set_paraData("uno",UserConfig.getInstance().UNO);
    	Loader.set_paraData("page",page);
    	Loader.set_paraData("page_data",pageCount);
    	Loader.SetCache(11, 30*1000, false);
    	Loader.setPost().start();
	}
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			//debug
			RareFunction.debug("AiOut", "murnotice handler("+ msg.what + ") = " + msg.getData(), 2);
			Bundle data = msg.getData(); // 建立Bundle

			switch (msg.what) {
			case 11: // 取得全部狀態
				JSONObject js;
				try {
					// Cleared before parsing, so a JSON error still lets the next bottom scroll
					// request again.
					m_loadingMore = false;
					m_activity.findViewById(R.id.loading_mask).setVisibility(View.GONE);
					js = new JSONObject(data.getString("result"));

					int s = js.getInt("s");
					switch (s) {
					case 1:// 正確
						JSONArray msg1 = js.getJSONArray("data");
						// A page shorter than 15 is taken as the last one; a full page may be
						// followed by an empty reply, which case 0 handles.
						if(msg1.length()<pageCount) isEnd = true;
						// Page 0 replaces any rows already shown instead of appending to them.
						if(page==0) ((LinearLayout) findViewById(lib.image.R.id.content)).removeAllViews();
						
						//解析
						for (byte i = 0; i < msg1.length(); i++) {
							try {
								replyData rp = new replyData();
								
								rp.id="";
								rp.oid="";
								rp.reply_to_user_no=0;
								rp.reply_to_user_name="";
								
								rp.msg=msg1.getJSONObject(i).getString("msg");
								rp.target_no=msg1.getJSONObject(i).getString("target_no");
								UserConfig.getInstance();
								rp.isFemale = "F".equals(msg1.getJSONObject(i).getString("gender"));
								
								rp.user_no=msg1.getJSONObject(i).getString("no");
								rp.userPic_c=msg1.getJSONObject(i).getString("img");
								rp.user_nickname=msg1.getJSONObject(i).getString("nickname");
								rp.show_date=msg1.getJSONObject(i).getString("show_date");
								rp.notice_type=msg1.getJSONObject(i).getInt("type");
								// The timestamp becomes the id passed to MurMurOne.
								rp.id=msg1.getJSONObject(i).getString("timestamp");
								// relation defaults to 0 when absent, so such notices are shown
								// masked.
								rp.isOpen = msg1.getJSONObject(i).optInt("relation")==1;	//isOpen
								rp.title=msg1.getJSONObject(i).getString("title");
								rp.city=msg1.getJSONObject(i).getString("city");
								rp.age=msg1.getJSONObject(i).optInt("age",-1);
								rp.good_cnt=msg1.getJSONObject(i).optString("good_cnt");
								rp.moodpost_img=msg1.getJSONObject(i).optString("moodpost_img");
								
								makeReplyView(rp);
							} catch (JSONException e) {
								Error_log.ipart_ErrProcess(e, msg);
							}

							
						}
						// Advanced only after s 1, so an error reply leads to the same page being
						// requested on the next bottom scroll.
						page++;
						break;
					case 0:// 沒資料
						((TextView) findViewById(R.id.nodata_text)).setText(R.string.justdating_string00000190);
						isEnd = true;
						break;
					default:
						
						Error_log.ipart_ErrMsg(m_activity, js.getString("sysType"), js.getString("sysDesc"));
						break;
					}
					// The no-data view follows the row count, so it also appears when every item
					// failed to parse.
					if(((LinearLayout) findViewById(lib.image.R.id.content)).getChildCount()==0){
						m_activity.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
					}
					else{
						m_activity.findViewById(R.id.nodata).setVisibility(View.GONE);
					}
				} catch (JSONException e) {
					Error_log.ipart_ErrProcess(e, msg);
				} catch (Exception e) {
					Error_log.ipart_ErrProcess(e, msg);
				}
				break;
			case -11:
				m_loadingMore = false;
				m_activity.findViewById(R.id.loading_mask).setVisibility(View.GONE);
				break;
			// Bitmaps requested through IpartImageCenter.LoadBmp with this handler arrive here and
			// are applied to their view.
			case IpartImageCenter.IMAGE_LOAD_EVENT:
				((ImageBox) msg.obj).setBitmapToViewAndDestory();
				break;
			}
		}
	};
	
	@Override
	public void onBackPressed() {
		finish();
		m_activity.overridePendingTransition(R.anim.not_move, R.anim.slid_down_out);
	}

	/** 滾軸監聽者（滾到最底時載入更多） */
	private com.galsarex.ui.MyScrollView.ScrollListener scrollBottomListener = new com.galsarex.ui.MyScrollView.ScrollListener() {
		public void onScrollTop() {
		}

		public void onScrollDown() {
		}

		public void onScrollUp() {
		}

		// Only reaching the bottom loads more, and only when no request is pending and the last
		// page has not been seen.
		public void onScrollBottom() {
			// 載入更多
			if (!m_loadingMore&&!isEnd)load_ReplyData();
		}
	};
		
}
