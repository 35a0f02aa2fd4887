/*
 * Composes a custom message of 10 to 100 characters and posts it with HttpLoader to the server's
 * "set" call. When the request succeeds, it returns the sid, status and word from the response to
 * the caller as result 500 and closes. A text watcher keeps a live character counter. The Handler
 * receives HttpLoader's outcome as what 100 (success) or -100 (failure), matching the codes passed
 * to its constructor.
 */
package com.galsarex.setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.AppConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.IpartActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class LoveBombNewSelfMsg extends IpartActivity {
    /**
     * Created on the first submit and reused for later attempts.
     */
    ProgressDialog m_progress;
    EditText edittext;
    /**
     * isClick blocks repeat submits while a request is running. It is reset when the request
     * succeeds or fails.
     */
    boolean isClick = false;

    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            JSONObject obj;
            switch (msg.what) {
                // On failure the progress dialog is closed so the user can submit again.
                case -100:
                    if (m_progress != null)
                        m_progress.dismiss();
                    isClick = false;
                    if (AppConfig.DEBUG_MODE)
                        System.out.println("ERROR");
                    break;
                // Reads sid, status and word with getString. If any key is missing, a
                // JSONException is thrown, no result is set and the activity stays open.
                case 100:
                    if (m_progress != null)
                        m_progress.dismiss();
                    try {
                        obj = new JSONObject(msg.getData().getString("result"));
                        Intent intent = new Intent();
                        intent.putExtra("sid", obj.getString("sid"));
                        intent.putExtra("status", obj.getString("status"));
                        intent.putExtra("word", obj.getString("word"));
                        // Result code 500 is what LoveBombSelfMsg.onActivityResult checks,
                        // together with request code 999, before it adds the new row.
                        setResult(500, intent);
                        isClick = false;
                        finish();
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
        setContentView(R.layout.lovebomb_selfmsg_edit);

        findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isClick) {
                    // Only 10 to 100 characters are sent, inclusive. For example, 9 characters
                    // show a toast and send nothing. More than 100 cannot occur because of the
                    // LengthFilter.
                    if (edittext.getText().toString().length() <= 100 && edittext.getText().toString().length() >= 10) {
                        if (m_progress == null)
                            m_progress = new ProgressDialog(self);
                        m_progress.setMessage(getResources().getString(R.string.justdating_string00000259));
                        m_progress.show();
                        isClick = true;
                        // "t=set" goes in the URL query and the text goes as the POST parameter
                        // "word". The handler gets 100 or -100 back.
                        HttpLoader hl = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/user/app_user_mod_stmt_custom.php?t=set", handler, 100, -100);
                        hl.set_paraData("word", edittext.getText().toString()).setPost().start();
                    } else if (edittext.getText().toString().length() < 10)
                        RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000162));
                }
            }
        });

        // Assigned after the finish listener is registered. That works because the listener reads
        // edittext only when clicked.
        edittext = (EditText) findViewById(R.id.edittext);
        self.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // The 100-character cap matches the upper bound checked on submit.
        edittext.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(100)
        });
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the current length out of 100. For example, 12 characters give "12/100".
            @Override
            public void afterTextChanged(Editable editable) {
                ((TextView) findViewById(R.id.characters)).setText(Integer.toString(editable.toString().length()) + "/100");
            }
        });

    }

}
