/*
 * Screen that lists one user's invite-code records, fetched from the web service and shown in a
 * pull-to-refresh RecyclerView. onCreate reads the user number from the launch intent and starts a
 * load; refresh() shows the spinner and sends a GET whose reply comes back through the handler as
 * message 888 or -888. On success the handler sets the window title from the response and rebuilds
 * the list through initView; a pull gesture reruns refresh(). The adapter takes a JSONArray whose
 * rows each supply a "dt" and a "msg" string for one list item.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.IpartActivity;
import com.ed.mvc.tool.MyStyleDrawable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QRCodeListActivity extends IpartActivity {
    /**
     * Callers pass the user number here; onCreate reads it back from the same "user_no" extra and
     * sends it to the server as "uno".
     */
    public static void lunch(Context context,String user_no) {
        Intent intent = new Intent(context, QRCodeListActivity.class);
        intent.putExtra("user_no",user_no);
        context.startActivity(intent);
    }

    String user_no="";
    @BindView(R.id.rec_layout)RecyclerView rec_layout;
    @BindView(R.id.refresh)PullRefreshLayout refresh;
    @BindView(R.id.nodata)TextView nodata;
    @BindView(R.id.tv_window_title)TextView tv_window_title;
    private LinearLayoutManager layoutManager;
    private RecyclerViewAdapter adapter;
    /**
     * Runs on the thread that creates the activity, so the view updates below happen on the UI
     * thread; what is 888 and -888 are the success and error codes given to HttpLoader in
     * refresh().
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The spinner is stopped first so it ends whichever outcome arrives.
            refresh.setRefreshing(false);
            switch (msg.what)
            {
                case -888://error
                    // On error the list is replaced by an empty adapter, so rows from an earlier
                    // load disappear.
                    initView(new JSONArray());
                    RareFunction.ToastMsg(self,self.getString(R.string.justdating_string00000236));
                    break;
                case 888://load success
                    try {
                        JSONObject res = new JSONObject(msg.getData().getString("result"));
                        // A reply is used only when "s" is 1; its "data" object gives the title
                        // ("label") and the row array ("d"); a missing "d" or malformed JSON lands
                        // in the catch and leaves the list unchanged.
                        if(res.getInt("s")==1){
                            tv_window_title.setText(res.optJSONObject("data").optString("label"));
                            JSONArray arr=res.optJSONObject("data").getJSONArray("d");
                            initView(arr);
                        }else{
                            nodata.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_activity_qrcodelist);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, which replaces the empty-string
        // default.
        user_no=getIntent().getStringExtra("user_no");
        // Must follow ButterKnife.bind, since initRefresh uses the bound refresh view.
        initRefresh();
        refresh();
    }
    private void refresh()
    {
        refresh.setRefreshing(true);
        // Reply codes 888 and -888 here must match the cases in the handler.
        new HttpLoader(WebServiceHostCenter.getServiceHost("/user/app_invite_code.php?"),handler,888,-888)
                .set_paraData("opt","invite_code_user_list")
                .set_paraData("uno",user_no)
                .setGet().start();
    }
    void initRefresh() {
        MyStyleDrawable drawable = new MyStyleDrawable(self, refresh);
        refresh.setRefreshDrawable(drawable);
        refresh.setColorSchemeColors(getResources().getColor(R.color.refresh_drawable_arraw));
        refresh.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }
    /**
     * Called on every load, so a new layout manager and adapter replace the old ones rather than
     * the data being updated in place.
     */
    void initView(JSONArray arr){
        layoutManager = new LinearLayoutManager(self);
        rec_layout.setLayoutManager(layoutManager);
        adapter = new RecyclerViewAdapter(arr);
        rec_layout.setAdapter(adapter);
    }
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ITEM = 1;
        private JSONArray arr=new JSONArray();
        /**
         * A null array keeps the empty default, so getItemCount returns 0 instead of failing.
         */
        public RecyclerViewAdapter(JSONArray arr) {
            if(arr!=null)
                this.arr=arr;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every position uses the same row layout, matching getItemViewType always returning
            // TYPE_ITEM.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.z_ed_listitem_qrcodelist, parent, false);
            return new Holder(view);
        }


        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            if(holder instanceof Holder){

                Holder iholder=(Holder)holder;
                try {
                    // If a row lacks "dt" or "msg", the JSONException is printed and the missing
                    // field keeps whatever text the recycled holder last showed.
                    JSONObject obj=arr.getJSONObject(position);
                    iholder.tv_ts.setText(obj.getString("dt"));
                    iholder.tv_msg.setText(obj.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public int getItemCount() {
            return arr.length();
        }
        private boolean isPositionHeader(int position) {
            return position == 0 ;
        }
        @Override
        public int getItemViewType(int position) {
            return TYPE_ITEM;
        }
        public class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_ts)TextView tv_ts;
            @BindView(R.id.tv_msg)TextView tv_msg;
            public Holder(View v) {
                super(v);
                // Binding fills tv_ts and tv_msg through the generated Holder_ViewBinding.
                ButterKnife.bind(this, v);
            }
        }
    }

}
