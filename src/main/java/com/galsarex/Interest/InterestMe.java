package com.galsarex.Interest;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ParseException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.helper.StartActivityHelper;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.task.heart.entity.CoverUserEntity;
import com.torvivex.justdating.webservice.task.heart.entity.HeartBeatEntity;
import com.galsarex.config.UserConfig;
import com.galsarex.dating.DatingSetup;
import com.galsarex.db.iPartDB;
import com.galsarex.function.DialogBuilder;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.moudle.ImageBox;
import com.galsarex.moudle.IpartImageCenter;
import com.galsarex.moudle.ThreadCenter;
import com.galsarex.obj_class.Profile;
import com.galsarex.obj_gson.IPartApiResult;
import com.galsarex.obj_gson.InterestMeData;
import com.galsarex.part.UnreadCenter;
import com.galsarex.record.Error_log;
import com.ed.mvc.activity.WhoLikeMeTabActivity;
import com.ed.mvc.controller.ActionController;
import com.ed.mvc.controller.InterestController;
import com.ed.mvc.fragment.BaseTabFragment;
import com.ed.mvc.listener.InterestListener;
import com.ed.mvc.tool.MyStyleDrawable;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

/**
 * Tab fragment listing interest entries in three modes selected by inputType: 0 mixed, 1
 * interestMe, 2 interestMutual. The RecyclerView has one filter header row at position 0, so
 * adapter position p maps to dataArray index p - 1.
 */
public class InterestMe extends BaseTabFragment implements BroadcastReceiverHelper.ActionHeartBeatListener {

    public static InterestMe intstance;

    /**
     * Lazily creates a single shared instance. clear() drops it so the next getInstance() builds a
     * fresh fragment.
     */
    public static InterestMe getInstance() {
        if (intstance == null) {
            intstance = new InterestMe();
        }
        return intstance;
    }

    public void clear() {
        intstance = null;
    }


    /**
     * Backing list for the adapter. Message 77498 replaces its contents and 77499 appends to it.
     */
    ArrayList<InterestMeData> dataArray = new ArrayList<InterestMeData>();
    /**
     * Next page URL from the last response. Null means no further page, or that the next load
     * should request page 0 again.
     */
    String nxtUri = null;

    private ProgressDialog m_progress = null;
    /**
     * Guards load() and payInterest() against a second request. It is cleared when the response
     * arrives, when the progress dialog is cancelled, or when a filter or refresh resets the list.
     */
    boolean m_loadingMore = false;
    boolean loadInit = false;
    int prevPos = 0;
    /**
     * Set when the last row binds and load() is fired. It is cleared only by the 77498 and 77499
     * results, so it stops repeated load() calls from scrolling.
     */
    boolean Loading = false;
    int unread = 0;
    /**
     * Thread id returned by HttpLoader.start(). The progress dialog's cancel listener uses it to
     * stop the request. -1 means no request is tracked.
     */
    int pid = -1;
    int inputType;
    iPartDB db;
    /**
     * Last next-page URL that was requested. load() skips a request whose nxtUri equals this, so
     * the same page is not fetched twice.
     */
    private String temp_nxtUri = "";
    RecyclerViewAdapter adapter;

    private InterestController interestController;


