/*
 * Shows one post in a MurMur_One fragment built from the intent's murmur_id, uno, lv (default 2),
 * position and mode. The static fields l1, l2 and l3 may each hold a list object. The first
 * non-null one in that order is passed to the fragment and the other two are cleared; when none is
 * set, the fragment gets no list.
 */
package com.ed.mvc.activity;

import android.os.Bundle;

import com.galsarex.murmur.MurMurSomeoneList;
import com.galsarex.murmur.MurMur_Fav;
import com.galsarex.murmur.MurMur_Nearby;
import com.galsarex.murmur.MurMur_One;

/**
 * 單一動態
 */
public class MurMurOneActivity extends BaseSingleFragmentActivity {
    public static MurMur_Nearby l1;
    public static MurMur_Fav l2;
    public static MurMurSomeoneList l3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String murmur_id = getIntent().getStringExtra("murmur_id");
        String uno = getIntent().getStringExtra("uno");
        int lv = getIntent().getIntExtra("lv",2);
        int position = getIntent().getIntExtra("position", 0);
        int mode = getIntent().getIntExtra("mode", 0);
        if (l1 != null){
            l2 = null;
            l3 = null;
            // Only the l1 path passes mode; the l2 and l3 paths use the overload without it.
            Change_displayFragment(MurMur_One.newInstance(murmur_id, uno , lv, l1, position, mode));
        }
        else if (l2 != null){
            l1 = null;
            l3 = null;
            Change_displayFragment(MurMur_One.newInstance(murmur_id, uno, lv ,l2, position));
        }
        else if (l3 != null){
            l1 = null;
            l2 = null;
            Change_displayFragment(MurMur_One.newInstance(murmur_id, uno, lv, l3, position));
        }
        else {
            Change_displayFragment(MurMur_One.newInstance(murmur_id, uno,lv));
        }
    }
}
