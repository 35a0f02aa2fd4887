/*
 * Lists the users who applied to one date, identified by the mid extra, and lets the owner accept
 * or reject each applicant. The first page is fetched from get_apply_all with mid. Each reply
 * replaces the list and stores nxtUri, and binding the footer row fetches that URL and appends its
 * users. Swipe-to-refresh clears next_url so the first-page request is sent again. All replies
 * arrive on handler, which stops the refresh indicator for every message. The adapter reads the
 * shared users list and next_url directly.
 */
package com.ed.mvc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.UserConfig;
import com.galsarex.dating.DatingV2_AddMyDateRes;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.obj_gson.IPartApiResult;
import com.galsarex.part.IpartActivity;
import com.ed.mvc.controller.ActionController;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

public class DateJoinUserActivity extends IpartActivity {

    private LinearLayoutManager layoutManager;
    private RecyclerViewAdapter adapter;
    /**
     * URL of the next page from the last reply; empty means either no further page or that a page
     * request has already been started.
     */
    private String next_url = "";
    /**
     * Date id from the launching intent, sent as mid with every list and apply request.
     */
    String mid = "";
    /**
     * Backing list for the adapter; replaced by first-page replies and extended by next-page
     * replies.
     */
    LinkedList<DatingV2_AddMyDateRes> users = new LinkedList<>();


    @BindView(R.id.recyler)
    RecyclerView rec_layout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;

