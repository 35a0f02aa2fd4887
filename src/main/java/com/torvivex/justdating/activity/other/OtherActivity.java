package com.torvivex.justdating.activity.other;

import app.util.StringUtils;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.binding2.OtherActivityBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.task.init.entity.InitEntity;

/**
 * The "Me" hub opened from Home's toolbar photo: the user's photo, name and counters, and one
 * entry for each screen of the account (profile, purchases, verification, password, private
 * photos, chat-bar, gender expert, contact us, settings).
 */
public class OtherActivity extends BaseActivity implements View.OnClickListener {

    private OtherActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OtherActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        View[] entries = {binding.photoImageView, binding.purchaseVipLayout, binding.purchaseLikeLayout,
                binding.wineDropsLayout, binding.exchangeChatBarLayout, binding.femaleChatBarLayout,
                binding.promptHotLevelChatBarLayout, binding.phoneAuthLayout, binding.photoAuthLayout,
                binding.passwordLayout, binding.privatePhotoTextView, binding.genderExpertLayout,
                binding.contactUsLayout, binding.closeProfileTextView, binding.otherLayout, binding.myFeedTextView};
        for (View entry : entries) {
            entry.setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every return, since the opened screens change what the init entity holds.
        bindUser(UserPreferences.getInstance().getInitEntity());
    }

    private void setupToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_nav_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void bindUser(InitEntity initEntity) {
        if (initEntity == null) {
            return;
        }
        binding.photoImageView.setRoundAsCircle(true).setSourceUrl(initEntity.getImg()).loadWithRequest();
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
        binding.genderExpertLine.setVisibility(binding.genderExpertLayout.getVisibility());
    }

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
            openPurchaseVip(PurchasePageType.CLOSE_PROFILE);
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
            ActivityNavigator.openGenderExpert(this);
        } else if (v == binding.contactUsLayout) {
            ActivityNavigator.openContactUs(this);
        } else if (v == binding.otherLayout) {
            ActivityNavigator.openSetting(this);
        } else if (v == binding.myFeedTextView) {
            InitEntity initEntity = UserPreferences.getInstance().getInitEntity();
            ActivityNavigator.openFeedListForMember(this, initEntity.getNo(), initEntity.getNickname());
        }
    }
}
