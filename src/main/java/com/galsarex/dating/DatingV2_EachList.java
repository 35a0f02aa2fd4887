/*
 * Fragment that shows a paged, pull-to-refresh list of date posts. reload resets paging state and
 * calls getList, which starts an HttpLoader request whose reply comes back to handler. Case 1 of
 * the handler parses the reply with Gson, appends the page to the static list and stores the
 * next-page URL. The scroll listener calls getList again near the end of the list. pid marks a
 * pending request and nxtUri marks whether more pages remain.
 */
package com.galsarex.dating;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import com.galsarex.config.UserConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.moudle.ImageBox;
import com.galsarex.moudle.IpartImageCenter;
import com.galsarex.obj_gson.IPartApiResult;
import com.galsarex.part.IpartFragment;
import com.galsarex.part.UnreadCenter;
import com.galsarex.record.Error_log;
import com.ed.mvc.controller.ActionController;
import com.ed.mvc.model.UnreadItem;
import com.ed.mvc.tool.MyStyleDrawable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 約會列表
 */
public class DatingV2_EachList extends IpartFragment {

    ListView Sublv_msgs;
    RobbyListAdapter adapter;
    /**
     * Static, so it is shared by every instance and outlives any one fragment; newInstance, reload
     * and onDestroy clear it.
     */
    static ArrayList<RobbyListRes> list = new ArrayList<>();
    /**
     * Paging state: null means start from the first-page URL, "" means no further pages, and any
     * other value is the next page's URL.
     */
    static String nxtUri;

    /**
     * Created in onCreateView but shown only in onResume or case 664; any handler message
     * dismisses it and sets it to null.
     */
    ProgressDialog m_progress = null;

    /**
     * Stays -1 until a reply reports can_post as "0"; it then holds can_post_ts parsed as an int.
     */
    int CanPostTimeStamp=-1;
    /**
     * Registered in onResume so unread-count changes refresh the tv_unread badge.
     */
    UnreadCenter.OnBadageInterface onBadageInterface = new UnreadCenter.OnBadageInterface() {
        @Override
        public void onBadageChangeListener(UnreadItem unreadItem) {
            initBadate();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // An empty shared list means nothing has loaded yet, so show the progress dialog and fetch
        // the first page.
        if (list.size()==0) {
            if (m_progress == null)
                m_progress = new ProgressDialog(self);
            m_progress.setMessage(getResources().getString(R.string.justdating_string00000259));
            m_progress.show();
            reload();
        }

        if(isAdded())
        super.onActivityResult(774, 0, null);

        initBadate();
        UnreadCenter.getInstance(self).setSubListener(onBadageInterface);
    }

    void initBadate() {
        // Returns early before onCreateView has inflated html.
        if (html == null)
            return;
        UnreadItem unreadItem = UnreadCenter.getInstance(self).getUnreadItem();
        TextView tv_badge_2 = (TextView) html.findViewById(R.id.tv_unread);
        // Shows "N" when USR_VST is positive, otherwise hides the badge; a missing tv_unread view
        // is skipped.
        if (unreadItem.USR_VST > 0 && tv_badge_2 != null) {
            tv_badge_2.setVisibility(View.VISIBLE);
            tv_badge_2.setText("N");
        } else if (tv_badge_2 != null) {
            tv_badge_2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Clears the shared list so the next instance finds it empty and loads again.
        list.clear();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 117 with result 7756 only redraws the current rows; result 4475 fetches
        // everything again from the first page.
        if (requestCode == 117 && resultCode == 7756) {
            adapter.notifyDataSetChanged();
        } else if (requestCode == 117 && resultCode == 4475) {
            reload();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static DatingV2_EachList newInstance() {

        DatingV2_EachList f = new DatingV2_EachList();
        Bundle args = new Bundle();
        f.setArguments(args);
        // A fresh fragment starts with an empty shared list, which makes its onResume trigger a
        // load.
        list.clear();
        return f;
    }

    private View html;
    private PullRefreshLayout refresh;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        html = inflater.inflate(R.layout.datingv2_eachlist, container, false);
        // The no-data panel shows until a reply with rows hides it.
        html.findViewById(R.id.rl_nodata).setVisibility(View.VISIBLE);

        if (m_progress == null)
            m_progress=new ProgressDialog(self);
        m_progress.setMessage(getResources().getString(R.string.justdating_string00000259));


        TextView nodata_text=(TextView)html.findViewById(R.id.nodata_text);
        // "##" in the resource string becomes a line break.
        nodata_text.setText(self.getString(R.string.justdating_string00000574).replaceAll("##","\n"));
        html.findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        html.findViewById(R.id.btn_search).setVisibility(View.GONE);
        html.findViewById(R.id.menubutton1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        html.findViewById(R.id.menubutton2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // DAT_MIN above zero shows an "N" marker on tv_read_cnt2.
        if(UnreadCenter.getInstance(self).getUnreadItem().DAT_MIN>0){
            html.findViewById(R.id.tv_read_cnt2).setVisibility(View.VISIBLE);
            ((TextView)html.findViewById(R.id.tv_read_cnt2)).setText("N");
        }else
            html.findViewById(R.id.tv_read_cnt2).setVisibility(View.GONE);

        adapter = new RobbyListAdapter();
        Sublv_msgs = (ListView) html.findViewById(R.id.view);
        Sublv_msgs.setAdapter(adapter);

        Sublv_msgs.setOnScrollListener(SubPagerScrollListener);

        Sublv_msgs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the shared list directly, and the post opens by its msg_id.
                RobbyListRes item = list.get(position);
                ActionController.getInstance().DateOneFromDate_id(self, item.msg_id);
            }
        });

        //搜尋
        html.findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //new
        html.findViewById(R.id.ibtn_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Result code 520 goes to the hosting activity, which then finishes.
                self.setResult(520);
                self.finish();

            }
        });


        initRefresh();

        return html;
    }


