/*
 * Previews one picked photo or video and, on send, runs two requests in order: the media upload,
 * then the post that carries the server's media path and the typed message. onCreate fixes the
 * mode and mediaUri once, and send, the upload callbacks and onDestroy all depend on them. Upload
 * failures are passed to the post-step failure handlers, so every failure path ends in the same
 * dialog-dismiss-and-report code. The progress dialog is raised once per send and closed by
 * whichever callback ends the chain.
 */
package com.torvivex.justdating.activity.privacy.female;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import com.torvivex.justdating.activity.base.BaseActivity;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.feed.UploadFeedVideoTask;
import com.torvivex.justdating.webservice.task.feed.entity.UploadFeedVideoResponseEntity;
import com.torvivex.justdating.webservice.task.photo.UploadPhotoTask;
import com.torvivex.justdating.webservice.task.photo.entity.PhotoResponseEntity;
import com.torvivex.justdating.webservice.task.privacy.PrivatePhotoAddTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.binding2.ActivityPrivatePhotoSendPreviewBinding;

/**
 * Preview of a new private album post (ActivityNavigator.openPrivatePhotoSendPreview: the media in
 * the intent data, INPUT_INT_MEDIA_MODE 1 for a video): the photo or the playing video with a
 * message field. Send uploads the media (UploadPhotoTask / UploadFeedVideoTask), then posts it with
 * the message (PrivatePhotoAddTask); the screen then tells the album list (sendPrivatePhotoSendSuccess) and
 * closes with RESULT_OK.
 */
public class PrivatePhotoSendPreviewActivity extends BaseActivity implements UploadPhotoTask.UploadPhotoResponseListener,
        UploadFeedVideoTask.UploadVideoResponseListener, PrivatePhotoAddTask.PrivatePhotoAddTaskListener {

    /** The cache file a video is copied to for its upload (send); each send overwrites it, onDestroy deletes it. */
    private static final String VIDEO_COPY = "private_photo_send_video";

    private ActivityPrivatePhotoSendPreviewBinding binding;
    /**
     * Non-null after onCreate returns normally, because a missing URI closes the screen first.
     */
    private Uri mediaUri;
    /**
     * Chooses the preview widget, the copy target in send and the upload task.
     */
    private boolean isVideo;
    /**
     * Created only in video mode and stays null for photos, which is why onDestroy checks it.
     */
    private ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivatePhotoSendPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mediaUri = getIntent().getData();
        // Closing here happens before the send button is wired, so send can never run with a null
        // mediaUri.
        if (mediaUri == null) {
            finish();
            return;
        }
        // A missing extra counts as a photo, and so does any value other than MEDIA_MODE_VIDEO.
        isVideo = getIntent().getIntExtra("INPUT_INT_MEDIA_MODE", PrivatePhotoCameraCaptureActivity.MEDIA_MODE_PHOTO)
                == PrivatePhotoCameraCaptureActivity.MEDIA_MODE_VIDEO;
        if (isVideo) {
            binding.activitySendFeedPreviewPhotoView.setVisibility(View.GONE);
            // The player starts at once and is owned by this screen until onDestroy releases it.
            player = new ExoPlayer.Builder(this).build();
            binding.activitySendFeedPreviewPlayerView.setPlayer(player);
            player.setMediaItem(MediaItem.fromUri(mediaUri));
            player.prepare();
            player.play();
        } else {
            binding.activitySendFeedPreviewPlayerView.setVisibility(View.GONE);
            binding.activitySendFeedPreviewPhotoView.setImageURI(mediaUri);
        }
        binding.activitySendFeedPreviewSendTextView.setOnClickListener(v -> send());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
        // Runs in photo mode and after an early finish as well; File.delete only returns false
        // when the file is absent.
        new File(getCacheDir(), VIDEO_COPY).delete();
    }

    private void send() {
        // A video is copied to a cache file and uploaded from it (UploadFeedVideoTask's File body is streamed), not
        // held whole in memory: a long recording would run the app out of it. A photo is read into bytes.
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        // Built in both modes but opened only for a video, so a photo send never touches the cache
        // file.
        File videoFile = new File(getCacheDir(), VIDEO_COPY);
        try (InputStream inputStream = getContentResolver().openInputStream(mediaUri);
             OutputStream outputStream = isVideo ? new FileOutputStream(videoFile) : bytes) {
            // A null stream ends send with no message and no progress dialog; no task is started.
            if (inputStream == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // Returning here means no progress dialog was shown, so there is nothing to dismiss.
            showErrorMessage(e.getMessage());
            return;
        }
        // Shown only after the copy succeeded; one of the callbacks below must dismiss it.
        showProgressDialog();
        if (isVideo) {
            executeTask(new UploadFeedVideoTask(this, videoFile));
        } else {
            executeTask(new UploadPhotoTask(this, bytes.toByteArray()));
        }
    }

    private String getMessage() {
        // Read when the upload finishes, not when send is tapped, so text typed during the upload
        // is posted. Trimming turns a whitespace-only message into an empty string.
        return binding.activitySendFeedPreviewMessageEditText.getText().toString().trim();
    }

    @Override
    public void onUploadPhotoResponseSuccess(PhotoResponseEntity response) {
        executeTask(new PrivatePhotoAddTask(response.getImagePath(), null, getMessage(), 0f, this));
    }

    @Override
    public void onUploadVideoResponseSuccess(UploadFeedVideoResponseEntity entity) {
        executeTask(new PrivatePhotoAddTask(null, entity.getMoviePath(), getMessage(), 0f, this));
    }

    @Override
    public void onUploadPhotoResponseFailed(int returnCode, String msg) {
        // Reusing the post-step handler keeps one place for dismissing the dialog and reporting
        // the error.
        onPrivatePhotoAddTaskFailed(returnCode, msg);
    }

    @Override
    public void onUploadVideoResponseFailed(int errorCode, String returnMessage) {
        onPrivatePhotoAddTaskFailed(errorCode, returnMessage);
    }

    @Override
    public void onUploadPhotoResponseNetworkError(ErrorType errorType) {
        onPrivatePhotoAddTaskNetworkError(errorType);
    }

    @Override
    public void onUploadVideoResponseNetworkError(ErrorType errorType) {
        onPrivatePhotoAddTaskNetworkError(errorType);
    }

    @Override
    public void onPrivatePhotoAddTaskSuccess() {
        dismissProgressDialog();
        // The album list is told before finish, so it can refresh while this screen closes.
        AppBroadcasts.sendPrivatePhotoSendSuccess(this);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPrivatePhotoAddTaskFailed(int returnCode, String msg) {
        dismissProgressDialog();
        handleRequestError(returnCode, msg);
    }

    @Override
    public void onPrivatePhotoAddTaskNetworkError(ErrorType errorType) {
        dismissProgressDialog();
        handleNetworkError(errorType, false);
    }
}
