/*
 * Shows the user's own dating post and the people who applied to it, in a four-column grid: a
 * full-width header describing the post, applicant photo cells, and a full-width bottom row with a
 * delete button and a free-post countdown. Loading is a two-step chain through the shared handler:
 * get_my_all (message 1) fills list and builds a new adapter, then initHeader requests
 * get_apply_all (message 2), which fills users, free_post_cd and panel_card and refreshes the
 * adapter. A confirmed delete sends message 8, which requests message 1 again. The adapter reads
 * list, users, free_post_cd, panel_card and mid straight from the fragment, so these must be set
 * before it is notified.
 */
package com.ed.mvc.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.UserConfig;
import com.galsarex.dating.DatingSetup;
import com.galsarex.dating.DatingV2_AddMyDateRes;
import com.galsarex.dating.DatingV2_MyistRes;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.obj_gson.IPartApiResult;
import com.galsarex.record.Error_log;
import com.ed.mvc.activity.DateJoinUserActivity;
import com.ed.mvc.controller.ActionController;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.LinkedList;

import org.json.JSONObject;

public class MyDatingListFragment extends BaseTabFragment {
    FloatingActionButton fab_btn;
    View view;
    int CanPostTimeStamp = -1;
    private ProgressDialog m_progress;
    /**
     * The user's posts from message 1; only the first entry is displayed, by the header, the
     * bottom row and the delete action.
     */
    LinkedList<DatingV2_MyistRes> list = new LinkedList<>();
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Supplies the timeStr, time and type tables the header indexes by the post's time and type
     * codes.
     */
    DatingSetup config = new DatingSetup();
    /**
     * Shared instance handed out by newInstance(false); single-screen instances are never stored
     * here.
     */
    private static MyDatingListFragment instance;
    /**
     * Applicants to the displayed post, replaced by each message 2 response and never left null
     * there.
     */
    LinkedList<DatingV2_AddMyDateRes> users = new LinkedList<>();
    private RecyclerView user_recyler;
    private RecyclerViewAdapter recyclerViewAdapter;
    private GridLayoutManager gridLayoutManager;
    private int prevPos = 0;
    /**
     * True when the fragment is shown on its own screen with its own toolbar and back button,
     * rather than inside another container.
     */
    public boolean showSingle = false;
    private String applyCNTS;
    /**
     * Seconds left before a free post is allowed; stays 0 until a message 2 response supplies it.
     */
    private int free_post_cd;

