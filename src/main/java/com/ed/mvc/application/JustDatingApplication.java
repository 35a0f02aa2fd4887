/*
 * Sets up the app process: the constructor gives ApplicationManager the context, and onCreate
 * starts network watching, Fresco, Firebase and Adjust unless required app splits are missing. It
 * also lazily creates one shared PersistentCookieStore used by both static getters; one logs the
 * cookie names and returns the store, the other returns the cookies joined into a single string.
 */
package com.ed.mvc.application;

import android.app.Application;

import com.torvivex.justdating.helper.AdjustHelper;
import com.torvivex.justdating.helper.NetworkChangeHelper;
import com.torvivex.justdating.manager.ApplicationManager;
import com.galsarex.function.RareFunction;
import com.ed.mvc.tool.PersistentCookieStore;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.play.core.missingsplits.MissingSplitsManagerFactory;
import com.google.firebase.FirebaseApp;

import org.apache.http.cookie.Cookie;

public class JustDatingApplication extends Application {
    public static boolean appIsRun;
    private static PersistentCookieStore myCookieStore;

    public JustDatingApplication(){
        // Runs before onCreate, so the context-based cookie store below can be built even when a
        // getter is called early.
        ApplicationManager.getInstance().setContext(this);
    }

    @Override
    public void onCreate() {

        // When splits are missing the method returns at once, so none of the setup below runs and
        // appIsRun stays false.
        if(MissingSplitsManagerFactory.create(this).disableAppIfMissingRequiredSplits()) {
            return;
        }

        super.onCreate();
        NetworkChangeHelper.registerNetworkChange(this);

        Fresco.initialize(this);
        appIsRun = true;

        FirebaseApp.initializeApp(this);
        AdjustHelper.initAdjust(this);
    }

    @Override
    public void onTrimMemory(int level) {
        // Drops Fresco's in-memory image caches on every trim level, not only low ones.
        Fresco.getImagePipeline().clearMemoryCaches();
        super.onTrimMemory(level);
    }

    public static PersistentCookieStore getPersistentCookieStore() {
        if (myCookieStore == null) {
            myCookieStore = new PersistentCookieStore(ApplicationManager.getInstance().getContext());
        }

        // only cookie names are logged, values are session secrets
        String s_cookei = "";
        for (Cookie cookie : myCookieStore.getCookies()) {
            s_cookei += cookie.getName() + ";";
        }
        RareFunction.debug("cookie", "s_cookei = " + s_cookei);

        return myCookieStore;
    }

    /**
     * Joins each cookie as name=value;, e.g. cookies a=1 and b=2 give a=1;b=2;. Any exception,
     * including one from creating the store, yields an empty string.
     */
    public static String getPersistentCookieString() {
        String s_cookei = "";
        try {
            if (myCookieStore == null) {
                myCookieStore = new PersistentCookieStore(ApplicationManager.getInstance().getContext());
            }

            for (Cookie cookie : myCookieStore.getCookies()) {
                s_cookei += cookie.getName() + "=" + cookie.getValue() + ";";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }


        return s_cookei;
    }


}
