/*
 * Abstracts a media player. A caller sets a data source, then prepares it either synchronously,
 * getting a PlaybackInfo or an exception, or asynchronously. It then drives start, pause, stop,
 * reset and release and supplies a Surface plus looping and mute settings.
 */
package app.player;

import android.view.Surface;

import playback.PlaybackInfo;

public interface PlayerEvents {
    void setDataSource(String url);

    PlaybackInfo prepare() throws Exception;

    void prepareAsync();

    void clearSurface();

    void setOnPreparedListener(PreparedListener listener);

    void setOnCompletionListener(FirstFrameListener listener);

    void setPlaybackCallback(CompletionListener playbackCallback);

    void start();

    void release();

    void stop();

    void pause();

    void reset();

    void setSurface(Surface surface);

    void setLooping(boolean looping);

    void setMuted(boolean muted);

    void setOnErrorListener(ErrorListener listener);

    interface PreparedListener {
        void onPrepared();
    }

    interface FirstFrameListener {
        void onCompletion();
    }

    interface CompletionListener {
        void onPlaybackEvent();
    }

    interface ErrorListener {
        /**
         * Receives two integer codes along with a text message describing the error.
         */
        void onError(int what, int extra, String message);
    }
}
