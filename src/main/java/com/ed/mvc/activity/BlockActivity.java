/*
 * Hosts a BadFriendList fragment as the single displayed fragment of this activity once it is
 * created.
 */
package com.ed.mvc.activity;

import android.os.Bundle;

import com.galsarex.friend.BadFriendList;

public class BlockActivity extends BaseSingleFragmentActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Change_displayFragment(BadFriendList.newInstance());

    }
}
