package com.torvivex.justdating.activity.auth;

import android.os.Bundle;
import android.view.MenuItem;

import app.binding2.ActivityPhotoAuthBinding;
import com.torvivex.justdating.activity.base.BaseActivity;

import com.torvivex.justdating.helper.ActivityNavigator;

/**
 * Photo (selfie) verification intro: starting it opens the selfie camera, which leads on to the
 * preview and upload (PhotoAuthCameraCaptureActivity, PhotoAuthPreviewActivity).
 */
public class PhotoAuthActivity extends BaseActivity {

    private ActivityPhotoAuthBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.activityPhotoAuthToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.activityPhotoAuthAuthTextView.setOnClickListener(view -> {
            ActivityNavigator.openPhotoAuthCameraCapture(this);
            finish();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
