/*
 * Shows the captured selfie and sends it in two steps. The send button opens the progress dialog
 * and runs UploadPhotoTask; its success starts PhotoAuthUploadTask with the image path the server
 * returned, and only that second task's success closes the screen. The dialog stays open across
 * both tasks, and each failure or network error callback dismisses it and reports by toast. Retake
 * reopens the camera and finishes this screen.
 */
package com.torvivex.justdating.activity.auth.photo;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import app.binding2.ActivityPhotoAuthPreviewBinding;
import com.torvivex.justdating.activity.base.BaseActivity;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.auth.PhotoAuthUploadTask;
import com.torvivex.justdating.webservice.task.photo.UploadPhotoTask;
import com.torvivex.justdating.webservice.task.photo.entity.PhotoResponseEntity;

import java.io.File;

/**
 * Preview of the verification selfie: retake goes back to the camera; send uploads the photo
 * (UploadPhotoTask) and submits its uploaded path for verification (PhotoAuthUploadTask).
 */
public class PhotoAuthPreviewActivity extends BaseActivity implements UploadPhotoTask.UploadPhotoResponseListener,
        PhotoAuthUploadTask.PhotoAuthUploadTaskListener {

    private ActivityPhotoAuthPreviewBinding binding;
    /**
     * Null when the intent lacks the extra; the photo view then stays empty and the send button
     * does nothing.
     */
    private File mediaFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoAuthPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mediaFile = (File) getIntent().getSerializableExtra("INPUT_INT_MEDIA_PATH");
        if (mediaFile != null) {
            binding.photoView.setImageURI(Uri.fromFile(mediaFile));
        }
        binding.retakeTextView.setOnClickListener(view -> {
            ActivityNavigator.openPhotoAuthCameraCapture(this);
            finish();
        });
        binding.sendTextView.setOnClickListener(view -> {
            if (mediaFile == null) {
                return;
            }
            // One dialog covers both uploads; the callbacks below dismiss it.
            showProgressDialog(null, getString(R.string.justdating_string00001669));
            executeTask(new UploadPhotoTask(this, mediaFile));
        });
    }

    @Override
    public void onUploadPhotoResponseSuccess(PhotoResponseEntity response) {
        // The dialog is not dismissed here; it keeps covering the screen while the second task
        // runs.
        executeTask(new PhotoAuthUploadTask(this, response.getImagePath()));
    }

    @Override
    public void onUploadPhotoResponseFailed(int returnCode, String msg) {
        dismissProgressDialog();
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onUploadPhotoResponseNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        // false asks for a toast instead of the network error page, so the photo stays on screen
        // for another send.
        handleNetworkError(errorType, false);
    }

    @Override
    public void onPhotoAuthUploadTaskSuccess() {
        dismissProgressDialog();
        // Closing the screen is the only result of a successful verification upload.
        finish();
    }

    @Override
    public void onPhotoAuthUploadTaskFailed(int returnCode, String sysDesc) {
        dismissProgressDialog();
        Toast.makeText(this, sysDesc, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPhotoAuthUploadTaskNetworkError(ErrorType type) {
        dismissProgressDialog();
        handleNetworkError(type, false);
    }
}
