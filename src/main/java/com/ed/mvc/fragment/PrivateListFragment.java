/*
 * Shows a paged list of Frienditem rows from the service's "/gt/photo/?" endpoint, with
 * pull-to-refresh and loading of further pages on scroll. loadMyBoard starts an HttpLoader that
 * replies to handler as message 1. The handler passes the reply to parseList, which appends items
 * to dataArray, stores the next-page URI in nxtUri and notifies the adapter. Row images come back
 * on the same handler as message 987. Long-pressing a row confirms, sends a delete request whose
 * reply also arrives as message 1, and removes the row locally; tapping a row opens that user's
 * profile.
 */
package com.ed.mvc.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.widget.PullRefreshLayout;
import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.UserConfig;
import com.galsarex.friend.Frienditem;
import com.galsarex.function.DialogBuilder;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.moudle.ImageBox;
import com.galsarex.moudle.IpartImageCenter;
import com.galsarex.obj_gson.IPartApiResult;
import com.galsarex.part.IpartFragment;
import com.ed.mvc.controller.ActionController;
import com.ed.mvc.tool.MyStyleDrawable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class PrivateListFragment extends IpartFragment {
    /*======  View   =======================*/
    ListView ls;
    /*---下拉更新處理---*/
    private PullRefreshLayout refresh;
    /*======  Model   =======================*/
    PrivateAdapter adapter;
    /**
     * Set by loadMyBoard and cleared by the handler on any message but 987, so the scroll listener
     * does not start a second page request while one is pending.
     */
    boolean isLodaing = false;
    /**
     * Three states: null means the next load fetches the first page, "" means the last page has
     * been parsed, and any other value is the URI of the next page.
     */
    String nxtUri = null;
    ArrayList<Frienditem> dataArray = new ArrayList<Frienditem>();

    boolean isLoading = false;
    /**
     * Set on create and on pull-to-refresh; cleared by the handler and by parseList once a page
     * arrives.
     */
    boolean initRefresh=true;
    boolean isChecking = false;

    public static IpartFragment newInstance() {
        return new PrivateListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        initRefresh = true;

        // Keeps this instance and its loaded dataArray across configuration changes instead of
        // rebuilding it.
        setRetainInstance(true);

        html = inflater.inflate(R.layout.z_ed_frag_private, null);
        TextView tv = (TextView) html.findViewById(R.id.nodata_text);
        // Each "##" in the resource text becomes a line break in the empty-list message.
        tv.setText(self.getString(R.string.justdating_string00000543).replaceAll("##", "\n"));
        html.findViewById(R.id.nodata).setVisibility(View.GONE);
        html.findViewById(R.id.loading_mask).setVisibility(View.INVISIBLE);
        html.findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                self.onBackPressed();
            }
        });

        ls = (ListView) html.findViewById(R.id.listView);

        ls.setOnScrollListener(new AbsListView.OnScrollListener() {

            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // load the next page once the last row becomes visible
                if (totalItemCount > 0 && (totalItemCount == firstVisibleItem + visibleItemCount)) {
                    if (!isLodaing) {
                        // A null nxtUri also passes this check, so reaching the bottom before any
                        // page has loaded still requests the first page; only "" (set when the
                        // server gave no next page) stops further loads.
                        if (!"".equals(nxtUri))
                            loadMyBoard();
                    }
                }
            }
        });

        // The adapter must exist before loadMyBoard runs, because the reply goes through
        // parseList, which calls adapter.notifyDataSetChanged.
        initAdapter();
        initRefresh();
        loadMyBoard();

        return html;
    }

    void initRefresh() {
        refresh = (PullRefreshLayout) html.findViewById(R.id.refresh);
        MyStyleDrawable styleDrawable = new MyStyleDrawable(self, refresh);
        refresh.setRefreshDrawable(styleDrawable);
        refresh.setColorSchemeColors(getResources().getColor(
                R.color.refresh_drawable_arraw));
        refresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refresh.setRefreshing(true);

                // Clearing the rows and attaching a fresh adapter empties the list on screen
                // before the first page is fetched again.
                nxtUri = null; // reset next uri
                dataArray.clear();
                initRefresh = true;
                initAdapter();
                ls.setAdapter(adapter);

                loadMyBoard();
            }
        });

    }

    void initAdapter() {
        adapter = new PrivateAdapter();

        ls.setAdapter(adapter);
    }

    /**
     * Runs on the thread that created the fragment; every message clears the pull-refresh spinner
     * before dispatch, and every message but a loaded photo (987) clears the loading flag.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            RareFunction.debug("AiOut", "badfriend" + " handler(" + msg.what
                    + ") = " + msg.getData(), 2);
            if (msg.what != 987)
                isLodaing = false;
            initRefresh = false;
            refresh.setRefreshing(false);
            switch (msg.what) {
                case 1:
                    html.findViewById(R.id.loading_mask).setVisibility(View.INVISIBLE);

                    // Parsing runs before the empty check so the nodata view reflects the rows
                    // after this reply.
                    parseList(msg, 1);
                    if (dataArray.size()==0){
                        html.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    }else{
                        html.findViewById(R.id.nodata).setVisibility(View.GONE);
                    }

                    break;
                case 987:
                    ImageBox ibx = (ImageBox) msg.obj;
                    ibx.setBitmapToViewAndDestory();
                    break;
            }
        }

    };

    void loadMyBoard() {

        isLodaing = true;
        HttpLoader loader;
        // With no stored next-page URI the base endpoint is requested; otherwise the
        // server-supplied URI is used as it stands.
        if (nxtUri == null) {
            loader = new HttpLoader(WebServiceHostCenter.getServiceHost()
                    + "/gt/photo/?", handler, 1);
            loader.setGet().start();
        } else {
            loader = new HttpLoader(nxtUri, handler, 1);
            loader.setGet().start();
        }
    }

    /**
     * 解析列表資料
     */
    void parseList(Message msg, int what) {
        // The TypeToken tells Gson to build the data list as Frienditem objects rather than
        // generic maps, so the cast below holds.
        Gson gson = new Gson();
        Bundle bundle = msg.getData();
        IPartApiResult data = gson.fromJson(bundle.getString("result"),
                new TypeToken<IPartApiResult<Frienditem>>() {
                }.getType());

        // A missing "result" string makes data null; nothing is parsed then.
        if (data == null) {
            return;
        }
        if (data.isSuccess()) {
            if (data.getData() == null) {
                // none
            } else {
                // Each page is appended after the rows already held, so scrolling grows the list
                // rather than replacing it.
                for (Object bdi : data.getData()) {
                    dataArray.add((Frienditem) bdi);
                }
                // A null next-page link from the server is stored as "" so it is not confused with
                // null, which would restart from the first page.
                if (data.nxtUri == null) {
                    // no next page
                    nxtUri = "";
                } else {
                    // has next page
                    nxtUri = data.nxtUri;
                }
                if (initRefresh){
                    initRefresh = false;
                }
            }
            // Runs on any successful reply, even one without data, so the list is redrawn.
            adapter.notifyDataSetChanged();

        } else {
            // fail to Get Data
            int s = data.s;
        }
    }

    /**
     * The lock only covers building and showing the dialog; the removal runs later in the Yes
     * callback on the UI thread.
     */
    public void deleteItem(final int position) {
        synchronized (this.dataArray) {
            new DialogBuilder(self, 0).setMessage(getString(R.string.justdating_string00000447))
                    .setYesClick(getString(R.string.justdating_string00000148), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // delete on server
                            HttpLoader loader;
                            loader = new HttpLoader(WebServiceHostCenter.getServiceHost()
                                    + "/gt/photo/?", handler, 1);
                            // The request sends type "black" and the row's no as fno, using the
                            // DELETE method.
                            loader.set_paraData("type", "black").set_paraData("fno", dataArray.get(position).no)
                                    .setDelete().start();
                            // delete from dataArray
                            dataArray.remove(Math.max(position, 0));
                            adapter.notifyDataSetChanged();
                        }
                    }).setNoClick(getString(R.string.justdating_string00000005), null).show();
        }
    }

    class PrivateAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataArray.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            return dataArray.get(position);
        }

        @Override
        public View getView(final int position, View vi, ViewGroup parent) {


            // A recycled row already carries its Holder tag from MakeNormalView, so only new rows
            // are inflated.
            if (vi == null) {
                vi = MakeNormalView();
            }
            // Both listeners are rebound on every call so a recycled row acts on its current
            // position and item, not the one it last showed.
            vi.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    deleteItem(position);
                    return true;
                }
            });
            final Frienditem r = dataArray.get(position);
            vi.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (self != null)
                        ActionController.getInstance().OtherProfile(self, Integer.parseInt(r.no));
                }
            });
            Holder holder = (Holder) vi.getTag();

            if (r != null) {

                // The loaded bitmap is delivered to handler as message 987, where ImageBox puts it
                // into iv_photo.
                IpartImageCenter.LoadBmp(handler, holder.iv_photo, r.img, position, "BadFriendList");
                IpartImageCenter.Continue();


                holder.tv_nickname.setText(r.nickname);
                holder.tv_age.setText(String.valueOf(r.age));

                if (isAdded()) {
                    UserConfig.getInstance();
                }

                holder.signature.setText(r.signature);

                // A vip value of 1 shows the badge; any other value hides it.
                if (r.vip == 1) {
                    holder.iv_vip.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_vip.setVisibility(View.GONE);
                }
                holder.tv_moreinfo.setText(r.city);
                // Only vip 2 gets the photo_vip overlay; every other value resets the mask, which
                // a recycled row needs so it does not keep an earlier overlay.
                if (r.vip == 2) {
                    holder.mask.setImageResource(R.drawable.photo_vip);
                } else {
                    holder.mask.setImageResource(R.color.Empty);
                }
            }
            return vi;
        }

        View MakeNormalView() {
            View vi = LayoutInflater.from(self).inflate(R.layout.friend_badlistitem, null, false);
            Holder holder = new Holder();
            holder.iv_vip = (ImageView) vi.findViewById(R.id.iv_vip);
            holder.iv_photo = (ImageView) vi.findViewById(R.id.iv_photo);

            holder.mask = (ImageView) vi.findViewById(R.id.mask);
            holder.tv_moreinfo = (TextView) vi.findViewById(R.id.tv_moreinfo);
            holder.tv_age = (TextView) vi.findViewById(R.id.tv_age);
            holder.tv_nickname = (TextView) vi.findViewById(R.id.tv_nickname);
            holder.signature = (TextView) vi.findViewById(R.id.signature);
            // getView reads this tag to reach the child views without searching for them again.
            vi.setTag(holder);
            return vi;
        }

        class Holder {
            ImageView iv_photo, iv_vip, mask;
            TextView tv_moreinfo, tv_age, tv_nickname, signature;
        }
    }
}
