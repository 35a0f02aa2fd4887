package com.torvivex.justdating.activity.photo;

import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import com.bumptech.glide.Glide;

import app.binding2.ActivityPhotoPreviewBinding;
import com.torvivex.justdating.activity.base.BaseActivity;

/**
 * Full-screen view of the photo given as the intent's data URI. "INPUT_BOOLEAN_IS_SECRET" keeps it
 * out of screenshots. The OK button answers RESULT_OK with the same URI, for callers that open it
 * for a result.
 */
public class PhotoPreviewActivity extends BaseActivity {

    private ActivityPhotoPreviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("INPUT_BOOLEAN_IS_SECRET", false)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        binding = ActivityPhotoPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Uri photoUri = getIntent().getData();
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        Glide.with(this).load(photoUri).into(binding.photoView);
        binding.okButton.setOnClickListener(v -> {
            setResult(RESULT_OK, getIntent());
            finish();
        });
    }
}