    /**
     * A request with showSingle true always gets a new fragment; otherwise the one static instance
     * is created on first call and returned from then on, so later calls cannot change its
     * showSingle.
     */
    public static MyDatingListFragment newInstance(boolean showSingle) {
        if (showSingle) {
            MyDatingListFragment instance = new MyDatingListFragment();
            Bundle args = new Bundle();
            instance.setArguments(args);
            instance.showSingle = showSingle;
            return instance;
        }
        if (MyDatingListFragment.instance == null) {
            MyDatingListFragment.instance = new MyDatingListFragment();
            Bundle args = new Bundle();
            MyDatingListFragment.instance.setArguments(args);
            MyDatingListFragment.instance.showSingle = showSingle;
        }
        return MyDatingListFragment.instance;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground refetches, so data changed elsewhere shows up without
        // manual refresh.
        reload();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunLimit_Time = false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps this fragment object alive across configuration changes, so list, users and the
        // handler survive an activity rebuild.
        setRetainInstance(true);
        view = inflater.inflate(R.layout.fragment_my_dating_list, null);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    public void initView() {
        // The progress dialog is shown only if the tab is visible now; the handler dismisses it on
        // whichever response arrives first.
        m_progress = new ProgressDialog(getActivity());
        m_progress.setMessage(self.getResources().getString(R.string.justdating_string00000259));
        if (getUserVisibleHint()) {
            m_progress.show();
        }
        user_recyler = view.findViewById(R.id.user_recyler);
        view.findViewById(R.id.rl_nodata).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.nodate)).setText(getString(R.string.justdating_string00000573).replaceAll("##", "\n"));
        // Standalone mode shows its own toolbar, floating button and back arrow; embedded mode
        // hides the whole top bar instead.
        if (showSingle) {
            view.findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
            view.findViewById(R.id.fab_btn).setVisibility(View.VISIBLE);
            ImageView btn_home = view.findViewById(R.id.btn_home);
            btn_home.setImageResource(R.drawable.title_icon_3);
            btn_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    self.onBackPressed();
                }
            });
        } else {
            view.findViewById(R.id.top_layout).setVisibility(View.GONE);
        }

    }

    /**
     * Clears both data lists and notifies the adapter before requesting, so stale rows disappear
     * while the new request is in flight.
     */
    public void reload() {
        list.clear();
        RareFunction.debug("mydate reload");
        if (users != null) {
            users.clear();
        }
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.notifyDataSetChanged();
        }
        new HttpLoader(WebServiceHostCenter.getServiceHost() + "/want_to_date/get_my_all.php?",
                handler, 1, -1).setGet().start();

    }

    /**
     * True when any loaded post has can_del equal to "1"; an empty list gives false.
     */
    public boolean checkCanDel(){
        boolean canDel = false;
        for(short i=0; i<list.size(); i++) {
            if("1".equals(list.get(i).can_del)) {
                canDel=true;
                break;
            }
        }
        return canDel;
    }

    /**
     * A countdown of zero or less means no wait remains; this also holds before any applicant
     * response has arrived, since the field starts at 0.
     */
    public boolean checkCanFreeCreateDating() {
        return free_post_cd <= 0;
    }











    /**
     * Lays out position 0 as the header, the last position as the bottom row, and everything
     * between as applicant cells, reading all data from the enclosing fragment.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * These values are also read by the grid's span lookup to decide which rows fill a whole
         * line.
         */
        public static final int TYPE_BOTTOM = 0;
        public static final int TYPE_ITEM = 1;
        public static final int TYPE_HEADER = 2;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            if (viewType == TYPE_BOTTOM) {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.z_ed_griditem_mydate_bottom, parent, false);
                return new Buttom(v);
            } else if (viewType == TYPE_HEADER) {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.z_ed_header_mydatev3, parent, false);
                return new Header(v);
            } else if (viewType == TYPE_ITEM) {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.z_ed_griditem_mydate, parent, false);
                return new Holder(v);
            } else {
                // Only the three types from getItemViewType are expected; any other value is a
                // programming error and fails at once.
                throw new RuntimeException("there is no type that matches the type "
                        + viewType + " + make sure your using types correctly");
            }
        }

        /**
         * Full-width summary of list.get(0): time, place, message, budget, payer, type and
         * headcount.
         */
        public class Header extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_done)
            TextView tv_done;
            @BindView(R.id.tv_ppl_num)
            TextView tv_ppl_num;
            @BindView(R.id.tv_date_time)
            TextView tv_date_time;
            @BindView(R.id.date_point)
            TextView date_point;
            @BindView(R.id.date_info)
            TextView date_info;
            @BindView(R.id.tv_hotdate)
            View tv_hotdate;
            @BindView(R.id.datapay)
            View datapay;

            @BindView(R.id.iv_type)
            ImageView iv_type;
            @BindView(R.id.tv_type)
            TextView tv_type;
            @BindView(R.id.iv_time)
            ImageView iv_time;
            @BindView(R.id.tv_time)
            TextView tv_time;
            @BindView(R.id.tv_paytype)
            TextView tv_paytype;
            @BindView(R.id.tv_money)
            TextView tv_money;
            @BindView(R.id.iv_paytype)
            ImageView iv_paytype;
            @BindView(R.id.iv_player)
            ImageView iv_player;
            @BindView(R.id.tv_player)
            TextView tv_player;
            @BindView(R.id.tv_player_type)
            TextView tv_player_type;

            public Header(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

        }

        /**
         * One applicant cell, either a photo or the trailing "more" tile chosen in
         * onBindViewHolder.
         */
        public class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_photo)
            ImageView iv_photo;
            @BindView(R.id.iv_more)
            ImageView iv_more;
            @BindView(R.id.tv_num)
            TextView tv_num;
            @BindView(R.id.div_more)
            View div_more;

            public Holder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Full-width last row holding the delete button and the free-post countdown text.
         */
        public class Buttom extends RecyclerView.ViewHolder {
            @BindView(R.id.ibtn_icon4)
            TextView ibtn_icon4;
            @BindView(R.id.tv_freetime)
            TextView tv_freetime;
            @BindView(R.id.div_freetime)
            View div_freetime;

            @OnClick(R.id.ibtn_icon4)
            void submit() {
                // Without a loaded post there is nothing to delete.
                if (list.isEmpty()) {
                    return;
                }

                // The post is captured now so the dialog deletes the post that was shown when it
                // opened, even if list is replaced meanwhile.
                final DatingV2_MyistRes mydate = list.get(0);
                new AlertDialog.Builder(self).setMessage(getString(R.string.justdating_string00000069))
                        .setPositiveButton(R.string.justdating_string00000148, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RareFunction.ToastMsg(self, getString(R.string.justdating_string00000057));
                                // The button is hidden and can_del set to "0" before the request
                                // returns, so a rebind shows the post as done and blocks a second
                                // delete.
                                ibtn_icon4.setVisibility(View.INVISIBLE);
                                mydate.can_del = "0";
                                // The response arrives as message 8, which refetches the post
                                // list.
                                new HttpLoader(WebServiceHostCenter.getServiceHost() + "/want_to_date/del_date.php?",
                                        handler, 8)
                                        .set_paraData("mid", mydate.msg_id).setPost().start();

                                dialog.dismiss();
                            }
                        }).setNegativeButton(R.string.justdating_string00000005, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }

            public Buttom(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof Holder) {

                Holder Hholder = (Holder) holder;

                // Mirrors getItemCount: with 11 or more applicants the cell at position 12 becomes
                // the "more" tile; with fewer, size_count is one past the last cell, so no tile
                // appears. Example: 20 applicants gives cells 1 to 11 as photos and 12 as "more";
                // 5 applicants gives cells 1 to 5 as photos.
                int size_count = 0;
                if (users != null) size_count = users.size();
                size_count = size_count >= 11 ? 12 : size_count + 1;
                if (position != size_count) {
                    Hholder.div_more.setVisibility(View.GONE);
                    Hholder.iv_photo.setVisibility(View.VISIBLE);

                    // Minus one because position 0 is the header.
                    final DatingV2_AddMyDateRes res = users.get(position - 1);

                    Glide.with(self)
                            .load(res.img)
                            .centerCrop()
                            .into(Hholder.iv_photo);
                    Hholder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Taps can arrive after the fragment is detached, when there is no
                            // activity to start a profile from.
                            if (getActivity() == null) {
                                return;
                            }
                            // res.no must be a decimal integer string for Integer.valueOf to
                            // accept it.
                            ActionController.getInstance().OtherProfile(
                                    getActivity(), Integer.valueOf(res.no));
                        }
                    });
                } else {
                    // The "more" tile hides the photo and opens the full applicant list for mid,
                    // which initHeader has set.
                    Hholder.div_more.setVisibility(View.VISIBLE);
                    Hholder.iv_photo.setVisibility(View.GONE);
                    Hholder.iv_more.setImageResource(R.color.color_main);
                    Hholder.tv_num.setText("...");

                    Hholder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DateJoinUserActivity.lunch(MyDatingListFragment.this, mid);
                        }
                    });
                }

            } else if (holder instanceof Buttom) {
                Buttom hb = (Buttom) holder;

                // Splits the countdown seconds into days, hours and minutes for the #1#, #2# and
                // #3# placeholders; leftover seconds are dropped. Example: 90061 gives 1 day, then
                // 3661 minus 3600 gives 1 hour, then 61 / 60 gives 1 minute.
                if(free_post_cd > 0) {
                    hb.div_freetime.setVisibility(View.VISIBLE);

                    int showfree_post_Day = free_post_cd / 86400;
                    int showfree_post_Hours = (free_post_cd - showfree_post_Day * 86400) / 3600;
                    int showfree_post_Min = (free_post_cd - showfree_post_Day * 86400 - showfree_post_Hours * 3600) / 60;
                    String showfree_post = self.getString(R.string.justdating_string00000975).replace("#1#", showfree_post_Day + "").replace("#2#", showfree_post_Hours + "").replace("#3#", showfree_post_Min + "");
                    hb.tv_freetime.setText(showfree_post);
                } else {
                    hb.div_freetime.setVisibility(View.GONE);
                }
                // The bottom row exists only when list is non-empty, because getItemCount returns
                // 0 otherwise, so get(0) is present here.
                if ("1".equals(list.get(0).can_del)) {
                    hb.ibtn_icon4.setVisibility(View.VISIBLE);
                } else {
                    hb.ibtn_icon4.setVisibility(View.INVISIBLE);
                }
            } else if (holder instanceof Header) {
                Header head = (Header) holder;
                final String[] Rbudgets = self.getResources().getStringArray(R.array.budgets_show);
                // Hides the header when no post is loaded.
                if (list.size() <= 0) {
                    head.itemView.setVisibility(View.GONE);
                    return;
                } else {
                    head.itemView.setVisibility(View.VISIBLE);
                }
                final DatingV2_MyistRes mydate = list.get(0);

                RareFunction.debug("mydatev3", "msg:" + mydate.msg);
                head.tv_date_time.setText(mydate.show_date);
                head.date_point.setText(mydate.area_c);
                head.date_info.setText(mydate.msg);
                // panel_card comes from the article object in the applicant response; 1 shows the
                // hot-date badge.
                if (panel_card == 1) {
                    head.tv_hotdate.setVisibility(View.VISIBLE);
                } else {
                    head.tv_hotdate.setVisibility(View.GONE);
                }
                if (users != null) {
                    head.tv_ppl_num.setText(self.getString(R.string.justdating_string00000066) + users.size());
                }
                // can_del "0" marks a post that can no longer be deleted and shows the done label.
                if ("0".equals(mydate.can_del)) {
                    head.tv_done.setVisibility(View.VISIBLE);
                } else {
                    head.tv_done.setVisibility(View.INVISIBLE);
                }
                // Female users never see the payment block; for others, budget is a 1-based index
                // into budgets_show, so "1" selects the first entry.
                if(UserConfig.getInstance().isFemale()) {
                    head.datapay.setVisibility(View.GONE);
                }else {
                    head.datapay.setVisibility(View.VISIBLE);
                    head.tv_money.setText(mydate.budget_type + " " + Rbudgets[Integer.valueOf(mydate.budget) - 1]);
                }

                // The text index is clamped to the timeStr range. The icon index is clamped to
                // the time range.
                int j = config.timeStr.length - 1;
                // Example: with five labels j is 4, so a time code of "7" shows label 4 and "-2"
                // shows label 0.
                int k = Math.min(j, Math.max(Integer.parseInt(mydate.time), 0));
                head.tv_time.setText(config.timeStr[k]);

                head.tv_type.setText(mydate.type_str);
                // The type code is used as an index with no clamping, so it must lie inside
                // config.type.
                head.iv_type.setImageResource(config.type[Integer.parseInt(mydate.type)]);
                head.iv_time.setImageResource(config.time[Math.min(config.time.length - 1, Math.max(Integer.parseInt(mydate.time), 0))]);
                // pay "1" shows one payer icon and text; any other value shows the alternative
                // pair.
                if ("1".equals(mydate.pay)) {
                    head.iv_paytype.setImageResource(R.drawable.data_person_1);
                    head.tv_paytype.setText(self.getString(R.string.justdating_string00000123));
                } else {
                    head.iv_paytype.setImageResource(R.drawable.date_budget_2_2);
                    head.tv_paytype.setText(self.getString(R.string.justdating_string00000797));
                }

                // More than two people uses the group icon and text; up to 10 fills the count into
                // "##", above 10 shows a fixed label. Two or fewer uses the single icon and always
                // shows the count.
                if (mydate.player > 2) {
                    head.iv_player.setImageResource(R.drawable.date_people_2_d_2);

                    head.tv_player_type.setText(R.string.justdating_string00001083);
                    if (mydate.player <= 10) {
                        head.tv_player.setText(self.getString(R.string.justdating_string00001087).replaceAll("##", mydate.player + ""));
                    } else {
                        head.tv_player.setText(R.string.justdating_string00001088);
                    }
                } else {
                    head.iv_player.setImageResource(R.drawable.date_people_1_d_2);
                    head.tv_player_type.setText(R.string.justdating_string00001082);
                    head.tv_player.setText(self.getString(R.string.justdating_string00001087).replaceAll("##", mydate.player + ""));
                }
            }
        }

        /**
         * The last position is computed from getItemCount, so when the count is 2 positions 0 and
         * 1 are header and bottom with no cells.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            if (position == getItemCount() - 1) {
                return TYPE_BOTTOM;
            }
            return TYPE_ITEM;
        }

        @Override
        public int getItemCount() {
            // Without a loaded post the grid is empty, with no header or bottom row.
            if (list != null ) {
                if (list.size() == 0) {
                    return 0;
                }
            } else {
                return 0;
            }
            int size_count = 0;
            if (users != null) {
                size_count = users.size();
            }
            // Caps the cells at 12, which is 11 photos plus the "more" tile.
            size_count = size_count >= 11 ? 12 : size_count;


            // TYPE_HEADER equals 2 here, which is the header and the bottom row with no applicant
            // cells.
            if (size_count == 0) {
                return TYPE_HEADER;
            }
            // Adds the header and the bottom row; 12 cells gives 14 rows.
            return size_count + 2;
        }

    }

    /**
     * mid is stored before the request so the "more" tile can open the applicant list for this
     * post.
     */
    void initHeader(DatingV2_MyistRes mydate) {
        mid = mydate.msg_id;
        getSubPeopleList(mydate.msg_id);
    }

    /**
     * pd and article are sent with the post id; the response carries the applicant list,
     * applyCNTS, free_post_cd and, when present, the article object with panel_card. Always
     * returns true.
     */
    boolean getSubPeopleList(String mid) {
        new HttpLoader(WebServiceHostCenter.getServiceHost() + "/want_to_date/get_apply_all.php?",
                handler, 2, -2)
                .set_paraData("mid", mid)
                .set_paraData("pd", 200)
                .set_paraData("article", "1")
                .setGet().start();


        return true;
    }

    private int panel_card = 0;

    /**
     * Created on the fragment's thread, so all responses are handled there and can touch views.
     * Every message first dismisses the progress dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RareFunction.debug("AiOut", "mydate handler(" + msg.what + ") = " + msg.getData(), 3);
            try {
                if (m_progress != null && m_progress.isShowing()) m_progress.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONObject result;
            switch (msg.what) {
                // list of my own dates
                case 1:
                    try {
                        // An s of -999 triggers the login flow only when the host is HomeActivity;
                        // any other host goes on to parse the response.
                        if (new JSONObject(msg.getData().getString("result")).optInt("s") == -999) {
                            if (self instanceof HomeActivity) {
                                ((HomeActivity) self).callLogin();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        Gson gson = new Gson();
                        IPartApiResult<DatingV2_MyistRes> jo = gson.fromJson(msg.getData().getString("result"), new TypeToken<IPartApiResult<DatingV2_MyistRes>>(){}.getType());

                        // An empty result shows the no-data layout and stops, so no adapter is
                        // built and no applicant request is sent.
                        if (jo.getData() == null || jo.getData().size() <= 0) {
                            view.findViewById(R.id.rl_nodata).setVisibility(View.VISIBLE);
                            view.findViewById(R.id.div_detail).setVisibility(View.GONE);
                            return;
                        }

                        list = jo.getData();
                        view.findViewById(R.id.rl_nodata).setVisibility(View.GONE);
                        view.findViewById(R.id.div_detail).setVisibility(View.VISIBLE);
                        // A new adapter and grid manager are made on each successful load and
                        // replace the previous ones.
                        initRecycler();
                        // Starts the second step of the load chain; applicant rows appear only
                        // when message 2 returns.
                        initHeader(list.get(0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                // users who applied to the date
                case 2:
                    try {
                        result = new JSONObject(msg.getData().getString("result"));
                        RareFunction.debug(msg.getData().getString("result"), 1);
                        try {
                            if (result.optInt("s") == -999 && self instanceof HomeActivity) {
                                ((HomeActivity) self).callLogin();
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Gson gson = new Gson();
                        IPartApiResult<DatingV2_AddMyDateRes> jo = gson.fromJson(msg.getData().getString("result"),
                                new TypeToken<IPartApiResult<DatingV2_AddMyDateRes>>(){}.getType());

                        // A missing data array becomes an empty list so the adapter can count and
                        // index it.
                        users = jo.getData();
                        if (users == null)
                            users = new LinkedList<>();

                        // applyCNTS must be present: getString throws when it is absent, and the
                        // catch then skips the countdown, panel_card and adapter refresh.
                        applyCNTS = result.getString("applyCNTS");
                        // optInt yields 0 when the key is missing, which hides the countdown row.
                        free_post_cd = result.optInt("free_post_cd");
                        RareFunction.debug("article", "article");
                        if (result.has("article")) {
                            JSONObject jobj = result.getJSONObject("article");
                            panel_card = jobj.getInt("panel_card");
                        }
                        // The adapter may still be null if message 1 has not built one yet.
                        if (recyclerViewAdapter != null)
                            recyclerViewAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // date deleted, reload the list
                case 8:
                    new HttpLoader(WebServiceHostCenter.getServiceHost() + "/want_to_date/get_my_all.php?",
                            handler, 1, -1).setGet().start();
                    break;
                // A non-numeric s or any other parse failure is passed to Error_log with the raw
                // response.
                case 12:
                    try {
                        int pos = msg.getData().getInt("pos");
                        result = new JSONObject(msg.getData().getString("result"));
                        String error = result.getString("s");
                        if (Integer.parseInt(error) != -1) {
                            Bundle data = new Bundle();
                            data.putInt("pos", pos);
                        }
                    } catch (Exception e) {
                        Error_log.ipart_ErrProcess(e, msg.getData().getString("result"));
                    }

                    break;
            }
        }
    };

    boolean isRunLimit_Time = false;

    private final int row_num = 4;

    /**
     * Items take one of the four columns, while the header and bottom rows take all four; 12 cells
     * therefore fill three full rows.
     */
    private void initRecycler() {
        recyclerViewAdapter = new RecyclerViewAdapter();
        gridLayoutManager = new GridLayoutManager(self, row_num);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (recyclerViewAdapter.getItemViewType(position)) {
                    case RecyclerViewAdapter.TYPE_ITEM:
                        return 1;
                    case RecyclerViewAdapter.TYPE_HEADER:
                    case RecyclerViewAdapter.TYPE_BOTTOM:
                        return row_num;
                }
                return 1;
            }
        });
        user_recyler.setLayoutManager(gridLayoutManager);
        user_recyler.setAdapter(recyclerViewAdapter);
    }

    /**
     * Empty until initHeader sets it from the first post's msg_id.
     */
    private String mid = "";

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        RareFunction.debug("mydate", "setUserVisibleHint isVisibleToUser : " + isVisibleToUser);
        // Each time the tab becomes visible the post list is fetched again; with onResume as well,
        // two requests can be sent in close succession.
        if (isVisibleToUser) {
            new HttpLoader(WebServiceHostCenter.getServiceHost() + "/want_to_date/get_my_all.php?",
                    handler, 1, -1).setGet().start();
        }
    }

}
