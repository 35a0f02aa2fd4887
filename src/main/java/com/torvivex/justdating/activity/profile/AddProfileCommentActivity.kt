/*
 * Shows one part of a target profile (a photo, a text field or a voice clip) so the user can send
 * a comment on it, reading what to show from intent extras. onCreate checks the comment type,
 * loads the extras into AddCommentViewModel, creates an AudioPlayer only for the AUDIO type, and
 * hands rendering to AddProfileCommentScreen. The content composables read the view model's flows.
 * For audio, the play button drives the player and the player's callbacks write progress back into
 * the view model. sendComment picks a SendChatMsgTask request by type, and the listener callbacks
 * either show a toast and close the screen or pass the error to the base activity's handlers.
 */
package com.torvivex.justdating.activity.profile

import com.torvivex.justdating.activity.base.BaseActivity
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import comment.AddCommentViewModel
import com.torvivex.justdating.R
import com.torvivex.justdating.helper.AudioPlayer
import com.torvivex.justdating.ui.theme.JustDatingTheme
import com.torvivex.justdating.ui.theme.ThemeColors
import com.torvivex.justdating.util.extension.getColorRes
import com.torvivex.justdating.util.extension.toCDrawable
import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.task.chat.SendChatMsgTask
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity

class AddProfileCommentActivity : BaseActivity(), SendChatMsgTask.SendChatMsgTaskListener {

    /**
     * Set only when the comment type is AUDIO; the lifecycle overrides and the play button all go
     * through this nullable reference, so other types never touch a player.
     */
    internal var audioPlayer: AudioPlayer? = null
    internal val viewModel: AddCommentViewModel by viewModels()

