/*
 * Shows a three-column grid of nearby users fetched from the location web service, with a
 * search-bar header, and loads more pages as the last cell is bound. First-page requests carry the
 * viewer's coordinates, sort, gender, age and distance filters; later pages follow the next-page
 * link the server returns. Every response comes back through one Handler, keyed by message codes.
 * A shared loading flag guards the list requests, and nxtUri records where paging stands. The home
 * activity's floating button is wired to a love-bomb request, whose result opens a follow-up
 * screen or shows a toast.
 */
package com.ed.mvc.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.login.LandingActivity;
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
import com.galsarex.moudle.ScreenAdmin;
import com.galsarex.moudle.ScreenEvent;
import com.galsarex.obj_class.FriendInfo;
import com.galsarex.obj_gson.IPartApiResult;
import com.galsarex.record.Error_log;
import com.galsarex.search.Search_NearBy;
import com.galsarex.setting.LoveBomb_v2;
import com.ed.mvc.activity.SupNearByActivity;
import com.ed.mvc.controller.AccountKitController;
import com.ed.mvc.controller.ActionController;
import com.ed.mvc.controller.GPSController;
import com.ed.mvc.controller.SupController;
import com.ed.mvc.tool.MyStyleDrawable;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on the activity held in self, from BaseTabFragment, for context, dialogs, strings and
 * starting screens.
 */
public class ExploreListFragment extends BaseTabFragment {

    @BindView(R.id.rec_layout)
    RecyclerView rec_layout;
    @BindView(R.id.refresh)
    PullRefreshLayout refresh;
    @BindView(R.id.nodata)
    View nodata;
    @BindView(R.id.nosignal)
    View nosignal;
    @BindView(R.id.div_reload)
    View div_reload;
    @BindView(R.id.nogps_btn)
    View nogps_btn;

    /**
     * Friends shown in the grid; adapter position n maps to index n-1 because position 0 is the
     * header. Each page is appended, and the list is cleared only when a first-page response has s
     * == 1.
     */
    private ArrayList<FriendInfo> dataArray = new ArrayList<>();
    /**
     * Paging cursor. Null means the next loadFriends call requests the first page. An empty string
     * means the server gave no next link, so no further page is requested. Any other value is the
     * URL fetched for the next page.
     */
    private String nxtUri = null;
    /**
     * Sort parameter for first-page requests: empty sends none, while "p" and "t" are the other
     * two choices offered by showSortAlert.
     */
    private String sort = "";
    private RecyclerViewAdapter recyclerViewAdapter;
    private ProgressDialog m_progress;
    private int page = 0;
    /**
     * Number of columns in the staggered grid.
     */
    private final int row_num = 3;
    /**
     * Set by loadFriends before a list request is built and cleared by each list response case in
     * the handler and by reload, so binding the last cell cannot start a second request while one
     * is pending.
     */
    private boolean  loading =false;
    private FloatingActionButton fab_btn;
    private StaggeredGridLayoutManager gridLayoutManager;
    /**
     * Shared instance handed out by getInstance; clear() drops it so the next getInstance builds a
     * new fragment.
     */
    private static ExploreListFragment instance = null;
    int prevPos = 0;
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;
    /**
     * Lazily creates the shared instance on the first call and returns that same object
     * afterwards.
     */
    public static ExploreListFragment getInstance() {
        if (instance == null)
            instance = new ExploreListFragment();
        return instance;
    }

    public ExploreListFragment() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause(){
        super.onPause();
    }

    /**
     * Only resets the static reference; this fragment and its loaded list are left as they are.
     */
    public void clear() {
        instance = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A retained instance keeps dataArray and nxtUri when the activity is recreated, which
        // lets loadCache skip the network when a list is already present.
        setRetainInstance(true);
        // Inflated without a parent, so the layout params of the XML root are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.z_ed_fragment_nearby_v2, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here but shown only while the love-bomb request is running; both love-bomb handler
        // cases dismiss it.
        m_progress = new ProgressDialog(self);
        initRefresh();
        m_progress.setMessage(getResources().getString(R.string.justdating_string00000259));
        // Three vertical columns; the header item is later made full-span so it stretches across
        // all three.
        gridLayoutManager = new StaggeredGridLayoutManager(row_num, StaggeredGridLayoutManager.VERTICAL);
        rec_layout.setLayoutManager(gridLayoutManager);
        recyclerViewAdapter = new RecyclerViewAdapter();
        rec_layout.setAdapter(recyclerViewAdapter);
        // The scroll listener only toggles the floating button; further pages are triggered from
        // onBindViewHolder, not from scrolling.
        rec_layout.setOnScrollListener(recylerScroller);
        // loadCache decides whether a fetch is needed, then visible() wires the floating button
        // and may open the support screen.
        loadCache();
        visible();
    }

