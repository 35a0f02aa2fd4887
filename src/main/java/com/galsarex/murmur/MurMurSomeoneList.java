/*
 * Shows one user's mood posts as a paged, pull-to-refresh list: the current user's own posts (with
 * menu, notice badge and a daily prompt for female users) or another user's posts, chosen by tno.
 * load() sends a page request through HttpLoader, and the reply comes back to handler, where
 * parseMurMur turns the JSON into MurMur_ListRes items in arrayList. Index 0 of arrayList is a
 * header placeholder and posts follow it. RecyclerViewAdapter draws the header (with upload
 * progress) and the post rows from that shared list. Scrolling to the end asks for the next page,
 * and reload() starts over from page 0. Row actions (like, delete, visibility change) send their
 * own requests, whose replies return to the same handler or, for visibility, arrive through
 * onActivityResult with request code 9996.
 */
package com.galsarex.murmur;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.LruCache;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.AppConfig;
import com.galsarex.config.UserConfig;
import com.galsarex.function.CacheBuilder;
import com.galsarex.function.DialogBuilder;
import com.galsarex.function.RareFunction;
import com.galsarex.function.StringParser;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.moudle.ImageBox;
import com.galsarex.moudle.IpartImageCenter;
import com.galsarex.network.OnMultipartEntityProgressListener;
import com.galsarex.obj_gson.IPartApiMurMurResult;
import com.galsarex.part.IpartFragment;
import com.galsarex.part.UnreadCenter;
import com.galsarex.record.Error_log;
import com.ed.mvc.activity.MurDialogActivity;
import com.ed.mvc.controller.ActionController;
import com.ed.mvc.fragment.BaseTabFragment;
import com.ed.mvc.model.UnreadItem;
import com.ed.mvc.tool.MyStyleDrawable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.json.JSONObject;

/**
 * State is shared between the network handler, the scroll listener and the adapter. All of them
 * read and write arrayList, page and Loading, so changes to one path must keep the others'
 * expectations about those fields.
 */
public class MurMurSomeoneList extends BaseTabFragment {
    /**
     * Replaced by a new instance every time initAdapter runs, so code holding an older reference
     * may notify an adapter that is no longer attached.
     */
    public RecyclerViewAdapter baseAdapter;
    /**
     * After the first successful page, index 0 holds a header placeholder built from newest_image
     * and image_cnt, and posts start at index 1. parseNewMurMur, t and the adapter's header logic
     * all depend on that layout.
     */
    public ArrayList<MurMur_ListRes> arrayList = new ArrayList<MurMur_ListRes>();
    private PullRefreshLayout refresh;
    MurMurSomeoneList list;
    RecyclerView rec_layout;

    /**
     * Counts failed page parses with a post-increment compared against 3. Old values 0 to 3 pass,
     * so isEnd is first set on the fifth failure, when the old value is 4.
     */
    byte load_count = 0;
    /**
     * Set true by load() before a request is sent and cleared when the reply arrives. While it is
     * true, load() returns false, so scrolling and refreshes cannot start a second page request.
     */
    boolean Loading = false;
    /**
     * Set by parseMurMur when the server reports no data (s == 0) or after repeated failures.
     */
    boolean isEnd = false;
    /**
     * Holds the single fragment returned by the no-argument newInstance.
     */
    private static MurMurSomeoneList instance;
    /**
     * Static, so it is shared by every instance of this fragment. reload() clears it.
     */
    static String nxtUrl;
    /**
     * Static and shared by all instances. load() sends it as "nt" only when it is non-null.
     */
    static String nt;
    float Ratio = 1;
    /**
     * User number whose posts are listed. The constructor sets it to the logged-in user's UNO, and
     * onCreateView overrides it from the arguments.
     */
    private int tno = 1;
    /**
     * Used only for the own-posts layout: when true, the menu and notice header are hidden and a
     * toolbar is shown instead.
     */
    public boolean showSingle = false;
    /**
     * Refreshed after each successful parse to the timestamp at index 1, which is the first real
     * post below the header.
     */
    public String t = null;// 此數值指的是目前頁面的唯一值

    /**
     * Next page index to request. It starts at 0, grows by one per page that returned data, and
     * becomes -1 when a reply has no data. At -1, both load() and the scroll listener stop paging.
     */
    int page = 0;
    /**
     * Shown only before a delete request. The handler dismisses it at the start of every message
     * it receives.
     */
    private ProgressDialog m_progress;
    int prevPos = 0;
    int click_pos = 0;
    /**
     * Bitmap cache keyed by image URI. Image-load events fill it and onDestroyView empties it.
     */
    private LruCache<String, Bitmap> mMemoryCache;

    TextView tv;

    /**
     * Scroll metrics written by recylerScroller on every scroll event to decide whether the end of
     * the list has been reached.
     */
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;

    /**
     * Defaults the list to the logged-in user. Arguments may replace this in onCreateView.
     */
    public MurMurSomeoneList() {
        tno = UserConfig.getInstance().UNO;
    }

    /**
     * Returns one cached fragment, created on first call. That fragment gets no arguments bundle,
     * unlike the two-argument factory.
     */
    public static MurMurSomeoneList newInstance() {
        if (instance == null)
            instance = new MurMurSomeoneList();

        return instance;
    }

