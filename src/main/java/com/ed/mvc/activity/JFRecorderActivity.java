/*
 * Captures a photo with a tap, or a video of up to 15 seconds with a long press, from a GL camera
 * preview. It then shows the result with an optional draggable caption and posts it as a feed
 * entry. Capture and media picks all end in complete(), which swaps the camera for a looping video
 * player or a photo preview; reset() brings the camera back. The fields mOutputFile and
 * photoOutputFile carry the captured files from capture to upload, and both files are deleted on
 * reset and on destroy. Upload runs as a chain through one Handler: the media upload answers with
 * what 10, which sends the feed request answered with 20, which reinitialises the config with 30,
 * where the activity finishes.
 */
package com.ed.mvc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.photo.CameraHelper;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.AppConfig;
import com.galsarex.config.UserConfig;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.part.IpartActivity;
import com.ed.mvc.controller.SelectPhotoHelper;
import com.ed.mvc.controller.SelectVideoHelper;
import com.ed.mvc.model.justfuns.JustFansConfig;
import com.ed.mvc.tool.MathTool;
import com.ed.mvc.tool.PermissionTool;

import java.io.File;

import lib.image.util.BitmapUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.wysaid.view.CameraGLSurfaceView;
import org.wysaid.view.CameraRecordGLSurfaceView;
import org.wysaid.view.VideoPlayerGLSurfaceView;

public class JFRecorderActivity extends IpartActivity {

