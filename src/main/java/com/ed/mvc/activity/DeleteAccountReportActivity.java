/*
 * Shows a checklist of account-deletion reasons that arrive in the launching Intent, and posts the
 * chosen ones to the server. onCreate reads the title, a numeric code and a JSON array of reasons.
 * initMessage then inflates one checkbox row per reason. Checking a row ORs its id into
 * reasonMask, and id 1 also reveals a free-text field held in o_text. The delete button needs a
 * nonzero code and mask and asks for confirmation before it sends code, mask and text through
 * HttpLoader; handler receives the reply and, on success, sets result 999 and finishes.
 */
package com.ed.mvc.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.IpartActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeleteAccountReportActivity extends IpartActivity {
    @BindView(R.id.report_title)
    TextView report_title;
    @BindView(R.id.report_list)
    LinearLayout report_list;
    @BindView(R.id.btn_delete)
    Button btn_delete;
    @BindView(R.id.btn_home)
    View btn_home;
    String s_report_title = "";
    private ProgressDialog m_progress = null;
    /**
     * Taken from the Intent extra "code" and stays 0 when the extra is absent; the delete button
     * refuses to proceed while it is 0.
     */
    int code = 0;
    JSONArray reason;
    private LayoutInflater inflater;
    /**
     * Text field of the row whose id is 1. If several rows have that id, the last one inflated is
     * kept, and it stays null when no row does.
     */
    private EditText o_text;
    /**
     * Bitwise OR of the ids of the currently checked reasons. For example, checking ids 1 and 4
     * gives 5, and unchecking 4 then gives 5 & ~4 = 1.
     */
    int reasonMask = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_activity_delac_repory);
        ButterKnife.bind(this);

        // Any exception while reading the extras or parsing the reason JSON is only printed, and
        // the fields keep their defaults.
        try {
            s_report_title = getIntent().getStringExtra("title");
            code = getIntent().getIntExtra("code",0);
            reason = new JSONArray( getIntent().getStringExtra("reason"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        report_title.setText(s_report_title);
        btn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The dialog is created once and reused for every send, so its message is set here before
        // initMessage wires the button that shows it.
        if( m_progress == null )
            m_progress = new ProgressDialog(self);
        m_progress.setMessage(getResources().getString(R.string.justdating_string00000259));
        initMessage();

    }

    void initMessage(){
        inflater = LayoutInflater.from(this);
        // Clearing first keeps rows from piling up if initMessage runs again.
        report_list.removeAllViews();
        for (int i = 0; i < reason.length(); i++) {
            try {
                JSONObject obj = reason.getJSONObject(i);
                RareFunction.debug("Delete reason.obj = " + obj);
                View v_report = inflater.inflate(R.layout.z_ed_item_deletereport, null);
                final TextView tv_report = v_report.findViewById(R.id.tv_message);
                CheckBox check = v_report.findViewById(R.id.check);
                final EditText editText = v_report.findViewById(R.id.editText);
                check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The tag holds the reason id set below, after the listener is attached
                        // but before any user can tap. Only id 1 toggles the free-text field.
                        int r = (int)buttonView.getTag();
                        if( r == 1 && isChecked)
                            editText.setVisibility(View.VISIBLE);
                        else if( r == 1)
                            editText.setVisibility(View.GONE);

                        if( isChecked)
                            reasonMask = reasonMask | r;
                        else
                            reasonMask = reasonMask & ~(r);
                    }
                });
                if (obj.optInt("id") == 1)
                    o_text = editText;
                tv_report.setText(obj.optString("txt"));
                // Storing the id as the tag lets the shared listener logic know which bits to set
                // or clear for this row.
                check.setTag(obj.optInt("id"));
                report_list.addView(v_report);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Checked before the dialog so the user is warned without having to confirm first.
                if( code == 0 || reasonMask <= 0) {
                    RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000486));
                    return;
                }
                new AlertDialog.Builder(view.getContext(), R.style.EDV7Dialog)
                        .setMessage(self.getString(R.string.justdating_string00000381))
                        .setPositiveButton(R.string.justdating_string00000148, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // When reason 1 is selected, the free text is mandatory; otherwise
                                // the request goes out with an empty o parameter.
                                if( (reasonMask & 1) == 1) {
                                    if( o_text != null && o_text.getText().length() > 0) {
                                        m_progress.show();
                                        // The ids 2 and -2 given to HttpLoader are the message
                                        // codes that the cases in handler react to.
                                        new HttpLoader(WebServiceHostCenter.getServiceHost()+ "/user/app_user_blockdata.php?", handler, 2, -2)
                                                .set_paraData("client", "Android").set_paraData("t", "block").set_paraData("code", code).set_paraData("r", reasonMask).set_paraData("o", o_text.getText().toString()).setPost().start();
                                    }else{
                                        RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000487));
                                    }
                                }else {
                                    if( reasonMask > 0) {
                                        m_progress.show();
                                        new HttpLoader(WebServiceHostCenter.getServiceHost() + "/user/app_user_blockdata.php?", handler, 2, -2)
                                                .set_paraData("client", "Android").set_paraData("t", "block").set_paraData("code", code).set_paraData("r", reasonMask).set_paraData("o", "").setPost().start();
                                    }
                                }
                            }
                        })
                        .setNegativeButton(R.string.justdating_string00000005, null)
                        .show();
            }
        });
    }

    /**
     * A no-argument Handler is tied to the looper of the thread that builds the activity, so the
     * replies are processed where views and the dialog can be touched.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what ){
                case -2:
                    RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    break;
                case 2:
                    try {
                        JSONObject obj = new JSONObject(msg.getData().getString("result"));
                        // Only an s value of 1 counts as success; a missing s defaults to -1 and
                        // is reported as a failure.
                        if( obj.optInt("s",-1) == 1) {
                            m_progress.dismiss();
                            // The caller receives result code 999 only when the report is
                            // accepted.
                            setResult(999);
                            finish();
                        }else {
                            RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    }
            }
        }
    };

}
