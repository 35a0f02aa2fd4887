/*
 * Shows a paged list of the user's blocked ("black") friends from the friends web service, with
 * pull-to-refresh, more loading on scroll to the bottom, and removal after a confirm dialog.
 * loadMyBoard starts an HttpLoader that replies to handler with what 1, and handler passes the
 * reply to parseList. parseList adds the parsed items to dataArray, stores the next-page link in
 * nxtUri and notifies the adapter, which draws rows from dataArray. isLoading is set when a
 * request starts and cleared when a reply reaches handler, so scrolling cannot start a second page
 * request in between.
 */
package com.galsarex.friend;

import android.content.DialogInterface;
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

import com.baoyz.widget.PullRefreshLayout;
import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.function.CommonFunction;
import com.galsarex.function.DialogBuilder;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.moudle.ImageBox;
import com.galsarex.moudle.IpartImageCenter;
import com.galsarex.obj_gson.IPartApiResult;
import com.galsarex.part.IpartFragment;
import com.ed.mvc.tool.MyStyleDrawable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class BadFriendList extends IpartFragment
{
	private PullRefreshLayout refresh;
	public static IpartFragment newInstance()
	{
		IpartFragment f = new BadFriendList();
		return f;
	}
	
	
	
	boolean isLodaing=false;
	ListView listView;
	adapter adapter;
	/**
	 * Paging state: null means the next load asks for the first page with its query parameters, ""
	 * means the server gave no further page, and any other value is requested exactly as the
	 * server sent it.
	 */
	String nxtUri=null;
	/**
	 * Backing list for the adapter; parseList appends to it, a refresh clears it, and a confirmed
	 * delete removes one entry.
	 */
	ArrayList<Frienditem> dataArray = new ArrayList<Frienditem>();
	boolean initRefresh=true;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		initRefresh=true;
		html=inflater.inflate(R.layout.friend_badlist, null);
		TextView msg=(TextView) html.findViewById(R.id.nodata_text);
		// "##" in the resource text is turned into line breaks for the empty-list message.
		msg.setText(self.getString(R.string.justdating_string00000541).replaceAll("##", "\n"));
		// Both views start hidden; handler case 1 shows nodata only when a reply leaves the list
		// empty.
		html.findViewById(R.id.nodata).setVisibility(View.GONE);
		html.findViewById(R.id.loading_mask).setVisibility(View.INVISIBLE);
		// 按钮事件
		html.findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
			}
		});
		html.findViewById(R.id.button).setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
			}
		});
		html.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
			}
		});
		listView = (ListView) html.findViewById(R.id.listView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			
			
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id)
			{
				// getItemId returns the position, so id here is the index into dataArray.
				deleteItem((int) id);		
			}
		});
		listView.setOnScrollListener(new AbsListView.OnScrollListener()
		{
			
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState)
			{
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount)
			{
				// Bottom reached when, e.g., 20 items exist with the first visible at 12 and 8
				// visible (12 + 8 = 20); isLoading stops a second request while one is pending,
				// and nxtUri "" means the last page is already loaded.
				if(totalItemCount > 0
						&& totalItemCount == firstVisibleItem + visibleItemCount
						// 已经进入最后一页，最后一页判断方式：totalItemCount == firstVisibleItem +
						// visibleItemCount
						&& !isLoading)
				{
					// 自定义函数，必要的加载动作写在此函数中
					if(!"".equals(nxtUri))
						loadMyBoard();
				}
			}
		});
		
		
		// The adapter must exist before the first reply, since parseList calls
		// adapter.notifyDataSetChanged.
		initAdapter();
		loadMyBoard();
		initRefresh();
		return html;
	}
	/**
	 * Pull-to-refresh starts paging again: nxtUri goes back to null, the list is emptied, a fresh
	 * adapter is attached and page one is requested.
	 */
	void initRefresh()
	{
		refresh= (PullRefreshLayout) html.findViewById(R.id.refresh);
		MyStyleDrawable darwable= new MyStyleDrawable(self, refresh);
		refresh.setRefreshDrawable(darwable);
		refresh.setColorSchemeColors(getResources().getColor(R.color.refresh_drawable_arraw));
		refresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener()
		{
			public void onRefresh()
			{
				refresh.setRefreshing(true);
				nxtUri=null;
				dataArray.clear();
				initRefresh = true;
				initAdapter();
				listView.setAdapter(adapter);
				loadMyBoard();
			}
		});
	}
	void initAdapter()
	{
		adapter=new adapter();
		listView.setAdapter(adapter);
	}

	/**
	 * Two flags are kept: isLoading guards the scroll listener and isLodaing is set alongside it;
	 * the handler clears isLoading for every message but a loaded image (987).
	 */
	boolean isLoading=false;
	boolean isChecking=false;
	/**
	 * Both branches reply to handler with what 1; only the first-page request adds the type and
	 * size parameters, since a server next link is used as it stands.
	 */
	void loadMyBoard()
	{
		isLodaing=true;
		if(nxtUri == null)
		{
			isLoading=true;
			// nxtUri holds the base URL from here until parseList replaces it with the server's
			// next link after a successful reply.
			nxtUri=WebServiceHostCenter.getServiceHost() + "/gt/friends/index.php?";
			 HttpLoader loader=new HttpLoader(nxtUri,handler,1);
			 loader.set_paraData("type","black");
			 loader.set_paraData("size",20);
			 loader.setGet().start();
		}
		else
		{
			isLoading=true;
			HttpLoader loader=new HttpLoader(nxtUri,handler,1);
			loader.setGet().start();
		}
	}

	/**
	 * The reply JSON is read from the "result" key of the message bundle and parsed by Gson into
	 * IPartApiResult of Frienditem.
	 */
	void parseList(Message msg,int p)
	{

		// The spinner stops on every reply, even one that fails to parse or succeed.
		if(refresh!=null)refresh.setRefreshing(false);
		Gson mGson = new Gson();

		String json= msg.getData().getString("result");
		IPartApiResult<Frienditem> result =  mGson.fromJson(json, new TypeToken<IPartApiResult<Frienditem>>(){}.getType());
		// A missing "result" string makes result null; nothing is parsed then.
		if(result == null)
			return;
		if(result.isSuccess())
		{
			if(result.getData()!=null)
			{
				for(Frienditem d : result.getData())
					dataArray.add(d);
				// A null next link becomes "" and not null, because null would make loadMyBoard
				// fetch page one again and add duplicate rows.
				if(result.nxtUri == null)
					nxtUri="";
				else
					nxtUri= result.nxtUri;
				if(initRefresh)
					initRefresh=false;
			}
			// Runs on any successful reply, even one with no data.
			adapter.notifyDataSetChanged();
		}
		else
		{
			int s = result.s;
		}
	}

	/**
	 * position is the list index from onItemClick; the confirm click sends the friend's no to
	 * CommonFunction.delBlockFriend and removes the row locally without waiting for a server
	 * reply.
	 */
	public void deleteItem(final int position)
	{
		synchronized (dataArray)
		{
			DialogBuilder lock = new DialogBuilder(self,0);
			lock.setMessage(getString(R.string.justdating_string00000235))
					.setYesClick(getString(R.string.justdating_string00000148),new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							CommonFunction.delBlockFriend(String.valueOf(dataArray.get(position).no),handler);
							dataArray.remove(Math.max(position, 0));
							adapter.notifyDataSetChanged();
						}
					}).setNoClick(getString(R.string.justdating_string00000005),null).show();
		}
	}

	class adapter extends BaseAdapter
	{
		
		
		@Override
		public int getCount()
		{
			return dataArray.size();
		}
		
		@Override
		public Object getItem(int position)
		{
			return dataArray.get(position);
		}
		
		@Override
		public long getItemId(int position)
		{
			return (long) position;
		}
		
		/**
		 * Recycled rows keep their Holder in the view tag, so each field is set again on every
		 * bind to clear values left from an earlier row.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			if(convertView == null)
			{
				convertView = MakeNormalView();
			}
			Holder save = (Holder) convertView.getTag();
			Frienditem b = dataArray.get(position);
			if(b != null)
			{
				// The photo loads asynchronously; the result arrives at handler as
				// IMAGE_LOAD_EVENT carrying an ImageBox.
				IpartImageCenter.LoadBmp(handler, save.iv_photo, b.img,position, "BadFriendList");
				IpartImageCenter.Continue();
				save.tv_nickname.setText(b.nickname);
				save.tv_age.setText(String.valueOf(b.age));
				save.signature.setText(b.signature);
				// vip 1 shows the badge, while vip 2 instead puts the photo_vip overlay on the
				// mask; any other value clears both.
				if(b.vip==1)
				{
					save.iv_vip.setVisibility(View.VISIBLE);
				}
				else
				{
					save.iv_vip.setVisibility(View.GONE);
				}
				save.tv_moreinfo.setText(b.city);
				if(b.vip==2)
					save.mask.setImageResource(R.drawable.photo_vip);
				else
					save.mask.setImageResource(R.color.Empty);
			
			}
			return convertView;
		}
		
		class Holder
		{
			public ImageView iv_vip,iv_photo,mask;
			public TextView tv_moreinfo,tv_age,tv_nickname,signature;
		}
		
		View MakeNormalView()
		{
			View v = LayoutInflater.from(self).inflate(R.layout.friend_badlistitem,null, false);
			Holder save = new Holder();
			save.iv_vip = (ImageView) v.findViewById(R.id.iv_vip);
			save.iv_photo =(ImageView) v.findViewById(R.id.iv_photo);
			save.mask= (ImageView) v.findViewById(R.id.mask);

			save.tv_moreinfo =(TextView) v.findViewById(R.id.tv_moreinfo);
			save.tv_age =(TextView) v.findViewById(R.id.tv_age);
			save.tv_nickname =(TextView) v.findViewById(R.id.tv_nickname);
			save.signature =(TextView) v.findViewById(R.id.signature);
			v.setTag(save);
			return v;
		}
	}
	
	/**
	 * One handler receives both list replies and image loads.
	 */
	Handler handler = new Handler()
	{
		
		public void handleMessage(Message msg)
		{
			RareFunction.debug("AiOut","badfriend handler("+msg.what+") = "+ msg.getData(),2);
			// Image events can come in while a page request is still pending, so they must not
			// clear isLoading or the scroll listener could start a duplicate load.
			if(msg.what != IpartImageCenter.IMAGE_LOAD_EVENT)
				isLoading=false;
			switch(msg.what)
			{
				// loaded image ready to be shown
				case IpartImageCenter.IMAGE_LOAD_EVENT:
					((ImageBox)msg.obj).setBitmapToViewAndDestory();
					break;
				case 1:
					html.findViewById(R.id.loading_mask).setVisibility(View.INVISIBLE);
					parseList(msg,1);
					// For example, a first page with zero items leaves dataArray empty and shows
					// the no-data view.
					if(dataArray.size() == 0)
						html.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
					else
						html.findViewById(R.id.nodata).setVisibility(View.GONE);
					isLodaing = false;
					break;
		
					
			}
		}
	};

}