    @Override
    public void onStart() {
        super.onStart();
        RareFunction.debug("tab1", "NearByV2 onStart");
    }


    /**
     * Fetches love-bomb settings for the floating button. It stops early if the activity is gone
     * or finishing, or if checkMobileAuth returns true. If the user must buy VIP, it opens the
     * SEND_LOVE purchase page instead. Otherwise it shows the progress dialog and sends a GET with
     * type=fetchStmt; the handler receives 301 on success or -301 on failure.
     */
    public void CallLoveBomb() {
        // 打 loveBomb API
        if (self == null || self.isFinishing())
            return;
        AccountKitController mAccountKitController = new AccountKitController(self);
        if (mAccountKitController.checkMobileAuth()) {
            return;
        }
        if (UserConfig.getInstance().souldBuyVip()) {
            startPurchaseVipActivity(PurchasePageType.SEND_LOVE);
            return;
        }
        // show() is wrapped so that a failure to display the dialog does not stop the request from
        // being sent.
        try {
            m_progress.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RareFunction.debug("AiOut", "handler 301 CallLoveBomb", 2);

        String url = WebServiceHostCenter.getServiceHost() + "/gt/chat/index.php?";
        new HttpLoader(url, handler, 301, -301)
                .set_paraData("type", "fetchStmt").setGet().start();

    }

    /**
     * Builds a three-entry chooser with a check mark appended to the current sort; for example,
     * with sort "p" only the second entry ends in ✓. Picking an entry stores the new sort and
     * reloads from the first page, and the dialog is dismissed afterwards in every case.
     */
    private void showSortAlert() {
        CharSequence[] items = new CharSequence[]{
                (sort.length() == 0 ? self.getString(R.string.justdating_string00000039) + "✓" : self.getString(R.string.justdating_string00000039)),
                (sort.equals("p") ? self.getString(R.string.justdating_string00000393) + "✓" : self.getString(R.string.justdating_string00000393)),
                (sort.equals("t") ? self.getString(R.string.justdating_string00000392) + "✓" : self.getString(R.string.justdating_string00000392))
        };
        new AlertDialog.Builder(self, R.style.EDV7Dialog)
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                sort = "";
                                reload();
                                break;
                            case 1:
                                sort = "p";
                                reload();
                                break;
                            case 2:
                                sort = "t";
                                reload();
                                break;

                            default:
                                break;
                        }
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RareFunction.debug("location", "NearByV2 onRequestPermissionsResult requestCode = " + requestCode + " permissions = " + permissions + " grantResults = " + grantResults);
    }

    private boolean isCheckGPSPermission = false;
    /**
     * Handles only request 117, which the search-bar header starts. A result code of 7888 from
     * that search screen clears the cache and reloads so the new filters take effect; any other
     * result leaves the list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RareFunction.debug("location", "NearByV2 onActivityResult requestCode = " + requestCode + " resultCode = " + resultCode);
        switch (requestCode)
        {
            case 117://Search_NearBy 返回
                if (resultCode == 7888){
                    // A failure in CommonFunction.CleanCache is printed and ignored, so the reload
                    // still runs.
                    try {
                        CommonFunction.CleanCache(self);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    reload();
                }
                break;
        }
    }

    /**
     * Decides on view creation whether to fetch. A pending "NearBy" change flag in SearchConfig
     * forces a first-page load. Otherwise a fetch happens only when nothing has been loaded and no
     * paging cursor exists, so a retained fragment keeps its list.
     */
    private void loadCache(){
        nosignal.setVisibility(View.GONE);
        RareFunction.debug("loadCache",4);
        // remove returns true only when the key was present, so the flag is consumed and cleared
        // in the same step and triggers one load.
        if (SearchConfig.notifyHasChanged.remove("NearBy")){
            nxtUri = null;
            loadFriends();
        }else{
            if(dataArray.size()==0 && nxtUri==null){
                loadFriends();
            }
        }
    }

