/*
 * Runs a swipeable stack of profile cards. InterestController delivers profiles through the
 * InterestListener callbacks into the Profiles queue, and checkInterestView turns queued profiles
 * into card views inside div_photo, up to PreLoadCount cards. The last child of div_photo is the
 * top card, and the animation end handlers give it CardMoveListener. The Yes and No buttons, a
 * drag past 200 pixels, or an activity result fly that card off screen; the end handler then
 * removes it, raises the next card, refills the stack and reports the choice to the controller.
 * onActivityCreated must run first because it sets div_photo, tv_yes and interestController, which
 * every handler here uses.
 */
package com.torvivex.justdating.activity.card;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.activity.setting.Search_Interest;
import com.torvivex.justdating.helper.StartActivityHelper;
import com.galsarex.Interest.Interest_MainItem;
import com.galsarex.config.AppConfig;
import com.galsarex.config.SearchConfig;
import com.galsarex.config.UserConfig;
import com.galsarex.dating.DatingSetup;
import com.galsarex.db.iPartDB;
import com.galsarex.function.RareFunction;
import com.galsarex.obj_class.Profile;
import com.galsarex.part.UnreadCenter;
import com.galsarex.photo.PhotoShow;
import com.galsarex.record.Error_log;
import com.galsarex.setting.LoveBombSelfMsg;
import com.ed.mvc.activity.InterestMessageActivity;
import com.ed.mvc.activity.SupInterestActivity;
import com.ed.mvc.controller.AccountKitController;
import com.ed.mvc.controller.ActionController;
import com.ed.mvc.controller.InterestController;
import com.ed.mvc.controller.SupController;
import com.ed.mvc.fragment.BaseTabFragment;
import com.ed.mvc.listener.InterestListener;
import com.ed.mvc.model.UnreadItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the InterestListener that the controller calls with load results, errors, refresh
 * requests and returned cards.
 */
public class ExploreCardFragment extends BaseTabFragment implements InterestListener{
    /**
     * Shared instance handed out by getInstance; nothing in this class sets it back to null.
     */
    private static ExploreCardFragment instance;
    private InterestController interestController;
    private TextView tv_yes;
    /**
     * Creates the fragment on the first call and returns that same object on every later call.
     */
    public static ExploreCardFragment getInstance(){
        if(instance == null){
            instance = new ExploreCardFragment();
        }
        return instance;
    }

