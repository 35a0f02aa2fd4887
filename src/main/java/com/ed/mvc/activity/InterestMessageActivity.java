/*
 * Shows a dialog-style screen where the user either picks one of their saved custom statements or,
 * if none exist, types a first one and posts it. The saved list is copied from the static
 * InterestController.cusStmtModels when the screen opens. The chosen statement id and the time to
 * show this prompt again are handed to an InterestController instance. Each button that closes the
 * screen finishes it at once. A post is not awaited; the handler triggers a reload when its reply
 * arrives.
 */
package com.ed.mvc.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.TransparentActivity;
import com.galsarex.setting.LoveBombSelfMsg;
import com.ed.mvc.controller.InterestController;
import com.ed.mvc.model.CusStmtModel;

import java.util.ArrayList;

public class InterestMessageActivity extends TransparentActivity {
    /**
     * One day in milliseconds: 24*60*60*1000 = 86,400,000; three days, used when sending
     * unchecked, is 259,200,000.
     */
    final static long oneday = 24 * 60 * 60 * 1000;
    private ArrayList<CusStmtModel> cusStmtModels;
    /**
     * The statement shown in cus_stmts and saved on send; it starts as the first model and is
     * replaced by the stored one or by the user's pick.
     */
    private CusStmtModel focusStmt;
    private CheckBox checkmsg;
    private Button btn_send;
    private TextView cus_stmts;
    /**
     * Words of the models whose status is not 0, in list order; these are the picker's items.
     */
    private String cusStmtSs[];
    private InterestController interestController;

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 100, the first code given to the HttpLoader below, is handled, and -100 is
            // ignored; the shared static list is nulled before getCusStmt so the old list is not
            // kept.
            if(msg.what == 100){
                if(interestController != null) {
                    InterestController.cusStmtModels = null;
                    interestController.getCusStmt();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.z_ed_dialog_insertermsg);
        initView();
    }
    private Integer[] positions;
    void initView(){
        // Set first, so every later finish returns result code 2344 to the caller, whichever
        // button caused it.
        setResult(2344);
        // Copies the shared list so that later reassignment of it does not affect this screen; the
        // list must be non-null here, because the ArrayList copy constructor throws
        // NullPointerException on null.
        cusStmtModels = new ArrayList<>(InterestController.cusStmtModels);
        interestController = new InterestController();
        interestController.setContent(self, null);

        checkmsg = (CheckBox)findViewById(R.id.checkmsg);
        btn_send = (Button)findViewById(R.id.btn_send);
        // A goneNext extra of true hides show_next; a missing extra counts as false, so the button
        // shows.
        if(getIntent() != null && getIntent().getBooleanExtra("goneNext",false)){
            findViewById(R.id.show_next).setVisibility(View.GONE);
        }else{
            findViewById(R.id.show_next).setVisibility(View.VISIBLE);
        }
        // A non-empty list shows the picker; an empty one shows the text box for writing a first
        // statement.
        if(cusStmtModels.size() > 0){
            findViewById(R.id.div_tv_stmt).setVisibility(View.VISIBLE);
            findViewById(R.id.div_edit_stmt).setVisibility(View.GONE);
            findViewById(R.id.btn_addcusmsg).setVisibility(View.VISIBLE);
            checkmsg.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_postmessage).setVisibility(View.GONE);
            btn_send.setText(R.string.justdating_string00000084);
            String CusStmtId = interestController.getCusStmtId();
            // The default when no active model matches the stored id; it is index 0 whatever its
            // status.
            focusStmt = cusStmtModels.get(0);
            ArrayList<String> temp = new ArrayList<>();
            RareFunction.debug("stmt focusStmt(0).CusStmtId = "+CusStmtId );
            for(int i=0;i<cusStmtModels.size();i++) {
                if(cusStmtModels.get(i).status != 0) {
                    temp.add(cusStmtModels.get(i).word);
                    // Ids compare as strings, so seq_id 7 matches a stored "7"; only active models
                    // can take focus here, and a later match overwrites an earlier one.
                    if ((cusStmtModels.get(i).seq_id+"").equals(CusStmtId)) {
                        focusStmt = cusStmtModels.get(i);
                        RareFunction.debug("stmt focusStmt.CusStmtId = " + focusStmt.seq_id);
                        RareFunction.debug("stmt focusStmt.word = " + focusStmt.word);
                    }
                }
            }
            cusStmtSs = new String[temp.size()];
            for(int i=0;i<temp.size();i++){
                cusStmtSs[i] = temp.get(i);
            }
            cus_stmts = (TextView)findViewById(R.id.cus_stmts);
            cus_stmts.setText(focusStmt.word);
            cus_stmts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(self,R.style.EDV7Dialog);
                    // The dialog gives an index into cusStmtSs, so the word is mapped back to a
                    // model by scanning the full list; when several models share a word, the first
                    // one wins.
                    builder.setItems(cusStmtSs, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String word = cusStmtSs[which];
                            for(CusStmtModel cum:cusStmtModels){
                                if(cum.word.equals(word)) {
                                    focusStmt = cum;
                                    break;
                                }
                            }
                            cus_stmts.setText(focusStmt.word);
                        }
                    });
                    builder.show();
                }
            });
            btn_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked keeps the shown statement by saving its seq_id; unchecked clears the
                    // id and postpones the prompt by three days from now.
                    if(checkmsg.isChecked()){
                        interestController.setCusStmtId(""+focusStmt.seq_id);
                        finish();
                    }else{
                        interestController.setCusStmtId("");
                        interestController.setCusStmtShowNext(System.currentTimeMillis()+oneday*3);
                        finish();
                    }
                }
            });
            findViewById(R.id.btn_addcusmsg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(self, LoveBombSelfMsg.class));
                }
            });
        }else{
            btn_send.setText(R.string.justdating_string00000425);
            findViewById(R.id.div_tv_stmt).setVisibility(View.GONE);
            findViewById(R.id.div_edit_stmt).setVisibility(View.VISIBLE);
            checkmsg.setVisibility(View.GONE);
            final EditText cus_edit = (EditText)findViewById(R.id.cus_edit);
            findViewById(R.id.tv_postmessage).setVisibility(View.VISIBLE);
            btn_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Accepts 10 to 100 chars inclusive, so 9 or 101 show a toast and leave the
                    // screen open.
                    if (cus_edit.getText().toString().length() > 100 || cus_edit.getText().toString().length() < 10) {
                        RareFunction.ToastMsg(self,self.getString(R.string.justdating_string00000162));
                        return;
                    }
                    // Posts the typed word; the reply reaches handler with what set to 100 or
                    // -100.
                    HttpLoader httpLoader = new HttpLoader(
                            WebServiceHostCenter.getServiceHost()+"/user/app_user_mod_stmt_custom.php?t=set",
                            handler, 100, -100)
                            .set_paraData("word", cus_edit.getText().toString())
                            .setPost();
                    httpLoader.start();
                    // Postpones the prompt by one day and closes without waiting, so handler may
                    // run after finish.
                    interestController.setCusStmtShowNext(System.currentTimeMillis()+oneday);
                    finish();
                }
            });
        }
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.show_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping clears any saved id and asks again one day later.
                interestController.setCusStmtId("");
                interestController.setCusStmtShowNext(System.currentTimeMillis()+oneday);
                finish();
            }
        });
    }
}
