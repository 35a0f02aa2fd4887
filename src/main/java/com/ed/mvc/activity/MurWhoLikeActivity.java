/*
 * Shows a list of users who liked an item, chosen by the "t" extra of the starting intent.
 * onCreate sends one POST with that value, page 0 and page_data 200. The reply arrives as a
 * Message on handler, which stores its data array in arr and then builds the list through
 * initView. The adapter reads arr on every bind and count, so arr must be set before initView
 * attaches it. A failed request or any status other than 1 shows the nodata view instead.
 */
package com.ed.mvc.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.IpartActivity;
import com.ed.mvc.controller.ActionController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MurWhoLikeActivity extends IpartActivity {
    @BindView(R.id.rec_layout) RecyclerView rec_layout;
    @BindView(R.id.nodata) View nodata;
    /**
     * Starts empty so the count is 0 until a reply arrives; the adapter reads this field itself,
     * not a copy, so replacing it changes what the adapter shows.
     */
    JSONArray arr = new JSONArray();
    private LinearLayoutManager layoutManager;
    private RecyclerViewAdapter adapter;

    int page = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_murwholike);
        ButterKnife.bind(this);

        // Without the "t" extra no request is sent, so neither the list nor nodata changes from
        // the layout's initial state.
        if(getIntent()!=null && getIntent().hasExtra("t")){
            HttpLoader loader = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/moodpost/get_good_all.php?",handler,1);
            loader.set_paraData("t",getIntent().getStringExtra("t"));
            loader.set_paraData("page",page);
            loader.set_paraData("page_data",200);
            loader.setPost().start();

        }



    }
    /**
     * Built with no Looper argument on the thread that creates the activity, so handleMessage runs
     * there and may touch views. what 1 is the code given to the loader, and -1 is treated as
     * failure.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg_back) {
            super.handleMessage(msg_back);
            RareFunction.debug("AiOut","wholike handler("+msg_back.what+") = "+msg_back.getData(),2);
            switch (msg_back.what){
                case 1:
                    try{
                        JSONObject obj = new JSONObject(msg_back.getData().getString("result"));
                        // Only status 1 fills the list; an empty data array still counts as
                        // success, giving an empty list with nodata left as it was.
                        if(obj.getInt("s")==1){
                            arr = obj.getJSONArray("data");
                            initView();
                        }else{
                            nodata.setVisibility(View.VISIBLE);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        nodata.setVisibility(View.VISIBLE);
                    }
                    break;
                case -1:
                    nodata.setVisibility(View.VISIBLE);
                    break;
            }

        }
    };

    /**
     * Makes a new manager and adapter on each call; the adapter keeps no rows of its own and
     * counts them from arr.
     */
    void initView(){
        layoutManager = new LinearLayoutManager(self);
        rec_layout.setLayoutManager(layoutManager);
        adapter = new RecyclerViewAdapter();
        rec_layout.setAdapter(adapter);
    }




    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.z_ed_listitem_wholike,parent,false);

            Holder vh = new Holder(view);
            return vh;

        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {


            final Holder holder = (Holder) _holder ;
            try {
                JSONObject item = arr.getJSONObject(position);
                // getString throws when user_no is absent, and since it runs first the whole row
                // is left unfilled and gets no click handler.
                final String user_no = item.getString("user_no");

                holder.tv_good_cnt.setText(item.optString("good_cnt"));

                // Joins three optional fields with dots, and absent ones give empty text: nickname
                // Lee, no age and city Rome yield "Lee..Rome".
                String msg = item.optString("nickname");
                msg=msg+"."+item.optString("age");
                msg = msg+"."+item.optString("city");

                holder.tv_nikename.setText(msg);


                Glide.with(self)
                        .load(item.optString("img"))
                        .centerCrop()
                        .into(holder.iv_photo);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // user_no is captured for each row, so a click opens the profile of the
                        // user bound at that position.
                        ActionController.getInstance().OtherProfile(self,Integer.valueOf(user_no));
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }


        @Override
        public int getItemCount() {
            return arr.length();
        }


        public class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_nikename) TextView tv_nikename;
            @BindView(R.id.tv_good_cnt) TextView tv_good_cnt;
            @BindView(R.id.iv_photo) ImageView iv_photo;

            public Holder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }
}
