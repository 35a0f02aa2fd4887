/*
 * Shows a match screen: the other member's picture and the signed-in user's picture fly in from
 * opposite sides while a match badge bounces up, with close and chat buttons. A caller starts it
 * through one of the two lunch overloads, and each overload stores the profile under its own extra
 * key. onCreate reads whichever key is present into profile or profileV2, and chat opens a
 * one-to-one conversation with that member before leaving. The animations form a chain: the end of
 * the badge's rise starts the pictures' swing-in and the badge's settle, and the end of the
 * swing-in starts the final settle.
 */
package com.ed.mvc.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.galsarex.config.UserConfig;
import com.galsarex.obj_class.Profile;
import com.galsarex.obj_gson.ProfileInfoV2;
import com.galsarex.part.TransparentActivity;
import com.ed.mvc.controller.ActionController;

/**
 * 配對頁面
 */

public class MatchActivity extends TransparentActivity {
    @BindView(R.id.iv_bg) ImageView iv_bg;
    @BindView(R.id.iv_self_profile) ImageView iv_self_profile;
    @BindView(R.id.iv_self_target) ImageView iv_self_target;
    @BindView(R.id.iv_match) ImageView iv_match;
    /**
     * Normally only one of profile and profileV2 is set, depending on which lunch overload started
     * the screen; chat checks profile first.
     */
    Profile profile;
    ProfileInfoV2 profileV2;

    /**
     * Stores the profile under "profile", and onCreate reads it back under the same key.
     */
    public static void lunch(Activity activity, Profile profile) {
        Intent intent = new Intent(activity, MatchActivity.class);
        intent.putExtra("profile", profile);
        activity.startActivity(intent);
    }
    public static void lunch(Activity activity, ProfileInfoV2 profile) {
        Intent intent = new Intent(activity, MatchActivity.class);
        intent.putExtra("profileV2", profile);
        activity.startActivity(intent);
    }
    @OnClick(R.id.btn_close)
    void close(){
        this.onBackPressed();
    }

    /**
     * Uses whichever profile was passed in. The fifth argument is true when the user is female or
     * vip equals 1, and the screen closes after the call. When neither profile is set, a tap does
     * nothing.
     */
    @OnClick(R.id.btn_chat)
    void chat(){
        if(profile != null) {
            ActionController.getInstance().IMV3_1by1(
                    self,
                    String.valueOf(profile.uno),
                    profile.nickname,
                    0,
                    UserConfig.getInstance().isFemale() || UserConfig.getInstance().vip == 1);
            this.onBackPressed();
        }
        else if(profileV2 != null){
            // profileV2.no is passed as it is, while the Profile path converts its numeric uno
            // with String.valueOf.
            ActionController.getInstance().IMV3_1by1(
                    self,
                    profileV2.no,
                    profileV2.nickname,
                    0,
                    UserConfig.getInstance().isFemale() || UserConfig.getInstance().vip == 1);
            this.onBackPressed();
        }



    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android rejects window
        // features once content has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.z_ed_layout_match);
        // Binding has to follow setContentView, since it looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);

        if(getIntent().hasExtra("profile") ) profile = (Profile) getIntent().getSerializableExtra("profile");
        if(getIntent().hasExtra("profileV2") )  profileV2 = (ProfileInfoV2) getIntent().getSerializableExtra("profileV2");

        // The target picture comes from profile.img, or else from the first entry of
        // profileV2.photo. An empty photo array is skipped so photo[0] is never read, and
        // iv_self_target then gets no image loaded.
        if(profile != null)
            Glide.with(self).load(profile.img)
                    .into(iv_self_target);
        else if(profileV2 != null && profileV2.photo.length > 0)
            Glide.with(self).load(profileV2.photo[0])
                    .into(iv_self_target);

        Glide.with(self).load(UserConfig.getInstance().img)
                .into(iv_self_profile);

        //bounce
        AnimatorSet set = new AnimatorSet();
        // The badge rises from 200 px below its resting spot to 25 px above it while fading in
        // from 0.2 to full alpha, over 500 ms; start_match_anim2 takes back the 25 px overshoot.
        set.playTogether(
                ObjectAnimator.ofFloat(iv_match, "translationY", 200, -25),
                ObjectAnimator.ofFloat(iv_match, "alpha", 0.2f, 1f)
        );
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) { }
            @Override
            public void onAnimationEnd(Animator animator) {
                // Both follow-ups start together when the rise ends: the badge drops its last 25
                // px while the pictures begin swinging in.
                start_profile_anim1();
                start_match_anim2();
            }

            @Override
            public void onAnimationCancel(Animator animator) { }
            @Override
            public void onAnimationRepeat(Animator animator) { }
        });

        set.setDuration(500).start();

    }

    /**
     * Moves the badge from -25 back to 0 in 150 ms, which ends the bounce at its layout position.
     */
    private void start_match_anim2() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(iv_match, "translationY",-25, 0)
        );
        set.setDuration(150).start();
    }

    /**
     * Slides the user's picture in from 1000 px to the left until it is 50 px past its place,
     * spinning from -180 to 35 degrees, and mirrors this for the target picture coming from the
     * right, over 650 ms. When this set ends, start_profile_anim2 undoes the 50 px and 35 degree
     * overshoots.
     */
    private void start_profile_anim1() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(iv_self_profile, "translationX", -1000, 50),
                ObjectAnimator.ofFloat(iv_self_profile, "rotation", -180, 35),
                ObjectAnimator.ofFloat(iv_self_target, "translationX", 1000 , -50),
                ObjectAnimator.ofFloat(iv_self_target, "rotation", 180 , -35)
        );
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) { }
            @Override
            public void onAnimationEnd(Animator animator) {
                start_profile_anim2();
            }

            @Override
            public void onAnimationCancel(Animator animator) { }
            @Override
            public void onAnimationRepeat(Animator animator) { }
        });
        set.setDuration(650).start();
        // Both pictures are made visible right after their animation starts, so they are shown
        // only once the fly-in is under way.
        iv_self_profile.setVisibility(View.VISIBLE);
        iv_self_target.setVisibility(View.VISIBLE);
    }

    /**
     * Returns both pictures from their overshoot (±50 px, ±35 degrees) to zero offset and zero
     * rotation in 180 ms, finishing the chain.
     */
    private void start_profile_anim2() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(iv_self_profile, "translationX", 50, 0),
                ObjectAnimator.ofFloat(iv_self_profile, "rotation", 35, 0),
                ObjectAnimator.ofFloat(iv_self_target, "translationX", -50, 0),
                ObjectAnimator.ofFloat(iv_self_target, "rotation", -35 , 0)
        );
        set.setDuration(180).start();
    }
}
