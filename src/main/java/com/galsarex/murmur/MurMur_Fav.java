/*
 * Shows the liked posts in a pull-to-refresh list that grows as the user scrolls. load builds a
 * POST to get_msg_public.php, with the nt cursor once a page has arrived. The reply goes through a
 * per-request Handler that drops it unless its generation is still current, then handler clears
 * the busy state and calls parse, which appends items and moves nt forward. Loading, isEnd, nt and
 * generation are shared by these steps: load refuses while Loading or isEnd is set, and reload
 * resets them and empties the list before loading again.
 */
package com.galsarex.murmur;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.widget.PullRefreshLayout;
import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.AppConfig;
import com.galsarex.config.UserConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.function.StringParser;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.obj_gson.IPartApiResult;
import com.galsarex.record.Error_log;
import com.ed.mvc.controller.ActionController;
import com.ed.mvc.fragment.BaseTabFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 收藏的動態: the posts the user liked, as a list of the same kind as MurMur_Nearby (the "liked"
 * mode of get_msg_public.php, paged by the nt cursor). A tap opens the post in MurMurOneActivity,
 * which updates arrayList at that position after a like, a reply or a delete.
 */
public class MurMur_Fav extends BaseTabFragment {
    /**
     * Backs the adapter and the tapped position; parse appends to it and reload clears it, each
     * followed by notifyDataSetChanged.
     */
    public ArrayList<MurMur_ListRes> arrayList = new ArrayList<MurMur_ListRes>();
    public FavAdapter baseAdapter;

    ListView listView;
    PullRefreshLayout refresh;
    View nodata;
    View progressBar;

