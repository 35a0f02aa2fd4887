/*
 * Shows a newly created SeemeList fragment as this screen's only displayed fragment, set in
 * onCreate.
 */
package com.ed.mvc.activity;

import android.os.Bundle;

import com.galsarex.friend.SeemeList;

public class SeemeActivity extends BaseSingleFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Change_displayFragment(SeemeList.newInstance());
    }
}