    /**
     * Maximum recording length in milliseconds; TimerRunnable stops recording once recording_sec
     * reaches it, after 15 one-second ticks.
     */
    private final int MAXDURATION = 15000;
    /**
     * Elapsed recording time in milliseconds despite the name, advanced by 1000 per timer tick and
     * reset to 0 when a recording starts.
     */
    private int recording_sec = 0;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.myGLSurfaceView)
    CameraRecordGLSurfaceView mCameraView;
    @BindView(R.id.videoGLSurfaceView)
    VideoPlayerGLSurfaceView videoGLSurfaceView;
    @BindView(R.id.edt_message)
    EditText edt_message;
    @BindView(R.id.div_message)
    View div_message;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.btn_recorder)
    Button btn_recorder;
    @BindView(R.id.iv_cam)
    ImageView iv_cam;
    @BindView(R.id.tv_recorder_help)
    TextView tv_recorder_help;
    /**
     * Set when a recording has started successfully and cleared on stop or camera switch; the
     * timer itself checks the camera view's own recording state.
     */
    private boolean isRecording = false;
    private boolean isComplete = false;
    /**
     * 1 once initCamera has switched to the second camera, 0 otherwise; it keeps initCamera from
     * switching again if called twice.
     */
    private int CAMERA_ID = 0;
    private MediaPlayer mMediaPlayer;
    @BindView(R.id.iv_filter)
    ImageView iv_filter;
    /**
     * Toggled by iv_filter; takePicture reads it so the saved picture gets the same filter as the
     * live preview.
     */
    boolean isFilter = false;
    @BindView(R.id.iv_preview)
    ImageView iv_preview;
    private SelectVideoHelper selectVideoHelper;
    private SelectPhotoHelper selectPhotoHelper;
    /**
     * Image from a capture or pick, or derived from a video; uploaded as "gallery" and deleted on
     * reset and destroy.
     */
    private File photoOutputFile;
    /**
     * Recorded or picked video; null after a photo pick so complete() and the upload take the
     * photo-only path.
     */
    private File mOutputFile;
    /**
     * Read from the launch intent in onCreate; when true, a successful post also opens the
     * self-profile screen.
     */
    boolean isRegister = false;

    //Lunch with RegisterActivity
    public static void lunch(Activity caller, boolean isRegister) {
        // When the permission check returns false no activity is started, so the caller gets no
        // result for ACTIVITY_RECORDER_REQUEST.
        if (PermissionTool.isJFCameraGrantedPermission(caller)) {
            Intent it = new Intent(caller, JFRecorderActivity.class);
            it.putExtra("isRegister", isRegister);
            caller.startActivityForResult(it, JustFansConfig.ACTIVITY_RECORDER_REQUEST);
        }
    }

    //Ordinary Lunch
    public static void lunch(Activity caller) {
        // Same as the other overload but without the extra, so isRegister defaults to false in
        // onCreate.
        if (PermissionTool.isJFCameraGrantedPermission(caller)) {
            Intent it = new Intent(caller, JFRecorderActivity.class);
            caller.startActivityForResult(it, JustFansConfig.ACTIVITY_RECORDER_REQUEST);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_activity_jfrecorder);
        ButterKnife.bind(this);
        selectVideoHelper = new SelectVideoHelper(self);
        selectVideoHelper.setOnSelectVideoListener(selectVideoListener);
        selectPhotoHelper = new SelectPhotoHelper(self);
        selectPhotoHelper.setOnSelectPhotoListener(selectPhotoListener);
        // progress_dialog, self and metrics are not declared here and come from the superclass;
        // the dialog is non-cancelable, so it stays up until one of the handler cases dismisses
        // it.
        progress_dialog.setCancelable(false);
        //isRegister設定,可做RegisterActivity的特別判別
        isRegister = getIntent() != null ? getIntent().getBooleanExtra("isRegister", false) : false;
        setListener();
        initCamera();
        // Debug-only branch for one specific user number: hides the camera view and offers
        // choosing a video or a photo from the device, which then go through the same listeners
        // and complete() as a capture.
        if (AppConfig.DEBUG_MODE && UserConfig.getInstance().UNO == 4537372) {
            mCameraView.setVisibility(View.GONE);
            AlertDialog.Builder b = new AlertDialog.Builder(self);
            b.setMessage("Debug");
            b.setPositiveButton("影片", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    selectVideoHelper.startVideoActivityForResultInternal();
                }
            });
            b.setNegativeButton("照片", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    selectPhotoHelper.startAlbumActivityForResultInternal(false);
                }
            });
            b.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to both helpers, so either picker flow launched in onCreate can
        // report back.
        selectVideoHelper.handleActivityResult(requestCode, resultCode, data);
        selectPhotoHelper.handleActivityResult(requestCode, resultCode, data);
    }

    //選取影片
    SelectVideoHelper.SelectVideoListener selectVideoListener = new SelectVideoHelper.SelectVideoListener() {
        @Override
        public void onOneVideoSelect(Uri one_select_video_uri) {
            // Copies the picked content to a file named by the current millisecond count plus
            // .mp4; the image paired with the video is then derived from it so both can be
            // uploaded together.
            String filePath = selectVideoHelper.getPathFromInputStreamUri(one_select_video_uri, System.currentTimeMillis() + ".mp4");
            mOutputFile = new File(filePath);
            photoOutputFile = CameraHelper.mp4ScreenConverter(self, mOutputFile);
            complete();
        }
    };
    //選取相片
    SelectPhotoHelper.SelectPhotoListener selectPhotoListener = new SelectPhotoHelper.SelectPhotoListener() {
        @Override
        public void onOnePhotoSelect(Uri one_select_photo_uri) {
            String filePath = selectVideoHelper.getPathFromInputStreamUri(one_select_photo_uri, System.currentTimeMillis() + ".jpeg");
            // Clearing the video makes complete() show the photo preview and tv_next upload only
            // the image.
            mOutputFile = null;
            photoOutputFile = new File(filePath);
            RareFunction.debug("photo", "filePath:" + filePath);
            complete();
        }
    };

    void setListener() {
        mCameraView.setOnCreateCallback(new CameraGLSurfaceView.OnCreateCallback() {
            @Override
            public void createOver() {
                // 是否设置为全屏显示模式，否的话CameraGLSurfaceView将完全匹配父类FrameLayout的大小，多余部分会被切除
                // 是的话CameraGLSurfaceView的宽或高将会有一个等于FrameLayout的大小，另一个大于或等于。当前模式下的尺寸可以通过 getFitWidth 与 getFitHeight 获得。
                mCameraView.setFitFullView(true);
            }
        });
        // Returning true consumes the press so the click listener does not also fire on release;
        // when already recording, false lets the release reach onClick, which stops the recording.
        btn_recorder.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!mCameraView.isRecording()) {
                    tv_recorder_help.setText(R.string.justdating_string00000937);
                    RareFunction.debug("surface", "btn_recorder setOnLongClickListener");
                    startRecording();
                    return true;
                }
                return false;
            }
        });
        // A tap stops an active recording, otherwise it takes a photo.
        btn_recorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCameraView.isRecording()) {
                    stopRecording();
                } else {
                    takePicture();
                }
            }
        });
        iv_cam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eversionCamera();
            }
        });
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });
        // Lets the caption box be dragged vertically by changing its top margin; ACTION_DOWN
        // returns true so the view keeps receiving the move events.
        div_message.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A fresh FrameLayout params object per event replaces the box's params, so the
                // parent must be a FrameLayout and the side margins are set again on each move.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        RareFunction.debug("surface", "MotionEvent.ACTION_DOWN");
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // The top margin is the finger's raw Y minus the box height, clamped to
                        // 0..max_topMargin; e.g. with heightPixels 2000 and a 300 px bottom
                        // dimension max is 1700, and rawY 1900 with a 150 px box gives 1750,
                        // clamped to 1700.
                        int max_topMargin = metrics.heightPixels - self.getResources().getDimensionPixelSize(R.dimen.jf_message_bottom);
                        layoutParams.topMargin = (int) event.getRawY() - div_message.getHeight() > 0 ? (int) event.getRawY() - div_message.getHeight() : 0;
                        if (layoutParams.topMargin > max_topMargin) {
                            layoutParams.topMargin = max_topMargin;
                        }
                        layoutParams.leftMargin = self.getResources().getDimensionPixelSize(R.dimen.jf_message_margin);
                        layoutParams.rightMargin = self.getResources().getDimensionPixelSize(R.dimen.jf_message_margin);
                        div_message.setLayoutParams(layoutParams);
                        RareFunction.debug("surface", "MotionEvent.ACTION_MOVE" + " max_topMargin:" + max_topMargin + " getRawY:" + event.getRawY());
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        RareFunction.debug("surface", "MotionEvent.ACTION_CANCEL");
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        RareFunction.debug("surface", "MotionEvent.ACTION_OUTSIDE");
                        RareFunction.debug("surface", "MotionEvent.ACTION_CANCEL");
                        break;
                    case MotionEvent.ACTION_UP:
                        RareFunction.debug("surface", "MotionEvent.ACTION_UP");
                        RareFunction.debug("surface", "MotionEvent.ACTION_OUTSIDE");
                        RareFunction.debug("surface", "MotionEvent.ACTION_CANCEL");
                        break;
                    default:
                        break;
                }
                // Other actions are handed to the view's own touch handling after logging.
                return v.onTouchEvent(event);
            }
        });
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With both a video and its image on disk, both are posted; with only an image,
                // only the gallery part; with neither, the tap does nothing. Both requests report
                // to handler with what 10, or -10, which the handler treats as failure.
                if (mOutputFile != null && mOutputFile.exists() && photoOutputFile != null && photoOutputFile.exists()) {
                    progress_dialog.show();
                    //上傳影片與相片
                    new HttpLoader(AppConfig.HttpProtocol + AppConfig.HOST_IM_DOMAIN + "/chat/Upload/Video/?", handler, 10, -10)
                            .set_paraData("CCUID", UserConfig.getInstance().CCUID)
                            .set_paraData("video", mOutputFile)
                            .set_paraData("gallery", photoOutputFile).setPost().start();
                } else if (photoOutputFile != null && photoOutputFile.exists()) {
                    progress_dialog.show();
                    //上傳相片
                    new HttpLoader(AppConfig.HttpProtocol + AppConfig.HOST_IM_DOMAIN + "/chat/Upload/Video/?", handler, 10, -10)
                            .set_paraData("CCUID", UserConfig.getInstance().CCUID)
                            .set_paraData("gallery", photoOutputFile).setPost().start();
                }
            }
        });
        iv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFilter = !isFilter;
                if (isFilter) {
                    // The same config string is passed to takePicture while isFilter is set; an
                    // empty string removes the filter.
                    mCameraView.setFilterWithConfig("@beautify face 1 480 640");
                } else {
                    mCameraView.setFilterWithConfig("");
                }
            }
        });
    }

    /**
     * Calls presetCameraForward(true), then, when both a rear and a front camera are found,
     * switches once and shows the switch icon. CAMERA_ID starts at 0, so the first call always
     * switches. With no front camera the icon is hidden; with no rear camera the record button is
     * hidden too and a toast is shown.
     */
    private void initCamera() {
        mCameraView.presetCameraForward(true);
        if (CameraHelper.checkCameraRear()) {
            if (CameraHelper.checkCameraFront(self)) {
                if (CAMERA_ID != 1) {
                    mCameraView.switchCamera();
                }
                CAMERA_ID = 1;
                iv_cam.setVisibility(View.VISIBLE);
            } else {
                iv_cam.setVisibility(View.GONE);
                CAMERA_ID = 0;
            }
        } else {
            iv_cam.setVisibility(View.GONE);
            btn_recorder.setVisibility(View.GONE);
            RareFunction.ToastMsg(self, "No Camera");
        }
    }

    //從影片錄製重來
    private void reset() {
        // Files are deleted but the fields keep their references; the exists() checks in tv_next
        // then skip the upload until a new capture or pick replaces them.
        if (mOutputFile != null && mOutputFile.exists()) {
            mOutputFile.delete();
        }
        if (photoOutputFile != null && photoOutputFile.exists()) {
            photoOutputFile.delete();
        }
        iv_filter.setVisibility(View.VISIBLE);
        btn_recorder.setVisibility(View.VISIBLE);
        tv_next.setVisibility(View.GONE);
        div_message.setVisibility(View.GONE);
        tv_reset.setVisibility(View.GONE);
        tv_recorder_help.setText(R.string.justdating_string00001387);
        tv_recorder_help.setVisibility(View.VISIBLE);
        iv_preview.setVisibility(View.GONE);
        iv_cam.setVisibility(View.VISIBLE);

        videoGLSurfaceView.setVisibility(View.GONE);
        isComplete = false;
        // Looping playback is stopped before the camera view returns, and resumePreview restarts
        // the camera preview that takePicture stopped.
        if (videoGLSurfaceView.getPlayer() != null && videoGLSurfaceView.getPlayer().isPlaying()) {
            videoGLSurfaceView.getPlayer().stop();
        }
        mCameraView.setVisibility(View.VISIBLE);
        mCameraView.resumePreview();
        InputMethodManager imm = (InputMethodManager) self.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edt_message.getWindowToken(), 0);
    }

    //設定完成狀態
    private void complete() {
        tv_recorder_help.setVisibility(View.GONE);
        iv_filter.setVisibility(View.GONE);
        btn_recorder.setVisibility(View.GONE);
        tv_next.setVisibility(View.VISIBLE);
        tv_reset.setVisibility(View.VISIBLE);
        div_message.setVisibility(View.VISIBLE);
        iv_cam.setVisibility(View.GONE);
        // A video counts only if the file exists and its name contains ".mp4"; otherwise the image
        // is shown with Glide, center-cropped. After a photo pick mOutputFile is null, so the
        // image branch runs.
        if (mOutputFile != null && mOutputFile.exists() && mOutputFile.getName().contains(".mp4")) {
            recyleVideo();
        } else {
            if (photoOutputFile != null && photoOutputFile.exists()) {
                iv_preview.setVisibility(View.VISIBLE);
                Glide.with(self)
                        .load(photoOutputFile)
                        .centerCrop()
                        .into(iv_preview);
            }
        }
        // After the preview is set up the caption field gets focus and the soft keyboard is shown;
        // reset() hides it again.
        isComplete = true;
        InputMethodManager inputManager = (InputMethodManager) self.getSystemService(Context.INPUT_METHOD_SERVICE);
        edt_message.requestFocus();
        inputManager.showSoftInput(edt_message, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPause, which releases both GL views.
        videoGLSurfaceView.onResume();
        mCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCameraView.release(null);
        videoGLSurfaceView.release();
    }

    /**
     * Crops the centre of bitmap to the width:height aspect ratio, keeping the full height. E.g. a
     * 1440x1080 shot for a 1080x1920 screen gives new_w = 1080*1080/1920 = 607 and start_x =
     * (1440-607)/2 = 416. If new_w exceeds the bitmap width, start_x turns negative and
     * createBitmap throws, which takePicture catches.
     */
    public static Bitmap getBitmap(Bitmap bitmap, int width, int height) {
        int h = bitmap.getHeight();
        int w = bitmap.getWidth();
        int new_h = h;
        int new_w = new_h * width / height;
        int start_x = (w - new_w) / 2;
        int start_y = 0;
        Matrix matrix = new Matrix();
        Bitmap target = Bitmap.createBitmap(bitmap, start_x, start_y, new_w, new_h, matrix, true);
        // createBitmap may return the source itself when the region covers all of it, so the
        // source is recycled only when a new bitmap was made.
        if (bitmap != null && !bitmap.equals(target) && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return target;
    }

    private void takePicture() {
        // The target file is chosen before capture so the save and media-scan callbacks refer to
        // it.
        photoOutputFile = CameraHelper.getOutputMediaFile(1);
        // The filter config passed here mirrors isFilter so the picture matches the live preview.
        mCameraView.takePicture(new CameraGLSurfaceView.TakePictureCallback() {
            @Override
            public void takePictureOK(Bitmap bmp) {
                if (bmp != null) {
                    try {
                        final Bitmap _bmp = getBitmap(bmp, metrics.widthPixels, metrics.heightPixels);
                        // The source is recycled right after cropping unless getBitmap returned it
                        // as the result; getBitmap may already have recycled it, which recycle()
                        // tolerates.
                        if (_bmp != bmp) {
                            bmp.recycle();
                        }
                        // Saving is asynchronous; the listener recycles the cropped bitmap, asks
                        // the media scanner to index the file, stops the camera preview and
                        // switches to the completed state.
                        BitmapUtils.saveBitmapToFilePath(self, _bmp, photoOutputFile, new BitmapUtils.SaveBitmapTask.SaveBitmapListener() {
                            @Override
                            public void onSaveBitmapFinished(Uri outputFile) {
                                _bmp.recycle();
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(photoOutputFile)));
                                mCameraView.stopPreview();
                                complete();
                            }
                        }, false);
                    } catch (Exception e) {
                        // If cropping or saving throws, the uncropped bitmap is saved to the same
                        // file instead, with the same follow-up steps.
                        e.printStackTrace();
                        BitmapUtils.saveBitmapToFilePath(self, bmp, photoOutputFile, new BitmapUtils.SaveBitmapTask.SaveBitmapListener() {
                            @Override
                            public void onSaveBitmapFinished(Uri outputFile) {
                                bmp.recycle();
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(photoOutputFile)));
                                mCameraView.stopPreview();
                                complete();
                            }
                        }, false);
                    }
                }
            }
        }
                , null, isFilter ? "@beautify face 1 480 640" : "", 1.0f, true);
    }

    private void startRecording() {
        // The video goes to a fresh file from getOutputMediaFile(2), while photos use 1.
        mOutputFile = CameraHelper.getOutputMediaFile(2);
        //开始录制
        mCameraView.startRecording(mOutputFile.getAbsolutePath(), new CameraRecordGLSurfaceView.StartRecordingCallback() {
            @Override
            public void startRecordingOver(boolean success) {
                //成功则开始计时
                if (success) {
                    // The timer starts only once the recorder reports success, and it starts from
                    // zero, so a failed start leaves the progress bar hidden.
                    recording_sec = 0;
                    isRecording = true;
                    handler.post(TimerRunnable);
                }
            }
        });
    }

    private void stopRecording() {
        mCameraView.endRecording(new CameraRecordGLSurfaceView.EndRecordingCallback() {
            @Override
            public void endRecordingOK() {
                // The end callback is re-posted to handler so isRecording, the image derivation
                // and complete() run on the thread that created handler, where the views live.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        isRecording = false;
                        photoOutputFile = CameraHelper.mp4ScreenConverter(self, mOutputFile);
                        complete();
                    }
                });
            }
        });
    }

    /**
     * Ticks once a second while recording: it sets the bar to recording_sec*100/MAXDURATION, e.g.
     * 6000 ms gives 40, then adds 1000. When recording_sec reaches 15000 or the camera stops
     * recording, the bar is hidden and a still-running recording is stopped, which is how the 15
     * second limit is enforced.
     */
    Runnable TimerRunnable = new Runnable() {
        @Override
        public void run() {
            RareFunction.debug("surface", "recording_sec:" + recording_sec + " MAXDURATION:" + MAXDURATION + " isRecording:" + isRecording);
            if ((recording_sec < MAXDURATION) && mCameraView.isRecording()) {
                if (progress.getVisibility() != View.VISIBLE) {
                    progress.setVisibility(View.VISIBLE);
                }
                progress.setProgress(recording_sec != 0 ? (recording_sec * 100 / MAXDURATION) : 0);
                recording_sec += 1000;
                handler.postDelayed(TimerRunnable, 1000);
            } else {
                progress.setVisibility(View.GONE);
                if (mCameraView.isRecording()) {
                    stopRecording();
                }
            }
        }
    };

    //影片完成播放
    private VideoPlayerGLSurfaceView.PlayCompletionCallback playCompletionCallback = new VideoPlayerGLSurfaceView.PlayCompletionCallback() {
        // Restarting on completion makes the preview loop; playFailed returning true marks the
        // error as handled.
        @Override
        public void playComplete(MediaPlayer mp) {
            mp.start();
        }

        @Override
        public boolean playFailed(MediaPlayer mp, int what, int extra) {
            return true;
        }
    };

    //影片更新
    private void recyleVideo() {
        // The camera view is hidden and the player surface is set as a media overlay so it draws
        // over other surfaces in the window.
        mCameraView.setVisibility(View.GONE);
        RareFunction.debug("surface", "videoGLSurfaceView recyleVideo");
        RareFunction.debug("surface", "videoGLSurfaceView path:" + mOutputFile.getAbsolutePath() + " exists:" + mOutputFile.exists());
        videoGLSurfaceView.setZOrderOnTop(false);
        videoGLSurfaceView.setZOrderMediaOverlay(true);
        // The video URI is only set once the GL surface reports it is created, and playback starts
        // as soon as the player is prepared.
        videoGLSurfaceView.setOnCreateCallback(new VideoPlayerGLSurfaceView.OnCreateCallback() {
            @Override
            public void createOK() {
                videoGLSurfaceView.setFitFullView(true);
                videoGLSurfaceView.setVideoUri(Uri.parse(mOutputFile.getAbsolutePath()), new VideoPlayerGLSurfaceView.PlayPreparedCallback() {
                    @Override
                    public void playPrepared(MediaPlayer mp) {
                        RareFunction.debug("surface", "videoGLSurfaceView playPrepared");
                        mp.start();
                    }
                }, playCompletionCallback);
            }
        });
        videoGLSurfaceView.setVisibility(View.VISIBLE);
    }

    //切換鏡頭
    private void eversionCamera() {
        // Switching while recording ends the recording and deletes its partial file; isRecording
        // is cleared, and the timer then sees the camera no longer recording and hides the bar.
        // The file is held in a local so a later change to mOutputFile cannot change which file is
        // deleted.
        if (isRecording) {
            isRecording = false;
            final File partialFile = mOutputFile;
            mCameraView.endRecording(new CameraRecordGLSurfaceView.EndRecordingCallback() {
                @Override
                public void endRecordingOK() {
                    if (partialFile.exists()) {
                        partialFile.delete();
                    }
                }
            });
        }
        mCameraView.switchCamera();
    }

    /**
     * Drives the upload chain by what: 10 is the media upload answer, 20 the feed post answer, 30
     * the end after the config init, and -10 or -20 a failed request. Every error path dismisses
     * the dialog and shows the same toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RareFunction.debug("surface", "handler:" + msg.getData());
            switch (msg.what) {
                case 10: {
                    try {
                        JSONObject js_result = new JSONObject(msg.getData().getString("result"));
                        // A missing "s" counts as 0, so only an explicit s == 1 continues the
                        // chain.
                        int s = !js_result.isNull("s") ? js_result.getInt("s") : 0;
                        if (s == 1) {
                            // Missing Video or Gallery fields are sent on as empty strings.
                            String movie_path = js_result.isNull("Video") ? "" : js_result.getString("Video");
                            String album_path = js_result.isNull("Gallery") ? "" : js_result.getString("Gallery");
                            String newsfeed = edt_message.getText().length() > 0 ? edt_message.getText().toString() : "";
                            int topMargin = MathTool.getStatusBarHeight(self);
                            // offset_y is the caption's Y as a fraction of the screen height below
                            // the status bar; e.g. Y 600 with heightPixels 2000 and an 80 px
                            // status bar gives 600/1920 = 0.3125.
                            float offset_y = div_message.getY() / ((metrics.heightPixels - topMargin) * 1.0f);
                            RareFunction.debug("JFAPI", "movie_path:" + movie_path + " album_path:" + album_path + " newsfeed:" + newsfeed + " offset_y:" + offset_y);
                            new HttpLoader(WebServiceHostCenter.getServiceHost() + "/justfans/newsfeed_add.php?", handler, 20, -20)
                                    .set_paraData("movie_path", movie_path)
                                    .set_paraData("album_path", album_path)
                                    .set_paraData("newsfeed", newsfeed)
                                    .set_paraData("offset_y", offset_y)
                                    .setPost().start();
                        } else {
                            if (progress_dialog != null) {
                                progress_dialog.dismiss();
                            }
                            RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                        if (progress_dialog != null) {
                            progress_dialog.dismiss();
                        }
                    }
                    break;
                }
                case 20: {
                    try {
                        JSONObject js_result = new JSONObject(msg.getData().getString("result"));
                        int s = !js_result.isNull("s") ? js_result.getInt("s") : 0;
                        if (s == 1) {
                            // The config is reinitialised with handler and 30, and case 30 below
                            // closes the dialog and finishes.
                            JustFansConfig.getInstance().init(handler, 30);
                        } else {
                            if (progress_dialog != null) {
                                progress_dialog.dismiss();
                            }
                            RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                        if (progress_dialog != null) {
                            progress_dialog.dismiss();
                        }
                    }
                    break;
                }
                case 30: {
                    if (progress_dialog != null) {
                        progress_dialog.dismiss();
                    }
                    // During registration the self-profile screen is opened before this activity
                    // finishes.
                    if (isRegister) {
                        JFSelfProfileActivity.lunch(self);
                    }
                    finish();
                    break;
                }
                case -10:
                case -20: {
                    if (progress_dialog != null) {
                        progress_dialog.dismiss();
                    }
                    RareFunction.ToastMsg(self, self.getString(R.string.justdating_string00000236));
                    break;
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both files are deleted when the activity is destroyed, including after a successful
        // post.
        if (mOutputFile != null && mOutputFile.exists()) {
            mOutputFile.delete();
        }
        if (photoOutputFile != null && photoOutputFile.exists()) {
            photoOutputFile.delete();
        }
    }
}