    void initRefresh() {
        MyStyleDrawable mBackgroundDrawable = new MyStyleDrawable(self, refresh);
        refresh.setRefreshDrawable(mBackgroundDrawable);
        refresh.setColorSchemeColors(getResources().getColor(R.color.refresh_drawable_arraw));
        refresh.setOnRefreshListener(refreshListener);
    }

    /**
     * Pull-to-refresh does the same as choosing a sort: a full first-page reload.
     */
    PullRefreshLayout.OnRefreshListener refreshListener = new PullRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            reload();
        }
    };

    /**
     * Forces a first-page request even when one is pending. loading is cleared first so
     * loadFriends does not bail out, and nxtUri is nulled for the call so it takes the first-page
     * branch. The old cursor is then put back, and it stays until a first-page response with s ==
     * 1 resets nxtUri and the list.
     */
    private void reload() {
        RareFunction.debug("reload",4);
        SearchConfig.Reload(self);
        loading=false;
        String tempUri = nxtUri;
        if(nxtUri !=null){
            nxtUri = null;
        }
        nxtUri = null;
        loadFriends();
        nxtUri = tempUri;
        RareFunction.debug("reload.nxtUri:"+nxtUri,4);
        // The adapter is created in onActivityCreated; this check covers calls made before then.
        if (recyclerViewAdapter != null){
            recyclerViewAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Starts one list request. Returns false when a request is already pending or building it
     * threw. Returns true when a request was sent, and also when nxtUri is empty and nothing is
     * sent.
     */
    private boolean loadFriends() {

        // The flag is set before any request is built; the handler's list cases clear it again.
        if (loading== false) {
            loading= true;
        } else {
            return false;
        }
        try {
            // First page: the handler receives what 1 on success and -1 on failure.
            if (nxtUri == null) {
                String url = WebServiceHostCenter.getServiceHost() + "/gt/location/index.php?";
                HttpLoader task = new HttpLoader(
                        url, handler, 1, -1);
                task.set_paraData("type", "searchNearby");
                task.set_paraData("lat", GPSController.getLat(self));
                task.set_paraData("lng", GPSController.getLng(self));
                if (sort.length() > 0)
                    task.set_paraData("sort", sort);
                // Asks for users of the gender opposite to the viewer's.
                if (UserConfig.getInstance().isFemale())
                    task.set_paraData("gender", UserConfig.SEX_MALE);
                else
                    task.set_paraData("gender", UserConfig.SEX_FEMALE);

                // Page size of 45, which fills 15 rows of three columns.
                task.set_paraData("size", 45);

                // Age bounds are sent only when a start age is set; age_e is then sent as it
                // stands.
                if (SearchConfig.AgeStart>0) {
                    task.set_paraData("age_s", SearchConfig.AgeStart);
                    task.set_paraData("age_e", SearchConfig.AgeEnd);
                }

                RareFunction.debug("near NearByOption:"+ SearchConfig.NearByOption,2);
                // Maps the filter option to a radius in kilometres sent as d. For example, option
                // 4 sends d=30 and option 32 sends d=1, while option 0 sends d=0 for no limit. Any
                // value outside the listed cases sends no d at all.
                switch(SearchConfig.NearByOption){
                    case 0:
                        // 距離不限
                        task.set_paraData("d", 0);
                        RareFunction.debug("near 距離不限",2);
                        break;
                    case 1:
                        // 5KM
                        RareFunction.debug("near 5km",2);
                        task.set_paraData("d", 5);
                        break;
                    case 2:
                        // 10KM
                        RareFunction.debug("near 10km",2);
                        task.set_paraData("d", 10);
                        break;
                    case 4:
                        // 30KM
                        RareFunction.debug("near 30km",2);
                        task.set_paraData("d", 30);
                        break;
                    case 8:
                        // 100KM
                        RareFunction.debug("near 100km",2);
                        task.set_paraData("d", 100);
                        break;
                    case 16:
                        // 1000KM
                        RareFunction.debug("near 1000km",2);
                        task.set_paraData("d", 1000);
                        break;
                    case 32:
                        // 1KM
                        RareFunction.debug("near 1km",2);
                        task.set_paraData("d", 1);
                        break;
                }
                // authTAG is "1" when the verified-only filter is on, otherwise "0".
                task.set_paraData("authTAG", SearchConfig.hasEnableFilterAuth ? "1" : "0");
                // The refresh spinner is started only for first-page loads; both next-page cases
                // still clear it when their response arrives.
                refresh.setRefreshing(true);
                task.setGet().start();
                page = 0;
            } else {
                // An empty cursor means the last response had no next link, so nothing is sent. A
                // non-empty cursor is requested as it stands, with refreshView appended; the
                // handler receives what 2 on success and -2 on failure.
                if (!("").equals(nxtUri)) {
                    page++;
                    HttpLoader task = new HttpLoader(nxtUri, handler,
                            2, -2);
                    task.set_appendData("refreshView", true).setGet().start();
                }
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Receives every HttpLoader result for this fragment. msg.what identifies which request
     * finished, and the response body is the "result" string in the message data.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            RareFunction.debug("nearby",
                    "near handler(" + msg.what + ") s = " + msg.getData().getInt("S_RESULT", -1),
                    2);
            // An S_RESULT of -999 sends the user to the landing screen and finishes the activity
            // before msg.what is examined.
            if (msg.getData().getInt("S_RESULT", -1 )==-999){
                try {
                    Intent intent = new Intent(self, LandingActivity.class);
                    self.startActivity(intent);
                    self.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            switch (msg.what) {
                // Both list-failure cases act alike. They stop the spinner, then show the full
                // reload panel if the grid is empty or a toast if it already has items. Finally
                // they release the loading guard so another request can start.
                case -1: // first page failed
                    refresh.setRefreshing(false);
                    if (dataArray.size() == 0) {
                        div_reload.setVisibility(View.VISIBLE);
                    } else {
                        RareFunction.ToastMsg(self, "" + self.getString(R.string.justdating_string00000236));
                    }
                    loading=false;
                    break;
                case -2: // next page failed
                    refresh.setRefreshing(false);
                    if (dataArray.size() == 0) {
                        div_reload.setVisibility(View.VISIBLE);
                    } else {
                        RareFunction.ToastMsg(self, "" + self.getString(R.string.justdating_string00000236));
                    }
                    loading=false;
                    break;

                case 1: // first page loaded
                    try {
                        String Token = AppConfig.SIDE;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        try {
                            JSONObject json = new JSONObject(msg.getData().getString("result"));
                            // When a first page succeeds with s == 1, the old list and cursor are
                            // dropped, so the new results replace the grid rather than extend it.
                            // For any other s the list is kept and only parseFriendsGson reacts.
                            if (json.optInt("s") == 1) {
                                page = 0;
                                nxtUri = null;
                                dataArray.clear();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // page ends at 1 after a first page, because sending the request reset it
                        // to 0.
                        page++;
                        parseFriendsGson(msg);
                        refresh.setRefreshing(false);
                        recyclerViewAdapter.notifyDataSetChanged();
                        loading=false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        loading =  false;
                        Error_log.ipart_ErrProcess(e, msg);
                    }
                    div_reload.setVisibility(View.GONE);
                    break;
                // Next page: parseFriendsGson appends the new items after the existing ones.
                case 2: // next page loaded
                    try {
                        page++;
                        parseFriendsGson(msg);
                        refresh.setRefreshing(false);
                        recyclerViewAdapter.notifyDataSetChanged();
                        loading=false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        loading =  false;
                        Error_log.ipart_ErrProcess(e, msg);
                    }
                    div_reload.setVisibility(View.GONE);
                    break;
                case -301: // love bomb request failed
                    if (m_progress != null)
                        m_progress.dismiss();
                    break;
                case 301: // love bomb request done
                    if (m_progress != null)
                        m_progress.dismiss();
                    try {
                        // When UserConfig's UNO is 0 the handler returns here, which also skips
                        // the ScreenAdmin.CheckScreen call at the end of this case.
                        if (UserConfig.getInstance().UNO == 0)
                            return;
                        String checkstr = msg.getData().getString("result");
                        JSONObject jsa = new JSONObject(checkstr);
                        if (jsa.getInt("s") == 1) {
                            AppConfig.LoveBombEnable = true;

                            // A missing or null "left" counts as zero remaining uses.
                            int left=0;
                            if (!jsa.isNull("left"))
                                left = jsa.getInt("left");

                            // With uses left, a LoveBomb_v2 screen is queued through ScreenAdmin
                            // with the statement fields and the count taken from the response.
                            // With none left, female users get a toast, while others get the same
                            // screen with left = 0.
                            if (left>0) {
                                Intent intent = new Intent(self, LoveBomb_v2.class);
                                intent.putExtra("pay_item",jsa.optInt("pay_type"));
                                intent.putExtra("stmt",jsa.optString("stmt"));
                                intent.putExtra("num",jsa.optString("num"));
                                intent.putExtra("stmt_custom",jsa.optString("stmt_custom"));
                                intent.putExtra("stmt_custom_status",jsa.optInt("stmt_custom_status"));
                                intent.putExtra("left", left);
                                ScreenAdmin.addEvent(new ScreenEvent(self, intent));
                                ScreenAdmin.CheckScreen();
                            } else {
                                // 次數用完了
                                if (UserConfig.getInstance().isFemale()) {
                                    RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000296));
                                } else {
                                    Intent intent = new Intent(self, LoveBomb_v2.class);
                                    intent.putExtra("pay_item",jsa.optInt("pay_type"));
                                    intent.putExtra("stmt",jsa.optString("stmt"));
                                    intent.putExtra("num",jsa.optString("num"));
                                    intent.putExtra("stmt_custom",jsa.optString("stmt_custom"));
                                    intent.putExtra("stmt_custom_status",jsa.optInt("stmt_custom_status"));
                                    intent.putExtra("left", left);
                                    ScreenAdmin.addEvent(new ScreenEvent(self, intent));
                                    ScreenAdmin.CheckScreen();
                                }
                            }
                        } else {
                            // Any s other than 1 turns the feature flag off and shows the server's
                            // sysDesc. getString throws JSONException when that key is absent, and
                            // the catch below handles it.
                            AppConfig.LoveBombEnable = false;
                            String sysDesc = jsa.getString("sysDesc");
                            RareFunction.ToastMsg(self, sysDesc);
                        }
                    } catch (JSONException e) {
                        Error_log.ipart_ErrProcess(e);
                    } catch (NumberFormatException e) {
                        Error_log.ipart_ErrProcess(e);
                    } catch (Exception e) {
                        Error_log.ipart_ErrProcess(e, msg);
                    }
                    // Runs after every path except the early UNO return, so ScreenAdmin can show
                    // any screen that was queued.
                    ScreenAdmin.CheckScreen();
                    break;
            }
        }
    };

    /**
     * Parses one list response twice: Gson yields the typed items and fields, while a JSONObject
     * pass toasts any non-empty sysDesc. On s == 1 the items are appended to dataArray, and nxtUri
     * becomes the next link, or "" when there is none, which stops paging. The nodata view shows
     * whenever the list is still empty. A null Gson result makes result.s throw, and the handler's
     * catch handles that.
     */
    void parseFriendsGson(Message msg) throws UnsupportedEncodingException {

        Gson gson = new Gson();
        IPartApiResult<FriendInfo> result = gson
                .fromJson(msg.getData().getString("result"),
                        new TypeToken<IPartApiResult<FriendInfo>>() {
                        }.getType());

        try {
            JSONObject json = new JSONObject( msg.getData().getString("result") );
            String sysDesc = json.optString("sysDesc");
            if(sysDesc.length()>0) {
                RareFunction.ToastMsg(self, sysDesc);
            }
            // This JSONObject pass and the typed pass below set nxtUri the same way, so a
            // successful response updates the cursor even if one of the two fails.
            if(json.optInt("s")==1){
                nxtUri = result.nxtUri == null ? "" : result.nxtUri;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (result.s == 1) {
            RareFunction.debug("near showTitle = "+result.showTitle, 2);

            if (result.getData() != null) {
                nodata.setVisibility(View.GONE);
                for (FriendInfo e : result.getData()) {
                    dataArray.add(e);
                }
                nxtUri = result.nxtUri == null ? "" : result.nxtUri;
                if (dataArray.size() == 0) {
                    nodata.setVisibility(View.VISIBLE);
                }
            } else {
                // Null data still updates the cursor and shows nodata when nothing is loaded; for
                // example, an empty first page with no next link leaves nxtUri as "" and the empty
                // view visible.
                nxtUri = result.nxtUri == null ? "" : result.nxtUri;
                if (dataArray.size() == 0) {
                    nodata.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // -999 produces nothing here, and only codes below -10000 get their sysDesc shown as a
            // toast; other failures show only the sysDesc toast already raised above, if there was
            // one.
            if(result.s == -999){
            }else{
                if(result.s < -10000){
                    try {
                        RareFunction.ToastMsg(self, result.sysDesc);
                    } catch (Exception e) {
                        Error_log.ipart_ErrProcess(e, msg);
                    }
                }
            }
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        RareFunction.debug("location", "NearByV2 setMenuVisibility = " + menuVisible);
    }

    /**
     * Tracks scroll direction for the floating button. Scrolling down by more than 4 pixels hides
     * it and scrolling up by more than 4 shows it, while smaller moves leave it alone.
     */
    RecyclerView.OnScrollListener recylerScroller = new RecyclerView.OnScrollListener() {
        private int mScrollOffset = 4;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (fab_btn != null && Math.abs(dy) > mScrollOffset) {
                if (dy > 0) {
                    fab_btn.hide();
                } else {
                    fab_btn.show();
                }
            }

            visibleItemCount = gridLayoutManager.getChildCount();
            totalItemCount = gridLayoutManager.getItemCount();
        }
    };

    /**
     * Takes over the home activity's floating button for this tab. It hides the button, shows it
     * again after 200 ms, sets this tab's icon, and makes a tap call CallLoveBomb. When
     * SupController reports nearby support, it then opens SupNearByActivity. Exceptions are
     * printed and ignored.
     */
    private void visible() {
        try {
            if (self instanceof HomeActivity && ((HomeActivity) self).getFloatingActionButton() != null) {
                fab_btn = ((HomeActivity) self).getFloatingActionButton();
                fab_btn.hide();
                // The delayed Runnable runs on this fragment's handler as a callback, so it never
                // reaches handleMessage.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RareFunction.debug("Floating", "NearByV2 Fab.Show");
                        fab_btn.show();
                    }
                }, 200);

                fab_btn.setImageResource(R.drawable.submenu_icon_2);
                fab_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallLoveBomb();
                    }
                });
            }

            if (self != null) {
                SupController mSupController = new SupController(self);
                if (mSupController.isNearbySupport()) {
                    Intent intent = new Intent(self, SupNearByActivity.class);
                    self.startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Repeats the steps of visible() each time the tab becomes visible, which resets the shared
     * button's icon and click action to this tab's. Becoming hidden does nothing beyond the
     * superclass call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        RareFunction.debug("Floating", "setUserVisibleHint = " + isVisibleToUser);
        try {
            super.setUserVisibleHint(isVisibleToUser);
            if (isVisibleToUser) {
                if (self instanceof HomeActivity && ((HomeActivity) self).getFloatingActionButton() != null) {
                    fab_btn = ((HomeActivity) self).getFloatingActionButton();
                    fab_btn.hide();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            RareFunction.debug("Floating", "NearByV2 Fab.Show");
                            fab_btn.show();
                        }
                    }, 200);

                    fab_btn.setImageResource(R.drawable.submenu_icon_2);
                    fab_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CallLoveBomb();
                        }
                    });
                }

                if (self != null) {
                    SupController mSupController = new SupController(self);
                    if (mSupController.isNearbySupport()) {
                        Intent intent = new Intent(self, SupNearByActivity.class);
                        self.startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the VIP purchase screen, passing the given page type inside a PurchaseInputDataEntity.
     */
    private void startPurchaseVipActivity(PurchasePageType purchasePageType) {
        PurchaseInputDataEntity purchaseInputDataEntity = new PurchaseInputDataEntity();
        purchaseInputDataEntity.setPurchasePageType(purchasePageType);
        StartActivityHelper.startPurchaseVipActivity(self, purchaseInputDataEntity);
    }


    /**
     * Set to the header's meet icon each time the header is bound, so it refers to the most
     * recently bound header and is null until then.
     */
    public ImageView iv_meet;


    /**
     * 尋友列表顯示附近好友 Recycler view adapter
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Position 0 is always the header, and every other position is a friend cell.
         */
        private static final int TYPE_HEADER = 0;  // indicates that a header type
        private static final int TYPE_ITEM = 1; // indicates that item type

        public RecyclerViewAdapter() {
        }

        /**
         * getItemViewType returns only these two types, so the exception below cannot be reached
         * through this adapter.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.z_ed_item_searchbar, parent, false);
                return new Header(view);
            } else if (viewType == TYPE_ITEM) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_nearby_griditem, parent, false);
                return new Holder(view);
            }
            throw new RuntimeException("there is no type that matches the type " +
                    viewType + " + make sure your using types correctly");
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof Header) {
                final Header Vholder = (Header) holder;
                // Full span makes the search bar fill the whole row across the three columns
                // instead of taking one cell.
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                layoutParams.setFullSpan(true);

                // Tapping the header opens the search screen as request 117, and onActivityResult
                // handles its result.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivityForResult(new Intent(self, Search_NearBy.class), 117);
                    }
                });

                // The meet icon shows only when footer_menu_meet_switch is 1.
                if (UserConfig.getInstance().footer_menu_meet_switch == 1)
                    Vholder.iv_meet.setVisibility(View.VISIBLE);
                else
                    Vholder.iv_meet.setVisibility(View.GONE);

                // Default age text, used unless both bounds are positive; for example, AgeStart 20
                // and AgeEnd 35 give "20 - 35, ", followed by the distance label.
                String tag = "18 - 99, ";

                if (SearchConfig.AgeEnd > 0 && SearchConfig.AgeStart>0) {
                    tag = SearchConfig.AgeStart + " - " + SearchConfig.AgeEnd + ", ";
                }

                // The label uses the same option codes as the request in loadFriends; 0 and any
                // unlisted value share the first label.
                switch (SearchConfig.NearByOption) {
                    case 0:
                    default:
                        Vholder.tv_search_tag.setText(tag + self.getString(R.string.justdating_string00000022));
                        break;
                    case 1:
                        Vholder.tv_search_tag.setText(tag + self.getString(R.string.justdating_string00000266));
                        break;
                    case 2:
                        Vholder.tv_search_tag.setText(tag + self.getString(R.string.justdating_string00000267));
                        break;
                    case 4:
                        Vholder.tv_search_tag.setText(tag + self.getString(R.string.justdating_string00000268));
                        break;
                    case 8:
                        Vholder.tv_search_tag.setText(tag + self.getString(R.string.justdating_string00000269));
                        break;
                    case 16:
                        Vholder.tv_search_tag.setText(tag + self.getString(R.string.justdating_string00000270));
                        break;
                    case 32:
                        Vholder.tv_search_tag.setText(tag + self.getString(R.string.justdating_string00000818));
                        break;
                }

                iv_meet = Vholder.iv_meet;
                Vholder.newFriendIconImageView.setVisibility(View.GONE);


            } else if (holder instanceof Holder) {
                final Holder Vholder = (Holder) holder;

                // Offset by one for the header, so position 1 shows dataArray[0].
                final FriendInfo friend = dataArray.get(position - 1);

                if(friend.is_online == 0){
                    Vholder.iv_online.setVisibility(View.GONE);
                } else {
                    Vholder.iv_online.setVisibility(View.VISIBLE);
                }

                // The date badge takes precedence over the VIP badge, and the VIP badge shows only
                // for male VIP users.
                if (friend.want_to_date == 1) {
                    Vholder.iv_vip.setVisibility(View.VISIBLE);
                    Vholder.iv_vip.setImageResource(R.drawable.ic_nearby_date);
                } else if (friend.vip == 1 && "M".equals(friend.gender)) {
                    Vholder.iv_vip.setVisibility(View.VISIBLE);
                    Vholder.iv_vip.setImageResource(R.drawable.vip_3);
                } else {
                    Vholder.iv_vip.setVisibility(View.GONE);
                }

                Vholder.div_name.setText(friend.nickname + "·" + friend.age);

                if(friend.authTAG == 1)
                    Vholder.iv_app_real_verify.setVisibility(View.VISIBLE);
                else
                    Vholder.iv_app_real_verify.setVisibility(View.GONE);

                Vholder.div_from.setText(friend.distance);

                Vholder.div_msg.setText(friend.signature);
                // The placeholder is set first so a recycled cell does not keep the previous
                // user's photo while Glide loads.
                Vholder.iv_photo.setImageResource(R.drawable.loading_icon_1_0);

                // When nearby_block is 1 and the viewer is neither VIP nor female, photos are
                // blurred (radius 25, sampling 5) and center-cropped. In every other case they
                // load fit-centered.
                if (UserConfig.getInstance().nearby_block == 1) {
                    if(UserConfig.getInstance().vip ==1 || UserConfig.getInstance().isFemale())
                        Glide.with(Vholder.iv_photo.getContext())
                                .load(friend.img)
                                .fitCenter()
                                .into(Vholder.iv_photo);
                    else
                        Glide.with(Vholder.iv_photo.getContext())
                                .asBitmap()
                                .load(friend.img)
                                .transform(new BlurTransformation(25, 5), new CenterCrop())
                                .into(Vholder.iv_photo);
                }else{
                    Glide.with(Vholder.iv_photo.getContext())
                            .load(friend.img)
                            .fitCenter()
                            .into(Vholder.iv_photo);
                }

                // Same gate as the photo: viewers blocked there are sent to the NEW_FRIENDS
                // purchase page instead of the profile. friend.no is parsed with Integer.parseInt,
                // so a non-numeric id throws NumberFormatException on tap.
                Vholder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(UserConfig.getInstance().nearby_block == 1) {
                                if (UserConfig.getInstance().vip == 1 || UserConfig.getInstance().isFemale())
                                    ActionController.getInstance().OtherProfile(self, Integer.parseInt(friend.no));
                                else {
                                    startPurchaseVipActivity(PurchasePageType.NEW_FRIENDS);
                                }
                            }else{
                                ActionController.getInstance().OtherProfile(self, Integer.parseInt(friend.no));
                            }
                        }
                    });

                // Binding the last item starts the next page. With 45 friends getItemCount is 46,
                // so binding position 45 calls loadFriends; the loading check skips a call that
                // would be rejected anyway.
                if (position >= getItemCount() - 1 && !loading) {
                    loadFriends();
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (isPositionHeader(position))
                return TYPE_HEADER;
            return TYPE_ITEM;
        }

        @Override
        public int getItemCount() {
            // One extra slot for the header, so an empty list still shows the search bar.
            return dataArray.size() + 1;
        }

        private boolean isPositionHeader(int position) {
            return position == 0;
        }


        /**
         * Views of the search-bar header, bound by ButterKnife from its layout.
         */
        public class Header extends RecyclerView.ViewHolder {

            @BindView(R.id.searchBar_newFriendIconImageView)
            ImageView newFriendIconImageView;
            @BindView(R.id.tv_search_tag)
            TextView tv_search_tag;
            @BindView(R.id.iv_meet)
            ImageView iv_meet;


            public Header(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Views of one friend cell, bound by ButterKnife from the grid item layout.
         */
        public class Holder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_photo)
            ImageView iv_photo;
            @BindView(R.id.iv_app_real_verify)
            ImageView iv_app_real_verify;
            @BindView(R.id.iv_vip)
            ImageView iv_vip;
            @BindView(R.id.iv_online)
            ImageView iv_online;
            @BindView(R.id.div_name)
            TextView div_name;
            @BindView(R.id.div_from)
            TextView div_from;
            @BindView(R.id.div_msg)
            TextView div_msg;

            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }
}