    /**
     * True from the moment load sends until handler runs, so the many onScroll calls send only one
     * request.
     */
    boolean Loading = false;
    /**
     * Set on an empty page, on status 0 or any other status, and when parsing throws; only reload
     * clears it.
     */
    boolean isEnd = false;
    /**
     * The ts of the last item parsed; null means first page, and load then leaves the nt parameter
     * out.
     */
    String nt = null;
    /**
     * Bumped by each load; a reply whose captured number no longer matches is ignored.
     */
    int generation = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        html = inflater.inflate(R.layout.murmur_like, null);
        listView = (ListView) html.findViewById(R.id.listView);
        refresh = (PullRefreshLayout) html.findViewById(R.id.refresh);
        nodata = html.findViewById(R.id.nodata);
        progressBar = html.findViewById(R.id.progressBar);
        html.findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                self.finish();
            }
        });
        return html;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        baseAdapter = new FavAdapter();
        listView.setAdapter(baseAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MurMur_ListRes item = arrayList.get(position);
                // Hands over the item's timestamp and no together with its list position and this
                // fragment.
                ActionController.getInstance().MurMurOne(self, item.timestamp, item.no, position, MurMur_Fav.this);
            }
        });
        // The next page is asked for when the last row comes into view; load refuses while a
        // request is running or the end is reached.
        listView.setOnScrollListener(new android.widget.AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(android.widget.AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(android.widget.AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The zero check keeps an empty list from asking here; e.g. first 30, 10 visible,
                // total 40 gives 40 >= 40 and calls load.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    load();
                }
            }
        });
        refresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // With isEnd already set, load returns false here, so a list that ended empty is not asked
        // for again until reload.
        if (arrayList.size() == 0) {
            load();
        } else if (baseAdapter != null) {
            // Likes and replies made in the post screen changed the items in place.
            baseAdapter.notifyDataSetChanged();
        }
    }

    /** Starts again from the first page. */
    public void reload() {
        isEnd = false;
        // Cleared so load is not refused by a request still running; that request's reply is then
        // dropped by the generation check.
        Loading = false;
        nt = null;
        arrayList.clear();
        if (baseAdapter != null)
            baseAdapter.notifyDataSetChanged();
        load();
    }

    /** Asks for the next page unless one is on its way or the list has ended; false when nothing was sent. */
    public boolean load() {
        if (Loading || isEnd)
            return false;
        Loading = true;
        // Only the first page shows the progress bar; later pages append without it.
        if (arrayList.size() == 0 && progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
        // E.g. a load takes gen 3, reload then sends gen 4; when gen 3's reply arrives, 3 != 4, so
        // it is ignored and Loading stays true for gen 4.
        final int gen = ++generation;
        // The no-argument Handler is bound to the looper of the thread that calls load.
        Handler reply = new Handler() {
            public void handleMessage(Message msg) {
                if (gen == generation)
                    handler.handleMessage(msg);
            }
        };
        HttpLoader loader = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/moodpost/get_msg_public.php?", reply, 1, -1);
        loader.set_paraData("uno", UserConfig.getInstance().UNO);
        if (nt != null)
            loader.set_paraData("nt", nt);
        loader.set_paraData("mode", "liked");
        // The page size asked for each request.
        loader.set_paraData("page_data", 40);
        loader.set_paraData("posts", "1");
        loader.set_paraData("lat", AppConfig.lat);
        loader.set_paraData("lng", AppConfig.lng);
        // The full display width from system resources, not this view's width.
        loader.set_paraData("mobile_width", Resources.getSystem().getDisplayMetrics().widthPixels);
        loader.setPost().start();
        return true;
    }

    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Runs for every reply that passed the generation check, success or failure, before
            // any parsing.
            Loading = false;
            if (refresh != null)
                refresh.setRefreshing(false);
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
            switch (msg.what) {
                case 1:
                    parse(msg);
                    break;
                case -1:
                    // The toast is shown only while the fragment is attached; any what other than
                    // 1 and -1 just resets the state.
                    if (isAdded())
                        RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    break;
            }
            // Decided after parsing, so a first page that adds nothing shows the no-data view.
            if (nodata != null)
                nodata.setVisibility(arrayList.size() == 0 ? View.VISIBLE : View.GONE);
        }
    };

    /** Status 1 appends the page and keeps the last item's ts as the next cursor, 0 marks the end. */
    void parse(Message msg) {
        try {
            // The TypeToken makes Gson build the data items as MurMur_ListRes; a null or malformed
            // body throws into the outer catch.
            IPartApiResult result = new Gson().fromJson(msg.getData().getString("result"),
                    new TypeToken<IPartApiResult<MurMur_ListRes>>() {
                    }.getType());
            switch (result.s) {
                case 1:
                    if (result.getData() != null) {
                        Iterator iterator = result.getData().iterator();
                        while (iterator.hasNext()) {
                            try {
                                MurMur_ListRes item = (MurMur_ListRes) iterator.next();
                                // The cursor moves before good_status is parsed, so an item that
                                // fails below still advances nt but is not added.
                                nt = item.ts;
                                // E.g. "1" gives true, "0" false; null or non-numeric throws, and
                                // the item is logged and skipped while the rest go on.
                                item.good_state = (Integer.parseInt(item.good_status) == 1);
                                arrayList.add(item);
                            } catch (Exception e) {
                                Error_log.ipart_ErrProcess(e, msg);
                            }
                        }
                        // A non-empty page leaves isEnd false so scrolling asks again with the new
                        // nt; null data under status 1 does not end the list either.
                        if (result.getData().size() == 0)
                            isEnd = true;
                    }
                    if (baseAdapter != null)
                        baseAdapter.notifyDataSetChanged();
                    break;
                case 0:
                    isEnd = true;
                    break;
                default:
                    isEnd = true;
                    Error_log.ipart_ErrMsg(self, result.sysType, result.sysDesc);
                    break;
            }
        } catch (Exception e) {
            // Any parse failure stops further paging until reload.
            isEnd = true;
            Error_log.ipart_ErrProcess(e, msg);
        }
    }

    /** Rows of murmur_listitem: author, text, time and the like and reply counts. */
    public class FavAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public MurMur_ListRes getItem(int position) {
            return arrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id; the items carry no separate id here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            // A recycled row is reused and every field below is set again, so nothing from its
            // previous item stays.
            if (v == null)
                v = LayoutInflater.from(self).inflate(R.layout.murmur_listitem, null);
            MurMur_ListRes item = getItem(position);
            ((TextView) v.findViewById(R.id.tv_nickname)).setText(item.nickname);
            ((TextView) v.findViewById(R.id.tv_info)).setText(item.city);
            ((TextView) v.findViewById(R.id.tv_age)).setText(String.valueOf(item.age));
            ((TextView) v.findViewById(R.id.tv_msg)).setText(item.slice_msg != null ? item.slice_msg : item.msg);
            try {
                ((TextView) v.findViewById(R.id.tv_distance_time)).setText(StringParser.TimeFormat(self, Long.parseLong(item.timestamp.substring(0, 13))));
            } catch (Exception e) {
                ((TextView) v.findViewById(R.id.tv_distance_time)).setText("");
            }
            ((TextView) v.findViewById(R.id.tv_likenum)).setText(String.valueOf(item.good_cnt));
            ((TextView) v.findViewById(R.id.tv_msgnum)).setText(String.valueOf(item.reply_cnt));
            ((ImageView) v.findViewById(R.id.iv_like)).setImageResource(item.good_state ? R.drawable.mur_listicon_1_on : R.drawable.mur_listicon_1_off);
            // The VIP badge shows only when vip is exactly 1.
            v.findViewById(R.id.iv_vip).setVisibility(item.vip == 1 ? View.VISIBLE : View.GONE);
            Glide.with(self).load(item.img).centerCrop().into((ImageView) v.findViewById(R.id.iv_photo));
            // The post's photos and ad area are shown in the post screen, not in this list.
            v.findViewById(R.id.div_photos).setVisibility(View.GONE);
            v.findViewById(R.id.div_adarea).setVisibility(View.GONE);
            // The sensitive-content label is hidden on every row here as well.
            v.findViewById(R.id.tv_nsfw).setVisibility(View.GONE);
            return v;
        }
    }
}
