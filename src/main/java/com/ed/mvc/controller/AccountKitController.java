/*
 * Checks the user config flag mobile_auth and, when it equals 1, opens the mobile number
 * verification screen, returning whether it did so.
 */
package com.ed.mvc.controller;

import android.content.Context;

import com.torvivex.justdating.activity.register.MobileAuthActivity;
import com.galsarex.config.UserConfig;

public class AccountKitController {

    private Context mContext;

    public AccountKitController(Context context){
        mContext = context;
    }

    // 进入 account kit 手机号验证
    public boolean checkMobileAuth(){
        // Any other value counts as disabled: nothing launches and false is returned.
        boolean isEnable = UserConfig.getInstance().mobile_auth == 1;
        if(isEnable){
            MobileAuthActivity.lunch(mContext);
        }
        return isEnable;
    }

}
