/*
 * Runs an audio-only call with one member. The caller first needs the microphone permission and a
 * created engine, then asks VoiceCallTask for START and joins the channel with the channel name,
 * token and uid from the reply. The catcher takes those values from the call event in the intent
 * and joins only when it taps catch. The remote-join callback shows the connected view, starts the
 * on-screen timer and sends the first chat bar heartbeat; startNextHeartBeat then waits nextSec
 * plus adjustSec seconds before each following one. Hang-up, a remote leave, a task failure or an
 * END/CANCEL event in a heartbeat broadcast all lead to finishCall, which shows the ending state,
 * waits two seconds, releases the engine and closes the screen.
 */
package com.torvivex.justdating.activity.call

import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.binding2.VoiceChatBinding
import com.torvivex.justdating.activity.base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.torvivex.justdating.helper.BroadcastReceiverHelper
import com.torvivex.justdating.helper.ErrorHandler
import com.torvivex.justdating.manager.AppPreferences
import com.torvivex.justdating.manager.UserPreferences
import com.torvivex.justdating.util.extension.hide
import com.torvivex.justdating.util.extension.show
import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.WebServiceTaskManager
import com.torvivex.justdating.webservice.task.call.ChatBarHeartBeat
import com.torvivex.justdating.webservice.task.call.VoiceCallTask
import com.torvivex.justdating.webservice.task.call.entity.CallEntity
import com.torvivex.justdating.webservice.task.heart.entity.CallEventEntity
import com.torvivex.justdating.webservice.task.heart.entity.HeartBeatEntity
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import transform.BlurTransformation

/**
 * Voice call with one member over the Agora engine (audio only). The caller opens it with the
 * target's number and asks VoiceCallTask for START; the catcher opens it from a heartbeat call
 * event ("INPUT_VOICE_CALL_EVENT_ENTITY") and catches or hangs up. While connected the chat bar
 * heartbeat (VoiceChatHeartBeatListener) keeps the call paid and timed; END/CANCEL close the screen.
 */
