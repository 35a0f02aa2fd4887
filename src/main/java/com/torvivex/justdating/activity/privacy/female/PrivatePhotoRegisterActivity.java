package com.torvivex.justdating.activity.privacy.female;

import android.os.Bundle;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.base.BaseActivity;
import com.torvivex.justdating.helper.ActivityNavigator;

import app.binding2.ActivityPrivatePhotoRegisterBinding;

/**
 * How a female member starts earning from her private album, opened from the album hub; its one
 * button takes her to her album list, where photos are added.
 */
public class PrivatePhotoRegisterActivity extends BaseActivity {

    private ActivityPrivatePhotoRegisterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivatePhotoRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationIcon(R.drawable.ic_nav_back);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.updateTextView.setOnClickListener(v -> {
            ActivityNavigator.openPrivatePhotoProfileList(this);
            finish();
        });
    }
}
