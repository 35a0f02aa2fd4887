package com.ed.mvc.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.function.DialogBuilder;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.TransparentActivity;
import com.ed.mvc.tool.DeviceTool;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog-style survey screen. Questions arrive as a JSON array in the "d" extra, each answer is
 * stored in ans_arr keyed by question id, and the whole set is posted once the chain of next_id
 * links ends.
 */
public class SurveyDialogActivity extends TransparentActivity {
    /**
     * One answer choice: the label shown (txt), the value sent back (ans) and the id of the
     * question that follows it.
     */
    public class SurveyAnsModel{
        public String txt;
        public String ans;
        public String next_id;
    }

    /**
     * One question. items_type "3" is free text, "2" is multiple choice, and any other value is
     * single choice. items_counts is the text length limit for type "3" and the selection cap for
     * type "2".
     */
    public class SurveyModel{
        public String id;
        public String title;
        public String items_type;
        public int items_counts = 0;
        public ArrayList<SurveyAnsModel> ansModels = new ArrayList<SurveyAnsModel>();
    }

    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.div_content) View div_content;

    @BindView(R.id.div_survey_content) LinearLayout survey_content;
    @BindView(R.id.div_text_answer) View div_text_answer;
    @BindView(R.id.edt_text_answer) EditText edt_text_answer;
    @BindView(R.id.tv_done) TextView tv_done;

    private LayoutInflater inflater;
    private ArrayList<SurveyModel> surveyModels = new ArrayList<>();
    private ProgressDialog m_progress;
    JSONArray survey_arr;
    /**
     * Maps question id to a JSON array of answers. A question shown again overwrites its earlier
     * entry.
     */
    JSONObject ans_arr = new JSONObject();
    /**
     * Set once sending starts, so that answer taps arriving after that are ignored.
     */
    boolean isFinish = false;
    String survey_id = "";
    /**
     * Per-question selections for multiple choice, kept in tap order.
     */
    HashMap<String, ArrayList<String> > multiple_answer_map = new HashMap<String, ArrayList<String> >();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.z_ed_dialog_survey);
        ButterKnife.bind(this);

        div_content.setVisibility(View.GONE);

        m_progress = new ProgressDialog( self );
        m_progress.setMessage( getResources().getString( R.string.justdating_string00000259 ) );
        Animation animation = AnimationUtils.loadAnimation(self, R.anim.reg_top_in);
        div_content.startAnimation(animation);
        div_content.setVisibility(View.VISIBLE);

        // Any parse failure lands in the catch below and leaves the dialog open with no question
        // shown.
        try {
            survey_arr = new JSONArray( getIntent().getStringExtra("d") );
            survey_id = getIntent().getStringExtra("survey_id");
            inflater = LayoutInflater.from( self );

            surveyPauser();
            initFirst();
        } catch (Exception e ){
            e.printStackTrace();
        }

    }

    // Builds the survey models and their answer items from the JSON passed in the intent
    public void surveyPauser() throws JSONException {
        for(int i = 0 ; i < survey_arr.length() ; i++ ) {
            JSONObject obj = survey_arr.getJSONObject(i);
            SurveyModel mSur = new SurveyModel();
            mSur.id = obj.getString("id");
            mSur.title = obj.getString("title");
            mSur.items_type = obj.optString("items_type");
            mSur.items_counts = Integer.valueOf( obj.optString("items_counts", "0") );

            RareFunction.debug("panel", "survey.title:"+mSur.title+" survey.items_type:"+mSur.items_type );

            JSONArray items_arr = obj.getJSONArray("items");
            for(int j = 0 ; j < items_arr.length() ; j ++ ){
                JSONObject it_obj = items_arr.getJSONObject(j);
                SurveyAnsModel sAns = new SurveyAnsModel();
                sAns.txt = it_obj.getString("txt");
                sAns.ans = it_obj.getString("ans");
                sAns.next_id = it_obj.getString("next_id");

                mSur.ansModels.add(sAns);
            }

            surveyModels.add(mSur);
        }
    }

    /**
     * The first entry in the array is always the starting question. An empty array closes the
     * screen without sending anything.
     */
    public void initFirst() {
        if ( surveyModels.size() > 0 ) {
            initSurvey( surveyModels.get(0) );
        } else {
            finish();
        }
    }

    /**
     * Rebuilds the content area for one question and replaces any listeners left over from the
     * question before.
     */
    private void initSurvey( final SurveyModel survey ){
        survey_content.removeAllViews();
        tv_title.setText(survey.title);

        // A question without "items_type" gets "" from optString, so it falls through to single
        // choice here.
        if ( survey.items_type.equals("3") ) {
            div_text_answer.setVisibility(View.VISIBLE);
            survey_content.setVerticalGravity(View.GONE);
            edt_text_answer.getText().clear();
            String ns = self.getString(R.string.justdating_string00001074).replace("##", ""+survey.items_counts);
            edt_text_answer.setHint( ns );
            tv_done.setVisibility( View.VISIBLE );
            // The hint and the length filter share items_counts. With a count of 0 the filter
            // allows no input, so only "<NA>" can be sent.
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(survey.items_counts);
            edt_text_answer.setFilters(FilterArray);

            tv_done.setOnClickListener( new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    JSONObject arr_obj = new JSONObject();
                    JSONArray arr = new JSONArray();
                    try {

                        // An empty answer is still recorded, as the base64 of "<NA>", so the
                        // question is never left out of the payload.
                        if ( edt_text_answer.getText().length() == 0 ){
                            arr.put(DeviceTool.EncodeStringToBASE64("<NA>"));
                        } else {
                            String str_ans = DeviceTool.EncodeStringToBASE64(edt_text_answer.getText().toString());
                            arr.put(str_ans);
                            RareFunction.debug("survey", "str_ans:"+str_ans );
                        }

                        ans_arr.put( survey.id, arr);

                        // Free text and multiple choice both follow the first item's next_id,
                        // whatever was typed or picked. These types must therefore have at least
                        // one item, or get(0) throws.
                        String next_id = survey.ansModels.get(0).next_id;
                        checkNext( next_id );
                    } catch ( JSONException e ) {
                        e.printStackTrace();
                    }
                }
            });
        } else if ( survey.items_type.equals("2") ) {
            div_text_answer.setVisibility(View.GONE);
            survey_content.setVerticalGravity(View.VISIBLE);

            // Coming back to this question clears the earlier picks, because the views are rebuilt
            // unselected.
            if ( multiple_answer_map.containsKey(survey.id) ){
                multiple_answer_map.get(survey.id).clear();
            } else {
                multiple_answer_map.put(survey.id, new ArrayList<String>() );
            }

            tv_done.setVisibility(View.GONE);
            for (int j = 0; j < survey.ansModels.size(); j++) {
                final SurveyAnsModel ansModel = survey.ansModels.get(j);
                final View itemView = inflater.inflate(R.layout.z_ed_listitem_survey, null);
                TextView ans = itemView.findViewById(R.id.ans);
                ans.setBackgroundResource(R.drawable.answer_bg_select);
                ans.setText(ansModel.txt);

                Bundle data = new Bundle();
                data.putString("next_id", ansModel.next_id);
                data.putString("ans", ""+ansModel.ans);
                ans.setTag(data);

                ans.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isFinish) return;

                        String answer = ((Bundle) view.getTag()).getString("ans");
                        // A second tap on a picked answer removes it. Returning right after
                        // remove() avoids a ConcurrentModificationException from the for-each
                        // loop.
                        for(String ans:multiple_answer_map.get(survey.id)){
                            if ( ans.equals(answer)) {
                                itemView.setSelected( false );
                                multiple_answer_map.get(survey.id).remove( ans );

                                if ( multiple_answer_map.get(survey.id).size() <= 0 )
                                    tv_done.setVisibility(View.GONE);
                                else
                                    tv_done.setVisibility(View.VISIBLE);

                                return;
                            }
                        }

                        // A new pick past the cap only shows a toast. For example, with
                        // items_counts 2 and two already picked, a third tap changes nothing.
                        if ( multiple_answer_map.get(survey.id).size() >= survey.items_counts ) {
                            RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00001075).replace("##", ""+survey.items_counts));
                        } else {
                            multiple_answer_map.get(survey.id).add(answer);
                            itemView.setSelected( true );
                        }

                        if ( multiple_answer_map.get(survey.id).size() <= 0 )
                            tv_done.setVisibility(View.GONE);
                        else
                            tv_done.setVisibility(View.VISIBLE);
                    }
                });

                // This is set again on every loop pass, but each listener does the same thing, so
                // only the last one stays.
                tv_done.setOnClickListener( new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        // Done does nothing while nothing is picked, although the button is hidden
                        // then anyway.
                        if ( multiple_answer_map.get(survey.id).size() > 0 ) {
                            JSONObject arr_obj = new JSONObject();

                            JSONArray arr = new JSONArray();

                            for(String ans:multiple_answer_map.get(survey.id)){
                                arr.put( ans );
                            }

                            try {
                                ans_arr.put( survey.id, arr);

                                String next_id = survey.ansModels.get(0).next_id;
                                checkNext( next_id );
                            } catch ( JSONException e ) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

                survey_content.addView(itemView);
            }
        } else {
            div_text_answer.setVisibility(View.GONE);
            tv_done.setVisibility(View.GONE);
            for (int j = 0; j < survey.ansModels.size(); j++) {
                final SurveyAnsModel ansModel = survey.ansModels.get(j);
                final View itemView = inflater.inflate(R.layout.z_ed_listitem_survey, null);
                TextView ans = itemView.findViewById(R.id.ans);
                ans.setText(ansModel.txt);

                Bundle data = new Bundle();
                data.putString("id", survey.id);
                data.putString("next_id", ansModel.next_id);
                data.putString("ans", ""+ansModel.ans);
                itemView.setTag(data);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isFinish) return;

                        // The question id is read from the tag instead of the captured survey.
                        // Both hold the same value.
                        Bundle data = ((Bundle) view.getTag());
                        String answer_id = data.getString("id");
                        String next_id = data.getString("next_id");
                        String ans_txt = data.getString("ans");

                        JSONObject arr_obj = new JSONObject();
                        JSONArray arr = new JSONArray();
                        try {
                            arr.put(ans_txt);
                            ans_arr.put(answer_id, arr);
                        } catch ( JSONException e ) {
                            e.printStackTrace();
                        }

                        checkNext(next_id);
                    }
                });

                survey_content.addView(itemView);
            }
        }
    }

    /**
     * A null next_id, "0", or an id that matches no question ends the survey and sends the
     * answers. If next_id points back to an earlier question, that question is asked again.
     */
    private void checkNext( String next_id ){
        if ((next_id == null ) || "0".equals(next_id)) {
            sendAns();
        } else {
            SurveyModel nextSur = null;
            for (SurveyModel sur : surveyModels) {
                if (sur.id.equals(next_id)) {
                    nextSur = sur;
                    break;
                }
            }

            if (nextSur != null) {
                initSurvey(nextSur);
            } else {
                sendAns();
            }
        }
    }

    private void sendAns(){
        isFinish = true;
        m_progress.show();
        // The 501 and -501 message codes both reach the same handler, so success and failure end
        // the same way.
        new HttpLoader(WebServiceHostCenter.getServiceHost() + "/user/app_survey.php?", handler, 501, -501)
                .set_paraData("type", "survey_v2_ans")
                .set_paraData("survey_id", survey_id)
                .set_paraData("survey_ans", ans_arr.toString().replace("\\n", "") )
                .setPost()
                .start();
    }

    /**
     * Runs for either result. It closes the progress dialog and shows one message whose button
     * closes the screen.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                RareFunction.debug("survey", "handler(" + msg.what + ") = " + msg.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (m_progress.isShowing()) m_progress.dismiss();
            new DialogBuilder(self, 0)
                    .setMessage(getString(R.string.justdating_string00000784))
                    .setYesClick(getString(R.string.justdating_string00000148),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                    .show();
        }
    };
}
