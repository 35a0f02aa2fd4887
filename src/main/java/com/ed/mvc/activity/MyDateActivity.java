/*
 * Hosts the dating list screen: on creation it gives a MyDatingListFragment built with true to the
 * base class's fragment display.
 */
package com.ed.mvc.activity;

import android.os.Bundle;

import com.ed.mvc.fragment.MyDatingListFragment;

public class MyDateActivity extends BaseSingleFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Change_displayFragment(MyDatingListFragment.newInstance(true));

    }
}
