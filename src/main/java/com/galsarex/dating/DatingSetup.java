/*
 * Parallel lookup tables of resource ids for date posts, indexed by numeric codes. type, time and
 * person map codes to drawables, and typeStr and timeStr map codes to string resources of the same
 * lengths (13 and 5). The rl_ arrays list view ids for option rows. In the list adapter, the
 * parsed type code indexes type directly, the time code is clamped into time, and the pay code
 * indexes person. So a table's length sets the highest code it accepts.
 */
package com.galsarex.dating;

import com.torvivex.justdating.R;

public class DatingSetup {
    //type
    public final int[] type = {
            R.drawable.data_style_8,
            R.drawable.data_style_1,
            R.drawable.data_style_2,
            R.drawable.data_style_3,
            R.drawable.data_style_4,
            R.drawable.data_style_5,
            R.drawable.data_style_6,
            R.drawable.data_style_7,
            R.drawable.data_style_8,
            R.drawable.data_style_9,
            R.drawable.data_style_10,
            R.drawable.data_style_11,
            R.drawable.data_style_12
    };

    //time
    public final int[] time = {
            R.drawable.data_style_8,
            R.drawable.data_time_1,
            R.drawable.data_time_2,
            R.drawable.data_time_3,
            R.drawable.data_time_4
    };

    //person
    public final int[] person = {
            R.drawable.data_style_8,
            R.drawable.data_person_1,
            R.drawable.data_person_2,
            R.drawable.data_person_3
    };

    //type
    public final int[] typeStr = {
            R.string.justdating_string00000044,
            R.string.justdating_string00000046,
            R.string.justdating_string00000117,
            R.string.justdating_string00000116,
            R.string.justdating_string00000047,
            R.string.justdating_string00000118,
            R.string.justdating_string00000119,
            R.string.justdating_string00000050,
            R.string.justdating_string00000120,
            R.string.justdating_string00000048,
            R.string.justdating_string00000049,
            R.string.justdating_string00000121,
            R.string.justdating_string00000122
    };

    //time
    public final int[] timeStr = {
            R.string.justdating_string00000044,
            R.string.justdating_string00000051,
            R.string.justdating_string00000052,
            R.string.justdating_string00000054,
            R.string.justdating_string00000053
    };

    /**
     * Twelve row ids, one fewer than type.
     */
    final int[] rl_type = new int[]{R.id.rl_type1, R.id.rl_type2, R.id.rl_type3, R.id.rl_type4,
            R.id.rl_type5, R.id.rl_type6, R.id.rl_type7, R.id.rl_type8,
            R.id.rl_type9, R.id.rl_type10, R.id.rl_type11, R.id.rl_type12};

    final int[] rl_time = new int[]{R.id.rl_time1, R.id.rl_time2, R.id.rl_time3, R.id.rl_time4};

    final int[] rl_whopay = new int[]{R.id.div_pay_1, R.id.div_pay_2};

    final int[] rl_player = new int[]{R.id.div_player_1, R.id.div_player_2};
}
