/*
 * Shows a paged two-column grid of chat-bar users, filtered by a row of selectable tags and
 * optionally headed by a full-width banner, and lets the user play a member's audio intro or start
 * a paid voice or video call. Page loads go through ChatBarListTask, whose first-page, next-page,
 * empty, failure and network-error callbacks rewrite the shared users, tags, pageToken,
 * hasNextPage and networkFailed fields before refreshTagList and refreshUserList redraw. The
 * scroll listener is detached while a page loads and reattached by refreshUserList only when more
 * pages exist, so each scroll-end starts at most one load. Call requests go through
 * ReqChatBarCallTask, and a confirm dialog then checks the returned wine-drop balance against the
 * cost. Heart-beat broadcasts keep the toolbar's wine-drop count current.
 */
package com.torvivex.justdating.activity.bar;

import com.torvivex.justdating.activity.base.BaseActivity;
import com.torvivex.justdating.activity.base.ConfirmDialog;
import app.binding2.ActivityChatBarListBinding;
import app.chatbar.adapter.ChatBarBannerAdapter;
import app.chatbar.adapter.ChatBarTagAdapter;
import app.chatbar.adapter.ChatBarUserAdapter;
import footer.FeedHeaderAdapter;
import footer.LoadingAdapter;
import multitype.MultiTypeAdapter;
import app.util.DensityUtils;
import app.util.StringUtils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ImageSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.AudioPlayer;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.helper.DeepLinkHandler;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.bar.ChatBarListTask;
import com.torvivex.justdating.webservice.task.bar.entity.ChatBarTagEntity;
import com.torvivex.justdating.webservice.task.bar.entity.ChatBarUserDataEntity;
import com.torvivex.justdating.webservice.task.bar.entity.ChatBarUserResponseEntity;
import com.torvivex.justdating.webservice.task.call.ReqChatBarCallTask;
import com.torvivex.justdating.webservice.task.call.entity.CallWineDropSettingEntity;
import com.torvivex.justdating.webservice.task.chat.entity.ChatResponseEntity;
import com.torvivex.justdating.webservice.task.heart.entity.HeartBeatEntity;
import com.torvivex.justdating.webservice.task.heart.entity.PPL;
import com.torvivex.justdating.webservice.task.heart.entity.TaskEventEntity;
import com.torvivex.justdating.webservice.task.init.entity.InitEntity;
import com.torvivex.justdating.webservice.task.other.entity.ActionEvenEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public class ChatBarListActivity extends BaseActivity implements View.OnClickListener, BroadcastReceiverHelper.RefreshAllDataListener, ChatBarListTask.ChatBarListTaskListener, ChatBarTagAdapter.OnTagClickListener, ChatBarUserAdapter.OnUserActionListener, FeedHeaderAdapter.FooterAdapterListener, CustomRecyclerView.CustomRecyclerViewScrollListener, AudioPlayer.PlayerCallback, ReqChatBarCallTask.ReqChatBarCallTaskListener, BroadcastReceiverHelper.HeartBeatListener, ChatBarBannerAdapter.OnBannerClickListener {
    /**
     * Replaced by the server's tag list on every first-page or empty response, so it may become
     * null; tag flags are edited in place and the tag adapter reads this list.
     */
    private List<ChatBarTagEntity> tags = new ArrayList<>();
    /**
     * Final and shared by reference with the user adapter; first-page answers clear and refill it,
     * and later pages append to it.
     */
    private final List<ChatBarUserDataEntity> users = new ArrayList<>();
    private AudioPlayer introPlayer;
    /**
     * True only when the last response gave a non-empty next-page token.
     */
    private boolean hasNextPage;
    /**
     * Token sent with the next request; onTagSelected sets it to "" before loading, and
     * onChatBarListTaskEmpty treats an empty value as meaning the request that just returned was
     * for the first page.
     */
    private String pageToken;
    /**
     * Tag sent with each request; the server's answer overwrites it, so a tag chosen locally can
     * be swapped for the one the server reports.
     */
    private String selectedTag = "";
    private InitEntity initEntity;
    private MultiTypeAdapter tagListAdapter;
    private ChatBarTagAdapter tagAdapter;
    private MultiTypeAdapter contentAdapter;
    private ChatBarUserAdapter userListAdapter;
    private FeedHeaderAdapter footerAdapter;
    private LoadingAdapter loadMoreAdapter;
    /**
     * Set by a non-first-page network error and cleared by any successful or empty page; while
     * true, load-more is off and the footer shows its error state.
     */
    private boolean networkFailed;
    /**
     * The animation view of the row last tapped for its intro; player callbacks and lifecycle
     * methods stop or pause only this view.
     */
    private LottieAnimationView playingAnimation;
    private ActivityChatBarListBinding binding;
    /**
     * Banner entries from the latest first-page or empty response; when non-empty they occupy
     * adapter position 0, which shifts every user row by one.
     */
    private List<ActionEvenEntity> actionEvents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        binding = ActivityChatBarListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusContainerId(R.id.activityChatBarList_userCustomRecyclerView);
        // Registers for refresh-all and heart-beat broadcasts; onDestroy unregisters the same
        // instance.
        BroadcastReceiverHelper.addListener(this);
        // Must run before initViews, because initToolbar reads initEntity's wine-drop count when
        // the user is not a chat-bar VIP.
        loadInitEntity();
        initIntroPlayer();
        initViews();
        showLoading();
        loadChatBarList();
    }


    @Override
    protected void onRetryRequested() {
        // Reloads with the current selectedTag and pageToken after a first-page failure.
        showLoading();
        loadChatBarList();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (introPlayer != null) {
            // Lets the intro player prepare again after onPause.
            introPlayer.ensurePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (introPlayer != null) {
            introPlayer.onPause();
        }
        if (playingAnimation != null) {
            playingAnimation.pauseAnimation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastReceiverHelper.removeListener(this);
        if (introPlayer != null) {
            // Releases the intro player and stops any running intro animation so neither outlives
            // the screen.
            introPlayer.reset();
        }
        if (playingAnimation != null) {
            playingAnimation.cancelAnimation();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the same fade pair on exit that onCreate applies on entry.
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    private void initViews() {
        initToolbar();
        initTagLayout();
        initUserGrid();
    }

    private void initTagLayout() {
        binding.tabRecyclerView.setLayoutManager(
                new CustomLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        );
    }

    private void initToolbar() {
        Toolbar toolbar = binding.activityChatBarListToolbar;
        // Also called again on every refresh-all broadcast, so it must stay safe to repeat; it
        // reapplies the background and action bar each time.
        toolbar.setBackgroundResource(R.drawable.bg_purple_8_b21c082a_gradient_rectengle);
        setSupportActionBar(toolbar);
        boolean isChatBarVip = UserPreferences.getInstance().isChatBarVip();
        // VIP users do not see the wine-drop count; everyone else sees it and can tap it to buy
        // more.
        if (isChatBarVip) {
            binding.wineDropTextView.setVisibility(View.GONE);
        } else {
            binding.wineDropTextView.setVisibility(View.VISIBLE);
            binding.wineDropTextView.setOnClickListener(this);
            binding.wineDropTextView.setText(String.valueOf(initEntity.getWineDrop()));
        }
    }

    private void refreshTagList() {
        RecyclerView tabList = binding.tabRecyclerView;
        // The tag MultiTypeAdapter is built once; later calls only hand the current tags list to
        // the existing ChatBarTagAdapter.
        if (tagListAdapter == null) {
            List<Object> list = new ArrayList<>();
            tagAdapter = new ChatBarTagAdapter(this, tags);
            list.add(tagAdapter);
            tagListAdapter = new MultiTypeAdapter(this, list);
            tabList.setAdapter(tagListAdapter);
        } else {
            tagAdapter.setTags(tags);
        }
        tagListAdapter.notifyDataSetChanged();
    }

    private void refreshUserList() {
        CustomRecyclerView userList = binding.userRecyclerView;
        // A null contentAdapter means rebuild: sections are added in the order banner, users,
        // footer, load-more, and the grid's span lookup and the position offset in the click
        // handlers rely on the banner coming first.
        if (contentAdapter == null) {
            List<Object> list = new ArrayList<>();
            // The banner adapter keeps the actionEvents list it was given here; first-page
            // responses clear contentAdapter so it is built again with the new list.
            list.add(new ChatBarBannerAdapter(this, actionEvents));
            userListAdapter = new ChatBarUserAdapter(this, users);
            list.add(userListAdapter);
            footerAdapter = new FeedHeaderAdapter(this);
            list.add(footerAdapter);
            loadMoreAdapter = new LoadingAdapter();
            list.add(loadMoreAdapter);
            contentAdapter = new MultiTypeAdapter(this, list);
            userList.setAdapter(contentAdapter);
        } else {
            userListAdapter.setUsers(users);
        }
        // Attaches the scroll listener only when another page exists and the last load did not
        // fail on the network; for example, an empty next token leaves it null so scrolling to the
        // bottom loads nothing.
        userList.setCustomRecyclerViewScrollListener(
                hasNextPage && !networkFailed ? this : null
        );
        // Keeps the load-more row in step with the scroll listener above, using the same
        // condition.
        loadMoreAdapter.setLoadMoreEnabled(hasNextPage && !networkFailed);
        footerAdapter.setErrorState(networkFailed);
        contentAdapter.notifyDataSetChanged();
    }

    private void initUserGrid() {
        // Two columns; each user cell takes one span.
        GridLayoutManager userLayoutManager = new GridLayoutManager(this, 2);
        userLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The banner, when present at position 0, spans both columns; the lookup reads
                // actionEvents whenever the layout asks, so it follows the latest response.
                if (position == 0 && actionEvents != null && !actionEvents.isEmpty()) {
                    return 2;
                }
                return 1;
            }
        });
        binding.userRecyclerView.setLayoutManager(userLayoutManager);
    }

    private void initIntroPlayer() {
        introPlayer = new AudioPlayer(this, this);
    }

    private void loadInitEntity() {
        initEntity = UserPreferences.getInstance().getInitEntity();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only the wine-drop view is wired to this listener, from initToolbar and onHeartBeat.
        switch (v.getId()) {
            case R.id.activityChatBarList_wineDropTextView:
                ActivityNavigator.openPurchaseWineDrop(this);
                break;
        }
    }

    @Override
    public void onTagSelected(int position) {
        // Taps are ignored while a list load is in progress or if the index is outside the current
        // tags.
        if (isLoading() || position < 0 || position >= tags.size()) return;
        ChatBarTagEntity tagEntity = tags.get(position);
        // Reselecting the current tag (case-insensitive) does nothing; otherwise every flag is
        // cleared so exactly the tapped tag is marked before loading.
        if (!StringUtils.isSameIgnoreCase(selectedTag, tagEntity.getTag())) {
            for (ChatBarTagEntity check : tags) check.setIsSelect(false);
            tagEntity.setIsSelect(true);
            selectedTag = tagEntity.getTag();
            // Clearing the token makes the request start from the first page, whose callback
            // replaces the whole list.
            pageToken = "";
            showLoading();
            loadChatBarList();
            // Redraws the tag row right away so the new selection shows while the list is still
            // loading.
            Objects.requireNonNull(binding.tabRecyclerView.getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void onPhotoClick(int position) {
        // Converts an adapter position to an index in users by dropping the banner slot; with
        // banner entries present, position 3 maps to users.get(2), and position 0 maps to -1 and
        // is rejected below.
        int actualPosition = (actionEvents != null && !actionEvents.isEmpty()) ? position - 1 : position;
        if (isLoading() || actualPosition < 0 || actualPosition >= users.size()) {
            return;
        }
        ChatBarUserDataEntity member = users.get(actualPosition);
        ActivityNavigator.openChatRoom(this, member.getMemberId());
    }

    @Override
    public void onVoiceClick(int position) {
        int actualPosition = (actionEvents != null && !actionEvents.isEmpty()) ? position - 1 : position;
        if (isLoading() || actualPosition < 0 || actualPosition >= users.size()) {
            return;
        }
        // With voice chat switched off, the dialog offers to open the other settings page instead
        // of placing a call.
        if (!UserPreferences.getInstance().isVoiceChatEnabled()) {
            new ConfirmDialog(
                    this,
                    getString(R.string.justdating_string00001871),
                    getString(R.string.justdating_string00002130),
                    getString(R.string.justdating_string00000306),
                    getString(R.string.justdating_string00000005),
                    true,
                    dialog -> {
                        ActivityNavigator.openOther(this);
                        return null;
                    }
            );
            return;
        }
        ChatBarUserDataEntity member = users.get(actualPosition);
        // The loading dialog stays until one of the ReqChatBarCallTask callbacks dismisses it.
        showLoadingDialog();
        requestCall(member.getMemberId(), true);
    }

    @Override
    public void onVideoClick(int position) {
        int actualPosition = (actionEvents != null && !actionEvents.isEmpty()) ? position - 1 : position;
        if (isLoading() || actualPosition < 0 || actualPosition >= users.size()) {
            return;
        }
        // Same gate as onVoiceClick, using the video-chat setting and the video-specific dialog
        // strings.
        if (!UserPreferences.getInstance().isVideoChatEnabled()) {
            new ConfirmDialog(
                    this,
                    getString(R.string.justdating_string00001872),
                    getString(R.string.justdating_string00002131),
                    getString(R.string.justdating_string00000306),
                    getString(R.string.justdating_string00000005),
                    true,
                    dialog -> {
                        ActivityNavigator.openOther(this);
                        return null;
                    }
            );
            return;
        }
        ChatBarUserDataEntity member = users.get(actualPosition);
        showLoadingDialog();
        requestCall(member.getMemberId(), false);
    }

    @Override
    public void onIntroduceClick(int position, LottieAnimationView incomingAnimation) {
        int actualPosition = (actionEvents != null && !actionEvents.isEmpty()) ? position - 1 : position;
        if (isLoading() || actualPosition < 0 || actualPosition >= users.size()) {
            return;
        }
        // Remembered so onError, onComplete, onPause and onDestroy act on the last row that was
        // tapped.
        playingAnimation = incomingAnimation;
        ChatBarUserDataEntity member = users.get(actualPosition);
        // Members without an intro URL are ignored, although their animation view is still
        // remembered above.
        if (!StringUtils.isEmpty(member.getIntroduceUrl())) {
            // A different URL resets the player to idle and stops it, so the switch below starts
            // the new clip instead of resuming the old one.
            if (!StringUtils.isSameIgnoreCase(member.getIntroduceUrl(), introPlayer.getMediaUrl())) {
                introPlayer.setState(0);
                introPlayer.stop();
            }
            // player state: 0 = idle, 1 = playing, 2 = paused
            switch (introPlayer.getState()) {
                // Tapping the same member cycles: idle starts the clip and becomes playing,
                // playing pauses, and paused resumes; for example, three taps give states 1, 2 and
                // then 1 again.
                case 1:
                    incomingAnimation.pauseAnimation();
                    introPlayer.pause();
                    introPlayer.setState(2);
                    break;
                case 2:
                    incomingAnimation.playAnimation();
                    introPlayer.play();
                    introPlayer.setState(1);
                    break;
                case 0:
                    incomingAnimation.playAnimation();
                    introPlayer.playUrl(member.getIntroduceUrl(), member.getMemberId());
                    introPlayer.setState(1);
                    break;
            }
        }
    }

    @Override
    public void onError() {
        // Returning to idle makes the next tap on any intro start the clip from its URL.
        introPlayer.setState(0);
        if (playingAnimation != null) {
            playingAnimation.cancelAnimation();
        }
    }

    @Override
    public void onComplete() {
        // Same reset as onError, so a finished clip can be played again from the beginning.
        introPlayer.setState(0);
        if (playingAnimation != null) {
            playingAnimation.cancelAnimation();
        }
    }

    @Override
    public void onProgress(int current, int duration, String time) {
        // ignore
    }

    @Override
    public void onRetry() {
        // Footer retry reuses the current pageToken, so it repeats the request that failed.
        loadChatBarList();
    }

    @Override
    public void onScrollEnd(CustomRecyclerView customRecyclerView, boolean isBottom) {
        if (hasNextPage && isBottom) {
            // Detaching first stops repeated scroll-end events from starting more loads;
            // refreshUserList reattaches the listener once a response arrives.
            customRecyclerView.setCustomRecyclerViewScrollListener(null);
            loadChatBarList();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home button closes the screen; the item is still passed on to the base class.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefreshAllData() {
        // Reloads the stored init data before redrawing, since initToolbar reads the wine-drop
        // count from initEntity.
        loadInitEntity();
        initToolbar();
    }

    private void loadChatBarList() {
        // Each request carries the current tag and token, so callers set both fields before
        // calling this.
        executeTask(new ChatBarListTask(ChatBarListActivity.this, selectedTag, pageToken));
    }

    private void requestCall(String memberId, boolean isVoice) {
        // call type: 1 = voice, 2 = video
        executeTask(new ReqChatBarCallTask(memberId, isVoice ? 1 : 2, !UserPreferences.getInstance().isChatBarVip() ? -1 : 1, this));
    }

    @Override
    public void onChatBarListTaskFirstPageSuccess(ChatBarUserResponseEntity responseData, String nextPageToken) {
        tags = responseData.getChatBarTagEntityList();
        selectedTag = responseData.getTag();
        // The server's list can be null; only the first tag that matches selectedTag
        // (case-insensitive) is flagged.
        if (tags != null) {
            for (ChatBarTagEntity tag : tags) {
                if (StringUtils.isSameIgnoreCase(tag.getTag(), selectedTag)) {
                    tag.setIsSelect(true);
                    break;
                }
            }
        }
        // A first page replaces the users; the list object is kept because the user adapter holds
        // it.
        users.clear();
        users.addAll(responseData.getData());
        actionEvents = responseData.getActionEvenEntityList();
        contentAdapter = null;
        pageToken = nextPageToken;
        // An empty or missing next token ends paging; for example, a token of "" leaves
        // hasNextPage false, which disables load-more in refreshUserList.
        hasNextPage = !StringUtils.isEmpty(pageToken);
        networkFailed = false;
        showContent();
        refreshTagList();
        refreshUserList();
    }

    @Override
    public void onChatBarListTaskNextPageSuccess(ChatBarUserResponseEntity responseData, String nextPageToken) {
        // Later pages only append users; tags and banner entries stay as they are.
        users.addAll(responseData.getData());
        pageToken = nextPageToken;
        hasNextPage = !StringUtils.isEmpty(pageToken);
        networkFailed = false;
        showContent();
        refreshUserList();
    }

    @Override
    public void onChatBarListTaskEmpty(ChatBarUserResponseEntity responseData, String nextPageToken) {
        tags = responseData.getChatBarTagEntityList();
        selectedTag = responseData.getTag();
        if (tags != null) {
            for (ChatBarTagEntity tag : tags) {
                if (StringUtils.isSameIgnoreCase(tag.getTag(), selectedTag)) {
                    tag.setIsSelect(true);
                    break;
                }
            }
        }
        // An empty pageToken means this was a first-page request, so the old users and the content
        // adapter are dropped; an empty later page keeps what is already shown.
        if (StringUtils.isEmpty(pageToken)) {
            users.clear();
            contentAdapter = null;
        }
        pageToken = nextPageToken;
        hasNextPage = !StringUtils.isEmpty(pageToken);
        actionEvents = responseData.getActionEvenEntityList();
        // If the server still reports more pages, the next one is requested at once without
        // showing content, so empty pages are skipped until users arrive or paging ends.
        if(hasNextPage){
            loadChatBarList();
        }else{
            showContent();
            refreshTagList();
            refreshUserList();
            showEmptyState();
        }
    }

    @Override
    public void onChatBarListTaskFailed(int code, String message, boolean isFirstPage) {
        hideLoading();
        // A first-page failure shows the message and the list's error view; a later-page failure
        // ends paging and redraws, which removes the scroll listener and load-more row while
        // leaving networkFailed unchanged.
        if (isFirstPage) {
            showToast(message);
            showListError(code, message);
        } else {
            hasNextPage = false;
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            refreshUserList();
        }
    }

    @Override
    public void onChatBarListTaskNetworkError(ErrorType errorType, boolean isFirstPage) {
        hideLoading();
        // A later-page network failure keeps the loaded users and switches the footer into its
        // error state, from which onRetry can load that page again.
        if (isFirstPage) {
            handleNetworkError(errorType, false);
        } else {
            networkFailed = true;
            refreshUserList();
        }
    }

    private void showEmptyState() {
        // Only shows the empty view when no users are held at all. An empty first-page answer
        // clears the list beforehand, so after a tag change the earlier users are not kept.
        if(!users.isEmpty()) return;
        showEmptyView(
                null,
                2131231544,
                -1,
                R.string.justdating_string00002127,
                -1,
                null
        );
    }

    @Override
    public void onReqChatBarCallTaskSucceed(ChatResponseEntity entity, int callMode) {
        dismissLoadingDialog();
        // The response data is cast straight to the call-cost entity, so this method depends on
        // the task returning that type.
        CallWineDropSettingEntity callWineDropSettingEntity = (CallWineDropSettingEntity) entity.getData();
        showCallDialog(callWineDropSettingEntity, callMode);
    }

    private void showCallDialog(CallWineDropSettingEntity entity, int callMode) {
        boolean isVip = UserPreferences.getInstance().isChatBarVip();
        // VIP users skip the cost dialog and open the call straight away with a cost of 0. Without
        // agent info the call still opens, with empty strings.
        if (isVip) {
            PPL member = entity.getAgentInfo();
            String userNo = member != null ? member.getUserNo() : "";
            String userNickname = member != null ? member.getUserNickname() : "";
            String userPhoto = member != null ? member.getUserPhoto() : "";
            switch (callMode) {
                case 2:
                    ActivityNavigator.openVideoChatForTarget(this, userNo, userNickname, userPhoto, false, false, 0);
                    break;
                case 1:
                    ActivityNavigator.openVoiceChatForTarget(this, userNo, userNickname, userPhoto, false, false, 0);
                    break;
            }
        } else {
            // The coin icon is scaled to a 20dp square so that it fits on the text line of the
            // message.
            int size = DensityUtils.dpToPx(this, 20);
            // icon drawn in front of the cost
            Bitmap bitmap = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(getResources(), 2131231539),
                    size, size, true
            );
            String title;
            Spanned msg;
            String btnConfirm;
            String btnCancel;
            final int requiredDrops;
            // callMode 1 shows the voice cost and callMode 2 the video cost; any other mode
            // returns without showing a dialog.
            switch (callMode) {
                case 1:
                    String voiceDrops = String.valueOf(entity.getVoiceCost());
                    title = getString(R.string.justdating_string00001871);
                    // The ImageSpan replaces a single space, so the message reads as icon, cost
                    // and then the suffix text.
                    msg = new SpannedString(new SpannableStringBuilder()
                            .append(" ", new ImageSpan(this, bitmap), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            .append(voiceDrops)
                            .append(getString(R.string.justdating_string00002108))
                    );
                    btnConfirm = getString(R.string.justdating_string00000148);
                    btnCancel = getString(R.string.justdating_string00000005);
                    requiredDrops = entity.getVoiceCost();
                    break;
                case 2:
                    String videoDrops = String.valueOf(entity.getVideoCost());
                    title = getString(R.string.justdating_string00001872);
                    msg = new SpannedString(new SpannableStringBuilder()
                            .append(" ", new ImageSpan(this, bitmap), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            .append(videoDrops)
                            .append(getString(R.string.justdating_string00002108))
                    );
                    btnConfirm = getString(R.string.justdating_string00000148);
                    btnCancel = getString(R.string.justdating_string00000005);
                    requiredDrops = entity.getVideoCost();
                    break;
                default:
                    return;
            }
            // Both costs and the balance are captured from the response, so the check on confirm
            // uses the balance the server reported rather than initEntity.
            final int voiceCost = entity.getVoiceCost();
            final int videoCost = entity.getVideoCost();
            final int currentDrops = entity.getWineDrop();
            new ConfirmDialog(
                    this,
                    title,
                    msg,
                    btnConfirm,
                    btnCancel,
                    true,
                    dialog -> {
                        // For example, with a balance of 30 and a voice cost of 50 the call is not
                        // opened, and the purchase page opens after 800 ms instead; with a balance
                        // of 50 or more the call opens and is passed its cost.
                        if (currentDrops >= requiredDrops) {
                            PPL agent = entity.getAgentInfo();
                            String userNo = "";
                            String userNickname = "";
                            String userPhoto = "";
                            int isAgent = 0;
                            if (agent != null) {
                                userNo = agent.getUserNo();
                                userNickname = agent.getUserNickname();
                                userPhoto = agent.getUserPhoto();
                                // Only an isAgent value of exactly 1 marks the call as an agent
                                // call.
                                isAgent = agent.getIsAgent();
                            }
                            switch (callMode) {
                                case 2:
                                    ActivityNavigator.openVideoChatForTarget(this, userNo, userNickname, userPhoto, false, isAgent == 1, videoCost);
                                    break;
                                case 1:
                                    ActivityNavigator.openVoiceChatForTarget(this, userNo, userNickname, userPhoto, false, isAgent == 1, voiceCost);
                                    break;
                            }
                        } else {
                            Handler h = new Handler();
                            h.postDelayed(() -> {
                                openWineDropPage();
                            }, 800);
                        }
                        return null;
                    }
            );
        }
    }

    private void openWineDropPage() {
        ActivityNavigator.openPurchaseWineDrop(this);
    }

    @Override
    public void onReqChatBarCallTaskFailed(int returnCode, String sysDesc, int callType) {
        // Closes the loading dialog opened by the voice or video click before showing the server's
        // error.
        dismissLoadingDialog();
        showErrorDialog(returnCode, sysDesc);
    }

    @Override
    public void onReqChatBarCallTaskNetworkError(ErrorType errorType) {
        dismissLoadingDialog();
        // The true flag tells the base class's handler that this error came from the call request,
        // while list loads pass false.
        handleNetworkError(errorType, true);
    }

    @Override
    public void onHeartBeat(HeartBeatEntity response) {
        List<TaskEventEntity> tasks = response.getTaskList();
        // Only tasks named balanceWine (case-insensitive) are used; heart beats without them leave
        // everything unchanged.
        if (tasks == null || tasks.isEmpty()) return;
        List<TaskEventEntity> balanceTasks = CollectionsKt.filter(
                tasks,
                it -> "balanceWine".equalsIgnoreCase(it.getTask())
        );
        if (balanceTasks.isEmpty()) return;
        for (TaskEventEntity task : balanceTasks) {
            String uId = task.getuId();
            task.getTs();
            int wineDrop = task.getWinedrop();
            // Balances for other members are skipped; for the current member both the stored init
            // data and this screen's copy get the new count, and with several matching tasks the
            // last one wins.
            if (UserPreferences.getInstance().isCurrentMember(uId)) {
                UserPreferences.getInstance().getInitEntity().setWineDrop(wineDrop);
                initEntity.setWineDrop(wineDrop);
                boolean isVip = UserPreferences.getInstance().isChatBarVip();
                // Repeats initToolbar's visibility rule so that a VIP change that arrives with the
                // heart beat is reflected as well.
                if (isVip) {
                    binding.wineDropTextView.setVisibility(View.GONE);
                } else {
                    binding.wineDropTextView.setVisibility(View.VISIBLE);
                    binding.wineDropTextView.setOnClickListener(this);
                    binding.wineDropTextView.setText(String.valueOf(initEntity.getWineDrop()));
                }
            }
        }
    }

    @Override
    public void onBannerClick(ActionEvenEntity entity) {
        // Banner taps are ignored while a list load runs.
        if (isLoading() || entity == null) return;
        // Only the deeplink and webview event types do anything; any other type is ignored.
        switch (entity.getEventType()) {
            case "deeplink":
                Uri deeplink = Uri.parse(entity.getEvenUrl());
                DeepLinkHandler.handleDeepLink(this, deeplink);
                break;

            case "webview":
                // An outside type of 0 opens the URL in the in-app web view, and any other value
                // hands it to an external app.
                if (entity.getEvenOutsideType() == 0) {
                    ActivityNavigator.openWebView(this, "", entity.getEvenUrl(), true, false, false);
                } else {
                    ActivityNavigator.openExternalUrl(this, entity.getEvenUrl());
                }
                break;
        }
    }
}
