/*
 * Loads an invite event from the server and fills the invite screen with its title, description,
 * code, period and VIP reward. The share button sends the event's "receive_content" text through
 * the system share chooser. A loading mask covers the screen from the request until the handler
 * receives any message. The share listener is attached only after a reply parses, so until then
 * tapping share does nothing.
 */
package com.ed.mvc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.IpartActivity;

import org.json.JSONObject;

public class FreeVIPActivity extends IpartActivity {
    private TextView tex_invite, invite_title, invite_date, inviteCode, invite_getdate, invite_rule;
    private Button share;
    /**
     * codetext is the text handed to the share chooser; the handler fills both fields.
     */
    String codetext = null, title = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_activity_freevip);
        init();
        loadData();
    }

    void init() {
        invite_title = (TextView) findViewById(R.id.invite_title);
        tex_invite = (TextView) findViewById(R.id.tex_invite);
        inviteCode = (TextView) findViewById(R.id.inviteCode);
        invite_date = (TextView) findViewById(R.id.invite_date);
        invite_getdate = (TextView) findViewById(R.id.invite_getdate);
        invite_rule = (TextView) findViewById(R.id.invite_rule);

        share = (Button) findViewById(R.id.share);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }


    void loadData() {
        findViewById(R.id.loading_mask).setVisibility(View.VISIBLE);
        String Url = WebServiceHostCenter.getServiceHost() + "/user/app_event.php?";
        RareFunction.debug("AiOut", "INVITE url = " + Url, 2);
        new HttpLoader(Url, handler, 1, -1).setGet().start();
    }

    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            RareFunction.debug("AiOut", "INVITE handler(" + msg.what + ") = " + msg.getData(), 2);
            // The mask is hidden for every message, failures included.
            findViewById(R.id.loading_mask).setVisibility(View.GONE);
            switch (msg.what) {
                case 1:
                    try {


                        JSONObject jo = new JSONObject(msg.getData().getString("result"));
                        // Every field comes from the first element of "data". A missing array or
                        // element makes the opt calls return null and the next call throw, which
                        // the catch only prints, leaving the later views unfilled and share
                        // unwired.
                        invite_rule.setText(jo.optJSONArray("data").optJSONObject(0).optString("activity_description"));

                        title = jo.optJSONArray("data").optJSONObject(0).optString("title");
                        invite_title.setText(title);

                        tex_invite.setText(jo.optJSONArray("data").optJSONObject(0).optString("code_c"));
                        codetext = jo.optJSONArray("data").optJSONObject(0).optString("receive_content");
                        inviteCode.setText(jo.optJSONArray("data").optJSONObject(0).optString("code"));

                        String activity_deadline = jo.optJSONArray("data").optJSONObject(0).optString("activity_deadline");
                        // Removes the deadline from the duration text so the deadline shows once,
                        // in its own color: duration "Valid until X" with deadline "X" leaves
                        // "Valid until ". replaceAll reads the deadline as a regular expression,
                        // so characters such as "." or "+" in it match by pattern rules.
                        String activity_duration_ = jo.optJSONArray("data").optJSONObject(0).optString("activity_duration_c").replaceAll(activity_deadline, "");

                        invite_date.setText(Html.fromHtml("<Html><font color=\"#FFFFFF\">" + activity_duration_ + "</font><font color=\"#AC8AFF\">" + activity_deadline + "</font></Html>"));

                        invite_getdate.setText(jo.optJSONArray("data").optJSONObject(0).optString("vip_c"));
                        // Wired only here, after codetext has been set above.
                        share.setOnClickListener(shareClick);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
            }

        }


    };
    View.OnClickListener shareClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, codetext);
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.justdating_string00000330)));
        }
    };


}
