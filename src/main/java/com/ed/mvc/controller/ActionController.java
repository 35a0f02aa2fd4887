/*
 * Central place that starts app screens: profile, chat, date, murmur and murmur list. Each method
 * builds an Intent with the extras its target reads and starts it from a Context, or from a
 * Fragment with request code 0 so the result returns to that fragment. The MurMurOne overloads
 * also pass the caller's list through static fields on MurMurOneActivity rather than the Intent,
 * so those fields are set right before the start.
 */
package com.ed.mvc.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.galsarex.murmur.MurMurSomeoneList;
import com.galsarex.murmur.MurMur_Fav;
import com.galsarex.murmur.MurMur_Nearby;
import com.ed.mvc.activity.DatingOneActivity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.ed.mvc.activity.MurMurListActivity;
import com.ed.mvc.activity.MurMurOneActivity;
import com.ed.mvc.activity.MyDateActivity;
import com.ed.mvc.activity.OtherProfileV2;

// 管理跳转页面
public class ActionController {

    private static ActionController instance;
    /**
     * Lazy singleton; the class keeps no state, so the one instance only groups the calls.
     */
    public static ActionController getInstance(){
        if(instance == null){
            instance = new ActionController();
        }
        return instance;
    }

    private ActionController(){}

    // 进入其他人首页
    public void OtherProfile(Context context, int tno /* 对方tno */){
        Intent intent = new Intent(context, OtherProfileV2.class);
        intent.putExtra("Tno", tno);
        context.startActivity(intent);
    }

    // 进入其他人首页 onActivityResult 0
    public void OtherProfileFromFrag(Fragment fragment, int tno){
        Intent intent = new Intent(fragment.getActivity(), OtherProfileV2.class);
        intent.putExtra("Tno", tno);
        // Request code 0 routes the result to this fragment's onActivityResult, as with
        // DateOneFromProfileFromFrag.
        fragment.startActivityForResult(intent, 0);
    }

    /**
     * Opens the one-to-one chat with tno. The older chat screen is gone: this opens the current chat
     * room, which loads the name and the open/closed state of the chat itself, so name, closeByUser
     * and isOpen are not passed on.
     */
    public void IMV3_1by1(Context context, String tno, String name, int closeByUser, boolean isOpen) {
        ActivityNavigator.openChatRoom(context, tno);
    }


    public void DateOneFromDate_id(Context context, String date_id){
        Intent intent = new Intent(context, DatingOneActivity.class);
        intent.putExtra("date_id", date_id);
        context.startActivity(intent);
    }

    public void myDateActivity(Context context) {
        Intent intent = new Intent(context, MyDateActivity.class);
        context.startActivity(intent);
    }

    // 个人首页跳过来
    public void DateOneFromProfile(Context context, String from, String date_id){
        Intent intent = new Intent(context, DatingOneActivity.class);
        // from tells DatingOneActivity which screen opened it; DateOneFromDate_id sends no from
        // extra.
        intent.putExtra("from", from);
        intent.putExtra("date_id", date_id);
        context.startActivity(intent);
    }

    public void DateOneFromProfileFromFrag(Fragment fragment, String from, String date_id){
        Intent intent = new Intent(fragment.getActivity(), DatingOneActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("date_id", date_id);
        fragment.startActivityForResult(intent, 0);
    }

    /**
     * The static list fields l1/l2/l3 hand the source list to MurMurOneActivity; every overload sets all
     * three, so only one source is ever set and leftovers from an earlier launch are cleared.
     */
    public void MurMurOne(Context context, String murmur_id, String uno, int user_order, int from_mode, MurMur_Nearby nearby) {
        Intent intent = new Intent(context, MurMurOneActivity.class);
        intent.putExtra("murmur_id", murmur_id);
        intent.putExtra("uno", uno);
        intent.putExtra("position", user_order);
        // Only the nearby overload sends mode; with the other overloads the activity sees no mode
        // extra.
        intent.putExtra("mode", from_mode);

        MurMurOneActivity.l2 = null;
        MurMurOneActivity.l3 = null;
        // The list is set before startActivity so it is in place when the activity is created.
        MurMurOneActivity.l1 = nearby;
        context.startActivity(intent);
    }

    public void MurMurOne(Context context, String murmur_id, String uno, int user_order, MurMur_Fav fav) {
        Intent intent = new Intent(context, MurMurOneActivity.class);
        intent.putExtra("murmur_id", murmur_id);
        intent.putExtra("uno", uno);
        intent.putExtra("position", user_order);

        MurMurOneActivity.l2 = fav;
        MurMurOneActivity.l3 = null;
        MurMurOneActivity.l1 = null;
        context.startActivity(intent);
    }

    public void MurMurOne(Context context, String murmur_id, String uno, int user_order, MurMurSomeoneList someone) {
        Intent intent = new Intent(context, MurMurOneActivity.class);
        intent.putExtra("murmur_id", murmur_id);
        intent.putExtra("uno", uno);
        intent.putExtra("position", user_order);

        MurMurOneActivity.l2 = null;
        MurMurOneActivity.l3 = someone;
        MurMurOneActivity.l1 = null;
        context.startActivity(intent);
    }

    /**
     * With no source list all three statics are cleared and position is not sent, so the activity
     * gets only murmur_id and uno.
     */
    public void MurMurOne(Context context, String murmur_id, String uno) {
        Intent intent = new Intent(context, MurMurOneActivity.class);
        intent.putExtra("murmur_id", murmur_id);
        intent.putExtra("uno", uno);

        MurMurOneActivity.l2 = null;
        MurMurOneActivity.l3 = null;
        MurMurOneActivity.l1 = null;
        context.startActivity(intent);
    }

    public void MurMurList(Context context, int tno) {
        Intent intent = new Intent(context, MurMurListActivity.class);
        // The key here is lowercase tno, while the profile launches use Tno; the receiving screen
        // must read the matching spelling.
        intent.putExtra("tno", tno);
        context.startActivity(intent);
    }


}
