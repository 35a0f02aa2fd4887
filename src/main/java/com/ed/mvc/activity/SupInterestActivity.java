package com.ed.mvc.activity;

import android.os.Bundle;

import com.torvivex.justdating.R;
import com.galsarex.part.TransparentActivity;

/**
 * Transparent activity whose only job is to show the supinterest layout.
 */
public class SupInterestActivity extends TransparentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_activity_supinterest);
    }
}
