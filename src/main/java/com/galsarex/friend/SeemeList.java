/*
 * Shows a paged list of users who viewed the current user, in a pull-to-refresh ListView.
 * loadMyBoard issues an HTTP GET through HttpLoader, and the reply comes back to the Handler as
 * message 1. parseList then appends the page to dataArray and stores the next-page URI in nxtUri.
 * The scroll listener and the pull-to-refresh listener both call loadMyBoard again, with isLodaing
 * guarding against overlapping requests. Messages 7, 8 and 21 handle unlocking an entry and fill
 * in the hidden entry at the list position the request carried. Heartbeat broadcasts patch the age
 * and nickname of entries that are already loaded.
 */
package com.galsarex.friend;

import android.content.DialogInterface;
import android.net.ParseException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baoyz.widget.PullRefreshLayout;
import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.helper.StartActivityHelper;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.task.heart.entity.CoverUserEntity;
import com.torvivex.justdating.webservice.task.heart.entity.HeartBeatEntity;
import com.galsarex.config.UserConfig;
import com.galsarex.function.DialogBuilder;
import com.galsarex.function.RareFunction;
import com.galsarex.function.StringParser;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.moudle.ImageBox;
import com.galsarex.moudle.IpartImageCenter;
import com.galsarex.obj_gson.IPartApiResult;
import com.galsarex.part.IpartFragment;
import com.galsarex.record.Error_log;
import com.ed.mvc.controller.ActionController;
import com.ed.mvc.tool.MyStyleDrawable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import kotlin.collections.CollectionsKt;

import org.json.JSONException;
import org.json.JSONObject;

public class SeemeList extends IpartFragment implements BroadcastReceiverHelper.ActionHeartBeatListener {

	ListView ls;

	/**
	 * Set by loadMyBoard and cleared only once a message 1 reply is handled, so the scroll
	 * listener cannot issue a second page request while one is in flight.
	 */
	boolean isLodaing = false;
	/**
	 * Has three states: null means no page has loaded, so loadMyBoard requests the first page. An
	 * empty string means the last reply had no next page, because parseList maps a missing value
	 * to "". Any other value is the full URL of the next page.
	 */
	String nxtUri = null;
	/**
	 * Backs the adapter directly. An index here is both the list row position and the item id, and
	 * it is also the "pos" carried by unlock requests.
	 */
	ArrayList<SeemeItem> dataArray = new ArrayList<SeemeItem>();

	boolean initRefresh = true;
	int unread = 0;
	private PullRefreshLayout refresh;

	/**
	 * Replaced with a new instance by every call to initAdapter, including each pull-to-refresh.
	 */
	adapter adapter;
	boolean isChecking = false;