    /**
     * Every branch first clears m_loadingMore and stops the pull-refresh spinner, so any reply,
     * including an error, reopens loading.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            RareFunction.debug("AiOut", "interest each handler(" + msg.what + ") = " + msg.getData(), 2);
            m_loadingMore = false;
            refresh.setRefreshing(false);
            switch (msg.what) {

                // Failure codes. -12 is the error code passed to the interestOpen request. The
                // branch clears the busy state and the tracked thread id.
                case -12:
                case -11:
                    if (m_progress != null) m_progress.dismiss();
                    m_loadingMore = false;
                    pid = -1;
                    break;
                // Code 11 shows the server's message in a confirm dialog when s == 1. Confirming
                // calls payInterest for the same list index.
                case 11:
                    if (m_progress != null) m_progress.dismiss();
                    m_loadingMore = false;
                    try {
                        int pos = msg.getData().getInt("pos", -1);
                        JSONObject d = new JSONObject(msg.getData().getString("result"));
                        if (d.getInt("s") == 1 && pos > -1) {
                            new DialogBuilder(self, 0)
                                    .setMessage(d.getString("d"))
                                    .setYesClick(getString(R.string.justdating_string00000148), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            payInterest(pos);
                                        }
                                    })
                                    .setNoClick(getString(R.string.justdating_string00000005), null)
                                    .show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Error_log.ipart_ErrProcess(e, msg);
                    }
                    break;
                // Reply to interestOpen. On s == 1 it fills in user_no, pic and nickname for the
                // entry and marks it visible (1), so the tap-to-open handlers stop firing for it.
                case 12:
                    try {
                        if (m_progress != null) m_progress.dismiss();
                        m_loadingMore = false;
                        pid = -1;
                        int pos = msg.getData().getInt("pos", -1);
                        JSONObject d = new JSONObject(msg.getData().getString("result"));
                        if (d.getInt("s") == 1 && pos > -1) {
                            JSONObject obj = d.getJSONObject("d");
                            // pos is a dataArray index, not an adapter position. checkIPoint and
                            // payInterest already subtracted the header offset.
                            InterestMeData mData = dataArray.get(pos);
                            mData.no = obj.getString("user_no");
                            mData.img = obj.getString("pic");
                            mData.nickname = obj.getString("nickname");
                            mData.visible = 1;
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Error_log.ipart_ErrProcess(e, msg);
                    }
                    break;
                // Reply to the i-point check. Only the progress dialog is dismissed here; the
                // Bundle is built and not used.
                case 31:
                    try {
                        if (m_progress != null) m_progress.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putInt("pos", msg.getData().getInt("pos"));

                    } catch (ParseException e) {
                        Error_log.ipart_ErrProcess(e, msg.getData().getString("result"));
                    } catch (Exception e) {
                        Error_log.ipart_ErrProcess(e, msg.getData().getString("result"));
                    }
                    break;
                // First-page reply. The list is cleared before parsing so a reload replaces old
                // rows instead of appending. loadInit then marks that page 0 has been fetched.
                case 77498:
                    if (m_progress != null) {
                        m_progress.dismiss();
                        m_progress = null;
                    }
                    m_loadingMore = false;
                    if (refresh != null) refresh.setRefreshing(false);
                    dataArray.clear();

                    parseFriends(msg);
                    loadInit = true;
                    // A short first page (under 10 rows) with a next URL pulls the next page at
                    // once, so the list fills past the screen and the bind-time trigger can work.
                    // m_loadingMore was cleared just above, so this load() is not blocked.
                    if (dataArray.size() < 10 && nxtUri != null && nxtUri.length() > 0)
                        load();
                    Loading = false;


                    break;
                // Next-page reply. Rows are appended. Like 77498, it keeps loading while fewer
                // than 10 rows are held and more pages exist.
                case 77499:
                    if (m_progress != null) {
                        m_progress.dismiss();
                        m_progress = null;
                    }
                    m_loadingMore = false;
                    if (refresh != null) refresh.setRefreshing(false);

                    parseFriends(msg);
                    if (dataArray.size() < 10 && nxtUri != null && nxtUri.length() > 0)
                        load();

                    Loading = false;
                    break;

                // Delivers a bitmap that IpartImageCenter.LoadBmp finished loading. The box sets
                // it on its view and releases itself.
                case IpartImageCenter.IMAGE_LOAD_EVENT: {
                    ImageBox box = (ImageBox) msg.obj;
                    box.setBitmapToViewAndDestory();
                }
                break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Unread counts snapshotted from UnreadCenter: new one-way interests (INT_MIN) and new mutual
     * ones (INT_MUT). They decide how many top rows show the notice badge.
     */
    int INT_MIN = 0;
    int INT_MUT = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for heartbeat updates for the fragment's whole lifetime. onDestroy
        // unregisters it.
        BroadcastReceiverHelper.registerListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastReceiverHelper.unregisterListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.interest_me, null);
        ButterKnife.bind(this, view);
        // A new view means the list must be fetched again, so the first-page request is re-armed.
        loadInit = false;
        return view;
    }

    private LinearLayoutManager layoutManager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The start filter comes from the host activity. If there is no parent, inputType stays 0
        // (mixed).
        WhoLikeMeTabActivity parent = (WhoLikeMeTabActivity) getActivity();
        if (parent != null) {
            inputType = parent.getInputType();
        }

        // Filter labels are indexed by inputType, so the order must stay 0 mixed, 1 interestMe, 2
        // interestMutual. A value outside 0..2 throws here.
        charSequences = new CharSequence[]{
                getString(R.string.justdating_string00000039),
                getString(R.string.justdating_string00000463),
                getString(R.string.justdating_string00000462)};

        filter_tag = charSequences[inputType];

        interestController = new InterestController();
        interestController.setContent(self, new InterestListener() {
            @Override
            public void onReLoadProfileComplete(ArrayList<Profile> array) {

            }

            @Override
            public void onLoadProfileComplete(ArrayList<Profile> array, boolean isLast) {

            }

            @Override
            public void onLoadError() {

            }

            @Override
            public void onYesBack(Profile data) {
            }

            @Override
            public void onRefresh(String id) {

            }

            @Override
            public void onYesError(int id) {
                if (adapter == null) return;
                for (InterestMeData data : dataArray) {
                    if (Integer.valueOf(data.no) == id) {
                        data.intereststate &= (short) ~2;
                        data.role = "0";
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
        nodata.setVisibility(View.GONE);
        initRefresh();
        initAdapter();
        load();

    }


    @BindView(R.id.rec_layout)
    RecyclerView rec_layout;
    @BindView(R.id.nodata)
    View nodata;
    @BindView(R.id.btn_all)
    View btn_all;
    @BindView(R.id.btn_each)
    View btn_each;
    @BindView(R.id.btn_likeme)
    View btn_likeme;

    @BindView(R.id.refresh)
    PullRefreshLayout refresh;

    void initRefresh() {
        final MyStyleDrawable drawable = new MyStyleDrawable(self, refresh);
        refresh.setRefreshDrawable(drawable);
        refresh.setColorSchemeColors(getResources().getColor(R.color.refresh_drawable_arraw));
        refresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resets all paging state so load() takes the page-0 branch. It
                // snapshots the unread counts for the badges before clearing the central totals.
                refresh.setRefreshing(true);
                dataArray.clear();
                loadInit = false;
                m_loadingMore = false;
                if (adapter != null) adapter.notifyDataSetChanged();
                nxtUri = null;
                INT_MIN = UnreadCenter.getInstance(self).getUnreadItem().INT_MIN;
                INT_MUT = UnreadCenter.getInstance(self).getUnreadItem().INT_MUT;
                UnreadCenter.getInstance(self).ClearTotal_INT();
                load();
            }
        });
    }

    /**
     * Also called on a filter change. It builds a new adapter so the header and rows bind from
     * scratch for the new inputType.
     */
    void initAdapter() {
        layoutManager = new LinearLayoutManager(self);
        rec_layout.setLayoutManager(layoutManager);
        adapter = new RecyclerViewAdapter();
        rec_layout.setAdapter(adapter);
    }


    /**
     * Adapter over dataArray plus one header row. getItem(position) reads index position - 1 and
     * must not be called with 0.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ITEM = 1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.z_ed_item_filterbar, parent, false);
                return new Header(header);
            } else if (viewType == TYPE_ITEM) {
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.interest_me_item_v2, parent, false);
                return new Holder(item);
            }
            // Only the two view types from getItemViewType exist. Any other value is a programming
            // error.
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }

        DatingSetup config = new DatingSetup();

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder rawHolder, final int position) {
            if (rawHolder instanceof Header) {
                final Header holder = (Header) rawHolder;
                holder.tv_filter_tag.setText(filter_tag);
                holder.tv_filter_tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (self != null && !self.isFinishing()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(self);
                            builder.setItems(charSequences, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    filter_tag = charSequences[which];
                                    switch (which) {
                                        case 0:
                                            inputType = 0;
                                            dataArray.clear();
                                            nxtUri = null;
                                            loadInit = false;
                                            m_loadingMore = false;
                                            initAdapter();
                                            load();
                                            m_progress = new ProgressDialog(self);
                                            m_progress.setMessage(getResources().getString(R.string.justdating_string00000259));
                                            m_progress.show();
                                            break;
                                        case 1:
                                            inputType = 1;
                                            dataArray.clear();
                                            nxtUri = null;
                                            loadInit = false;
                                            m_loadingMore = false;
                                            initAdapter();
                                            load();
                                            m_progress = new ProgressDialog(self);
                                            m_progress.setMessage(getResources().getString(R.string.justdating_string00000259));
                                            m_progress.show();
                                            break;
                                        case 2:
                                            inputType = 2;
                                            dataArray.clear();
                                            nxtUri = null;
                                            loadInit = false;
                                            m_loadingMore = false;
                                            initAdapter();
                                            load();
                                            m_progress = new ProgressDialog(self);
                                            m_progress.setMessage(getResources().getString(R.string.justdating_string00000259));
                                            m_progress.show();
                                            break;
                                    }
                                    dialog.dismiss();
                                }
                            }).show();

                        }
                    }
                });

            } else if (rawHolder instanceof Holder) {
                // Binding the last row starts the next page. The Loading flag keeps re-binds of
                // that row from firing again until a reply arrives.
                if (position >= getItemCount() - 1 && Loading == false) {
                    Loading = true;
                    load();
                }
                final Holder holder = (Holder) rawHolder;
                final InterestMeData data = getItem(position);

                holder.tv_moreinfo.setVisibility(View.VISIBLE);


                holder.tv_age.setVisibility(View.GONE);
                if (inputType == 0) {
                    // Badges mark the newest unread rows. Positions start at 1 after the header,
                    // so position <= N covers the first N entries. Example: INT_MIN 2 and INT_MUT
                    // 1 in mixed mode badge rows 1 to 3. Interest-me mode uses INT_MIN only, and
                    // mutual mode uses INT_MUT only.
                    if (position <= (INT_MIN + INT_MUT)) {
                        holder.notice.setVisibility(View.VISIBLE);
                    } else {
                        holder.notice.setVisibility(View.GONE);
                    }
                } else if (inputType == 1) {
                    if (position <= (INT_MIN)) {
                        holder.notice.setVisibility(View.VISIBLE);
                    } else {
                        holder.notice.setVisibility(View.GONE);
                    }
                } else if (inputType == 2) {
                    if (position <= (INT_MUT)) {
                        holder.notice.setVisibility(View.VISIBLE);
                    } else {
                        holder.notice.setVisibility(View.GONE);
                    }
                }
                if (data != null) {
                    holder.tv_age.setText(String.valueOf(data.age));
                    if (data.vip == 1) holder.iv_vip.setVisibility(View.VISIBLE);
                    else holder.iv_vip.setVisibility(View.GONE);

                    if (isAdded()) {
                        UserConfig config = UserConfig.getInstance();
                        if ("F".equals(data.gender)) {
                        }
                    }
                    RareFunction.debug("AiOut", "interest each data.nickname = " + data.nickname, 2);
                    holder.tv_nickname.setText(data.nickname + ". " + data.age);
                    holder.tv_moreinfo.setText(data.city);
                    if (data.online > 0) holder.iv_online.setVisibility(View.VISIBLE);
                    else holder.iv_online.setVisibility(View.INVISIBLE);
                    holder.tv_time.setText(data.timesticker);
                    holder.tv_distance.setText(data.distance);

                    // role "1" marks a mutual match. The row shows both photos side by side, with
                    // the user's own picture loaded through IpartImageCenter.
                    if ("1".equals(data.role)) {
                        holder.tv_eachicon.setVisibility(View.VISIBLE);
                        holder.tv_text.setVisibility(View.INVISIBLE);
                        holder.iv_photo.setVisibility(View.INVISIBLE);
                        holder.iv_much_box.setVisibility(View.INVISIBLE);
                        holder.div_myPhoto.setVisibility(View.INVISIBLE);
                        holder.div_matchPhoto.setVisibility(View.VISIBLE);
                        holder.iv_clickBox.setVisibility(View.VISIBLE);
                        IpartImageCenter.LoadBmp(
                                handler,
                                holder.iv_myPhoto,
                                UserConfig.getInstance().img,
                                ("InterestMeUser"));
                    } else {
                        holder.tv_eachicon.setVisibility(View.INVISIBLE);
                        holder.iv_photo.setVisibility(View.VISIBLE);
                        holder.iv_much_box.setVisibility(View.INVISIBLE);
                        holder.div_myPhoto.setVisibility(View.INVISIBLE);
                        holder.div_matchPhoto.setVisibility(View.INVISIBLE);
                        holder.iv_clickBox.setVisibility(View.INVISIBLE);
                    }
                    holder.div_date.setVisibility(View.GONE);
                    try {
                        // Glide throws if its host is gone. Loads run only while the fragment
                        // manager and activity are alive, and any failure is only reported to
                        // Crashlytics.
                        if (getFragmentManager() != null && !getFragmentManager().isDestroyed() && getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                            if (UserConfig.getInstance().isFemale()) {
                                if ("1".equals(data.role)) {
                                    Glide.with(self).
                                            load(data.img).
                                            centerCrop().
                                            into(holder.iv_matchPhoto);
                                } else {
                                    Glide.with(self).load(data.img).
                                            into(holder.iv_photo);
                                }

                            } else {
                                // Male users see the clear photo only for mutual matches or when
                                // VIP. Otherwise the image is blurred with radius 25 at sampling 1
                                // (no downscale).
                                if ("1".equals(data.role)) {
                                    Glide.with(self).
                                            load(data.img).
                                            centerCrop().
                                            into(holder.iv_matchPhoto);
                                } else if (UserConfig.getInstance().vip == 1) {
                                    Glide.with(self).load(data.img).
                                            into(holder.iv_photo);
                                } else {
                                    // non-VIP men only see a blurred photo
                                    Glide.with(self).
                                            asBitmap().
                                            load(data.img).
                                            transform(new BlurTransformation(25, 1)).
                                            into(holder.iv_photo);

                                }
                            }
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    // intereststate bit 1 means the other user showed interest and bit 2 means
                    // this user did. 3 is mutual, and 4 is set on decline.
                    IpartImageCenter.Continue();
                    if ((data.intereststate & 3) == 3) {
                        holder.div_button.setVisibility(View.GONE);
                        holder.div_text.setVisibility(View.GONE);

                        if (data.appt_type > -1) {
                            holder.div_date.setVisibility(View.GONE);
                            // appt_type, appt_time and appt_pay index DatingSetup's icon arrays. A
                            // value at or past an array's length throws.
                            holder.iv_icon1.setImageResource(config.type[data.appt_type]);
                            holder.iv_icon2.setImageResource(config.time[data.appt_time]);
                            holder.iv_icon3.setImageResource(config.person[data.appt_pay]);
                            holder.date_msg.setText(data.appt_text);
                        } else holder.div_date.setVisibility(View.GONE);
                    } else if ((data.intereststate & 1) > 0) {
                        holder.div_button.setVisibility(View.VISIBLE);
                        holder.div_text.setVisibility(View.GONE);
                        holder.btn_yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Only VIP or female users can accept. Others are sent to the VIP
                                // purchase screen.
                                if (UserConfig.getInstance().vip == 1 || UserConfig.getInstance().isFemale()) {
                                    unread = 0;
                                    //接受好友
                                    interestController.YES(data.no);

                                    holder.div_button.setVisibility(View.GONE);
                                    holder.div_text.setVisibility(View.VISIBLE);
                                    // In interest-me mode an accepted row no longer belongs to the
                                    // list and is removed (position - 1 for the header). In the
                                    // other modes it turns into a mutual row in place.
                                    if (inputType == 1) {
                                        dataArray.remove(position - 1);
                                    } else {
                                        data.intereststate |= 2;//add who is my interest
                                        data.role = "1";
                                    }
                                    notifyDataSetChanged();
                                } else {
                                    //開啟購買VIP介面
                                    startPurchaseVipActivity();

                                }

                            }
                        });
                        holder.btn_no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A decline always removes the row, whatever the mode. The text
                                // set just before it is not visible once the list redraws.
                                unread = 0;
                                interestController.NO(data.no);//婉拒好友
                                data.intereststate |= 4;
                                holder.div_button.setVisibility(View.GONE);
                                holder.div_text.setVisibility(View.VISIBLE);
                                if ("F".equals(data.gender)) {
                                    holder.tv_text.setText("galsarex_error00000314");
                                } else {
                                    holder.tv_text.setText("galsarex_error00000312");
                                }
                                dataArray.remove(position - 1);
                                adapter.notifyDataSetChanged();

                            }
                        });
                    } else {
                        holder.div_date.setVisibility(View.GONE);
                        holder.div_button.setVisibility(View.GONE);
                        holder.div_text.setVisibility(View.GONE);
                    }
                } else {


                    // Rows with bits 1 and 2 both clear land here. Tapping a row whose content is
                    // still hidden (visible 0) starts the i-point check for index position - 1.
                    holder.iv_photo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (data.visible == 0) {
                                checkIPoint(position - 1);

                            }
                        }
                    });
                    holder.tv_nickname.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (data.visible == 0) {
                                checkIPoint(position - 1);
                            }
                        }
                    });
                    holder.iv_clickBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (data.visible == 0) {
                                checkIPoint(position - 1);

                            }
                        }
                    });
                }
                // Long press only acts on mutual rows. It asks for confirmation, then sends the
                // mutual-delete request and removes the row locally without waiting for the reply.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if ("1".equals(data.role)) {
                            new DialogBuilder(self, 0)
                                    .setMessage(getString(R.string.justdating_string00000187))
                                    .setYesClick(getString(R.string.justdating_string00000148), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt/interest/index.php?", handler, 9921)
                                                    .set_paraData("type", "interestMutualDel")
                                                    .set_paraData("target_no", dataArray.get(position - 1).data_id)
                                                    .setDelete()
                                                    .start();
                                            dataArray.remove(position - 1);
                                            adapter.notifyDataSetChanged();
                                        }
                                    })
                                    .setNoClick(getString(R.string.justdating_string00000005), null)
                                    .show();
                            return true;
                        }
                        return false;
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Profiles open for mutual matches, female users or VIPs. Everyone else
                        // gets the purchase screen. data.no must be numeric.
                        if ("1".equals(data.role) || UserConfig.getInstance().isFemale() || UserConfig.getInstance().vip == 1) {
                            ActionController.getInstance().OtherProfile(self, Integer.parseInt(data.no));
                        } else {
                            if (UserConfig.getInstance().vip == 1 || UserConfig.getInstance().isFemale()) {
                            } else {
                                //開啟購買VIP介面
                                startPurchaseVipActivity();
                            }
                        }
                    }
                });

            }

        }

        @Override
        public int getItemViewType(int position) {
            if (isPositionHeader(position)) {
                return TYPE_HEADER;
            }
            return TYPE_ITEM;
        }


        @Override
        public int getItemCount() {
            // One extra row for the filter header, so an empty list still shows the header.
            if (dataArray == null) return 0;
            else return dataArray.size() + 1;
        }

        public InterestMeData getItem(int position) {
            return dataArray.get(position - 1);
        }


        private boolean isPositionHeader(int position) {
            return position == 0;
        }

        public class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_photo)
            ImageView iv_photo;
            @BindView(R.id.iv_vip)
            ImageView iv_vip;
            @BindView(R.id.div_button)
            RelativeLayout div_button;
            @BindView(R.id.div_date)
            RelativeLayout div_date;
            @BindView(R.id.tv_time)
            TextView tv_time;
            @BindView(R.id.btn_yes)
            ImageButton btn_yes;
            @BindView(R.id.btn_no)
            ImageButton btn_no;
            @BindView(R.id.div_text)
            RelativeLayout div_text;
            @BindView(R.id.tv_text)
            TextView tv_text;
            @BindView(R.id.tv_age)
            TextView tv_age;
            @BindView(R.id.tv_nickname)
            TextView tv_nickname;
            @BindView(R.id.tv_moreinfo)
            TextView tv_moreinfo;
            @BindView(R.id.div_matchPhoto)
            RelativeLayout div_matchPhoto;
            @BindView(R.id.iv_online)
            ImageView iv_online;
            @BindView(R.id.iv_matchPhoto)
            ImageView iv_matchPhoto;

            @BindView(R.id.iv_clickBox)
            ImageView iv_clickBox;
            @BindView(R.id.iv_much_box)
            ImageView iv_much_box;
            @BindView(R.id.div_myPhoto)
            RelativeLayout div_myPhoto;
            @BindView(R.id.tv_eachicon)
            ImageView tv_eachicon;
            @BindView(R.id.iv_myPhoto)
            ImageView iv_myPhoto;
            @BindView(R.id.date_msg)
            TextView date_msg;
            @BindView(R.id.iv_icon1)
            ImageView iv_icon1;
            @BindView(R.id.iv_icon2)
            ImageView iv_icon2;
            @BindView(R.id.iv_icon3)
            ImageView iv_icon3;
            @BindView(R.id.tv_distance)
            TextView tv_distance;
            @BindView(R.id.notice)
            ImageView notice;

            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public class Header extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_filter_tag)
            TextView tv_filter_tag;

            public Header(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * pos is a dataArray index. The reply comes back as message 31 with pos attached. Cancelling
     * the dialog stops the request thread.
     */
    private void checkIPoint(int pos) {
        m_loadingMore = true;
        if (m_progress == null)
            m_progress = new ProgressDialog(self);
        m_progress.setMessage(getResources().getString(R.string.justdating_string00000259));
        m_progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (pid != -1) {
                    ThreadCenter.stopThread(pid);
                    pid = -1;
                }
                m_loadingMore = false;
            }
        });
        m_progress.show();
        InterestMeData datas = dataArray.get(pos);
        pid = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/user/app_pay_ipoint_checkV2.php?", handler, 31)
                .set_paraData("sid", datas.data_id)
                .set_paraData("t", "interest")
                .set_appendData("pos", pos)
                .setPost()
                .start();
    }

    /**
     * Ignored while another request is in flight. The reply arrives as 12 on success or -12 on
     * failure.
     */
    private void payInterest(int pos) {
        if (m_loadingMore) return;
        m_loadingMore = true;
        if (m_progress == null)
            m_progress = new ProgressDialog(self);
        m_progress.setMessage(getResources().getString(R.string.justdating_string00000259));
        m_progress.setCancelable(true);
        m_progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (pid != -1) {
                    ThreadCenter.stopThread(pid);
                    pid = -1;
                }
                m_loadingMore = false;
            }
        });
        m_progress.show();
        try {
            InterestMeData data = dataArray.get(pos);
            // An out-of-range pos is swallowed. m_loadingMore then stays true and the dialog stays
            // up until the user cancels it.
            pid = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt/interest/index.php?", handler, 12, -12)
                    .set_paraData("type", "interestOpen")
                    .set_paraData("target_no", data.data_id)
                    .set_appendData("pos", pos)
                    .setPost()
                    .start();

        } catch (Exception e) {
        }
    }

    /**
     * Page 0 is requested only on a truly fresh state: no next URL, an empty list and no first
     * page yet. Later calls follow nxtUri, and each page is requested once. Page size is 66.
     */
    void load() {
        if (m_loadingMore) return;
        m_loadingMore = true;
        if (nxtUri == null && dataArray.size() <= 0 && !loadInit) {
            if (inputType != 1 && inputType != 2) {
                new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt/interest/index.php?", handler, 77498).set_paraData("type", "mixture").set_paraData("page", 0).set_paraData("size", 66).setGet().start();
            } else if (inputType == 1) {
                new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt/interest/index.php?", handler, 77498).set_paraData("type", "interestMe").set_paraData("page", 0).set_paraData("size", 66).setGet().start();
            } else {
                new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt/interest/index.php?", handler, 77498).set_paraData("type", "interestMutual").set_paraData("page", 0).set_paraData("size", 66).setGet().start();
            }
        } else if (nxtUri == null || temp_nxtUri.equals(nxtUri)) {
            // this page was already requested, or there is no next page
            m_loadingMore = false;
        } else {
            // temp_nxtUri is never null, so the equals check above stays safe after nxtUri becomes
            // null.
            temp_nxtUri = nxtUri == null ? "" : nxtUri;
            new HttpLoader(nxtUri, handler, 77499).setGet().start();
        }
    }


    /**
     * Parses one page and appends it to dataArray. Callers clear the list first when a page should
     * replace it. Parse errors are logged and leave whatever was already added.
     */
    private void parseFriends(Message message) {
        try {
            Gson gson = new Gson();
            IPartApiResult<InterestMeData> response = gson.fromJson(
                    message.getData().getString("result"),
                    new TypeToken<IPartApiResult<InterestMeData>>() {
                    }.getType());
            if (response.isSuccess()) {//成功回應
                SimpleDateFormat settime = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                if (response.nxtUri == null) {
                    nxtUri = null;
                } else {
                    nxtUri = response.nxtUri;
                }
                if (response.getData() != null) {
                    StringBuffer to = new StringBuffer();
                    for (InterestMeData mData : response.getData()) {


                        // The mode decides role where the server's value is not relied on:
                        // interestMe rows are never mutual and interestMutual rows always are.
                        // Mixed mode keeps the server's role.
                        if (inputType == 1) {
                            mData.role = "0";
                        } else if (inputType == 2) {
                            mData.role = "1";
                        }

                        // State comes from role alone: mutual gives 3 (both bits), anything else
                        // gives 1 (they are interested only).
                        mData.intereststate = (short) ("1".equals(mData.role) ? 3 : 1);
                        dataArray.add(mData);
                    }
                    adapter.notifyDataSetChanged();
                }
            } else {
                Error_log.ipart_ErrMsg(this.self, response.sysType, response.sysDesc);
            }
        } catch (ParseException e) {
            Error_log.ipart_ErrProcess(e, message.getData().getString("result"));
        } catch (Exception e) {
            Error_log.ipart_ErrProcess(e, message.getData().getString("result"));
        }
        // The empty view and the busy flag are updated even when parsing failed.
        if (dataArray.size() == 0) {
            nodata.setVisibility(View.VISIBLE);

        } else {
            nodata.setVisibility(View.GONE);
        }
        m_loadingMore = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            RareFunction.debug("interestMe", "rec_layout = " + rec_layout);
            RareFunction.debug("interestMe", "INT_MUT = " + UnreadCenter.getInstance(self).getUnreadItem().INT_MUT);
            // Unread items when the tab becomes visible force a reload from page 0,
            // with the counts snapshotted for the badges. With no unread items the badges are only
            // recomputed.
            if (rec_layout != null && (UnreadCenter.getInstance(self).getUnreadItem().INT_MIN + UnreadCenter.getInstance(self).getUnreadItem().INT_MUT) > 0) {
                dataArray.clear();
                loadInit = false;
                m_loadingMore = false;
                if (adapter != null) adapter.notifyDataSetChanged();
                nxtUri = null;
                INT_MIN = UnreadCenter.getInstance(self).getUnreadItem().INT_MIN;
                INT_MUT = UnreadCenter.getInstance(self).getUnreadItem().INT_MUT;
                UnreadCenter.getInstance(self).ClearTotal_INT();
                load();
            } else if ((UnreadCenter.getInstance(self).getUnreadItem().INT_MIN + UnreadCenter.getInstance(self).getUnreadItem().INT_MUT) <= 0) {
                if (adapter != null) {
                    INT_MIN = UnreadCenter.getInstance(self).getUnreadItem().INT_MIN;
                    INT_MUT = UnreadCenter.getInstance(self).getUnreadItem().INT_MUT;
                    adapter.notifyDataSetChanged();
                }
            }


            // The delay lets the tab switch settle before the host's floating button is hidden.
            if (self instanceof HomeActivity && ((HomeActivity) self).getFloatingActionButton() != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RareFunction.debug("Floating", "InterestMe Fab.hide");
                        ((HomeActivity) self).getFloatingActionButton().hide();
                    }
                }, 200);
            }
        }
    }


    private CharSequence[] charSequences;

    @Override
    public void onActionHeartBeat(HeartBeatEntity heartBeat) {
        // Updates age and nickname of listed users named in the heartbeat. Entries are matched by
        // user number through a map, and the adapter is redrawn once per match.
        List<CoverUserEntity> coverUserEntityList = heartBeat.getCoverList();
        if (coverUserEntityList == null || coverUserEntityList.isEmpty()) return;
        if (dataArray == null || dataArray.isEmpty()) return;
        Map<String, CoverUserEntity> coverUserCache =
                CollectionsKt.associateBy(coverUserEntityList, CoverUserEntity::getUserNo);

        CollectionsKt.forEach(
                CollectionsKt.filter(dataArray, data -> coverUserCache.containsKey(data.no)),
                data -> {
                    CoverUserEntity coverUser = coverUserCache.get(data.no);
                    if (coverUser != null) {
                        data.age = coverUser.getUserAge();
                        data.nickname = coverUser.getUserNickname();
                        adapter.notifyDataSetChanged();
                    }
                    return null;
                }

        );
    }

    /**
     * Opens the VIP purchase screen with the LIKE_ME page type.
     */
    private void startPurchaseVipActivity() {
        PurchaseInputDataEntity purchaseInputDataEntity = new PurchaseInputDataEntity();
        purchaseInputDataEntity.setPurchasePageType(PurchasePageType.LIKE_ME);
        StartActivityHelper.startPurchaseVipActivity(self, purchaseInputDataEntity);
    }

    private CharSequence filter_tag = null;
}
