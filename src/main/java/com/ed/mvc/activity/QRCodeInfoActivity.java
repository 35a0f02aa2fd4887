/*
 * Shows the user's invite-code page and lets them share it, enter someone else's code or open the
 * invite-friend list. onCreate sends a GET request whose reply reaches the handler as what 888 (or
 * -888 on failure), and initView fills the labels from its "data" object. Entering a code sends a
 * POST whose reply arrives as 889 or -889 and is shown in a dialog or a toast. The share button
 * opens the system chooser with the server-provided text.
 */
package com.ed.mvc.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.IpartActivity;

import org.json.JSONObject;

public class QRCodeInfoActivity extends IpartActivity {

    @BindView(R.id.tv_window_title)
    TextView tv_window_title;
    @BindView(R.id.tv_main_title)
    TextView tv_main_title;
    @BindView(R.id.tv_main_show)
    TextView tv_main_show;

    @BindView(R.id.invite_code)
    TextView invite_code;

    @BindView(R.id.tv_sharemsg)
    TextView tv_sharemsg;

    @BindView(R.id.tv_enter_code)
    TextView tv_enter_code;

    @BindView(R.id.tv_sub_title)
    TextView tv_sub_title;

    @BindView(R.id.tv_sub_show)
    TextView tv_sub_show;

    @BindView(R.id.tv_invite_friend)
    TextView tv_invite_friend;

    /**
     * A null invite_click becomes an empty string, so the request parameter is always present.
     */
    public static void lunch(Activity activity,String invite_click) {
        Intent intent = new Intent(activity, QRCodeInfoActivity.class);
        if(invite_click==null){
            invite_click="";
        }
        intent.putExtra("invite_click",invite_click);
        activity.startActivity(intent);
    }


    String invite_click="";

    /**
     * Replies come with the what codes given to HttpLoader: 888 and -888 for the init request, 889
     * and -889 for the code input. A successful reply carries its body as the "result" string in
     * the message Bundle.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 888:
                    try {
                        JSONObject obj=new JSONObject(msg.getData().getString("result"));
                        // An init reply whose "s" is not 1 is ignored without any message to the
                        // user.
                        if(obj.getInt("s")==1){
                            initView(obj.optJSONObject("data"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case -888:
                    RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    break;
                case -889:
                    RareFunction.ToastMsg(self,self.getString(R.string.justdating_string00000236));
                    break;
                case 889:
                    try {
                        JSONObject json=new JSONObject(msg.getData().getString("result"));
                        if(json.getInt("s")==1){
                            String inviteMsg=json.optString("invite_msg");
                            AlertDialog.Builder builder=new AlertDialog.Builder(self);
                            builder.setMessage(inviteMsg);
                            builder.setPositiveButton(R.string.justdating_string00000348,null);
                            builder.show();
                        }else{
                            // The error toast appears only when "sysDesc" is non-empty, and it is
                            // passed 1000 as its duration argument.
                            if(json.optString("sysDesc").length()>0) {
                                String errormsg=json.optString("sysDesc");
                                RareFunction.ToastMsg(self, errormsg, 1000);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_activity_qrcodeinfo);
        ButterKnife.bind(this);
        invite_click=getIntent().getStringExtra("invite_click");
        // Requests the page content with the device IMEI and the invite_click value from the
        // launch intent.
        new HttpLoader(WebServiceHostCenter.getServiceHost() + "/user/app_invite_code.php?", handler, 888, -888)
                .set_paraData("opt", "invite_code_init")
                .set_paraData("imei", RareFunction.getImei(self))
                .set_paraData("invite_click", invite_click)
                .setGet().start();
    }

    @OnClick(R.id.tv_invite_friend)
    void myInviteFriend(){
        MyInviteFriendActivity.lunch(self);
    }

    private void input(final String inviteCode){
        // The IMEI is sent both in the URL query and as a POST parameter.
        new HttpLoader(WebServiceHostCenter.getServiceHost() + "/user/app_invite_code.php?imei="+RareFunction.getImei(self), handler, 889, -889)
                .set_paraData("opt", "invite_code_input")
                .set_paraData("imei", RareFunction.getImei(self))
                .set_paraData("invite_code", inviteCode)
                .setPost().start();
    }


    private void initView(final JSONObject obj) {

        // onBackPressed does not return from this method, so the remaining labels are still
        // filled.
        if(obj.optInt("open")==0){
            this.onBackPressed();
        }

        tv_window_title.setText(obj.optString("label"));
        tv_main_title.setText(obj.optString("main_title"));
        tv_main_show.setText(obj.optString("main_show"));
        // For example, "invite_code_show" "Code" and "invite_code" "AB12" show "Code:AB12".
        invite_code.setText(obj.optString("invite_code_show") + ":" + obj.optString("invite_code"));
        tv_sharemsg.setText(obj.optString("share_button"));

        String inputbutton=obj.optString("input_button");
        tv_enter_code.setText(inputbutton);
        // An empty "input_button" hides the enter-code button with INVISIBLE, which keeps its
        // space in the layout.
        if(inputbutton.length()>0){
            tv_enter_code.setVisibility(View.VISIBLE);
            tv_enter_code.setText(inputbutton);
            tv_enter_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder=new AlertDialog.Builder(self);
                    builder.setTitle(R.string.justdating_string00001406);
                    final EditText input=new EditText(self);
                    FrameLayout inputlay=new FrameLayout(self);
                    // The input is 56dp tall with 20dp side margins and a 16dp top margin inside
                    // the dialog's frame.
                    FrameLayout.LayoutParams paras=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RareFunction.dip2px(self,56));
                    paras.rightMargin=RareFunction.dip2px(self,20);
                    paras.leftMargin=RareFunction.dip2px(self,20);
                    paras.topMargin=RareFunction.dip2px(self,16);
                    inputlay.addView(input);
                    input.setLayoutParams(paras);
                    input.setPadding(RareFunction.dip2px(self,20),0,RareFunction.dip2px(self,20),0);
                    input.setBackgroundResource(R.drawable.bg_ededed_borders_radius5);
                    builder.setView(inputlay);
                    builder.setPositiveButton(R.string.justdating_string00000084, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Empty input sends nothing, but the dialog still closes.
                            if(input.getText().length()>0){
                                QRCodeInfoActivity.this.input(input.getText().toString());
                            }
                        }
                    });
                    builder.setNegativeButton(R.string.justdating_string00000005,null);
                    builder.show();
                }
            });
        }else{
            tv_enter_code.setVisibility(View.INVISIBLE);
        }

        tv_sub_title.setText(obj.optString("sub_title"));
        tv_sub_show.setText(obj.optString("sub_show"));
        tv_invite_friend.setText(obj.optString("invite_button"));


        tv_sharemsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share text and title are read from obj at click time, so they come from the
                // last reply bound to this listener.
                String msg=obj.optString("share_txt");
                String title=obj.optString("share_button");
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT , title);
                sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
                startActivity(Intent.createChooser(sendIntent, title));
            }
        });
    }
}
