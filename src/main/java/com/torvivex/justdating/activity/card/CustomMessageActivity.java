/*
 * Shows a bottom panel where the user picks one ready-made message and sends it. The panel offers
 * a server-supplied system list, hidden for chat-bar VIP accounts, and the user's own custom list.
 * onCreate binds views, registers for broadcasts, starts the list tasks and slides the panel in.
 * Task callbacks fill systemMessages and customMessages, and the single-choice dialog reports
 * picks back through onUpdateSingleChoice. currentTab, selectedSystemIndex and selectedCustomIndex
 * together decide which entry the send button submits and how the two sections are drawn. Closing,
 * back and a successful send all end through animatePanel or finish, and the broadcast listener is
 * removed again in onDestroy.
 */
package com.torvivex.justdating.activity.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.binding2.ActivityCustomMessageBinding;
import app.util.CollectionUtils;
import app.util.DensityUtils;
import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.manager.AccountManager;
import com.torvivex.justdating.manager.CustomMessagePreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.chat.CustomMessageListTask;
import com.torvivex.justdating.webservice.task.chat.SendCustomMessageTask;
import com.torvivex.justdating.webservice.task.chat.SystemMessageListTask;
import com.torvivex.justdating.webservice.task.chat.entity.CustomMessageItemEntity;
import com.torvivex.justdating.webservice.task.chat.entity.CustomMessageResponseEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class CustomMessageActivity extends BaseActivity implements View.OnClickListener, SystemMessageListTask.SystemMessageListTaskListener, BroadcastReceiverHelper.RemoveCustomMessageListener, SendCustomMessageTask.SendCustomMessageTaskListener, CustomMessageListTask.CustomMessageListTaskListener, BroadcastReceiverHelper.InsertCustomMessageListener, BroadcastReceiverHelper.ChoiceAndExtraContentListener {

    private ActivityCustomMessageBinding binding;

    /**
     * Indexes the filtered custom list (status not 0), not customMessages, so inserts or removals
     * can shift which message it points at; every reader bounds-checks it before use.
     */
    private int selectedCustomIndex;
    private int selectedSystemIndex;
    /**
     * Starts at 0 and is set to 1 in onCreate for VIP accounts. Each list task's success moves it
     * to its own tab, so when both lists load, the tab whose response arrives last is the one
     * shown.
     */
    private int currentTab;//0: System; 1: Custom.
    /**
     * Both lists only grow by appends from task results and insert broadcasts. customMessages
     * keeps entries of every status, while display and sending work on getFilteredCustomMessages.
     */
    private final List<CustomMessageItemEntity> customMessages = new ArrayList<>();
    private final List<CustomMessageItemEntity> systemMessages = new ArrayList<>();

    private void setupClickListeners() {
        binding.activityCustomMessageFrameLayout.setOnClickListener(this);
        binding.activityCustomMessageCloseView.setOnClickListener(this);
        binding.activityCustomMessageSetupView.setOnClickListener(this);
        binding.customMessageLinearLayout.setOnClickListener(this);
        binding.customMessageTextView.setOnClickListener(this);
        binding.activityCustomMessageSendView.setOnClickListener(this);

        // VIP accounts get the system section hidden and no listeners on it, so the system tab can
        // never be chosen by a tap.
        if (AccountManager.getInstance().isChatBarVip()) {
            binding.systemMessageLinearLayout.setVisibility(View.GONE);
            binding.systemMessageTextView.setVisibility(View.GONE);
            return;
        }

        binding.systemMessageLinearLayout.setVisibility(View.VISIBLE);
        binding.systemMessageTextView.setVisibility(View.VISIBLE);
        binding.systemMessageLinearLayout.setOnClickListener(this);
        binding.systemMessageTextView.setOnClickListener(this);
    }

    private void updateCustomMessageText() {

        List<CustomMessageItemEntity> filteredCustomMessages = getFilteredCustomMessages();

        // An empty list or an out-of-range index shows the placeholder string and the prompt. For
        // example, with two sendable messages and selectedCustomIndex 2, the check fails and the
        // placeholder appears.
        if (filteredCustomMessages.isEmpty() || selectedCustomIndex < 0 || selectedCustomIndex >= filteredCustomMessages.size()) {
            binding.customMessageTextView.setText(R.string.justdating_string00000432);
            binding.promptTextView.setVisibility(View.VISIBLE);
            return;
        }

        binding.customMessageTextView.setText(filteredCustomMessages.get(selectedCustomIndex).getMessage());
        binding.promptTextView.setVisibility(View.GONE);
    }

    private void updateSystemMessageText() {

        // Unlike the custom text, an invalid index leaves whatever text was shown before
        // untouched.
        if (systemMessages.isEmpty() || selectedSystemIndex < 0 || selectedSystemIndex >= systemMessages.size()) return;

        binding.systemMessageTextView.setText(systemMessages.get(selectedSystemIndex).getMessage());
    }

    private List<CustomMessageItemEntity> getFilteredCustomMessages() {
        // Entries with status 0 are dropped; the adapter marks these with its status label and
        // hides their delete button. Each call builds a new list, so indices must be re-read
        // against a fresh call after any change.
        return CollectionsKt.filter(customMessages, customMessageItemEntity -> customMessageItemEntity.getStatus() != 0);
    }

    private List<String> toMessageTexts(List<CustomMessageItemEntity> messageEntities) {
        return CollectionsKt.map(messageEntities, CustomMessageItemEntity::getMessage);
    }

    private void showPanel() {
        animatePanel(true);
    }

    /**
     * With no sendable custom message the tab opens the list editor instead of switching to an
     * empty tab.
     */
    private void onCustomMessageTabClicked() {
        if (getFilteredCustomMessages().isEmpty()) {
            ActivityNavigator.openCustomMessageList(this);
            return;
        }

        currentTab = 1;
        updateTabStyles();
    }

    private void onCustomMessageTextClicked() {

        List<CustomMessageItemEntity> filteredCustomMessages = getFilteredCustomMessages();

        if (filteredCustomMessages.isEmpty()) {
            ActivityNavigator.openCustomMessageList(this);
            return;
        }

        // Tag 1 marks this as the custom dialog; onUpdateSingleChoice and onClickExtraContent read
        // the tag back to route the result.
        ActivityNavigator.openSingleChoiceItemsDialog(this, toMessageTexts(filteredCustomMessages), getString(R.string.justdating_string00001878), 1, selectedCustomIndex);
    }

    private void onSendClicked() {

        // The progress dialog doubles as an in-flight flag, so a second tap while a send is
        // running is ignored.
        if (isProgressDialogShowing()) return;

        // The active tab's index must be valid before the dialog appears. For example, tab 1 with
        // an empty filtered list returns here, because sendSelectedMessage would start no task and
        // nothing would then dismiss the dialog.
        if ((currentTab == 0 && !CollectionUtils.isValidIndex(systemMessages, selectedSystemIndex)) ||
            (currentTab == 1 && !CollectionUtils.isValidIndex(getFilteredCustomMessages(), selectedCustomIndex))) return;

        showProgressDialog();

        sendSelectedMessage();
    }

    private void onSystemTabClicked() {
        if (systemMessages.isEmpty()) return;
        currentTab = 0;
        updateTabStyles();
    }

    private void onSystemMessageTextClicked() {
        if (systemMessages.isEmpty()) return;
        ActivityNavigator.openSingleChoiceItemsDialog(this, toMessageTexts(systemMessages), "", 0, selectedSystemIndex);
    }

    private void loadCustomMessages() {
        CustomMessageListTask task = new CustomMessageListTask(this, false);
        executeTask(task);
    }

    private void sendSelectedMessage() {

        String customMessageId;
        List<CustomMessageItemEntity> filteredCustomMessages = getFilteredCustomMessages();

        // A system message is sent with its id plus the fixed "1" as the second argument. A custom
        // message goes with an empty system id and its own id.
        if (currentTab == 0 && CollectionUtils.isValidIndex(systemMessages, selectedSystemIndex)) {
            sendCustomMessage(systemMessages.get(selectedSystemIndex).getId(), "1");
            return;
        }

        if (currentTab != 1 || !CollectionUtils.isValidIndex(filteredCustomMessages, selectedCustomIndex)) return;

        customMessageId = filteredCustomMessages.get(selectedCustomIndex).getId();

        sendCustomMessage("", customMessageId);
    }

    private void sendCustomMessage(String systemMessageId, String customMessageId) {
        SendCustomMessageTask task = new SendCustomMessageTask(this, systemMessageId, customMessageId);
        executeTask(task);
    }

    private void loadSystemMessages() {
        SystemMessageListTask task = new SystemMessageListTask(this);
        executeTask(task);
    }

    private void updateTabStyles() {
        // Tab 0 gives the system section the gradient, white title group and purple text, and dims
        // the custom section to grey; the else branch does the reverse.
        if (currentTab == 0) {
            binding.systemMessageLinearLayout.setBackgroundResource(R.drawable.bg_purple4_gradient_round12);
            binding.systemTitleViewGroup.setBackgroundResource(R.drawable.bg_bgwhop10_round18);
            binding.systemTitleTextView.setTextColor(ContextCompat.getColor(this, R.color.purple_1));
            binding.systemTitleImageView.setImageResource(R.drawable.icon_aka_wh_20);
            binding.systemMessageTextView.setBackgroundResource(R.drawable.bg_white_round24);
            binding.systemMessageTextView.setTextColor(ContextCompat.getColor(this, R.color.purple_7));
            binding.systemMessageTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_sport_right_bk_8, 0);
            binding.customTitleViewGroup.setBackgroundResource(R.drawable.bg_bgbkop10_round18);
            binding.customTitleTextView.setTextColor(ContextCompat.getColor(this, R.color.grey_2));
            binding.customTitleImageView.setImageResource(R.drawable.icon_aka_gr_20);
            binding.customMessageLinearLayout.setBackgroundResource(R.drawable.bg_bgwhop10_round16);
            binding.customMessageTextView.setBackgroundResource(R.drawable.bg_black_round_24);
            binding.customMessageTextView.setTextColor(ContextCompat.getColor(this, R.color.grey_2));
            binding.customMessageTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_sport_right_dg_8, 0);
            binding.promptTextView.setTextColor(ContextCompat.getColor(this, R.color.grey_2));
        } else {
            binding.customMessageLinearLayout.setBackgroundResource(R.drawable.bg_purple4_gradient_round12);
            binding.customTitleViewGroup.setBackgroundResource(R.drawable.bg_bgwhop10_round18);
            binding.customTitleTextView.setTextColor(ContextCompat.getColor(this, R.color.purple_1));
            binding.customTitleImageView.setImageResource(R.drawable.icon_aka_wh_20);
            binding.customMessageTextView.setBackgroundResource(R.drawable.bg_white_round24);
            binding.customMessageTextView.setTextColor(ContextCompat.getColor(this, R.color.purple_7));
            binding.customMessageTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_sport_right_bk_8, 0);
            binding.promptTextView.setTextColor(Color.WHITE);

            // For VIP accounts the system section is GONE, so there is nothing to dim.
            if (!AccountManager.getInstance().isChatBarVip()) {
                binding.systemMessageLinearLayout.setBackgroundResource(R.drawable.bg_bgwhop10_round16);
                binding.systemTitleTextView.setTextColor(ContextCompat.getColor(this, R.color.grey_2));
                binding.systemTitleImageView.setImageResource(R.drawable.icon_aka_gr_20);
                binding.systemTitleViewGroup.setBackgroundResource(R.drawable.bg_bgbkop10_round18);
                binding.systemMessageTextView.setTextColor(ContextCompat.getColor(this, R.color.grey_2));
                binding.systemMessageTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_sport_right_dg_8, 0);
                binding.systemMessageTextView.setBackgroundResource(R.drawable.bg_black_round_24);
            }
        }
    }

    protected void animatePanel(final boolean show) {

        final View contentView = binding.activityCustomMessageContentView;

        // Showing slides the content up from 200 dp below its place to 0. Hiding slides it from 0
        // down by its own measured height, so it ends just out of its own area.
        float startY = show ? DensityUtils.dpToPx(this, 200) : 0.0f;
        float endY = show ? 0.0f : contentView.getMeasuredHeight();

        contentView.setTranslationY(startY);

        Animator animator = ObjectAnimator.ofFloat(contentView, "translationY", startY, endY);
        animator.setInterpolator(new DecelerateInterpolator());

        AnimatorSet set = new AnimatorSet();

        set.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding finishes the activity only after the 200 ms slide-out ends, so the close
                // view, an outside tap and back all wait for the animation.
                if (!show) {
                    contentView.setVisibility(View.GONE);
                    finish();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // Visibility turns on at the animation start, so the panel is never visible before
                // it begins sliding.
                if (show) {
                    contentView.setVisibility(View.VISIBLE);
                }
            }
        });

        set.setDuration(200);
        set.playTogether(animator);
        set.start();
    }

    @Override
    public void onUpdateSingleChoice(Intent intent) {

        if (intent == null) return;

        // Tag 0 comes from the system dialog and any other tag is treated as custom. A missing
        // checked index falls back to 0, the first entry.
        if (intent.getIntExtra("OUTPUT_INT_TAG_INDEX", 0) == 0) {
            selectedSystemIndex = intent.getIntExtra("OUTPUT_INT_CHECKED_INDEX", 0);
            currentTab = 0;
            updateSystemMessageText();
            updateTabStyles();
            return;
        }

        selectedCustomIndex = intent.getIntExtra("OUTPUT_INT_CHECKED_INDEX", 0);
        currentTab = 1;
        updateCustomMessageText();
        updateTabStyles();
    }

    @Override
    public void onInsertCustomMessage(Intent intent) {

        if (intent == null) return;

        String entityJson = intent.getStringExtra("OUTPUT_STRING_JSON_CUSTOM_MESSAGE_ENTITY");
        // The list editor sends the new entry as JSON. It is appended without redrawing, and
        // onResume redraws the text when this screen returns to the front.
        CustomMessageItemEntity entity = new Gson().fromJson(entityJson, CustomMessageItemEntity.class);

        customMessages.add(entity);
    }

    @Override
    protected void loadData() {
        loadSystemMessages();
        loadCustomMessages();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    @Override
    public void onRemoveCustomMessage(Intent intent) {
        // Ids are compared ignoring case. If the removed message was the one saved in
        // CustomMessagePreferences, the saved message becomes the first sendable one, or null when
        // none is left.
        if (intent == null || customMessages.isEmpty()) return;

        String customMessageId = intent.getStringExtra("OUTPUT_STRING_CUSTOM_MESSAGE_ID");

        CollectionsKt.removeAll(customMessages, customMessageItemEntity -> StringUtils.isSameIgnoreCase(customMessageItemEntity.getId(), customMessageId));

        CustomMessageItemEntity currentMessage = CustomMessagePreferences.getInstance().getCustomMessage();

        if (currentMessage == null || !StringUtils.isSameIgnoreCase(currentMessage.getId(), customMessageId)) return;

        List<CustomMessageItemEntity> filteredCustomMessages = getFilteredCustomMessages();

        if (!filteredCustomMessages.isEmpty()) {
            CustomMessagePreferences.getInstance().setCustomMessage(filteredCustomMessages.get(0));
        } else {
            CustomMessagePreferences.getInstance().setCustomMessage(null);
        }
    }

    @Override @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.activityCustomMessage_closeView:
            // The close view and a tap on the main view both slide the panel out rather than
            // finishing at once.
            case R.id.activityCustomMessage_mainView:
                animatePanel(false);
                break;

            case R.id.activityCustomMessage_systemMessageLinearLayout:
                onSystemTabClicked();
                break;

            case R.id.activityCustomMessage_systemMessageTextView:
                onSystemMessageTextClicked();
                break;

            case R.id.activityCustomMessage_customMessageLinearLayout:
                onCustomMessageTabClicked();
                break;

            case R.id.activityCustomMessage_customMessageTextView:
                onCustomMessageTextClicked();
                break;

            case R.id.activityCustomMessage_sendView:
                onSendClicked();
                break;

            case R.id.activityCustomMessage_setupView:
                // The setup view opens the list editor whatever state the lists are in.
                ActivityNavigator.openCustomMessageList(this);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);

        binding = ActivityCustomMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setContentContainerId(R.id.activityCustomMessage_scrollView);

        setupClickListeners();
        // The picker's choice and the list editor's changes come back as broadcasts.
        BroadcastReceiverHelper.addListener(this);

        // VIP accounts start on the custom tab and never request the system list.
        if (AccountManager.getInstance().isChatBarVip()) {
            currentTab = 1;
            updateTabStyles();
        } else {
            loadSystemMessages();
        }

        loadCustomMessages();

        // The panel slides in 250 ms after creation, posted through a Handler on the main thread's
        // looper.
        new Handler().postDelayed(this::showPanel, 250);
    }

    @Override
    public void onCustomMessageListTaskFailed(int errorCode, String errorMessage) {
        handleTaskFailure(errorCode, errorMessage);
    }

    @Override
    public void onCustomMessageListTaskNetworkError(ErrorType errorType) {
        handleNetworkError(errorType, true);
    }

    @Override
    public void onCustomMessageListTaskSuccess(CustomMessageResponseEntity responseEntity) {

        // Results are appended to what is already held. A non-empty result switches to the custom
        // tab and, when no message is saved yet, saves the first sendable one. For example,
        // statuses 0, 1, 1 save the second entry.
        List<CustomMessageItemEntity> customMessageItems = responseEntity.getCustomMessageItemEntityList();

        if (CollectionUtils.isNotEmpty(customMessageItems)) {
            customMessages.addAll(customMessageItems);

            currentTab = 1;
            updateTabStyles();

            if (CustomMessagePreferences.getInstance().getCustomMessage() == null) {

                List<CustomMessageItemEntity> filteredCustomMessages = getFilteredCustomMessages();

                if (!filteredCustomMessages.isEmpty()) {
                    CustomMessagePreferences.getInstance().setCustomMessage(filteredCustomMessages.get(0));
                }
            }
        }

        // The text is redrawn even for an empty result, so the placeholder and prompt show when
        // nothing can be sent.
        updateCustomMessageText();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the back key is consumed, turning into the slide-out; other keys return false
        // without reaching super.onKeyDown.
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;

        animatePanel(false);

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addListener call in onCreate so broadcasts stop reaching a destroyed
        // activity.
        BroadcastReceiverHelper.removeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Redrawing on resume picks up picks and list edits made while the dialog or list editor
        // covered this screen.
        updateSystemMessageText();
        updateCustomMessageText();
    }

    @Override
    public void onSendCustomMessageTaskFailed(int errorCode, String errorMessage) {
        // The dialog is dismissed on failure so the in-flight guard in onSendClicked lets the user
        // try again.
        dismissProgressDialog();
        handleTaskFailure(errorCode, errorMessage);
    }

    @Override
    public void onSendCustomMessageTaskNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, true);
    }

    @Override
    public void onSendCustomMessageTaskSuccess() {

        Toast.makeText(this, R.string.justdating_string00000295, Toast.LENGTH_SHORT).show();

        dismissProgressDialog();

        // Success is broadcast to other listeners before the panel closes with the fade
        // transition.
        AppBroadcasts.sendCustomMessageSuccess(this);

        finish();
    }

    @Override
    public void onSystemMessageListTaskFailed(int errorCode, String errorMessage) {
        handleTaskFailure(errorCode, errorMessage);
    }

    @Override
    public void onSystemMessageListTaskNetworkError(ErrorType errorType) {
        handleNetworkError(errorType, true);
    }

    @Override
    public void onSystemMessageListTaskSuccess(List<CustomMessageItemEntity> messageItems) {

        // A null or empty result leaves the tab as it was, but the content is still shown and the
        // styles redrawn.
        if (messageItems != null && !messageItems.isEmpty()) {
            systemMessages.addAll(messageItems);
            currentTab = 0;
        }

        showContentView();

        updateTabStyles();
        updateSystemMessageText();
    }

    @Override
    public void onClickExtraContent(Intent intent) {

        // Only the custom dialog (tag 1) opens the list editor from its extra content.
        if (intent == null || intent.getIntExtra("OUTPUT_INT_TAG_INDEX", 0) != 1) return;

        ActivityNavigator.openCustomMessageList(this);
    }
}