    void initRefresh() {


        refresh = (PullRefreshLayout) html.findViewById(R.id.refresh);
        MyStyleDrawable myDrawable = new MyStyleDrawable(self, refresh);
        refresh.setRefreshDrawable(myDrawable);

        refresh.setColorSchemeColors(getResources().getColor(R.color.refresh_drawable_arraw));

        refresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // reload also clears nxtUri, so the next fetch starts again at the first page.
                refresh.setRefreshing(true);

                nxtUri = null;
                reload();
            }
        });

    }


    /**
     * Follows the first visible row on every scroll event.
     */
    int prevPos = 0;
    private AbsListView.OnScrollListener SubPagerScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
            if(firstVisibleItem > prevPos){
                prevPos = firstVisibleItem;
            }else if(firstVisibleItem < prevPos){
                prevPos = firstVisibleItem;
            }

            // Fetches when the last visible row reaches the second-to-last item. For example,
            // first 10 plus 8 visible gives 18, which is >= 19 - 1, so it fetches. An empty list
            // is skipped because reload loads the first page. onScroll fires often, but getList
            // drops calls while a request is pending or no pages remain.
            if (firstVisibleItem + visibleItemCount >= totalItemCount - 1 && list.size() > 0) {
                RareFunction.debug("RELOAD getList");
                getList();
            }
        }
    };

    void checkRelation() {
        String url = WebServiceHostCenter.getServiceHost() + "/user/app_pay_ipoint_checkV2.php?";
        // The reply arrives at the handler as what 12.
        new HttpLoader(url, handler, 12)
                .set_paraData("t", "vipother")
                .setPost()
                .start();
    }

    public void reload() {
        RareFunction.debug("RELOAD");

        // Clearing pid lets the getList below start even if an earlier request is still pending.
        pid = -1;
        nxtUri = null;
        list.clear();

        // adapter is null if reload runs before onCreateView.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        getList();
    }

    /**
     * -1 when idle; otherwise holds the value returned by start() for the pending request. Cases
     * -1 and 1 of the handler reset it.
     */
    int pid = -1;

    boolean getList() {
        // Runs only when no request is pending and nxtUri is not "". A null nxtUri fetches the
        // first page; otherwise nxtUri is followed as given. Both requests ask for pd 50.
        if (pid == -1 && ("".equals(nxtUri) == false)) {
            String url = nxtUri;
            if (url==null) {
                getActivity().getSharedPreferences("ipart", Context.MODE_PRIVATE);

                HttpLoader loader
                        = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/want_to_date/get_interest_all.php?", handler, 1, -1);
                loader
                        .set_paraData("pd", 50)
                        .setGet();
                // Only the first-page request is given a cache setting; follow-up pages use
                // keep-alive instead.
                pid = loader
                        .SetCache(1, 60000L, true)
                        .start();
            } else {
                HttpLoader loader
                        = new HttpLoader(url, handler, 1, -1);
                pid = loader
                        .set_paraData("pd", 50)
                        .setGet()
                        .setKeepAlive()
                        .start();
            }
            // true means a request started, false means the call was skipped; the callers shown
            // ignore the value.
            return true;
        }
        return false;
    }

    /**
     * Made with the no-argument constructor, so it runs on the looper of the thread that builds
     * the fragment. Both list replies and image-load events come here, keyed by msg.what.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            RareFunction.debug("AiOut","dateeach handler("+msg.what+") = "+msg.getData(),2);


            // Runs for every message, image events included, so the loading dialog closes on the
            // first reply of any kind.
            if (m_progress != null) {
                m_progress.dismiss();
                m_progress = null;
            }

            switch (msg.what) {
                case -1: {
                    // Clears the pending flag so scrolling can retry, then stops the refresh
                    // spinner.
                    pid = -1;
                    if (refresh != null)
                        refresh.setRefreshing(false);
                    if (list.size() == 0) {
                        html.findViewById(R.id.rl_nodata).setVisibility(View.VISIBLE);
                    }
                }
                break;
                case 1: {
                    html.findViewById(R.id.empty).setVisibility(View.GONE);

                    // Cleared before parsing, so a parse exception below still leaves getList free
                    // to run again.
                    pid = -1;

                    try {

                        if (refresh != null)
                            refresh.setRefreshing(false);

                        Gson gson = new Gson();

                        String result = msg.getData().getString("result");



                        Type collectionType =
                                new TypeToken<IPartApiResult<RobbyListRes>>() {
                                }.getType();


                        IPartApiResult<RobbyListRes> reElement = gson.fromJson(result, collectionType);

                        // A can_post_ts that is not numeric throws here. The catch then skips the
                        // rest, so the page is not appended and nxtUri keeps its previous value.
                        if ("0".equals(reElement.can_post)) {
                            CanPostTimeStamp = Integer.parseInt(reElement.can_post_ts);
                        }

                        if (reElement.isSuccess()) {
                            List<RobbyListRes> responsList = reElement.getData();

                            // A missing next URL is stored as "", which stops further paging.
                            nxtUri = reElement.nxtUri;
                            if (nxtUri == null)
                                nxtUri = "";
                            if (responsList == null) {
                                if (list.size() > 0) {
                                    html.findViewById(R.id.rl_nodata).setVisibility(View.GONE);
                                } else {
                                    html.findViewById(R.id.rl_nodata).setVisibility(View.VISIBLE);
                                    ((TextView) html.findViewById(R.id.textView)).setText(R.string.justdating_string00000474);
                                }
                            } else {


                                // Moves each row into the shared list and empties the response
                                // list as it goes.
                                Iterator<RobbyListRes> rit = responsList.iterator();
                                while (rit.hasNext()) {
                                    RobbyListRes res = rit.next();
                                    list.add(res);
                                    rit.remove();
                                }
                                adapter.notifyDataSetChanged();

                                if (list.size() > 0) {
                                    html.findViewById(R.id.rl_nodata).setVisibility(View.GONE);
                                } else {
                                    html.findViewById(R.id.rl_nodata).setVisibility(View.VISIBLE);
                                    ((TextView) html.findViewById(R.id.textView)).setText(R.string.justdating_string00000474);
                                }
                            }
                        } else {
                            // On a failed reply, paging stops only if no next URL was known yet; a
                            // known nxtUri stays, so the next scroll retries that page.
                            if (nxtUri == null)
                                nxtUri = "";

                            if (list.size() > 0) {
                                html.findViewById(R.id.rl_nodata).setVisibility(View.GONE);
                            } else {
                                html.findViewById(R.id.rl_nodata).setVisibility(View.VISIBLE);
                                ((TextView) html.findViewById(R.id.textView)).setText(R.string.justdating_string00000474);
                            }
                        }
                    } catch (Exception ex) {
                        // Logs the exception with the message.
                        Error_log.ipart_ErrProcess(ex, msg);
                    }
                }
                break;


                case 12: {
                    try {
                        // s must parse as an int; a missing or non-numeric value throws and is
                        // logged with the raw result.
                        JSONObject json_obj = new JSONObject(msg.getData().getString("result"));
                        if (Integer.parseInt(json_obj.getString("s")) != -1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("pos", msg.getData().getInt("pos"));
                        }
                    } catch (Exception ex) {
                        Error_log.ipart_ErrProcess(ex, msg.getData().getString("result"));
                    }
                }
                break;

                case IpartImageCenter.IMAGE_LOAD_EVENT: {

                    // Image replies from IpartImageCenter carry an ImageBox, which puts the bitmap
                    // into its view.
                    ImageBox iBox = (ImageBox) msg.obj;
                    iBox.setBitmapToViewAndDestory();
                }
                break;
                case 664: {
                    // The top of handleMessage has already dismissed and nulled the dialog, so
                    // this case always builds a new one.
                    if (m_progress == null)
                        m_progress = new ProgressDialog(self);
                    m_progress.setMessage(getResources().getString(R.string.justdating_string00000259));
                    m_progress.show();
                }
                break;
                case 665: {
                    if (m_progress != null)
                        m_progress.dismiss();
                }
                break;
            }
        }

        ;
    };

    /**
     * Reads the static list directly, so each getCount call reflects appends made by the handler.
     */
    class RobbyListAdapter extends BaseAdapter {

        /**
         * Source of the icon tables indexed by each row's type, time and pay codes.
         */
        DatingSetup config=new DatingSetup();

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id.
            return position;
        }

        View makeView() {
            Holder holder;
            holder = new Holder();
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View view = inflater.inflate(R.layout.datingv2_listitem, null);

            holder.iv_vip = (ImageView) view.findViewById(R.id.iv_vip);
            holder.iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
            holder.iv_icon1 = (ImageView) view.findViewById(R.id.iv_icon1);
            holder.iv_icon2 = (ImageView) view.findViewById(R.id.iv_icon2);
            holder.iv_icon3 = (ImageView) view.findViewById(R.id.iv_icon3);
            holder.iv_online = (ImageView) view.findViewById(R.id.iv_online);
            holder.tv_distance = (TextView) view.findViewById(R.id.tv_distance);
            holder.tv_nickname = (TextView) view.findViewById(R.id.tv_nickname);
            holder.tv_userinfo = (TextView) view.findViewById(R.id.tv_userinfo);
            holder.tv_age = (TextView) view.findViewById(R.id.tv_age);
            holder.tv_msg = (TextView) view.findViewById(R.id.tv_msg);
            holder.tv_ppl_num = (TextView) view.findViewById(R.id.tv_ppl_num);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);

            // The three icon views start hidden; getView sets their images but never their
            // visibility.
            holder.iv_icon1.setVisibility(View.GONE);
            holder.iv_icon2.setVisibility(View.GONE);
            holder.iv_icon3.setVisibility(View.GONE);

            view.setTag(holder);
            return view;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Recycled rows keep their Holder in the view tag, so only new rows pay for inflation
            // and lookups.
            if (convertView == null) {
                convertView = makeView();
            }

            Holder holder = (Holder) convertView.getTag();

            // Skips binding when the shared list has been cleared.
            if (list.size() > 0) {
                RobbyListRes data = list.get(position);
                //VIP顯示
                if (data.vip == 1) {
                    holder.iv_vip.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_vip.setVisibility(View.GONE);
                }

                // The codes index the DatingSetup tables directly. A code that is not numeric
                // throws NumberFormatException, and a type or pay code beyond the table length
                // throws ArrayIndexOutOfBoundsException; the time code is clamped to its table.
                // type allows 0 to 12, time 0 to 4 and pay 0 to 3.
                holder.iv_icon1.setImageResource(config.type[Integer.parseInt(data.type)]);
                holder.iv_icon2.setImageResource(config.time[Math.min(config.time.length - 1, Math.max(Integer.parseInt(data.time), 0))]);
                holder.iv_icon3.setImageResource(config.person[Integer.parseInt(data.pay)]);

                holder.tv_nickname.setText(data.nickname);
                holder.tv_time.setText(data.show_date);
                // Prefix string followed by area_c.
                holder.tv_userinfo.setText(self.getString(R.string.justdating_string00000073) + data.area_c);
                holder.tv_msg.setText(data.slice_msg);
                holder.tv_ppl_num.setText(data.people);
                holder.tv_age.setText(String.valueOf(data.age));
                holder.tv_distance.setText(String.valueOf(data.distance));

                //is_online check
                holder.iv_online.setVisibility("1".equals(data.is_online)?View.VISIBLE:View.INVISIBLE);
                if(isAdded()){
                    String gender=data.gender;
                    UserConfig.getInstance();
                    gender.equals("F");
                }



                // The photo loads through IpartImageCenter and comes back to handler as
                // IMAGE_LOAD_EVENT.
                IpartImageCenter.LoadBmp(handler, holder.iv_photo, data.img, "DatingEach");
            }

            return convertView;
        }

    }

    /**
     * Caches one row's view lookups; makeView stores it as the view tag.
     */
    class Holder
    {
        ImageView iv_vip;
        ImageView iv_photo;
        ImageView iv_icon1;
        ImageView iv_icon2;
        ImageView iv_icon3;
        ImageView iv_online;
        TextView tv_distance;
        TextView tv_nickname;
        TextView tv_userinfo;
        TextView tv_age;
        TextView tv_msg;
        TextView tv_ppl_num;
        TextView tv_time;
    }
}
