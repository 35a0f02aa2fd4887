/*
 * Plays a muted video through an ExoPlayer onto this TextureView and lets a drag pan a scaled view
 * of it. Playback starts only once the media is ready and the surface exists;
 * onPlaybackStateChanged and onSurfaceTextureAvailable each call play when the other condition
 * already holds. Each frame update loops a segment from startTime. A video size change recomputes
 * the scale so the video fills a box one screen width wide and 1.25 times as tall. A registered
 * PlaybackCallback hears ready, ended and error events.
 */
package com.torvivex.justdating.ui;

import app.util.DensityUtils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;

public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener, Player.Listener {

    private float lastTouchX;
    private float lastTouchY;
    private int pivotX;
    private int pivotY;
    private float maxPivotX;
    private float maxPivotY;
    private Matrix transform;
    private PlaybackCallback playbackCallback;
    private ExoPlayer player;
    private float videoWidth;
    private float videoHeight;
    private float scaleX;
    private float scaleY;
    private Uri sourceUri;
    private Surface surface;
    private boolean surfaceAvailable;
    private boolean prepared;
    private long startTime;

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    /**
     * Reads pointer 0's x, falling back to the single-pointer getX if the indexed call throws.
     */
    private float getTouchX(MotionEvent motionEvent) {
        try {
            return motionEvent.getX(0);
        } catch (Exception e) {
            return motionEvent.getX();
        }
    }

    private float getTouchY(MotionEvent motionEvent) {
        try {
            return motionEvent.getY(0);
        } catch (Exception e) {
            return motionEvent.getX();
        }
    }

    /**
     * The first call creates the player and registers this view as its listener; a later call
     * stops playback instead. Either way the volume is forced to 0 and prepared is reset, so the
     * video is muted and must report ready again.
     */
    private void initPlayer() {
        if (this.player == null) {
            this.player = new ExoPlayer.Builder(getContext()).build();
            this.player.addListener(this);
        } else {
            this.player.setPlayWhenReady(false);
            this.player.stop();
        }
        this.player.setVolume(0.0f);
        this.prepared = false;
    }

    private void init() {
        this.transform = new Matrix();
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.initPlayer();
        this.setSurfaceTextureListener(this);
    }

    private void applyTransform() {
        this.transform.setScale(this.scaleX, this.scaleY, (float) this.pivotX, (float) this.pivotY);
        this.setTransform(this.transform);
        this.invalidate();
    }

    /**
     * One axis stays at 1 and the other stretches so the video keeps its aspect ratio within a
     * frame W wide and 1.25W tall, W being the screen width. A 1080 screen and a 720×1280 video
     * give scaleY = 1080/720 × 1280/1350 ≈ 1.42; a 1920×1080 video gives scaleX = 1350/1080 ×
     * 1920/1080 ≈ 2.22. The pivot starts at the frame centre.
     */
    private void updateScale() {
        maxPivotX = DensityUtils.getScreenWidth(getContext());
        maxPivotY = maxPivotX * 1.25f;
        // The pivot bounds are set before this check, so drag clamping has limits even while the
        // video size is unknown.
        if (videoWidth <= 0.0f || videoHeight <= 0.0f) {
            return;
        }
        if (videoHeight > videoWidth) {
            scaleX = 1.0f;
            scaleY = maxPivotX / videoWidth * videoHeight / maxPivotY;
        } else {
            scaleY = 1.0f;
            scaleX = maxPivotY / videoHeight * videoWidth / maxPivotX;
        }
        pivotX = (int) (maxPivotX / 2.0f);
        pivotY = (int) (maxPivotY / 2.0f);
        applyTransform();
    }

    public void pause() {
        player.setPlayWhenReady(false);
    }

    /**
     * Does nothing without a source. An idle player is loaded and prepared; an ended one is
     * rewound to startTime and prepared again. Play-when-ready is raised only while a surface
     * exists, otherwise onSurfaceTextureAvailable starts playback later.
     */
    public void play() {
        if (sourceUri != null) {
            int state = player.getPlaybackState();
            if (state == ExoPlayer.STATE_IDLE) {
                player.setMediaItem(MediaItem.fromUri(sourceUri));
                player.prepare();
            } else if (state == ExoPlayer.STATE_ENDED) {
                seekTo(startTime);
                player.prepare();
            }
            if (surfaceAvailable) {
                player.setPlayWhenReady(true);
            }
        }
    }

    /**
     * Every seek also moves startTime, so it sets the start of the looped segment: seekTo(5000)
     * makes later loops run from 5000 to 6000 ms.
     */
    public void seekTo(long ms) {
        if (player != null) {
            startTime = ms;
            player.seekTo(ms);
        }
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public int getPivotPointX() {
        return this.pivotX;
    }

    public int getPivotPointY() {
        return this.pivotY;
    }

    public long getStartTime() {
        return this.startTime;
    }

    /**
     * These read the player's current video size, not the videoWidth and videoHeight cached by
     * onVideoSizeChanged.
     */
    public float getVideoHeight() {
        return player.getVideoSize().height;
    }

    public float getVideoWidth() {
        return player.getVideoSize().width;
    }

    @Override
    public boolean onDragEvent(DragEvent dragEvent) {
        return super.onDragEvent(dragEvent);
    }

    /**
     * Ready marks the media prepared and starts playback if the surface is up. Ended notifies the
     * callback and rewinds to startTime, and a later play call then prepares again.
     */
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == ExoPlayer.STATE_READY) {
            this.prepared = true;
            if (this.surfaceAvailable) {
                play();
            }
            if (this.playbackCallback != null) {
                this.playbackCallback.onReady();
                return;
            }
            return;
        }
        if (playbackState == ExoPlayer.STATE_ENDED) {
            if (this.playbackCallback != null) {
                this.playbackCallback.onEnded();
            }
            seekTo(startTime);
        }
    }

    @Override
    public void onPlayerError(PlaybackException playbackException) {
        // Clearing prepared stops a later surface creation from calling play on a failed player.
        this.prepared = false;
        if (this.playbackCallback != null) {
            this.playbackCallback.onError(playbackException);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Any previous Surface is released before the new texture is wrapped, so only one Surface
        // is bound to the player.
        this.surfaceAvailable = true;
        if (this.surface != null) {
            this.surface.release();
        }
        this.surface = new Surface(surfaceTexture);
        this.player.setVideoSurface(this.surface);
        if (this.prepared) {
            play();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // After our Surface is released, the player's video surface is cleared so it no longer
        // renders into it.
        this.surfaceAvailable = false;
        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
        if (this.player != null) {
            this.player.setVideoSurface(null);
        }
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // Loops the one-second clip that begins at startTime
        if (player.getCurrentPosition() >= startTime + 1000) {
            seekTo(startTime);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN, which only records the start point; 2 is ACTION_MOVE, and any
        // other action returns false and is not consumed.
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 2) {
                return false;
            }
            float touchX = getTouchX(motionEvent);
            float touchY = getTouchY(motionEvent);
            // The pivot moves against the finger, so the scaled content follows it: dragging 10 px
            // right lowers pivotX by 10. A step is taken only while the pivot is still inside its
            // bounds in that direction.
            float diffMoveX = touchX - this.lastTouchX;
            float diffMoveY = touchY - this.lastTouchY;
            if (diffMoveX > 0.0f) {
                if (this.pivotX > 0) {
                    this.pivotX -= (int) diffMoveX;
                }
            } else if (diffMoveX < 0.0f) {
                if (((float) this.pivotX) < this.maxPivotX) {
                    this.pivotX -= (int) diffMoveX;
                }
            }
            if (diffMoveY > 0.0f) {
                if (this.pivotY > 0) {
                    this.pivotY -= (int) diffMoveY;
                }
            } else if (diffMoveY < 0.0f) {
                if (((float) this.pivotY) < this.maxPivotY) {
                    this.pivotY -= (int) diffMoveY;
                }
            }
            // A single large move can overshoot, so the pivot is clamped to 0 through maxPivotX
            // and 0 through maxPivotY.
            if (this.pivotX < 0) {
                this.pivotX = 0;
            } else if (((float) this.pivotX) > this.maxPivotX) {
                this.pivotX = (int) this.maxPivotX;
            }
            if (this.pivotY < 0) {
                this.pivotY = 0;
            } else if (((float) this.pivotY) > this.maxPivotY) {
                this.pivotY = (int) this.maxPivotY;
            }
            applyTransform();
            this.lastTouchX = touchX;
            this.lastTouchY = touchY;
            return true;
        }
        this.lastTouchX = getTouchX(motionEvent);
        this.lastTouchY = getTouchY(motionEvent);
        return true;
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        this.videoWidth = videoSize.width;
        this.videoHeight = videoSize.height;
        updateScale();
    }

    /**
     * Once released the player is null, and the playback methods use it without a null check, so
     * the view must not play again afterwards.
     */
    public void release() {
        if (player != null) {
            player.stop();
            player.release();
            this.player = null;
        }
    }

    /**
     * Loads and prepares at once; frames start only after the ready state and a surface are both
     * present. The player must not have been released.
     */
    public void setDataSource(Uri uri) {
        this.sourceUri = uri;
        player.setMediaItem(MediaItem.fromUri(this.sourceUri));
        player.prepare();
    }

    public void setMediaPlayerListener(PlaybackCallback callback) {
        this.playbackCallback = callback;
    }

    public interface PlaybackCallback {

        void onEnded();

        void onError(PlaybackException playbackException);

        void onReady();
    }
}
