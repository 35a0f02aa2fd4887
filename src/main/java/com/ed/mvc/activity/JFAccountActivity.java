/*
 * Shows the jf account layout and binds it with ButterKnife; lunch starts this screen from the
 * given activity with a plain intent.
 */
package com.ed.mvc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.torvivex.justdating.R;
import com.galsarex.part.IpartActivity;

public class JFAccountActivity extends IpartActivity {
    public static void lunch(Activity activity){
        activity.startActivity(new Intent(activity,JFAccountActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_activity_jf_account);
        ButterKnife.bind(this);
    }
}
