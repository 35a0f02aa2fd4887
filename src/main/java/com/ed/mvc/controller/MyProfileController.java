/*
 * Keeps two display flags in the "Profile_Setting" preferences and fetches the signed-in user's
 * profile. loadProfile requests the profile by UserConfig's UNO, and handler case 1 parses the
 * reply into ProfileInfoV2, saves it and passes it to the listener set through setProfileListener.
 */
package com.ed.mvc.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.UserConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.obj_gson.ProfileInfoV2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class MyProfileController {
    private Context mContext;
    private SharedPreferences profile_sp;
    private ProfileListener listener;
    public MyProfileController(Context mContext){
        this.mContext = mContext;
        profile_sp = mContext.getSharedPreferences("Profile_Setting", Context.MODE_PRIVATE);
    }

    public void setProfileListener(ProfileListener l){
        listener = l;
    }

    /**
     * A flag is on when its key exists; the stored timestamp is written but not read here.
     */
    public boolean isShowSupPhoto(){
        return profile_sp.contains("Sup_Photos");
    }

    /**
     * commit writes synchronously on the calling thread; turning the flag off removes the key.
     */
    public void setShowSupPhoto(boolean show){
        if(show)
            profile_sp.edit().putLong("Sup_Photos", System.currentTimeMillis()).commit();
        else
            profile_sp.edit().remove("Sup_Photos").commit();
    }

    public boolean isShowSupProfile(){
        return profile_sp.contains("Sup_Profile");
    }

    /**
     * Same presence-based flag scheme as Sup_Photos, under the Sup_Profile key.
     */
    public void setShowSupProfile(boolean show){
        if(show)
            profile_sp.edit().putLong("Sup_Profile", System.currentTimeMillis()).commit();
        else
            profile_sp.edit().remove("Sup_Profile").commit();
    }

    public interface ProfileListener{
        void onProfileComplate(ProfileInfoV2 profile);
    }

    public void loadProfile(){
        // The reply returns to handler with what 1, the only case it handles.
        HttpLoader iLoader = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt3/user?", handler, 1, -1);
        iLoader.set_paraData("fno",UserConfig.getInstance().UNO)
                .setGet()
                .start();
    }

    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            RareFunction.debug("AiOut", "profile handler(" + msg.what + ") = " + msg.getData(), 2);
            switch(msg.what){
                case 1:
                    Bundle result;
                    try{
                        RareFunction.debug("AiOut", "Normal return", 3);
                        result = msg.getData();
                        Gson gson = new Gson();
                        Type type = new TypeToken<ProfileInfoV2>(){}.getType();
                        // Any exception from parsing, from a null profile or from Save is printed,
                        // and the listener is then not called.
                        ProfileInfoV2 profile = gson.fromJson(result.getString("result"), type);
                        profile.Save(mContext);
                        // Save runs first, and the listener is called only when one has been set.
                        if(listener != null)
                            listener.onProfileComplate(profile);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
}
