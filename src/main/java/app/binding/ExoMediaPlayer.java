/*
 * Adapts a Media3 ExoPlayer to the BasePlayer contract. createPlayer builds the player and
 * attaches one listener. That listener forwards ready, ended, error and first-frame events to
 * whichever listeners BasePlayer holds at that moment, and it records the latest video size. Every
 * method except setPlaybackSpeed uses the player field directly, so createPlayer must run before
 * any of them. The chosen speed is kept in a field so that setDataSource applies it again to each
 * new media item.
 */
package app.binding;

import android.content.Context;
import android.util.Log;
import android.view.Surface;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;

import app.player.BasePlayer;
import app.player.PlayerEvents;
import app.video.VideoDimensions;

public class ExoMediaPlayer extends BasePlayer {

    private ExoPlayer player;
    private Context context;
    private float playbackSpeed = 1.0f;
    private int videoHeight;
    private int videoWidth;

    /**
     * Each callback is looked up when the event fires, so listeners registered after createPlayer
     * still receive events. A null listener means the event is dropped.
     */
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            switch (state) {
                // ExoPlayer enters STATE_READY again after buffering, so onPrepared can be called
                // more than once for one item.
                case Player.STATE_READY:
                    PlayerEvents.PreparedListener preparedListener = getPreparedListener();
                    if (preparedListener != null) {
                        preparedListener.onPrepared();
                    }
                    break;
                case Player.STATE_ENDED:
                    PlayerEvents.CompletionListener completionListener = getCompletionListener();
                    if (completionListener != null) {
                        completionListener.onCompletion();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            PlayerEvents.ErrorListener errorListener = getErrorListener();
            if (errorListener != null) {
                // Both numeric codes are passed as 0. All error detail travels in the message,
                // which carries the full stack trace.
                errorListener.onError(0, 0,
                    "ExoPlayer on error: " + Log.getStackTraceString(error));
            }
        }

        @Override
        public void onRenderedFirstFrame() {
            PlayerEvents.FirstFrameListener firstFrameListener = getFirstFrameListener();
            if (firstFrameListener != null) {
                firstFrameListener.onFirstFrame();
            }
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            // Cached so getVideoSize can answer without asking the player. Both values stay 0
            // until the first size report arrives.
            videoHeight = videoSize.height;
            videoWidth = videoSize.width;
        }
    };

    public ExoMediaPlayer(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public VideoDimensions getVideoSize() {
        // Returns 0 x 0 until onVideoSizeChanged has fired for the current player.
        return new VideoDimensions(videoWidth, videoHeight);
    }

    @Override
    public void setVideoSurface(Surface surface) {
        player.setVideoSurface(surface);
    }

    @Override
    public void setDataSource(String url) {
        // Stopping first ends playback of the previous item. The new item is only loaded when
        // prepareAndPlay calls prepare.
        player.stop();
        player.setMediaItem(MediaItem.fromUri(url));
        // Applies the stored speed again, so a speed chosen before this item, or before
        // createPlayer, also takes effect here.
        player.setPlaybackSpeed(playbackSpeed);
    }

    @Override
    public void setMuted(boolean muted) {
    }

    @Override
    public void setRepeatEnabled(boolean enable) {
        // REPEAT_MODE_ONE loops the current item until repeat is turned off.
        player.setRepeatMode(enable ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
    }

    @Override
    public void createPlayer() {
        player = new ExoPlayer.Builder(context).build();
        player.addListener(playerListener);
    }

    @Override
    public void prepareAndPlay() {
        // prepare starts loading and play sets play-when-ready. Playback begins once the state
        // reaches ready, which also fires onPrepared through the listener.
        player.prepare();
        player.play();
    }

    @Override
    public void pause() {
        player.pause();
    }

    public void setPlaybackSpeed(float speed) {
        playbackSpeed = speed;
        // Before createPlayer the speed is only stored, and setDataSource applies it later.
        if (player != null) {
            player.setPlaybackSpeed(speed);
        }
    }

    @Override
    public void release() {
        // A released ExoPlayer cannot be used again, so createPlayer must build a new one before
        // any further playback.
        player.release();
    }

    @Override
    public void reset() {
        // Only stops playback. The player object stays usable and keeps its media item, unlike
        // after release.
        player.stop();
    }

    @Override
    public void start() {
        player.play();
    }

    @Override
    public void stop() {
        player.stop();
    }
}
