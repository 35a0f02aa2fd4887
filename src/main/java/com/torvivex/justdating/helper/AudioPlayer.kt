/*
 * Plays one audio URL at a time through an ExoPlayer that is created on first use, and reports
 * progress to a PlayerCallback while it plays. The object is also a Runnable posted on the
 * main-thread Handler. play() and playUrl() start that loop, run() reports the position and
 * reposts itself, and pause(), stop(), releasePlayer() and the end and error listeners remove it.
 * reset() releases the player, so the next play call builds a new one, and mediaUrl keeps the last
 * URL so play() can load it again.
 */
package com.torvivex.justdating.helper

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.util.StringUtils
import java.util.Locale

class AudioPlayer(private val listener: PlayerCallback?, private val context: Context) : Runnable {

    private var player: ExoPlayer? = null
    /**
     * Within this class, state is only set to 0 by reset() and moved from 1 to 2 by onPause().
     */
    var state = 0

    var mediaUrl = ""
        private set

    private val handler = Handler(Looper.getMainLooper())

    interface PlayerCallback {
        fun onProgress(current: Int, duration: Int, time: String)
        fun onComplete()
        fun onError()
    }

    private fun initPlayer() {
        if (player == null) {
            player = ExoPlayer.Builder(context).build()
            // The player is built paused with repeat off, so nothing sounds until play() or
            // playUrl(), and STATE_ENDED is reached once at the end of the item.
            player?.playWhenReady = false
            player?.repeatMode = Player.REPEAT_MODE_OFF

            //add listener
            player?.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) {
                        listener?.onComplete()
                        player?.playWhenReady = false
                        // Pausing and rewinding after completion keeps the item loaded, so a later
                        // play() starts again from 0 without calling prepare().
                        player?.seekTo(0)
                        handler.removeCallbacks(this@AudioPlayer)
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
                    listener?.onError()
                    player?.playWhenReady = false
                    // After an error the player is idle, so the next play() calls prepare() again.
                    player?.seekTo(0)
                    handler.removeCallbacks(this@AudioPlayer)
                }
            }
            )
        }
    }

    private fun releasePlayer() {
        handler.removeCallbacks(this)
        player?.release()
        player = null
    }

    fun reset() {
        state = 0
        releasePlayer()
    }

    fun onPause() {
        if (state == 1) {
            state = 2
        }
        pause()
    }

    fun ensurePlayer() {
        initPlayer()
    }

    fun pause() {
        handler.removeCallbacks(this)
        player?.playWhenReady = false
    }

    fun play() {
        if (StringUtils.isEmpty(mediaUrl)) return

        initPlayer()

        // A media item is only set when none is loaded, for example after reset(). Otherwise
        // play() resumes the current item at its position.
        if ((player?.mediaItemCount ?: 0) == 0) {
            val uri = Uri.parse(mediaUrl)
            player?.setMediaItem(MediaItem.fromUri(uri))
        }
        if (player?.playbackState == Player.STATE_IDLE) {
            player?.prepare()
        }
        player?.playWhenReady = true

        // Removing the callback before posting keeps a single progress loop queued even when
        // play() is called repeatedly.
        handler.removeCallbacks(this)
        handler.post(this)
    }

    fun playUrl(url: String?, messageId: String?) {
        if (StringUtils.isEmpty(url)) return

        initPlayer()

        //set url
        mediaUrl = url.toString()
        // Unlike play(), this always replaces the item and starts it from the beginning.
        url?.let {
            val uri = Uri.parse(it) ?: return
            player?.setMediaItem(MediaItem.fromUri(uri))
            player?.prepare()
            player?.play()
            handler.removeCallbacks(this)
            handler.post(this)
        }
    }

    fun stop() {
        handler.removeCallbacks(this)
        player?.stop()
    }

    override fun run() {
        if (player == null) {
            handler.removeCallbacks(this)
            return
        }

        val duration = player!!.duration.toInt()
        val current = player!!.currentPosition
        // A position of 125400 ms gives 125 s, which is seconds 5 and minutes 2, reported as
        // "2:05". Minutes are taken modulo 60.
        val currentSeconds = current / 1000
        val seconds = currentSeconds % 60
        val minutes = currentSeconds / 60 % 60
        val result = String.format(Locale.US, "%d:%02d", minutes, seconds)

        listener?.onProgress(current.toInt(), duration, result)
        handler.postDelayed(this, 300L)
    }
}
