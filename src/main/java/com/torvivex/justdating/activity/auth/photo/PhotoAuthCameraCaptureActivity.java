/*
 * Captures the verification selfie with the front camera. onCreate wires the shot button, then
 * starts the camera at once if the camera permission is held, or asks for it and starts the camera
 * from onRequestPermissionsResult, closing the screen on refusal. startCamera waits for the camera
 * provider, then binds a preview and an ImageCapture use case to this activity's lifecycle;
 * imageCapture stays null until then, and takePhoto ignores taps meanwhile. A saved photo goes to
 * the preview screen and this one finishes.
 */
package com.torvivex.justdating.activity.auth.photo;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.binding2.ActivityCameraCaptureBinding;
import com.torvivex.justdating.activity.base.BaseActivity;

import com.google.common.util.concurrent.ListenableFuture;
import com.torvivex.justdating.helper.ActivityNavigator;

import java.io.File;

/**
 * Selfie camera of the photo verification: the front camera's preview and a shot button; the photo
 * is saved in the cache folder and handed to PhotoAuthPreviewActivity.
 */
public class PhotoAuthCameraCaptureActivity extends BaseActivity {

    /**
     * Lets onRequestPermissionsResult tell its own request from others, whose answers it passes
     * over.
     */
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 1;

    private ActivityCameraCaptureBinding binding;
    /**
     * Assigned on the main thread inside the provider listener; null until startCamera's listener
     * has run.
     */
    private ImageCapture imageCapture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCameraCaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.shotRecordButton.setOnClickListener(view -> takePhoto());

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_CAMERA_PERMISSION) {
            return;
        }
        // An empty grantResults array comes when the request was interrupted, so it counts as a
        // refusal and closes the screen just like a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            finish();
        }
    }

    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main executor, so it can reach the preview view and bind use
        // cases from the UI thread.
        providerFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = providerFuture.get();
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
                imageCapture = new ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build();
                // Unbinding first makes a repeated call replace what is bound instead of adding to
                // it.
                cameraProvider.unbindAll();
                // Bound to this activity, CameraX opens and closes the camera as the activity
                // starts and stops.
                cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_FRONT_CAMERA, preview, imageCapture);
            } catch (Exception e) {
                // A provider or binding failure only shows a toast; the screen stays open.
                Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void takePhoto() {
        if (imageCapture == null) {
            return;
        }
        // Named photo_auth_ plus the current milliseconds, so each shot gets its own file in the
        // cache folder.
        File photoFile = new File(getCacheDir(), "photo_auth_" + System.currentTimeMillis() + ".jpg");
        ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(photoFile).build();
        // Callbacks run on the main executor, so opening the next screen and showing toasts happen
        // on the UI thread.
        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                // The File goes along so the preview screen can show and upload it; finishing
                // keeps the camera screen out of the back stack.
                ActivityNavigator.openPhotoAuthPreview(PhotoAuthCameraCaptureActivity.this, photoFile);
                finish();
            }

            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                // A failed shot leaves the screen open for another try.
                Toast.makeText(PhotoAuthCameraCaptureActivity.this, exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
