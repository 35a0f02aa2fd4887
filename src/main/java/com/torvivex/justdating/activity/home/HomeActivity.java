/*
 * Runs the app's main tabbed home screen: a tab bar over a pager of card, optional dating,
 * like-me, chat and feed pages, where positions after the card tab shift down by one when the
 * stored init entity hides the dating tab. Start-up checks how long ago the user logged in, then
 * sends an init request. A successful answer is stored in UserPreferences, may add or drop the
 * dating tab, picks the first tab, requests a panel and sends a broadcast; the pager itself is
 * built later in onRefreshAllData. Tab selection drives the pager, tab icons, screen-event logging
 * and badge clearing, and heartbeat data sets the tab badges. The activity also creates
 * notification channels, sets crash-report keys, handles back presses and watches app starts for
 * the app lock.
 */
package com.torvivex.justdating.activity.home;

import app.util.DateUtils;
import app.util.AuthHelper;
import app.util.DensityUtils;
import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;
import com.torvivex.justdating.activity.base.TabPagerAdapter;

import chat.ChatFragment;

import app.feed.FeedFragment;

import app.fans.BadgeTabsFragment;

import app.billing.BillingHelper;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.card.CardFragment;
import com.torvivex.justdating.activity.dating.DatingFragment;
import com.torvivex.justdating.activity.setting.AppLockPasswordActivity;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.helper.DeepLinkHandler;
import com.torvivex.justdating.helper.NotificationClickHandler;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.ErrorHandler;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.HeartBeatManager;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.ui.viewpager.CustomViewPager;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.analysis.ScreenEventTask;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenType;
import com.torvivex.justdating.webservice.task.call.CallingCheckTask;
import com.torvivex.justdating.webservice.task.heart.ClearChatBadgeTask;
import com.torvivex.justdating.webservice.task.heart.ClearOtherBadgeTask;
import com.torvivex.justdating.webservice.task.heart.entity.BadgeDataEntity;
import com.torvivex.justdating.webservice.task.heart.entity.CallEventEntity;
import com.torvivex.justdating.webservice.task.heart.entity.HeartBeatEntity;
import com.torvivex.justdating.webservice.task.heart.entity.TaskEventEntity;
import com.torvivex.justdating.webservice.task.init.InitTask;
import com.torvivex.justdating.webservice.task.init.PanelTask;
import com.torvivex.justdating.webservice.task.init.entity.InitEntity;
import com.torvivex.justdating.webservice.task.init.entity.PanelResponseEntity;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import app.binding2.ActivityHomeBinding;
import app.binding2.ViewTabBinding;

/**
 * Implements many listener interfaces so broadcasts, task results and tab events all arrive in
 * this one object; BroadcastReceiverHelper.addListener in onCreate hooks it up and onDestroy
 * removes it.
 */
