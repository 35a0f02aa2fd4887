/*
 * Opens a single-fragment screen for one member's posts, taking the member number from the int
 * extra "tno" (0 if absent) and passing true to MurMurSomeoneList.newInstance.
 */
package com.ed.mvc.activity;

import android.os.Bundle;

import com.galsarex.murmur.MurMurSomeoneList;

public class MurMurListActivity extends BaseSingleFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int uno = getIntent().getIntExtra("tno",0);
        Change_displayFragment(MurMurSomeoneList.newInstance(uno,true));

    }


}
