/*
 * Shows a list of FAQ sections from the server, each a title row followed by question rows whose
 * answers open and close on tap. onCreate binds the views in findView, then init either requests
 * the list over HTTP or, when an earlier reply is held in the static bundle, rebuilds the rows
 * from it directly. The handler parses a reply through initData and keeps it only when the server
 * marks success. The contact button's label also carries the unread support-message count,
 * refreshed through a listener registered with UnreadCenter.
 */
package com.ed.mvc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.IpartActivity;
import com.galsarex.part.UnreadCenter;
import com.ed.mvc.model.UnreadItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FAQActivity extends IpartActivity {
    private ProgressBar progressBar;
    private LinearLayout div_faqdata;
    private Context mContext;
    /**
     * Static, so the last successful server reply outlives this activity instance within the
     * process; init skips the network request whenever it is set.
     */
    private static Bundle bundle = null;

    /**
     * UnreadCenter calls this when unread counts change; initINTBadage ignores the passed item and
     * rereads the support count from UnreadCenter itself.
     */
    UnreadCenter.OnBadageInterface onBadageInterface = new UnreadCenter.OnBadageInterface() {
        @Override
        public void onBadageChangeListener(UnreadItem count) {
            initINTBadage(count);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_activity_faq);
        findView();
        init();
        // Registering the listener lets the button label follow later count changes; the next call
        // sets it for the current count.
        UnreadCenter.getInstance(self).setSubListener(onBadageInterface);
        initINTBadage(UnreadCenter.getInstance(self).getUnreadItem());
    }


    public void findView() {

        mContext = this;
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // The spinner stays until initData hides it, which happens on both the cached and the
        // network path.
        progressBar.setVisibility(View.VISIBLE);
        div_faqdata = (LinearLayout) findViewById(R.id.div_faqdata);
        // Opens the customer-service tab screen; this button's label is rewritten by
        // initINTBadage.
        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ServiceCenterTabActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FAQActivity.this.onBackPressed();
            }
        });

    }

    /**
     * Builds the contact button label from UnreadCenter's USR_SRV count rather than from the badge
     * argument: a count of 3 gives the label text followed by " (3)", while zero or a negative
     * count leaves the bare label.
     */
    void initINTBadage(UnreadItem badge){
        Button btn = ((Button)findViewById(R.id.btn_add));
        RareFunction.debug("service", "btn_add = "+btn+" USR_SRV = "+UnreadCenter.getInstance(self).getUSR_SRV());
        //聯繫客服顯示未讀量
        if(btn != null && UnreadCenter.getInstance(self).getUSR_SRV()>0){
            btn.setText(self.getString(R.string.justdating_string00000482)+" ("+UnreadCenter.getInstance(self).getUSR_SRV()+")" );
        }else{
            btn.setText(self.getString(R.string.justdating_string00000482));
        }
    }

    /**
     * The cached bundle is only ever a reply that initData already accepted, so rebuilding from it
     * gives the same rows without a request.
     */
    public void init() {
        if(bundle == null){
            final String Url = WebServiceHostCenter.getServiceHost() + "/user/app_faq.php?";
            // The handler acts only on messages whose what is 1, the code passed here.
            new HttpLoader(Url, handler, 1).setGet().start();
        }else{
            try {
                initData(bundle);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        initINTBadage(UnreadCenter.getInstance(self).getUnreadItem());
    }

    /**
     * Created on the main thread with the activity, so handleMessage runs there and may touch
     * views. The reply sits in the message data under "result"; it is cached only when initData
     * returns true, and a false result or any exception, including bad JSON, shows the same
     * generic toast.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            RareFunction.debug("AiOut", "CONTACTUS handler(" + msg.what + ") = " + msg.getData(), 2);
            switch (msg.what) {
                case 1:
                    try {

                        if (initData(msg.getData())) {
                            bundle = msg.getData();
                        }else{
                            RareFunction.ToastMsg(mContext, mContext.getString(R.string.justdating_string00000236));
                        }
                    } catch (Exception ex) {
                        RareFunction.ToastMsg(mContext, mContext.getString(R.string.justdating_string00000236));
                    }
                    break;
            }

        }
    };

    /**
     * Hides the spinner and clears the container first, so rebuilding from the cache or from a
     * second reply never duplicates rows. For
     * {"s":1,"data":[{"title":"A","sub_data":[{"question":"Q","answer":"X"}]}]} it adds one title
     * row and one collapsed question row, then returns true.
     */
    private boolean initData(Bundle data) throws JSONException {
        progressBar.setVisibility(View.GONE);
        div_faqdata.removeAllViews();
        String result = data.getString("result");
        JSONObject jo = new JSONObject(result);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // optInt gives 0 when "s" is missing or not numeric, so those replies count as failure and
        // leave the list empty.
        if (jo.optInt("s") == 1) {
            JSONArray json_arr = jo.getJSONArray("data");
            for (int i = 0; i < json_arr.length(); i++) {
                JSONObject data_obj = json_arr.getJSONObject(i);
                View view = inflater.inflate(R.layout.z_ed_item_faqtitle, null);
                TextView faq_title =  (TextView) view.findViewById(R.id.tv_faq_title);
                faq_title.setText(data_obj.optString("title"));
                div_faqdata.addView(view);
                JSONArray sub_data_arr = data_obj.optJSONArray("sub_data");
                for (int j = 0; j < sub_data_arr.length(); j++) {
                    JSONObject sub_obj = sub_data_arr.getJSONObject(j);
                    final QuestionHolder question_holder = new QuestionHolder();
                    View question_view = inflater.inflate(R.layout.z_ed_item_faqresponse, null);
                    TextView tv_question =  (TextView) question_view.findViewById(R.id.tv_faq_q);
                    question_holder.tv_answer =  (TextView) question_view.findViewById(R.id.tv_faq_ans);
                    question_holder.arrow = (ImageView)question_view.findViewById(R.id.arrow);

                    // Every answer starts hidden with the down arrow; the click listener keeps
                    // visibility and arrow in step.
                    question_holder.tv_answer.setVisibility(View.GONE);
                    question_holder.arrow.setImageResource(R.drawable.pagedown);

                    tv_question.setText(sub_obj.optString("question"));
                    question_holder.tv_answer.setText(sub_obj.optString("answer"));
                    // The listener reads this row's answer and arrow back from the tag on the
                    // clicked view.
                    tv_question.setTag(question_holder);

                    tv_question.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            QuestionHolder able_question_hoder = (QuestionHolder) v.getTag();
                            // Any state other than VISIBLE, including the initial GONE, opens the
                            // answer and flips the arrow up.
                            if (able_question_hoder.tv_answer.getVisibility() != View.VISIBLE) {
                                able_question_hoder.tv_answer.setVisibility(View.VISIBLE);
                                able_question_hoder.arrow.setImageResource(R.drawable.pageup);
                            }else{
                                able_question_hoder.tv_answer.setVisibility(View.GONE);
                                able_question_hoder.arrow.setImageResource(R.drawable.pagedown);
                            }
                        }
                    });
                    div_faqdata.addView(question_view);
                    
                }
            }

            return true;

        }

        return false;
    }

    /**
     * Pairs the answer text with the arrow icon of one question row.
     */
    class QuestionHolder { 
        public TextView tv_answer;
        public ImageView arrow;
    }


    
    
}