    /**
     * The exit slides down with no enter animation for the screen underneath; the early finish on
     * a bad type in onCreate also gets this animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.activity_translate_bottom_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.navigationBarColor = getColorRes(R.color.grey_3)

        // Missing string extras become empty strings, the photo index falls back to -1 and the
        // audio length to 0, so configure always gets non-null values; only the comment type is
        // checked.
        val targetId = intent.getStringExtra("INPUT_STRING_TARGET_ID") ?: ""
        val commentType = intent.getSerializableExtra("INPUT_ADD_COMMENT_TYPE") as? AddCommentType
        val photoIndex = intent.getIntExtra("INPUT_INT_PHOTO_INDEX", -1)
        val photoUrl = intent.getStringExtra("INPUT_STRING_PHOTO_URL") ?: ""
        val textContent = intent.getStringExtra("INPUT_STRING_CONTENT") ?: ""
        val audioUrl = intent.getStringExtra("INPUT_STRING_AUDIO_URL") ?: ""
        val audioSecond = intent.getIntExtra("INPUT_STRING_AUDIO_SEC", 0)

        // 防呆
        if (commentType == null || commentType == AddCommentType.NONE) {
            // A null or NONE type closes the screen before anything is configured, and the return
            // keeps setContent from running on a finishing activity.
            finish()
            return
        }

        // configure runs on every onCreate, including recreation after a configuration change,
        // where viewModels() returns the same instance; the values come from the same intent each
        // time.
        viewModel.configure(
            targetId = targetId,
            type = commentType,
            index = photoIndex,
            photoUrl = photoUrl,
            audioUrl = audioUrl,
            duration = audioSecond,
            content = textContent
        )

        if (commentType == AddCommentType.AUDIO) {
            // The callbacks push progress into the view model for the bar and time label; on
            // completion or error the playing flag is cleared and the view model is reset, so the
            // button shows play again.
            audioPlayer = AudioPlayer(object : AudioPlayer.PlayerCallback {
                override fun onProgress(current: Int, duration: Int, time: String) {
                    viewModel.updateProgress(current, duration, time)
                }

                override fun onComplete() {
                    viewModel.setPlaying(false)
                    viewModel.reset()
                }

                override fun onError() {
                    viewModel.setPlaying(false)
                    viewModel.reset()
                }
            }, this)
        }

        setContent {
            // The screen object receives this activity and is then invoked as a composable, which
            // gives it access to the internal content functions and sendComment.
            JustDatingTheme { AddProfileCommentScreen(this@AddProfileCommentActivity).invoke() }
        }
    }

    @Composable
    internal fun PhotoCommentContent(viewModel: AddCommentViewModel) {
        val photoUrl = viewModel.photoUrlFlow.collectAsState().value

        // Padding is applied before clip, so the rounded corners fall on the inset image, which is
        // cropped to a 2:3 portrait frame.
        AsyncImage(
            model = photoUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2f / 3f)
                .padding(16.dp)
                .clip(RoundedCornerShape(16.dp)),
            contentScale = ContentScale.Crop,
        )
    }

    @Composable
    internal fun TextCommentContent(viewModel: AddCommentViewModel) {
        val content = viewModel.contentFlow.collectAsState().value
        // Outer padding, then background, then inner padding: a 24dp margin outside the rounded
        // panel and 16dp of space between its edge and the text.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(24.dp)
                .background(ThemeColors.swatch48, RoundedCornerShape(16.dp))
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = content,
                color = ThemeColors.swatch10,
                fontSize = 16.sp
            )
        }
    }

    @Composable
    internal fun AudioCommentContent(viewModel: AddCommentViewModel) {
        val audioUrl by viewModel.audioUrlFlow.collectAsState()
        val isPlaying by viewModel.playingFlow.collectAsState()
        // Progress and duration are kept as State holders rather than delegated values, so they
        // can be passed to remember below and read when the indicator asks for progress.
        val currentPositionState = viewModel.progressFlow.collectAsState()
        val currentPosition by currentPositionState
        val durationMsState = viewModel.durationMsFlow.collectAsState()
        val time by viewModel.timeFlow.collectAsState()

        // Keyed on Unit, so it runs once when the audio content enters composition; the result
        // built from the activity supplies the cleanup that runs when it leaves.
        DisposableEffect(Unit) {
            AudioCommentDisposable(this@AddProfileCommentActivity)
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(24.dp)
                .background(ThemeColors.swatch48, RoundedCornerShape(16.dp))
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier.clickable {
                    // If audio is playing, it pauses. Otherwise a position of 0 loads audioUrl
                    // from the start through playUrl, and any other position resumes with play().
                    // For example, pausing at 3000 and tapping again calls play().
                    if (isPlaying) {
                        audioPlayer?.pause()
                        viewModel.setPlaying(false)
                    } else {
                        if (currentPosition == 0) {
                            audioPlayer?.playUrl(audioUrl, null)
                        } else {
                            audioPlayer?.play()
                        }
                        // The flag is set right after the call, not on confirmation; onError in
                        // the player callback turns it back off.
                        viewModel.setPlaying(true)
                    }
                },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = if (isPlaying) {
                        R.drawable.ic_pause_wh_22.toCDrawable()
                    } else {
                        R.drawable.ic_play_wh_22.toCDrawable()
                    },
                    contentDescription = if (isPlaying) "Pause" else "Play",
                    modifier = Modifier.size(22.dp),
                    tint = ThemeColors.swatch10
                )
            }

            Spacer(Modifier.width(16.dp))


            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                LinearProgressIndicator(
                    progress = remember(durationMsState, currentPositionState) {
                        AddProfileCommentAudioProgress(durationMsState, currentPositionState)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp),
                    color = ThemeColors.swatch32,
                    trackColor = ThemeColors.swatch10,
                    gapSize = 0.dp,
                    drawStopIndicator = {}
                )
            }

            Spacer(Modifier.width(16.dp))

            Text(
                text = time,
                color = ThemeColors.swatch10,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }

    override fun onResume() {
        super.onResume()
        if (audioPlayer != null) {
            // This restores the player when the screen returns, pairing with onPause below; for
            // non-audio types audioPlayer is null and nothing happens.
            audioPlayer?.ensurePlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        if (audioPlayer != null) {
            audioPlayer?.onPause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (audioPlayer != null) {
            // The player is reset as the activity is destroyed, so playback does not outlive the
            // screen.
            audioPlayer?.reset()
        }
    }

    internal fun sendComment(message: String, type: AddCommentType) {
        // PHOTO sends the photo URL as a praise message. The four text types share one request
        // carrying the type's own code and the text content. AUDIO uses the same request with the
        // audio URL as content. NONE falls to the empty else branch and sends nothing.
        when (type) {
            AddCommentType.PHOTO -> {
                executeTask(
                    SendChatMsgTask.sendPraisePhotoMsg(
                        viewModel.targetId,
                        message,
                        viewModel.photoUrlFlow.value,
                        this
                    )
                )
            }

            AddCommentType.CHAT_TOPIC, AddCommentType.DATING_PREFER, AddCommentType.JOB, AddCommentType.BRIEF -> {
                executeTask(
                    SendChatMsgTask.sendAddProfileCommentMsg(
                        viewModel.targetId,
                        message,
                        type.type,
                        viewModel.contentFlow.value,
                        this
                    )
                )
            }

            AddCommentType.AUDIO -> {
                executeTask(
                    SendChatMsgTask.sendAddProfileCommentMsg(
                        viewModel.targetId,
                        message,
                        type.type,
                        viewModel.audioUrlFlow.value,
                        this
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * On success the loading indicator is dismissed and a toast is shown before the screen closes.
     */
    override fun onSendChatMsgTaskSuccess(item: ChatRoomItemEntity?) {
        dismissLoading()
        Toast.makeText(
            this,
            R.string.justdating_string00000295,
            Toast.LENGTH_SHORT
        ).show()
        finish()
    }

    override fun onSendChatMsgTaskNetworkError(errorType: ErrorType?, item: ChatRoomItemEntity?) {
        dismissLoading()
        // Transport failures go to the base activity's network-error handling with the flag set to
        // true; the screen stays open.
        handleNetworkError(errorType, true)
    }

    override fun onSendChatMsgTaskFailed(returnCode: Int, msg: String?, item: ChatRoomItemEntity?) {
        dismissLoading()
        // A server-side rejection passes its return code and message to the base handler; the
        // screen stays open, so the user can retry.
        handleReturnCode(returnCode, msg)
    }

    companion object
}
