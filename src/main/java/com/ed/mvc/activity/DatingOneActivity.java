/*
 * Shows one DatingV2_One fragment whose arguments are chosen from the intent extras: a specific
 * date id when one is given, or a paging URL and list position otherwise.
 */
package com.ed.mvc.activity;

import android.os.Bundle;

import com.galsarex.dating.DatingV2_One;

public class DatingOneActivity extends BaseSingleFragmentActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String from = getIntent().getStringExtra("from");
        // A display from otherProfile with a date_id keeps its "from"; any other display
        // is set by the next branches.
        if ("otherProfile".equals(from) && getIntent().hasExtra("date_id")) {

            String no = getIntent().getStringExtra("date_id");
            Change_displayFragment(DatingV2_One.newInstance(from, no));

        } else if (getIntent().hasExtra("date_id")) {
            String date_id = getIntent().getStringExtra("date_id");
            Change_displayFragment(DatingV2_One.newInstance("", date_id));
        } else {
            // Without date_id, the fragment gets the paging URL and position, which defaults to 0
            // when absent.
            String nxtUri = getIntent().getStringExtra("nxtUri");
            int position = getIntent().getIntExtra("position", 0);
            Change_displayFragment(DatingV2_One.newInstance(from, nxtUri, position));
        }


    }
}
