/*
 * Lists the users tied to the current user's invite code, with pull-to-refresh. onCreate binds
 * views, installs the refresh drawable and listener, then calls reload. reload turns the spinner
 * on and sends a GET. handler receives 888 on success or -888 on failure, stops the spinner and
 * passes the roster array to initView. initView switches between the empty panel and a list built
 * from that roster, and tapping a row opens a QR code list for that user.
 */
package com.ed.mvc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.IpartActivity;
import com.ed.mvc.tool.MyStyleDrawable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyInviteFriendActivity extends IpartActivity{

    @BindView(R.id.rec_layout) RecyclerView rec_layout;
    @BindView(R.id.refresh) PullRefreshLayout refresh;
    @BindView(R.id.iv_nodata_img) ImageView iv_nodata_img;
    @BindView(R.id.iv_nodata_msg) TextView iv_nodata_msg;
    @BindView(R.id.div_nodata) LinearLayout div_nodata;
    private RecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManager;


    /**
     * Starts this screen from any context; the intent carries no extras.
     */
    public static void lunch(Context context){
        context.startActivity(new Intent(context,MyInviteFriendActivity.class));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_myinvitefriend_activity);
        ButterKnife.bind(this);
        initRefresh();
        reload();
    }

    /**
     * Called at start and on every pull; the spinner stays on until handler receives a reply.
     */
    private void reload(){
        refresh.setRefreshing(true);

        // 888 and -888 are the success and failure codes that handler switches on.
        new HttpLoader(WebServiceHostCenter.getServiceHost() + "/user/app_invite_code.php?",handler,888,-888)
                .set_paraData("opt","invite_code_user")
                .setGet().start();
    }

    void initRefresh() {
        // Replaces the default refresh spinner with MyStyleDrawable, which is given the layout as
        // well as the context.
        MyStyleDrawable dmd = new MyStyleDrawable(self,refresh);
        refresh.setRefreshDrawable(dmd);
        refresh.setColorSchemeColors(getResources().getColor(R.color.refresh_drawable_arraw));
        refresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });

    }

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg_back) {
            super.handleMessage(msg_back);
            // Runs before the switch, so the spinner stops for every reply code, including ones
            // the switch ignores.
            refresh.setRefreshing(false);
            try{
                RareFunction.debug("qrcode","handler("+msg_back.what+") = "+msg_back.getData());
            }catch (Exception e){
                e.printStackTrace();
            }
            switch (msg_back.what){
                case 888:
                    try{
                        JSONObject result = new JSONObject(msg_back.getData().getString("result"));
                        // Only status 1 updates the list; any other status leaves the current rows
                        // on screen. A missing data object or roster leads to a call on null,
                        // which the catch only logs.
                        if(result.getInt("s")==1){
                            JSONArray data = result.optJSONObject("data").optJSONArray("roster");
                            initView(data);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case -888:
                    // A failed request is shown as an empty roster, which switches to the no-data
                    // panel, and a toast is shown as well.
                    initView(new JSONArray());
                    RareFunction.ToastMsg(self,self.getString(R.string.justdating_string00000236));
                    break;
            }

        }
    };

    void initView(JSONArray data) {
        // Zero rows hides the whole refresh layout and shows div_nodata; three rows show the
        // refresh layout with the list and hide the panel.
        if(data.length()==0){
            div_nodata.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
        }else{
            refresh.setVisibility(View.VISIBLE);
            div_nodata.setVisibility(View.GONE);
            // Each non-empty result gets a new manager and adapter, so a refresh replaces the old
            // rows instead of adding to them.
            layoutManager = new LinearLayoutManager(self);
            rec_layout.setLayoutManager(layoutManager);
            adapter = new RecyclerViewAdapter(data);
            rec_layout.setAdapter(adapter);
        }

    }

    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ITEM = 1;
        /**
         * Stays empty when the constructor gets null, so getItemCount returns 0 instead of
         * failing.
         */
        private JSONArray arr = new JSONArray();
        public RecyclerViewAdapter(JSONArray data) {
            if(data!=null){
                this.arr = data;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_invite_friend_item,parent,false);

            Holder vh = new Holder(view);
            return vh;

        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {

            // getItemViewType always gives TYPE_ITEM and onCreateViewHolder always makes a Holder,
            // so this check holds for every holder this adapter creates.
            if(_holder instanceof Holder) {
                try {
                    final Holder holder = (Holder) _holder;
                    // getJSONObject throws if the entry is not an object, and the catch then
                    // leaves the row unfilled.
                    JSONObject item = arr.getJSONObject(position);
                    Glide.with(self)
                            .load(item.optString("photo"))
                            .centerCrop()
                            .into(holder.iv_photo);
                    holder.tv_nickname.setText(item.optString("nickname"));
                    holder.tv_relation_dt.setText(item.optString("dt"));
                    // optString gives an empty string when "no" is absent, and that empty value is
                    // still passed on when the row is clicked.
                    final String user_no = item.optString("no");
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            QRCodeListActivity.lunch(self,user_no);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        @Override
        public int getItemCount() {
            return arr.length() ;
        }

        private boolean isPositionHeader(int position) {
            return position == 0 ;
        }
        /**
         * Every position uses the single item layout.
         */
        @Override
        public int getItemViewType(int position) {
            return TYPE_ITEM;
        }



        public class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_photo) ImageView iv_photo;
            @BindView(R.id.tv_nickname) TextView tv_nickname;
            @BindView(R.id.tv_relation_dt) TextView tv_relation_dt;
            @BindView(R.id.tv_right) TextView tv_right;
            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }

}
