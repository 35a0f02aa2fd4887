/*
 * Runs the "Me" hub. onCreate sends taps on every entry view and switch to one onClick, sends the
 * call settings when a price slider is released, and registers with BroadcastReceiverHelper until
 * onDestroy. The views are filled from UserPreferences' init entity and AppPreferences' badge data
 * on every onResume, and again from the refresh-all and heartbeat broadcasts. Three tasks answer
 * here: SettingChatBarTask for call settings or the chat-bar open switch, SettingShowFileTask for
 * showing or hiding the profile, and ContactUsResponseListTask to pick between the contact-us list
 * and form. sentSetting is shared by the send step, the binding step and the failure callbacks.
 */
package com.torvivex.justdating.activity.other;

import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.slider.Slider;

import app.binding2.OtherActivityBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.activity.guardian.rank.GuardianRankingActivity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.contact.ContactUsResponseListTask;
import com.torvivex.justdating.webservice.task.contact.entity.ContactUsResponseItemEntity;
import com.torvivex.justdating.webservice.task.heart.entity.BadgeDataEntity;
import com.torvivex.justdating.webservice.task.heart.entity.HeartBeatEntity;
import com.torvivex.justdating.webservice.task.init.entity.ChatBarSettingEntity;
import com.torvivex.justdating.webservice.task.init.entity.ChatBarSliderEntity;
import com.torvivex.justdating.webservice.task.init.entity.InitEntity;
import com.torvivex.justdating.webservice.task.setting.SettingChatBarTask;
import com.torvivex.justdating.webservice.task.setting.SettingShowFileTask;

import java.util.List;

/**
 * The "Me" hub opened from Home's toolbar photo: the user's photo, name and counters, and one
 * entry for each screen of the account (profile, purchases, verification, password, private
 * photos, chat-bar, gender expert, contact us, settings), the verification states, and the
 * chat-bar call settings (video and voice calls on or off, the wine-drop price step of a message,
 * a video and a voice call, first message free, chat-bar open), which are sent at once and come
 * back with the init data Home fetches again.
 */
