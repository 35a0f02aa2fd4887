/*
 * A tab fragment that shows a feed of short posts as pages loaded over HTTP and lets the user like
 * posts, reply to them, view their photos and open ads. load() sends a POST request to an endpoint
 * chosen by mode and wraps the shared handler in a reply handler that drops stale replies.
 * Foreground replies go to parseMurMur, which appends items to the static arrayList that the
 * RecyclerViewAdapter reads. Background replies go to parseMurMurbg, which offers a fresh list
 * when the newest post has changed. Pull-to-refresh, the filter dialog and scrolling to the end
 * drive loading through the shared flags Loading and isEnd, the cursor nt and the counter loadGen.
 */
package com.galsarex.murmur;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.StartActivityHelper;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.AppConfig;
import com.galsarex.config.UserConfig;
import com.galsarex.dating.DatingSetup;
import com.galsarex.function.CacheBuilder;
import com.galsarex.function.RareFunction;
import com.galsarex.function.StringParser;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.moudle.ImageBox;
import com.galsarex.moudle.IpartImageCenter;
import com.galsarex.network.OnMultipartEntityProgressListener;
import com.galsarex.obj_gson.IPartApiResult;
import com.galsarex.part.UnreadCenter;
import com.galsarex.record.Error_log;
import com.ed.mvc.controller.AccountKitController;
import com.ed.mvc.controller.ActionController;
import com.ed.mvc.fragment.BaseTabFragment;
import com.ed.mvc.model.UnreadItem;
import com.ed.mvc.tool.MyStyleDrawable;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.json.JSONObject;

/**
 * Only one instance is handed out through getInstance. The feed list is static, so its posts
 * outlive a view or fragment being recreated until clear() runs.
 */
public class MurMur_Nearby extends BaseTabFragment {
    /**
     * Created lazily by getInstance and set back to null by clear().
     */
    private static MurMur_Nearby instance = null;
    /**
     * Backing store for the adapter, which reads it directly by position. parseMurMur appends to
     * it, refresh and filter changes empty it, and parseMurMurbg can swap in a new list object.
     */
    public static ArrayList<MurMur_ListRes> arrayList = new ArrayList<MurMur_ListRes>();

    /**
     * Bound by ButterKnife in onCreateView, so these views stay null until then and are used from
     * onActivityCreated on.
     */
    @BindView(R.id.rec_layout)
    RecyclerView rec_layout;
    /**
     * Hidden on every reset; its label is built in onActivityCreated.
     */
    @BindView(R.id.newdata)
    Button newdata;
    @BindView(R.id.refresh)
    PullRefreshLayout refresh;
    /**
     * Shown when a parse leaves the list empty; parseMurMurbg also turns it into the tap target
     * that loads newer posts.
     */
    @BindView(R.id.nodata)
    View nodata;
    /**
     * Made visible when a foreground request fails while the list is empty, and hidden again after
     * the next successful page.
     */
    @BindView(R.id.div_reload)
    View div_reload;

    @BindView(R.id.tv_filter_tag)
    TextView tv_filter_tag;
    @BindView(R.id.div_filter_bar)
    View div_filter_bar;

    /**
     * Returns the same object on every call until clear() drops it.
     */
    public static MurMur_Nearby getInstance() {
        if (instance == null) {
            instance = new MurMur_Nearby();
        }
        return instance;
    }

    /**
     * Empties the shared list so the next instance starts with an empty feed. The static cursor nt
     * and loadTs keep their values.
     */
    public void clear() {
        instance = null;
        arrayList.clear();
    }

    /**
     * Starts the first page with the spinner when the list is empty. When posts are already shown,
     * it refreshes in the background once the last foreground reply is older than
     * AppConfig.loadLimit milliseconds.
     */
    @Override
    public void onResume() {
        RareFunction.debug("mur MurMur_Nearby onResume");
        if (arrayList.size() == 0) {
            refresh.setRefreshing(true);
            load(false);
        }
        // When loadTs was set at 1000 and the clock reads 5000, the gap of 4000 ms is compared
        // with AppConfig.loadLimit.
        if (arrayList.size() > 0 && html != null) {
            nodata.setVisibility(View.GONE);
            refresh.setRefreshing(false);
            //保持畫面新鮮度
            if (System.currentTimeMillis() - loadTs > AppConfig.loadLimit) {
                // A background load ends in parseMurMurbg, which does not append and only offers
                // the newer list through the nodata view.
                load(true);
            }
        }
        super.onResume();
        if (isAdded()) {
            // Forwards request code 774 with result 0 to the base class each time the fragment
            // resumes while attached; the handler forwards 774 with result 774 after each page
            // reply.
            super.onActivityResult(774, 0, null);
        }
    }

