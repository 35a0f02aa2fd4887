package com.torvivex.justdating.activity.purchase.like;

import android.os.Bundle;

import com.google.gson.Gson;
import com.torvivex.justdating.activity.base.BaseActivity;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.manager.UserPreferences;

import app.binding2.PurchaseLikeCdBinding;

/**
 * The like cooldown page (StartActivityHelper.startPurchaseLikeCDActivity, PurchaseInputDataEntity
 * as JSON): the member's own photo, and the two ways past the wait, VIP or more likes, each opening
 * its purchase page with the same input; cancel waits out the cooldown.
 */
public class PurchaseLikeCDActivity extends BaseActivity {

    private PurchaseLikeCdBinding binding;
    private PurchaseInputDataEntity inputData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PurchaseLikeCdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        inputData = new Gson().fromJson(getIntent().getStringExtra("STRING_JSON_PURCHASE_INPUT_DATA_ENTITY"), PurchaseInputDataEntity.class);
        if (inputData == null) {
            inputData = new PurchaseInputDataEntity();
        }
        if (UserPreferences.getInstance().getInitEntity() != null) {
            binding.photoFrescoImageView.setRoundAsCircle(true)
                    .setSourceUrl(UserPreferences.getInstance().getInitEntity().getImg()).loadWithRequest();
        }
        binding.cancelTextView.setOnClickListener(v -> finish());
        binding.vipTextView.setOnClickListener(v -> {
            ActivityNavigator.openPurchaseVip(this, inputData);
            finish();
        });
        binding.contentContainer.setOnClickListener(v -> {
            ActivityNavigator.openPurchaseLike(this, inputData);
            finish();
        });
    }
}
