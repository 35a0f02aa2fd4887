/*
 * Shows a confirmation after a VIP purchase. Tapping the background closes it, and the done button
 * leads either to mobile authentication or to creating a date, depending on the stored auth type.
 */
package com.torvivex.justdating.activity.purchase.vip;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.os.Bundle;
import android.view.View;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.manager.UserPreferences;

import app.binding2.PurchaseVipSuccessDialogBinding;

/**
 * 內購成功提示窗
 */
public class PurchaseVipSuccessDialogActivity extends BaseActivity {
    private PurchaseVipSuccessDialogBinding binding;

    private void bindCloseListener() {
        // A tap anywhere on the container closes the dialog.
        binding.container.setOnClickListener(view -> onCloseClicked(view));
    }

    private void bindListeners() {
        bindCloseListener();
        bindNextListener();
    }

    private void bindNextListener() {
        binding.doneView.setOnClickListener(view -> onNextClicked(view));
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onNextClicked(View view) {
        // Auth type 1 opens mobile auth and leaves this dialog open. Any other value opens date
        // creation and closes the dialog.
        if (UserPreferences.getInstance().getInitEntity().getMobileAuthType() == 1) {
            ActivityNavigator.openMobileAuth(this, "auth");
        } else {
            ActivityNavigator.openCreateDating(this);
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Fades out, matching the fade-in set in onCreate.
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_alpha_in_duration_300, R.anim.activity_alpha_out_duration_300);
        setContentView((binding = PurchaseVipSuccessDialogBinding.inflate(getLayoutInflater())).getRoot());
        bindListeners();
    }
}
