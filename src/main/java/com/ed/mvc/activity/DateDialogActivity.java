/*
 * Shows a transparent, untitled dialog screen where the user picks a current status and a date
 * type, then posts them as a new date request. Both choices start at random entries from
 * string-array resources and can be changed through list dialogs. The date type index is kept in
 * datatypePosition so it can be sent to the server. The post button builds a localized message,
 * hands it to HttpLoader with the activity's handler, and closes the screen straight away. The
 * handler closes the screen on message -1. On message 1 it shows the server's error text unless
 * the reply reports success.
 */
package com.ed.mvc.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.dating.DatingSetup;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.TransparentActivity;
import com.galsarex.record.Error_log;

import org.json.JSONObject;

public class DateDialogActivity extends TransparentActivity {

    /**
     * Index into datetypes of the chosen date type; it is sent to the server one-based, so index 2
     * is posted as type 3.
     */
    private int datatypePosition = 0;
    private DatingSetup datingSetup;
    String[] nowstatus;
    private String[] datetypes;

    private TextView now;
    private TextView iwant;
    private ProgressDialog m_progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.z_ed_dialog_postdate);

        m_progress = new ProgressDialog(self);
        m_progress.setMessage(getResources().getString(R.string.justdating_string00000259));

        datingSetup = new DatingSetup();
        nowstatus = getResources().getStringArray(R.array.nowstatus);
        datetypes = getResources().getStringArray(R.array.datetype);

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        now = findViewById(R.id.now);
        // Math.random() is in [0, 1), so scaling by the length and truncating gives an index from
        // 0 to length - 1; for five entries, 0.93 * 5 = 4.65 becomes 4.
        now.setText(nowstatus[(int) (Math.random() * nowstatus.length)]);
        datatypePosition = (int) (Math.random() * datetypes.length);
        now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(self, R.style.EDV7Dialog);
                dialog.setItems(nowstatus, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        now.setText(nowstatus[whichButton]);
                    }
                });
                dialog.show();
            }
        });

        iwant = findViewById(R.id.iwant);
        // Reads the label from the random index set just above, so the shown text and the value
        // later posted start in step.
        iwant.setText(datetypes[datatypePosition]);
        iwant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(self, R.style.EDV7Dialog);
                dialog.setItems(datetypes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Stored as well as shown, because post() sends this index rather than the
                        // label text.
                        datatypePosition = whichButton;
                        iwant.setText(datetypes[whichButton]);
                    }
                });
                dialog.show();
            }
        });

        RareFunction.debug("Lang", "RareFunction.getLoginLang(self) = " + RareFunction.getLoginLang(self));

        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post();
            }
        });

        // Reveals the content wrapper 200 ms after creation with a slide-in animation; a posted
        // Runnable runs on the handler's thread and does not reach handleMessage.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation animation = AnimationUtils.loadAnimation(self, R.anim.reg_top_in);
                findViewById(R.id.div_wrap).startAnimation(animation);
                findViewById(R.id.div_wrap).setVisibility(View.VISIBLE);
            }
        }, 200);
    }

    /**
     * Receives HttpLoader results; the codes 1 and -1 given to HttpLoader in post() are the cases
     * handled here.
     */
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {

            RareFunction.debug("AiOut", "handler(" + msg.what + ") = " + msg.getData(), 2);

            Bundle b;
            switch (msg.what) {
                case -1:
                    finish();
                    break;

                case 1:
                    try {
                        b = msg.getData();
                        JSONObject jsobj = new JSONObject(b.getString("result"));
                        // A field s other than 1 marks failure, and the server's sysDesc text is
                        // shown as a toast; a missing field or bad JSON falls into the catch and
                        // is logged.
                        if (jsobj.getInt("s") != 1) {
                            RareFunction.ToastMsg(self, jsobj.getString("sysDesc"));
                        } else {
                            finish();
                        }
                    } catch (Exception e) {
                        Error_log.ipart_ErrProcess(e, msg);
                    }
                    break;
            }

        }
    };

    private void post() {

        String msg;
        // Only the zh_tw login language puts the chosen date type label into the posted text;
        // other languages send only the prefix and the status.
        if (RareFunction.getLoginLang(self).equals("zh_tw")) {

            msg = getString(R.string.justdating_string00000354) + now.getText().toString() + "，" + getString(R.string.justdating_string00000367) + iwant.getText().toString();
        } else {
            msg = getString(R.string.justdating_string00000354) + " " + now.getText().toString();
        }

        HttpLoader htm = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/want_to_date/add_date.php?", handler, 1, -1);
        htm.set_paraData("type", "" + (datatypePosition + 1));
        htm.set_paraData("time", "2");
        htm.set_paraData("pay", "1");
        htm.set_paraData("budget_type", "USD");
        htm.set_paraData("budget", 0);
        htm.set_paraData("notice_interest", 1);
        htm.set_paraData("content", msg);
        htm.setPost();
        htm.start();

        // Closes the screen right after starting the request, without waiting for the handler's
        // reply.
        finish();
    }

}
