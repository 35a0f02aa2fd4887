package com.torvivex.justdating.activity.auth;

import android.os.Bundle;

import app.binding2.ActivityPhotoAuthBinding;

import com.torvivex.justdating.helper.ActivityNavigator;

/**
 * Photo (selfie) verification intro: starting it opens the selfie camera, which leads on to the
 * preview and upload (PhotoAuthCameraCaptureActivity, PhotoAuthPreviewActivity).
 */
public class PhotoAuthActivity extends AuthBaseActivity {

    private ActivityPhotoAuthBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpToolbar(binding.activityPhotoAuthToolbar);
        binding.activityPhotoAuthAuthTextView.setOnClickListener(view -> {
            ActivityNavigator.openPhotoAuthCameraCapture(this);
            finish();
        });
    }
}
