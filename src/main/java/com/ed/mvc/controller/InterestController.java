/*
 * Keeps the in-memory deck of profiles for a swipe-style like/skip screen and talks to the
 * interest web service on its behalf. Load, init and next fetch pages of profiles; YES and NO
 * variants post a like or skip and fetch more when ten or fewer cards remain. Every reply comes
 * back as a Message to the shared handler, keyed by the request code, which refills the deck,
 * re-queues liked cards on a cooldown, opens purchase or match screens, or calls the listener.
 * setContent must run first, since it opens the per-user SharedPreferences that hold the like
 * counter, the chosen statement id and the popup timestamps.
 */
package com.ed.mvc.controller;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.StartActivityHelper;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.task.init.entity.CountDownControlEntity;
import com.galsarex.config.AppConfig;
import com.galsarex.config.SearchConfig;
import com.galsarex.config.UserConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.obj_class.Profile;
import com.galsarex.obj_gson.ProfileInfoV2;
import com.galsarex.record.Error_log;
import com.ed.mvc.activity.MatchActivity;
import com.ed.mvc.listener.InterestListener;
import com.ed.mvc.model.CusStmtModel;
import com.ed.mvc.model.InterestWantToDate;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InterestController {
    /**
     * Cards not yet swiped. YES and NO remove from it, replies with code 1 append to it, and a
     * cooldown reply pushes queued likes back to its front.
     */
    private ArrayList<Profile> profiles_static = new ArrayList<>();
    private InterestListener listener;
    private Context mContext;
    /**
     * Next-page URL taken from the "nxtUri" field of the last successful list reply; next() does
     * nothing while it is null or empty.
     */
    private String nxtUrl;
    /**
     * Set when a list request starts and cleared by reply code 1 or -1, so next() never issues a
     * second page request while one is pending.
     */
    private boolean isLoading = false;
    private static InterestController instance = null;
    /**
     * Plain likes waiting for their reply, keyed by uno; as a TreeMap it is walked in ascending
     * uno order when a cooldown reply puts the cards back.
     */
    private TreeMap<Integer, Profile> yes_queue = new TreeMap<>();
    /**
     * Last profile skipped through NO(Profile), kept so the screen can bring it back; YES and a
     * first load reset it to null.
     */
    private Profile back_profile;
    private SharedPreferences sp;
    /**
     * Guards against opening the countdown or apply-dating purchase page more than once; it stays
     * true until a 9844 or -9844 reply resets it.
     */
    boolean ischeckCd = false;
    /**
     * Custom statements from the 301 reply, shared statically; getCusStmt skips the request while
     * this list is non-empty.
     */
    public static ArrayList<CusStmtModel> cusStmtModels = new ArrayList<>();

    public static InterestController getInstance() {
        // Creates the instance on the first call only, so the deck, queue and listener are shared
        // by every caller; the Handler field is built then too and binds to that thread's Looper.
        if (instance == null) {
            instance = new InterestController();
        }
        return instance;
    }

    public Profile getBackProfile() {
        return back_profile;
    }

    /**
     * Clears the undo profile so getBackProfile returns null until the next NO(Profile).
     */
    public void backProfile() {
        if (back_profile != null)
            back_profile = null;
    }

    public void setContent(Context mContext, InterestListener listener) {
        this.mContext = mContext;
        // The preferences file name includes the user's UNO, for example "42_InterestFilter", so
        // counters and the chosen statement are kept per account.
        String target = UserConfig.getInstance().UNO + "_" + "InterestFilter";
        sp = this.mContext.getSharedPreferences(target, Context.MODE_PRIVATE);
        // Replaces any earlier listener; all later replies go to this one.
        this.listener = listener;

        // With no logged-in user (UNO 0) the deck is left as it is; sp is still opened above.
        if (UserConfig.getInstance().UNO == 0)
            return;

        RareFunction.debug("Interest", " SP KEY = " + target);

        // Rebuilds the cached deck, keeping each profile that passes isAddable.
        ArrayList<Profile> tempp_list = new ArrayList<>();
        for (Profile profile : profiles_static) {
            if (isAddable(profile))
                tempp_list.add(profile);
        }

        profiles_static = new ArrayList<>(tempp_list);
    }

    public void set_wantDate_ts() {
        // Stores the current time; reply codes 9744 and 9745 compare it with a one-day window
        // before treating a "wantDate" reply.
        sp.edit().putLong("wantDate_ts", System.currentTimeMillis()).commit();
    }

    /**
     * 清除資料
     */
    public void clear() {
        // Unlike init, this also empties the shared statement list, so the next getCusStmt call
        // fetches it again.
        cusStmtModels.clear();
        profiles_static.clear();
        yes_queue.clear();
    }

    /**
     * Initial
     */
    public void init() {
        // Drops the deck and the queue, then asks for page 0 with 30 profiles. The gender comes
        // from SearchConfig and not from the user, and no isFirstLoad flag is attached, so the
        // reply reaches the listener with isFirstLoad false.
        profiles_static.clear();
        yes_queue.clear();
        HttpLoader task = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt/interest/index.php?",
                handler, 1);
        task.set_paraData("type", "interestPublic").
                set_paraData("gender", SearchConfig.isSearchFemale() ? "F" : "M").
                set_paraData("page", 0).
                set_paraData("size", 30);

        // Age bounds of 0 mean no bound and are not sent.
        if (SearchConfig.AgeStart != 0)
            task.set_paraData("age_s", SearchConfig.AgeStart);

        if (SearchConfig.AgeEnd != 0)
            task.set_paraData("age_e", SearchConfig.AgeEnd);

        // A city is sent only together with a country, never alone.
        if (SearchConfig.InterestCountry.length() > 0) {
            task.set_paraData("country", SearchConfig.InterestCountry);
            if (SearchConfig.InterestCity.length() > 0)
                task.set_paraData("city", SearchConfig.InterestCity);
        }

        // The auth filter is sent as "1" or "0".
        task.set_paraData("authTAG", String.valueOf(SearchConfig.hasEnableFilterAuth ? 1 : 0));

        task.setGet().start();
    }

    /**
     * 載入Profile
     *
     * @param isFirstLoad True:清除暫存
     * @param refresh     非空時換一批，只保留第一筆
     */
    public void Load(boolean isFirstLoad, String refresh) {
        // refresh must be non-null, since its length is read here and below.
        if (isFirstLoad) {
            back_profile = null;
            // With a refresh key only the first card survives. For a deck of five, index 1 is
            // removed four times, each shift moving the next card into slot 1, until just element
            // 0 is left.
            if (refresh.length() > 0 && profiles_static.size() > 0) {
                for (int index = 1; index < profiles_static.size(); ) {
                    profiles_static.remove(index);
                }
            } else
                profiles_static.clear();
            yes_queue.clear();
            // Set before the request so a next() call made while the first page loads does
            // nothing.
            isLoading = true;

            HttpLoader task = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt/interest/index.php?",
                    handler, 1);
            // Asks for the opposite gender to the user's own, page 0, 30 profiles.
            task.set_paraData("type", "interestPublic").
                    set_paraData("gender", UserConfig.getInstance().isFemale() ? "M" : "F").
                    set_paraData("page", 0).
                    set_paraData("size", 30);

            if (refresh.length() > 0)
                task.set_paraData("refresh", refresh);

            if (SearchConfig.AgeStart != 0)
                task.set_paraData("age_s", SearchConfig.AgeStart);

            if (SearchConfig.AgeEnd != 0)
                task.set_paraData("age_e", SearchConfig.AgeEnd);

            if (SearchConfig.InterestCountry.length() > 0) {
                task.set_paraData("country", SearchConfig.InterestCountry);
                if (SearchConfig.InterestCity.length() > 0)
                    task.set_paraData("city", SearchConfig.InterestCity);
            }
            task.set_paraData("authTAG", String.valueOf(SearchConfig.hasEnableFilterAuth ? 1 : 0));

            // Tagged so the handler's code-1 branch passes isFirstLoad true to
            // onLoadProfileComplete.
            task.set_appendData("isFirstLoad", true);
            task.setGet().start();
        } else {
            // A non-empty cache is handed to the listener as a first load without any network
            // call.
            if (profiles_static.size() > 0) {
                ArrayList<Profile> tempp_list = new ArrayList<>();
                for (Profile profile : profiles_static) {
                    if (isAddable(profile))
                        tempp_list.add(profile);
                }
                if (listener != null)
                    listener.onLoadProfileComplete(tempp_list, true);
            } else {
                // The deck is empty, so this fetches a larger first page of 40, with the same
                // filters as a first load except the refresh key.
                isLoading = true;
                HttpLoader task = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt/interest/index.php?",
                        handler, 1);
                task.set_paraData("type", "interestPublic").
                        set_paraData("gender", UserConfig.getInstance().isFemale() ? "M" : "F").
                        set_paraData("page", 0).
                        set_paraData("size", 40);

                if (SearchConfig.AgeStart != 0)
                    task.set_paraData("age_s", SearchConfig.AgeStart);

                if (SearchConfig.AgeEnd != 0)
                    task.set_paraData("age_e", SearchConfig.AgeEnd);

                if (SearchConfig.InterestCountry.length() > 0) {
                    task.set_paraData("country", SearchConfig.InterestCountry);
                    if (SearchConfig.InterestCity.length() > 0)
                        task.set_paraData("city", SearchConfig.InterestCity);
                }

                task.set_paraData("authTAG", String.valueOf(SearchConfig.hasEnableFilterAuth ? 1 : 0));

                task.set_appendData("isFirstLoad", true);
                task.setGet().start();
            }
        }
    }

    /**
     * 讀取下一頁
     */
    public void next() {
        RareFunction.debug("interest_next next() isLoading = " + isLoading);
        // Skips the request when no next page is known or one is already loading; the reply comes
        // back as code 1 like any other page.
        if (nxtUrl != null && nxtUrl.length() > 0 && !isLoading) {
            isLoading = true;
            new HttpLoader(nxtUrl, handler, 1).setGet().start();
        }
    }

    /**
     * 喜歡
     */
    public void YES(Profile profile, boolean isOnlyRemove) {
        // Any like ends the chance to undo the previous skip.
        back_profile = null;
        // With isOnlyRemove the card just leaves the deck and nothing is sent to the server.
        if (!isOnlyRemove) {
            //Panel Card
            if (profile.panel_card == 0) {
                // Queued before the request so a cooldown reply (code 9744) can put the card back
                // in the deck.
                yes_queue.put(profile.uno, profile);
                HttpLoader task = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt/interest/index.php?", handler, 9744).
                        set_paraData("type", "interestYes").
                        set_paraData("bidding_likes", profile.bidding_likes).
                        set_paraData("target_no", profile.uno);

                // The stored statement id goes out as "sid" only for VIP users (vip 1) or female
                // users, the same rule isYesSendMessage reports.
                if (sp.getString("CusStmt", "").length() > 0) {
                    if(UserConfig.getInstance().vip == 1 || UserConfig.getInstance().isFemale())
                        task.set_paraData("sid", sp.getString("CusStmt", ""));
                }
                // Appended values come back in the reply Message, so the handler knows which uno
                // and profile the answer belongs to.
                task.set_appendData("uno", profile.uno).
                        set_appendData("bidding_likes", profile.bidding_likes).
                        set_appendData("profile", profile).
                        setPost();

                task.start();
                // Each plain like adds to the like counter; a NO resets it.
                add_violation();
            } else {
                //約會進階YES
                HttpLoader common_apply_dating = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/want_to_date/add_apply.php?",
                        handler, 9944);
                common_apply_dating.set_paraData("mid", profile.wantToDate.msg_id).
                        set_appendData("profile", profile).
                        setPost().start();

                HttpLoader task = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt/interest/index.php?", handler, 9744).
                        set_paraData("type", "interestYes").
                        set_paraData("target_no", profile.uno).
                        set_paraData("mid", profile.wantToDate.msg_id);

                task.set_appendData("uno", profile.uno).
                        set_appendData("profile", profile).
                        setPost();

                task.start();
            }
        }
        // Removal uses Profile.equals, so the passed object must match a card in the deck.
        profiles_static.remove(profile);
        RareFunction.debug("interest_next YES size = " + profiles_static.size());
        // Ten or fewer cards left triggers a fetch of the next page; next() ignores it when none
        // is known or one is loading.
        if (profiles_static.size() <= 10)
            next();

        RareFunction.debug("Interest", "nxtUrl = " + nxtUrl + "\n profiles_static.size() " + profiles_static.size());
        RareFunction.debug("Interest", "YES UNO = " + profile.uno);
    }

    public void YES(ProfileInfoV2 profile) {
        // Likes a ProfileInfoV2 without touching the deck; the reply (9745) carries the profile
        // under "profileV2", which is needed for the match screen.
        HttpLoader task = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt/interest/index.php?", handler, 9745).
                set_paraData("type", "interestYes").
                set_paraData("bidding_likes", profile.bidding_likes).
                set_paraData("target_no", profile.no);

        if (sp.getString("CusStmt", "").length() > 0) {
            if(UserConfig.getInstance().vip == 1 || UserConfig.getInstance().isFemale())
                task.set_paraData("sid", sp.getString("CusStmt", ""));
        }
        // Integer.valueOf turns the string id into the int the 9745 branch reads.
        task.set_appendData("uno", Integer.valueOf(profile.no)).
                set_appendData("profileV2", profile).
                setPost().start();
        add_violation();

        if (profiles_static.size() <= 10)
            next();
    }

    //發緊急訊息YES
    public boolean isYesSendMessage(){
        // Reports whether a like would carry the stored statement id: an id must be stored and the
        // user must be VIP or female.
        if(sp.getString("CusStmt", "").length() > 0) {
            if(UserConfig.getInstance().vip == 1 || UserConfig.getInstance().isFemale())
                return true;
        }
        return false;
    }

    //發訊息Yes
    public void YES(String uno) {
        RareFunction.debug("想見面嗎", "Yes");
        // Likes by id only, so the 9745 reply has no "profileV2" and cannot open the match screen;
        // uno must be a decimal integer or Integer.valueOf throws.
        HttpLoader task = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt/interest/index.php?", handler, 9745).
                set_paraData("type", "interestYes").
                set_paraData("target_no", uno);

        if (sp.getString("CusStmt", "").length() > 0) {
            if(UserConfig.getInstance().vip == 1 || UserConfig.getInstance().isFemale())
                task.set_paraData("sid", sp.getString("CusStmt", ""));
        }
        task.set_appendData("uno", Integer.valueOf(uno)).
                setPost().start();
        add_violation();

        if (profiles_static.size() <= 10)
            next();
    }

    /**
     * 不喜歡
     *
     * @param otherUno Remove Profile
     */
    public void NO(String otherUno) {
        // A null handler means the reply is not processed; the deck is not changed because only an
        // id is given.
        new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt/interest/index.php?", null, 1).
                set_paraData("type", "interestNo").
                set_paraData("target_no", otherUno).setPost().start();
        // Any skip resets the run of likes counted by add_violation.
        clear_violation();

        if (profiles_static.size() <= 10)
            next();

        RareFunction.debug("Interest", "NO UNO = " + otherUno);
    }

    /**
     * 不喜歡
     *
     * @param profile Remove Profile
     */
    public void NO(Profile profile) {
        // Remembered so the screen can offer to bring this card back through getBackProfile.
        back_profile = profile;
        if (profile.panel_card == 0) {
            new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt/interest/index.php?", null, 1).
                    set_paraData("type", "interestNo").
                    set_paraData("target_no", profile.uno).setPost().start();
        } else {
            // For a date card the message id is sent too, so the server can tie the skip to that
            // date request.
            new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt/interest/index.php?", null, 1).
                    set_paraData("type", "interestNo").
                    set_paraData("target_no", profile.uno).
                    set_paraData("mid", profile.wantToDate.msg_id).setPost().start();
        }
        profiles_static.remove(profile);
        clear_violation();

        RareFunction.debug("interest_next NO size = " + profiles_static.size());
        if (profiles_static.size() <= 10) {
            next();
        }

        RareFunction.debug("Interest", "NO UNO = " + profile.uno);
    }

    /**
     * 優先度喜歡
     *
     * @param otherUno 對像
     */
    public void Priority_YES(String otherUno) {
        // Same like request as YES(String) with "app_act" set to "priority"; it leaves the deck as
        // it is and never calls next().
        HttpLoader task = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt/interest/index.php?", handler, 9745).
                set_paraData("type", "interestYes").
                set_paraData("target_no", otherUno);

        if (sp.getString("CusStmt", "").length() > 0) {
            if(UserConfig.getInstance().vip == 1 || UserConfig.getInstance().isFemale())
                task.set_paraData("sid", sp.getString("CusStmt", ""));
        }
        // The reply carries only "uno", with no "profileV2".
        task.set_appendData("uno", Integer.valueOf(otherUno)).
                set_paraData("app_act", "priority").
                setPost();
        task.start();
        add_violation();
    }

    /**
     * 優先度不喜歡
     *
     * @param otherUno 對像
     */
    public void Priority_NO(String otherUno) {
        // A priority skip whose reply is not handled; like the other NO calls, it resets the like
        // counter.
        new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt/interest/index.php?", null, 1).
                set_paraData("type", "interestNo").
                set_paraData("target_no", otherUno).
                set_paraData("app_act", "priority").
                setPost().start();
        clear_violation();
    }

    /**
     * 是否為最後一頁
     *
     * @return isEnd
     */
    public boolean isEnd() {
        RareFunction.debug("Interest", "isEnd nxtUrl = " + nxtUrl + "\n profiles_static.size() " + profiles_static.size());
        // True when the last reply gave no next-page URL (an empty string).
        return !(nxtUrl.length() > 0);
    }

    /**
     * 誰看過我喜歡有感CD
     *
     * @param uno           對象
     * @param bidding_likes bidding_likes
     */
    synchronized public void CheckCD(int uno, int bidding_likes) {
        // Asks for the like cooldown as a GET; a 9844 reply with s 1 opens the countdown purchase
        // page, and either 9844 or -9844 resets ischeckCd.
        HttpLoader task = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt/interest/index.php?", handler, 9844).
                set_paraData("type", "LIKECD").
                set_paraData("bidding_likes", bidding_likes).
                set_paraData("tno", uno);

        // Adds the statement id under the same VIP-or-female rule as the likes.
        if (sp.getString("CusStmt", "").length() > 0){
            if(UserConfig.getInstance().vip == 1 || UserConfig.getInstance().isFemale())
                task.set_paraData("sid", sp.getString("CusStmt", ""));
        }
        task.setGet();

        task.start();
    }

    /**
     * 解析Profile列表
     *
     * @param value JSON data
     * @return profiles
     */
    public ArrayList<Profile> ProfilesPauser(String value) {
        try {
            // A reply that is not JSON or has no "d" array makes the method return null; the
            // caller then skips adding anything.
            JSONObject data = new JSONObject(value);
            ArrayList<Profile> tempp_list = new ArrayList<>();
            JSONArray datas = data.getJSONArray("d");
            for (int index = 0; index < datas.length(); index++) {
                // A bad entry is skipped without dropping the rest. For example, a "no" of "abc"
                // throws NumberFormatException and only that card is lost.
                try {
                    JSONObject profile = datas.getJSONObject(index);
                    RareFunction.debug("AiOut", "interest stype = " + profile.optInt("stype"), 2);
                    Profile temp_item = new Profile(Integer.parseInt(profile.getString("no")));
                    temp_item.nickname = profile.optString("nickname");
                    temp_item.gender = profile.optString("gender");
                    temp_item.img = profile.optString("img");
                    temp_item.job = profile.optString("job");
                    temp_item.address = profile.optString("city");
                    temp_item.age = profile.optInt("age");
                    temp_item.height = profile.optString("height");
                    temp_item.weight = profile.optString("weight");
                    temp_item.vip = profile.optInt("vip");
                    temp_item.blood = profile.optString("blood");
                    temp_item.brief = profile.optString("brief");
                    temp_item.zodiac = profile.optString("zodiac");
                    temp_item.isOnline = profile.optInt("is_online") == 1;
                    // A missing signature becomes "-1" and a missing bidding_likes becomes 1, the
                    // single-like price.
                    temp_item.sign = profile.optString("signature", "-1");
                    temp_item.message = profile.optString("message");
                    temp_item.bidding_likes = profile.optInt("bidding_likes", 1);
                    temp_item.authTAG = profile.optInt("authTAG", 0);
                    // A JSON null distance becomes an empty string.
                    if (profile.isNull("distance"))
                        temp_item.distance = "";
                    else
                        temp_item.distance = profile.optString("distance");
                    //約會進階
                    temp_item.panel_card = profile.optInt("panel_card");
                    // A date card whose "wantToDate" object is missing or not an object is turned
                    // back into a plain card (panel_card 0), so YES and NO take the plain path and
                    // never read a null wantToDate.
                    if (temp_item.panel_card == 1) {
                        try {
                            JSONObject wantToDate = profile.getJSONObject("wantToDate");
                            InterestWantToDate temp_wantToDate = new InterestWantToDate();
                            temp_wantToDate.apply_cost = wantToDate.optInt("apply_cost");
                            temp_wantToDate.msg_id = wantToDate.optString("msg_id");
                            temp_wantToDate.budget_type = wantToDate.optString("budget_type");
                            temp_wantToDate.city = wantToDate.optString("city");
                            temp_wantToDate.type = wantToDate.optString("type");
                            temp_wantToDate.type_str = wantToDate.optString("type_str");
                            temp_wantToDate.cost = wantToDate.optString("cost");
                            temp_wantToDate.time = wantToDate.optString("time");
                            temp_wantToDate.pay = wantToDate.optString("pay");
                            temp_wantToDate.budget = wantToDate.optString("budget");
                            temp_wantToDate.ori_content = wantToDate.optString("ori_content");
                            // A missing player count defaults to 2.
                            temp_wantToDate.player = wantToDate.optInt("player", 2);

                            temp_item.wantToDate = temp_wantToDate;
                        } catch (Exception e) {
                            e.printStackTrace();
                            temp_item.panel_card = 0;
                        }
                    }

                    if (isAddable(temp_item))
                        tempp_list.add(temp_item);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return tempp_list;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    //Handler --------------------------------------------------------------------------------------
    Handler handler = new Handler() {
        // Handles replies by request code: 1 and -1 for profile pages, 9744 and 9745 for likes,
        // 9944 for date applications, 9844 and -9844 for the cooldown check, 8888 for the
        // like-count report and 301 for custom statements. Any exception not caught inside a case
        // lands in the outer catch and is reported through onLoadError.
        @Override
        public void handleMessage(Message msgs) {
            super.handleMessage(msgs);
            RareFunction.debug("AiOut", "interest handler(" + msgs.what + ") = " + msgs.getData(), 2);
            try {
                switch (msgs.what) {
                    //約會申請
                    case 9944:
                        try {
                            JSONObject json_9944 = new JSONObject(msgs.getData().getString("result"));
                            Profile profile_9944 = (Profile) msgs.getData().getSerializable("profile");

                            RareFunction.debug("interestDate", "" + json_9944);
                            // "s" is compared as a string here; "1" is success, "-2" leads to the
                            // purchase page and -999 asks for login.
                            if (json_9944.optString("s").equals("1")) {
                                // A free application (apply_cost 0) shows a toast on success.
                                if (profile_9944.wantToDate.apply_cost == 0) {
                                    RareFunction.ToastMsg(mContext, mContext.getString(R.string.justdating_string00000154));
                                } else {
                                    json_9944.optString("likes", "0");
                                }
                            } else if (json_9944.optString("s").equals("-2")) {
                                // Opens the apply-dating purchase page only once while ischeckCd
                                // is set; the card still goes back through onYesBack each time.
                                if (!ischeckCd) {
                                    ischeckCd = true;
                                    PurchaseInputDataEntity entity = new PurchaseInputDataEntity();
                                    entity.setPurchasePageType(PurchasePageType.APPLY_DATING);
                                    StartActivityHelper.startPurchaseLikeActivity(mContext, entity);
                                }

                                if (listener != null)
                                    listener.onYesBack(profile_9944);
                            } else if (json_9944.optInt("s") == -999) {
                                // A -999 status calls login only when the context is a
                                // HomeActivity; for any other activity nothing happens.
                                if ((Activity) mContext instanceof HomeActivity) {
                                    ((HomeActivity) mContext).callLogin();
                                }
                            } else {
                                if (listener != null)
                                    listener.onLoadError();
                            }

                            // A non-empty "refresh" value is passed to onRefresh and ends
                            // handling; listener is used here without a null check.
                            if (json_9944.has("refresh")) {
                                String temp_msg = json_9944.optString("refresh");
                                if (temp_msg.length() > 0) {
                                    listener.onRefresh(temp_msg);
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case 9844://誰看過我喜歡有感CD
                        JSONObject json = new JSONObject(msgs.getData().getString("result"));
                        // With s 1, the "datas" object is mapped by Gson onto the countdown entity
                        // shown on the purchase page.
                        if (json.optInt("s") == 1) {
                            JSONObject datas = json.getJSONObject("datas");
                            PurchaseInputDataEntity entity = new PurchaseInputDataEntity();
                            entity.setPurchasePageType(PurchasePageType.LIKE);
                            entity.setCountDownControlEntity(new Gson().fromJson(datas.toString(), CountDownControlEntity.class));
                            StartActivityHelper.startPurchaseLikeCDActivity(mContext, entity);
                        } else if (json.optInt("s") == -999) {
                            if ((Activity) mContext instanceof HomeActivity) {
                                ((HomeActivity) mContext).callLogin();
                            }
                        }
                        // Reset on every 9844 reply, so a later cooldown can open the page again.
                        ischeckCd = false;
                        break;

                    case 9744://大眾喜歡
                        // Only replies that carry the appended "uno" are handled; the date-card
                        // like from YES also lands here.
                        if (msgs.getData() != null && msgs.getData().containsKey("uno")) {
                            int uno = msgs.getData().getInt("uno", 0);
                            Profile profile = (Profile) msgs.getData().getSerializable("profile");
                            try {
                                JSONObject json_9744 = new JSONObject(msgs.getData().getString("result"));
                                String like_msg = json_9744.optString("like_msg");
                                if (like_msg.length() > 0)
                                    RareFunction.ToastMsg(mContext, like_msg, Toast.LENGTH_SHORT);

                                // Cooldown: each queued like is put back. Example with deck [A,B],
                                // queue {5,12} and a reply for uno 12: key 5 goes to index 1,
                                // giving [A,p5,B], then 12 goes to index 0, giving [p12,A,p5,B].
                                if (json_9744.optInt("s") == 0 && json_9744.optInt("cd_datas") == 1) {
                                    //有感call CD，把排隊中的Profile放回列表
                                    for (int index : yes_queue.keySet()) {
                                        if (index == uno) {
                                            profiles_static.add(0, yes_queue.get(index));
                                        } else {
                                            profiles_static.add(1, yes_queue.get(index));
                                        }
                                        RareFunction.debug("interest queue_uno = " + index);
                                    }
                                    // The queue is emptied so the same cards are not put back
                                    // twice, then the cooldown check runs at most once while
                                    // ischeckCd is set.
                                    yes_queue.clear();
                                    if (listener != null)
                                        listener.onReLoadProfileComplete(profiles_static);
                                    if (!ischeckCd) {
                                        ischeckCd = true;
                                        CheckCD(uno, profile.bidding_likes);
                                    }

                                } else if (json_9744.has("bidding_panel") && json_9744.optInt("bidding_panel") == 1) {
                                    PurchaseInputDataEntity entity = new PurchaseInputDataEntity();
                                    entity.setPurchasePageType(PurchasePageType.LIKE);
                                    StartActivityHelper.startPurchaseLikeActivity(mContext, entity);

                                    if (listener != null)
                                        listener.onYesBack(profile);
                                } else if (json_9744.optInt("s") == 1 && json_9744.has("wantDate") &&
                                        System.currentTimeMillis() - sp.getLong("wantDate_ts", 0) > 86400000) {
                                    //想見面：不做處理
                                } else if (json_9744.optInt("s") == 1 && json_9744.optString("match", "0").equals("1")) {
                                    // A mutual like (match "1") opens the match screen; mContext
                                    // must be an Activity for this cast.
                                    MatchActivity.lunch((Activity) mContext, profile);
                                } else if (json_9744.optInt("s") == 1 && profile.bidding_likes > 1) {
                                    //加價喜歡成功：不做處理
                                } else if (json_9744.optInt("s") == -999) {
                                    if ((Activity) mContext instanceof HomeActivity) {
                                        ((HomeActivity) mContext).callLogin();
                                    }
                                } else {
                                    // Other statuses only drop this uno from the queue.
                                    if (yes_queue.containsKey(uno)) {
                                        yes_queue.remove(uno);
                                    }
                                }

                                if (json_9744.has("refresh")) {
                                    String temp_msg = json_9744.optString("refresh");
                                    if (temp_msg.length() > 0) {
                                        listener.onRefresh(temp_msg);
                                        return;
                                    }
                                }
                            } catch (Exception e) {
                                Error_log.ipart_ErrProcess(e, msgs);
                            }

                        }

                        break;
                    case 9745://兔子YES
                        // Replies without the appended "uno" are ignored.
                        if (msgs.getData() == null || !msgs.getData().containsKey("uno"))
                            return;
                        int uno_9745 = msgs.getData().getInt("uno", 0);
                        ProfileInfoV2 profile_9745 = (ProfileInfoV2) msgs.getData().getSerializable("profileV2");
                        try {
                            JSONObject result_9745_2 = new JSONObject(msgs.getData().getString("result"));

                            String like_msg_2 = result_9745_2.optString("like_msg");
                            if (like_msg_2.length() > 0)
                                RareFunction.ToastMsg(mContext, like_msg_2, Toast.LENGTH_SHORT);

                            // On a cooldown the listener gets onYesError for this uno before the
                            // cooldown check, and both happen only while ischeckCd is false.
                            if (result_9745_2.optInt("s") == 0 && result_9745_2.optInt("cd_datas") == 1) {
                                if (!ischeckCd) {
                                    ischeckCd = true;
                                    if (listener != null)
                                        listener.onYesError(uno_9745);
                                    CheckCD(uno_9745, profile_9745.bidding_likes);
                                }
                            } else if (result_9745_2.has("bidding_panel") && result_9745_2.optInt("bidding_panel") == 1) {
                                PurchaseInputDataEntity entity = new PurchaseInputDataEntity();
                                entity.setPurchasePageType(PurchasePageType.LIKE);
                                StartActivityHelper.startPurchaseLikeActivity(mContext, entity);
                            } else if (result_9745_2.optInt("s") == 1 && result_9745_2.has("wantDate") &&
                                    System.currentTimeMillis() - sp.getLong("wantDate_ts", 0) > 86400000) {
                                //想見面：不做處理
                            } else if (result_9745_2.optInt("s") == 1 && result_9745_2.optString("match", "0").equals("1")
                                    && msgs.getData().containsKey("profileV2")) {
                                ProfileInfoV2 MatchProfile = (ProfileInfoV2) msgs.getData().getSerializable("profileV2");
                                MatchActivity.lunch((Activity) mContext, MatchProfile);
                            }
                        } catch (Exception e) {
                            Error_log.ipart_ErrProcess(e, msgs);
                        }
                        break;
                    case 1:
                        //完成
                        isLoading = false;

                        try {
                            String side = AppConfig.SIDE;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // True only for requests from Load; pages from init and next arrive as
                        // false.
                        boolean isFirstLoad = msgs.getData().getBoolean("isFirstLoad", false);
                        String result_pass = msgs.getData().getString("result");

                        JSONObject result = new JSONObject(result_pass);

                        // A non-empty "sysDesc" is shown as a toast whatever the status.
                        if (result.has("sysDesc")) {
                            String sysDesc = result.optString("sysDesc");
                            if (sysDesc.length() > 0) {
                                RareFunction.ToastMsg(mContext, sysDesc);
                            }
                        }

                        if (result.optInt("s") == 1) {
                            nxtUrl = result.optString("nxtUri");
                            RareFunction.debug("AiOut", "interest nxtUrl  = " + nxtUrl, 2);
                            // If fewer than 10 cards came back, the next page is asked for at
                            // once; isLoading was cleared above and nxtUrl was just updated, so
                            // next() can fire.
                            ArrayList<Profile> nxt_profiles = ProfilesPauser(result_pass);
                            if (nxt_profiles != null) {
                                if (nxt_profiles.size() < 10) {
                                    next();
                                }
                                // The deck grows by the new cards, while the listener receives
                                // only this batch.
                                profiles_static.addAll(nxt_profiles);
                                if (listener != null) {
                                    listener.onLoadProfileComplete(nxt_profiles, isFirstLoad);
                                }
                            }
                        } else if ("-999".equals(result.optString("s"))) {
                            if ((Activity) mContext instanceof HomeActivity) {
                                ((HomeActivity) mContext).callLogin();
                            }
                        } else {
                            // Any status other than 1 or -999 counts as a load error.
                            if (listener != null)
                                listener.onLoadError();
                        }

                        break;

                    case -1:
                        //讀取Profile 錯誤
                        isLoading = false;
                        if (listener != null)
                            listener.onLoadError();
                        break;
                    case -9744://大眾喜歡錯誤
                        // Drops the failed like from the queue; replies without a queued uno
                        // return without further handling.
                        if (msgs.getData() != null && msgs.getData().containsKey("uno")) {
                            int uno = msgs.getData().getInt("uno", 0);
                            if (yes_queue.containsKey(uno)) {
                                yes_queue.remove(uno);
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }

                        break;
                    case -9844:

                        // Cooldown check failed; the guard is reset so a later cooldown can check
                        // again.
                        ischeckCd = false;

                        break;
                    case 8888:
                        // Reply to check_violation: s 1 resets the counter, stores the server
                        // limit (10 if "counts" is missing) and starts a new one-day window; s 0
                        // stores only the limit.
                        JSONObject server =new JSONObject(msgs.getData().getString("result"));

                        if(server.optInt("s") == 1){
                            //清除紀錄
                            clear_violation();
                            int new_limit = server.optInt("counts",10);
                            sp.edit().putInt("violation_limit_count",new_limit).commit();
                            sp.edit().putLong("last_violation_ts",System.currentTimeMillis()).commit();

                        }else if(server.optInt("s") == 0){
                            int new_limit = server.optInt("counts",10);
                            sp.edit().putInt("violation_limit_count",new_limit).commit();
                        }

                        break;
                    case 301:
                        try{
                            // The shared list is replaced before the loop, so if an entry fails
                            // the entries read before it stay in the new list.
                            JSONObject temp = new JSONObject(msgs.getData().getString("result"));
                            JSONArray stmts = temp.optJSONArray("stmt_custom");
                            cusStmtModels = new ArrayList<>();
                            for(int index=0;index<stmts.length();index++){
                                JSONObject stmt = stmts.getJSONObject(index);
                                CusStmtModel model = new CusStmtModel();
                                model.seq_id = stmt.getInt("seq_id");
                                model.word = stmt.getString("word");
                                model.status = stmt.getLong("status");
                                cusStmtModels.add(model);
                            }
                        }catch (JSONException e){
                            Error_log.ipart_ErrProcess(e);
                        }catch (NumberFormatException e){
                            Error_log.ipart_ErrProcess(e);
                        }catch (Exception e){
                            Error_log.ipart_ErrProcess(e,msgs);
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null)
                    listener.onLoadError();
            }
        }
    };

    public void getCusStmt(){
        // Does nothing while statements are already loaded; the reply arrives as code 301.
        if(cusStmtModels != null && !cusStmtModels.isEmpty())
            return;
        HttpLoader task = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/user/app_user_mod_stmt_custom.php?",
                handler, 301, -301);
        task.set_paraData("t","get").setGet().start();
    }

    public void setCusStmtId(String seq_id){
        // Stores the chosen statement id that likes send as "sid".
        sp.edit().putString("CusStmt",seq_id).commit();
    }

    public String getCusStmtId(){
        return sp.getString("CusStmt","");
    }

    public void setCusStmtShowNext(long s){
        // The statement dialog stays hidden until the current time passes this value.
        sp.edit().putLong("CusStmt_Ts",s).commit();
    }

    public boolean showCusStmtDialog(){
        // True only when statements are loaded, the user is VIP or female, the postpone time has
        // passed (an unset value reads as Long.MIN_VALUE, which counts as passed) and no statement
        // is stored yet.
        if(cusStmtModels == null || cusStmtModels.isEmpty())
            return false;

        if(UserConfig.getInstance().vip != 1 && !UserConfig.getInstance().isFemale())
            return false;

        try{
            if(sp.getLong("CusStmt_Ts", Long.MIN_VALUE) < System.currentTimeMillis()){

                if(sp.getString("CusStmt","").length() == 0)
                    return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public boolean isShowPopupDate(){
        // Returns true at most once a day; returning true also records the time, so the check
        // itself uses up the day. A missing timestamp reads as 0, so the first call is true.
        long lastShowTs = sp.getLong("last_showPopupDate_ts", 0);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastShowTs > 86400000L) {
            sp.edit().putLong("last_showPopupDate_ts", System.currentTimeMillis()).commit();
            return true;
        } else {
            return false;
        }
    }

    public boolean isShowPopupHotUser(){
        // Same once-a-day rule as isShowPopupDate, kept under its own key.
        long lastShowTs = sp.getLong("last_showPopupHotUser_ts", 0);
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastShowTs > 86400000L) {
            sp.edit().putLong("last_showPopupHotUser_ts", System.currentTimeMillis()).commit();
            return true;
        } else {
            return false;
        }
    }

    private void add_violation() {
        // Counts likes in a row; any NO removes the key, so counting starts again from 0.
        int count = sp.getInt("violation_count", 0);
        sp.edit().putInt("violation_count", ++count).commit();
        check_violation();
    }

    private void clear_violation(){
        sp.edit().remove("violation_count").commit();
    }

    private void check_violation(){
        // Reports only when the count reaches the limit (10 until the server sends another) and
        // more than a day has passed since the last accepted report. Example: ten likes with no
        // skip, and the last report 25 hours ago, sends the request; the reply arrives as code
        // 8888.
        int limit_count = sp.getInt("violation_limit_count", 10);
        long last_vio = sp.getLong("last_violation_ts",0);
        int count = sp.getInt("violation_count",0);

        RareFunction.debug("violation","limit_count = " + limit_count
        + " count = " + count
        + " last_violation_ts = " + last_vio
        + " time = " + (System.currentTimeMillis() - last_vio));
        if(count >= limit_count
                && (System.currentTimeMillis() - last_vio) > 86400000L){
            RareFunction.debug("violation","Send Api");

            HttpLoader task = new HttpLoader(WebServiceHostCenter.getServiceHost() + "/gt/interest/index.php?", handler, 8888)
                    .set_paraData("type", "violation").set_paraData("counts",limit_count);
            task.setGet();
            task.start();
        }
    }

    /**
     * Every candidate profile is checked here while building the deck, in setContent, Load and
     * ProfilesPauser.
     */
    private boolean isAddable(Profile profile){
        return true;
    }
}
