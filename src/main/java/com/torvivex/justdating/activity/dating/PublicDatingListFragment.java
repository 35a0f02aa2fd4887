/*
 * Shows a paged, pull-to-refresh list of public dating posts in a RecyclerView, with a
 * search-summary header row above the posts. getList builds a GET request from the filters in
 * SearchConfig plus the chosen sort, and passes handler as the callback target. The handler either
 * appends a page to the shared static list or, for a background refresh, compares the newest post
 * and offers a "new data" button that swaps in the fresh results. The fields pid, nxtUri and
 * loadTs coordinate paging: pid blocks overlapping page requests, nxtUri tracks the next page, and
 * loadTs decides when a returning user gets a silent refresh. Results from the search screen and
 * from the pull gesture both funnel into reload, which clears everything and starts again from the
 * first page.
 */
package com.torvivex.justdating.activity.dating;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.StartActivityHelper;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.AppConfig;
import com.galsarex.config.SearchConfig;
import com.galsarex.config.UserConfig;
import com.galsarex.dating.DatingSetup;
import com.galsarex.dating.DatingV2_Search;
import com.galsarex.dating.RobbyListRes;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.moudle.ImageBox;
import com.galsarex.moudle.IpartImageCenter;
import com.galsarex.obj_gson.IPartApiResult;
import com.galsarex.part.UnreadCenter;
import com.galsarex.record.Error_log;
import com.ed.mvc.controller.ActionController;
import com.ed.mvc.fragment.BaseTabFragment;
import com.ed.mvc.model.UnreadItem;
import com.ed.mvc.tool.MyStyleDrawable;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class PublicDatingListFragment extends BaseTabFragment {

    /**
     * Single shared fragment returned by getInstance; clear() drops it so the next call builds a
     * new one.
     */
    private static PublicDatingListFragment instance = null;
    /**
     * Static, so the loaded posts outlive the fragment's views and a recreated view can redraw at
     * once without a network call. Replacing this reference (as the new-data button does) is
     * enough for the adapter, because it always reads the field rather than holding its own copy.
     */
    public static ArrayList<RobbyListRes> list = new ArrayList<RobbyListRes>();
    /**
     * Sort code sent as the "sort" parameter: empty for the default order, "p" or "t" for the
     * other two choices in showSortAlert; empty means the parameter is left out.
     */
    public static String sort = "";
    /**
     * Wall-clock milliseconds of the last list response handled by cases 1 or 2; onActivityCreated
     * compares it with AppConfig.loadLimit to decide on a background refresh.
     */
    private static long loadTs = 0L;

    RecyclerViewAdapter adapter;
    /**
     * These views are filled in by ButterKnife.bind in onCreateView, so they are only usable from
     * onActivityCreated onwards.
     */
    @BindView(R.id.div_reload)     View div_reload;
    @BindView(R.id.refresh)        PullRefreshLayout refresh;
    @BindView(R.id.rl_nodata)      View rl_nodata;
    @BindView(R.id.rec_layout)     RecyclerView rec_layout;
    @BindView(R.id.newdata)        Button newdata;

    @BindView(R.id.searchBar_newFriendIconImageView)
    ImageView newFriendIconImageView;
    @BindView(R.id.tv_search_tag)  TextView tv_search_tag;
    @BindView(R.id.iv_meet)        ImageView iv_meet;
    @BindView(R.id.searchBar_searchLayout) View searchLayout;
    /**
     * Not bound from the layout; it is borrowed from HomeActivity in setUserVisibleHint and stays
     * null until the tab is really visible, in which case the scroll listener skips the show/hide
     * logic.
     */
    FloatingActionButton fab_btn;

    /**
     * Paging cursor with three states: null means the first page has not been requested yet, an
     * empty string means the server gave no further page, and any other value is the URL used
     * as-is for the next page.
     */
    String nxtUri = null;
    /**
     * Filled from can_post_ts whenever a list response reports can_post as "0"; a value that does
     * not parse as an int is silently ignored and leaves the previous value.
     */
    int CanPostTimeStamp = -1;

    /**
     * Registered with UnreadCenter in onActivityCreated so that unread-count changes are routed
     * into initDATBadage.
     */
    UnreadCenter.OnBadageInterface onBadageInterface = new UnreadCenter.OnBadageInterface(){
        @Override
        public void onBadageChangeListener(UnreadItem item) {
            initDATBadage(item);
        }
    };

    int prevPos = 0;
    private AbsListView.OnScrollListener SubPagerScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (firstVisibleItem > prevPos) {
                prevPos = firstVisibleItem;
            } else if (firstVisibleItem < prevPos) {
                prevPos = firstVisibleItem;
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
    };

    /**
     * Created in initAdapter and read by the scroll listener to find how far the user has
     * scrolled.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Scratch values refreshed on every scroll event to test whether the last row has come into
     * view.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;

    /**
     * Rebuilds the search summary on every resume, so changes made on the search screen show up at
     * once. Example: ages 20 and 30 with both a country and a city label gives "20 - 30, country,
     * city"; if either age is 0 the range falls back to "18 - 99".
     */
    @Override
    public void onResume() {
        super.onResume();
        RareFunction.debug("DatingV2_RobbyList resume", "onResume");

        String intro = "";
        if(SearchConfig.AgeEnd > 0 && SearchConfig.AgeStart > 0){
            intro = intro + SearchConfig.AgeStart +" - " + SearchConfig.AgeEnd;
        }else{
            intro = intro + "18 - 99";
        }

        if(SearchConfig.DateCountry_c.length()> 0 || SearchConfig.DateCity_c.length() > 0){
            intro = intro + ", ";
        }

        if(SearchConfig.DateCountry_c.length() > 0){
            intro = intro + SearchConfig.DateCountry_c;
        }

        if(SearchConfig.DateCity_c.length() > 0){
            intro = intro + ", ";
        }

        if(SearchConfig.DateCity_c.length() > 0){
            intro = intro + SearchConfig.DateCity_c;
        }

        tv_search_tag.setText(intro);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dispatches on the result codes sent back by the screens this fragment opens. Request 117
     * (the search screen) with 7756 only redraws the rows, 4475 asks whether to open the user's
     * own dating screen, 7888 reloads from scratch, and any other result just redraws the rows if
     * the adapter exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RareFunction.debug("Date Robby resume", "onActivityResult = "+requestCode +" resultCode = "+resultCode);

        if(requestCode == 117 && resultCode == 7756){
            adapter.notifyDataSetChanged();

        }else if (resultCode == 4475) {
            try {
                // Built against the host activity (self); a failure while building or showing the
                // dialog is only printed, so the result is otherwise dropped.
                AlertDialog.Builder dialog_ans = new AlertDialog.Builder(self, R.style.EDV7Dialog);
                dialog_ans.setMessage(R.string.justdating_string00000552);
                dialog_ans.setPositiveButton(R.string.justdating_string00000528,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                ActionController.getInstance().myDateActivity(PublicDatingListFragment.this.self);

                            }
                        });
                dialog_ans.setNegativeButton(R.string.justdating_string00000438, null);
                dialog_ans.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else if(resultCode == 7888){
            reload();
        }
        else {

            if(adapter != null) {
                adapter.notifyDataSetChanged();
            }


        }

    }

    /**
     * Lazily creates the one shared instance with an empty arguments bundle; later calls return
     * the same object until clear() is called.
     */
    public static PublicDatingListFragment getInstance() {
        if (instance == null) {
            instance = new PublicDatingListFragment();
            Bundle bundle = new Bundle();
            instance.setArguments(bundle);
        }
        return instance;
    }

    public PublicDatingListFragment() {
    }

    /**
     * Resets both the singleton and the shared post list, so the next getInstance starts with an
     * empty list and triggers a first-page load.
     */
    public void clear() {
        instance = null;
        list.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_public_dating_list,
                container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Wires up the views and decides how to fill the list. An empty list with no cursor triggers a
     * first-page request with the spinner showing. Otherwise the cached static list is redrawn at
     * once, and a silent refresh (getList(true)) runs only when more than AppConfig.loadLimit
     * milliseconds have passed since loadTs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Label of the new-data button: an up arrow followed by one string resource in which each
        // "##" is replaced by a second string resource.
        newdata.setText("⬆"+self.getString(R.string.justdating_string00000408).replaceAll("##", self.getString(R.string.justdating_string00000147)));
        iv_meet.getLayoutParams().width = 0; // button disabled
        // Created here but also dismissed and nulled by the handler on every message, so case 664
        // builds a fresh dialog when it needs one.
        m_progress = new ProgressDialog(self);

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(self, DatingV2_Search.class);
                // Request code 117 is what onActivityResult checks together with result code 7756
                // to tell that it is returning from the search screen.
                startActivityForResult(intent, 117);
            }
        });

        newFriendIconImageView.setVisibility(View.GONE);

        initAdapter();
        initRefresh();

        // Registers the listener first and then applies the current unread state once, so the
        // badge is correct even before any change event arrives.
        UnreadCenter.getInstance(self).setSubListener(onBadageInterface);
        initDATBadage(UnreadCenter.getInstance(self).getUnreadItem());

        // Both conditions must hold: a cursor that is not null means paging has already begun,
        // even if every row has since been removed.
        if (list.size() == 0 && nxtUri == null) {
            refresh.setRefreshing(true);
            getList(false);
        } else {
            refresh.setRefreshing(false);
            rl_nodata.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();

            if(System.currentTimeMillis() - loadTs > AppConfig.loadLimit){
                getList(true);
            }

        }

    }


    /**
     * Creates a new layout manager and adapter on every call; the new-data button calls this again
     * to redraw the replaced list from the top.
     */
    void initAdapter(){
        layoutManager = new LinearLayoutManager(self);
        rec_layout.setLayoutManager(layoutManager);

        adapter = new RecyclerViewAdapter();
        rec_layout.setAdapter(adapter);

        // Handles two jobs on each scroll: it toggles the floating button and starts the next page
        // when the end of the list comes into view.
        rec_layout.setOnScrollListener(new RecyclerView.OnScrollListener() {
            private int mScrollOffset = 4;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Movement of 4 pixels or less is ignored so that small jitters do not flicker the
                // button; scrolling down hides it and scrolling up shows it.
                if (fab_btn != null && Math.abs(dy) > mScrollOffset) {
                    if(dy > 0){
                        fab_btn.hide();
                    }else{
                        fab_btn.show();
                    }

                }


                // The item count includes the header row. Example: 1 header plus 50 posts gives a
                // total of 51, so with the first visible position at 45 and 6 visible rows, 45 + 6
                // = 51 meets the total and the next page is requested.
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                layoutManager.findFirstVisibleItemPosition();

                // load the next page once the end of the list is reached
                if ( (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    // An empty cursor means there are no more pages. The repeated calls made while
                    // the user stays at the bottom are cut short inside getList by the pid guard,
                    // so only one request runs at a time.
                    if(!"".equals(nxtUri)) {
                        getList(false);
                    }
                }

            }
        });
    }

    /**
     * Sets up the pull-to-refresh styling and gesture. A pull resets the sort to the default,
     * clears the cursor and hides the new-data button before reloading.
     */
    void initRefresh() {
        MyStyleDrawable mRefreshDrawable = new MyStyleDrawable(self, refresh);
        refresh.setRefreshDrawable(mRefreshDrawable);
        refresh.setColorSchemeColors(getResources().getColor(R.color.refresh_drawable_arraw));

        refresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh.setRefreshing(true);
                nxtUri = null;
                sort = "";
                newdata.setVisibility(View.GONE);
                reload();
            }
        });
    }

    /**
     * Offers the three sort orders and puts a check mark after whichever matches sort. Picking one
     * stores its code ("", "p" or "t") and reloads the list from the first page.
     */
    private void showSortAlert() {
        String[] sortTypes = {   sort.length() == 0 ? self.getString(R.string.justdating_string00000039) + "✓" : self.getString(R.string.justdating_string00000039),
                sort.equals("p") ? self.getString(R.string.justdating_string00000393) + "✓" : self.getString(R.string.justdating_string00000393),
                sort.equals("t") ? self.getString(R.string.justdating_string00000392) + "✓" : self.getString(R.string.justdating_string00000392)
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(self, R.style.EDV7Dialog);
        builder.setItems(sortTypes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0: {// 預設
                        sort = "";
                        reload();
                    }
                    break;
                    case 1: {// 人數
                        sort = "p";
                        reload();
                    }
                    break;
                    case 2: {// 時間
                        sort = "t";
                        reload();
                    }
                    break;
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Full restart of the list. Setting pid to -1 lets getList start even while an earlier request
     * is still outstanding, and clearing nxtUri makes it build a fresh first-page request rather
     * than follow the old cursor. The rows are cleared before the adapter is notified, so the old
     * posts disappear right away.
     */
    public void reload(){
        RareFunction.debug("111date_filter:"+SearchConfig.DateFilterType);
        pid = -1;
        nxtUri = null;
        list.clear();

        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
        refresh.setRefreshing(true);
        getList(false);

    }

    /////////////////////////// Http Call /////////////////////////////////
    // 約會資料
    int pid = -1;
    /**
     * The two modes share their filter parameters but report back through different handler codes.
     * With isReload the request always starts and is reported through 2 and -2. Otherwise it
     * starts only when no list request is in flight (pid == -1) and is reported through 1 and -1.
     * The return value is true only when the paging branch starts a request.
     */
    boolean getList(boolean isReload) {
        if(isReload){
            //////////過濾設定//////////
            SearchConfig.Reload(self);

            // The endpoint depends on DateFilterType: 1 selects the interest endpoint in "liked"
            // mode, 2 selects the interest endpoint without a mode, and any other value selects
            // the general message list.
            String API = WebServiceHostCenter.getServiceHost()+"/want_to_date/get_msg_all.php?";

            RareFunction.debug("date_filter:"+SearchConfig.DateFilterType);
            if(SearchConfig.DateFilterType == 1){
                API = WebServiceHostCenter.getServiceHost()+"/want_to_date/get_interest_all.php?" + "&mode=liked";
            }else  if(SearchConfig.DateFilterType == 2){
                API = WebServiceHostCenter.getServiceHost()+"/want_to_date/get_interest_all.php?";
            }

            HttpLoader m_loader = new HttpLoader(API, handler, 2, -2).setGet();
            getActivity().getSharedPreferences("ipart", Context.MODE_PRIVATE);
            String Myself = "M";
            // Sends "M" when the current user is female and "F" otherwise, so the request always
            // asks for the other sex.
            if(UserConfig.getInstance().isFemale()){
                Myself = "M";
            }else{
                Myself = "F";
            }
            m_loader.set_paraData("s",Myself);

            // A value of 0 means no limit was set, so that bound is left out of the request.
            if(SearchConfig.AgeStart != 0){
                m_loader.set_paraData("af",SearchConfig.AgeStart);
            }
            if(SearchConfig.AgeEnd != 0){
                m_loader.set_paraData("at",SearchConfig.AgeEnd);
            }
            if(sort.length()>0){
                m_loader.set_paraData("sort",sort);
            }

            // The country "all" is sent without a city. Any other non-empty country is sent
            // together with the city. An empty country sends neither.
            if(SearchConfig.DateCountry.equals("all")){
                m_loader.set_paraData("country", SearchConfig.DateCountry);
            }else if(SearchConfig.DateCountry.length() > 0){
                m_loader.set_paraData("country", SearchConfig.DateCountry);
                m_loader.set_paraData("city", SearchConfig.DateCity);

            }

            if(SearchConfig.DATE_TYPE != 0){
                m_loader.set_paraData("ty",SearchConfig.DATE_TYPE);
            }
            if(SearchConfig.DATE_TIME != 0){
                m_loader.set_paraData("ti",SearchConfig.DATE_TIME);
            }
            if(SearchConfig.DATE_PAY != 0){
                m_loader.set_paraData("pa",SearchConfig.DATE_PAY);
            }


            // Page size of 50 rows per request.
            m_loader.set_paraData("pd", 50);// num
            // The id returned by start() is kept so that paging requests started in the meantime
            // are held back until the handler resets pid to -1.
            pid = m_loader.setGet().start();


        } else {
            // Only one paging request at a time; while pid holds a running request's id this
            // method returns false without doing anything.
            if(pid == -1){
                if(nxtUri == null){
                    SearchConfig.Reload(self);
                    String API = WebServiceHostCenter.getServiceHost()+"/want_to_date/get_msg_all.php?";
                    if(SearchConfig.DateFilterType == 1){
                        API = WebServiceHostCenter.getServiceHost()+"/want_to_date/get_interest_all.php?" + "&mode=liked";
                    }else  if(SearchConfig.DateFilterType == 2){
                        API = WebServiceHostCenter.getServiceHost()+"/want_to_date/get_interest_all.php?";
                    }
                    HttpLoader m_loader = new HttpLoader(API, handler, 1, -1).setGet();
                    String Myself = "M";
                    if(UserConfig.getInstance().isFemale()){
                        Myself = "M";
                    }else{
                        Myself = "F";
                    }
                    m_loader.set_paraData("s",Myself);

                    if(SearchConfig.AgeStart != 0){
                        m_loader.set_paraData("af",SearchConfig.AgeStart);
                    }
                    if(SearchConfig.AgeEnd != 0){
                        m_loader.set_paraData("at",SearchConfig.AgeEnd);
                    }
                    if(sort.length()>0){
                        m_loader.set_paraData("sort",sort);
                    }

                    if(SearchConfig.DateCountry.equals("all")){
                        m_loader.set_paraData("country", SearchConfig.DateCountry);
                    }else if(SearchConfig.DateCountry.length() > 0){
                        m_loader.set_paraData("country", SearchConfig.DateCountry);
                        m_loader.set_paraData("city", SearchConfig.DateCity);

                    }

                    if(SearchConfig.DATE_TYPE != 0){
                        m_loader.set_paraData("ty",SearchConfig.DATE_TYPE);
                    }
                    if(SearchConfig.DATE_TIME != 0){
                        m_loader.set_paraData("ti",SearchConfig.DATE_TIME);
                    }
                    if(SearchConfig.DATE_PAY != 0){
                        m_loader.set_paraData("pa",SearchConfig.DATE_PAY);
                    }
                    m_loader.set_paraData("pd", 50);

                    RareFunction.debug("AiOut", "date ty = "+SearchConfig.DATE_TYPE, 2);
                    RareFunction.debug("AiOut", "date ti = "+SearchConfig.DATE_TIME, 2);
                    RareFunction.debug("AiOut", "date pa = "+SearchConfig.DATE_PAY, 2);
                    pid = m_loader.setGet().start();
                }else {
                    // Follow-up pages use the server-supplied cursor URL directly, adding only the
                    // page size, because the filters are taken to be part of that URL.
                    pid = new  HttpLoader(nxtUri, handler, 1, -1)
                            .set_paraData("pd", 50).setGet().setKeepAlive().start();

                }
                return true;
            }

        }
        return false;
    }

    ProgressDialog m_progress = null;
    /**
     * Receives every network and image-loading callback on the main thread and dispatches on
     * msg.what. Before handling any message it dismisses and drops the progress dialog, whatever
     * the message is.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            RareFunction.debug("AiOut", "date one handler("+msg.what+") = "+msg.getData(),2);
            if (m_progress != null) {
                m_progress.dismiss();
                m_progress = null;
            }
            switch (msg.what) {
                case 987: {  // image loaded
                    // The handler is passed to IpartImageCenter.LoadBmp in onBindViewHolder, and
                    // this case receives the ImageBox and hands its bitmap to the view.
                    ImageBox temp = (ImageBox) msg.obj;
                    temp.setBitmapToViewAndDestory();
                }
                break;
                // Reply to checkRelation's POST. A body that cannot be parsed, or whose "s" is not
                // an integer, is logged together with the raw result text.
                case 12: {
                    try {
                        JSONObject json = new JSONObject(msg.getData().getString("result"));
                        int ret = Integer.parseInt(json.getString("s"));
                        if (ret != -1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("pos", msg.getData().getInt("pos"));
                        }
                    } catch (Exception e) {
						Error_log.ipart_ErrProcess(e, msg.getData().getString("result"));
                    }
                }
                 break;
                // Reply to a background refresh from getList(true). The visible list is not
                // touched here; it only changes if the user taps the new-data button.
                case 2: {   // reload
                	pid = -1;
                	div_reload.setVisibility(View.GONE);
                    try {
                        if (refresh != null) {
                            refresh.setRefreshing(false);
                        }
                        try {
                            // An "s" of -999 sends a HomeActivity host to its login screen and
                            // returns early, so loadTs is not updated. Any other host falls
                            // through and carries on parsing.
                            JSONObject object = new JSONObject(msg.getData().getString("result"));
                            int aa = object.optInt("s");
                            if (aa == -999) {
                                if(self instanceof HomeActivity) {
                                    ((HomeActivity)self).callLogin();
                                    return;
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        Gson gson = new Gson();
                        // Parses the same raw text a second time, now into the typed result
                        // wrapper that holds the rows, the cursor and the posting flags.
                        final IPartApiResult<RobbyListRes> apiResult = (IPartApiResult<RobbyListRes>) gson.
                                fromJson(msg.getData().getString("result"), new TypeToken<IPartApiResult<RobbyListRes>>() {
                                }.getType());

                        try {
                            if ("0".equals(apiResult.can_post)) {
                                CanPostTimeStamp = Integer.parseInt(apiResult.can_post_ts);
                            }
                        } catch (Exception e) {
                        }

                        if (apiResult.isSuccess()) {
                            // Only the first message ids of the new results and the current list
                            // are compared. If they differ, the button is shown; if either list is
                            // empty, get(0) throws and the outer catch logs it without showing the
                            // button.
                            final List<RobbyListRes> items = apiResult.getData();
                            //newdata  GONE or VISIBLE
                            if(!items.get(0).msg_id.equals(list.get(0).msg_id)){
                                RareFunction.debug("AiOut", "date one handler("+msg.what+") nxtUri = "+nxtUri,2);
                                newdata.setVisibility(View.VISIBLE);
                                newdata.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The click swaps in the refresh results as the whole list
                                        // along with their cursor, using "" when the cursor is
                                        // absent to mean there is no next page. It then rebuilds
                                        // the adapter and hides the button.
                                        final Iterator<RobbyListRes> itor = items.iterator();
                                        nxtUri = apiResult.nxtUri;
                                        if(nxtUri == null) nxtUri = "";
                                        // A new list object is assigned to the static field; the
                                        // adapter rebuilt below reads that field, so it shows the
                                        // new rows.
                                        list = new ArrayList<RobbyListRes>();
                                        while (itor.hasNext()) {
                                            list.add(itor.next());
                                            itor.remove();
                                        }
                                        initAdapter();
                                        PublicDatingListFragment.this.newdata.setVisibility(View.GONE);


                                    }
                                });

                            }
                        }
                    } catch (Exception e) {
                        Error_log.ipart_ErrProcess(e, msg);
                    }

                    // Marks the time of this refresh so that onActivityCreated does not refresh
                    // again until AppConfig.loadLimit has passed.
                    loadTs = System.currentTimeMillis();
                    refresh.setRefreshing(false);
                }
                break;
                // Reply to a first-page or next-page request from getList(false). Its rows are
                // appended to the shared list and the cursor is advanced.
                case 1: {   // next page
                    pid = -1;
                    div_reload.setVisibility(View.GONE);

                    try {
                        if (refresh != null) {
                            refresh.setRefreshing(false);
                        }

                        try {
                            JSONObject object = new JSONObject(msg.getData().getString("result"));
                            int aa = object.optInt("s");
                            if (aa == -999) {
                                if(self instanceof HomeActivity) {
                                    ((HomeActivity)self).callLogin();
                                    return;
                                }
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        Gson gson = new Gson();
                        final IPartApiResult<RobbyListRes> apiResult = (IPartApiResult<RobbyListRes>) gson.
                                fromJson(msg.getData().getString("result"), new TypeToken<IPartApiResult<RobbyListRes>>() {
                                }.getType());


                        try {
                            if ("0".equals(apiResult.can_post)) {
                                CanPostTimeStamp = Integer.parseInt(apiResult.can_post_ts);
                            }
                        } catch (Exception e) {
                        }

                        if (apiResult.isSuccess()) {
                            List<RobbyListRes> items = apiResult.getData();
                            // A missing cursor becomes "" so that the scroll listener stops asking
                            // for more pages.
                            nxtUri = apiResult.nxtUri;
                            if(nxtUri == null) nxtUri = "";
                            RareFunction.debug("AiOut", "date one handler("+msg.what+") nxtUri = "+nxtUri,2);
                            // A success without a data array ends handling here: the existing rows
                            // stay, the empty-state view shows only if there are none, and loadTs
                            // is not updated.
                            if(items == null){
                                if(list.size() > 0){
                                    rl_nodata.setVisibility(View.GONE);
                                }else{
                                    div_reload.setVisibility(View.GONE);
                                    rl_nodata.setVisibility(View.VISIBLE);
                                }
                                return;
                            }
                            // Moves each row into the shared list and removes it from the response
                            // list, so the response ends up empty.
                            final Iterator<RobbyListRes> itor = items.iterator();

                            while (itor.hasNext()) {
                                list.add(itor.next());
                                itor.remove();
                            }

                            adapter.notifyDataSetChanged();

                            if (list.size() > 0) {
                                rl_nodata.setVisibility(View.GONE);
                            } else {
                                rl_nodata.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // On a failure other than -999, the cursor is still adopted (or set to
                            // "" when absent), so paging stops unless the server supplied another
                            // page.
                            if (apiResult.s != -999) {
                                nxtUri = apiResult.nxtUri;
                                if(nxtUri == null) nxtUri = "";

                                if (list.size() > 0) {
                                    rl_nodata.setVisibility(View.GONE);
                                } else {
                                    rl_nodata.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } catch (Exception e) {
                        Error_log.ipart_ErrProcess(e, msg);
                    }

                    // Runs after both the success and failure paths, including after an exception
                    // has been logged.
                    loadTs = System.currentTimeMillis();
                    refresh.setRefreshing(false);

                    div_reload.setVisibility(View.GONE);
                    // Final empty-state check so that a failed or empty first page shows the
                    // no-data view.
                    if (list.size() == 0) {
                        rl_nodata.setVisibility(View.VISIBLE);
                    }
                }
                break;
                // A failed paging request shows the full-screen reload panel only when nothing is
                // listed yet; when rows already exist they stay and a toast is shown instead.
                case -1: {  // list request failed
                    pid = -1;
                    if(refresh != null) {
                        refresh.setRefreshing(false);
                    }
                    rl_nodata.setVisibility(View.GONE);

                    if (list.size() == 0) {
                        div_reload.setVisibility(View.VISIBLE);
                    } else {
                        RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    }
                }
                break;
                // A failed background refresh clears the running flag and stops the spinner.
                case -2:{
                    pid = -1;
                    if(refresh != null) {
                        refresh.setRefreshing(false);
                    }
                }
                break;
                // Because the handler's opening lines always drop the dialog, this case normally
                // creates a new one before setting its message and showing it.
                case 664: {  // show progress
                    if (m_progress == null)
                        m_progress = new ProgressDialog(self);
                    m_progress.setMessage(getResources().getString(
                            R.string.justdating_string00000259));
                    m_progress.show();
                }
                break;
                case 665: {  // hide progress
                    if (m_progress != null)
                        m_progress.dismiss();
                }
                break;
            }
        }
    };
    /////////////////////////////////////////////////////////////////////////////////////////

    void initDATBadage(UnreadItem item){
    }

    /**
     * Borrows HomeActivity's floating button only once both this fragment and its parent fragment
     * are really visible. On API 17 (JELLY_BEAN_MR1) or lower it never does, and fab_btn stays as
     * it was.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Without a parent fragment this is false, so a fragment hosted straight in an
            // activity never gets the button.
            boolean realVisibility = getParentFragment() != null && getParentFragment().getUserVisibleHint() && isVisibleToUser;
            if (realVisibility) {
                if (self instanceof HomeActivity) {
                    if(((HomeActivity) self).getFloatingActionButton() != null){
                        fab_btn = ((HomeActivity) self).getFloatingActionButton();
                    }

                }
            }
        }

    }

    /**
     * Sends a POST with t=vipother to the payment-check endpoint; its reply arrives in handler
     * case 12.
     */
    public void checkRelation(){
        HttpLoader m_loader = new HttpLoader(WebServiceHostCenter.getServiceHost()+"/user/app_pay_ipoint_checkV2.php?", handler, 12);
        m_loader.set_paraData("t", "vipother").setPost().start();
    }

    /**
     * Opens the VIP purchase flow with the page type set for creating a dating post.
     */
    private void startPurchaseVipActivity() {
        PurchaseInputDataEntity purchaseInputDataEntity = new PurchaseInputDataEntity();
        purchaseInputDataEntity.setPurchasePageType(PurchasePageType.CREATE_DATING);
        StartActivityHelper.startPurchaseVipActivity(self, purchaseInputDataEntity);
    }

    /**
     * Adapter whose position 0 is always the search-bar header, followed by one row per post from
     * the shared static list.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ITEM = 1;
        /**
         * Holds the icon tables that rows index by a post's type, time and pay values.
         */
        DatingSetup config = new DatingSetup();

        /**
         * Shifts by one to skip the header. Example: adapter position 1 returns list element 0,
         * and position 0 must never be passed in, because -1 would throw.
         */
        public RobbyListRes getItem(int position) {
            return list.get(position - 1);
        }

        // Header
        public class Header extends RecyclerView.ViewHolder {
            @BindView(R.id.searchBar_newFriendIconImageView)
            ImageView newFriendIconImageView;
            @BindView(R.id.tv_search_tag)  TextView tv_search_tag;
            @BindView(R.id.iv_meet)        ImageView iv_meet;

            /**
             * The header reuses the search-bar layout but always hides the new-friend and meet
             * icons.
             */
            public Header(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                //無新邀請
                newFriendIconImageView.setVisibility(View.GONE);
                iv_meet.setVisibility(View.GONE);

            }
        }

        public class Holder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_vip)      ImageView iv_vip;
            @BindView(R.id.iv_online)   ImageView iv_online;
            @BindView(R.id.iv_icon1)    ImageView iv_icon1;
            @BindView(R.id.iv_icon2)    ImageView iv_icon2;
            @BindView(R.id.iv_icon3)    ImageView iv_icon3;
            @BindView(R.id.iv_photo)    ImageView iv_photo;
            @BindView(R.id.tv_msg)      TextView tv_msg;
            @BindView(R.id.tv_ppl_num)  TextView tv_ppl_num;
            @BindView(R.id.tv_userinfo) TextView tv_userinfo;
            @BindView(R.id.tv_nickname) TextView tv_nickname;
            @BindView(R.id.tv_age)      TextView tv_age;
            @BindView(R.id.tv_distance) TextView tv_distance;
            @BindView(R.id.tv_multiple_date) TextView tv_multiple_date;
            @BindView(R.id.tv_time)     TextView tv_time;
            @BindView(R.id.ppl_div)     View ppl_div;

            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Only the two declared view types are valid; any other viewType throws a
         * RuntimeException.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_HEADER:
                    View headerView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.z_ed_item_searchbar, parent, false);
                    return new Header(headerView);
                case TYPE_ITEM:
                    View itemView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.datingv2_listitem, parent, false);
                    return new Holder(itemView);
            }
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }

        /**
         * Binds the header with the same age and place summary that onResume builds, adding the
         * interest-filter label when DateFilterType is 1 or 2. Tapping the header opens the search
         * screen with request code 117. Post rows get their fields filled, their photo loaded
         * through handler, and a tap that opens the post by its message id.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof Header) {
                Header hh = (Header) holder;
                String intro = "";
                if(SearchConfig.AgeEnd > 0 && SearchConfig.AgeStart > 0){
                    intro = intro + SearchConfig.AgeStart +" - " + SearchConfig.AgeEnd;
                }else{
                    intro = intro + "18 - 99";
                }

                if(SearchConfig.DateCountry_c.length()> 0 ||SearchConfig.DateCity_c.length() > 0){
                    intro = intro + ", ";
                }

                if(SearchConfig.DateCountry_c.length() > 0){
                    intro = intro + SearchConfig.DateCountry_c;
                }

                if(SearchConfig.DateCity_c.length() > 0){
                    intro = intro + ", ";
                }

                if(SearchConfig.DateCity_c.length() > 0){
                    intro = intro + SearchConfig.DateCity_c;
                }
                Context context = holder.itemView.getContext();
                if(SearchConfig.DateFilterType == 1){
                    intro = intro + ", " +context.getString(R.string.justdating_string00000876);

                }else if(SearchConfig.DateFilterType == 2){
                    intro = intro + ", " +context.getString(R.string.justdating_string00000462);

                }

                hh.tv_search_tag.setText(intro);

                hh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(self, DatingV2_Search.class);
                        startActivityForResult(intent, 117);
                    }
                });

            } else if (holder instanceof Holder) {
                final Holder hh = (Holder) holder;

                final RobbyListRes rl = getItem(position);
                // A value of exactly 1 shows the VIP badge; any other value hides it.
                if(rl.vip == 1 ){
                    hh.iv_vip.setVisibility(View.VISIBLE);
                }else{
                    hh.iv_vip.setVisibility(View.GONE);
                }

                // INVISIBLE rather than GONE, so female users keep the same row layout with the
                // people count blanked out.
                if(UserConfig.getInstance().isFemale()){
                    hh.ppl_div.setVisibility(View.INVISIBLE);
                }else{
                    hh.ppl_div.setVisibility(View.VISIBLE);
                }
                // type, time and pay arrive as numeric strings used as array indexes into
                // DatingSetup tables; a non-numeric value throws NumberFormatException and an
                // out-of-range type or pay throws ArrayIndexOutOfBoundsException during binding;
                // time is clamped to its table.
                hh.iv_icon1.setImageResource(config.type[Integer.parseInt(rl.type)]);
                // Example: with a four-entry time table, a time of "9" becomes index 3 and "-2"
                // becomes index 0.
                hh.iv_icon2.setImageResource(config.time[Math.min(config.time.length - 1, Math.max(Integer.parseInt(rl.time), 0))]);
                hh.iv_icon3.setImageResource(config.person[Integer.parseInt(rl.pay)]);

                hh.tv_nickname.setText(rl.nickname);
                // The date text is shown only to VIP users and to female users; everyone else has
                // it removed from the layout.
                if(UserConfig.getInstance().vip == 1 || UserConfig.getInstance().isFemale())
                {
                    hh.tv_time.setText(rl.show_date);
                    hh.tv_time.setVisibility(View.VISIBLE);
                }else{
                    hh.tv_time.setVisibility(View.GONE);
                }
                hh.tv_userinfo.setText(self.getString(R.string.justdating_string00000073) + rl.area_c);
                // More than 2 players marks the post as a multiple-person date.
                if(rl.player > 2){
                    hh.tv_multiple_date.setVisibility(View.VISIBLE);
                }else{
                    hh.tv_multiple_date.setVisibility(View.GONE);
                }

                hh.tv_msg.setText(rl.msg);
                // The value is passed to setText as is; TextView has setText overloads for both a
                // CharSequence and an int resource id, and the one used depends on this field's
                // declared type.
                hh.tv_ppl_num.setText(rl.people);
                hh.tv_age.setText(String.valueOf(rl.age));
                hh.tv_distance.setText(String.valueOf(rl.distance));

                // Only the exact string "true" counts as online; any other value, null included,
                // shows the indicator as INVISIBLE.
                if("true".equals(rl.is_online)) {
                    hh.iv_online.setVisibility(View.VISIBLE);
                } else {
                    hh.iv_online.setVisibility(View.INVISIBLE);
                }

                // The image result comes back as message 987 on this fragment's handler, which
                // puts the bitmap into the view.
                IpartImageCenter.LoadBmp(handler, hh.iv_photo, rl.img ,"DatingV2Robby");
                hh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActionController.getInstance().DateOneFromDate_id(self, rl.msg_id);

                    }
                });

            }


        }

        @Override
        public int getItemViewType(int position) {
            if (isPositionHeader(position))
                return TYPE_HEADER;
            return TYPE_ITEM;
        }

        /**
         * Only position 0 is the header.
         */
        private boolean isPositionHeader(int position) {
            return position == 0;
        }

        /**
         * The header is always counted, so an empty list still gives a count of 1 and the search
         * bar stays visible. Example: 3 posts give 4 items.
         */
        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size() + 1;
        }



    }

}
