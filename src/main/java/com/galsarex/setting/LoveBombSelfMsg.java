/*
 * Lists the user's custom messages and lets the user add or delete them. GetData fetches the list
 * with "t=get". Handler case 100 then inflates one row per stmt_custom entry, tagged with its
 * seq_id. Entries with status 0 show a verification button; the others show a delete button that
 * confirms, then posts "t=del", and case 101 removes the matching row. The set button opens
 * LoveBombNewSelfMsg while there are fewer than 5 rows, and its result adds a row. onDestroy
 * clears InterestController's cached statements and asks it to fetch them again.
 */
package com.galsarex.setting;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.function.DialogBuilder;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.IpartActivity;
import com.ed.mvc.controller.InterestController;

import org.json.JSONException;
import org.json.JSONObject;

public class LoveBombSelfMsg extends IpartActivity {
    /**
     * Created in GetData and dismissed on either list result, 100 or -100.
     */
    ProgressDialog m_progress = null;
    /**
     * A single builder is reused for every delete confirmation. Case 101 dismisses it after a
     * delete succeeds.
     */
    DialogBuilder dialog;
    EditText edittext;
    /**
     * Its child count serves as the message count for the five-message limit.
     */
    LinearLayout messageLayout;

    /**
     * Codes 100 and -100 answer the list fetch, and 101 and -101 answer a delete. There is no case
     * for -101, so a failed delete leaves both the row and the dialog in place.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            JSONObject obj;

            RareFunction.debug("AiOut", "handler(" + msg.what + ") = " + msg.getData(), 2);

            switch(msg.what){
                case 100:
                    if (m_progress != null)
                        m_progress.dismiss();
                    try {
                        obj = new JSONObject(msg.getData().getString("result"));
                        // Rows are built only when "s" equals 1. Any other value leaves the list
                        // empty.
                        if(obj.getInt("s")==1){
                            if(obj.getJSONArray("stmt_custom").length()>0){
                                // Each entry needs word, seq_id and status. A missing key throws
                                // and stops the loop, but rows already added stay.
                                for(int i=0;i<obj.getJSONArray("stmt_custom").length();i++){
                                    View view = getLayoutInflater().inflate(R.layout.lovebomb_selfmsg_view, null);
                                    String word = obj.getJSONArray("stmt_custom").getJSONObject(i).getString("word");
                                    String seq_id = obj.getJSONArray("stmt_custom").getJSONObject(i).getString("seq_id");
                                    ((TextView)view.findViewById(R.id.tv1)).setText(word);
                                    // The row view carries seq_id as its tag, so case 101 can find
                                    // it with findViewWithTag(sid). The delete button carries its
                                    // own SelfMsgTag.
                                    view.setTag(seq_id);
                                    RareFunction.debug("lovebomb", "view id = " + view.getId());
                                    // Status 0 shows only the verification button. Any other
                                    // status shows the delete button and wires it up.
                                    if(obj.getJSONArray("stmt_custom").getJSONObject(i).getInt("status")==0){
                                        view.findViewById(R.id.btn_verification).setVisibility(View.VISIBLE);
                                    }else{
                                        view.findViewById(R.id.btn_del).setVisibility(View.VISIBLE);

                                        // pos is the entry's index in the server array, not its
                                        // current position in the layout, and it is sent to the
                                        // server as "pos".
                                        SelfMsgTag selfMsgTag = new SelfMsgTag();
                                        selfMsgTag.pos = i;
                                        selfMsgTag.sid = seq_id;

                                        view.findViewById(R.id.btn_del).setTag(selfMsgTag);
                                        view.findViewById(R.id.btn_del).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(final View v) {
                                                // The shared dialog gets a fresh message and buttons
                                                // on each click. Only Yes sends the delete, and No
                                                // has no listener.
                                                dialog.setMessage(getString(R.string.justdating_string00000187))
                                                        .setYesClick(getString(R.string.justdating_string00000148), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                // "sid" is sent as a POST parameter and is also
                                                                // appended under "sid". Case 101 reads that key from
                                                                // the message bundle to find the row to remove.
                                                                RareFunction.debug("lovebomb", "pos = " + ((SelfMsgTag) v.getTag()).pos);
                                                                (new HttpLoader(WebServiceHostCenter.getServiceHost() + "/user/app_user_mod_stmt_custom.php?t=del", handler, 101, -101))
                                                                        .set_paraData("sid", ((SelfMsgTag)v.getTag()).sid)
                                                                        .set_appendData("pos", ((SelfMsgTag)v.getTag()).pos)
                                                                        .set_appendData("sid", ((SelfMsgTag)v.getTag()).sid)
                                                                        .setPost()
                                                                        .start();
                                                            }
                                                        })
                                                        .setNoClick(getString(R.string.justdating_string00000005), null)
                                                        .show();
                                            }
                                        });
                                    }
                                    // Every entry adds a row, whichever button it shows.
                                    messageLayout.addView(view);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // A failed fetch only closes the progress dialog, so the list stays empty.
                case -100:
                    if (m_progress != null)
                        m_progress.dismiss();
                    break;
                case 101:
                    try {
                        obj = new JSONObject(msg.getData().getString("result"));
                        if(obj.getInt("s")==1){
                            // The row is found by its seq_id tag. Rows added from onActivityResult
                            // carry their tag on tv1, not on the row, and they show no delete
                            // button.
                            messageLayout.removeView(messageLayout.findViewWithTag(msg.getData().getString("sid")));
                            dialog.dismiss();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lovebomb_selfmsg);
        messageLayout = (LinearLayout)findViewById(lib.image.R.id.message);

        findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.btn_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At most five messages: with five rows shown, a toast appears instead of the
                // editor.
                if(messageLayout.getChildCount()<5){
                    Intent intent = new Intent(self, LoveBombNewSelfMsg.class);
                    // Request code 999 is matched in onActivityResult.
                    startActivityForResult(intent, 999);
                }else{
                    RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000345));
                }
            }
        });

        dialog = new DialogBuilder(self, 0);
        // Runs after the dialog exists, since delete buttons built from the response use it.
        GetData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // Clears the cached statements, then calls getCusStmt to reload them. Exceptions are
            // caught and printed so that destroy still completes.
            InterestController controller = new InterestController();
            InterestController.cusStmtModels = null;

            controller.getCusStmt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the progress dialog and sends a GET with "t=get". Handler cases 100 and -100 handle
     * the reply.
     */
    public void GetData(){
        if (m_progress == null)
            m_progress = new ProgressDialog(self);
        m_progress.setMessage(getResources().getString(R.string.justdating_string00000259));
        m_progress.show();
        HttpLoader hl = new HttpLoader(WebServiceHostCenter.getServiceHost()+"/user/app_user_mod_stmt_custom.php?", handler, 100, -100);
        hl.set_paraData("t", "get").setGet();
        hl.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on result 500 for request 999, which LoveBombNewSelfMsg sets with an intent on
        // success. Leaving that screen any other way adds nothing.
        if(requestCode==999 && resultCode==500){
            View view = getLayoutInflater().inflate(R.layout.lovebomb_selfmsg_view, null);
            ((TextView)view.findViewById(R.id.tv1)).setText(data.getStringExtra("word"));

            // The word is kept as tv1's tag so a click can show the full text in a dialog.
            view.findViewById(R.id.tv1).setTag(data.getStringExtra("word"));
            view.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new DialogBuilder(self, 1)
                            .setMessage(v.getTag().toString())
                            .setYesClick(getString(R.string.justdating_string00000148), null)
                            .show();
                }
            });



            // A newly added message shows the verification button, like server entries with status
            // 0, and has no delete button.
            view.findViewById(R.id.btn_verification).setVisibility(View.VISIBLE);
            messageLayout.addView(view);
        }
    }

    /**
     * Holds a delete button's array index and seq_id, which the confirmation reads back to build
     * the delete request.
     */
    class SelfMsgTag {
        int pos;
        String sid;
    }
}
