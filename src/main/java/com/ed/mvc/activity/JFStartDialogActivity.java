/*
 * Shows a start dialog whose image, texts and buttons depend on the shared JustFansConfig open
 * flag. Launch extras supply the two panel texts, and onCreate starts the config's init with this
 * handler and code 10. On 10, the handler either shows the record button or the register prompt,
 * and on -10 it closes the dialog. Either button opens its next screen and finishes this one.
 */
package com.ed.mvc.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvivex.justdating.R;
import com.galsarex.part.TransparentActivity;
import com.ed.mvc.model.justfuns.JustFansConfig;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class JFStartDialogActivity extends TransparentActivity {
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_panel_txt)
    TextView tv_panel_txt;
    @BindView(R.id.tv_panel_sub_txt)
    TextView tv_panel_sub_txt;
    @BindView(R.id.fab_btn)
    FloatingActionButton fab_btn;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.tv_title)
    TextView tv_title;

    String sub_run = "";
    /**
     * The panel texts stay empty when the launch intent lacks the matching extra.
     */
    String panel_txt = "";
    String panel_sub_txt = "";

    public static void lunch(Activity activity,String sub_run_txt,String panel_text,String panel_sub_txt){
        Intent intent = new Intent(activity, JFStartDialogActivity.class);
        intent.putExtra("sub_run",sub_run_txt);
        intent.putExtra("panel_txt",panel_text);
        intent.putExtra("panel_sub_txt",panel_sub_txt);
        activity.startActivity(intent);
    }

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                // Code -10 from the config init closes the dialog.
                case -10:
                    finish();
                    break;
                case 10:
                    // With open equal to 1, the red title, top image and record button show, and
                    // the register prompt and title are hidden. Any other value shows the register
                    // layout with a larger red subtitle.
                    if( JustFansConfig.getInstance().open==1 ) {
                        tv_panel_txt.setText(panel_txt);
                        tv_panel_sub_txt.setText(panel_sub_txt);

                        tv_panel_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
                        tv_panel_sub_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                        tv_panel_txt.setTextColor(Color.parseColor("#ff0000"));
                        tv_panel_sub_txt.setTextColor(Color.parseColor("#000000"));


                        iv_img.setImageResource(R.drawable.img_order_top_img);
                        fab_btn.setVisibility(View.VISIBLE);
                        tv_register.setVisibility(View.GONE);
                        tv_title.setVisibility(View.GONE);
                    } else{
                        iv_img.setImageResource( R.drawable.pop_order);
                        tv_panel_txt.setText(panel_txt);
                        tv_panel_sub_txt.setText(panel_sub_txt);

                        tv_panel_txt.setTextColor(Color.parseColor("#000000"));
                        tv_panel_sub_txt.setTextColor(Color.parseColor("#d0021b"));
                        tv_panel_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                        tv_panel_sub_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);

                        fab_btn.setVisibility(View.GONE);
                        tv_title.setVisibility(View.VISIBLE);
                        tv_register.setVisibility(View.VISIBLE);
                    }
                    break;
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires window features to be set before setContentView, so this call must stay
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.z_ed_dialog_jf);
        ButterKnife.bind(this);

        if (null!=getIntent()&&getIntent().hasExtra("sub_run")) {
            sub_run = getIntent().getStringExtra("sub_run");
        }
        if (null!=getIntent()&&getIntent().hasExtra("panel_txt")) {
            panel_txt = getIntent().getStringExtra("panel_txt");
        }
        if (null!=getIntent()&&getIntent().hasExtra("panel_sub_txt")) {
            panel_sub_txt = getIntent().getStringExtra("panel_sub_txt");
        }

        setListener();

        // The panel stays in its layout defaults until the handler receives code 10.
        JustFansConfig.getInstance().init(handler,10);
    }

    private void setListener() {

        // Each button finishes the dialog after starting the next screen, so Back does not return
        // to it.
        fab_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JFRecorderActivity.lunch(self);
                finish();
            }
        });
        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JFRegisterActivity.lunch(self);
                finish();
            }
        });
    }

}
