/*
 * Transparent dialog screen asking whether to add a chat partner to favorites. It shows the photo
 * and nickname of the Profile passed in the "profile" extra, tells IMV3Controller the prompt was
 * shown for that user number, and on confirm calls FavStatusClick before closing; cancel only
 * closes. The launching intent must carry that extra.
 */
package com.ed.mvc.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.galsarex.obj_class.Profile;
import com.galsarex.part.TransparentActivity;
import com.ed.mvc.controller.IMV3Controller;

public class IMFavDialogActivity  extends TransparentActivity {
    private Profile profile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.z_ed_dialog_imfav);

        profile = (Profile) getIntent().getSerializableExtra("profile");//取得上一頁傳入的profile

        ImageView left_photo = (ImageView) findViewById(R.id.left_photo  );
        TextView nickname = (TextView) findViewById(R.id.tv_nickname);


        Glide.with(left_photo.getContext())
                .load(profile.img)
                .centerCrop()
                .into(left_photo);
        nickname.setText(profile.nickname);
        // The user number is turned into a string by joining it with an empty string, the key form
        // both controller calls here take.
        IMV3Controller.getInstance(self).showFavDialogFlag("" + profile.uno);

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.btn_fav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMV3Controller.getInstance(self).FavStatusClick("" + profile.uno);
                onBackPressed();
            }
        });


    }
}