	/**
	 * 新增一個實例
	 */
	public static IpartFragment newInstance() {
		IpartFragment fragement = new SeemeList();
		return fragement;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering here and unregistering in onDestroy limits heartbeat callbacks to the
		// fragment's lifetime. Before the first page loads, dataArray is empty, so the callback
		// never touches the adapter.
		BroadcastReceiverHelper.registerListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BroadcastReceiverHelper.unregisterListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		initRefresh = true;
		html = inflater.inflate(R.layout.seeme_list, null);
		// The loading mask stays visible until parseList hides it, whether the first reply
		// succeeds or fails.
		html.findViewById(R.id.loading_mask).setVisibility(View.VISIBLE);
		html.findViewById(R.id.nodata).setVisibility(View.GONE);

		((TextView) html.findViewById(R.id.nodata_text)).setText(self
				.getString(R.string.justdating_string00000542));
		html.findViewById(R.id.btn_home).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						self.onBackPressed();
					}
				});

		ls = html.findViewById(R.id.listView);
		// getItemId returns the position, so the id here indexes dataArray directly. Any
		// exception, such as a non-numeric user number, is swallowed, and the click then does
		// nothing.
		ls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				try {
					if (UserConfig.getInstance().vip == 1
							|| UserConfig.getInstance().isFemale()) {
						// 驗證VIP:看你的頭像
						ActionController.getInstance()
								.OtherProfile(
										self,
										Integer.parseInt(dataArray.get((int) id).no));
					}
					else {
						startPurchaseVipActivity();
					}

				} catch (Exception e) {
				}
			}
		});
		// The adapter must exist before loadMyBoard, because parseList calls
		// adapter.notifyDataSetChanged on the reply.
		initAdapter();
		loadMyBoard();

		initRefresh();

		return html;
	}

	void initRefresh() {
		refresh = (PullRefreshLayout) html.findViewById(R.id.refresh);
		refresh.setRefreshDrawable(new MyStyleDrawable(self, refresh));
		// 設置顏色
		refresh.setColorSchemeColors(getResources().getColor(
				R.color.refresh_drawable_arraw));
		// 設置下拉監聽
		refresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Resetting nxtUri to null makes loadMyBoard fetch the first page again. The data
				// is cleared before the request starts so the new results are not appended after
				// the old ones.
				refresh.setRefreshing(true);
				nxtUri = null;
				dataArray.clear();
				initRefresh = true;
				initAdapter();
				ls.setAdapter(adapter);
				loadMyBoard();
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Dispatches HttpLoader replies by the request code passed when each loader was created: 1 for
	 * a list page, 7 for the unlock prompt, 8 and 21 for an unlock result, plus the image-loaded
	 * event. Codes not listed in the switch are ignored.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			RareFunction.debug("AiOut",
					"seeme handler(" + msg.what + ") = " + msg.getData(), 2);
			int s;
			JSONObject data;
			Bundle b;
			JSONObject json;
			switch (msg.what) {
				case 21:
					parseOpenResult(msg);
					break;
				case 12:
					try {
						b = new Bundle();
						b.putInt("pos", msg.getData().getInt("pos"));
					} catch (ParseException e) {
						Error_log.ipart_ErrProcess(e, msg.getData().getString(
								"result"));
					} catch (Exception e) {
						Error_log.ipart_ErrProcess(e, msg.getData().getString(
								"result"));
					}
					break;

				case 1:
					parseList(msg, 1);
					isLodaing = false;
					break;
				case 8:
					// 查看看我
					try {
						// The result JSON holds a status "s". When s is 1, the user object under
						// "d" fills the item at "pos" and sets visible to 1, so getView shows the
						// real photo and name. Statuses -792 and -791 show a toast, and other
						// statuses do nothing.
						json = new JSONObject(msg.getData().getString("result"));
						s = json.getInt("s");
						if (s == 1) {
							data = json.getJSONObject("d");
							final int pos = msg.getData().getInt("pos");

							try {
								SeemeItem item = dataArray.get(pos);
								item.no = data.getString("no");
								item.img = data.getString("img");
								item.nickname = data.getString("nickname");
								item.visible = 1;
								adapter.notifyDataSetChanged();
							} catch (ParseException e) {
								e.printStackTrace();
								Error_log.ipart_ErrProcess(e, msg.getData()
										.getString("result"));
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else if (s == -792) {
							Toast.makeText(self,
									"galsarex_error00001934",
									Toast.LENGTH_LONG).show();
						} else if (s == -791) {
							Toast.makeText(self,
									"galsarex_error00000181",
									Toast.LENGTH_LONG).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				case 7:
					// 解鎖看我
					try {
						json = new JSONObject(msg.getData().getString("result"));
						s = json.getInt("s");
						// On success, a confirm dialog shows the reply's title. Choosing yes sends
						// a GET to the host plus the returned nxtUri, with the same pos appended,
						// and the reply comes back as message 8. The local nxtUri shadows the
						// paging field, which stays unchanged.
						if (s == 1) {
							final int pos = msg.getData().getInt("pos");
							final String nxtUri = json.getString("nxtUri");
							new DialogBuilder(self, 0)
									.setMessage(json.getString("title"))
									.setYesClick(
											getString(R.string.justdating_string00000148),
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													new HttpLoader(
															WebServiceHostCenter
																	.getServiceHost()
																	+ nxtUri
																	+ "?",
															handler,
															8)
															.set_appendData("pos",
																	pos)
															.setGet().start();
												}
											})
									.setNoClick(
											getString(R.string.justdating_string00000005),
											null).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;

				case IpartImageCenter.IMAGE_LOAD_EVENT:
					((ImageBox) msg.obj).setBitmapToViewAndDestory();
					break;
			}
		}
	};

	/**
	 * Each call registers a new scroll listener on the same ListView, replacing the previous one.
	 */
	void initAdapter() {
		adapter = new adapter();
		ls.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {
				// Reaching the bottom requests the next page when one exists and none is loading.
				int count = dataArray.size();
				// Example: with firstVisibleItem 10, visibleItemCount 5 and totalItemCount 15, the
				// test 15 >= 15 requests the next page. The count > 0 check stops an empty list,
				// where 0 + 0 >= 0, from triggering a load.
				if (!isLodaing && nxtUri != null && !nxtUri.equals("") && count > 0
						&& firstVisibleItem + visibleItemCount >= totalItemCount) {
					loadMyBoard();
				}
			}
		});
		ls.setAdapter(adapter);
	}

	/**
	 * The flag is set before the request starts. A non-null nxtUri is used as a complete URL,
	 * without the service host prefix.
	 */
	void loadMyBoard() {
		isLodaing = true;
		if (nxtUri == null) {
			new HttpLoader(WebServiceHostCenter.getServiceHost()
					+ "/gt/me/index.php?type=visitor", handler, 1).setGet()
					.start();
		} else {
			new HttpLoader(nxtUri, handler, 1).setGet().start();
		}
	}

	void parseList(Message msg, int function) {

		// The spinner and the mask are cleared before parsing, so they go away even when the reply
		// is unsuccessful.
		if (refresh != null)
			refresh.setRefreshing(false);
		html.findViewById(R.id.loading_mask).setVisibility(View.GONE);
		IPartApiResult<SeemeItem> form = new Gson().fromJson(msg.getData()
						.getString("result"),
				new TypeToken<IPartApiResult<SeemeItem>>() {
				}.getType());
		// The data is appended and nxtUri updated only on success with a non-null data list. A
		// failed reply leaves both unchanged, so scrolling can retry the same page.
		if (form.isSuccess()) {

			if (form.getData() != null) {
				for (SeemeItem item : form.getData()) {
					dataArray.add(item);
				}
				if (form.nxtUri == null) {
					nxtUri = "";
				} else {
					nxtUri = form.nxtUri;
				}
				if (initRefresh) {
					initRefresh = false;
				}
			}
			adapter.notifyDataSetChanged();
		}
		// The empty view depends on the total item count, not on this reply. A failed first load
		// therefore shows "no data".
		if (dataArray.size() == 0)
			html.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
		else
			html.findViewById(R.id.nodata).setVisibility(View.GONE);

	}

	class adapter extends BaseAdapter {

		class Holder {
			ImageView iv_photo, iv_online, mask;
			TextView tv_nickname, tv_moreinfo, text, tv_ts, tv_distance,
					tv_age;
		}

		@Override
		public int getCount() {
			return dataArray.size();
		}

		@Override
		public Object getItem(int position) {
			return dataArray.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Both branches below set the photo and nickname, so a recycled row does not keep the
		 * previous user's picture or name.
		 */
		@Override
		public View getView(int pos, View view, ViewGroup parent) {
			if (view == null) {
				view = MakeNormalView();
			}

			Holder holder = (Holder) view.getTag();

			SeemeItem data = dataArray.get(pos);

			if (data != null) {
				// For revealed entries, VIP users and female users see the clear photo, and
				// everyone else sees it blurred with radius 25 and sampling 1. Entries that are
				// still hidden show a gender placeholder, and only "F" selects the female one.
				if (data.visible == 1) {
					if (UserConfig.getInstance().vip == 1
							|| UserConfig.getInstance().isFemale()) {
						Glide.with(self)
								.load(data.img)
								.into(holder.iv_photo);
					} else {
						Glide.with(self)
								.asBitmap()
								.load(data.img)
								.transform(new BlurTransformation(25, 1))
								.into(holder.iv_photo);
					}
					holder.tv_nickname.setText(data.nickname);
				} else {
					holder.tv_nickname.setText("");
					if ("F".equals(data.gender))
						holder.iv_photo
								.setImageResource(R.drawable.stranggirl);
					else
						holder.iv_photo
								.setImageResource(R.drawable.strangman);
				}
				holder.tv_moreinfo.setVisibility(View.VISIBLE);
				holder.tv_moreinfo.setText(data.city);

				// vip arrives as a string, so "1" is compared as text. It selects the VIP badge,
				// and otherwise the mask is set to an empty colour.
				if ("1".equals(data.vip))
					holder.mask.setImageResource(R.drawable.vip_3);
				else
					holder.mask.setImageResource(R.color.Empty);

				// getString needs the fragment to be attached, so the visit-count text is only set
				// while isAdded is true.
				if (isAdded())
					holder.text.setText(StringParser.iPairStrFormat(
							getString(R.string.justdating_string00000245),
							data.visit_num));
				holder.iv_online
						.setVisibility(data.is_online == 1 ? View.VISIBLE
								: View.INVISIBLE);
				holder.tv_distance.setText(data.distance);
				holder.tv_age.setText(String.valueOf(data.age));
				holder.tv_ts.setVisibility(View.VISIBLE);
				holder.tv_ts.setText(data.update_d);
			}

			return view;
		}

		View MakeNormalView() {
			// The row is inflated without a parent, and its Holder is stored as the tag that
			// getView reads back on reuse.
			View view = LayoutInflater.from(self).inflate(
					R.layout.seeme_listitem, null, false);
			Holder holder = new Holder();
			holder.iv_photo = view.findViewById(R.id.iv_photo);
			holder.iv_online = view.findViewById(R.id.iv_online);
			holder.mask = view.findViewById(R.id.mask);
			holder.text = view.findViewById(R.id.tv_text);
			holder.tv_ts = view.findViewById(R.id.tv_ts);
			holder.tv_distance = view.findViewById(R.id.tv_distance);
			holder.tv_moreinfo = view.findViewById(R.id.tv_moreinfo);
			holder.tv_age = view.findViewById(R.id.tv_age);
			holder.tv_nickname = view.findViewById(R.id.tv_nickname);
			view.setTag(holder);
			return view;
		}

	}

	@Override
	public void onActionHeartBeat(HeartBeatEntity heartBeatData) {
		List<CoverUserEntity> coverList = heartBeatData.getCoverList();
		if (coverList != null && !coverList.isEmpty()) {
			if (dataArray != null && !dataArray.isEmpty()) {
				// The lookup is keyed by user number. If the cover list holds the same number
				// twice, associateBy keeps the last one. Example: a cover user "123" with age 30
				// sets age "30" and a new nickname on every loaded entry whose no is "123". The
				// adapter is notified once for each matched entry.
				Map<String, CoverUserEntity> coverMap = CollectionsKt.associateBy(coverList, CoverUserEntity::getUserNo);
				CollectionsKt.forEach(
						CollectionsKt.filter(dataArray, item -> coverMap.containsKey(item.no)),
						item -> {
							CoverUserEntity data = coverMap.get(item.no);
							if (data != null) {
								item.age = String.valueOf(data.getUserAge());
								item.nickname = data.getUserNickname();
								adapter.notifyDataSetChanged();
							}
							// The lambda implements a Kotlin function that returns Unit, so it has
							// to return a value; null is returned.
							return null;
						}
				);
			}
		}
	}

	/**
	 * Works like message 8, except the user object comes from the "user" key instead of "d". Any
	 * parse failure is printed and logged together with the raw result string.
	 */
	void parseOpenResult(Message msg) {
		try {
			JSONObject json = null;
			json = new JSONObject(msg.getData().getString("result"));
			int s = json.getInt("s");
			if (s == 1) {
				final JSONObject data = json.getJSONObject("user");
				final int pos = msg.getData().getInt("pos");

				try {
					SeemeItem item = dataArray.get(pos);
					item.no = data.getString("no");
					item.img = data.getString("img");
					item.nickname = data.getString("nickname");
					item.visible = 1;
					adapter.notifyDataSetChanged();
				} catch (ParseException e) {
					e.printStackTrace();
					Error_log.ipart_ErrProcess(e,
							msg.getData().getString("result"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (s == -792) {
				Toast.makeText(self,
						"galsarex_error00001934",
						Toast.LENGTH_LONG).show();
			} else if (s == -791) {
				Toast.makeText(self,
						"galsarex_error00000181",
						Toast.LENGTH_LONG).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Error_log.ipart_ErrProcess(e, msg.getData().getString("result"));
		} catch (ParseException e) {
			e.printStackTrace();
			Error_log.ipart_ErrProcess(e, msg.getData().getString("result"));
		} catch (Exception e) {
			e.printStackTrace();
			Error_log.ipart_ErrProcess(e, msg.getData().getString("result"));
		}
	}

	private void startPurchaseVipActivity() {

		// Opens the VIP purchase page with the LIKE_ME page type. Non-VIP male users reach it by
		// tapping any row.
		PurchaseInputDataEntity inputDataEntity = new PurchaseInputDataEntity();
		inputDataEntity.setPurchasePageType(PurchasePageType.LIKE_ME);
		StartActivityHelper
				.startPurchaseVipActivity(self, inputDataEntity);
	}

}
