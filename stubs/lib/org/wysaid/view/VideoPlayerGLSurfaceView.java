// Stand-in for VideoPlayerGLSurfaceView of wysaid android-gpuimage-plus (not on Maven Central): a GLSurfaceView that only
// clears its frame, with a plain MediaPlayer behind setVideoUri (sound and callbacks; no picture, no filters).
package org.wysaid.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * Each setVideoUri call first releases the previous player, then prepares a new one
 * asynchronously; it starts by itself only when no prepared callback is given, and a data-source
 * failure is reported through playFailed with MEDIA_ERROR_UNKNOWN. The create callback runs on the
 * view's thread once the GL surface exists.
 */
public class VideoPlayerGLSurfaceView extends GLSurfaceView {
    public interface OnCreateCallback {
        void createOK();
    }

    public interface PlayPreparedCallback {
        void playPrepared(MediaPlayer player);
    }

    public interface PlayCompletionCallback {
        void playComplete(MediaPlayer player);

        boolean playFailed(MediaPlayer mp, int what, int extra);
    }

    private OnCreateCallback onCreateCallback;
    private MediaPlayer player;
    protected boolean fitFullView;

    public VideoPlayerGLSurfaceView(Context context) {
        this(context, null);
    }

    public VideoPlayerGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CameraGLSurfaceView.setClearRenderer(this, () -> {
            if (onCreateCallback != null) {
                onCreateCallback.createOK();
            }
        });
    }

    public void setOnCreateCallback(OnCreateCallback callback) {
        onCreateCallback = callback;
    }

    public void setFitFullView(boolean fit) {
        fitFullView = fit;
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public synchronized void setVideoUri(Uri uri, final PlayPreparedCallback preparedCallback,
                                         final PlayCompletionCallback completionCallback) {
        release();
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (preparedCallback != null) {
                    preparedCallback.playPrepared(mp);
                } else {
                    mp.start();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (completionCallback != null) {
                    completionCallback.playComplete(mp);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return completionCallback != null && completionCallback.playFailed(mp, what, extra);
            }
        });
        try {
            player.setDataSource(getContext(), uri);
            player.prepareAsync();
        } catch (Exception e) {
            if (completionCallback != null) {
                completionCallback.playFailed(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public synchronized void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
