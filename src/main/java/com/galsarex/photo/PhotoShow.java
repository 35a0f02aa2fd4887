package com.galsarex.photo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.galsarex.part.HorizontalPager;
import com.galsarex.part.TransparentActivity;

import java.io.File;

/**
 * Full-screen viewer of the photos its callers pass: the "photos" extra (URLs or local file paths)
 * become the pages of a horizontal pager, opened on the page given by "index".
 */
public class PhotoShow extends TransparentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.photo_show_me_t);
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String[] photos = getIntent().getStringArrayExtra("photos");
        HorizontalPager pager = (HorizontalPager) findViewById(R.id.pagger);
        if (photos == null)
            return;
        for (String photo : photos) {
            View page = LayoutInflater.from(this).inflate(R.layout.murmur_big_one, pager, false);
            ImageView iv = (ImageView) page.findViewById(R.id.iv);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // as in LocalImagesAdapter: a path without "http" is a local file
            if (photo != null && !photo.contains("http"))
                Glide.with(this).load(new File(photo)).fitCenter().into(iv);
            else
                Glide.with(this).load(photo).fitCenter().into(iv);
            pager.addView(page);
        }
        pager.setCurrentScreen(getIntent().getIntExtra("index", 0), false);
    }
}
