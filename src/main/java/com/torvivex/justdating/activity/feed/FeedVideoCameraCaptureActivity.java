/*
 * Records a short video with CameraX and hands the file to a preview screen. startCamera either
 * binds a preview and a video-capture use case to this activity's lifecycle or requests
 * permissions, and the permission result either retries or finishes. A long press starts a
 * recording into the cache directory, a tap stops it, and back discards it. Recorder events drive
 * the UI through onRecordEvent, which opens the feed or chat preview when a kept recording ends.
 * Broadcast listeners, registered in onCreate and removed in onDestroy, close this screen after a
 * feed post or a chat media send.
 */
package com.torvivex.justdating.activity.feed;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.Quality;
import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.VideoRecordEvent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import app.binding2.ActivityFeedVideoCameraCaptureBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.manager.UserPreferences;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import kotlin.collections.ArraysKt;

@SuppressLint("RestrictedApi")
public class FeedVideoCameraCaptureActivity extends BaseActivity
        implements BroadcastReceiverHelper.AddFeedListener,
        BroadcastReceiverHelper.ChatMediaDataListener {

    private static final int REQUEST_CAMERA_PERMISSION = 22;
    private static final int MAX_DURATION_SECOND = 30;
    /**
     * 30,000 ms, passed to the file output options so the recorder stops on its own at 30 s.
     */
    private static final int MAX_DURATION = MAX_DURATION_SECOND * 1000;
    /**
     * A finished recording whose length in whole seconds is below this is rejected with a toast
     * and not previewed.
     */
    private static final int MIN_DURATION_SECOND = 2;
    private static final double RATIO_4_3_VALUE = 4.0 / 3.0;
    private static final double RATIO_16_9_VALUE = 16.0 / 9.0;

    private ProcessCameraProvider cameraProvider;
    private VideoCapture<Recorder> videoCapture;
    private ActivityFeedVideoCameraCaptureBinding binding;
    private final Point screenSize = new Point();
    //錄製影片
    private File outputFile;
    private Recording recording;
    //鏡頭方向
    private @CameraSelector.LensFacing int lensFacing = CameraSelector.LENS_FACING_FRONT;
    //動態發布方式
    private int sendMode;
    //是否取消錄製
    private boolean discardRecording;
    //錄製的時間
    private long recordedSeconds;
    /**
     * Set true only when the recorder reports its Start event, and false on stop or on a kept
     * Finalize, so the long press and the tap check the recorder's reported state and not the
     * gesture.
     */
    private boolean isRecording;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedVideoCameraCaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
        //監聽
        BroadcastReceiverHelper.addListener(this);
        //螢幕尺寸
        getWindowManager().getDefaultDisplay().getRealSize(screenSize);
        //初始化相機
        startCamera();
        setupToolbar();
        setupSwitchCameraButton();
        setupCaptureButtons();
    }

    @Override
    public void onBackPressed() {
        // An active recording is stopped with discardRecording set first, so its Finalize event
        // skips the length check and the preview; back navigation then goes on as usual.
        if (isRecording) {
            discardRecording = true;
            recording.stop();
            recording.close();
            recording = null;
        }
        super.onBackPressed();
    }

    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves 0; 0 sends a kept clip to the feed preview, 1 to the chat
            // media preview, and any other value opens neither.
            sendMode = intent.getIntExtra("INPUT_INT_SEND_MODE", 0);
        }
    }

    @Override
    protected void onDestroy() {
        BroadcastReceiverHelper.removeListener(this);
        super.onDestroy();
    }

    // 0:4/3 1:16/9
    private int chooseAspectRatio(int width, int height) {
        // Dividing the longer side by the shorter makes orientation irrelevant; the nearer of 4:3
        // and 16:9 wins, with ties going to 4:3. For example, 1080x2400 gives 2.22, which is 0.89
        // from 4:3 and 0.44 from 16:9, so 16:9 is chosen.
        double previewRatio = Math.max(width, height) * 1.0 / Math.min(width, height);
        if (Math.abs(previewRatio - RATIO_4_3_VALUE) <= Math.abs(previewRatio - RATIO_16_9_VALUE)) {
            return AspectRatio.RATIO_4_3;
        }
        return AspectRatio.RATIO_16_9;
    }

    //設置相機
    private void bindCamera(@NonNull ProcessCameraProvider cameraProvider) {
        this.cameraProvider = cameraProvider;

        Rect rect = new Rect();
        // From API 30 the bounds come from the current window metrics; older versions read the
        // display's rect size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            rect.set(this.getWindowManager()
                    .getCurrentWindowMetrics()
                    .getBounds());
        } else {
            this.getWindowManager().getDefaultDisplay().getRectSize(rect);
        }

        // 相機顯示比例
        int screenAspectRatio = chooseAspectRatio(rect.width(), rect.height());
        //目前手機方位
        Display display = binding.previewView.getDisplay();
        // The preview view has no display until it is attached, so rotation then falls back to 0.
        int rotation = display != null ? display.getRotation() : 0;
        // Preview
        Preview preview = new Preview.Builder()
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(rotation)
                .build();
        //前置or後置...
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(lensFacing)
                .build();
        // Video Capture
        videoCapture = VideoCapture.withOutput(
                new Recorder.Builder()
                        .setExecutor(Executors.newSingleThreadExecutor())    //設定透過指定 Executor
                        .setQualitySelector(QualitySelector.from(Quality.HD))    //設定高畫質
                        .build()
        );

        // Each bind builds a new Recorder and VideoCapture, so a lens switch gets fresh use cases.
        // CameraX throws IllegalArgumentException when no camera matches the chosen lens, and then
        // everything is unbound and the screen closes.
        try {
            //設置使用者螢幕 生命週期
            cameraProvider.bindToLifecycle(this, cameraSelector, preview, videoCapture);
            //綁到view上
            preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
        } catch (IllegalArgumentException exc) {
            cameraProvider.unbindAll();
            finish();
        }
    }

    private void setupCaptureButtons() {
        // startRecording returns true, which consumes the long click, so lifting the finger
        // doesn't also fire the tap that would stop the new recording.
        binding.controlView.setOnClickListener(this::stopRecording);    //單擊停止錄影
        binding.controlView.setOnLongClickListener(this::startRecording);    // 長按開始錄製
    }

    private void setupSwitchCameraButton() {
        binding.switchCameraImageView.setOnClickListener(this::switchCamera);
    }

    private void setupToolbar() {
        binding.toolbar.setNavigationOnClickListener(this::onNavigateBack);
    }

    private boolean hasCameraPermissions() {
        // Audio is listed because recordings are made with audio, and READ_EXTERNAL_STORAGE only
        // below API 33. Every permission checked here must also be requested in startCamera, or a
        // full grant would still fail this check.
        String[] PERMISSIONS_REQUIRED = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PERMISSIONS_REQUIRED = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
            };
        } else {
            PERMISSIONS_REQUIRED = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
            };
        }

        return ArraysKt.all(PERMISSIONS_REQUIRED, this::isPermissionGranted);
    }

    //停止錄製
    private void stopRecording(View view) {
        // Stopping is asynchronous: the recorder later sends a Finalize event, and onRecordEvent
        // does the length check and navigation there; this method only resets the handle and the
        // progress animation.
        if (isRecording) {
            isRecording = false;
            recording.stop();
            recording.close();
            recording = null;

            binding.lottieView.cancelAnimation();
            binding.lottieView.setProgress(0);
        }
    }

    private void onRecordEvent(VideoRecordEvent event) {
        // Integer division truncates to whole seconds: 1,900,000,000 ns gives 1 s, which is under
        // the 2 s minimum, so that clip is rejected with a toast.
        recordedSeconds = event.getRecordingStats().getRecordedDurationNanos() / (1000 * 1000 * 1000);
        if (event instanceof VideoRecordEvent.Start) {
            //開始錄製，隱藏切換鏡頭、更換描述
            binding.switchCameraImageView.setVisibility(View.GONE);
            binding.tipTextView.setVisibility(View.GONE);
            binding.lottieView.setRepeatCount(0);
            binding.lottieView.playAnimation();
            isRecording = true;

        } else if (event instanceof VideoRecordEvent.Finalize && !discardRecording) {
            //不放棄錄製
            if (recordedSeconds < MIN_DURATION_SECOND) {
                //小於最短錄製時間
                Toast.makeText(this, R.string.justdating_string00001958, Toast.LENGTH_SHORT).show();

            } else {
                //發表動態跳轉
                if (sendMode == 0) {
                    //開啟動態頁
                    ActivityNavigator.openFeedSendVideoPreview(this, Uri.fromFile(outputFile));

                } else if (sendMode == 1) {
                    //開啟發送聊天消息頁
                    ActivityNavigator.openChatSendMediaPreview(this, Uri.fromFile(outputFile), 1, 0);
                }
            }

            //重置相機錄製按鈕
            binding.switchCameraImageView.setVisibility(View.VISIBLE);
            // Controls are reset after every kept Finalize, whether it opened a preview or was too
            // short, and a recording that hits the 30 s limit also ends with a Finalize and takes
            // this path; a discarded Finalize leaves them as they are while the screen closes.
            binding.tipTextView.setVisibility(View.VISIBLE);
            binding.lottieView.cancelAnimation();
            binding.lottieView.setProgress(0);
            isRecording = false;
        }
    }

    @SuppressLint("MissingPermission")
    private boolean startRecording(View v) {
        if (!isRecording) {
            // Each recording gets a new cache file named with the member id and the current time
            // in milliseconds, so successive recordings don't overwrite one another.
            outputFile = new File(getCacheDir(), "VID_" + UserPreferences.getInstance().getMemberId() + "_" + System.currentTimeMillis() + ".mp4");
            FileOutputOptions outputOptions = new FileOutputOptions.Builder(outputFile)
                    .setDurationLimitMillis(MAX_DURATION)    //時間設定
                    .build();

            // Events are delivered on the main executor, which is why onRecordEvent can touch
            // views directly.
            recording = videoCapture.getOutput()
                    .prepareRecording(this, outputOptions)
                    .withAudioEnabled()
                    .start(ContextCompat.getMainExecutor(this), this::onRecordEvent);
            return true;
        }

        // Returning false while a recording runs leaves the long press unconsumed.
        return false;
    }

    //切換鏡頭
    private void switchCamera(View view) {
        // Only the two known lens values are toggled; unbinding everything first lets startCamera
        // bind new use cases for the other lens.
        if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
            lensFacing = CameraSelector.LENS_FACING_BACK;
        } else if (lensFacing == CameraSelector.LENS_FACING_BACK) {
            lensFacing = CameraSelector.LENS_FACING_FRONT;
        }
        cameraProvider.unbindAll();
        startCamera();
    }

    //離開頁面
    private void onNavigateBack(View view) {
        // Takes the same path as the system back, so an active recording is discarded before
        // leaving.
        onBackPressed();
    }

    /**
     * Returns a boxed Boolean so it can serve as the Kotlin predicate passed to ArraysKt.all.
     */
    private Boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    //設置相機
    private void startCamera() {
        if (hasCameraPermissions()) {
            ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
            // The provider future completes later; its listener runs on the main thread and binds
            // the camera through onCameraProviderReady.
            cameraProviderFuture.addListener(() -> onCameraProviderReady(cameraProviderFuture), ContextCompat.getMainExecutor(this));
        } else {
            // Request camera-related permissions
            String[] PERMISSIONS_REQUIRED = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PERMISSIONS_REQUIRED = new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                };
            } else {
                PERMISSIONS_REQUIRED = new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                };
            }

            // The same request code is matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, PERMISSIONS_REQUIRED, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code or any denied permission closes the screen; a full grant calls
        // startCamera again, which now passes the permission check.
        if (requestCode == REQUEST_CAMERA_PERMISSION && ArraysKt.all(grantResults, i -> i == PermissionChecker.PERMISSION_GRANTED)) {
            startCamera();

        } else {
            finish();
        }
    }

    private void onCameraProviderReady(ListenableFuture<ProcessCameraProvider> cameraProviderFuture) {
        try {
            // get() does not block here because the listener runs only after the future completes;
            // a failed future is only printed, leaving the screen without a preview.
            cameraProvider = cameraProviderFuture.get();
            bindCamera(cameraProvider);
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAddFeedSuccess() {
        // A feed post reported through the add-feed listener closes this screen too.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request codes 10 and 11, an OK result is passed back unchanged to this screen's
        // caller, and the screen closes; other codes and non-OK results keep it open.
        if (requestCode == 10
                || requestCode == 11) {

            if (resultCode == RESULT_OK) {
                setResult(resultCode, data);
                finish();
            }
        }
    }

    @Override
    public void onChatMediaData(Intent intent) {
        // Any chat media broadcast closes this screen; the intent's contents are not read.
        finish();
    }
}