class VoiceChatActivity : BaseActivity(), VoiceCallTask.VoiceCallTaskListener,
    BroadcastReceiverHelper.HeartBeatListener {

    lateinit var binding: VoiceChatBinding

    private var rtcEngine: RtcEngine? = null
    /**
     * Main-thread scope for the timer, the heartbeat wait, the closing delay and the helper
     * actions. onDestroy cancels it, which stops any of them still waiting.
     */
    private val scope = MainScope()

    /**
     * Member number sent with every VoiceCallTask and heartbeat. A call event in the intent
     * replaces it, and a START reply replaces it again with the reply's other-side id.
     */
    private var targetNo: String? = null
    private var targetNickname = ""
    private var targetPhotoUrl = ""
    private var isCatcher = false
    private var isTargetAgent = false
    private var payWineDrop = 0
    private var callEventEntity: CallEventEntity? = null

    /**
     * Channel values for joinChannel. The catcher gets them from the call event and the caller
     * from the START reply; uid is kept as text and parsed only when joining.
     */
    private var uid = ""
    private var token = ""
    private var channelName = ""
    private var isCallStarted = false
    private var isRemoteJoined = false
    /**
     * Set once by finishCall, so repeated END/CANCEL replies, failures or heartbeat events start
     * only one closing sequence.
     */
    private var isFinishingCall = false

    /**
     * Seconds set from outside through setAdjustSec and setNextSec. Their sum, at least 1, is the
     * wait before the next heartbeat: nextSec 30 with adjustSec -2 waits 28 s, and 0 with -5 waits
     * 1 s.
     */
    private var adjustSec = 0
    private var nextSec = 0
    /**
     * showConnectedUi does not reset this count, so a restarted timer loop carries on from the
     * seconds already reached.
     */
    private var elapsedSeconds = 0
    private var heartBeatJob: Job? = null
    private var timerJob: Job? = null

    /**
     * View and state changes from the engine callbacks are posted to the main thread, either with
     * runOnUiThread or by launching in the main-thread scope.
     */
    private val rtcEventHandler = object : IRtcEngineEventHandler() {
        override fun onError(err: Int) {
            scope.launch { VoiceChatRtcErrorShutdown(this@VoiceChatActivity).invoke(this) }
        }

        // The other side joining marks the call as connected. From then on hang-up sends END
        // instead of CANCEL, the timer runs and the first heartbeat goes out with the start flag.
        override fun onUserJoined(uid: Int, elapsed: Int) {
            runOnUiThread {
                isRemoteJoined = true
                showConnectedUi()
                sendHeartBeat(true)
            }
        }

        // A remote leave ends the call from this side too: endCall stops the heartbeat and sends
        // END, and the END reply runs finishCall.
        override fun onUserOffline(uid: Int, reason: Int) {
            runOnUiThread {
                scope.launch { VoiceChatUserOfflineHeartBeatStop(this@VoiceChatActivity).invoke(this) }
                endCall()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VoiceChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before the call starts, so END/CANCEL events in heartbeat broadcasts reach
        // onHeartBeat; onDestroy removes it.
        BroadcastReceiverHelper.addListener(this)

        targetNo = intent.getStringExtra("INPUT_STRING_TARGET_NO")
        targetNickname = intent.getStringExtra("INPUT_STRING_TARGET_NICKNAME") ?: ""
        targetPhotoUrl = intent.getStringExtra("INPUT_STRING_TARGET_PHOTO_URL") ?: ""
        isCatcher = intent.getBooleanExtra("INPUT_IS_CATCHER", false)
        isTargetAgent = intent.getBooleanExtra("INPUT_IS_TARGET_AGENT", false)
        payWineDrop = intent.getIntExtra("INPUT_INT_PAY_WINE_DROP", 0)
        // Present only on the catcher path. Its fields overwrite the number from the extras and
        // fill the channel values that a caller gets later from START.
        callEventEntity = intent.getSerializableExtra("INPUT_VOICE_CALL_EVENT_ENTITY") as? CallEventEntity
        callEventEntity?.let {
            targetNo = it.getuId()
            channelName = it.channelName
            token = it.token
            uid = it.otherUid
        }

        bindContentView()

        // Without RECORD_AUDIO the call waits for onRequestPermissionsResult, which starts it or
        // backs out. With the permission already granted, the call starts at once.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.RECORD_AUDIO), PERMISSION_REQ_CODE)
        } else {
            startCall()
        }
    }

    private fun bindContentView() {
        binding.activityVoiceChatNicknameTextView.text = targetNickname
        Glide.with(this).load(targetPhotoUrl).circleCrop().into(binding.activityVoiceChatYourPhotoImageView)
        Glide.with(this).load(targetPhotoUrl)
            .transform(BlurTransformation(this, 25, 8, false), CenterCrop())
            .into(binding.activityVoiceChatYourBackgroundImageView)
        binding.activityVoiceChatWineDropTextView.text = payWineDrop.toString()
        // The speaker and mute buttons keep their state in the view's selected flag, which is
        // flipped first and then read. For the voice button, selected means the local stream is
        // muted.
        binding.activityVoiceChatSpeakerImageView.setOnClickListener { view ->
            view.isSelected = !view.isSelected
            scope.launch { VoiceChatSpeakerToggle(view, this@VoiceChatActivity).invoke(this) }
        }
        binding.activityVoiceChatVoiceImageView.setOnClickListener { view ->
            view.isSelected = !view.isSelected
            rtcEngine?.muteLocalAudioStream(view.isSelected)
        }
        // Before the other side joins there is nothing to end, so hang-up cancels the ringing
        // call; after the join it ends the connected call. Either reply closes the screen through
        // finishCall.
        binding.activityVoiceChatHangUpButton.setOnClickListener {
            if (isRemoteJoined) endCall() else requestVoiceCall(VoiceCallTask.CallType.CANCEL)
        }
        // The catcher joins only when it taps catch, using the values from the call event, and the
        // button is hidden at once.
        if (isCatcher) {
            binding.activityVoiceChatIncomingTextView.show()
            binding.activityVoiceChatCatchButton.show()
            binding.activityVoiceChatCatchButton.setOnClickListener {
                binding.activityVoiceChatCatchButton.hide()
                joinChannel()
            }
        } else {
            binding.activityVoiceChatIncomingTextView.hide()
            binding.activityVoiceChatCatchButton.hide()
        }
    }

    /**
     * A refusal of any requested permission backs out the same way as a failed engine start.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQ_CODE) {
            if (grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
                if (isCatcher) requestVoiceCall(VoiceCallTask.CallType.CANCEL) else finish()
            } else {
                startCall()
            }
        }
    }

    private fun startCall() {
        if (!createRtcEngine()) {
            // No call engine (its native libraries failed to load): the catcher cancels the ringing call, whose
            // reply closes the screen; a caller has rung no one yet and leaves, as on a refused permission.
            if (isCatcher) requestVoiceCall(VoiceCallTask.CallType.CANCEL) else finish()
            return
        }
        // Only the caller requests START here, and its reply triggers joinChannel. The catcher
        // already holds the channel values and waits for the catch tap.
        if (!isCatcher) {
            binding.activityVoiceChatWaitingLottieView.show()
            requestVoiceCall(VoiceCallTask.CallType.START)
        }
    }

    /** False when the engine can't be created. */
    private fun createRtcEngine(): Boolean {
        try {
            // The certificate from the stored init data serves as the engine's app id. Attaching
            // rtcEventHandler here routes every engine callback to it.
            rtcEngine = RtcEngine.create(
                baseContext,
                UserPreferences.getInstance().getDefaultInitEntity()?.agoraCertificate ?: "YOUR_AGORA_APP_ID",
                rtcEventHandler
            ) ?: throw IllegalStateException("RtcEngine.create returned null: the Agora native libraries did not load")
            rtcEngine?.disableVideo()
            rtcEngine?.enableAudio()
            return true
        } catch (e: Exception) {
            android.util.Log.e("VoiceChatActivity", "rtc sdk init failed", e)
            return false
        }
    }

    private fun joinChannel() {
        // A uid that does not parse as a number becomes 0. Publishing the microphone track and
        // auto-subscribing to audio carry both voices.
        rtcEngine?.joinChannel(token, channelName, uid.toIntOrNull() ?: 0, ChannelMediaOptions().apply {
            publishMicrophoneTrack = true
            autoSubscribeAudio = true
        })
    }

    private fun requestVoiceCall(callType: VoiceCallTask.CallType) {
        WebServiceTaskManager.getInstance().startTask(VoiceCallTask(targetNo, callType, this), this)
    }

    /**
     * The heartbeat stops before END is sent, so no scheduled heartbeat fires while the call is
     * ending.
     */
    private fun endCall() {
        stopHeartBeat()
        requestVoiceCall(VoiceCallTask.CallType.END)
    }

    private fun showConnectedUi() {
        binding.activityVoiceChatWaitingLottieView.cancelAnimation()
        binding.activityVoiceChatWaitingLottieView.hide()
        binding.activityVoiceChatIncomingTextView.hide()
        binding.activityVoiceChatCatchButton.hide()
        binding.activityVoiceChatHangUpButton.show()
        binding.activityVoiceChatTimerTextView.show()
        timerJob?.cancel()
        // The count is shown before each one-second wait, so the first text is 00:00; 75 seconds
        // shows 01:15. The loop runs until timerJob or the scope is cancelled.
        timerJob = scope.launch {
            while (true) {
                binding.activityVoiceChatTimerTextView.text = String.format("%02d:%02d", elapsedSeconds / 60, elapsedSeconds % 60)
                delay(1000)
                elapsedSeconds++
            }
        }
    }

    private fun sendHeartBeat(isStart: Boolean) {
        // Without a member number no heartbeat is sent.
        val target = targetNo ?: return
        // The channel type is voice. The start flag is 1 for the first heartbeat after the remote
        // join and 0 for each one scheduled by startNextHeartBeat.
        WebServiceTaskManager.getInstance().startTask(
            ChatBarHeartBeat(target, channelName, "voice", if (isStart) 1 else 0, VoiceChatHeartBeatListener(isStart, this)), this
        )
    }

    /**
     * Cancelling the pending job first keeps at most one heartbeat waiting.
     */
    fun startNextHeartBeat() {
        heartBeatJob?.cancel()
        heartBeatJob = scope.launch {
            delay(((nextSec + adjustSec).coerceAtLeast(1)) * 1000L)
            sendHeartBeat(false)
        }
    }

    fun setAdjustSec(adjustSec: Int) {
        this.adjustSec = adjustSec
    }

    fun setNextSec(nextSec: Int) {
        this.nextSec = nextSec
    }

    fun stopHeartBeat() {
        heartBeatJob?.cancel()
        heartBeatJob = null
    }

    /**
     * Drops the connection and closes without the ending message or the delay. The engine itself
     * is destroyed later, in onDestroy.
     */
    fun resetCallState() {
        timerJob?.cancel()
        isRemoteJoined = false
        rtcEngine?.leaveChannel()
        finish()
    }

    fun enableSpeaker() {
        rtcEngine?.setEnableSpeakerphone(true)
    }

    fun disableSpeaker() {
        rtcEngine?.setEnableSpeakerphone(false)
    }

    fun showEndingMessage() {
        binding.activityVoiceChatTimerTextView.hide()
        binding.activityVoiceChatHangUpButton.isEnabled = false
    }

    /**
     * Shows the server's message, or the return code when there is none.
     */
    fun showHeartBeatFailure(code: Int, message: String?) {
        Toast.makeText(this, message ?: code.toString(), Toast.LENGTH_LONG).show()
    }

    fun releaseResources() {
        timerJob?.cancel()
        stopHeartBeat()
        rtcEngine?.leaveChannel()
        RtcEngine.destroy()
        rtcEngine = null
    }

    /**
     * START fills the channel values from the reply and joins; with no entity, the earlier values
     * stay. END and CANCEL close the screen.
     */
    override fun onVoiceCallTaskSuccess(callType: VoiceCallTask.CallType?, callEntity: CallEntity?) {
        when (callType) {
            VoiceCallTask.CallType.START -> {
                callEntity?.let {
                    channelName = it.channelName
                    token = it.token
                    uid = it.uId
                    targetNo = it.otherUId
                }
                isCallStarted = true
                joinChannel()
            }
            VoiceCallTask.CallType.END, VoiceCallTask.CallType.CANCEL -> finishCall()
            else -> {}
        }
    }

    /**
     * Runs once per screen. If the screen is destroyed during the two-second wait, scope
     * cancellation stops the rest, and onDestroy leaves and destroys the engine.
     */
    private fun finishCall() {
        if (isFinishingCall) return
        isFinishingCall = true
        scope.launch {
            showEndingMessage()
            delay(2000)
            releaseResources()
            finish()
        }
    }

    /**
     * Failures and network errors also close the screen, after a toast gives the reason.
     */
    override fun onVoiceCallTaskFailed(returnCode: Int, sysDesc: String?) {
        showHeartBeatFailure(returnCode, sysDesc)
        finishCall()
    }

    override fun onVoiceCallTaskNetworkError(networkErrorType: ErrorType) {
        Toast.makeText(this, ErrorHandler.getErrorMessage(this, networkErrorType), Toast.LENGTH_LONG).show()
        finishCall()
    }

    /**
     * The other side ending or cancelling arrives as the last call event of a heartbeat.
     */
    override fun onHeartBeat(heartBeatEntity: HeartBeatEntity?) {
        // Only the last event in the list is checked, and it ends the call only if it belongs to
        // this call's channel. A null entity or an empty list does nothing.
        val event = heartBeatEntity?.videoCallEventList?.lastOrNull() ?: return
        if (event.channelName == channelName &&
            (event.type == VoiceCallTask.CallType.END.type || event.type == VoiceCallTask.CallType.CANCEL.type)) {
            finishCall()
        }
    }

    /**
     * The listener is removed and the scope cancelled first, so no heartbeat or delayed closing
     * runs on a destroyed screen. The engine is left and destroyed after super.
     */
    override fun onDestroy() {
        BroadcastReceiverHelper.removeListener(this)
        scope.cancel()
        AppPreferences.getInstance().setVip(false)
        super.onDestroy()
        rtcEngine?.leaveChannel()
        RtcEngine.destroy()
        rtcEngine = null
    }

    companion object {
        /**
         * Request code matched in onRequestPermissionsResult.
         */
        private const val PERMISSION_REQ_CODE = 11
    }
}
