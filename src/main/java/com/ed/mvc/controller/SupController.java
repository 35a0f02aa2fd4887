/*
 * Opens a private preferences store named Support_Setting when constructed; each of its four
 * feature checks returns a constant false.
 */
package com.ed.mvc.controller;

import android.content.Context;
import android.content.SharedPreferences;

public class SupController {

    private final SharedPreferences sup_sp;
    private Context mContext;

    public SupController(Context mContext) {
        this.mContext = mContext;
        sup_sp = mContext.getSharedPreferences("Support_Setting", Context.MODE_PRIVATE);
    }

    public boolean isReadAllSup() {
        return false;
    }

    public boolean isNearbySupport() {
        return false;
    }

    public boolean isChatListSupport() {
        return false;
    }

    public boolean isInterestSupport() {
        return false;
    }
}