public class OtherActivity extends BaseActivity implements View.OnClickListener,
        SettingChatBarTask.SettingChatBarTaskListener, SettingShowFileTask.SettingShowFileTaskListener,
        ContactUsResponseListTask.ContactUsResponseListTaskListener, BroadcastReceiverHelper.RefreshAllDataListener,
        BroadcastReceiverHelper.HeartBeatListener {

    private OtherActivityBinding binding;
    /** The call settings last sent (SettingChatBarTask), until the server refuses them. */
    private ChatBarSettingEntity sentSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OtherActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        // Every view in this array routes to onClick, so a view added here also needs a branch
        // there. The switches are included because CompoundButton toggles before it calls the
        // click listener, so isChecked already shows the new state inside onClick.
        View[] entries = {binding.photoImageView, binding.purchaseVipLayout, binding.purchaseLikeLayout,
                binding.wineDropsLayout, binding.exchangeChatBarLayout, binding.femaleChatBarLayout,
                binding.promptHotLevelChatBarLayout, binding.phoneAuthLayout, binding.photoAuthLayout,
                binding.passwordLayout, binding.privatePhotoTextView, binding.genderExpertLayout,
                binding.contactUsLayout, binding.closeProfileTextView, binding.otherLayout, binding.myFeedTextView,
                binding.guardianRankingTextView, binding.videoSwitch, binding.voiceSwitch,
                binding.firstMessageFreeSwitch, binding.wineDropsSwitch};
        for (View entry : entries) {
            entry.setOnClickListener(this);
        }
        // Sending only when the touch is released means a drag across several steps makes one
        // request, not one for each value change.
        Slider.OnSliderTouchListener sliderListener = new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull Slider slider) {
            }

            @Override
            public void onStopTrackingTouch(@NonNull Slider slider) {
                sendChatBarSetting();
            }
        };
        binding.chatWineDropsSlider.addOnSliderTouchListener(sliderListener);
        binding.videoWineDropsSlider.addOnSliderTouchListener(sliderListener);
        binding.voiceWineDropsSlider.addOnSliderTouchListener(sliderListener);
        // This is paired with removeListener in onDestroy, so broadcasts stop reaching a destroyed
        // screen.
        BroadcastReceiverHelper.addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastReceiverHelper.removeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every return, since the opened screens change what the init entity holds.
        bindUser(UserPreferences.getInstance().getInitEntity());
        // Badges come from the stored badge data here and are then refreshed by each heartbeat.
        bindBadges(AppPreferences.getInstance().getBadgeData());
    }

    @Override
    public void onRefreshAllData() {
        // Only the user data is rebound here, and the unread dots are left to onResume and the
        // heartbeat.
        bindUser(UserPreferences.getInstance().getInitEntity());
    }

    @Override
    public void onHeartBeat(HeartBeatEntity heartBeatEntity) {
        bindBadges(heartBeatEntity.getBadgeDataEntity());
    }

    /** The dots of replies not yet read: USR_SRV from support, USR_GEC from the gender expert. */
    private void bindBadges(BadgeDataEntity badgeData) {
        // With no badge data yet, the dots keep their current visibility.
        if (badgeData == null) {
            return;
        }
        // Any count above zero shows the dot, for example 0 hides it and 2 shows it. onClick reads
        // the gender-expert dot to choose which screen to open.
        binding.unreadContactUsImageView.setVisibility(badgeData.getUsrSrv().getN() > 0 ? View.VISIBLE : View.GONE);
        binding.unreadGenderExpertImageView.setVisibility(badgeData.getUsrGec().getN() > 0 ? View.VISIBLE : View.GONE);
    }

    private void setupToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_nav_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void bindUser(InitEntity initEntity) {
        // Without an init entity, every view keeps what it last showed.
        if (initEntity == null) {
            return;
        }
        binding.photoImageView.setRoundAsCircle(true).setSourceUrl(initEntity.getImg()).loadWithRequest();
        // An empty age gives just the nickname, otherwise the result reads, for example,
        // "Nickname, 28".
        binding.nicknameAndAgeTextView.setText(StringUtils.isEmpty(initEntity.getAge())
                ? initEntity.getNickname() : initEntity.getNickname() + ", " + initEntity.getAge());
        binding.accountInfoTextView.setText(initEntity.getPublicId());
        binding.purchaseLikeCountTextView.setText(String.valueOf(initEntity.getLikes()));
        binding.freeLikeCountTextView.setText(String.valueOf(initEntity.getFreeLikes()));
        binding.wineDropTextView.setText(String.valueOf(initEntity.getWineDrop()));
        binding.myFeedCountTextView.setText(initEntity.getFeedCount());
        binding.vipImageView.setVisibility(initEntity.getVip() == 1 ? View.VISIBLE : View.GONE);
        binding.ssvipImageView.setVisibility(initEntity.getSsv() == 1 ? View.VISIBLE : View.GONE);
        // Female members host the chat-bar; male members exchange theirs.
        boolean isMale = UserPreferences.getInstance().isMale();
        binding.femaleChatBarLayout.setVisibility(isMale ? View.GONE : View.VISIBLE);
        binding.exchangeChatBarLayout.setVisibility(isMale ? View.VISIBLE : View.GONE);
        binding.genderExpertLayout.setVisibility(initEntity.getGenderExpertType() == 1 ? View.VISIBLE : View.GONE);
        // The divider copies the layout's visibility, so it has to run after the line above.
        binding.genderExpertLine.setVisibility(binding.genderExpertLayout.getVisibility());
        String account = UserPreferences.getInstance().getEmailAccount();
        // The email account is shown when present, otherwise the mobile account.
        binding.loginAccountTextView.setText(StringUtils.isEmpty(account) ? UserPreferences.getInstance().getMobileAccount() : account);
        binding.subFreeLikeTextView.setText(String.valueOf(initEntity.getSsvFreeLikeCount()));
        binding.vipTitleTextView.setText(R.string.txt_activityOther_vipTitleTextView);
        // The day the VIP (or super VIP) period ends; empty without one.
        binding.vipDescriptionTextView.setText(initEntity.getSsv() == 1 ? initEntity.getSsvDay() : initEntity.getVipDay());
        // Only "1" gives 100%, and any other value, null included, gives 0%, so the bar never
        // shows a partial value.
        int progress = "1".equals(initEntity.getProfileFinish()) ? 100 : 0;
        binding.profileProgressIndicator.setProgress(progress);
        binding.profileProgressTextView.setText(progress + "%");
        binding.authTitleTextView.setText(R.string.txt_activityOther_authTitleTextView);
        // mobile_auth 1: the number still has to be verified.
        binding.phoneAuthStatusTextView.setText(initEntity.getMobileAuthType() == 1
                ? R.string.txt_activityOther_authUnverified : R.string.txt_activityOther_authVerified);
        // A missing photo-auth status counts as unverified.
        boolean photoVerified = initEntity.getPhotoAuthStatusEntity() != null && initEntity.getPhotoAuthStatusEntity().getAuthType() == 1;
        binding.photoAuthStatusTextView.setText(photoVerified ? R.string.txt_activityOther_authVerified : R.string.txt_activityOther_authUnverified);
        binding.photoAuthImageView.setVisibility(photoVerified ? View.VISIBLE : View.GONE);
        bindChatBarSetting(initEntity);
    }

    private static void setVisible(boolean visible, View... views) {
        for (View view : views) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The call switches and price sliders from the init data's chat-bar settings ("chat_online_setting"). */
    private void bindChatBarSetting(InitEntity initEntity) {
        ChatBarSettingEntity setting = initEntity.getChatBarSettingEntity();
        // The setting this screen last sent stands over the init data, which may have been computed before it arrived.
        ChatBarSettingEntity shown = sentSetting != null ? sentSetting : setting;
        // Visibility follows the init data's setting, not sentSetting, so the rows hide whenever
        // the server sends no setting.
        setVisible(setting != null, binding.callSwitchLayout, binding.videoLayout, binding.videoSwitch, binding.voiceLayout,
                binding.voiceSwitch, binding.voiceLine, binding.firstMessageFreeLayout, binding.firstMessageFreeSwitch);
        // When setting is non-null, shown is non-null too, since it is either sentSetting or
        // setting.
        if (setting != null) {
            binding.videoSwitch.setChecked(shown.getVideoStatus() == 1);
            binding.voiceSwitch.setChecked(shown.getVoiceStatus() == 1);
            binding.firstMessageFreeSwitch.setChecked(shown.getSettingMessageFree() == 1);
            // The step lists and prices always come from the init data. Only the chosen step comes
            // from shown, so the price under a slider updates only after the init data is
            // refreshed.
            bindSlider(binding.chatWineDropsSlider, setting.getMessageChatBarSliderEntityList(), shown.getSettingChat(),
                    binding.chatWineDropsLayout, binding.chatWineDropsTextView, setting.getChatCost());
            bindSlider(binding.videoWineDropsSlider, setting.getVideoChatBarSliderEntityList(), shown.getSettingVideo(),
                    binding.videoWineDropsLayout, binding.videoWineDropsTextView, setting.getVideoCost());
            bindSlider(binding.voiceWineDropsSlider, setting.getVoiceChatBarSliderEntityList(), shown.getSettingVoice(),
                    binding.voiceWineDropsLayout, binding.voiceWineDropsTextView, setting.getVoiceCost());
        } else {
            // Without a setting, every price row, slider and label is hidden.
            setVisible(false, binding.chatWineDropsLayout, binding.chatWineDropsSlider, binding.chatWineDropsTextView,
                    binding.videoWineDropsLayout, binding.videoWineDropsSlider, binding.videoWineDropsTextView,
                    binding.voiceWineDropsLayout, binding.voiceWineDropsSlider, binding.voiceWineDropsTextView);
        }
        // The chat-bar open switch ("chat_online_open"), shown where the init data says ("chat_online_open_show").
        setVisible(initEntity.getWineDropsShowType() == 1, binding.wineDropsSettingLayout, binding.wineDropsSettingTitleTextView,
                binding.wineDropsSwitch, binding.wineDropsLine);
        // This switch always follows the init data, because sentSetting carries no open state.
        binding.wineDropsSwitch.setChecked(initEntity.getWineDropsSettingStatus() == 1);
    }

    /** One slider position a price step of the list; the chosen step's price under it. */
    private static void bindSlider(Slider slider, List<ChatBarSliderEntity> steps, int step, View layout, TextView costView, int cost) {
        // A slider needs at least two steps, since one step would make valueFrom equal valueTo,
        // which Slider rejects.
        boolean shown = steps != null && steps.size() > 1;
        setVisible(shown, layout, slider, costView);
        if (shown) {
            slider.setValueFrom(0);
            slider.setValueTo(steps.size() - 1);
            slider.setStepSize(1);
            // The stored step is clamped into the slider's range so Slider accepts it. For
            // example, with 4 steps a step of 7 becomes 3 and a step of -1 becomes 0.
            slider.setValue(Math.max(0, Math.min(steps.size() - 1, step)));
            costView.setText(String.valueOf(cost));
        }
    }

    /** Sends every call setting as the screen shows it. */
    private void sendChatBarSetting() {
        // When busy, rebinding puts the controls back to sentSetting, or to the init data if
        // nothing has been sent, which undoes the change the user just made.
        if (isBusy()) {
            bindUser(UserPreferences.getInstance().getInitEntity());
            return;
        }
        ChatBarSettingEntity entity = new ChatBarSettingEntity();
        entity.setVideoStatus(binding.videoSwitch.isChecked() ? 1 : 0);
        entity.setVoiceStatus(binding.voiceSwitch.isChecked() ? 1 : 0);
        // Slider values are step indexes from 0 to size-1, so indexes are sent, not prices.
        entity.setSettingChat((int) binding.chatWineDropsSlider.getValue());
        entity.setSettingVideo((int) binding.videoWineDropsSlider.getValue());
        entity.setSettingVoice((int) binding.voiceWineDropsSlider.getValue());
        entity.setSettingMessageFree(binding.firstMessageFreeSwitch.isChecked() ? 1 : 0);
        // The setting is stored before the request so any rebind while it runs, from onResume or a
        // refresh, keeps showing the values just sent. It stays set after success as well.
        sentSetting = entity;
        showProgressDialog();
        executeTask(new SettingChatBarTask(this, entity));
    }

    @Override
    public void onSettingChatBarTaskSuccess(boolean isWineDropsSetting) {
        dismissProgressDialog();
        // Home fetches the init data again; its answer rebinds this screen (onRefreshAllData).
        AppBroadcasts.sendInitTask(this);
    }

    @Override
    public void onSettingChatBarTaskFailed(int returnCode, String message) {
        dismissProgressDialog();
        // Clearing it lets the rebind fall back to the init data, so the controls return to what
        // the server holds.
        sentSetting = null;
        bindUser(UserPreferences.getInstance().getInitEntity());
        handleTaskFailed(returnCode, message);
    }

    @Override
    public void onSettingChatBarTaskNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        // Same rollback as a refused request: drop the sent values and rebind from the init data.
        sentSetting = null;
        bindUser(UserPreferences.getInstance().getInitEntity());
        handleNetworkError(errorType, false);
    }

    @Override
    public void onSettingShowFileTaskSuccess(boolean isShow) {
        dismissProgressDialog();
        // Listeners are told that the show state changed, and the init data is fetched again so
        // user_show_file is updated.
        AppBroadcasts.sendShowFileStatusChange(this);
        AppBroadcasts.sendInitTask(this);
    }

    @Override
    public void onSettingShowFileTaskError(int retCode, String retDesc) {
        dismissProgressDialog();
        handleTaskFailed(retCode, retDesc);
    }

    @Override
    public void onSettingShowFileTaskNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, false);
    }

    @Override
    public void onContactUsResponseListTaskSuccess(List<ContactUsResponseItemEntity> data) {
        // A null or empty list is treated like the empty callback, so the form opens instead of an
        // empty list.
        if (data == null || data.isEmpty()) {
            onContactUsResponseListTaskEmpty();
            return;
        }
        dismissProgressDialog();
        ActivityNavigator.openContactUsResponse(this);
    }

    @Override
    public void onContactUsResponseListTaskEmpty() {
        dismissProgressDialog();
        ActivityNavigator.openContactUs(this);
    }

    @Override
    public void onContactUsResponseListTaskFailed(int returnCode, String systemDescription) {
        dismissProgressDialog();
        handleTaskFailed(returnCode, systemDescription);
    }

    @Override
    public void onContactUsResponseListTaskNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, false);
    }

    /**
     * Only the page type is filled in before the VIP purchase screen opens.
     */
    private void openPurchaseVip(PurchasePageType pageType) {
        PurchaseInputDataEntity entity = new PurchaseInputDataEntity();
        entity.setPageType(pageType);
        ActivityNavigator.openPurchaseVip(this, entity);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.photoImageView) {
            ActivityNavigator.openEditProfile(this);
        } else if (v == binding.purchaseVipLayout) {
            openPurchaseVip(PurchasePageType.LIKE);
        } else if (v == binding.closeProfileTextView) {
            // VIPs close or open their profile here; others get the VIP page that offers it.
            if (!UserPreferences.getInstance().isVip()) {
                openPurchaseVip(PurchasePageType.CLOSE_PROFILE);
            } else if (!isBusy()) {
                showProgressDialog();
                // The request asks for the opposite of the stored user_show_file, so the value
                // true is sent when it is 0.
                executeTask(new SettingShowFileTask(this, UserPreferences.getInstance().getInitEntity().getUser_show_file() == 0));
            }
        } else if (v == binding.videoSwitch || v == binding.voiceSwitch || v == binding.firstMessageFreeSwitch) {
            // The switches have already toggled, so sendChatBarSetting reads their new states.
            sendChatBarSetting();
        } else if (v == binding.wineDropsSwitch) {
            if (isBusy()) {
                // When busy, flipping the switch back undoes the tap. setChecked does not call the
                // click listener, so this does not loop.
                binding.wineDropsSwitch.setChecked(!binding.wineDropsSwitch.isChecked());
            } else {
                showProgressDialog();
                // The int constructor carries only the open switch, and its answer also arrives in
                // onSettingChatBarTaskSuccess.
                executeTask(new SettingChatBarTask(this, binding.wineDropsSwitch.isChecked() ? 1 : 0));
            }
        } else if (v == binding.guardianRankingTextView) {
            InitEntity initEntity = UserPreferences.getInstance().getInitEntity();
            // The ranking opens for the user's own id and photo.
            startActivity(new Intent(this, GuardianRankingActivity.class)
                    .putExtra("INPUT_STRING_TARGET_ID", initEntity.getNo())
                    .putExtra("INPUT_STRING_TARGET_PHOTO_URL", initEntity.getImg()));
        } else if (v == binding.purchaseLikeLayout) {
            PurchaseInputDataEntity entity = new PurchaseInputDataEntity();
            entity.setPageType(PurchasePageType.MORE_LIKE);
            ActivityNavigator.openPurchaseLike(this, entity);
        } else if (v == binding.wineDropsLayout) {
            ActivityNavigator.openPurchaseWineDrop(this);
        } else if (v == binding.exchangeChatBarLayout || v == binding.femaleChatBarLayout) {
            ActivityNavigator.openChatBarList(this);
        } else if (v == binding.promptHotLevelChatBarLayout) {
            ActivityNavigator.openHotLevelPrompt(this);
        } else if (v == binding.phoneAuthLayout) {
            // The "auth" argument is passed as it stands.
            ActivityNavigator.openMobileAuth(this, "auth");
        } else if (v == binding.photoAuthLayout) {
            ActivityNavigator.openPhotoAuth(this);
        } else if (v == binding.passwordLayout) {
            ActivityNavigator.openResetPassword(this);
        } else if (v == binding.privatePhotoTextView) {
            // Female members manage their private album; male members see whose albums they hold.
            if (UserPreferences.getInstance().isMale()) {
                ActivityNavigator.openPrivateUserList(this);
            } else {
                ActivityNavigator.openPrivatePhotoSetting(this);
            }
        } else if (v == binding.genderExpertLayout) {
            // An unread reply opens the replies; otherwise the question form.
            if (binding.unreadGenderExpertImageView.getVisibility() == View.VISIBLE) {
                ActivityNavigator.openGenderExpertResponse(this);
            } else {
                ActivityNavigator.openGenderExpert(this);
            }
        } else if (v == binding.contactUsLayout) {
            // With earlier messages the replies list opens (its button leads to the form); without, the form.
            if (!isBusy()) {
                showProgressDialog();
                executeTask(new ContactUsResponseListTask(this));
            }
        } else if (v == binding.otherLayout) {
            ActivityNavigator.openSetting(this);
        } else if (v == binding.myFeedTextView) {
            InitEntity initEntity = UserPreferences.getInstance().getInitEntity();
            // The feed list opens for the user's own id and nickname.
            ActivityNavigator.openFeedListForMember(this, initEntity.getNo(), initEntity.getNickname());
        }
    }
}