    /**
     * Creates a new fragment each time and stores tno and showSingle as arguments, which
     * onCreateView reads back.
     */
    public static IpartFragment newInstance(int tno, boolean showSingle) {
        MurMurSomeoneList fragment = new MurMurSomeoneList();
        Bundle args = new Bundle();
        args.putInt("tno", tno);
        args.putBoolean("showSingle", showSingle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Ratio = RareFunction.getPixelRatio(self);
        list = this;
        // The cache comes from CacheBuilder and is keyed by string URIs. Image events put bitmaps
        // into it under the ImageBox uri.
        mMemoryCache = CacheBuilder.getImgCacheSpaceStrkey();


        // The dialog is created only once and kept across view re-creation, because this check
        // skips creation when one already exists.
        if (m_progress == null)
            m_progress = new ProgressDialog(self);

        // Values in the arguments take priority. When they are missing, the defaults are the
        // current user's UNO and showSingle false.
        tno = getArguments().getInt("tno", UserConfig.getInstance().UNO);
        showSingle = getArguments().getBoolean("showSingle", false);
        m_progress.setMessage(self.getResources().getString(R.string.justdating_string00000259));

        // Picks the layout by ownership: murmur_my for the current user and murmur_other for
        // anyone else. Only the own layout has the menu, notice header, badge, coach mask and
        // nodata text used below.
        if (tno == UserConfig.getInstance().UNO) {// 我的virmur
            html = inflater.inflate(R.layout.murmur_my, null);

            ((TextView)html.findViewById(R.id.nodata_text)).setText(self.getString(R.string.justdating_string00000572).replaceAll("##", "\n"));
            html.findViewById(R.id.nodata).setVisibility(View.VISIBLE);

            html.findViewById(R.id.div_menu1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            html.findViewById(R.id.div_menu2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            html.findViewById(R.id.div_menu3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // Request code 117 is also used by the daily dialog and the photo viewer started from
            // rows, so results for these screens share one code.
            html.findViewById(R.id.gdata).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳轉到說明頁面
                    self.startActivityForResult(new Intent(self, MurMur_notice.class), 117);
                    self.overridePendingTransition(R.anim.slid_up, R.anim.not_move);
                }
            });

            // In standalone mode the page header and menu give way to a toolbar. The badge
            // listener is not registered in this case.
            if (showSingle) {
                html.findViewById(R.id.ll_menu).setVisibility(View.GONE);
                html.findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
                html.findViewById(R.id.div_header).setVisibility(View.GONE);
            } else {
                html.findViewById(R.id.toolbar).setVisibility(View.GONE);
                html.findViewById(R.id.div_header).setVisibility(View.VISIBLE);
                // Tapping the header resets the notice count through UnreadCenter and then opens
                // the notice screen with request code 0.
                html.findViewById(R.id.div_header).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UnreadCenter.getInstance(self).ClearWAL_NOTICE();
                        startActivityForResult(new Intent(
                                self, MurMur_notice.class), 0);

                    }
                });

                // Registers the badge callback so the counter follows unread changes, then draws
                // the current count once. onDestroy removes the callback again.
                UnreadCenter.getInstance(self).setSubListener(onBadageInterface);
                initINTBadage(UnreadCenter.getInstance(self).getUnreadItem());
            }
        } else {// 別人的virmur
            html = inflater.inflate(R.layout.murmur_other, null);
            html.findViewById(R.id.iv_moremenu).setVisibility(View.GONE);
        }
        // Must be found before initAdapter, which attaches the layout manager and adapter to this
        // view.
        rec_layout = (RecyclerView) html.findViewById(R.id.rec_layout);

        initAdapter();

        // Daily prompt for female users viewing their own list. It opens MurDialogActivity if no
        // mark is stored, or if more than 86,400,000 ms (24 hours) have passed since the stored
        // mark. The mark is then set to now. For example, a mark 23 hours old shows nothing, while
        // one 24 hours and 1 minute old shows the dialog and restarts the count.
        if (tno == UserConfig.getInstance().UNO) {
            final SharedPreferences sharedPreferences = self.getSharedPreferences("ipart", Context.MODE_PRIVATE);
            if (UserConfig.getInstance().isFemale())
            {
                if (sharedPreferences.contains("MurDialogMark")) {
                    long curMark = System.currentTimeMillis();
                    // The Long.MAX_VALUE default makes the difference negative, so the dialog is
                    // skipped if the key cannot be read here.
                    if (curMark - sharedPreferences.getLong("MurDialogMark", Long.MAX_VALUE) > 1000 * 60 * 60 * 24) {
                        Intent moodpost_take2 = new Intent(self, MurDialogActivity.class);
                        self.startActivityForResult(moodpost_take2, 117);
                        // commit() writes synchronously, so the new mark is already stored if the
                        // view is created again right away.
                        sharedPreferences.edit().putLong("MurDialogMark", System.currentTimeMillis()).commit();
                    }
                } else {
                    Intent moodpost_take2 = new Intent(self, MurDialogActivity.class);
                    self.startActivityForResult(moodpost_take2, 117);
                    sharedPreferences.edit().putLong("MurDialogMark", System.currentTimeMillis()).commit();

                }
            }
        }

        // Must run after html has been inflated, because initRefresh looks up the refresh view
        // inside it.
        initRefresh();

        return html;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UnreadCenter.getInstance(self).removeSubListener(onBadageInterface);
    }

    /**
     * Sets up pull-to-refresh. A pull clears the list and requests page 0 through reload, then
     * builds a fresh adapter and layout manager over the same arrayList.
     */
    void initRefresh() {
        refresh = (PullRefreshLayout) html.findViewById(R.id.refresh);
        MyStyleDrawable refresh_drawable = new MyStyleDrawable(self, refresh);
        refresh.setRefreshDrawable(refresh_drawable);
        refresh.setColorSchemeColors(getResources().getColor(R.color.refresh_drawable_arraw));
        refresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
                initAdapter();
            }
        });
    }

    /**
     * Sends "t=vipother" to the check endpoint. The reply arrives in handler case 12, where it is
     * only parsed, and parse errors are logged together with the raw result.
     */
    public void checkRelation() {
        new HttpLoader(WebServiceHostCenter.getServiceHost() + "/user/app_pay_ipoint_checkV2.php?", handler, 12).set_paraData("t", "vipother").setPost().start();
    }

    @Override
    public void onResume() {
        super.onResume();
        RareFunction.debug("AiOut", "murmursomeone onResume:" + this, 2);


        // html can be null when the fragment has no inflated reference here, so the fragment's
        // current view is used instead.
        if (html == null) {
            html = getView();
        }

        // Coach mask for the own list. The "isMurMurCocahSee" key defaults to true on first use,
        // and the coach button stores false and hides the mask.
        if (tno == UserConfig.getInstance().UNO) {
            final SharedPreferences sharedPreferences = self.getSharedPreferences("ipart", Context.MODE_PRIVATE);
            if (sharedPreferences.getBoolean("isMurMurCocahSee", true)) {
                html.findViewById(R.id.coach_mask).setVisibility(View.GONE);
                html.findViewById(R.id.coach_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sharedPreferences.edit().putBoolean("isMurMurCocahSee", false).commit();
                        html.findViewById(R.id.coach_mask).setVisibility(View.GONE);
                    }
                });
            } else {
                html.findViewById(R.id.coach_mask).setVisibility(View.GONE);
            }
        }

        // First visit, or a list emptied by reload: start loading from page 0.
        if (arrayList.size() == 0) {
            reload();
        }

        RareFunction.debug("AiOut", "murmy arrayList.size() = " + arrayList.size() + " html = " + html, 2);

        // When posts are already held, for example after coming back from another screen, hide the
        // empty view and redraw the rows.
        if (arrayList.size() > 0 && html != null) {
            html.findViewById(R.id.nodata).setVisibility(View.GONE);
            if (baseAdapter != null) {
                RareFunction.debug("AiOut", "mur notifyDataSetChanged", 2);
                baseAdapter.notifyDataSetChanged();
            }
        }

        // While attached, passes a result with request code 774 to the base class. parseMurMur
        // sends the same code through this class's onActivityResult.
        if (isAdded())
            super.onActivityResult( 774,
                    0, null);

        super.onResume();
    }

    /**
     * Requests page 0 without clearing the list first. parseMurMur clears and refills it only when
     * the reply succeeds, so the old rows stay on screen until then. If a request is already in
     * flight, load() ignores the call.
     */
    private void reloadListbyNotify() {
        page = 0;
        load();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Full restart: shows the refresh spinner, empties arrayList and redraws at once, then
     * requests page 0. The spinner is stopped by handler case -1 or 1.
     */
    public void reload() {
        if (refresh != null) {
            refresh.setRefreshing(true);
        }

        nxtUrl = null;
        page = 0;
        arrayList.clear();

        if (baseAdapter != null) {
            RareFunction.debug("AiOut", "mur notifyDataSetChanged", 2);
            baseAdapter.notifyDataSetChanged();
        }

        load();
    }

    /**
     * Builds a new LinearLayoutManager and adapter each time. The layoutManager field must point
     * at the current manager because recylerScroller reads its child counts. setOnScrollListener
     * replaces any listener set earlier.
     */
    void initAdapter() {
        layoutManager = new LinearLayoutManager(self);
        rec_layout.setLayoutManager(layoutManager);
        baseAdapter = new RecyclerViewAdapter();
        rec_layout.setAdapter(baseAdapter);
        rec_layout.setOnScrollListener(recylerScroller);
    }

    /**
     * Every HttpLoader and image request in this fragment reports back here, keyed by msg.what: 1
     * and -1 for page loads, 31 for deletes, 12 for the relation check, 51 for new posts, and
     * image events. Codes with no case, such as the like (912) and visibility-change (451)
     * replies, only dismiss the progress dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            RareFunction.debug("AiOut", "mymur handler(" + msg.what + ") = " + msg.getData(), 2);
            // dismiss() can throw when the dialog's window is already gone, so that failure is
            // caught and the message is still handled.
            try {
                if (m_progress != null && m_progress.isShowing()) {
                    m_progress.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            switch (msg.what) {
                // A failed page load only clears Loading and the spinner. page is unchanged, so
                // the next scroll retries the same page.
                case -1:
                    Loading = false;
                    if (refresh != null)
                        refresh.setRefreshing(false);
                    //初始失敗
                    break;
                case 1:
                    Loading = false;
                    if (refresh != null)
                        refresh.setRefreshing(false);

                    //初始成功
                    try {
                        // A reply with s == -999 while hosted by HomeActivity sends the user to
                        // login and skips parsing. If the result cannot be read as JSON here,
                        // parsing still runs and handles the error itself.
                        if ((new JSONObject(msg.getData().getString("result"))).optInt("s") == -999
                                && self instanceof HomeActivity) {
                            ((HomeActivity) self).callLogin();
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    parseMurMur(msg);
                    IpartImageCenter.Continue();
                    break;

                // Reply to the delete request started from a row's delete button. The row position
                // travels with the message as "pos".
                case 31:
                    try {
                        if ((new JSONObject(msg.getData().getString("result"))).optInt("s") == -999
                                && self instanceof HomeActivity) {
                            ((HomeActivity) self).callLogin();
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // 成功刪除資料
                        JSONObject json = new JSONObject(msg.getData().getString("result"));
                        // On success, a page-0 reload is queued first and then the row at pos is
                        // removed locally, so it disappears before the new data arrives. Any
                        // error, including a pos outside the list, falls back to a full reload.
                        if (json.getInt("s") == 1) {
                            reloadListbyNotify();

                            int pos = msg.getData().getInt("pos");
                            arrayList.remove(pos);
                            baseAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // 讀出json或刪除資料過程中的錯誤
                        e.printStackTrace();
                        reload();
                    }

                    break;
                // The server's "s" field is read as an integer string. A missing or non-numeric
                // value lands in the catch block and is logged with the raw result.
                case 12:
                    try {
                        int ifLocked = Integer.parseInt((new JSONObject(msg.getData().getString("result"))).getString("s"));
                        if (ifLocked != -1) {
                            Bundle b = new Bundle();
                            b.putInt("pos", msg.getData().getInt("pos"));
                        }
                    } catch (Exception e) {
                        Error_log.ipart_ErrProcess(e, msg.getData().getString("result"));
                    }

                    break;

                // New-post reply. It gets the same -999 login check as a page load, then
                // parseNewMurMur inserts the posts at the top.
                case 51:
                    try {
                        if ((new JSONObject(msg.getData().getString("result"))).optInt("s") == -999
                                && self instanceof HomeActivity) {
                            ((HomeActivity) self).callLogin();
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    parseNewMurMur(msg.getData().getString("result"));
                    break;

                // Image-load events carry an ImageBox. Its bitmap is cached under its uri first.
                // Boxes with index_key 9 get the cached bitmap set directly on their view, and all
                // others go through setBitmapToViewAndDestory.
                case IpartImageCenter.IMAGE_LOAD_EVENT:
                    if (((ImageBox) msg.obj).index_key == 9) {


                        if (((ImageBox) msg.obj).uri != null && ((ImageBox) msg.obj).bmp != null) {
                            mMemoryCache.put(((ImageBox) msg.obj).uri, ((ImageBox) msg.obj).bmp);
                            ((ImageBox) msg.obj).iv.setImageBitmap(mMemoryCache.get(((ImageBox) msg.obj).uri));
                        }
                    } else {
                        if (((ImageBox) msg.obj).uri != null && ((ImageBox) msg.obj).bmp != null) {
                            mMemoryCache.put(((ImageBox) msg.obj).uri, ((ImageBox) msg.obj).bmp);
                            ((ImageBox) msg.obj).setBitmapToViewAndDestory();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Forwards unread-count changes from UnreadCenter to the badge. It is registered in
     * onCreateView and removed in onDestroy.
     */
    UnreadCenter.OnBadageInterface onBadageInterface = new UnreadCenter.OnBadageInterface() {
        @Override
        public void onBadageChangeListener(UnreadItem unreadItem) {
            initINTBadage(unreadItem);
        }
    };

    /**
     * Shows the wall-notice count on the badge. For example, a TOTAL_WAL of 3 shows "3", while 0
     * or less hides the badge. The badge view exists only in the own-posts layout, which is the
     * only layout that calls this.
     */
    void initINTBadage(UnreadItem unreadItem) {// 新增或調整badage數量
        TextView tv_murnotify_badage = (TextView) html.findViewById(R.id.tv_murnotify_badage);
        if (unreadItem.TOTAL_WAL > 0) {
            tv_murnotify_badage.setVisibility(View.VISIBLE);
            tv_murnotify_badage.setText("" + unreadItem.TOTAL_WAL);
        } else {
            tv_murnotify_badage.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the next page when the last item becomes visible. For example, with 20 items, the
     * first visible at index 14 and 6 on screen, 14 + 6 >= 20 triggers load(). Nothing happens
     * while a request is in flight or once page is -1.
     */
    RecyclerView.OnScrollListener recylerScroller = new RecyclerView.OnScrollListener() {
        private int mScrollOffset = 4;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            visibleItemCount = layoutManager.getChildCount();
            totalItemCount = layoutManager.getItemCount();
            pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

            layoutManager.findFirstVisibleItemPosition();

            if (!Loading && page != -1) {
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    load();
                }
            }
        }
    };

    private LinearLayoutManager layoutManager;
    /**
     * 解析 murMur 物件
     */
    public void parseMurMur(Message msg) {
        try {
            // Goes through this class's onActivityResult, which acts only on request 9996, so code
            // 774 ends up in the base class before the list changes.
            onActivityResult(774, 774, null);
            Gson gson = new Gson();

            IPartApiMurMurResult<MurMur_ListRes> murMurObj = gson.fromJson(msg.getData().getString("result"),
                    new TypeToken<IPartApiMurMurResult<MurMur_ListRes>>() {
                    }.getType());

            switch (murMurObj.s) {
                case 0:
                    // 沒有資料
                    isEnd = true;
                    break;
                case 1:
                    // 成功
                    if (page == 0)
                        arrayList.clear();
                    // Inserts the header placeholder whenever the list is empty, even if the reply
                    // has no posts. This keeps the header at index 0 before any post is added.
                    if (arrayList.size() == 0) {
                        MurMur_ListRes headerHolder = new MurMur_ListRes();
                        headerHolder.onlypic = murMurObj.newest_image;
                        headerHolder.image_cnt = murMurObj.image_cnt;
                        arrayList.add(headerHolder);
                    }
                    // Null data on a success reply sets page to -1, which stops further paging. A
                    // reply with data moves page forward by one, for example from 0 to 1 after the
                    // first 20 posts.
                    if (murMurObj.getData() != null) {
                        html.findViewById(R.id.nodata).setVisibility(View.GONE);
                        for (MurMur_ListRes item : murMurObj.getData()) {
                            RareFunction.debug(item.timestamp, 3);
                            // open and good_status must be integer text. A non-numeric value
                            // throws, the outer catch counts it as a failure, and any items
                            // already added in this loop stay in the list.
                            item.isOpenMsg = (Integer.parseInt(item.open) == 1);
                            item.good_state = (Integer.parseInt(item.good_status) == 1);
                            arrayList.add(item);
                        }

                        // 此數值指的是目前頁面的唯一值
                        if (arrayList.size() > 1) {
                            t = (arrayList.get(1)).timestamp;
                        }
                        page++;
                        baseAdapter.notifyDataSetChanged();
                    } else
                        page = -1;
                    break;
                default:
                    // fail
                    if (load_count++ > 3)
                        isEnd = true;
                    Error_log.ipart_ErrMsg(self, murMurObj.sysType, murMurObj.sysDesc);
                    break;
            }
            Loading = false;
        } catch (Exception e) {
            e.printStackTrace();
            // A parse exception counts toward the same failure limit as server errors and logs the
            // message. Loading was already cleared by the handler before this method ran.
            if (load_count++ > 3)
                isEnd = true;
            Error_log.ipart_ErrProcess(e, msg);
        }
        RareFunction.debug("AiOut", "murmursomeone parseMurMur:" + this, 2);
        RareFunction.debug("murmursomeone", "html:" + html);
        RareFunction.debug("murmursomeone", "html.nodata:" + html.findViewById(R.id.nodata));
        RareFunction.debug("murmursomeone", "arrayList:" + html);
        // 指定的UNO無 mur內容時
        if (arrayList.size() == 0)
            html.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
        else
            html.findViewById(R.id.nodata).setVisibility(View.GONE);
    }

    /**
     * 解析新撈取的 murMur 物件
     */
    void parseNewMurMur(String data) {
        try {
            Gson gson = new Gson();
            IPartApiMurMurResult<MurMur_ListRes> item = gson.fromJson(data,
                    new TypeToken<IPartApiMurMurResult<MurMur_ListRes>>() {
                    }.getType());

            if (item.s == 1) {
                if (item.getData() != null) {
                    html.findViewById(R.id.nodata).setVisibility(View.GONE);
                    for (MurMur_ListRes murMur : item.getData()) {
                        murMur.isOpenMsg = Integer.parseInt(murMur.open) == 1 ? true : false;
                        murMur.good_state = Integer.parseInt(murMur.good_status) == 1 ? true : false;
                        arrayList.add(1, murMur);
                    }

                    // 此數值指的是目前頁面的唯一值
                    if (arrayList.size() > 1) {
                        t = (arrayList.get(1)).timestamp;
                    }

                    baseAdapter.notifyDataSetChanged();
                } else {
                    page = -1;
                }
            }
        } catch (Exception e) {
            Error_log.ipart_ErrProcess(e, data);
        }
    }

    /**
     * Starts a POST for page number page with 20 posts per page, tagged with tno, location and
     * screen width. The reply comes to handler as what 1 on success and -1 on failure. Returns
     * true when a request was sent, and false while one is in flight or after paging has stopped.
     */
    public boolean load() {
        if (!Loading && page >= 0) {
            Loading = true;
            HttpLoader in_s = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/moodpost/get_msg_all.php?", handler, 1, -1);
            in_s.set_paraData("uno", tno);
            if (nt != null)
                in_s.set_paraData("nt", nt);
            in_s.set_paraData("page", page);
            in_s.set_paraData("page_data", 20);// 每頁取20個檔
            in_s.set_paraData("lat", AppConfig.lat);
            in_s.set_paraData("lng", AppConfig.lng);
            in_s.set_paraData("posts", "1");
            // Uses the whole screen's pixel width from the system resources, not the width of this
            // fragment.
            in_s.set_paraData("mobile_width", (Resources.getSystem().getDisplayMetrics().widthPixels));
            // Appended values are returned with the reply bundle, in the same way the delete
            // request's "pos" is read back in handler case 31.
            in_s.set_appendData("searchType", 2);
            in_s.setPost().start();
            return true;
        }
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Drops all cached bitmaps when the view is destroyed. The cache is fetched again in the next
     * onCreateView.
     */
    @Override
    public void onDestroyView() {
        if (mMemoryCache != null) {
            mMemoryCache.evictAll();
        }
        super.onDestroyView();
    }

    /**
     * Request 9996 returns from the visibility screen with a bit-packed resultCode. Bit 8 sets
     * isOpenMsg, and the low three bits choose the visibility: 1 gives "8", 2 gives "2" and 4
     * gives "1". Any other value leaves "to" unchanged. For example, 12 (8|4) means open with to
     * "1", and 9 means open with to "8". The updated values are then posted to set_msg. index must
     * be a valid list position.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        RareFunction.debug("mypost", "MyPostTabActivity onActivityResult requestCode = " + requestCode + " resultCode = " + resultCode);
        if (requestCode == 9996 && data != null) {
            if (data != null && data.getExtras() != null && data.getExtras().containsKey("index")) {
                arrayList.get(data.getExtras().getInt("index")).isOpenMsg = (resultCode & 8) > 0;
                switch (resultCode & 7) {//只取後三碼
                    case 1:
                        (arrayList.get(data.getExtras().getInt("index"))).to = "8";
                        break;
                    case 2:
                        (arrayList.get(data.getExtras().getInt("index"))).to = "2";
                        break;

                    case 4:
                        (arrayList.get(data.getExtras().getInt("index"))).to = "1";
                        break;
                }
            }
            RareFunction.debug("AiOut", "murmy onActivityResult requestCode = " + requestCode, 2);
            if (baseAdapter != null && isAdded())
            {
                baseAdapter.notifyDataSetChanged();
            }
            RareFunction.debug("AiOut", "murmy onActivityResult t = " + arrayList.get(data.getExtras().getInt("index")).timestamp + " type = " + arrayList.get(data.getExtras().getInt("index")).to + " open = " + (arrayList.get(data.getExtras().getInt("index")).isOpenMsg ? 1 : 0), 2);
            HttpLoader in_s = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/moodpost/set_msg.php?vn=100", handler, 451, -451);
            in_s.set_paraData("t", arrayList.get(data.getExtras().getInt("index")).timestamp);
            in_s.set_paraData("type", arrayList.get(data.getExtras().getInt("index")).to);
            in_s.set_paraData("open", arrayList.get(data.getExtras().getInt("index")).isOpenMsg ? 1 : 0);
            in_s.setPost().start();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Position 0 is always drawn as the header, and every later position as a post row taken from
     * the same index in arrayList.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ITEM = 1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.murmur_listonlypic,
                                parent, false);
                return new Header(view);
            } else if (viewType == TYPE_ITEM) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.murmur_mylistitem,
                                parent, false);

                return new Holder(view);
            }
            // Only the two view types returned by getItemViewType are valid. Any other value means
            // the adapter and this method disagree.
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The header row shows upload progress. progress 0 hides the bar, and any other value
            // is drawn as a percentage from 1 to 100.
            if (holder instanceof Header) {
                Header hh = ((Header) holder);
                if (arrayList.size() > 0 && (tno != UserConfig.getInstance().UNO || showSingle)) {
                    MurMur_ListRes item = arrayList.get(position);

                    hh.rl_onlypic.setVisibility(View.GONE);
                } else {
                    hh.rl_onlypic.setVisibility(View.GONE);
                }

                if(progress ==0){
                    hh.div_progress.setVisibility(View.GONE);
                }else{
                    hh.progress.setProgress(progress);
                    hh.div_progress.setVisibility(View.VISIBLE);
                }
            } else if (holder instanceof Holder) {
                Holder holderItem = ((Holder) holder);
                final MurMur_ListRes item = arrayList.get(position);

                if (item != null) {
                    // The VIP mark shows only on other users' posts with vip == 1. Post owners are
                    // compared as strings against the current UNO.
                    if (item.vip == 1 && !item.no.equals(UserConfig.getInstance().UNO + "")) {
                        holderItem.iv_vip.setVisibility(View.VISIBLE);
                    } else {
                        holderItem.iv_vip.setVisibility(View.GONE);
                    }

                    // The avatar is loaded through IpartImageCenter, and the bitmap arrives back
                    // in handler as an image-load event.
                    IpartImageCenter.LoadBmp(handler, holderItem.iv_photo, item.img, "MurMurMyList");

                    // div_open is shown when comments on the post are closed, that is, when
                    // isOpenMsg is false.
                    if (item.isOpenMsg) {
                        holderItem.div_open.setVisibility(View.GONE);
                    } else {
                        holderItem.div_open.setVisibility(View.VISIBLE);
                    }

                    holderItem.tv_nickname.setText(item.nickname);

                    boolean isMe = item.no.equals(String.valueOf(UserConfig.getInstance().UNO));
                    if (!isMe) {
                        holderItem.iv_photo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        holderItem.tv_nickname.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }

                    // Visibility code from the server: 2 and 8 have their own branches, and
                    // anything else, including 1, uses the friends-only branch. Own posts show a
                    // label and and_1. Other users' posts show title2 split on commas, for example
                    // "25,Taipei" becomes " | 25 | Taipei | ". A title2 with fewer than two parts
                    // throws, and the raw text is shown instead.
                    switch (Integer.parseInt(item.to)) {
                        default:// friend Only
                            if (isMe) {
                                holderItem.tv_info.setText(R.string.justdating_string00000185);
                                holderItem.and_1.setVisibility(View.VISIBLE);
                                holderItem.limit.setVisibility(View.GONE);
                                if (item.isOpenMsg)
                                    holderItem.limit.setImageResource(R.drawable.mur_limit_3);
                                else
                                    holderItem.limit.setImageResource(R.drawable.mur_limit_3_off);
                            } else {
                                holderItem.limit.setVisibility(View.GONE);
                                holderItem.and_1.setVisibility(View.GONE);
                                try {
                                    String[] pairStr = item.title2.split(",");
                                    holderItem.tv_info.setText(String.format(" | %1$s | %2$s | ", pairStr[0], pairStr[1]));
                                } catch (Exception e) {
                                    holderItem.tv_info.setText(item.title2);
                                }
                            }
                            break;
                        case 2:// locate-only
                            if (isMe) {
                                holderItem.tv_info.setText(R.string.justdating_string00000462);
                                holderItem.limit.setVisibility(View.GONE);
                                holderItem.and_1.setVisibility(View.VISIBLE);
                                if (item.isOpenMsg)
                                    holderItem.limit.setImageResource(R.drawable.mur_limit_2);
                                else
                                    holderItem.limit.setImageResource(R.drawable.mur_limit_2_off);
                            } else {
                                holderItem.limit.setVisibility(View.GONE);
                                holderItem.and_1.setVisibility(View.GONE);
                                try {
                                    String[] pairStr = item.title2.split(",");
                                    holderItem.tv_info.setText(String.format(" | %1$s | %2$s | ", pairStr[0], pairStr[1]));
                                } catch (Exception e) {
                                    holderItem.tv_info.setText(item.title2);
                                }
                            }
                            break;
                        case 8:// public
                            if (isMe) {
                                holderItem.tv_info.setText(R.string.justdating_string00000184);
                                holderItem.limit.setVisibility(View.GONE);
                                holderItem.and_1.setVisibility(View.VISIBLE);
                                if (item.isOpenMsg)
                                    holderItem.limit.setImageResource(R.drawable.mur_limit_1);
                                else
                                    holderItem.limit.setImageResource(R.drawable.mur_limit_1_off);
                            } else {
                                holderItem.limit.setVisibility(View.GONE);
                                holderItem.and_1.setVisibility(View.GONE);
                                try {
                                    String[] pairStr = item.title2.split(",");
                                    holderItem.tv_info.setText(String.format(" | %1$s | %2$s | ", pairStr[0], pairStr[1]));
                                } catch (Exception e) {
                                    holderItem.tv_info.setText(item.title2);
                                }
                            }
                            break;
                    }

                    if (item.good_state) {
                        holderItem.iv_like.setImageResource(R.drawable.mur_listicon_1_on);
                        holderItem.tv_likenum.setText(String.valueOf(item.good_cnt));
                    } else {
                        holderItem.iv_like.setImageResource(R.drawable.mur_listicon_1_off);
                        holderItem.tv_likenum.setText(String.valueOf(item.good_cnt));
                    }

                    // Liking another user's post sends its timestamp and owner number, then raises
                    // the counter locally without waiting for the reply. For example, good_cnt "4"
                    // becomes "5" and the icon turns on. good_cnt must be integer text. Tapping
                    // your own post's like only shows a toast.
                    holderItem.div_like.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!item.no.equals(UserConfig.getInstance().UNO + "")) {

                                HttpLoader in_s = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/moodpost/add_msg_good.php?", handler, 912);
                                in_s.set_paraData("ot", item.timestamp);
                                in_s.set_paraData("o_uno", item.no);
                                in_s.setPost().start();
                                RareFunction.debug("murmur", "o_uno = " + item.no);

                                item.good_cnt = String.valueOf(Integer.parseInt(item.good_cnt) + 1);
                                holderItem.tv_likenum.setText(String.valueOf(item.good_cnt));
                                holderItem.iv_like.setImageResource(R.drawable.mur_listicon_1_on);
                            } else {
                                RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000814));
                            }
                        }
                    });
                    // The visibility screen gets optionVal in the same bit layout that
                    // onActivityResult decodes: to 1 gives 4, to 2 gives 2 and any other value
                    // gives 1, each plus 8 when comments are open. For example, to 2 with comments
                    // open sends 10. The row position goes along as "index" for request 9996.
                    if (isMe) {
                        holderItem.limit_menu.setVisibility(View.VISIBLE);
                        holderItem.limit_menu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //開啟moodpost_change_limit頁面
                                Intent moodpost_change_limit = new Intent(self, MurMurPrivateSetting.class);
                                switch (Integer.parseInt(item.to)) {
                                    case 1:
                                        moodpost_change_limit.putExtra("optionVal", (byte) (item.isOpenMsg ? 12 : 4));
                                        break;
                                    case 2:
                                        moodpost_change_limit.putExtra("optionVal", (byte) (item.isOpenMsg ? 10 : 2));
                                        break;
                                    default:
                                        moodpost_change_limit.putExtra("optionVal", (byte) (item.isOpenMsg ? 9 : 1));
                                        break;
                                }
                                moodpost_change_limit.putExtra("t", item.timestamp);
                                moodpost_change_limit.putExtra("index", position);
                                self.startActivityForResult(moodpost_change_limit, 9996);
                            }
                        });
                    } else {
                        holderItem.limit_menu.setVisibility(View.GONE);
                    }

                    // Hidden only when msg is exactly the empty string. The visible text is
                    // slice_msg, not msg.
                    if ("".equals(item.msg)) {
                        holderItem.tv_msg.setVisibility(View.GONE);
                    } else {
                        holderItem.tv_msg.setVisibility(View.VISIBLE);
                        holderItem.tv_msg.setText(item.slice_msg);
                    }

                    holderItem.tv_age.setText(String.valueOf(item.age));
                    RareFunction.debug("AiOut", "mymur gender = " + item.gender, 2);

                    if (isAdded()) {
                        UserConfig.getInstance();
                        item.gender.equals("F");
                    }

                    // One click handler, shared by the comment area, icon and count, opens the
                    // single-post screen through ActionController with the post's timestamp,
                    // owner, row position and this fragment.
                    class MurMurInterClick implements View.OnClickListener {

                        @Override
                        public void onClick(View v) {
                            ActionController.getInstance().MurMurOne(self, item.timestamp, item.no, position, MurMurSomeoneList.this);
                        }
                    }

                    holderItem.div_msg.setOnClickListener(new MurMurInterClick());
                    holderItem.iv_msg.setOnClickListener(new MurMurInterClick());
                    holderItem.tv_msgnum.setOnClickListener(new MurMurInterClick());

                    // Timestamps are read as milliseconds from their first 13 characters. A
                    // shorter string makes substring throw, and the fallback multiplies the number
                    // by 10 once for each missing digit, so a 10-digit value is multiplied by
                    // 1000. Characters after the 13th are ignored.
                    try {
                        holderItem.tv_distance_time.setText(StringParser.TimeFormat(self, Long.parseLong(item.timestamp.substring(0, 13))));
                    } catch (Exception e) {
                        byte b2 = (byte) (13 - item.timestamp.length());
                        long tt = Long.parseLong(item.timestamp.substring(0, item.timestamp.length()));
                        for (byte i = 0; i < b2; i++) {
                            tt *= 10;
                        }
                        holderItem.tv_distance_time.setText(StringParser.TimeFormat(self, tt));
                    }
                    holderItem.tv_likenum.setText(String.valueOf(item.good_cnt));
                    holderItem.tv_msgnum.setText(String.valueOf(item.reply_cnt));

                    // Only the post's owner gets the delete button. Confirming shows the progress
                    // dialog and posts del_msg with the timestamp and the row position, and
                    // handler case 31 handles the reply.
                    if (isMe) {
                        holderItem.div_delete.setVisibility(View.VISIBLE);
                        holderItem.div_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new DialogBuilder(self, 0)
                                        .setMessage(getString(R.string.justdating_string00000187))
                                        .setYesClick(getString(R.string.justdating_string00000148), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (m_progress != null)
                                                    m_progress.show();
                                                new HttpLoader(WebServiceHostCenter.getServiceHost() + "/moodpost/del_msg.php?", handler, 31).set_paraData("t", item.timestamp).set_appendData("pos", position).setPost().start();
                                            }
                                        })
                                        .setNoClick(getString(R.string.justdating_string00000005), null)
                                        .show();
                            }
                        });
                    } else {
                        holderItem.div_delete.setVisibility(View.GONE);
                    }
                    // 判別是否為18禁內容作對應
                    if ("1".equals(item.posts) && !(item.no.equals(UserConfig.getInstance().UNO + ""))) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holderItem.tv_nsfw.getLayoutParams();
                        if (Build.VERSION.SDK_INT >= 17) {
                            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
                        }
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        holderItem.tv_nsfw.setVisibility(View.VISIBLE);
                        holderItem.tv_nsfw.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AlertDialog.Builder NSFW_AD = new AlertDialog.Builder(self);
                                NSFW_AD.setMessage(R.string.justdating_string00001415);
                                NSFW_AD.setPositiveButton(R.string.justdating_string00000348, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                NSFW_AD.show();
                            }
                        });
                    } else {
                        holderItem.tv_nsfw.setVisibility(View.GONE);
                    }

                    // Photo layout by count: none hides the area, one shows a single cropped
                    // image, and two or more fill a horizontal strip with a count label. Marked
                    // posts from other users are blurred and cannot be opened.
                    if (item.image != null) {
                        if (item.image.length == 0) {
                            holderItem.div_photos.setVisibility(View.GONE);
                        } else if (item.image.length == 1) {
                            holderItem.photos_sum.setVisibility(View.GONE);
                            holderItem.div_photos.setVisibility(View.VISIBLE);
                            holderItem.iv_onephoto.setVisibility(View.VISIBLE);
                            holderItem.div_manyphotos.setVisibility(View.GONE);

                            // 判別是否為18禁內容作對應
                            if ("1".equals(item.posts) && !(item.no.equals(UserConfig.getInstance().UNO + ""))) {
                                // The blurred single photo gets a null click listener, so a
                                // listener left from an earlier bind of this recycled holder
                                // cannot open the viewer.
                                Glide.with(self).asBitmap().load(item.image[0].ori).transform(new BlurTransformation(25, 50), new CenterCrop()).into(holderItem.iv_onephoto);
                                holderItem.iv_onephoto.setOnClickListener(null);
                            } else {
                                Glide.with(self).load(item.image[0].ori).centerCrop().into(holderItem.iv_onephoto);

                                try {
                                    holderItem.iv_onephoto.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The photo viewer opens only for non-guest users and
                                            // for posts without an ad_id, starting at the tapped
                                            // photo.
                                            if (!UserConfig.getInstance().isGuest() && item.ad_id == null) {
                                                // 進入照片閱覽頁
                                                Intent intent = new Intent(self, PhotoShowMeMurMur2.class);
                                                intent.putExtra("m_item", item);
                                                intent.putExtra("index", 0);
                                                self.startActivityForResult(intent, 117);
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            holderItem.photos_sum.setVisibility(View.VISIBLE);
                            holderItem.photos_sum.setText(StringParser.iPairStrFormat(getString(R.string.justdating_string00000178), String.valueOf(
                                    item.image.length)));
                            holderItem.div_photos.setVisibility(View.VISIBLE);
                            holderItem.iv_onephoto.setVisibility(View.GONE);
                            holderItem.div_manyphotos.setVisibility(View.VISIBLE);

                            // Holders are recycled, so thumbnails from the previously bound post
                            // are removed before new ones are added.
                            holderItem.scroll_manyphoto.removeAllViews();

                            for (byte i = 0; i < item.image.length; i++) {
                                final View viewItem = LayoutInflater.from(self).inflate(R.layout.murmur_ninepic, null);
                                final ImageView ii2 = (ImageView) viewItem.findViewById(R.id.iv);
                                // The loop counter is copied into a final int so each thumbnail's
                                // listener opens the viewer at its own photo.
                                final int photoIndex = i;
                                // Each thumbnail is displayMetrics.widthPixels wide and
                                // min_mur_height tall inside the horizontal strip.
                                final LinearLayout.LayoutParams ll_cdp = new LinearLayout.LayoutParams
                                        (displayMetrics.widthPixels, self.getResources().getDimensionPixelSize(R.dimen.min_mur_height));
                                holderItem.scroll_manyphoto.addView(viewItem, ll_cdp);
                                // 判別是否為18禁內容作對應
                                if ("1".equals(item.posts) && !(item.no.equals(UserConfig.getInstance().UNO + ""))) {
                                    Glide.with(self).asBitmap().load(item.image[i].ori).transform(new BlurTransformation(25, 90), new CenterCrop()).into(ii2);
                                } else {
                                    Glide.with(self).load(item.image[i].ori).centerCrop().into(ii2);

                                    try {
                                        ii2.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (!UserConfig.getInstance().isGuest() && item.ad_id == null) {
                                                    // 進入照片閱覽頁
                                                    Intent intent = new Intent(self, PhotoShowMeMurMur2.class);
                                                    intent.putExtra("m_item", item);
                                                    intent.putExtra("index", photoIndex);
                                                    self.startActivityForResult(intent, 117);
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // Called after all thumbnails in the strip have been queued.
                            IpartImageCenter.Continue();
                        }
                    }
                }

            }
        }

        /**
         * While an upload is running and no posts are loaded yet, one row is reported so the
         * header with its progress bar still shows. Otherwise the count is the list size, header
         * included.
         */
        @Override
        public int getItemCount() {
            if (arrayList.size() == 0 && progress > 0)
                return 1;
            return (null != arrayList ? arrayList.size() : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (isPositionHeader(position))
                return TYPE_HEADER;
            return TYPE_ITEM;
        }

        /**
         * Only the first position is the header. The placeholder at arrayList index 0 lines up
         * with it.
         */
        private boolean isPositionHeader(int position) {
            return position == 0;
        }

        /**
         * Views of the header row, bound by ButterKnife when the holder is created.
         */
        public class Header extends RecyclerView.ViewHolder {
            @BindView(R.id.ll_onlypic)
            LinearLayout ll_onlypic;
            @BindView(R.id.rl_onlypic)
            RelativeLayout rl_onlypic;
            @BindView(R.id.tv_onlypic_num)
            TextView tv_onlypic_num;
            @BindView(R.id.progress)
            ProgressBar progress;
            @BindView(R.id.div_progress)
            View div_progress;

            public Header(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Views of one post row, bound once per holder by ButterKnife. The adapter resets
         * visibility and listeners on every bind because holders are reused.
         */
        public class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_vip)
            ImageView iv_vip;
            @BindView(R.id.iv_photo)
            ImageView iv_photo;
            @BindView(R.id.iv_msg)
            ImageView iv_msg;
            @BindView(R.id.iv_like)
            ImageView iv_like;
            @BindView(R.id.limit_menu)
            ImageView limit_menu;
            @BindView(R.id.limit)
            ImageView limit;
            @BindView(R.id.and_1)
            TextView and_1;
            @BindView(R.id.tv_nickname)
            TextView tv_nickname;
            @BindView(R.id.limit_info)
            TextView tv_info;

            @BindView(R.id.tv_age)
            TextView tv_age;

            @BindView(R.id.tv_distance_time)
            TextView tv_distance_time;
            @BindView(R.id.tv_likenum)
            TextView tv_likenum;
            @BindView(R.id.tv_msgnum)
            TextView tv_msgnum;
            @BindView(R.id.tv_msg)
            TextView tv_msg;
            @BindView(R.id.div_delete)
            RelativeLayout div_delete;

            @BindView(R.id.iv_onephoto)
            ImageView iv_onephoto;
            @BindView(R.id.photos_sum)
            TextView photos_sum;
            @BindView(R.id.div_photos)
            RelativeLayout div_photos;
            @BindView(R.id.div_manyphotos)
            HorizontalScrollView div_manyphotos;
            @BindView(R.id.scroll_manyphoto)
            LinearLayout scroll_manyphoto;
            @BindView(R.id.div_msg)
            RelativeLayout div_msg;

            @BindView(R.id.div_open)
            LinearLayout div_open;

            @BindView(R.id.div_like)
            RelativeLayout div_like;

            @BindView(R.id.tv_nsfw)
            TextView tv_nsfw;

            public Holder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

    }


    /**
     * Upload progress as a whole-number percentage. 0 means no upload and hides the header's bar.
     */
    int progress = 0;
    /**
     * Receives upload progress for a new post and redraws only the header row. The percentage is
     * num * 100 / total with integer division, so 512 of 2048 gives 25. total must be non-zero.
     * The no-data view is hidden so the progress can be seen.
     */
    public OnMultipartEntityProgressListener onMultipartEntityProgressListener = new OnMultipartEntityProgressListener() {
        @Override
        public void onTransferred(long num, long total) {
            if (html.findViewById(R.id.nodata).getVisibility() == View.VISIBLE) {
                html.findViewById(R.id.nodata).setVisibility(View.GONE);
            }
            progress = (int) (num * 100 / total);
            if(baseAdapter!=null){
                baseAdapter.notifyItemChanged(0);
            }

        }

        // When an upload finishes, page 0 is requested again so the new post appears. progress is
        // reset to 0, which hides the bar.
        @Override
        public void onComplate() {
            reloadListbyNotify();
            progress = 0;
            if(baseAdapter!=null){
                baseAdapter.notifyItemChanged(0);
            }
        }

        // When an upload fails, progress is set back to 0 and an error toast is shown.
        @Override
        public void onError() {
            progress = 0;
            RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
        }
    };
}
