package com.ed.mvc.activity;

import android.os.Bundle;

import com.ed.mvc.fragment.MyProfileV2;

/**
 * Hosts the MyProfileV2 fragment (the user's own profile) in the single-fragment container.
 */
public class MyProfileActivity extends BaseSingleFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Change_displayFragment(MyProfileV2.newInstance());
    }
}
