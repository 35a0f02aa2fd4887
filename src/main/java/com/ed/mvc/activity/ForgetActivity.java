/*
 * Password-recovery screen where the user types an account identifier into an auto-complete field
 * whose suggestions are the device's account names plus the typed text joined with common mail
 * domains. Send posts the trimmed text and the device locale to the forgot-password endpoint
 * behind a progress dialog, and the handler closes the dialog and toasts the server's message. A
 * separate link offers to open a mail app addressed to support, with a preset subject, for a
 * forgotten account.
 */
package com.ed.mvc.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.IpartActivity;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetActivity extends IpartActivity {


    private AutoCompleteTextView edt_msg;
    private ProgressDialog m_progress;
    /**
     * Suffixes appended to the current text each time setTip rebuilds the suggestions.
     */
    final String[] base = {"@gmail.com", "@hotmail.com", "@yahoo.com.tw"};

    InputFilter filter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if ("@".equals(source.toString())) {
                setTip();
            }
            return null;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_activity_forget);
        initView();

    }

    void initView() {

        TextView tv_forgot_ac = (TextView) findViewById(R.id.tv_forgot_ac);
        SpannableString content = new SpannableString(self.getString(R.string.justdating_string00000396));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        tv_forgot_ac.setText(content);

        findViewById(R.id.btn_send).setOnClickListener(send);
        findViewById(R.id.tv_forgot_ac).setOnClickListener(forget_ac);
        findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgetActivity.this.onBackPressed();
            }
        });


        edt_msg = (AutoCompleteTextView) findViewById(R.id.edt_msg);
        setTip();
    }

    /**
     * Account names fill the first slots and one entry per base suffix follows, so two accounts
     * and the text "amy" give five suggestions, the last three being "amy" plus each suffix. A
     * threshold of 1 lets the dropdown appear after one typed character.
     */
    void setTip() {
        Account[] accounts = AccountManager.get(self).getAccounts();
        String[] tips = new String[accounts.length + base.length];
        for (byte i = 0; i < accounts.length; i++)
            tips[i] = accounts[i].name;
        for (byte i = 0; i < base.length; i++)
            tips[accounts.length + i] = edt_msg.getText().toString() + base[i];
        edt_msg.setThreshold(1);
        edt_msg.setFilters(new InputFilter[]{filter});
        edt_msg.setAdapter(new ArrayAdapter<String>(self, android.R.layout.simple_dropdown_item_1line, tips));
    }


    View.OnClickListener send = new View.OnClickListener() {
        public void onClick(View v) {

            // Empty or whitespace-only input is rejected with a toast before any request is made.
            if (edt_msg.length() == 0 || edt_msg.getText().toString().trim().length() == 0) {
                RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000089));
                return;
            }


            // One dialog is created lazily and reused for later sends.
            if(m_progress==null){
                m_progress = new ProgressDialog(self);
            }
            m_progress.setMessage(getResources().getString(R.string.justdating_string00000259));
            m_progress.show();
            // "lang" is the default locale lowercased, so "zh_TW" becomes "zh_tw", and "uId" is
            // the trimmed input. The handler's two cases, 1 and -1, match the two codes passed
            // here.
            new HttpLoader(WebServiceHostCenter.getServiceHost() + "/user/app_user_forget_pw.php?", handler, 1, -1).set_paraData("lang", Locale.getDefault().toString().toLowerCase()).set_paraData("uId", edt_msg.getText().toString().trim()).setPost().start();
        }
    };

    /**
     * The positive button opens a mailto view intent with a subject from resources, and the
     * negative button only closes the dialog. Any exception from show is swallowed, so when the
     * dialog cannot be shown the tap has no effect.
     */
    View.OnClickListener forget_ac = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            AlertDialog.Builder builder = new AlertDialog.Builder(self, R.style.EDV7Dialog);
            builder.setPositiveButton(R.string.justdating_string00000316,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            Intent email = new Intent();
                            email.setAction(Intent.ACTION_VIEW);

                            email.setData(Uri.parse("mailto:?to=help@support.example&subject=" + self.getString(R.string.justdating_string00000394)));
                            startActivity(email);
                        }
                    });
            builder.setNegativeButton(R.string.justdating_string00000005, null);


            try {
                builder.show();
            } catch (Exception ex) {

            }


        }
    };


    /**
     * The progress dialog is dismissed before the switch, so it closes for every message. Code -1
     * shows a generic error toast. For code 1, "s" equal to 1 shows "mail_msg", -1 shows
     * "sysDesc", and any other value shows nothing; an unparseable result is only printed.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            if (m_progress != null) {
                m_progress.dismiss();
            }

            switch (msg.what) {
                case -1: {
                    RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                }

                break;


                case 1: {


                    try {
                        JSONObject jo = new JSONObject(msg.getData().getString("result"));
                        if (jo.optInt("s", 0) == 1) {

                            RareFunction.ToastMsg(self, jo.optString("mail_msg"));
                        }else if (jo.optInt("s", 0) == -1) {
                            RareFunction.ToastMsg(self, jo.optString("sysDesc"));
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                break;


            }
        }
    };


}
