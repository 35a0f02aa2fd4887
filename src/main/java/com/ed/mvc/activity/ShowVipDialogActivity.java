/*
 * Plays a staged VIP celebration over a transparent activity, reading the description text and day
 * count from the launching Intent. onCreate hides every stage view, prepares a rotated image for
 * the last stage, loads the user's avatar and starts the first animation. Each stage starts the
 * next one from its onAnimationEnd. The final stage fans out the remaining views with Handler
 * delays of up to 900 ms. The close button appears only at the end of that chain and simply
 * finishes the activity.
 */
package com.ed.mvc.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.galsarex.config.UserConfig;
import com.galsarex.part.TransparentActivity;

import java.util.concurrent.ExecutionException;

/**
 * VIP 動畫
 */
public class ShowVipDialogActivity extends TransparentActivity {
    @BindView(R.id.action_message)
    TextView action_message;
    @BindView(R.id.action_title)
    TextView action_title;
    @BindView(R.id.profile)
    ImageView profile;
    @BindView(R.id.profile_vip)
    ImageView profile_vip;
    @BindView(R.id.action_1)
    ImageView action_1;
    @BindView(R.id.action_2)
    ImageView action_2;
    @BindView(R.id.action_3)
    ImageView action_3;
    @BindView(R.id.action_4)
    ImageView action_4;
    @BindView(R.id.action_5)
    ImageView action_5;
    @BindView(R.id.btn_start)
    Button btn_start;
    /**
     * Rotation applied to the bitmap built in setRotation. postRotate accumulates, so each call
     * adds to whatever rotation is already stored.
     */
    private Matrix matrix = new Matrix();
    /**
     * Angle in degrees from the previous setRotation call, used as the base of the next rotation.
     */
    private float defaultAngle = 0;
    /**
     * Created along with the activity, so the delayed runnables posted here run on the UI thread.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.z_ed_dialog_showvip);
        ButterKnife.bind(this);

        String vipDesc = getIntent().getStringExtra("vipDesc");
        int vipDays = getIntent().getIntExtra("vipDays", 0);
        // replaceAll takes a regular expression, but %s has no special characters, so each literal
        // %s becomes the day count: vipDays 30 turns every %s into 30. A missing vipDays extra
        // gives 0.
        action_message.setText(vipDesc.replaceAll("%s", "" + vipDays));
        profile.setVisibility(View.GONE);
        action_2.setVisibility(View.GONE);
        action_3.setVisibility(View.GONE);
        action_4.setVisibility(View.GONE);
        action_5.setVisibility(View.GONE);
        btn_start.setVisibility(View.GONE);
        action_title.setVisibility(View.GONE);
        action_message.setVisibility(View.GONE);
        // Builds the rotated image for action_5 now, in the background, while the view is still
        // hidden. It is shown only 800 ms into the third stage.
        setRotation(10);

        //====大頭貼
        Glide.with(this)
                .load(UserConfig.getInstance().img)
                .fitCenter()
                .into(profile);
        //===開始動畫
        startAnimation1();
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Converts raio to degrees at 3.6 per unit, so 100 is a full turn, and adds the result on top
     * of the stored matrix. From a fresh start, raio 10 gives postRotate(0 + 36) and defaultAngle
     * becomes 36. For zero or a negative value the else branch subtracts instead: raio -5 after
     * that rotates by 36 + 18 = 54.
     */
    public void setRotation(int raio) {
        if (raio > 0) {
            matrix.postRotate(defaultAngle + (raio * 3.6f));
        } else {
            matrix.postRotate(defaultAngle - (raio * 3.6f));
        }
        defaultAngle = raio * 3.6f;

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Glide's get() blocks until the drawable is decoded at a square
                    // vip_mouse_height size, which is why this runs on a worker thread.
                    // createBitmap then copies that square through the matrix with filtering on.
                    final Bitmap bmp = Bitmap.createBitmap(Glide.with(self)
                                    .asBitmap()
                                    .load(R.drawable.bigmouse)
                                    .fitCenter()
                                    .into(self.getResources().getDimensionPixelSize(R.dimen.vip_mouse_height), self.getResources().getDimensionPixelSize(R.dimen.vip_mouse_height))
                                    .get()
                            , 0, 0, self.getResources().getDimensionPixelSize(R.dimen.vip_mouse_height), self.getResources().getDimensionPixelSize(R.dimen.vip_mouse_height)
                            , matrix, true);
                    // Views may only be touched on the UI thread, so the finished bitmap is posted
                    // back there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            action_5.setImageBitmap(bmp);
                        }
                    });
                } catch (InterruptedException e) {
                    // On interruption or a failed load, the stack trace is printed and action_5
                    // keeps whatever image it already had.
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    void startAnimation1() {
        action_1.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(self, R.anim.vip_anim_action1);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Chaining from onAnimationEnd keeps the stages strictly in order: stage two
                // cannot start before stage one finishes.
                startAnimation2();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        action_1.startAnimation(anim);

    }

    void startAnimation2() {
        action_1.setVisibility(View.GONE);
        profile.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(self, R.anim.vip_anim_action_2);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startAnimation3();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        profile.startAnimation(anim);

    }

    void startAnimation3() {
        profile_vip.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(self, R.anim.vip_anim_action_3);
        profile_vip.startAnimation(anim);

        // The title, message and button appear 300 ms apart. The delays are timed from the start
        // of this stage, not from the end of any animation.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                action_title.setVisibility(View.VISIBLE);
                Animation anim = AnimationUtils.loadAnimation(self, R.anim.vip_anim_action_9);
                action_title.startAnimation(anim);
            }
        }, 300);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                action_message.setVisibility(View.VISIBLE);
                Animation anim = AnimationUtils.loadAnimation(self, R.anim.vip_anim_action_9);
                action_message.startAnimation(anim);
            }
        }, 600);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                btn_start.setVisibility(View.VISIBLE);
                Animation anim = AnimationUtils.loadAnimation(self, R.anim.vip_anim_action_8);
                btn_start.startAnimation(anim);
            }
        }, 900);
        action_2.setVisibility(View.VISIBLE);
        anim = AnimationUtils.loadAnimation(self, R.anim.vip_anim_action_4);
        action_2.startAnimation(anim);

        action_4.setVisibility(View.VISIBLE);
        anim = AnimationUtils.loadAnimation(self, R.anim.vip_anim_action_5);
        action_4.startAnimation(anim);

        action_3.setVisibility(View.VISIBLE);
        anim = AnimationUtils.loadAnimation(self, R.anim.vip_anim_action_6);
        action_3.startAnimation(anim);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                action_5.setVisibility(View.VISIBLE);
                Animation anim = AnimationUtils.loadAnimation(self, R.anim.vip_anim_action_7);
                action_5.startAnimation(anim);
            }
        }, 800);
    }
}