    /**
     * Inflates without a parent, so layout attributes of the XML root are not resolved against the
     * container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.murmur_nearby, null);
        // Must run before onActivityCreated, which uses the bound views.
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Runs after onCreateView has bound the views. The adapter must exist before initFilterBar
     * because a filter change calls baseAdapter.notifyDataSetChanged().
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initAdapter();
        initRefresh();

        // Builds the button label by replacing the "##" placeholder in one string resource with
        // another; "##" has no special meaning as a regex, so replaceAll matches it literally.
        newdata.setText("⬆" + self.getString(R.string.justdating_string00000408)
                .replaceAll("##", self.getString(R.string.justdating_string00000464)));

        Ratio = RareFunction.getPixelRatio(self);

        // Filled by the handler's image-load case and emptied in onDestroyView.
        mMemoryCache = CacheBuilder.getImgCacheSpaceStrkey();

        updateViewCount();

        // Registers for badge changes so each unread update calls updateViewCount.
        UnreadCenter.getInstance(self).setSubListener(onBadageInterface);

        // Horizontal progress dialog driven by onMultipartEntityProgressListener while a post is
        // uploading.
        progressDialog = new ProgressDialog(self);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgress(0);
        initFilterBar();
    }

    /**
     * Sets the pull-to-refresh drawable and colour, and installs the listener that restarts the
     * feed from its first page.
     */
    void initRefresh() {
        RareFunction.debug("Mur", "initRefresh");
        MyStyleDrawable drawable = new MyStyleDrawable(self, refresh);
        refresh.setRefreshDrawable(drawable);
        refresh.setColorSchemeColors(getResources().getColor(R.color.refresh_drawable_arraw));
        refresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {

            // Raising loadGen makes replyHandler drop replies from any request still in flight.
            // Resetting Loading and isEnd lets load() proceed at once, and setting nt to null asks
            // for the first page instead of the page after the last item.
            @Override
            public void onRefresh() {
                refresh.setRefreshing(true);
                loadGen++;
                isEnd = false;
                Loading = false;
                newdata.setVisibility(View.GONE);
                nt = null;
                load(false);
                // Empties the shared list and redraws, so the restarted feed does not mix with old
                // rows.
                arrayList.clear();
                baseAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Installs a click handler that opens a three-choice dialog for mode, then syncs the filter
     * label with the current mode.
     */
    private void initFilterBar() {
        div_filter_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entry i stands for mode i. A check mark is appended to the label of the mode now
                // in use.
                CharSequence[] items = {
                        mode == 0 ? self.getString(R.string.justdating_string00000039) + "✓" : self.getString(R.string.justdating_string00000039),
                        mode == 1 ? self.getString(R.string.justdating_string00000876) + "✓" : self.getString(R.string.justdating_string00000876),
                        mode == 2 ? self.getString(R.string.justdating_string00000462) + "✓" : self.getString(R.string.justdating_string00000462)};

                AlertDialog.Builder b = new AlertDialog.Builder(self,
                        R.style.EDV7Dialog).setItems(items,
                        new DialogInterface.OnClickListener() {

                            // The tapped index becomes the new mode. Any choice, including the
                            // current one, resets the feed the same way pull-to-refresh does.
                            public void onClick(DialogInterface dialog, int item) {
                                switch (item) {
                                    case 0:
                                        mode = 0;
                                        tv_filter_tag.setText(R.string.justdating_string00000039);
                                        break;

                                    case 1:
                                        mode = 1;
                                        tv_filter_tag.setText(R.string.justdating_string00000876);
                                        break;

                                    case 2:
                                        mode = 2;
                                        tv_filter_tag.setText(R.string.justdating_string00000462);
                                        break;
                                }
                                refresh.setRefreshing(true);
                                loadGen++;
                                isEnd = false;
                                Loading = false;
                                newdata.setVisibility(View.GONE);
                                nt = null;
                                load(false);
                                arrayList.clear();
                                baseAdapter.notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        });
                b.show();
            }
        });
        // The fragment instance is reused through getInstance, so mode can survive a recreated
        // view; this restores the matching label. Any other value leaves the label as inflated.
        switch (mode) {

            case 0:
                mode = 0;
                tv_filter_tag.setText(R.string.justdating_string00000039);
                break;
            case 1:
                mode = 1;
                tv_filter_tag.setText(R.string.justdating_string00000876);
                break;
            case 2:
                mode = 2;
                tv_filter_tag.setText(R.string.justdating_string00000462);
                break;
            default:
                break;
        }
    }

    /**
     * Called by UnreadCenter whenever unread counts change.
     */
    UnreadCenter.OnBadageInterface onBadageInterface = new UnreadCenter.OnBadageInterface() {

        @Override
        public void onBadageChangeListener(UnreadItem unreadItem) {
            updateViewCount();
        }
    };

    /**
     * Counts failed or unexpected replies. The check uses the value before the increment, so
     * values 0 to 3 pass and the fifth failure (old value 4) sets isEnd. Nothing in this class
     * resets it.
     */
    byte load_count = 0;
    /**
     * True while a page request is in flight; load() refuses to start another. Parsing and the -1
     * and -2 failure replies clear it.
     */
    boolean Loading = false;
    /**
     * Set when the server reports s == 0 or after repeated failures. It blocks load() until a
     * refresh or a filter change clears it.
     */
    boolean isEnd = false;
    /**
     * The host activity's floating button, taken in setUserVisibleHint; null until then, and the
     * scroll listener checks for that.
     */
    FloatingActionButton fab_btn;
    float Ratio = (float) 1.0;

    int prevPos = 0;

    /**
     * 讀取未讀數字
     */
    void updateViewCount() {
        UnreadItem item = UnreadCenter.getInstance(self).getUnreadItem();
        int WAL_LIK = item.WAL_LIK;
        int WAL_MSG = item.WAL_MSG;
        int WAL_RPY = item.WAL_RPY;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    RecyclerViewAdapter baseAdapter;

    /**
     * Together with the three counters below, it is read on each scroll to decide when to fetch
     * the next page.
     */
    private LinearLayoutManager layoutManager;
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;
    /**
     * Set from the reply's nxtUri, or "" when the server sends none.
     */
    String nxtUrl;

    /**
     * Also called from parseMurMurbg after the list object is replaced, which installs a new
     * layout manager and adapter and so redraws from the top.
     */
    void initAdapter() {
        // 可對Activity, Fragment產生LayoutManager
        layoutManager = new LinearLayoutManager(self);
        // RecyclerView對應產生的LayoutManager
        rec_layout.setLayoutManager(layoutManager);
        // Adapter的配置
        baseAdapter = new RecyclerViewAdapter();
        rec_layout.setAdapter(baseAdapter);

        // One listener handles both hiding or showing the floating button and the infinite-scroll
        // trigger.
        rec_layout.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Scroll steps of 4 pixels or less leave the floating button alone, so small jitters
            // do not toggle it.
            private int mScrollOffset = 4;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (fab_btn != null) {
                    if (Math.abs(dy) > mScrollOffset) {
                        // Scrolling down (positive dy) hides the button; scrolling up shows it.
                        if (dy > 0) {
                            fab_btn.hide();
                        } else {
                            fab_btn.show();
                        }
                    }
                }
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                layoutManager.findFirstVisibleItemPosition();

                // With 40 items, first visible position 32 and 8 visible rows, 8 + 32 >= 40
                // requests the next page. With an empty list the first position is -1 and the
                // count 0, so -1 >= 0 does not trigger. load() also refuses once isEnd is set.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount && !Loading) {
                    load(false);
                }

            }

        });
    }

    /**
     * Binds each post from the shared arrayList to a recycled row, resetting every visibility and
     * listener on both branches because a holder may carry state from another post.
     */
    public class RecyclerViewAdapter extends
            RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_HEADER = 0;  // Declaring Variable to Understand which View is being worked on
        // IF the view under inflation and population is header or Item
        private static final int TYPE_ITEM = 1;
        DatingSetup config = new DatingSetup();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                View view = LayoutInflater.from(self).inflate(R.layout.z_ed_item_mur_filterbar, null);
                return new Header(view);
            } else if (viewType == TYPE_ITEM) {
                View view = LayoutInflater.from(self).inflate(R.layout.murmur_listitem, null);
                return new Holder(view);
            }
            throw new RuntimeException(
                    "there is no type that matches the type " + viewType
                            + " + make sure your using types correctly"
            );
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof Header) {

                ((Header) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else if (holder instanceof Holder) {
                final Holder newholder = (Holder) holder;
                // Reads straight from the static list, so the position is the list index.
                final MurMur_ListRes item = getItem(position);
                RareFunction.debug("AiOut", "user_pic = " + item.img, 2);

                if (item.hot == 1)
                    newholder.iv_hottag.setVisibility(View.VISIBLE);
                else
                    newholder.iv_hottag.setVisibility(View.GONE);

                if (item != null) {
                    if (item.vip == 1) {
                        newholder.iv_vip.setVisibility(View.VISIBLE);
                    } else {
                        newholder.iv_vip.setVisibility(View.GONE);
                    }
                    RareFunction.debug("murmur", "mur.no:" + item.no);

                    // Posts whose no is "1000001" do not open a profile. In modes 1 and 2 only VIP
                    // or female users may open profiles; others go to the purchase page with
                    // NEW_FRIENDS.
                    newholder.iv_photo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item.no.equals("1000001")) {
                                return;
                            }
                            if (mode >= 1) {
                                if (!(UserConfig.getInstance().vip == 1 || UserConfig.getInstance().isFemale())) {
                                    startPurchaseVipActivity(PurchasePageType.NEW_FRIENDS);
                                    return;
                                }
                            }
                            // Integer.valueOf throws NumberFormatException when no is not numeric.
                            ActionController.getInstance().OtherProfile(self, Integer.valueOf(item.no));
                        }
                    });

                    // An open value of "1" hides div_open; any other value shows it.
                    if (item.open.equals("1")) {
                        newholder.div_open.setVisibility(View.GONE);
                    } else {
                        newholder.div_open.setVisibility(View.VISIBLE);
                    }
                    newholder.tv_nickname.setText(item.nickname);
                    // The same special post number hides the second info row here, and below it
                    // turns on web-URL and email link detection in the message.
                    if (item.no.equals("1000001")) {
                        newholder.div_info2.setVisibility(View.GONE);
                    }else{
                        newholder.div_info2.setVisibility(View.VISIBLE);
                    }
                    newholder.tv_info.setText(item.city);

                    // An empty msg hides the message view. A non-empty (or null) msg shows
                    // slice_msg, not msg.
                    if ("".equals(item.msg)) {
                        newholder.tv_msg.setVisibility(View.GONE);
                    } else {
                        if (item.no.equals("1000001")) {
                            newholder.tv_msg.setAutoLinkMask(Linkify.WEB_URLS|Linkify.EMAIL_ADDRESSES);
                        }else{
                            // Clearing the mask matters because a recycled view may still hold the
                            // link mask from the special post.
                            newholder.tv_msg.setAutoLinkMask(0);
                        }
                        newholder.tv_msg.setVisibility(View.VISIBLE);

                        newholder.tv_msg.setText(item.slice_msg);
                    }

                    // A null ad_id marks a normal post, which shows age and time and hides the ad
                    // label; ads show the reverse.
                    if (item.ad_id == null) {
                        newholder.tv_age.setVisibility(View.VISIBLE);
                        newholder.tv_ad.setVisibility(View.GONE);
                        newholder.tv_age.setText(String.valueOf(item.age));
                        if (isAdded()) {
                            String gender = item.gender;
                            UserConfig.getInstance();
                            gender.equals("F");
                        }
                        newholder.tv_distance_time.setVisibility(View.VISIBLE);
                    } else {
                        newholder.tv_distance_time.setVisibility(View.GONE);
                        newholder.tv_age.setVisibility(View.GONE);
                        newholder.tv_ad.setVisibility(View.VISIBLE);
                    }
                    // The first 13 characters of timestamp are parsed as a millisecond count, so a
                    // 16-digit value keeps its leading 13 digits. A shorter string throws
                    // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
                    newholder.tv_distance_time.setText(StringParser.TimeFormat(self, Long.parseLong(item.timestamp.substring(0, 13))));

                    newholder.tv_likenum.setText(String.valueOf(item.good_cnt));
                    newholder.tv_msgnum.setText(String.valueOf(item.reply_cnt));

                    // Does nothing when checkMobileAuth() returns true. Otherwise a normal post
                    // opens its thread through MurMurOne with the timestamp, poster number, row
                    // position and current mode, and an ad goes to AdEvent.
                    newholder.div_msg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (new AccountKitController(self).checkMobileAuth())
                                return;
                            if (item.ad_id == null){
                                ActionController.getInstance().MurMurOne(self, item.timestamp, item.no, position, mode, MurMur_Nearby.this);
                            }
                            else {
                                AdEvent(item);
                            }

                        }
                    });
                    // The count text is written again in both branches so a recycled row shows
                    // this post's number.
                    if (item.good_state) {
                        newholder.iv_like.setImageResource(R.drawable.mur_listicon_1_on);
                        newholder.tv_likenum.setText(String.valueOf(item.good_cnt));
                    } else {
                        newholder.iv_like.setImageResource(R.drawable.mur_listicon_1_off);
                        newholder.tv_likenum.setText(String.valueOf(item.good_cnt));
                    }
                    // Liking a post whose no equals the user's own UNO only shows a toast.
                    // Otherwise it posts ot (the post timestamp) and o_uno (the poster) with reply
                    // code 912, which matches no case in the handler's switch.
                    newholder.div_like.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (new AccountKitController(self).checkMobileAuth())
                                return;

                            if (!(item.no.equals("" + UserConfig.getInstance().UNO))) {
                                HttpLoader httpLoader = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/moodpost/add_msg_good.php?", handler, 912);

                                httpLoader.set_paraData("ot", item.timestamp);
                                httpLoader.set_paraData("o_uno", item.no);
                                httpLoader.setPost().start();

                                RareFunction.debug("murmur", "o_uno = " + item.no);

                                // Bumps the count right away without waiting for the reply: a
                                // good_cnt of "12" becomes "13". A non-numeric count throws
                                // NumberFormatException.
                                item.good_cnt = String.valueOf(Integer.parseInt(item.good_cnt) + 1);

                                newholder.tv_likenum.setText(String.valueOf(item.good_cnt));
                                newholder.iv_like.setImageResource(R.drawable.mur_listicon_1_on);
                            } else {
                                RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000814));
                            }
                        }
                    });


                    // Loads the poster's picture into the avatar view, cropped to fill it.
                    Glide.with(self)
                            .load(item.img)
                            .centerCrop()
                            .into(newholder.iv_photo);

                    // The tag appears only when posts is "1" and the post is not the user's own;
                    // the same test decides below whether photos are blurred and clickable.
                    if ("1".equals(item.posts) && !(item.no.equals("" + UserConfig.getInstance().UNO))) {
                        newholder.tv_nsfw.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) newholder.tv_nsfw.getLayoutParams();
                        // removeRule needs API 17. The layout params object is reused across
                        // binds, so old rules are cleared before the new one is added.
                        if (Build.VERSION.SDK_INT >= 17) {
                            params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                            params.removeRule(RelativeLayout.CENTER_IN_PARENT);
                        }
                        if ((item.no.equals("" + UserConfig.getInstance().UNO))) {
                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            newholder.tv_nsfw.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AlertDialog.Builder b = new AlertDialog.Builder(self);
                                    b.setMessage(R.string.justdating_string00001403);
                                    b.setPositiveButton(R.string.justdating_string00000348, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                        }
                                    });
                                    b.show();
                                }
                            });
                        } else {
                            // Centred over the row; tapping it shows a one-button message dialog.
                            params.addRule(RelativeLayout.CENTER_IN_PARENT);
                            newholder.tv_nsfw.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AlertDialog.Builder b = new AlertDialog.Builder(self);
                                    b.setMessage(R.string.justdating_string00001415);
                                    b.setPositiveButton(R.string.justdating_string00000348, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                        }
                                    });
                                    b.show();
                                }
                            });
                        }
                    } else {
                        newholder.tv_nsfw.setVisibility(View.GONE);
                    }

                    // Zero images hide the photo area, one image uses the single image view, and
                    // two or more fill the horizontal strip.
                    if (item.image != null) {
                        int imageLen = item.image.length;
                        switch (imageLen) {
                            case 0:
                                newholder.div_photos.setVisibility(View.GONE);
                                break;
                            case 1:
                                newholder.photos_sum.setVisibility(View.GONE);
                                newholder.div_photos.setVisibility(View.VISIBLE);
                                newholder.iv_onephoto.setVisibility(View.VISIBLE);
                                newholder.div_manyphotos.setVisibility(View.GONE);
                                // Shows a placeholder until Glide replaces it, so a recycled row
                                // does not flash the previous post's photo.
                                newholder.iv_onephoto.setImageResource(R.drawable.loading_icon_1_0);
                                // Restricted photos get a blur (radius 25, sampling 50) before the
                                // centre crop and no click action. Setting the listener to null
                                // removes one left by an earlier binding.
                                if ("1".equals(item.posts) && !(item.no.equals("" + UserConfig.getInstance().UNO))) {
                                    Glide.with(self)
                                            .asBitmap()
                                            .load(item.image[0].ori)
                                            .transform(new BlurTransformation(25, 50), new CenterCrop())
                                            .into(newholder.iv_onephoto);
                                    newholder.iv_onephoto.setOnClickListener(null);
                                } else {
                                    Glide.with(self)
                                            .load(item.image[0].ori)
                                            .centerCrop()
                                            .into(newholder.iv_onephoto);
                                    // Guests get no action. A normal post opens PhotoShowMeMurMur2
                                    // through the host activity with request code 117 and starting
                                    // index 0; an ad goes to AdEvent.
                                    try {
                                        newholder.iv_onephoto.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (!UserConfig.getInstance().isGuest()) {
                                                    if (item.ad_id == null) {
                                                        final Intent intent = new Intent(self, PhotoShowMeMurMur2.class);
                                                        intent.putExtra("m_item", item);
                                                        intent.putExtra("index", 0);
                                                        self.startActivityForResult(intent, 117);
                                                    } else {
                                                        AdEvent(item);
                                                    }
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            default:
                                // The count label is filled from a format string with the image
                                // count, so 3 images pass "3".
                                newholder.photos_sum.setVisibility(View.VISIBLE);
                                newholder.photos_sum.setText(StringParser.iPairStrFormat(getString(R.string.justdating_string00000178), String.valueOf(item.image.length)));
                                newholder.div_photos.setVisibility(View.VISIBLE);
                                newholder.iv_onephoto.setVisibility(View.GONE);
                                newholder.div_manyphotos.setVisibility(View.VISIBLE);
                                // The strip is rebuilt from scratch because a recycled row may
                                // still hold another post's thumbnails.
                                newholder.scroll_manyphoto.removeAllViews();
                                byte index = 0;
                                for (; index < item.image.length; index++) {
                                    // Gives the click listener its own copy of the index, since
                                    // the loop variable keeps changing; it is widened to int for
                                    // the extra.
                                    final byte pos = index;
                                    View view = LayoutInflater.from(self).inflate(R.layout.murmur_ninepic, null);
                                    ImageView ivphoto = (ImageView) view.findViewById(R.id.iv);
                                    // Each thumbnail is as wide as displayMetrics.widthPixels and
                                    // as tall as the min_mur_height dimension, so one image fills
                                    // the width and the rest scroll sideways.
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(displayMetrics.widthPixels,
                                            self.getResources().getDimensionPixelSize(R.dimen.min_mur_height));
                                    newholder.scroll_manyphoto.addView(view, params);
                                    RareFunction.debug("AiOut", "user_pic[" + index + "] = " + item.image[index], 2);


                                    // Same restriction test as for a single photo, with a stronger
                                    // blur sampling of 90.
                                    if ("1".equals(item.posts) && !(item.no.equals("" + UserConfig.getInstance().UNO))) {
                                        Glide.with(self)
                                                .asBitmap()
                                                .load(item.image[index].ori)
                                                .transform(new BlurTransformation(25, 90), new CenterCrop())
                                                .into(ivphoto);
                                    } else {
                                        Glide.with(self)
                                                .load(item.image[index].ori)
                                                .centerCrop()
                                                .into(ivphoto);
                                        try {
                                            ivphoto.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (!UserConfig.getInstance().isGuest()) {
                                                        if (item.ad_id == null) {
                                                            final Intent intent = new Intent(self, PhotoShowMeMurMur2.class);
                                                            intent.putExtra("m_item", item);
                                                            intent.putExtra("index", (int) pos);
                                                            self.startActivityForResult(intent, 117);
                                                        } else {
                                                            AdEvent(item);
                                                        }
                                                    }
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                // Calls IpartImageCenter.Continue() after the strip is built, as
                                // the handler also does after a page reply.
                                IpartImageCenter.Continue();
                                break;
                        }

                    }
                    // For ads, an ad_startpoint of exactly "4.5" picks the first star drawable and
                    // any other value the second. The same field serves as the activity class name
                    // in AdEvent.
                    if (item.ad_id != null) {
                        newholder.div_adarea.setVisibility(View.VISIBLE);
                        if ("4.5".equals(item.ad_startpoint))
                            newholder.iv_star.setImageResource(R.drawable.mur_cm_star_1);
                        else
                            newholder.iv_star.setImageResource(R.drawable.mur_cm_star_2);

                        newholder.tv_adtext.setText(item.ad_playword);
                    } else {
                        newholder.div_adarea.setVisibility(View.GONE);
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            // Reports 0 when the static list is null.
            return arrayList == null ? 0 : arrayList.size();
        }

        /**
         * No bounds check; the position must lie inside the current list.
         */
        public MurMur_ListRes getItem(int position) {
            return arrayList.get(position);
        }

        /**
         * Every position maps to an item row, so adapter positions index arrayList with no offset.
         */
        @Override
        public int getItemViewType(int position) {
            return TYPE_ITEM;

        }

        /**
         * Holds the filter tag view bound from the filter-bar layout.
         */
        public class Header extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_filter_tag)
            TextView tv_filter_tag;

            public Header(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Fields are bound by ButterKnife from the list-item layout when the holder is created.
         */
        public class Holder extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_photo)
            ImageView iv_photo;
            @BindView(R.id.iv_vip)
            ImageView iv_vip;
            @BindView(R.id.div_open)
            View div_open;

            @BindView(R.id.iv_hottag)
            ImageView iv_hottag;

            @BindView(R.id.tv_nsfw)
            TextView tv_nsfw;

            @BindView(R.id.photos_sum)
            TextView photos_sum;

            @BindView(R.id.tv_nickname)
            TextView tv_nickname;
            @BindView(R.id.div_info2)
            View div_info2;
            @BindView(R.id.tv_info)
            TextView tv_info;
            @BindView(R.id.tv_msg)
            TextView tv_msg;

            @BindView(R.id.tv_age)
            TextView tv_age;
            @BindView(R.id.tv_distance_time)
            TextView tv_distance_time;

            @BindView(R.id.div_photos)
            RelativeLayout div_photos;
            @BindView(R.id.iv_onephoto)
            ImageView iv_onephoto;

            @BindView(R.id.div_manyphotos)
            HorizontalScrollView div_manyphotos;
            @BindView(R.id.scroll_manyphoto)
            LinearLayout scroll_manyphoto;

            @BindView(R.id.div_adarea)
            RelativeLayout div_adarea;
            @BindView(R.id.tv_ad)
            TextView tv_ad;
            @BindView(R.id.iv_star)
            ImageView iv_star;
            @BindView(R.id.tv_adtext)
            TextView tv_adtext;

            @BindView(R.id.tv_likenum)
            TextView tv_likenum;
            @BindView(R.id.tv_msgnum)
            TextView tv_msgnum;

            @BindView(R.id.iv_like)
            ImageView iv_like;
            @BindView(R.id.div_like)
            RelativeLayout div_like;

            @BindView(R.id.iv_msg)
            ImageView iv_msg;
            @BindView(R.id.div_msg)
            RelativeLayout div_msg;

            public Holder(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }

        }
    }

    /**
     * Paging cursor: the ts of the last item parsed. Foreground loads send it as "nt" to get the
     * page after it, and null asks for the first page. Being static, it survives a new instance.
     */
    static String nt = null;
    /**
     * Time of the last foreground page reply; onResume compares it with AppConfig.loadLimit.
     */
    private static long loadTs = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, and
     * every loader reply is handled there. Message codes: 1 is a page reply, 2 a background reply,
     * 12 a pay-check reply, -1 a page failure, -2 a background failure, plus image-load events.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            RareFunction.debug("AiOut", "murnear handler(" + msg.what + ") = " + msg.getData(), 2);
            switch (msg.what) {
                // A failed background check only releases the loading lock and shows nothing.
                case -2:
                    Loading = false;
                    return;
                case 1:
                    onActivityResult(774, 774, null);
                    if (refresh != null)
                        refresh.setRefreshing(false);
                    try {
                        final JSONObject jobj = new JSONObject(
                                msg.getData().getString("result"));
                        // A status of -999 with a HomeActivity host starts the login flow and
                        // returns before parsing, so loadTs and the list stay as they were.
                        if (jobj.optInt("s") == -999) {
                            if (self instanceof HomeActivity) {
                                ((HomeActivity) self).callLogin();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        // Failures here are only printed; parseMurMur parses the reply again with
                        // Gson and handles its own errors.
                        e.printStackTrace();
                    }
                    // Set before parsing, so even a reply that adds nothing counts as fresh for
                    // onResume.
                    loadTs = System.currentTimeMillis();
                    parseMurMur(msg);
                    div_reload.setVisibility(View.GONE);
                    IpartImageCenter.Continue();
                    return;

                case 2:
                    try {
                        final JSONObject jobj = new JSONObject(
                                msg.getData().getString("result"));
                        if (jobj.optInt("s") == -999) {
                            if (self instanceof HomeActivity) {
                                ((HomeActivity) self).callLogin();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Background replies do not update loadTs.
                    parseMurMurbg(msg);
                    return;

                // Reply to checkRelation. A non-numeric or missing s is logged together with the
                // raw result.
                case 12:
                    try {
                        final JSONObject jobj = new JSONObject(
                                msg.getData().getString("result"));
                        int result = Integer
                                .parseInt(jobj.getString("s"));
                        if (result != -1) {
                            Bundle data = new Bundle();
                            data.putInt("pos", msg.getData().getInt("pos"));
                        }
                    } catch (Exception e) {
                        Error_log.ipart_ErrProcess(e, msg.getData()
                                .getString("result"));
                    }
                    break;
                // A failed foreground load shows the reload panel when nothing is displayed yet,
                // and only a toast when posts are already on screen.
                case -1:
                    Loading = false;

                    if (refresh != null)
                        refresh.setRefreshing(false);

                    if (arrayList.size() == 0) {
                        div_reload.setVisibility(View.VISIBLE);
                    } else {
                        RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    }
                    break;
                case IpartImageCenter.IMAGE_LOAD_EVENT:
                    // Events missing a uri or bitmap are ignored. Key 9 caches the bitmap as it
                    // is, key 5 caches RareFunction.getRectBitmap of it, and both set the view
                    // from the cache. Any other key caches it and lets the ImageBox set its own
                    // view.
                    if (((ImageBox) msg.obj).uri != null && ((ImageBox) msg.obj).bmp != null) {
                        if(((ImageBox) msg.obj).index_key == 9){
                            mMemoryCache.put(((ImageBox) msg.obj).uri, ((ImageBox) msg.obj).bmp);
                            ((ImageBox) msg.obj).iv.setImageBitmap(mMemoryCache.get(((ImageBox) msg.obj).uri));
                        }else if(((ImageBox) msg.obj).index_key == 5){
                            mMemoryCache.put(((ImageBox) msg.obj).uri, RareFunction.getRectBitmap(((ImageBox) msg.obj).bmp));
                            ((ImageBox) msg.obj).iv.setImageBitmap(mMemoryCache.get(((ImageBox) msg.obj).uri));
                        }else{
                            mMemoryCache.put(((ImageBox) msg.obj).uri, ((ImageBox) msg.obj).bmp);
                            ((ImageBox) msg.obj).setBitmapToViewAndDestory();
                        }
                    }
            }
        }
    };

    /**
     * Registered with MurMur_Sender when the floating button opens the post composer, so upload
     * progress and results appear over this fragment.
     */
    public OnMultipartEntityProgressListener onMultipartEntityProgressListener = new OnMultipartEntityProgressListener() {

        @Override
        public void onTransferred(long num, long total) {
            // Computed in long before narrowing: 256 of 1024 bytes gives 25600 / 1024 = 25. A
            // total of 0 throws ArithmeticException.
            int percentComplete = (int) (((100 * num) / total));

            if (progressDialog != null)
                progressDialog.setProgress(percentComplete);


            // The dialog appears on the first progress callback while couldShow is true, after its
            // value has been set.
            if (couldShow && progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }

        }

        @Override
        public void onComplate() {
            if (progressDialog != null)
                progressDialog.dismiss();


            AlertDialog.Builder b = new AlertDialog.Builder(self,
                    R.style.EDV7Dialog);
            b.setMessage(R.string.justdating_string00000552);
            b.setPositiveButton(
                    R.string.justdating_string00000528,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int whichButton) {

                            ActionController.getInstance().MurMurList(self, UserConfig.getInstance().UNO);
                        }
                    });
            b.setNegativeButton(R.string.justdating_string00000438, null);
            b.show();
        }

        @Override
        public void onError() {
            if (progressDialog != null)
                progressDialog.dismiss();

            RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
        }

    };
    private ProgressDialog progressDialog;
    /**
     * Reset to true on each tap of the floating button before the composer opens.
     */
    public boolean couldShow = true;

    /**
     * Turns a foreground reply into rows. Status 1 appends items, 0 marks the end of the feed,
     * -999 does nothing, and any other status or parse failure counts toward load_count. It always
     * releases the loading lock first.
     */
    public void parseMurMur(Message msg) {
        Loading = false;
        try {
            Gson gson = new Gson();
            IPartApiResult result = gson.fromJson(msg.getData().getString("result"),
                    new TypeToken<IPartApiResult<MurMur_ListRes>>() {
                    }.getType());
            switch (result.s) {
                case -999:
                    break;

                case 1:
                    refresh.setRefreshing(false);
                    if (result.getData() != null) {
                        Iterator iterator = result.getData().iterator();
                        while (iterator.hasNext()) {
                            try {
                                MurMur_ListRes item = (MurMur_ListRes) iterator.next();
                                // The cursor moves before the item's fields are checked, so after
                                // the loop nt is the ts of the last item, even one that was then
                                // skipped.
                                nt = item.ts;

                                // A good_status of "1" marks the post as liked by the user. A
                                // non-numeric value throws, and that item is logged and skipped
                                // without stopping the loop.
                                item.good_state = (Integer.parseInt(item.good_status) == 1);
                                arrayList.add(item);
                            } catch (NumberFormatException e) {
                                Error_log.ipart_ErrProcess(e, msg);
                            } catch (Exception e) {
                                Error_log.ipart_ErrProcess(e, msg);
                            }
                        }

                        RareFunction.debug("mur", "notifyDataSetChanged", 3);
                        baseAdapter.notifyDataSetChanged();
                    } else {
                        RareFunction.debug("DATA NULL", 3);
                    }
                    nxtUrl = result.nxtUri == null ? "" : result.nxtUri;
                    break;

                case 0:
                    // Status 0 means no more pages; load() refuses until a refresh or filter
                    // change.
                    isEnd = true;
                    break;

                default:
                    if (load_count++ > 3) {
                        isEnd = true;
                    }
                    Error_log.ipart_ErrMsg(self, result.sysType, result.sysDesc);
                    break;
            }
        } catch (Exception e) {
            if (load_count++ > 3) {
                isEnd = true;
            }
            Error_log.ipart_ErrProcess(e, msg);
        }

        // Reached after any outcome caught above, so the spinner stops and nodata matches whether
        // the list is empty.
        refresh.setRefreshing(false);

        if(arrayList.size() == 0) {
            nodata.setVisibility(View.VISIBLE);
        } else {
            nodata.setVisibility(View.GONE);
        }
    }

    /**
     * Checks a background fetch of the newest page against what is shown. If the first returned
     * timestamp differs from the first row's, nodata becomes a prompt whose tap replaces the list.
     * If they match, nothing changes. An empty current list makes get(0) throw, which the catch
     * counts as a failure.
     */
    public void parseMurMurbg(Message msg) {
        Loading = false;
        try {
            Gson gson = new Gson();
            final IPartApiResult result = gson.fromJson(msg.getData().getString("result"),
                    new TypeToken<IPartApiResult<MurMur_ListRes>>() {
                    }.getType());
            switch (result.s) {
                case -999:

                    break;

                case 1:
                    if (result.getData() != null) {
                        // The iterator is created now but only consumed when the prompt is tapped.
                        final Iterator iterator = result.getData().iterator();
                        if(!((MurMur_ListRes) result.getData().get(0)).timestamp.equals(arrayList.get(0).timestamp)) {
                            nodata.setVisibility(View.VISIBLE);
                            nodata.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Assigns a new list instead of clearing, then refills it and
                                    // moves nt to the last item's ts, as parseMurMur does.
                                    arrayList = new ArrayList<MurMur_ListRes>();
                                    while (iterator.hasNext()) {
                                        try {
                                            MurMur_ListRes item = (MurMur_ListRes) iterator.next();
                                            nt = item.ts;

                                            item.good_state = (Integer.parseInt(item.good_status) == 1);
                                            arrayList.add(item);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                    // A new layout manager and adapter are installed, so the
                                    // replaced feed is drawn from the top.
                                    initAdapter();
                                    nxtUrl = result.nxtUri == null ? "" : result.nxtUri;
                                    nodata.setVisibility(View.GONE);
                                }
                            });
                            // Returning skips the closing nodata toggle, so the prompt stays
                            // visible.
                            return;
                        }
                    } else {
                        RareFunction.debug("DATA NULL", 3);
                    }
                    break;

                case 0:
                    isEnd = true;
                    break;

                default:
                    if (load_count++ > 3) {
                        isEnd = true;
                    }
                    Error_log.ipart_ErrMsg(self, result.sysType, result.sysDesc);
                    break;
            }
        } catch (Exception e) {
            if (load_count++ > 3) {
                isEnd = true;
            }
            Error_log.ipart_ErrProcess(e, msg);
        }

        refresh.setRefreshing(false);

        if(arrayList.size() == 0) {
            nodata.setVisibility(View.VISIBLE);
        } else {
            nodata.setVisibility(View.GONE);
        }
    }

    /**
     * Mode 0 uses the nearby endpoint. Modes 1 and 2 use the public endpoint, and mode 1 also
     * sends mode=liked.
     */
    private int mode = 0;
    /**
     * Generation counter raised on every reset; replies tagged with an older value are dropped.
     */
    int loadGen = 0;

    /**
     * Returns false without sending when a request is pending or the feed has ended. Foreground
     * requests report with codes 1 and -1, background requests with 2 and -2, matching the
     * handler's cases.
     */
    public boolean load(boolean isBackGround) {
        if (!Loading && !isEnd) {
            Loading = true;

            String url = WebServiceHostCenter.getServiceHost() + "/moodpost/get_msg_nearby.php?";
            if(mode == 1) {
                url = WebServiceHostCenter.getServiceHost() + "/moodpost/get_msg_public.php?";
            }
            else if(mode == 2) {
                url = WebServiceHostCenter.getServiceHost() + "/moodpost/get_msg_public.php?";
            }

            // If a load starts at loadGen 3 and the user refreshes (loadGen 4), the old reply
            // carries 3 and is discarded. The refresh has already reset Loading, so the dropped
            // reply does not leave the lock stuck.
            final int gen = loadGen;
            Handler replyHandler = new Handler() {
                @Override
                public void handleMessage(Message m) {
                    // Passes the message straight into the shared handler's switch on the same
                    // thread, without queueing it again.
                    if (gen == loadGen)
                        handler.handleMessage(m);
                }
            };
            HttpLoader douban = new HttpLoader(url, replyHandler, 1, -1);
            if (isBackGround)
                douban = new HttpLoader(url, replyHandler, 2, -2);

            douban.set_paraData("uno",
                    UserConfig.getInstance().UNO);

            RareFunction.debug("mur nt = " + nt, 3);
            // The cursor is sent only in the foreground. A background check always asks for the
            // newest page so its first item can be compared with the first row.
            if (nt != null && !isBackGround)
                douban.set_paraData("nt", nt);

            if (mode == 1)
                douban.set_paraData("mode", "liked");
            // Asks for 40 posts per page, plus the user's last known coordinates and the screen
            // width in pixels.
            douban.set_paraData("page_data", 40);
            douban.set_paraData("posts", "1");
            douban.set_paraData("lat", AppConfig.lat);
            douban.set_paraData("lng", AppConfig.lng);
            douban.set_paraData("mobile_width", Resources
                    .getSystem().getDisplayMetrics().widthPixels);
            douban.set_appendData("searchType", 2);
            douban.setPost().start();
            return true;
        } else {
            return false;
        }

    }

    TextView tv;
    private LruCache<String, Bitmap> mMemoryCache;

    /**
     * When both this tab and its parent fragment are visible, takes over the host activity's
     * floating button. It shows the button after 200 ms and sets it to open the post composer for
     * VIP or female users, or the purchase page with FEED for others.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (Build.VERSION.SDK_INT > 17) {
            if (getParentFragment() != null) {
                if (getParentFragment().getUserVisibleHint() && isVisibleToUser) {
                    if (self instanceof HomeActivity) {
                        if (((HomeActivity) self).getFloatingActionButton() != null) {
                            fab_btn = ((HomeActivity) self).getFloatingActionButton();

                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    RareFunction.debug("Floating", "Murmur Fab.Show");

                                    fab_btn.show();
                                }
                            }, 200);


                            fab_btn.setImageResource(R.drawable.ic_fastpost);
                            fab_btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (UserConfig.getInstance().vip == 1 || UserConfig.getInstance().isFemale()) {
                                        final Intent intent = new Intent(self, PostMurMur.class);

                                        // The listener must be set before the composer starts, so
                                        // that upload progress reaches this fragment's dialog.
                                        MurMur_Sender.setOnMultipartEntityProgressListener(onMultipartEntityProgressListener);
                                        couldShow = true;
                                        self.startActivityForResult(intent, 117);
                                    } else if (UserConfig.getInstance().vip == 1 || UserConfig.getInstance().isFemale()) {
                                        checkRelation();
                                    } else {
                                        startPurchaseVipActivity(PurchasePageType.FEED);
                                    }

                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts t=vipother to the pay-check endpoint; the reply arrives as code 12.
     */
    public void checkRelation() {
        HttpLoader httpLoader = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/user/app_pay_ipoint_checkV2.php?", handler, 12);
        httpLoader.set_paraData("t", "vipother");
        httpLoader.setPost().start();
    }

    /**
     * Empties the bitmap cache together with the view. The cache is created in onActivityCreated,
     * which must have run.
     */
    @Override
    public void onDestroyView() {
        mMemoryCache.evictAll();
        super.onDestroyView();
    }

    /**
     * AD事件
     */
    void AdEvent(MurMur_ListRes item) {
        // Only ad types 3 and 4 act; other values do nothing, and a non-numeric ad_type throws
        // NumberFormatException. When ad_package_name is installed, both launch the activity class
        // named by ad_startpoint in a new task with request code 8877. Otherwise type 3 opens
        // ad_uri in the in-app web view and type 4 opens ad_uri with ACTION_VIEW.
        switch (Integer.parseInt(item.ad_type)) {
            case 3:
                if (RareFunction.CheckPackageExist(self,
                        item.ad_package_name)) {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.setClassName(item.ad_package_name,
                            item.ad_startpoint);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivityForResult(intent, 8877);
                } else {
                    StartActivityHelper.startWebViewActivity(self, getString(R.string.justdating_string00001335), item.ad_uri, true, false, false);
                }
                break;
            case 4:
                if (RareFunction.CheckPackageExist(self,
                        item.ad_package_name)) {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.setClassName(item.ad_package_name,
                            item.ad_startpoint);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivityForResult(intent, 8877);
                } else {
                    Intent appStore = new Intent(Intent.ACTION_VIEW, Uri
                            .parse(item.ad_uri));
                    startActivityForResult(appStore, 8877);
                }
        }
    }

    /**
     * Wraps the page type in an input entity and starts the VIP purchase screen from the host
     * activity.
     */
    private void startPurchaseVipActivity(PurchasePageType purchasePageType) {
        PurchaseInputDataEntity purchaseInputDataEntity = new PurchaseInputDataEntity();
        purchaseInputDataEntity.setPurchasePageType(purchasePageType);
        StartActivityHelper.startPurchaseVipActivity(self, purchaseInputDataEntity);
    }
}