    /**
     * Looked up from the search bar in onActivityCreated; this class does not change it
     * afterwards.
     */
    public ImageView newFriendIconImageView;
    @Override
    public void onResume() {
        super.onResume();
        //取得未讀通知資訊
        initINTBadage(UnreadCenter.getInstance(self).getUnreadItem());
        //監聽：接收未讀事件的改變，並更新badage
        UnreadCenter.getInstance(self).setSubListener(onBadageInterface);
    }
    /**
     * Adds INT_MIN and INT_MUT and shows the sum on the badge, capping the text at "99+" once the
     * sum passes 98. Example: 40 + 59 = 99 shows "99+", 50 + 48 = 98 shows "98", and a sum of 0 or
     * less hides the badge. html must already be inflated.
     */
    void initINTBadage(UnreadItem unreadItem){
        int INT_COUNT = unreadItem.INT_MIN + unreadItem.INT_MUT;//未讀。
        if (INT_COUNT > 0) {
            html.findViewById(R.id.tv_sub_unread).setVisibility(View.VISIBLE);
            if (INT_COUNT > 98) {
                ((TextView) html.findViewById(R.id.tv_sub_unread)).setText("99+");
            } else {
                ((TextView) html.findViewById(R.id.tv_sub_unread)).setText("" + INT_COUNT);
            }
        } else {
            html.findViewById(R.id.tv_sub_unread).setVisibility(View.GONE);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Retaining the instance keeps fields such as Profiles and request_like_uno across
        // configuration changes instead of rebuilding the fragment.
        setRetainInstance(true);
        // attachToRoot is false because the hosting container adds the returned view itself.
        html = inflater.inflate(R.layout.interest_main, container, false);
        RareFunction.debug("tab", "InterestFragment onCreateView");
        return html;
    }

    public ImageView iv_meet;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Wires every view and handler, then starts the first load; the handlers below all depend
        // on the fields set here.
        super.onActivityCreated(savedInstanceState);

        accountKitController = new AccountKitController(self);
        // Reset because the object returned by getInstance can be shown again after onDestroy has
        // set the flag to true.
        isDestroy = false;

        // The mask stays up until one of the load callbacks or onLoadError hides it.
        html.findViewById(R.id.loading_mask).setVisibility(View.VISIBLE);
        html.findViewById(R.id.nodata).setVisibility(View.INVISIBLE);

        // lv1_Ymove is the downward offset given to cards beneath the top one.
        lv1_Ymove = 32f;
        lv2_Ymove = 64f;

        // Opens the search screen with the zones taken from handler message 4453; they are null if
        // that message never arrived. Request code 117 matters: onActivityResult reloads the stack
        // when that request returns result code 7888.
        html.findViewById(R.id.searchBar_searchLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(self, Search_Interest.class);
                it.putExtra("BigZone",BigZone);
                it.putExtra("SmallZone",SmallZone);
                startActivityForResult(it, 117);
                html.findViewById(R.id.div_submenu).setVisibility(View.GONE);
            }
        });
        // 我要見TAB 有新用戶
        newFriendIconImageView = (ImageView)html.findViewById(R.id.searchBar_newFriendIconImageView);

        iv_meet = (ImageView) html.findViewById(R.id.iv_meet);
        iv_meet.setImageResource(R.drawable.icon_nav_nearby);
        // The meet icon is shown only when the user config switch equals exactly 1.
        if (UserConfig.getInstance().footer_menu_meet_switch == 1) {
            iv_meet.setVisibility(View.VISIBLE);
        } else {
            iv_meet.setVisibility(View.GONE);
        }

        // Non-VIP users who are not female always go to the purchase page. For everyone else the
        // choice depends on cusStmtModels: if it is null nothing happens; if every entry has
        // status 0 or less, LoveBombSelfMsg opens; if the list is empty or any entry has a
        // positive status, the user goes either to the purchase page or to
        // InterestMessageActivity.
        html.findViewById(R.id.iv_interest_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(UserConfig.getInstance().vip != 1 && !UserConfig.getInstance().isFemale()){
                    startPurchaseVipActivity(PurchasePageType.LIKE);
                }else {
                    if (interestController.cusStmtModels != null) {
                        if (interestController.cusStmtModels.size() > 0) {
                            //判斷子司都沒設定
                            boolean isClear = true;
                            // isClear stays true only when no entry has a positive status; the
                            // first positive entry ends the scan.
                            for (int i = 0; i < interestController.cusStmtModels.size(); i++)
                                if (interestController.cusStmtModels.get(i).status > 0) {
                                    isClear = false;
                                    break;
                                }
                            if (isClear) {
                                startActivity(new Intent(self, LoveBombSelfMsg.class));
                                html.findViewById(R.id.div_submenu).setVisibility(View.GONE);
                            } else {
                                if (UserConfig.getInstance().souldBuyVip()){
                                    startPurchaseVipActivity(PurchasePageType.LIKE);
                                }else{
                                    //進子司
                                    Intent it = new Intent(self, InterestMessageActivity.class);
                                    // goneNext is passed as true so the opened screen runs in its
                                    // no-next-entry mode.
                                    it.putExtra("goneNext", true);//不在顯示下一筆
                                    startActivityForResult(it, 117);
                                    html.findViewById(R.id.div_submenu).setVisibility(View.GONE);
                                }

                            }
                        } else {
                            if (UserConfig.getInstance().souldBuyVip()){
                                startPurchaseVipActivity(PurchasePageType.LIKE);
                            }else{
                                //進子司
                                Intent it = new Intent(self, InterestMessageActivity.class);
                                it.putExtra("goneNext", true);//不在顯示下一筆
                                startActivityForResult(it, 117);
                                html.findViewById(R.id.div_submenu).setVisibility(View.GONE);
                            }

                        }
                    }
                }
            }
        });

        // div_photo holds the card stack, and the other methods keep its last child as the visible
        // top card.
        div_photo = (RelativeLayout) html.findViewById(R.id.div_photo);
        div_reload = (View) html.findViewById(R.id.div_reload);

        // tv_yes is restyled for each new top card by checkInterestView, back_yes_card and the
        // back button handler.
        tv_yes = (TextView) html.findViewById(R.id.btn_yes);

        tv_yes.setOnClickListener(Yes);

        html.findViewById(R.id.btn_no).setOnClickListener(No);

        // The controller is a shared instance, so setContent rebinds it to this fragment as the
        // listener before any Load call can report back.
        interestController = InterestController.getInstance();
        interestController.setContent(self, this);
        // remove both tests for and clears the "Interest" entry, so a pending search change forces
        // a fresh load (true) only once; otherwise Load(false) is used.
        if (SearchConfig.notifyHasChanged.remove("Interest")){
            interestController.Load(true,"");
        }else {
            interestController.Load(false, "");
        }
        // Guests skip getCusStmt, so the setting button's cusStmtModels checks run on whatever the
        // controller already holds.
        if(!UserConfig.getInstance().isGuest())
            interestController.getCusStmt();

        initSearchBar();
        visible();
    }
    /**
     * Builds the search summary as the age range, then country, then city, each appended after ",
     * " only if non-empty. Example: AgeStart 20, AgeEnd 35, a country set and no city gives "20 -
     * 35, " plus the country. If either age bound is 0 or less, the default range "18 - 99" is
     * used.
     */
    void initSearchBar(){
        TextView tv_search_tag = (TextView)html.findViewById(R.id.tv_search_tag);
        String searchTag = "";
        if(SearchConfig.AgeEnd>0 && SearchConfig.AgeStart>0)
            searchTag = SearchConfig.AgeStart+" - "+SearchConfig.AgeEnd;
        else
            searchTag += "18 - 99";

        if(SearchConfig.InterestCountry_c.length()>0)
            searchTag += ", "+SearchConfig.InterestCountry_c;
        if(SearchConfig.InterestCity_c.length()>0)
            searchTag += ", "+SearchConfig.InterestCity_c;
        tv_search_tag.setText(searchTag);
    }



    /**
     * Last raw pointer position seen during ACTION_MOVE.
     */
    int x_cord;
    int y_cord;
    /**
     * True between ACTION_DOWN and ACTION_UP on a card; being static, it is shared by all
     * instances and can be read without one.
     */
    public static boolean isTouchCard = false;//是否按住卡片
    /**
     * Acts on the top card. fn_Yes always starts that card's fly-right animation. Afterwards, if
     * the controller wants the custom statement dialog and the card is a regular one (panel_card
     * 0), the user is sent to the purchase page or to InterestMessageActivity with request code 0.
     * Otherwise, if no animation is running at that moment, fn_Yes is called again.
     */
    View.OnClickListener Yes = new View.OnClickListener() {
        public void onClick(View v) {
            // When checkMobileAuth returns true the tap does nothing further.
            if(accountKitController.checkMobileAuth()) return;
            if (div_photo.getChildCount() > 0) {
                Interest_MainItem item = (Interest_MainItem) div_photo.getChildAt(div_photo.getChildCount() - 1);
                fn_Yes(item.profile);
                if(interestController.showCusStmtDialog() && item.profile.panel_card==0){
                    if(UserConfig.getInstance().souldBuyVip()) {
                        startPurchaseVipActivity(PurchasePageType.LIKE);
                    }else{
                        Intent it = new Intent(self, InterestMessageActivity.class);
                        startActivityForResult(it, 0);
                    }
                }else if(!isAnim){
                    fn_Yes(item.profile);
                }
            }
        }
    };

    /**
     * Taps are ignored while isAnim is true, so a second tap during the 300 ms fly-out cannot
     * start another animation on the same card.
     */
    View.OnClickListener No = new View.OnClickListener() {
        public void onClick(View v) {

            if(accountKitController.checkMobileAuth()) return;
            if (isAnim)
                return;

            if (div_photo.getChildCount() > 0) {
                Interest_MainItem item = (Interest_MainItem) div_photo.getChildAt(div_photo.getChildCount() - 1);
                fn_No(item.profile);
            }
        }
    };


    /**
     * originX and originY hold the card's resting position, and 0 means not yet captured, which is
     * why the snap-back resets them to 0. moveX and moveY hold the raw pointer position at
     * ACTION_DOWN.
     */
    float originX=0,originY=0,moveX=0,moveY=0;
    View.OnTouchListener CardMoveListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {


            // A stored 0 counts as unset, so the position is read from the view on the next event.
            if(originX == 0)
                originX = view.getX();
            if(originY == 0)
                originY = view.getY();

            // AppConfig.isFocusCard and isTouchCard are set on down and cleared on up, so other
            // code can tell that a card is being held.
            switch(event.getAction()){
                case MotionEvent.ACTION_DOWN:{
                    AppConfig.isFocusCard = true;
                    isTouchCard = true;//手指按住卡片
                    moveX = event.getRawX();
                    moveY = event.getRawY();
                    break;
                }
                case MotionEvent.ACTION_UP:{
                    AppConfig.isFocusCard = false;
                    isTouchCard = false;//手指放開卡片
                    // The decision uses only horizontal travel measured from the press, with 200
                    // raw pixels as the threshold. Example: down at 300, up at 520 (> 500) likes;
                    // up at 90 (< 100) rejects; up anywhere from 100 to 500 snaps back. The
                    // current translation is passed on so the fly-out starts from where the finger
                    // left the card.
                    if(moveX + 200 < event.getRawX() ) {
                        fn_Yes(((Interest_MainItem) view).profile,view.getTranslationX(),view.getTranslationY() );
                    }
                    else if(moveX - 200 > event.getRawX()) {
                        fn_No(((Interest_MainItem) view).profile,view.getTranslationX(),view.getTranslationY() );
                    }
                    else{
                        // Snaps the card back to its captured origin, straightens it and clears
                        // the origin so the next touch captures it again.
                        view.setX(originX);
                        view.setY(originY);
                        view.setRotation(0);
                        originX = 0;
                        originY = 0;
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE:{
                    x_cord = (int) event.getRawX();
                    y_cord = (int) event.getRawY();
                    // The card's X becomes the distance the finger has travelled, so a card
                    // resting at x 0 follows the finger. The rotation in degrees is that distance
                    // times 0.01π: 100 px to the right tilts about 3.14 degrees clockwise.
                    view.setX(x_cord-moveX);
                    view.setY(y_cord-moveY);
                    view.setRotation((float) ((x_cord-moveX)*(0.01*Math.PI)));
                    break;
                }
            }

            // Consuming every event keeps the MOVE and UP events coming to this card.
            return true;
        }
    };

    /**
     * Cards beneath the top are drawn lv1_Ymove pixels lower and scaled to scalelv1 by
     * AddViewToList; when a card is raised, it is animated from these values back to 0 and 1.
     */
    float lv1_Ymove = 32f;
    float lv2_Ymove = 64f;
    float scalelv1 =  0.92f;
    float scalelv2 = 0.90f;

    /**
     * Shown by onLoadError when the queue is empty, and hidden by either load-complete callback.
     */
    private View div_reload;

    /**
     * Insertion order defines the stack: AddViewToList puts new cards at index 0 (bottom), and
     * returned cards are appended, so they land on top.
     */
    RelativeLayout div_photo;

    boolean m_loadingMore = false;


    boolean GoGo = true;

    String BigZone = null;
    String SmallZone = null;



    /**
     * The most cards checkInterestView keeps in div_photo at once.
     */
    byte PreLoadCount = 3;


    private boolean isDestroy = false;
    iPartDB db;
    /**
     * Supplies timeStr, the string resource ids indexed by a date card's time value.
     */
    DatingSetup config = new DatingSetup();


    private AccountKitController accountKitController;

    /**
     * Set in each fly-out's onAnimationStart and cleared at the end of its onAnimationEnd; No
     * ignores taps while it is true.
     */
    private boolean isAnim = false;

    /**
     * Registered in onResume; every change pushed by UnreadCenter redraws the badge.
     */
    UnreadCenter.OnBadageInterface onBadageInterface = new UnreadCenter.OnBadageInterface() {
        @Override
        public void onBadageChangeListener(UnreadItem unreadItem) {
            initINTBadage(unreadItem);
        }
    };

    /**
     * Button and activity-result path for liking the top card. It does nothing when div_photo has
     * no children. Otherwise it slides the card 0 → 1000 along X over 300 ms with the yes mask
     * shown. The profile argument, not the view's own profile, is what gets reported to the
     * controller.
     */
    void fn_Yes(final Profile profile) {

        final View dv = div_photo.getChildAt(div_photo.getChildCount() - 1);
        if (dv == null)
            return;

        AnimatorSet set = new AnimatorSet();

        set.playTogether(ObjectAnimator.ofFloat(dv, "translationX", 0, 1000));

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                dv.findViewById(R.id.mask_yes).setVisibility(View.VISIBLE);
                isAnim = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // After onDestroy the handler stops here, so views and the controller are left
                // alone once the fragment is gone.
                if (isDestroy)
                    return;

                // The stack can already be empty, for example if a load callback's removeAllViews
                // ran during the animation; the handler then only refills.
                if (div_photo.getChildCount() <= 0) {
                    checkInterestView();
                    return;
                }
                // Removes the card that flew off. The new last child gets CardMoveListener
                // because, of the cards checkInterestView builds, only the first one gets it.
                div_photo.removeViewAt(div_photo.getChildCount() - 1);

                if(div_photo.getChildAt(div_photo.getChildCount() - 1) instanceof Interest_MainItem)
                    ((Interest_MainItem)div_photo.getChildAt(div_photo.getChildCount() - 1)).setOnTouchListener(CardMoveListener);

                // Animates the new top card from the lowered, shrunken position back to full size
                // over 200 ms, when more than one card remains.
                if (div_photo.getChildCount() > 1) {

                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(ObjectAnimator.ofFloat(div_photo.getChildAt(div_photo.getChildCount() - 1), "translationY", lv1_Ymove, 0)
                            , ObjectAnimator.ofFloat(div_photo.getChildAt(div_photo.getChildCount() - 1), "scaleX", scalelv1, 1f)
                            , ObjectAnimator.ofFloat(div_photo.getChildAt(div_photo.getChildCount() - 1), "scaleY", scalelv1, 1f));
                    set.setDuration(200).start();
                }


                // Refills the stack before reporting, so the new cards are on screen while the
                // controller handles the like.
                checkInterestView();

                // The second argument is true only when the liked profile matches the id stored by
                // onActivityResult. Example: request_like_uno "42" with uno 42 gives YES(profile,
                // true) and leaves the field as it is; uno 7 gives false and resets the field to
                // "".
                interestController.YES(profile,request_like_uno.equals("" + profile.uno));
                if (!request_like_uno.equals("" + profile.uno)) {
                    request_like_uno = "";
                }
                // Runs after YES so the back icon reflects the controller's latest back profile.
                check_back_card();

                isAnim = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Any exception from starting the animator is swallowed, so the card simply stays in
        // place.
        try {
            set.setDuration(300).start();
        } catch (Exception e) {

        }
    }
    /**
     * Drag path for liking, continuing from the card's release offset. If checkMobileAuth returns
     * true, the card is reset to (0, 0) and straightened instead. If the controller wants the
     * custom statement dialog, cancel_card resets the card and sends the user to the purchase page
     * or the message screen, and no like is sent.
     */
    void fn_Yes(final Profile profile,float translateX,float translateY){
        final View dv = div_photo.getChildAt(div_photo.getChildCount() - 1);
        if (dv == null)
            return;
        if(accountKitController.checkMobileAuth()){
            dv.setRotation(0);
            dv.setX(0);
            dv.setY(0);
            return;
        }
        if(interestController.showCusStmtDialog()){
            cancel_card(dv);
            return;
        }

        AnimatorSet set = new AnimatorSet();

        // Continues 1000 px right and moves the card up. Example: released at (250, 40), X goes
        // 250 → 1250 and Y goes 40 → -1040 over 300 ms.
        set.playTogether(ObjectAnimator.ofFloat(dv,"translationX",translateX,translateX +1000),
                ObjectAnimator.ofFloat(dv,"translationY",translateY,-(translateY +1000)));

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                dv.findViewById(R.id.mask_yes).setVisibility(View.VISIBLE);
                isAnim = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                if (isDestroy)
                    return;

                if (div_photo.getChildCount() <= 0) {
                    checkInterestView();
                    return;
                }
                div_photo.removeViewAt(div_photo.getChildCount() - 1);
                if(div_photo.getChildAt(div_photo.getChildCount() - 1) instanceof Interest_MainItem)
                    ((Interest_MainItem)div_photo.getChildAt(div_photo.getChildCount() - 1)).setOnTouchListener(CardMoveListener);

                if (div_photo.getChildCount() > 1) {

                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(ObjectAnimator.ofFloat(div_photo.getChildAt(div_photo.getChildCount() - 1), "translationY", lv1_Ymove, 0)
                            , ObjectAnimator.ofFloat(div_photo.getChildAt(div_photo.getChildCount() - 1), "scaleX", scalelv1, 1f)
                            , ObjectAnimator.ofFloat(div_photo.getChildAt(div_photo.getChildCount() - 1), "scaleY", scalelv1, 1f));
                    // Attaches the touch listener to the new top card again before starting the
                    // 200 ms enlarge animation.
                    div_photo.getChildAt(div_photo.getChildCount() - 1).setOnTouchListener(CardMoveListener);
                    set.setDuration(200).start();
                }


                checkInterestView();

                // The drag path always passes false, since it never comes from an activity result.
                interestController.YES(profile,false);
                check_back_card();

                isAnim = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        try {
            set.setDuration(300).start();
        } catch (Exception e) {

        }
    }

    /**
     * Button path for rejecting the top card. It mirrors fn_Yes(Profile) with the card sliding 0 →
     * -1000 and the no mask shown, and it reports through interestController.NO.
     */
    void fn_No(final Profile profile) {

        final View dv = div_photo.getChildAt(div_photo.getChildCount() - 1);
        if (dv == null)
            return;

        AnimatorSet set = new AnimatorSet();

        set.playTogether(ObjectAnimator.ofFloat(dv, "translationX", 0, -1000));

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                dv.findViewById(R.id.mask_no).setVisibility(View.VISIBLE);
                isAnim = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                if (isDestroy)
                    return;

                if (div_photo.getChildCount() <= 0) {
                    checkInterestView();
                    return;
                }
                div_photo.removeViewAt(div_photo.getChildCount() - 1);
                if(div_photo.getChildAt(div_photo.getChildCount() - 1) instanceof Interest_MainItem)
                    ((Interest_MainItem)div_photo.getChildAt(div_photo.getChildCount() - 1)).setOnTouchListener(CardMoveListener);

                if (div_photo.getChildCount() > 1) {

                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(ObjectAnimator.ofFloat(div_photo.getChildAt(div_photo.getChildCount() - 1), "translationY", lv1_Ymove, 0)
                            , ObjectAnimator.ofFloat(div_photo.getChildAt(div_photo.getChildCount() - 1), "scaleX", scalelv1, 1f)
                            , ObjectAnimator.ofFloat(div_photo.getChildAt(div_photo.getChildCount() - 1), "scaleY", scalelv1, 1f));
                    set.setDuration(200).start();
                }


                checkInterestView();

                // Reports the rejection after the stack has been refilled, then updates the back
                // icon.
                interestController.NO(profile);
                check_back_card();

                isAnim = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        try {
            set.setDuration(300).start();
        } catch (Exception e) {

        }
    }
    /**
     * Drag path for rejecting. It has the same auth reset as the drag-like path, but no custom
     * statement dialog check.
     */
    void fn_No(final Profile profile,float translateX,final float translateY){

        final View dv = div_photo.getChildAt(div_photo.getChildCount() - 1);
        if (dv == null)
            return;
        if(accountKitController.checkMobileAuth()){
            dv.setRotation(0);
            dv.setX(0);
            dv.setY(0);
            return;
        }
        AnimatorSet set = new AnimatorSet();

        // Continues 1000 px left and moves the card up. Example: released at (-230, 10), X goes
        // -230 → -1230 and Y goes 10 → -1010.
        set.playTogether(ObjectAnimator.ofFloat(dv,"translationX",translateX,translateX -1000),
                ObjectAnimator.ofFloat(dv,"translationY",translateY,-(translateY +1000)));

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                dv.findViewById(R.id.mask_no).setVisibility(View.VISIBLE);
                isAnim = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                if (isDestroy)
                    return;

                if (div_photo.getChildCount() <= 0) {
                    checkInterestView();
                    return;
                }
                div_photo.removeViewAt(div_photo.getChildCount() - 1);
                if(div_photo.getChildAt(div_photo.getChildCount() - 1) instanceof Interest_MainItem)
                    ((Interest_MainItem)div_photo.getChildAt(div_photo.getChildCount() - 1)).setOnTouchListener(CardMoveListener);

                if (div_photo.getChildCount() > 1) {

                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(ObjectAnimator.ofFloat(div_photo.getChildAt(div_photo.getChildCount() - 1), "translationY", lv1_Ymove, 0)
                            , ObjectAnimator.ofFloat(div_photo.getChildAt(div_photo.getChildCount() - 1), "scaleX", scalelv1, 1f)
                            , ObjectAnimator.ofFloat(div_photo.getChildAt(div_photo.getChildCount() - 1), "scaleY", scalelv1, 1f));
                    div_photo.getChildAt(div_photo.getChildCount() - 1).setOnTouchListener(CardMoveListener);
                    set.setDuration(200).start();
                }


                checkInterestView();

                interestController.NO(profile);
                check_back_card();

                isAnim = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        try {
            set.setDuration(300).start();
        } catch (Exception e) {

        }
    }
    /**
     * Puts the dragged card back at (0, 0), straightens it, and sends the user to the purchase
     * page when souldBuyVip is true, otherwise to InterestMessageActivity with request code 0.
     */
    void cancel_card(View dv){
        dv.setX(0);
        dv.setY(0);
        dv.setRotation(0);
        if(UserConfig.getInstance().souldBuyVip()) {
            startPurchaseVipActivity(PurchasePageType.LIKE);
        }else{
            Intent it = new Intent(self,InterestMessageActivity.class);
            startActivityForResult(it, 0);
        }
    }
    /**
     * Builds a card for a profile the controller hands back through onYesBack and places it on
     * top. Regular cards (panel_card 0) use the hot-user layout when bidding_likes is above 1,
     * otherwise the plain layout; any other panel_card value builds a date card from
     * profile.wantToDate. The card slides in from the right while the old top card shrinks.
     */
    private void back_yes_card(final Profile profile){
        final Interest_MainItem item;
        if(profile.panel_card == 0){
            if(profile.bidding_likes > 1){
                item = (Interest_MainItem)LayoutInflater.from(self).inflate(R.layout.interest_hot_user_item, null);

            }else {

                item = (Interest_MainItem)LayoutInflater.from(self).inflate(R.layout.interest_item, null);
            }
            item.setOnTouchListener(CardMoveListener);
            item.profile = profile;

            // On the hot-user layout, tapping the info area shows the hot-user popup instead of
            // opening the profile.
            if(profile.bidding_likes > 1){
                item.findViewById(R.id.ll_info).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showHotUserPopup();
                    }
                });
            }else{
                item.findViewById(R.id.ll_info).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //去別人的資料頁
                        ActionController.getInstance().OtherProfileFromFrag(ExploreCardFragment.this, profile.uno);
                    }
                });
            }
            if(profile.authTAG==1){
                item.findViewById(R.id.iv_app_real_verify).setVisibility(View.VISIBLE);
            }else{
                item.findViewById(R.id.iv_app_real_verify).setVisibility(View.GONE);
            }

            TextView tv_message = (TextView)item.findViewById(R.id.tv_message);
            // An empty message hides the view; a non-empty one only sets the text and leaves the
            // inflated visibility as it is.
            if(profile.message.length()>0) {
                tv_message.setText(profile.message);
            }else{
                tv_message.setVisibility(View.GONE);

            }
            ImageView iv_vip = (ImageView)item.findViewById(R.id.iv_vip);
            if(profile.vip==1){
                iv_vip.setVisibility(View.VISIBLE);
            }else{
                iv_vip.setVisibility(View.GONE);
            }

            TextView tvNickname = (TextView) item.findViewById(R.id.tv_nickname);
            tvNickname.setText(profile.nickname + ". " + profile.age + ". " + profile.address);

            if(profile.brief.length()>0) {
                ((TextView) item.findViewById(R.id.tv_sign)).setVisibility(View.VISIBLE);
                ((TextView) item.findViewById(R.id.tv_sign)).setText(profile.brief);
            }else{
                ((TextView) item.findViewById(R.id.tv_sign)).setVisibility(View.GONE);
            }

            item.findViewById(R.id.see_big).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent it = new Intent(self, PhotoShow.class);
                    it.putExtra("photos", new String[]{profile.img});
                    it.putExtra("index", 0);
                    self.startActivityForResult(it, 117);
                }
            });
            ImageView photo = (ImageView) item.findViewById(R.id.iv_photo);
            Glide.with(photo.getContext()).load(profile.img).fitCenter().into(photo);

            // The yes button's background follows the hot-user rule (bidding_likes above 1), but
            // the count appears whenever bidding_likes is above 0. Example: 1 gives the plain
            // background with text "1"; 0 gives an empty label.
            if (profile.bidding_likes > 1) {
                item.findViewById(R.id.tv_hot_user).setVisibility(View.VISIBLE);
                tv_yes.setBackgroundResource(R.drawable.btn_interest_hotuser_yes);
            }else{
                item.findViewById(R.id.tv_hot_user).setVisibility(View.GONE);
                tv_yes.setBackgroundResource(R.drawable.btn_interest_yes);
            }
            if(profile.bidding_likes>0){
                tv_yes.setText(""+profile.bidding_likes);
            }else{
                tv_yes.setText("");
            }
        }else{
            item = (Interest_MainItem)LayoutInflater.from(self).inflate(R.layout.interest_date_item, null);
            item.setOnTouchListener(CardMoveListener);
            item.profile = profile;

            item.findViewById(R.id.ll_info).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //去別人的資料頁
                    ActionController.getInstance().DateOneFromProfileFromFrag(ExploreCardFragment.this, "otherProfile", profile.wantToDate.msg_id);
                }
            });

            if(profile.authTAG==1){
                item.findViewById(R.id.iv_app_real_verify).setVisibility(View.VISIBLE);
            }else{
                item.findViewById(R.id.iv_app_real_verify).setVisibility(View.GONE);
            }

            TextView tv_date_info = (TextView)item.findViewById(R.id.tv_date_info);
            // Parses wantToDate.time and clamps it to the valid indexes of timeStr. Example: with
            // 5 entries, "7" picks index 4 and "-2" picks index 0. Non-numeric text throws
            // NumberFormatException, which is not caught here.
            String a = self.getString(config.timeStr[Math.min(config.timeStr.length-1,Math.max(Integer.parseInt(profile.wantToDate.time),0))]);
            String cost = "";
            // A cost label is added only for female users, picked by whether wantToDate.pay equals
            // "1". A null pay selects the second string.
            if(UserConfig.getInstance().isFemale()){
                if("1".equals(profile.wantToDate.pay))
                    cost = self.getString(R.string.justdating_string00000123);
                else
                    cost = self.getString(R.string.justdating_string00000797);
            }
            // The "/" is added only when there is a cost, giving city/type/time or
            // city/type/time/cost.
            if(cost.length()>0) cost = "/"+cost;
            tv_date_info.setText(profile.wantToDate.city + "/" + profile.wantToDate.type_str + "/" + a+cost);
            TextView tvNickname = (TextView) item.findViewById(R.id.tv_nickname);
            tvNickname.setText(profile.nickname + ". " + profile.age + ". " + profile.address);
            TextView tv_date_content = (TextView) item.findViewById(R.id.tv_date_content);
            tv_date_content.setText(self.getString(R.string.justdating_string00000056)+profile.wantToDate.ori_content);

            ImageView photo = (ImageView) item.findViewById(R.id.iv_photo);
            Glide.with(photo.getContext()).load(profile.img).fitCenter().into(photo);
            //幣值面板
            tv_yes.setBackgroundResource(R.drawable.btn_interest_date_yes);
            // Date cards show apply_cost on the yes button when it is positive, and an empty label
            // otherwise.
            if(profile.wantToDate.apply_cost>0){
                tv_yes.setText(""+profile.wantToDate.apply_cost);
            }else{
                tv_yes.setText("");
            }
        }

        // Before the new card goes on top, the current top card is animated down to scalelv1 over
        // 200 ms.
        if (div_photo.getChildCount() > 0) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(div_photo.getChildAt(div_photo.getChildCount() - 1), "translationY", lv1_Ymove, 0)
                    , ObjectAnimator.ofFloat(div_photo.getChildAt(div_photo.getChildCount() - 1), "scaleX", 1f, scalelv1)
                    , ObjectAnimator.ofFloat(div_photo.getChildAt(div_photo.getChildCount() - 1), "scaleY", 1f, scalelv1));
            set.setDuration(200).start();
        }

        // The card is added hidden and made visible only after its 1000 → 0 slide-in has been
        // started.
        item.setVisibility(View.GONE);
        div_photo.addView(item);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(item, "translationX", 1000, 0));
        set.setDuration(300).start();
        item.setVisibility(View.VISIBLE);
    }
    /**
     * Shows the back icon only while the controller has a back profile, and hides it otherwise.
     * Null guards are needed because it is called from animation ends and onActivityResult, which
     * may run before onCreateView or onActivityCreated.
     */
    private void check_back_card(){
        if(interestController==null || html==null) return;
        ImageView iv_interest_back = (ImageView)html.findViewById(R.id.iv_interest_back);
        if(interestController.getBackProfile()!=null){
            iv_interest_back.setVisibility(View.VISIBLE);
            iv_interest_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checks for the back profile again at tap time, because it may have changed
                    // since the icon was shown.
                    if(interestController.getBackProfile()!=null){
                        final Profile profile = interestController.getBackProfile();
                        // Non-VIP users who are not female go to the purchase page. For the rest,
                        // backProfile() is called first, and the card is built from the profile
                        // read just before that call.
                        if(UserConfig.getInstance().vip != 1 && !UserConfig.getInstance().isFemale()){
                            startPurchaseVipActivity(PurchasePageType.CARD_BACK);
                        }else{
                            interestController.backProfile();
                            final Interest_MainItem item;
                            if(profile.panel_card == 0){
                                if(profile.bidding_likes > 1){

                                    item = (Interest_MainItem)LayoutInflater.from(self).inflate(R.layout.interest_hot_user_item, null);
                                }else {
                                    item = (Interest_MainItem)LayoutInflater.from(self).inflate(R.layout.interest_item, null);
                                }
                                item.setOnTouchListener(CardMoveListener);
                                item.profile = profile;
                                item.findViewById(R.id.ll_info).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //去別人的資料頁
                                        ActionController.getInstance().OtherProfileFromFrag(ExploreCardFragment.this, profile.uno);
                                    }
                                });
                                TextView tv_message = (TextView)item.findViewById(R.id.tv_message);
                                if(profile.message.length()>0) {
                                    tv_message.setText(profile.message);
                                }else{
                                    tv_message.setVisibility(View.GONE);

                                }
                                if(profile.authTAG==1){
                                    item.findViewById(R.id.iv_app_real_verify).setVisibility(View.VISIBLE);
                                }else{
                                    item.findViewById(R.id.iv_app_real_verify).setVisibility(View.GONE);
                                }
                                ImageView iv_vip = (ImageView)item.findViewById(R.id.iv_vip);
                                if(profile.vip==1){
                                    iv_vip.setVisibility(View.VISIBLE);
                                }else{
                                    iv_vip.setVisibility(View.GONE);
                                }

                                TextView tvNickname = (TextView) item.findViewById(R.id.tv_nickname);
                                tvNickname.setText(profile.nickname + ". " + profile.age + ". " + profile.address);


                                if(profile.brief.length()>0) {
                                    ((TextView) item.findViewById(R.id.tv_sign)).setVisibility(View.VISIBLE);
                                    ((TextView) item.findViewById(R.id.tv_sign)).setText(profile.brief);
                                }else{
                                    ((TextView) item.findViewById(R.id.tv_sign)).setVisibility(View.GONE);
                                }

                                item.findViewById(R.id.see_big).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent it = new Intent(self, PhotoShow.class);
                                        it.putExtra("photos", new String[]{profile.img});
                                        it.putExtra("index", 0);
                                        self.startActivityForResult(it, 117);
                                    }
                                });
                                ImageView photo = (ImageView) item.findViewById(R.id.iv_photo);
                                Glide.with(photo.getContext()).load(profile.img).fitCenter().into(photo);
                                if(profile.bidding_likes > 1) {
                                    item.findViewById(R.id.tv_hot_user).setVisibility(View.VISIBLE);
                                    tv_yes.setBackgroundResource(R.drawable.btn_interest_hotuser_yes);
                                }else{
                                    item.findViewById(R.id.tv_hot_user).setVisibility(View.GONE);
                                    tv_yes.setBackgroundResource(R.drawable.btn_interest_yes);
                                }
                                // Unlike back_yes_card, the count here appears only when
                                // bidding_likes is above 1.
                                if(profile.bidding_likes>1){
                                    tv_yes.setText(""+profile.bidding_likes);
                                }else{
                                    tv_yes.setText("");
                                }
                            }else{
                                item = (Interest_MainItem)LayoutInflater.from(self).inflate(R.layout.interest_date_item, null);
                                item.setOnTouchListener(CardMoveListener);
                                item.profile = profile;

                                item.findViewById(R.id.ll_info).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //去別人的資料頁
                                        ActionController.getInstance().DateOneFromProfileFromFrag(ExploreCardFragment.this, "otherProfile", profile.wantToDate.msg_id);
                                    }
                                });

                                TextView tv_date_info = (TextView)item.findViewById(R.id.tv_date_info);
                                String a = self.getString(config.timeStr[Math.min(config.timeStr.length-1,Math.max(Integer.parseInt(profile.wantToDate.time),0))]);
                                String cost = "";
                                if(UserConfig.getInstance().isFemale()){
                                    if("1".equals(profile.wantToDate.pay))
                                        cost = self.getString(R.string.justdating_string00000123);
                                    else
                                        cost = self.getString(R.string.justdating_string00000797);
                                }
                                if(cost.length()>0) cost = "/"+cost;
                                tv_date_info.setText(profile.wantToDate.city + "/" + profile.wantToDate.type_str + "/" + a+cost);
                                if(profile.authTAG==1){
                                    item.findViewById(R.id.iv_app_real_verify).setVisibility(View.VISIBLE);
                                }else{
                                    item.findViewById(R.id.iv_app_real_verify).setVisibility(View.GONE);
                                }
                                TextView tvNickname = (TextView) item.findViewById(R.id.tv_nickname);
                                tvNickname.setText(profile.nickname + ". " + profile.age + ". " + profile.address);
                                TextView tv_date_content = (TextView) item.findViewById(R.id.tv_date_content);
                                tv_date_content.setText(self.getString(R.string.justdating_string00000056)+profile.wantToDate.ori_content);

                                ImageView photo = (ImageView) item.findViewById(R.id.iv_photo);
                                Glide.with(photo.getContext()).load(profile.img).fitCenter().into(photo);
                                //幣值面板
                                tv_yes.setBackgroundResource(R.drawable.btn_interest_date_yes);
                                if(profile.wantToDate.apply_cost>0){
                                    tv_yes.setText(""+profile.wantToDate.apply_cost);
                                }else{
                                    tv_yes.setText("");
                                }
                            }

                            // Same shrink of the current top card as in back_yes_card, but the
                            // returned card slides in from the left (-1000 → 0), and the back icon
                            // is hidden after one use.
                            if (div_photo.getChildCount() > 0) {
                                AnimatorSet set = new AnimatorSet();
                                set.playTogether(ObjectAnimator.ofFloat(div_photo.getChildAt(div_photo.getChildCount() - 1), "translationY", lv1_Ymove, 0)
                                        , ObjectAnimator.ofFloat(div_photo.getChildAt(div_photo.getChildCount() - 1), "scaleX", 1f, scalelv1)
                                        , ObjectAnimator.ofFloat(div_photo.getChildAt(div_photo.getChildCount() - 1), "scaleY", 1f, scalelv1));
                                set.setDuration(200).start();
                            }

                            item.setVisibility(View.GONE);
                            div_photo.addView(item);

                            AnimatorSet set = new AnimatorSet();
                            set.playTogether(ObjectAnimator.ofFloat(item, "translationX", -1000, 0));
                            set.setDuration(300).start();
                            item.setVisibility(View.VISIBLE);

                            ImageView iv_interest_back = (ImageView)html.findViewById(R.id.iv_interest_back);
                            iv_interest_back.setVisibility(View.GONE);

                        }
                    }
                }
            });
        }else{
            iv_interest_back.setVisibility(View.GONE);
        }
    }
    /**
     * Inserts at index 0, so a new card always goes to the bottom of the stack. Into an empty
     * stack it goes at full size and no offset; otherwise it is lowered by lv1_Ymove and scaled to
     * scalelv1. The translation and scale setters need API 11 or later, hence the version check.
     * It always returns true.
     */
    boolean AddViewToList(Interest_MainItem v) {
        if (div_photo.getChildCount() == 0) {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)   v.setTranslationY(0);//設定y軸移動量
            div_photo.addView(v, 0);

            return true;
        }

            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) {
                v.setTranslationY(lv1_Ymove);//設定y軸移動量
                v.setScaleX(scalelv1);
                v.setScaleY(scalelv1);
            }
        div_photo.addView(v, 0);

        return true;
    }

    /**
     * uno sent back with result code 5555; fn_Yes compares it with the liked profile.
     */
    private String request_like_uno = "";
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 5555 && data != null && div_photo!=null && div_photo.getChildCount()>0) {
            request_like_uno = data.getStringExtra("uno");
            fn_Yes(((Interest_MainItem) div_photo.getChildAt(div_photo.getChildCount()-1)).profile);
        }

        if (requestCode == 117 && resultCode == 7888) {

            SearchConfig.notifyHasChanged.remove("Interest");
            // The controller is rebound only if one was already set, and setContent makes this
            // fragment its listener again.
            if (interestController != null) {
                interestController = InterestController.getInstance();
                interestController.setContent(self, this);
            }
            initSearchBar();
            check_back_card();
            interestController.Load(true,"");
            if (html != null)
                html.findViewById(R.id.loading_mask).setVisibility(View.VISIBLE);

        }else if(resultCode == 2344){
            checkInterestView();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Animation end handlers that fire after this point return early because of this flag.
        isDestroy = true;

        RareFunction.debug("Interest onDestroy");

    }

    @Override
    public void onPause() {
        super.onPause();
        RareFunction.debug("Interest onPause");
    }

    /**
     * Profiles that are loaded but not yet on screen; checkInterestView takes them from the front.
     */
    ArrayList<Profile> Profiles = new ArrayList<Profile>();
    /**
     * The controller hands back a profile after YES, and it is put back on top of the stack.
     */
    @Override
    public void onYesBack(Profile profile) {
        back_yes_card(profile);
    }

    @Override
    public void onYesError(int type) {
    }

    @Override
    public void onLoadProfileComplete(ArrayList<Profile> profiles, boolean isBegin) {
        RareFunction.debug("interest", "onLoadProfileComplete");

        div_reload.setVisibility(View.GONE);

        if(isBegin){
            if(div_photo!=null) div_photo.removeAllViews();
            Profiles.clear();
            //是否需要Show出首次進入引圖
            if(getUserVisibleHint() && self!=null) {
                SupController supController = new SupController(self);
                if (supController.isInterestSupport() && !HomeActivity.showFreeVip) {
                    Intent it = new Intent(self, SupInterestActivity.class);
                    self.startActivity(it);
                }else {
                    HomeActivity.showFreeVip = false;
                }
            }


        }
        Profiles.addAll(profiles);
        checkInterestView();
        if (div_photo.getChildCount() == 0) {
            html.findViewById(R.id.loading_mask).setVisibility(View.GONE);
            html.findViewById(R.id.nodata).setVisibility(View.VISIBLE);

        } else {
            html.findViewById(R.id.loading_mask).setVisibility(View.GONE);
            html.findViewById(R.id.nodata).setVisibility(View.GONE);
        }
    }

    @Override
    public void onReLoadProfileComplete(ArrayList<Profile> profiles) {
        RareFunction.debug("interest", "onReLoadProfileComplete");
        div_reload.setVisibility(View.GONE);

        if(div_photo!=null) div_photo.removeAllViews();
        Profiles.clear();

        Profiles.addAll(profiles);
        checkInterestView();
        if (div_photo.getChildCount() == 0) {
            html.findViewById(R.id.loading_mask).setVisibility(View.GONE);
            html.findViewById(R.id.nodata).setVisibility(View.VISIBLE);

        } else {
            html.findViewById(R.id.loading_mask).setVisibility(View.GONE);
            html.findViewById(R.id.nodata).setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(String msg) {
        RareFunction.debug("interest", "@@@@@@@refresh:"+msg);

        interestController.Load(true,msg);
    }

    @Override
    public void onLoadError() {
        RareFunction.debug("interest", "onLoadError");
        html.findViewById(R.id.loading_mask).setVisibility(View.GONE);
        if (Profiles.size() == 0) {

            div_reload.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Builds cards from the front of Profiles, removing each one as it is added, until div_photo
     * holds PreLoadCount children or the loop stops. Example: 5 queued and 1 shown adds two cards,
     * leaving 3 shown and 3 queued. Only the card built on the first pass gets CardMoveListener
     * here.
     */
    private void checkInterestView(){
        for(int i=0;i<Profiles.size() && div_photo.getChildCount() < PreLoadCount;i++) {
            Profile profile = Profiles.get(0);
            if(profile.panel_card == 0){
                Interest_MainItem item;
                if(profile.bidding_likes > 1){

                    item = (Interest_MainItem)LayoutInflater.from(self).inflate(R.layout.interest_hot_user_item, null);
                }else {
                    item = (Interest_MainItem)LayoutInflater.from(self).inflate(R.layout.interest_item, null);
                }
                if(i==0) item.setOnTouchListener(CardMoveListener);
                item.profile = profile;
                item.findViewById(R.id.ll_info).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //去別人的資料頁
                        ActionController.getInstance().OtherProfileFromFrag(ExploreCardFragment.this, profile.uno);
                    }
                });
                if(profile.authTAG==1){
                    item.findViewById(R.id.iv_app_real_verify).setVisibility(View.VISIBLE);
                }else{
                    item.findViewById(R.id.iv_app_real_verify).setVisibility(View.GONE);
                }
                if(profile.bidding_likes > 1) {
                    item.findViewById(R.id.tv_hot_user).setVisibility(View.VISIBLE);
                }else{
                    item.findViewById(R.id.tv_hot_user).setVisibility(View.GONE);
                }

                TextView tv_message = (TextView)item.findViewById(R.id.tv_message);
                if(profile.message.length()>0) {
                    tv_message.setText(profile.message);
                }else{
                    tv_message.setVisibility(View.GONE);

                }
                ImageView iv_vip = (ImageView)item.findViewById(R.id.iv_vip);
                if(profile.vip==1){
                    iv_vip.setVisibility(View.VISIBLE);
                }else{
                    iv_vip.setVisibility(View.GONE);
                }

                TextView tvNickname = (TextView) item.findViewById(R.id.tv_nickname);
                tvNickname.setText(profile.nickname + ". " + profile.age + ". " + profile.address);


                if(profile.brief.length()>0) {
                    ((TextView) item.findViewById(R.id.tv_sign)).setVisibility(View.VISIBLE);
                    ((TextView) item.findViewById(R.id.tv_sign)).setText(profile.brief);
                }else{
                    ((TextView) item.findViewById(R.id.tv_sign)).setVisibility(View.GONE);
                }

                item.findViewById(R.id.see_big).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent it = new Intent(self, PhotoShow.class);
                        it.putExtra("photos", new String[]{profile.img});
                        it.putExtra("index", 0);
                        self.startActivityForResult(it, 117);
                    }
                });
                ImageView photo = (ImageView) item.findViewById(R.id.iv_photo);
                Glide.with(photo.getContext()).load(profile.img).fitCenter().into(photo);

                AddViewToList(item);
                Profiles.remove(0);
            }else{
                Interest_MainItem item = (Interest_MainItem) LayoutInflater.from(self).inflate(R.layout.interest_date_item, null);
                if (i == 0) item.setOnTouchListener(CardMoveListener);
                item.profile = profile;
                if(profile.authTAG==1){
                    item.findViewById(R.id.iv_app_real_verify).setVisibility(View.VISIBLE);
                }else{
                    item.findViewById(R.id.iv_app_real_verify).setVisibility(View.GONE);
                }

                item.findViewById(R.id.ll_info).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //去別人的資料頁
                        ActionController.getInstance().DateOneFromProfileFromFrag(ExploreCardFragment.this, "otherProfile", profile.wantToDate.msg_id);
                    }
                });

                TextView tv_date_info = (TextView)item.findViewById(R.id.tv_date_info);
                // Same clamping of wantToDate.time into timeStr as in back_yes_card, with
                // NumberFormatException on non-numeric text.
                String a = self.getString(config.timeStr[Math.min(config.timeStr.length-1,Math.max(Integer.parseInt(profile.wantToDate.time),0))]);
                String cost = "";
                if(UserConfig.getInstance().isFemale()){
                    if("1".equals(profile.wantToDate.pay))
                        cost = self.getString(R.string.justdating_string00000123);
                    else
                        cost = self.getString(R.string.justdating_string00000797);
                }
                if(cost.length()>0) cost = "/"+cost;
                tv_date_info.setText(profile.wantToDate.city + "/" + profile.wantToDate.type_str + "/" + a+cost);

                TextView tvNickname = (TextView) item.findViewById(R.id.tv_nickname);
                tvNickname.setText(profile.nickname + ". " + profile.age + ". " + profile.address);
                TextView tv_date_content = (TextView) item.findViewById(R.id.tv_date_content);
                tv_date_content.setText(self.getString(R.string.justdating_string00000056)+profile.wantToDate.ori_content);

                ImageView photo = (ImageView) item.findViewById(R.id.iv_photo);
                Glide.with(photo.getContext()).load(profile.img).fitCenter().into(photo);

                TextView tv_plyer = (TextView) item.findViewById(R.id.tv_plyer);
                // The player label is shown only when wantToDate.player is above 2.
                if(profile.wantToDate.player > 2)
                    tv_plyer.setVisibility(View.VISIBLE);
                else
                    tv_plyer.setVisibility(View.GONE);

                AddViewToList(item);
                Profiles.remove(0);
            }
        }


        // The no-data view appears only when the controller reports the end and no card is left.
        if(interestController.isEnd() && div_photo.getChildCount()<=0){
            html.findViewById(R.id.loading_mask).setVisibility(View.GONE);
            html.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
        }
        // Restyles the yes button and the popup for the top card. Hot users (bidding_likes above
        // 1) get their background, count and, when the controller allows, the hot-user popup. Date
        // cards get the date background, a popup whose text depends on whether apply_cost is
        // positive and which hides after 2000 ms, and the cost on the button.
        if (div_photo.getChildCount() > 0) {
            Interest_MainItem item = (Interest_MainItem) div_photo.getChildAt(div_photo.getChildCount()-1);
            final TextView tv_date_popup = (TextView)html.findViewById(R.id.tv_date_popup);
            if(item.profile.panel_card==0){
                if(item.profile.bidding_likes > 1) {
                    tv_yes.setBackgroundResource(R.drawable.btn_interest_hotuser_yes);
                    if(interestController.isShowPopupHotUser()){
                        showHotUserPopup();
                    }else{
                        tv_date_popup.setVisibility(View.GONE);
                    }

                    item.findViewById(R.id.tv_hot_user).setVisibility(View.VISIBLE);
                    if(item.profile.bidding_likes>1){
                        tv_yes.setText(""+item.profile.bidding_likes);
                    }else{
                        tv_yes.setText("");
                    }
                }else{
                    item.findViewById(R.id.tv_hot_user).setVisibility(View.GONE);
                    tv_date_popup.setVisibility(View.GONE);
                    tv_yes.setBackgroundResource(R.drawable.btn_interest_yes);
                    tv_yes.setText("");
                }
            }else{
                tv_yes.setBackgroundResource(R.drawable.btn_interest_date_yes);
                if(interestController.isShowPopupDate()){
                    tv_date_popup.setVisibility(View.VISIBLE);
                    if(item.profile.wantToDate.apply_cost>0){
                        tv_date_popup.setText(R.string.justdating_string00000998);
                    }else{
                        tv_date_popup.setText(R.string.justdating_string00001000);
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tv_date_popup.setVisibility(View.GONE);
                        }
                    },2000);
                }else{
                    tv_date_popup.setVisibility(View.GONE);
                }

                if(item.profile.wantToDate.apply_cost>0){
                    tv_yes.setText(""+item.profile.wantToDate.apply_cost);
                }else{
                    tv_yes.setText("");
                }
            }
        }
    }

    /**
     * Created at field initialisation, so it runs on the thread that constructs the fragment. It
     * runs the delayed popup and button hiding, and for message 4453 it reads the "result" JSON
     * and takes the first two entries of its "d" array as BigZone and SmallZone. Parse and other
     * errors are logged, and the zones are left as they were.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            RareFunction.debug("AiOut", "interest handler(" + msg.what + ") = " + msg.getData(), 2);

            switch (msg.what) {
                case 4453: {

                    try {
                        JSONObject object = new JSONObject(msg.getData().getString("result"));
                        JSONArray array = object.getJSONArray("d");
                        BigZone = array.getString(0);
                        SmallZone = array.getString(1);
                    } catch (JSONException e) {
                        Error_log.ipart_ErrProcess(e, msg);
                    } catch (Exception e) {
                        Error_log.ipart_ErrProcess(e, msg);
                    }
                    break;
                }
            }
        }
    };

    /**
     * Shows the hot-user text and hides it after 2000 ms. An exception, such as a missing html, is
     * only printed.
     */
    private void showHotUserPopup(){
        try {
            final TextView tv_date_popup = (TextView) html.findViewById(R.id.tv_date_popup);
            tv_date_popup.setVisibility(View.VISIBLE);
            tv_date_popup.setText(R.string.justdating_string00001072);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tv_date_popup.setVisibility(View.GONE);
                }
            }, 2000);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Maps a left event to fn_No and a right event to fn_Yes on the given profile.
     */
    Interest_MainItem.CustomTouchEvent eventListener = new Interest_MainItem.CustomTouchEvent() {
        @Override
        public void LeftEvent(final Profile PL) {
            fn_No(PL);

        }

        @Override
        public void RightEvent(final Profile PL) {
            fn_Yes(PL);
        }
    };

    /**
     * When the host is HomeActivity with a floating button, hides that button after 200 ms.
     */
    private void visible() {
        if (self != null && self instanceof HomeActivity
                && ((HomeActivity)self).getFloatingActionButton() != null) {
                handler.postDelayed(new Runnable() {
                    public void run() {
                        RareFunction.debug("Floating", "Interest Fab.hide");
                        ((HomeActivity)self).getFloatingActionButton().hide();
                    }
                }, 200);
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (  Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 && getParentFragment() != null
                && getParentFragment().getUserVisibleHint() && visible
                && self instanceof HomeActivity
                && ((HomeActivity)self).getFloatingActionButton() != null) {

                handler.postDelayed(new Runnable() {
                    public void run() {
                        RareFunction.debug("Floating", "Interest Fab.hide");
                        ((HomeActivity)self).getFloatingActionButton().hide();
                    }
                }, 200);
        }
    }

    /**
     * Wraps the page type in a PurchaseInputDataEntity and starts the purchase screen from the
     * host activity.
     */
    private void startPurchaseVipActivity(PurchasePageType purchasePageType) {
        PurchaseInputDataEntity purchaseInputDataEntity = new PurchaseInputDataEntity();
        purchaseInputDataEntity.setPurchasePageType(purchasePageType);
        StartActivityHelper.startPurchaseVipActivity(self,purchaseInputDataEntity);
    }
}