public class HomeActivity extends BaseActivity implements BroadcastReceiverHelper.HostChangeListener,
        BroadcastReceiverHelper.HomeToPageListener, BroadcastReceiverHelper.MobileAuthFailListener,
        BroadcastReceiverHelper.LoginSuccessListener, BroadcastReceiverHelper.LogoutListener,
        BroadcastReceiverHelper.AppLockFailListener, BroadcastReceiverHelper.InitTaskListener,
        BroadcastReceiverHelper.RefreshAllDataListener, BroadcastReceiverHelper.PurchasesListener,
        InitTask.InitTaskListener, TabLayout.OnTabSelectedListener, BroadcastReceiverHelper.HeartBeatListener,
        PanelTask.PanelTaskListener, CallingCheckTask.CallingCheckTaskListener {

    /**
     * Root binding of the home layout, holding the toolbar, tab layout, pager, profile photo and
     * the unread dot that onHeartBeat sets.
     */
    private ActivityHomeBinding activityBinding;
    /**
     * Each tab has its own inflated view with icon, animation and unread badge; the dating view is
     * kept even while its tab is hidden, so onInitTaskSuccess can insert it later.
     */
    private ViewTabBinding chatTabBinding;
    private ViewTabBinding cardTabBinding;
    private ViewTabBinding feedTabBinding;
    private ViewTabBinding likeMeTabBinding;
    private ViewTabBinding datingTabBinding;
    /**
     * Pager pages in tab order: card, dating when enabled, like-me, chat, feed. It stays empty
     * until initViewPager runs, and several methods treat emptiness as "pager not built yet".
     */
    private final List fragments = new ArrayList<>();
    /**
     * Cached fragments, created lazily by the getters below or replaced in onAttachFragment by
     * instances the fragment manager restores.
     */
    private CardFragment cardFragment;
    private DatingFragment dateFragment;
    private BadgeTabsFragment likeMeFragment;
    private FeedFragment feedFragment;
    private ChatFragment chatFragment;
    /**
     * Bound to the looper of the thread that builds the activity; used to post the bar reset after
     * a tab change.
     */
    private final Handler handler = new Handler();
    /**
     * Position of the current tab, or -1 before any tab has been chosen; selectTabFromHomeTab
     * fills it only while it is still -1.
     */
    private int selectedTab = -1;
    /**
     * Time in milliseconds of the back press that last showed the exit toast.
     */
    private long lastBackPressTime;
    /**
     * True from requestInit until an init callback calls requestInitEnd(false).
     */
    private boolean initRequesting;
    /** Tab changes since the app started; the older rating prompt (DialogTool.showGoogleScore) waits for 5. */
    public static int tabChangCount;
    /** Whether the free-VIP offer is still due; the older card screen shows it once and clears it. */
    public static boolean showFreeVip;

    /**
     * The tabs need the tab bindings, so this runs in onCreate only after they are inflated.
     */
    private void setupViews() {
        setupToolbar();
        setupTabs();
    }

    /**
     * Runs after each successful init, so the photo reloads from the image URL in the newly stored
     * init entity.
     */
    private void setupProfileButton() {
        activityBinding.photoFrescoImageView.setOnClickListener(this::onProfileButtonClick);
        activityBinding.photoFrescoImageView.setPlaceholder(R.drawable.button_transparent_black_round12)
                .setRoundAsCircle(true)
                .setSourceUrl(UserPreferences.getInstance().getInitEntity().getImg())
                .loadWithController();
    }

    private void setupTabs() {
        TabLayout tabLayout = activityBinding.tabLayout;
        // Returns early when tabs already exist, so a second call cannot duplicate them.
        if (tabLayout.getTabCount() > 0) {
            return;
        }
        // Each tab shows its own custom view; the icon set here is shown while the tab is idle,
        // and the animation loaded next plays when it is selected (see updateTabAnimations).
        tabLayout.addTab(tabLayout.newTab().setCustomView(cardTabBinding.getRoot()).setIcon(2131231734));
        cardTabBinding.lottieView.setAnimation(R.raw.ic_tab_card_on);
        // The dating tab is added only when the stored init entity allows it. The first init
        // response can still remove or add it in onInitTaskSuccess.
        if (isDatingTabEnabled()) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(datingTabBinding.getRoot()).setIcon(2131231738));
            datingTabBinding.lottieView.setAnimation(R.raw.ic_tab_dating_on);
        }
        tabLayout.addTab(tabLayout.newTab().setCustomView(likeMeTabBinding.getRoot()).setIcon(2131231740));
        likeMeTabBinding.lottieView.setAnimation(R.raw.ic_tab_explore_on);
        tabLayout.addTab(tabLayout.newTab().setCustomView(chatTabBinding.getRoot()).setIcon(2131231736));
        chatTabBinding.lottieView.setAnimation(R.raw.ic_tab_chat_on);
        tabLayout.addTab(tabLayout.newTab().setCustomView(feedTabBinding.getRoot()).setIcon(2131231742));
        feedTabBinding.lottieView.setAnimation(R.raw.ic_tab_post_on);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The activity itself receives select, unselect and reselect events.
        tabLayout.addOnTabSelectedListener(this);
    }

    private void setupToolbar() {
        Toolbar toolbar = activityBinding.toolbar;
        toolbar.setBackgroundResource(R.drawable.bg_purple_8_b21c082a_gradient_rectengle);
        // Empty title, so no title text appears on the bar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
    }

    /**
     * Hides the unread badge of the tab just selected; chat and feed positions come from
     * adjustTabIndex, so with dating hidden chat is 2 and feed 3.
     */
    private void hideBadgeForTab(int index) {
        if (index == 1) {
            datingTabBinding.unreadCountTextView.setVisibility(View.GONE);
        } else if (index == adjustTabIndex(3)) {
            chatTabBinding.unreadCountTextView.setVisibility(View.GONE);
        } else if (index == adjustTabIndex(4)) {
            feedTabBinding.unreadCountTextView.setVisibility(View.GONE);
        }
    }

    private void initViewPager() {
        // Builds the pager only once; after that fragments stays filled for the activity's
        // lifetime.
        if (!fragments.isEmpty()) {
            return;
        }
        // Added in the same order as the tabs in setupTabs, so pager page n matches tab n.
        fragments.add(getCardFragment());
        if (isDatingTabEnabled()) {
            fragments.add(getDateFragment());
        }
        fragments.add(getLikeMeFragment());
        fragments.add(getChatFragment());
        fragments.add(getFeedFragment());
        CustomViewPager viewPager = activityBinding.customViewPager;
        // Zero scroll speed and no touch leave tab taps and code, such as onHomeToPage, as the
        // only ways to change page.
        viewPager.setScrollSpeed(0);
        viewPager.setCanTouch(false);
        // Keeps every other page alive: with five pages the limit is 4, with the dating page
        // missing it is 3, so switching tabs does not rebuild a fragment.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        // Keeps the tab bar's selection in step when the page is changed in code.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(activityBinding.tabLayout));
        // A tab picked by selectTabFromHomeTab before the pager existed is applied now, through
        // the same path as a user tap.
        if (selectedTab != -1) {
            TabLayout.Tab tab = activityBinding.tabLayout.getTabAt(selectedTab);
            if (tab != null) {
                onTabSelected(tab);
            }
        }
    }

    /**
     * Shows the loading state, then either forces a fresh login or starts the init request.
     */
    private void checkUserStatus() {
        showLoadingView();
        long lastLogin = UserPreferences.getInstance().getLastLoginTime();
        int daysSinceLogin = 0;
        // A stored time of 0 means no login was recorded; it counts as 0 days, so init goes ahead.
        if (lastLogin != 0) {
            daysSinceLogin = DateUtils.daysSince(lastLogin);
        }
        // For example, a last login 4 days back gives 4, at least 3, so ErrorHandler.relogin runs
        // and no init is sent; 2 days back goes on to onInitTask.
        if (daysSinceLogin >= 3) {
            ErrorHandler.relogin(this);
            return;
        }
        onInitTask();
    }

    /**
     * Lazy getter: the fragment is created on first use and reused after, so the pager and the tab
     * handlers act on the same instance.
     */
    public CardFragment getCardFragment() {
        if (cardFragment == null) {
            cardFragment = new CardFragment();
        }
        return cardFragment;
    }

    public ChatFragment getChatFragment() {
        if (chatFragment == null) {
            chatFragment = new ChatFragment();
        }
        return chatFragment;
    }

    public DatingFragment getDateFragment() {
        if (dateFragment == null) {
            dateFragment = new DatingFragment();
        }
        return dateFragment;
    }

    public FeedFragment getFeedFragment() {
        if (feedFragment == null) {
            feedFragment = new FeedFragment();
        }
        return feedFragment;
    }

    public BadgeTabsFragment getLikeMeFragment() {
        if (likeMeFragment == null) {
            likeMeFragment = new BadgeTabsFragment();
        }
        return likeMeFragment;
    }

    /**
     * Used by showBars to slide the tab bar back to its resting place.
     */
    public View getTabLayoutView() {
        return activityBinding.tabLayout;
    }

    public View getToolbarView() {
        return activityBinding.toolbar;
    }

    // Tabs after the dating tab move one place left when the dating tab is hidden.
    public int adjustTabIndex(int index) {
        // With dating hidden, 2, 3 and 4 map to 1, 2 and 3 while 0 and 1 stay; with dating shown
        // every index comes back unchanged.
        return (!isDatingTabEnabled() && index >= 2) ? index - 1 : index;
    }

    /**
     * Posting defers the reset until the current tab-change work on the handler's thread has
     * finished.
     */
    public void scheduleBarsReset() {
        handler.post(this::showBars);
    }

    public boolean isDatingTabEnabled() {
        // Reads the currently stored init entity on each call, so the answer changes once
        // onInitTaskSuccess stores a new one; any value but 1 hides the tab.
        return UserPreferences.getInstance().getInitEntity().getDateShow() == 1;
    }

    @Override
    protected void onRetryLoad() {
        // Retry after an init failure: back to the loading state and a new refresh init request.
        showLoadingView();
        onInitTask();
    }

    @Override
    public void finish() {
        // The same fade used on entry in onCreate is applied on exit.
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    @Override
    public void onAppLockPasswordFail() {
        finish();
    }

    @Override
    public void onLoginSuccess() {
        onInitTask();
    }

    @Override
    public void onLogout() {
        // Stops the heartbeat and clears the manager singleton before closing Home.
        HeartBeatManager.getInstance().stopHeartBeat();
        HeartBeatManager.clearInstance();
        finish();
    }

    @Override
    public void onHomeToPage(Intent intent) {
        // Page 0 is used when the extra is missing; the page listener added in initViewPager moves
        // the tab bar along, which selects the tab and reaches onTabSelected.
        int pageIndex = intent.getIntExtra("INT_PAGE_INDEX", 0);
        activityBinding.customViewPager.setCurrentItem(pageIndex);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // After the activity is recreated, the fragment manager reattaches saved fragments;
        // caching them here makes the lazy getters return those instead of building duplicates.
        if (fragment instanceof CardFragment) {
            cardFragment = (CardFragment) fragment;
        } else if (fragment instanceof DatingFragment) {
            dateFragment = (DatingFragment) fragment;
        } else if (fragment instanceof BadgeTabsFragment) {
            likeMeFragment = (BadgeTabsFragment) fragment;
        } else if (fragment instanceof FeedFragment) {
            feedFragment = (FeedFragment) fragment;
        } else if (fragment instanceof ChatFragment) {
            chatFragment = (ChatFragment) fragment;
        }
    }

    @Override
    public void onCallingCheckTaskFailed(int code, String message) {
        showTaskFailedMessage(code, message);
    }

    @Override
    public void onCallingCheckTaskNetworkError(ErrorType errorType) {
        handleNetworkError(errorType, true);
    }

    @Override
    public void onCallingCheckTaskSucceed(CallEventEntity entity) {
        // Only two event types open a call screen: "start" opens video chat and "audioStart" voice
        // chat; any other type does nothing. The agent argument is true when getChatOnlineAgent is
        // 1.
        if (entity != null) {
            String type = entity.getType();
            switch (type) {
                case "start":
                    ActivityNavigator.openVideoChat(this, entity, entity.getUserNickname(), entity.getUserPhoto(), true, entity.getChatOnlineAgent() == 1, entity.getWineDropCost());
                    break;
                case "audioStart":
                    ActivityNavigator.openVoiceChat(this, entity, entity.getUserNickname(), entity.getUserPhoto(), true, entity.getChatOnlineAgent() == 1, entity.getWineDropCost());
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fade-in for the home screen itself.
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        activityBinding = ActivityHomeBinding.inflate(getLayoutInflater());
        // Tab views are inflated before setupViews, which places them in the tab bar.
        cardTabBinding = ViewTabBinding.inflate(getLayoutInflater());
        datingTabBinding = ViewTabBinding.inflate(getLayoutInflater());
        likeMeTabBinding = ViewTabBinding.inflate(getLayoutInflater());
        chatTabBinding = ViewTabBinding.inflate(getLayoutInflater());
        feedTabBinding = ViewTabBinding.inflate(getLayoutInflater());
        setContentView(activityBinding.getRoot());
        bindStatusView(R.id.activityHome_customViewPager);
        setCrashlyticsKeys();
        setupViews();
        // Registered before the first init request, so this activity gets the broadcasts its
        // callbacks depend on.
        BroadcastReceiverHelper.addListener(this);
        // Registered on the Application so the watcher sees every activity of the app start and
        // stop, not only Home.
        getApplication().registerActivityLifecycleCallbacks(appLock);
        // Only on a fresh start; after recreation, when savedInstanceState is set, the PIN is not
        // asked again here.
        if (savedInstanceState == null) {
            appLock.check(this);
        }
        AppPreferences.getInstance().setLoggedIn(true);
        AppPreferences.getInstance().setVip(false);
        AppPreferences.getInstance().setUserId("");
        AppPreferences.getInstance().saveLastHeartbeatTs("");
        AuthHelper.init(null);
        BillingHelper.initialize(this, null, null);
        // Starts the login-age check and, if it passes, the first init request.
        checkUserStatus();
        // From API 33, when notification permission is missing, the request is launched and
        // channels are created in the callback whatever the answer; result launchers must be
        // registered before the activity starts, so this has to happen in onCreate. Otherwise API
        // 26 and up create channels at once, including API 33 with permission already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                            this::onNotificationPermissionResult)
                    .launch(Manifest.permission.POST_NOTIFICATIONS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with setLoggedIn(true) in onCreate.
        AppPreferences.getInstance().setLoggedIn(false);
        BroadcastReceiverHelper.removeListener(this);
        getApplication().unregisterActivityLifecycleCallbacks(appLock);
        BillingHelper.disconnect();
    }

    @Override
    public void onInitTaskFailed(int code, String message) {
        // Clears the in-flight flag so onResume may send init again.
        requestInitEnd(false);
        handleTaskErrorCode(code, message);
        showErrorView(message);
    }

    @Override
    public void onInitTaskNetworkError(ErrorType errorType, boolean retryAvailable) {
        requestInitEnd(false);
        // handleNetworkError gets the inverse of retryAvailable.
        handleNetworkError(errorType, !retryAvailable);
    }

    @Override
    public void onInitTaskSuccess(InitEntity initEntity, boolean isRefreshData) {
        requestInitEnd(false);
        if (initEntity != null) {
            int tabCount = activityBinding.tabLayout.getTabCount();
            // The tabs were built from an older entity, and the pager is built from this one, so
            // until it is built the dating tab follows this one. For example, 5 tabs with dateShow
            // 0 become 4, dropping position 1, and 4 with dateShow 1 become 5.
            if (fragments.isEmpty() && initEntity.getDateShow() == 0 && tabCount > 4) {
                activityBinding.tabLayout.removeTabAt(1);
            } else if (fragments.isEmpty() && initEntity.getDateShow() == 1 && tabCount == 4) {
                // Inserted at position 1 so it sits between card and like-me, as in setupTabs.
                activityBinding.tabLayout.addTab(activityBinding.tabLayout.newTab().setCustomView(datingTabBinding.getRoot()).setIcon(2131231738), 1);
                datingTabBinding.lottieView.setAnimation(R.raw.ic_tab_dating_on);
            }
            // Total likes is the sum of three counts; for example getSsvFreeLikeCount 2, getLikes
            // 5 and getFreeLikes 1 give 8.
            initEntity.setTotalLikes(initEntity.getSsvFreeLikeCount() + initEntity.getLikes() + initEntity.getFreeLikes());
        }
        // From here on isDatingTabEnabled, adjustTabIndex and setupProfileButton read this entity.
        UserPreferences.getInstance().setInitEntity(initEntity);
        // Must follow the store, because its adjustTabIndex calls need the new dateShow value.
        selectTabFromHomeTab(initEntity);
        setupProfileButton();
        HeartBeatManager.getInstance().initChat();
        // Each successful init also requests a panel, answered in onPanelTaskSuccess.
        requestPanel();
        // A refresh answer sends the refresh-all-data broadcast; otherwise the init-success
        // broadcast is sent.
        if (isRefreshData) {
            AppBroadcasts.sendRefreshAllData(this);
        } else {
            AppBroadcasts.sendInitTaskSuccess(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys are left unhandled by returning false.
        if (keyCode != 4) {
            return false;
        }
        // On the feed tab the fragment may consume the press first; otherwise the double-press
        // rule in handleBackPress applies, and the key is reported as handled either way.
        if (selectedTab == adjustTabIndex(4) && getFeedFragment().canHandleBack()) {
            getFeedFragment().handleBack();
            return true;
        }
        handleBackPress();
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent with no action is ignored and left as the activity's intent.
        if (StringUtils.isEmpty(intent.getAction())) return;

        String action = intent.getAction();
        switch (action) {
            case "ACTION_DEEP_LINK":
                DeepLinkHandler.handleDeepLink(this, intent.getData());
                break;
            case "ACTION_NOTIFICATION":
                NotificationClickHandler.handleNotification(this, intent);
                break;
        }
        // Clears the stored intent so the same deep link or notification is not handled again when
        // onRefreshAllData replays getIntent.
        setIntent(null);
    }

    @Override
    public void onPanelTaskFailed() {
    }

    @Override
    public void onPanelTaskNetworkError(ErrorType errorType) {
    }

    @Override
    public void onPanelTaskSuccess(PanelResponseEntity response) {
        // With an empty panel type nothing is logged or shown.
        if (StringUtils.isEmpty(response.getPanelType())) return;
        // Every non-empty panel type is logged as a screen event, including types no case below
        // matches, which then show nothing.
        executeTask(new ScreenEventTask(ScreenType.PANEL, response.getPanelType()));
        String panelType = response.getPanelType();
        switch (panelType) {
            // "want_to_date" and "ssv_want_to_date" differ only in the flag passed on to
            // openFastCreateDating.
            case "want_to_date":
                handleDatePanel(response, false);
                break;
            case "ssv_want_to_date":
                handleDatePanel(response, true);
                break;
            case "sing_in":
                ActivityNavigator.openWebViewDialog(this, response.getActivityUrl(), true, false, false);
                break;
            case "ai_brief_use":
                ActivityNavigator.openAIBrief(this);
                break;
            case "def_brief":
            // These four types share one profile upgrade prompt, which is told the type string.
            case "upload_photo":
            case "icebreak":
            case "date_pref":
                ActivityNavigator.openUpgradeProfilePrompt(this, response.getPanelType());
                break;
            case "ssv_promotion":
                handlePurchasePanel(response, false);
                break;
            case "interestPriority":
                ActivityNavigator.openPriorityDialog(this, response.getCardEntity());
                break;
            case "ssv_upgrade":
                ActivityNavigator.openPurchaseVipSuccessDialog(this);
                break;
            case "sendlove":
                ActivityNavigator.openCustomMessage(this);
                break;
            case "winedrop_promotion":
                handlePurchasePanel(response, true);
                break;
            case "recover_ssv":
                ActivityNavigator.openRecoverVipPromptDialog(this, response.getPanelUrl());
                break;
            case "web_dialog":
                ActivityNavigator.openWebViewDialog(this, response.getPanelUrl(), true, false, false);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requests init on each return to Home, but only after the pager exists and while no
        // init is in flight, so start-up does not send a second request.
        if (!fragments.isEmpty() && !isInitRequesting()) {
            requestInit(false);
        }
        // Logs the current screen again on resume; the shifted positions are tested before 1, so
        // with dating hidden position 1 logs as like-me, not date.
        if (selectedTab == 0) {
            executeTask(new ScreenEventTask(ScreenType.CARD));
        } else if (selectedTab == adjustTabIndex(2)) {
            executeTask(new ScreenEventTask(ScreenType.LIKE_ME));
        } else if (selectedTab == adjustTabIndex(3)) {
            executeTask(new ScreenEventTask(ScreenType.CHAT));
        } else if (selectedTab == adjustTabIndex(4)) {
            executeTask(new ScreenEventTask(ScreenType.FEED));
        } else if (selectedTab == 1) {
            executeTask(new ScreenEventTask(ScreenType.DATE));
        }
        // A flag-driven call check, delayed 350 ms; checkCallingAfterDelay clears the flag first,
        // so one set flag gives one check.
        if (AppPreferences.getInstance().isNeedCheckCall()) {
            // onResume runs on the main thread, so this Handler posts to the main looper.
            new Handler().postDelayed(this::checkCallingAfterDelay, 350);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // A reselect scrolls the tab's list to the top instead of logging a screen event.
        handleTabEvent(tab.getPosition(), true);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        hideKeyboard();
        // The position is saved before the page switch, so the badge, back and resume logic see
        // the new tab.
        selectedTab = tab.getPosition();
        // Counts every selection, including the one replayed by initViewPager.
        tabChangCount++;
        activityBinding.customViewPager.setCurrentItem(selectedTab);
        updateTabAnimations(selectedTab);
        handleTabEvent(selectedTab, false);
        hideBadgeForTab(selectedTab);
        // Brings the toolbar and tab bar back into view on every tab change.
        scheduleBarsReset();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /** This home screen has no floating button; the older lists that hide it check for null. */
    public com.google.android.material.floatingactionbutton.FloatingActionButton getFloatingActionButton() {
        return null;
    }

    /** The older lists call this when the server answers -999 (session over): log in again with the saved account. */
    public void callLogin() {
        ErrorHandler.relogin(this);
    }

    @Override
    public void onHeartBeat(HeartBeatEntity heartBeatEntity) {
        // Without badge data nothing changes, so the badges keep their last state.
        if (heartBeatEntity == null || heartBeatEntity.getBadgeDataEntity() == null) return;
        BadgeDataEntity badgeData = heartBeatEntity.getBadgeDataEntity();

        // The toolbar's unread dot follows the UsrSrv count.
        if (badgeData.getUsrSrv() != null && badgeData.getUsrSrv().getN() > 0) {
            activityBinding.unreadImageView.setVisibility(View.VISIBLE);
        } else {
            activityBinding.unreadImageView.setVisibility(View.GONE);
        }

        // The dating badge shows only when the tab exists, is not selected and the DatMin count is
        // above 0.
        if (isDatingTabEnabled() && selectedTab != 1 && badgeData.getDatMin() != null && badgeData.getDatMin().getN() > 0) {
            datingTabBinding.unreadCountTextView.setVisibility(View.VISIBLE);
        } else {
            datingTabBinding.unreadCountTextView.setVisibility(View.GONE);
        }

        // The like-me badge shows for an IntMin count only when that tab is not selected, and for
        // IntMut or UsrVst counts whichever tab is selected.
        if ((selectedTab != adjustTabIndex(2) && badgeData.getIntMin() != null && badgeData.getIntMin().getN() > 0) ||
                (badgeData.getIntMut() != null && badgeData.getIntMut().getN() > 0) ||
                (badgeData.getUsrVst() != null && badgeData.getUsrVst().getN() > 0)) {
            likeMeTabBinding.unreadCountTextView.setVisibility(View.VISIBLE);
        } else {
            likeMeTabBinding.unreadCountTextView.setVisibility(View.GONE);
        }

        int chatCount = 0;
        if (badgeData.getChatUnread() != null) {
            chatCount = badgeData.getChatUnread().getN();
        }
        // The chat badge becomes a 20 dp square on the parent's right edge; counts above 99 read
        // "99+", so 150 shows "99+" and 7 shows "7".
        if (selectedTab != adjustTabIndex(3) && chatCount > 0) {
            chatTabBinding.unreadCountTextView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) chatTabBinding.unreadCountTextView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.RIGHT_OF, RelativeLayout.NO_ID);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            layoutParams.width = DensityUtils.dpToPx(this, 20);
            layoutParams.height = DensityUtils.dpToPx(this, 20);
            chatTabBinding.unreadCountTextView.setLayoutParams(layoutParams);
            chatTabBinding.unreadCountTextView.setText(chatCount > 99 ? "99+" : String.valueOf(chatCount));
        } else {
            chatTabBinding.unreadCountTextView.setVisibility(View.GONE);
        }

        // The feed count adds four wall counts, a missing one counting as 0; for example WalMsg 1,
        // WalRpy 0, WalLik 2 and no WalStory give 3, which shows the badge unless the feed tab is
        // selected.
        int feedCount = 0;
        if (badgeData.getWalMsg() != null) feedCount += badgeData.getWalMsg().getN();
        if (badgeData.getWalRpy() != null) feedCount += badgeData.getWalRpy().getN();
        if (badgeData.getWalLik() != null) feedCount += badgeData.getWalLik().getN();
        if (badgeData.getWalStory() != null) feedCount += badgeData.getWalStory().getN();
        if (selectedTab != adjustTabIndex(4) && feedCount > 0) {
            feedTabBinding.unreadCountTextView.setVisibility(View.VISIBLE);
        } else {
            feedTabBinding.unreadCountTextView.setVisibility(View.GONE);
        }

        // Only the first task named "dateDialog" opens the quick date dialog with its date id;
        // other tasks are ignored here.
        List<TaskEventEntity> taskList = heartBeatEntity.getTaskList();
        if (taskList != null) {
            TaskEventEntity dateDialogTask = CollectionsKt.firstOrNull(taskList,
                    task -> "dateDialog".equals(task.getTask()));
            if (dateDialogTask != null) {
                ActivityNavigator.openFastApplyDateDialog(this, dateDialogTask.getDateId());
            }
        }
    }

    @Override
    public void onRefreshAllData() {
        // Leaves the loading state, builds the pager once, then handles the launch intent's
        // action, so a deep link or notification that started Home is acted on only after the
        // pages exist.
        showContentView();
        initViewPager();
        if (getIntent() != null) {
            onNewIntent(getIntent());
            setIntent(null);
        }
    }

    @Override
    public void onInitTask() {
        // Requests from here and from onPurchases are refresh requests; onResume and the profile
        // button send non-refresh ones.
        requestInit(true);
    }

    @Override
    public void onMobileAuthFail() {
        finish();
    }

    @Override
    public void onHostChange() {
        finish();
    }

    @Override
    public void onPurchases() {
        requestInit(true);
    }

    private void setCrashlyticsKeys() {
        String account;
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // The account label is "+", the dial code and the mobile account when mobile account and
        // password are both stored, else the email when email and password are both stored, else
        // empty.
        if (!StringUtils.isEmpty(UserPreferences.getInstance().getMobileAccount()) &&
                !StringUtils.isEmpty(UserPreferences.getInstance().getMobilePassword())) {
            account = "+" + UserPreferences.getInstance().getDialCode() + UserPreferences.getInstance().getMobileAccount();
        } else if (!StringUtils.isEmpty(UserPreferences.getInstance().getEmailAccount()) &&
                !StringUtils.isEmpty(UserPreferences.getInstance().getEmailPassword())) {
            account = UserPreferences.getInstance().getEmailAccount();
        } else {
            account = "";
        }
        // The Account key is set only when a mobile account is stored, so a login with only an
        // email sets no Account key.
        if (!StringUtils.isEmpty(UserPreferences.getInstance().getMobileAccount())) {
            crashlytics.setCustomKey("Account", account);
        }
        String userId = UserPreferences.getInstance().getMemberId();
        if (!StringUtils.isEmpty(userId)) {
            crashlytics.setUserId(userId);
        }
        String deviceModel = android.os.Build.MODEL;
        if (!StringUtils.isEmpty(deviceModel)) {
            crashlytics.setCustomKey("Model", deviceModel);
        }
    }

    /**
     * Three channels, ids "1" to "3", share the default notification sound with speech attributes,
     * lights, green light colour, vibration and public lock-screen visibility; the two call
     * channels get high importance, messages default. Android keeps an existing channel's settings
     * and updates only its name and description when it is created again.
     */
    private void createNotificationChannels() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build();
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationChannel messageChannel = new NotificationChannel("1", "Message", NotificationManager.IMPORTANCE_DEFAULT);
        messageChannel.setDescription("");
        messageChannel.setSound(soundUri, audioAttributes);
        messageChannel.enableLights(true);
        messageChannel.enableVibration(true);
        messageChannel.setLightColor(Color.GREEN);
        messageChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationManager.createNotificationChannel(messageChannel);
        NotificationChannel voiceCallChannel = new NotificationChannel("2", "Voice call", NotificationManager.IMPORTANCE_HIGH);
        voiceCallChannel.setDescription("");
        voiceCallChannel.setSound(soundUri, audioAttributes);
        voiceCallChannel.enableLights(true);
        voiceCallChannel.enableVibration(true);
        voiceCallChannel.setLightColor(Color.GREEN);
        voiceCallChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationManager.createNotificationChannel(voiceCallChannel);
        NotificationChannel videoCallChannel = new NotificationChannel("3", "Video call", NotificationManager.IMPORTANCE_HIGH);
        videoCallChannel.setDescription("");
        videoCallChannel.setSound(soundUri, audioAttributes);
        videoCallChannel.enableLights(true);
        videoCallChannel.enableVibration(true);
        videoCallChannel.setLightColor(Color.GREEN);
        videoCallChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationManager.createNotificationChannel(videoCallChannel);
    }

    /**
     * A first select logs the screen and clears or refreshes data; a repeat select scrolls to the
     * top. The shifted positions are tested before 1, so with dating hidden position 1 means
     * like-me.
     */
    private void handleTabEvent(int tabIndex, boolean isRepeat) {
        if (tabIndex == 0) {
            if (isRepeat) {
                getCardFragment().scrollNearListToTop();
            } else {
                executeTask(new ScreenEventTask(ScreenType.CARD));
            }
        } else if (tabIndex == adjustTabIndex(2)) {
            if (!isRepeat) {
                executeTask(new ScreenEventTask(ScreenType.LIKE_ME));
                // Asks the server to clear the INT_MIN and INT_MUT badges once the like-me tab is
                // opened.
                executeTask(new ClearOtherBadgeTask(null, "INT_MIN", "INT_MUT"));
            }
        } else if (tabIndex == adjustTabIndex(3)) {
            if (isRepeat) {
                getChatFragment().scrollToTop();
            } else {
                executeTask(new ScreenEventTask(ScreenType.CHAT));
                executeTask(new ClearChatBadgeTask(null));
                // A set call-enabled flag is consumed here: it is cleared, then the chat list is
                // refreshed once.
                if (AppPreferences.getInstance().isCallEnabled()) {
                    AppPreferences.getInstance().setCallEnabled(false);
                    getChatFragment().refreshList();
                }
            }
        } else if (tabIndex == adjustTabIndex(4)) {
            if (isRepeat) {
                getFeedFragment().scrollToTop();
            } else {
                executeTask(new ScreenEventTask(ScreenType.FEED));
                // The feed fragment's own badge view is hidden when the feed is opened; it may be
                // null.
                View lottieView = getFeedFragment().getBadgeView();
                if (lottieView != null) {
                    lottieView.setVisibility(View.GONE);
                }
            }
        } else if (tabIndex == 1) {
            if (isRepeat) {
                getDateFragment().scrollToTop();
            } else {
                executeTask(new ScreenEventTask(ScreenType.DATE));
                // The dating page reloads its data on each first select.
                getDateFragment().refreshData();
            }
        }
    }

    private void requestCallingCheck() {
        executeTask(new CallingCheckTask(this));
    }

    private void requestInit(boolean isRefresh) {
        // Set before the task runs, so onResume does not start an overlapping request.
        initRequesting = true;
        executeTask(new InitTask(this, isRefresh));
    }

    /**
     * Called with false when the init request is answered; onResume starts no new one while one
     * is in flight.
     */
    private void requestInitEnd(boolean requesting) {
        initRequesting = requesting;
    }

    private boolean isInitRequesting() {
        return initRequesting;
    }

    private void requestPanel() {
        executeTask(new PanelTask(this));
    }

    private void handleBackPress() {
        // A press more than 2000 ms after the last toast shows the toast again and records the
        // time; a press within 2000 ms closes Home. For example, presses at 0 and 1500 ms exit,
        // while presses at 0 and 2500 ms show the toast twice.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(getApplicationContext(), R.string.justdating_string00001673, Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    private void selectTabFromHomeTab(InitEntity initEntity) {
        // Runs only while no tab has been chosen, so a later init never overrides the current tab.
        if (selectedTab != -1) return;
        if (initEntity != null && !StringUtils.isEmpty(initEntity.getHomeTabPositionString())) {
            String tabPosition = initEntity.getHomeTabPositionString();
            // Server names map to positions; "chat" gives 3 with dating shown and 2 with it
            // hidden. Unknown names keep -1, and the pager stays on its first page.
            switch (tabPosition) {
                case "meet":
                    selectedTab = 0;
                    break;
                case "date":
                    selectedTab = 1;
                    break;
                case "like":
                    selectedTab = adjustTabIndex(2);
                    break;
                case "chat":
                    selectedTab = adjustTabIndex(3);
                    break;
                case "feed":
                    selectedTab = adjustTabIndex(4);
                    break;
            }
        }
    }

    private void onProfileButtonClick(View v) {
        // Calls ActivityNavigator.openOther and also sends a non-refresh init request.
        ActivityNavigator.openOther(this);
        requestInit(false);
    }

    private void handleDatePanel(PanelResponseEntity response, boolean isSvip) {
        // Both date time and date type must be present; otherwise this panel shows nothing.
        if (response.getDateTime() != null && response.getDateType() != null) {
            ActivityNavigator.openFastCreateDating(this, isSvip, response.getDateTime(), response.getDateType());
        }
    }

    private void handlePurchasePanel(PanelResponseEntity response, boolean isWineDrop) {
        // A purchase item is required, and the non-wine-drop panel also needs a non-VIP user. Each
        // kind shows at most once while its stored flag stays set: wine drop uses the badge-shown
        // flag, the other the notification-on flag, and the flag is set before the screen opens.
        if (response.getPurchaseItemEntity() != null && (isWineDrop || !UserPreferences.getInstance().isVip())) {
            if (isWineDrop) {
                if (AppPreferences.getInstance().isBadgeShown()) return;
                AppPreferences.getInstance().setBadgeShown(true);
            } else {
                if (AppPreferences.getInstance().isNotificationOn()) return;
                AppPreferences.getInstance().setNotificationOn(true);
            }
            ActivityNavigator.openPurchaseSpecialProduct(this, response.getPurchaseItemEntity());
        }
    }

    private void showBars() {
        // Only views moved off their place are animated back to translation 0.
        if (getToolbarView() != null && getToolbarView().getTranslationY() != 0) {
            getToolbarView().animate().translationY(0).start();
        }
        if (getTabLayoutView() != null && getTabLayoutView().getTranslationY() != 0) {
            getTabLayoutView().animate().translationY(0).start();
        }
    }

    private void onNotificationPermissionResult(Boolean isGranted) {
        // Channels are created whether or not permission was granted.
        createNotificationChannels();
    }

    private void checkCallingAfterDelay() {
        // Clears the flag before the request so the next onResume does not check again.
        AppPreferences.getInstance().setNeedCheckCall(false);
        requestCallingCheck();
    }

    private void updateTabAnimations(int tabIndex) {
        // Every tab is first reset to its static icon, then only the selected one swaps in its
        // animation and plays it; shifted positions are tested before 1 for the same reason as in
        // handleTabEvent.
        cardTabBinding.icon.setVisibility(View.VISIBLE);
        cardTabBinding.lottieView.setVisibility(View.GONE);
        datingTabBinding.icon.setVisibility(View.VISIBLE);
        datingTabBinding.lottieView.setVisibility(View.GONE);
        likeMeTabBinding.icon.setVisibility(View.VISIBLE);
        likeMeTabBinding.lottieView.setVisibility(View.GONE);
        chatTabBinding.icon.setVisibility(View.VISIBLE);
        chatTabBinding.lottieView.setVisibility(View.GONE);
        feedTabBinding.icon.setVisibility(View.VISIBLE);
        feedTabBinding.lottieView.setVisibility(View.GONE);
        if (tabIndex == 0) {
            cardTabBinding.icon.setVisibility(View.INVISIBLE);
            cardTabBinding.lottieView.setVisibility(View.VISIBLE);
            cardTabBinding.lottieView.playAnimation();
        } else if (tabIndex == adjustTabIndex(2)) {
            likeMeTabBinding.icon.setVisibility(View.INVISIBLE);
            likeMeTabBinding.lottieView.setVisibility(View.VISIBLE);
            likeMeTabBinding.lottieView.playAnimation();
        } else if (tabIndex == adjustTabIndex(3)) {
            chatTabBinding.icon.setVisibility(View.INVISIBLE);
            chatTabBinding.lottieView.setVisibility(View.VISIBLE);
            chatTabBinding.lottieView.playAnimation();
        } else if (tabIndex == adjustTabIndex(4)) {
            feedTabBinding.icon.setVisibility(View.INVISIBLE);
            feedTabBinding.lottieView.setVisibility(View.VISIBLE);
            feedTabBinding.lottieView.playAnimation();
        } else if (tabIndex == 1) {
            datingTabBinding.icon.setVisibility(View.INVISIBLE);
            datingTabBinding.lottieView.setVisibility(View.VISIBLE);
            datingTabBinding.lottieView.playAnimation();
        }
    }

    /**
     * Created with the activity, registered on the Application in onCreate and unregistered in
     * onDestroy.
     */
    private final AppLockWatcher appLock = new AppLockWatcher();

    /**
     * Asks for the app lock PIN, when one is stored, as Home starts and when the app comes back
     * from the background (after none of its screens was started any more). A wrong PIN stays on
     * the PIN screen; leaving it closes Home (onAppLockPasswordFail).
     */
    private static final class AppLockWatcher implements Application.ActivityLifecycleCallbacks {
        /**
         * Activities of the app that are currently started; empty means none is on screen.
         */
        private final Set<Activity> started = new HashSet<>();
        /**
         * Set when the last started activity stops outside a configuration change, cleared on the
         * next start.
         */
        private boolean inBackground;

        void check(Context context) {
            // Does nothing unless an app lock PIN is stored.
            if (!StringUtils.isEmpty(UserPreferences.getInstance().getAppLockPassword())) {
                ActivityNavigator.openAppLockPassword(context, false);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The PIN is asked only on the first start after a real trip to the background, and
            // never for the PIN screen itself.
            if (started.isEmpty() && inBackground && !(activity instanceof AppLockPasswordActivity)) {
                check(activity);
            }
            inBackground = false;
            started.add(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            started.remove(activity);
            // A rotation stops and restarts activities with isChangingConfigurations true, so it
            // does not count as going to the background.
            if (started.isEmpty() && !activity.isChangingConfigurations()) {
                inBackground = true;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