    /**
     * Starts this screen from a fragment, passing the date id as the mid extra that onCreate
     * reads.
     */
    public static void lunch(Fragment activity, String mid) {


        Intent intent = new Intent(activity.getActivity(), DateJoinUserActivity.class);
        intent.putExtra("mid", mid);
        activity.startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_activity_date_join_users);
        // Binding has to come before initRecyler and the refresh listener, which use rec_layout
        // and refresh_layout.
        ButterKnife.bind(this);
        mid = getIntent().getStringExtra("mid");
        initRecyler();
        getSubPeopleList();
        refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh_layout.setRefreshing(true);
                // Clearing the next-page URL makes getSubPeopleList send the first-page request,
                // whose reply replaces the list.
                next_url = "";
                getSubPeopleList();
            }
        });
    }

    /**
     * Chooses between the next-page URL, answered as message 3, and the first-page query with mid,
     * pd 200 and article 1, answered as message 2; the error codes are the negatives.
     */
    private void getSubPeopleList() {
        if (next_url.length() > 0) {
            HttpLoader helpful = new HttpLoader(next_url, handler, 3, -3);
            helpful.setGet();
            helpful.start();
        } else {
            HttpLoader helpful = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/want_to_date/get_apply_all.php?", handler, 2, -2);
            helpful.set_paraData("mid", mid);
            helpful.set_paraData("pd", 200);
            helpful.set_paraData("article", "1");
            helpful.setGet();
            helpful.start();
        }
    }

    //Handler
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs for every message, including errors and the edit_apply replies (10 and -10),
            // which have no case of their own.
            refresh_layout.setRefreshing(false);
            switch (msg.what) {
                case 2://get_subuser
                    try {
                        RareFunction.debug(msg.getData().getString("result"), 1);
                        Gson gson = new Gson();
                        IPartApiResult<DatingV2_AddMyDateRes> data = gson.fromJson(msg.getData().getString("result"), new TypeToken<IPartApiResult<DatingV2_AddMyDateRes>>() {
                        }.getType());
                        // The reply's list replaces users; a null list becomes an empty one so
                        // getItemCount still works.
                        users = data.getData();
                        if (users == null) {
                            users = new LinkedList<>();
                        }
                        // A missing nxtUri resets next_url so the footer stops asking for more.
                        if (data.nxtUri != null) {
                            next_url = data.nxtUri;
                        } else {
                            next_url = "";
                        }

                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        RareFunction.debug(msg.getData().getString("result"), 1);
                        Gson gson = new Gson();
                        IPartApiResult<DatingV2_AddMyDateRes> data = gson.fromJson(msg.getData().getString("result"), new TypeToken<IPartApiResult<DatingV2_AddMyDateRes>>() {
                        }.getType());
                        LinkedList<DatingV2_AddMyDateRes> tmp = data.getData();
                        // Appends the next page to the existing list rather than replacing it.
                        users.addAll(tmp);
                        if (data.nxtUri != null) {
                            next_url = data.nxtUri;
                        } else {
                            next_url = "";
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
    };

    private void initRecyler() {
        layoutManager = new LinearLayoutManager(self);
        rec_layout.setLayoutManager(layoutManager);
        adapter = new RecyclerViewAdapter();
        rec_layout.setAdapter(adapter);
    }

    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The footer type is 0 and sits in the last position; all other positions are applicant
         * rows.
         */
        private static final int TYPE_ITEM = 1;
        private static final int TYPE_BOTTOM = 0;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (TYPE_BOTTOM == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom, parent, false);
                return new Buttom(view);
            } else if (TYPE_ITEM == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.date_join_user_list_item, parent, false);
                return new Holder(view);
            } else {
                throw new RuntimeException("there is no type that matches the type " +
                        viewType + " + make sure your using types correctly");
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder hold, final int position) {

            if (hold instanceof Holder) {
                Holder holder = (Holder) hold;
                // position is an index into users, valid because the footer is the one extra
                // position at the end.
                final DatingV2_AddMyDateRes re = users.get(position);
                Glide.with(self).load(re.img).centerCrop().into(holder.iv_photo);
                holder.iv_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (self != null) {
                            ActionController.getInstance().OtherProfile(self, Integer.valueOf(re.no));
                        }
                    }
                });
                if (re.vip==1) {
                    holder.iv_vip.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_vip.setVisibility(View.GONE);
                }
                // Joins nickname and age with a dot, for example nickname abc and age 25 give
                // abc.25.
                holder.tv_nickname.setText(re.nickname + "." + re.age);
                holder.tv_moreinfo.setText(re.city);
                // Appending three zeros turns a seconds timestamp into milliseconds for Date, for
                // example 12 becomes 12000.
                holder.tv_datatime.setText(getDate(re.create_ts + "000"));
                // Only the exact string 0 counts as not yet chosen and shows the accept and reject
                // buttons; any other value, null included, shows only the chat button.
                if ("0".equals(re.chose)) { //not chose
                    holder.iv_chat.setVisibility(View.GONE);
                    holder.iv_date.setVisibility(View.VISIBLE);
                    holder.iv_no.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_chat.setVisibility(View.VISIBLE);
                    holder.iv_date.setVisibility(View.GONE);
                    holder.iv_no.setVisibility(View.GONE);
                }
                holder.iv_chat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The last argument is true when the current user is female or has vip
                            // 1; any exception from opening the chat is ignored.
                            ActionController.getInstance().IMV3_1by1(self, String.valueOf(re.no), re.nickname, 0, UserConfig.getInstance().isFemale() || UserConfig.getInstance().vip == 1);
                        } catch (Exception e) {

                        }

                    }
                });

                holder.iv_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends agree 1 for this applicant and, without waiting for the reply,
                        // marks the row chosen locally so it switches to the chat button.
                        HttpLoader helpful = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/want_to_date/edit_apply.php?", handler, 10, -10);
                        helpful.set_paraData("mid", mid);
                        helpful.set_paraData("uno",re.no);
                        helpful.set_paraData("agree", "1");
                        helpful.setPost();
                        helpful.start();
                        re.chose = "1";
                        notifyDataSetChanged();
                    }
                });
                holder.iv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HttpLoader helpful = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/want_to_date/edit_apply.php?", handler, 10, -10);
                        helpful.set_paraData("mid", mid);
                        helpful.set_paraData("uno", re.no);
                        helpful.set_paraData("agree", "-1");
                        helpful.setPost();
                        helpful.start();
                        // Removes by the position captured at bind time; notifyDataSetChanged
                        // rebinds the rows so the other click handlers capture their new
                        // positions.
                        users.remove(position);
                        notifyDataSetChanged();
                    }
                });
            } else if (hold instanceof Buttom) {
                Buttom bottom = (Buttom) hold;
                // Reaching the footer loads the next page once: getSubPeopleList is handed the
                // current URL before next_url is cleared. Clearing it stops later footer binds
                // from repeating the request until the reply sets a new nxtUri.
                if (next_url.length() > 0) {
                    getSubPeopleList();
                    next_url = "";
                }
            }
        }

        private String getDate(String time) {
            try {
                // Formats as month/day hour:minute with a 12-hour hour field; any parse failure
                // returns xx.
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd hh:mm");
                Date date = new Date(Long.parseLong(time));
                return sdf.format(date);
            } catch (Exception e) {
                return "xx";
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == getItemCount() - 1) {
                return TYPE_BOTTOM;
            } else {
                return TYPE_ITEM;
            }
        }

        @Override
        public int getItemCount() {
            // One extra position for the footer, so three applicants give four items, positions 0
            // to 2 as rows and 3 as the footer; an empty list still shows the footer.
            return users.size() + 1;
        }

        /**
         * View holder for one applicant row; its fields are filled by the generated
         * Holder_ViewBinding when ButterKnife.bind runs.
         */
        public class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_photo)
            ImageView iv_photo;
            @BindView(R.id.iv_vip)
            ImageView iv_vip;
            @BindView(R.id.tv_nickname)
            TextView tv_nickname;
            @BindView(R.id.tv_moreinfo)
            TextView tv_moreinfo;
            @BindView(R.id.tv_datatime)
            TextView tv_datatime;
            @BindView(R.id.iv_chat)
            ImageView iv_chat;
            @BindView(R.id.iv_date)
            ImageView iv_date;
            @BindView(R.id.iv_no)
            ImageView iv_no;

            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Footer holder with no bound fields; its only role is to trigger next-page loading when
         * bound.
         */
        public class Buttom extends RecyclerView.ViewHolder {
            public Buttom(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
