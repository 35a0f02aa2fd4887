/*
 * Runs a one-to-one video call on the Agora RTC engine, both for the side placing the call and for
 * the side answering one. onCreate reads the intent extras and builds the UI. Once camera and
 * microphone are granted, it creates the engine and starts a local preview. The caller gets
 * channel, token and uid from a START reply and then joins; the answering side already has them
 * from the call event extra and joins on tapping answer. Engine callbacks, task replies and
 * heartbeat broadcasts all change the same flags and timers. A successful END or CANCEL reply, or
 * an end or cancel heartbeat event, shows a final screen for two seconds, leaves the channel and
 * finishes.
 */
package com.torvivex.justdating.activity.call

import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Bundle
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.torvivex.justdating.R
import com.torvivex.justdating.helper.ActivityNavigator
import com.torvivex.justdating.helper.BroadcastReceiverHelper
import com.torvivex.justdating.helper.ErrorHandler
import com.torvivex.justdating.manager.AppPreferences
import com.torvivex.justdating.manager.UserPreferences
import com.torvivex.justdating.util.extension.getStringRes
import com.torvivex.justdating.util.extension.hide
import com.torvivex.justdating.util.extension.show
import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.WebServiceTaskManager
import com.torvivex.justdating.webservice.task.call.ChatBarHeartBeat
import com.torvivex.justdating.webservice.task.call.UpdateVideoCallStatusTask
import com.torvivex.justdating.webservice.task.call.VideoCallTask
import com.torvivex.justdating.webservice.task.call.entity.CallEntity
import com.torvivex.justdating.webservice.task.call.entity.CallHeartEntity
import com.torvivex.justdating.webservice.task.heart.entity.CallEventEntity
import com.torvivex.justdating.webservice.task.heart.entity.HeartBeatEntity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial

import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.CameraCapturerConfiguration
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration

import com.torvivex.justdating.activity.base.BaseActivity
import app.binding2.ActivityVideoChatBinding
import transform.BlurTransformation
import app.util.DateUtils

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the listeners of both call tasks and the heartbeat broadcast, so replies arrive on
 * the activity itself; it registers for heartbeats in onCreate and unregisters in onDestroy.
 */
class VideoChatActivity : BaseActivity(),
    UpdateVideoCallStatusTask.UpdateVideoCallStatusTaskListener,
    VideoCallTask.VideoCallTaskListener, BroadcastReceiverHelper.HeartBeatListener {

    companion object {
        /**
         * Both must be granted before the engine is set up; they are requested together, so one
         * result callback covers them.
         */
        private val PERMISSIONS = arrayOf(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.RECORD_AUDIO
        )

        private const val PERMISSION_REQ_CODE = 10
    }

    private lateinit var binding: ActivityVideoChatBinding

    /**
     * Null until permissions are granted and setupRtc runs, and again after onDestroy; calls
     * through ?. do nothing in those windows.
     */
    private var rtcEngine: RtcEngine? = null

    /**
     * Runs the waiting timer, the call timer and the teardown coroutines on the main thread;
     * onDestroy cancels it so no loop touches views after the activity is gone.
     */
    private val scope = MainScope()

    private var targetNickname = ""
    private var targetPhotoUrl = ""
    /**
     * Nullable because getStringExtra can return null; init or the START reply may overwrite it,
     * and sendChatBarHeartBeat requires it to be non-null.
     */
    private var targetNo: String? = ""

    /**
     * Channel credentials for joinChannel, filled from the incoming call event in init or from the
     * START reply; uid must parse as an Int when joining.
     */
    private var uid = ""
    private var token = ""
    private var channelName = ""

    /**
     * True when the user is a chat bar VIP or the target is an agent; decides who sends chat bar
     * heartbeats and counts call time.
     */
    private var isCaller = false
    private var isRemoteJoined = false
    /**
     * True for an incoming call, which rings at once and offers answer and hang-up buttons instead
     * of the call button.
     */
    private var isCatcher = false
    private var isTargetAgent = false
    /**
     * Set by the START reply; until then camera toggles also start and stop the preview, and back
     * press just leaves.
     */
    private var isCallStarted = false

    private var ringtone: Ringtone? = null

    /**
     * Set only by a successful END reply, so an end or cancel heartbeat arriving afterwards does
     * not run a second teardown.
     */
    private var isFinishing = false
    /**
     * Seconds left for the other side to answer; it is never reset, so a timer started after it
     * reached zero exits at once.
     */
    private var waitingSeconds = 60
    private var isCallRunning = false
    /**
     * Stops the waiting timer; it is set when the remote user joins or when a cancel is handled.
     */
    private var isCallEnded = false

    // 僅給呼叫者用
    private var countdownSeconds = 3
    /**
     * Seconds of connected call counted by the caller's timer and shown in wineDropTextView.
     */
    private var elapsedSeconds = 0
    private var payWineDrop: Int = 0

    private var callEventEntity: CallEventEntity? = null

    /**
     * Each callback moves its work to the main thread, through runOnUiThread or the main-thread
     * scope, before touching views or flags.
     */
    private val rtcEventHandler = object : IRtcEngineEventHandler() {

        // Any engine error ends the call from this side: the timer loop stops, END is requested
        // and the channel is left.
        override fun onError(err: Int) {
            scope.launch {
                stopCallRunning()
                endCallAndLeave()
            }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            runOnUiThread {
                stopRingtone()

                isRemoteJoined = true
                // Marks the call as answered so the waiting timer stops at its next tick without
                // sending CANCEL.
                isCallEnded = true

                renderRemoteVideo(uid)
                showConnectedUi()

                // Only the caller sends the start heartbeat, and its call timer starts when that
                // succeeds; the callee's startCallTimer only sets isCallRunning.
                if (isCaller) {
                    sendChatBarHeartBeat(true)
                } else {
                    startCallTimer()
                }
            }
        }

        // The remote side leaving ends the call here the same way an engine error does.
        override fun onUserOffline(uid: Int, reason: Int) {
            runOnUiThread {
                scope.launch {
                    stopCallRunning()
                    endCallAndLeave()
                }
            }
        }

        override fun onUserMuteAudio(uid: Int, muted: Boolean) {
            runOnUiThread {
                if (muted) {
                    showMicOff()
                } else {
                    showMicOn()
                }
            }
        }

        // A muted remote video is replaced by the remote user's info; unmuting shows the video
        // again.
        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            runOnUiThread {
                if (muted) {
                    showVideoOff()
                } else {
                    showVideoOnUi()
                }
            }
        }
    }

    /**
     * init must fill the flags and target details before loadImages builds the UI from them; the
     * engine comes last, possibly only in the permission callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = ActivityVideoChatBinding.inflate(layoutInflater)
        setContentView(this.binding.root)

        // This preference flag stays true while the activity lives; END, CANCEL and onDestroy set
        // it back to false.
        AppPreferences.getInstance().setVip(true)

        BroadcastReceiverHelper.addListener(this)

        init()

        loadImages()

        requestPermissionsAndStart()
    }

    /**
     * A caller who has not started a call simply leaves. Once started, back ends a connected call
     * or cancels one still ringing. For a non-caller, back works only before a call starts and is
     * ignored after.
     */
    override fun onBackPressed() {
        if (isCaller) {
            if (!isCallStarted) {
                //沒發起通話按上一頁，就直接跳回上一頁
                super.onBackPressed()
            } else {
                if (isRemoteJoined) {
                    stopCallRunning()
                    endCallAndLeave()
                } else {
                    cancelCall()
                }
            }
        } else {
            if (!isCallStarted) {
                //被呼叫者，就直接跳回上一頁
                super.onBackPressed()
            }
        }
    }

    /**
     * The scope is cancelled before the engine is destroyed, so no timer or teardown coroutine
     * calls into it; the field is then nulled so later ?. calls do nothing.
     */
    override fun onDestroy() {
        stopRingtone()

        AppPreferences.getInstance().setVip(false)

        BroadcastReceiverHelper.removeListener(this)

        scope.cancel()

        super.onDestroy()

        leaveChannel()

        RtcEngine.destroy()

        rtcEngine = null
    }

    /**
     * A denied permission cancels an incoming call on the server, which finishes the activity on a
     * successful reply; otherwise the activity finishes at once. An empty grantResults leaves
     * denied false, so setupRtc runs.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == PERMISSION_REQ_CODE) {
            var denied = false

            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    denied = true
                    break
                }
            }

            if (denied) {
                if (isCatcher) {
                    cancelCall()
                } else {
                    finish()
                }
            } else {
                setupRtc()
            }
        }
    }

    override fun onUpdateVideoCallStatusTaskFailed(returnCode: Int, returnDesc: String) {
        ErrorHandler.handleFatalError(this, returnCode, returnDesc)
    }

    override fun onUpdateVideoCallStatusTaskNetworkError(errorType: ErrorType) {
        Toast.makeText(this, ErrorHandler.getErrorMessage(this, errorType), Toast.LENGTH_LONG)
            .show()
    }

    /**
     * Status 0, sent when the agree switch is off, closes the activity; other statuses leave the
     * screen as it is.
     */
    override fun onUpdateVideoCallStatusTaskSuccess(status: Int) {
        if (status == 0) {
            finish()
        }
    }

    /**
     * Shows the returned code and description in an error dialog; no flags, timers or buttons
     * change.
     */
    override fun onVideoCallTaskFailed(returnCode: Int, returnDesc: String) {
        showErrorDialog(returnCode, returnDesc)
    }

    override fun onVideoCallTaskNetworkError(errorType: ErrorType) {
        Toast.makeText(this, ErrorHandler.getErrorMessage(this, errorType), Toast.LENGTH_LONG)
            .show()
    }

    /**
     * Handles replies to START, END and CANCEL; with a null entity, START keeps whatever
     * credentials are already stored.
     */
    override fun onVideoCallTaskSuccess(callType: VideoCallTask.CallType?, callEntity: CallEntity?) {
        when (callType) {
            VideoCallTask.CallType.START -> {
                callEntity?.let {
                    this.channelName = it.channelName
                    this.token = it.token
                    this.uid = it.uId
                    this.targetNo = it.otherUId
                }

                // Marks the call started before joining, so back press now cancels or ends it.
                // Local video is unmuted first, so the camera is published even if it was toggled
                // off before calling.
                isCallStarted = true
                rtcEngine?.stopPreview()
                rtcEngine?.muteLocalVideoStream(false)
                joinChannel()

                playRingtone()
                startWaitingTimer()
                showCallingUi()

                AppPreferences.getInstance().setVip(true)
            }

            VideoCallTask.CallType.END -> {
                scope.launch {
                    stopRingtone()
                    // Set before the two-second pause so an end heartbeat arriving meanwhile skips
                    // its own teardown.
                    isFinishing = true

                    AppPreferences.getInstance().setVip(false)

                    showIncomingCallUi()
                    delay(2000)
                    leaveChannel()
                    finish()
                }
            }

            VideoCallTask.CallType.CANCEL -> {
                scope.launch {
                    stopRingtone()

                    AppPreferences.getInstance().setVip(false)

                    // Also stops a waiting timer that is still counting, so it cannot send another
                    // CANCEL.
                    isCallEnded = true

                    showIncomingCallUi()
                    delay(2000)
                    leaveChannel()
                    finish()
                }
            }

            else -> {}
        }
    }

    /**
     * A heartbeat can carry a new channel token and call events; a null entity is ignored.
     */
    override fun onHeartBeat(heartBeatEntity: HeartBeatEntity?) {
        if (heartBeatEntity == null) return

        // Only the first chatBarToken task is used; with none, the current token stays in place.
        heartBeatEntity.taskList?.let { taskList ->
            if (taskList.isNotEmpty()) {
                heartBeatEntity.taskList
                    ?.filter { it.task == "chatBarToken" }
                    ?.getOrNull(0)
                    ?.let {
                        rtcEngine?.renewToken(it.token)
                    }
            }
        }

        if (heartBeatEntity.videoCallEventList.isEmpty()) return

        for (it in heartBeatEntity.videoCallEventList) {
            // Events with a null type are skipped, and "start" or unknown types change nothing.
            when (it.type ?: continue) {
                "start" -> {
                    // nothing to do on start
                }

                "end" -> {
                    stopRingtone()

                    // Skipped when a local END reply is already tearing down; lifecycleScope is
                    // cancelled on destroy, so the delayed finish cannot outlive the activity.
                    if (!isFinishing) {
                        lifecycleScope.launch {
                            AppPreferences.getInstance().setVip(false)

                            showIncomingCallUi()
                            delay(2000)
                            leaveChannel()
                            finish()
                        }
                    }
                }

                "cancel" -> {
                    stopRingtone()

                    if (!isFinishing) {
                        lifecycleScope.launch {
                            AppPreferences.getInstance().setVip(false)
                            isCallEnded = true

                            showIncomingCallUi()
                            delay(2000)
                            leaveChannel()
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * An incoming call's event entity overrides targetNo from the intent and supplies uid, channel
     * and token; isCaller is computed last, from preferences and the agent flag.
     */
    private fun init() {
        intent?.let {
            this.targetNo = it.getStringExtra("INPUT_STRING_TARGET_NO")
            this.targetNickname = it.getStringExtra("INPUT_STRING_TARGET_NICKNAME") ?: ""
            this.targetPhotoUrl = it.getStringExtra("INPUT_STRING_TARGET_PHOTO_URL") ?: ""
            this.isCatcher = it.getBooleanExtra("INPUT_IS_CATCHER", false)
            this.isTargetAgent = it.getBooleanExtra("INPUT_IS_TARGET_AGENT", false)
            this.payWineDrop = it.getIntExtra("INPUT_INT_PAY_WINE_DROP", 0)

            // The cast yields null when the extra is missing, leaving the credentials empty until
            // a START reply fills them.
            this.callEventEntity = it.getSerializableExtra("INPUT_VIDEO_CALL_EVENT_ENTITY") as CallEventEntity?

            this.callEventEntity?.let { callEvent ->
                this.uid = callEvent.otherUid
                this.targetNo = callEvent.getuId()
                this.channelName = callEvent.channelName
                this.token = callEvent.token
            }
        }

        isCaller = UserPreferences.getInstance().isChatBarVip || isTargetAgent
    }

    /**
     * Besides loading images, sets the texts and the controls' click handlers from isCaller,
     * isTargetAgent and isCatcher, so it must run after init.
     */
    private fun loadImages() {
        // Blurred backgrounds and round avatars for both users
        Glide.with(this)
            .load(this.targetPhotoUrl)
            .transform(BlurTransformation(this, 25, 8, false), CenterCrop())
            .into(this.binding.yourBackgroundImageView)

        Glide.with(this)
            .load(UserPreferences.getInstance().getDefaultInitEntity().img)
            .transform(BlurTransformation(this, 25, 8, false), CenterCrop())
            .into(this.binding.myBackgroundImageView)

        Glide.with(this)
            .load(this.targetPhotoUrl)
            .transform(CircleCrop())
            .into(this.binding.yourPhotoImageView)

        Glide.with(this)
            .load(UserPreferences.getInstance().getDefaultInitEntity().img)
            .transform(CircleCrop())
            .into(this.binding.myPhotoImageView)

        // Each ## in the template becomes the target's nickname; the other status texts use the
        // same substitution.
        this.binding.nicknameTextView.text = getString(R.string.justdating_string00001847)
            .replace("##", this.targetNickname)

        if (isCaller) {
            binding.changeStatusTextView.hide()
        } else {
            binding.changeStatusTextView.show()
        }

        this.binding.changeStatusTextView.setOnClickListener {
            showAgreeDialog(false)
        }

        // isSelected holds the mic state and starts on; each tap flips it, mutes or unmutes
        // outgoing audio and swaps the icon to match.
        this.binding.voiceImageView.apply {
            this.isSelected = true
            this.setOnClickListener {
                this.isSelected = !this.isSelected

                if (this.isSelected) {
                    enableLocalAudio()
                } else {
                    muteLocalAudio()
                }

                this@VideoChatActivity.binding.voiceImageView.setImageResource(
                    if (this.isSelected) {
                        R.drawable.ic_micro_big_wh_on
                    } else {
                        R.drawable.ic_micro_big_wh_off
                    }
                )
            }
        }

        // Same toggle for the camera: off mutes outgoing video and shows the user's own avatar, on
        // restores the video.
        this.binding.cameraImageView.apply {
            this.isSelected = true
            this.setOnClickListener {
                this.isSelected = !this.isSelected

                if (this.isSelected) {
                    showVideoOn()
                } else {
                    disableLocalVideo()
                }

                this@VideoChatActivity.binding.cameraImageView.setImageResource(
                    if (this.isSelected) {
                        R.drawable.ic_video_big_wh_on
                    } else {
                        R.drawable.ic_video_big_wh_off
                    }
                )
            }
        }

        this.binding.rotateImageView.setOnClickListener {
            switchCamera()
        }

        // For example, with payWineDrop 30, the ## in the template becomes 30.
        binding.wineDropInfoTextView.text = getStringRes(R.string.justdating_string00002129)
            .replace("##", this.payWineDrop.toString())

        if (isTargetAgent) {
            binding.wineDropInfoTextView.show()
        } else {
            binding.wineDropInfoTextView.hide()
        }

        // Only an agent target gets the add-coin icon and a purchase action; otherwise the icon is
        // cleared and the empty listener replaces any earlier action.
        if (isTargetAgent) {
            binding.wineDropTextView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_add_coin_wh, 0
            )

            binding.wineDropTextView.setOnClickListener {
                ActivityNavigator.openPurchaseWineDrop(this)
            }
        } else {
            binding.wineDropTextView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 0, 0
            )

            binding.wineDropTextView.setOnClickListener {  }
        }

        val wineDropTip = getStringRes(R.string.justdating_string00002106) + "\n" +
            getStringRes(R.string.justdating_string00002107)

        binding.wineDropTipTextView.text = wineDropTip

        // An incoming call rings and starts the answer timer at once; answering joins with the
        // call event's credentials, and hanging up sends CANCEL.
        if (isCatcher) {
            playRingtone()
            startWaitingTimer()
            showWaitingUi()

            binding.callButton.hide()

            binding.catchButton.show()
            binding.catchButton.setOnClickListener {
                joinChannel()
            }

            binding.hangUpButton.show()
            binding.hangUpButton.setOnClickListener {
                cancelCall()
            }
        } else {
            binding.callButton.show()
            binding.catchButton.hide()
            binding.hangUpButton.hide()
            binding.callButton.setOnClickListener {
                startOutgoingCall()
            }
        }
    }

    /**
     * The button becomes a cancel button before START is sent, so a second tap cancels instead of
     * calling again.
     */
    private fun startOutgoingCall() {
        binding.callButton.apply {
            setIconResource(R.drawable.ic_phone_off_wh)
            backgroundTintList = ColorStateList.valueOf(getColor(R.color.orange_1))
            setText(R.string.justdating_string00001853)
            setOnClickListener {
                cancelCall()
            }
        }

        requestVideoCall(VideoCallTask.CallType.START)
    }

    /**
     * After a first one-second wait, waitingSeconds drops by one each second, and isCallEnded
     * stops the loop early. Example: from 60, the sixtieth decrement comes about 60 seconds after
     * start, reaches 0 and sends CANCEL.
     */
    private fun startWaitingTimer() {
        scope.launch {
            if (waitingSeconds <= 0) return@launch

            delay(1000)

            while (true) {
                if (isCallEnded) {
                    break
                }

                waitingSeconds -= 1

                if (waitingSeconds == 0) {
                    cancelCall()
                    break
                }

                if (waitingSeconds <= 0) break

                delay(1000)
            }
        }
    }

    /**
     * getRingtone can return null; then nothing plays and stopRingtone has nothing to stop.
     */
    private fun playRingtone() {
        ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)).also {
            it?.play()
        }
    }

    /**
     * Sets isCallRunning for both sides, but only the caller counts. Each second it shows the
     * elapsed time, then reads and decrements countdownSeconds: from 3 it reads 3, 2, 1, 0, so the
     * heartbeat with isStart false goes out once, when elapsedSeconds is 4. After that the values
     * stay negative.
     */
    private fun startCallTimer() {
        scope.launch {
            isCallRunning = true

            if (!isCaller) {
                return@launch
            }

            elapsedSeconds = 0

            delay(1000)

            while (true) {
                if (!isCallRunning) {
                    break
                }

                elapsedSeconds += 1
                val countdown = countdownSeconds--

                val duration = DateUtils.formatDuration(elapsedSeconds * 1000L)

                binding.wineDropTextView.text = duration

                // report the call once the countdown reaches zero
                if (countdown == 0) {
                    sendChatBarHeartBeat(false)
                }

                delay(1000)
            }
        }
    }

    /**
     * Only clears the flag; the loop sees it at its next one-second check.
     */
    private fun stopCallRunning() {
        isCallRunning = false
    }

    /**
     * Nulling the field makes repeated calls harmless, as several end paths each stop the
     * ringtone.
     */
    private fun stopRingtone() {
        ringtone?.stop()
        ringtone = null
    }

    /**
     * createRtcEngine must run first because setupLocalVideo uses the engine through !!.
     */
    private fun setupRtc() {
        createRtcEngine()
        setupLocalVideo()
    }

    private fun createRtcEngine() {
        try {
            rtcEngine = RtcEngine.create(
                baseContext,
                UserPreferences.getInstance().getDefaultInitEntity()?.agoraCertificate ?: "YOUR_AGORA_APP_ID",
                rtcEventHandler
            ) ?: throw IllegalStateException("RtcEngine.create returned null: the Agora native libraries did not load")
        } catch (e: Exception) {
            // A creation failure (also create returning null, which it does when the native libraries
            // fail to load) is rethrown with its stack trace, so rtcEngine is non-null
            // whenever setupLocalVideo runs.
            throw RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e))
        }
    }

    /**
     * Publishes camera and microphone; uid goes through toInt, so it must be numeric, and without
     * an engine nothing happens.
     */
    private fun joinChannel() {
        rtcEngine?.joinChannel(
            this.token, this.channelName, this.uid.toInt(), ChannelMediaOptions(1).apply {
                publishCameraTrack = true
                publishMicrophoneTrack = true
            }
        )
    }

    /**
     * Called by several teardown paths and by onDestroy, so it can run more than once per call.
     */
    private fun leaveChannel() {
        rtcEngine?.leaveChannel()
    }

    /**
     * Before the call starts, the preview also stops; afterwards only outgoing video is muted. The
     * user's avatar container takes the video's place.
     */
    private fun disableLocalVideo() {
        rtcEngine?.muteLocalVideoStream(true)

        if (!isCallStarted) {
            rtcEngine?.stopPreview()
        }

        binding.myInfoContainer.show()
    }

    /**
     * Reverses disableLocalVideo: it unmutes, restarts the preview only before the call starts and
     * hides the avatar container.
     */
    private fun showVideoOn() {
        rtcEngine?.muteLocalVideoStream(false)

        if (!isCallStarted) {
            rtcEngine?.startPreview()
        }

        binding.myInfoContainer.hide()
    }

    private fun enableLocalAudio() {
        rtcEngine?.muteLocalAudioStream(false)
    }

    private fun muteLocalAudio() {
        rtcEngine?.muteLocalAudioStream(true)
    }

    private fun switchCamera() {
        rtcEngine?.switchCamera()
    }

    private fun showVideoOnUi() {
        binding.yourInfoContainer.hide()
        binding.yourVideoLayout.show()
        binding.yourCameraStatusImageView.setImageResource(R.drawable.ic_video_big_wh_on)
    }

    /**
     * INVISIBLE keeps the remote layout's space and its surface view, so showVideoOnUi only has to
     * make it visible again.
     */
    private fun showVideoOff() {
        binding.yourInfoContainer.show()
        binding.yourVideoLayout.visibility = View.INVISIBLE
        binding.yourCameraStatusImageView.setImageResource(R.drawable.ic_video_big_wh_off)
    }

    private fun showMicOn() {
        binding.yourVoiceStatusImageView.setImageResource(R.drawable.ic_micro_big_wh_on)
    }

    private fun showMicOff() {
        binding.yourVoiceStatusImageView.setImageResource(R.drawable.ic_micro_big_wh_off)
    }

    /**
     * Asks for both as soon as one is missing; setupRtc then runs from onRequestPermissionsResult
     * instead of here.
     */
    private fun requestPermissionsAndStart() {
        for (permission in PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission)
                != PackageManager.PERMISSION_GRANTED
            ) {
                // request all of them as soon as one is missing
                ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQ_CODE)
                return
            }
        }

        setupRtc()
    }

    /**
     * Sets a 480x480 portrait encoder and front-camera capture at 640x480 and 30 fps, enables
     * video, attaches a local surface and starts the preview. The !! relies on createRtcEngine
     * having set rtcEngine or thrown.
     */
    private fun setupLocalVideo() {
        val configuration = VideoEncoderConfiguration().apply {
            orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT// portrait direction
            dimensions = VideoEncoderConfiguration.VD_480x480
        }

        rtcEngine!!.setVideoEncoderConfiguration(configuration)

        CameraCapturerConfiguration(
            CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT,
            CameraCapturerConfiguration.CaptureFormat(640, 480, 30)
        ).also { rtcEngine!!.setCameraCapturerConfiguration(it) }

        rtcEngine!!.enableVideo()

        // Media-overlay z-order draws the local surface above the remote one where they overlap.
        val surfaceView = SurfaceView(this).apply {
            setZOrderMediaOverlay(true)
        }

        binding.myVideoLayout.addView(surfaceView)

        rtcEngine!!.setupLocalVideo(
            VideoCanvas(surfaceView).apply {
                // hidden render mode
                renderMode = 1
            }
        )

        rtcEngine?.startPreview()

        binding.myInfoContainer.hide()
    }

    /**
     * Only the first join creates a surface; a later onUserJoined neither adds a second view nor
     * rebinds the canvas.
     */
    private fun renderRemoteVideo(uid: Int) {
        if (binding.yourVideoLayout.childCount < 1) {
            val surfaceView = SurfaceView(this)

            binding.yourVideoLayout.addView(surfaceView)

            rtcEngine?.setupRemoteVideo(
                // hidden render mode
                VideoCanvas(
                    surfaceView, 1, uid
                )
            )
        }
    }

    /**
     * Final screen before leaving: all call controls and remote status icons are hidden, both info
     * containers are shown and the nickname text gets the hang-up button's string.
     */
    private fun showIncomingCallUi() {
        binding.yourInfoContainer.show()
        binding.talkingTextView.hide()
        binding.nicknameTextView.text = getString(R.string.justdating_string00001853)
        binding.nicknameTextView.show()
        binding.changeStatusTextView.hide()
        binding.waitingLottieView.cancelAnimation()
        binding.waitingLottieView.hide()
        binding.wineDropInfoTextView.hide()
        binding.wineDropTextView.hide()
        binding.wineDropTipTextView.hide()
        binding.myInfoContainer.show()
        binding.hangUpButton.hide()
        binding.catchButton.hide()
        binding.callButton.hide()
        binding.voiceImageView.hide()
        binding.cameraImageView.hide()
        binding.rotateImageView.hide()

        binding.yourVoiceStatusImageView.hide()
        binding.yourCameraStatusImageView.hide()
    }

    /**
     * Shows the talking text, shows the elapsed-time view only to the caller and turns the call
     * button into a hang-up that stops the timer and sends END.
     */
    private fun showConnectedUi() {
        binding.talkingTextView.text = getString(R.string.justdating_string00001854)
            .replace("##", this.targetNickname)
        binding.talkingTextView.show()
        binding.nicknameTextView.hide()
        binding.waitingLottieView.cancelAnimation()
        binding.waitingLottieView.hide()
        binding.wineDropInfoTextView.hide()

        if (isCaller) {
            binding.wineDropTextView.show()
        } else {
            binding.wineDropTextView.hide()
        }

        binding.yourCameraStatusImageView.show()
        binding.yourVoiceStatusImageView.show()
        binding.changeStatusTextView.hide()
        binding.yourInfoContainer.hide()
        binding.hangUpButton.hide()
        binding.catchButton.hide()
        binding.callButton.show()
        binding.callButton.apply {
            setIconResource(R.drawable.ic_phone_off_wh)
            backgroundTintList = ColorStateList.valueOf(getColor(R.color.orange_1))
            setText(R.string.justdating_string00001853)
            setOnClickListener {
                stopCallRunning()
                endCallAndLeave()
            }
        }
    }

    private fun showWaitingUi() {
        binding.nicknameTextView.text = getString(R.string.justdating_string00001850)
            .replace("##", this.targetNickname)
        binding.changeStatusTextView.hide()
        binding.waitingLottieView.playAnimation()
        binding.waitingLottieView.show()

        if (isTargetAgent) {
            binding.wineDropInfoTextView.show()
        } else {
            binding.wineDropInfoTextView.hide()
        }
    }

    /**
     * Matches showWaitingUi but uses the calling text; the price info appears only for an agent
     * target.
     */
    private fun showCallingUi() {
        binding.nicknameTextView.text = getString(R.string.justdating_string00001849)
            .replace("##", this.targetNickname)
        binding.changeStatusTextView.hide()
        binding.waitingLottieView.playAnimation()
        binding.waitingLottieView.show()

        if (isTargetAgent) {
            binding.wineDropInfoTextView.show()
        } else {
            binding.wineDropInfoTextView.hide()
        }
    }

    /**
     * isMyAgree picks the subtitle, and the switch starts at its opposite. Finish sends 1 when the
     * switch is on, and 0 when it is off or missing. From the change-status link isMyAgree is
     * false, so the switch starts checked.
     */
    private fun showAgreeDialog(isMyAgree: Boolean) {
        BottomSheetDialog(this).also { dialog ->
            dialog.setContentView(R.layout.bottom_sheet_video_chat_agree)

            Glide.with(this)
                .load(UserPreferences.getInstance().getDefaultInitEntity().img)
                .circleCrop()
                .into(dialog.findViewById<ImageView>(R.id.bottomSheetVideoChatAgree_myPhotoImageView)!!)

            Glide.with(this)
                .load(this.targetPhotoUrl)
                .circleCrop()
                .into(dialog.findViewById<ImageView>(R.id.bottomSheetVideoChatAgree_yourPhotoImageView)!!)

            dialog.findViewById<TextView>(R.id.bottomSheetVideoChatAgree_agreeSubTitleTextView)!!.text = getString(
                if (isMyAgree) {
                    R.string.justdating_string00001840
                } else {
                    R.string.justdating_string00001858
                }
            ).replace("##", this.targetNickname)

            dialog.findViewById<TextView>(R.id.bottomSheetVideoChatAgree_agreeUserNameTextView)!!.text = getString(R.string.justdating_string00001841)
                .replace("##", this.targetNickname)

            val agreeSwitch = dialog.findViewById<SwitchMaterial>(R.id.bottomSheetVideoChatAgree_agreeSwitch)

            agreeSwitch?.isChecked = !isMyAgree

            dialog.findViewById<MaterialButton>(R.id.bottomSheetVideoChatAgree_finishButton)?.setOnClickListener {
                updateVideoCallStatus(agreeSwitch?.isChecked ?: false)
                dialog.cancel()
            }

            dialog.show()
        }
    }

    /**
     * Sends 1 for the start report and 0 otherwise; targetNo must be non-null. The reply goes to a
     * listener that starts the caller's timer only after the start report.
     */
    private fun sendChatBarHeartBeat(isStart: Boolean) {
        WebServiceTaskManager.getInstance().startTask(
            ChatBarHeartBeat(
                this.targetNo!!, this.channelName, "video",
                if (isStart) 1 else 0, VideoChatHeartBeatListener(
                    isStart, this@VideoChatActivity
                )
            ), this@VideoChatActivity
        )
    }

    private fun updateVideoCallStatus(status: Boolean) {
        WebServiceTaskManager.getInstance()
            .startTask(UpdateVideoCallStatusTask(this.targetNo, if (status) 1 else 0, this), this)
    }

    /**
     * The activity serves as both the task listener and the context, so replies return through
     * onVideoCallTaskSuccess or the failure callbacks above.
     */
    private fun requestVideoCall(callType: VideoCallTask.CallType) {
        WebServiceTaskManager.getInstance().startTask(VideoCallTask(this.targetNo, callType, this), this)
    }

    /**
     * Leaves the channel at once, without waiting for the END reply, whose teardown leaves again
     * and finishes after two seconds.
     */
    private fun endCallAndLeave() {
        requestVideoCall(VideoCallTask.CallType.END)
        leaveChannel()
    }

    /**
     * Does not leave the channel itself; the CANCEL reply or a cancel heartbeat does the teardown.
     */
    private fun cancelCall() {
        requestVideoCall(VideoCallTask.CallType.CANCEL)
    }

    /**
     * Remembers whether the reply answers the start report; it holds the activity to show errors
     * and start its timer.
     */
    private class VideoChatHeartBeatListener(
        private val isStart: Boolean, private val activity: VideoChatActivity
    ) : ChatBarHeartBeat.ChatBarHeartBeatListener {

        override fun onChatBarHeartBeatFailed(returnCode: Int, sysDesc: String) {
            activity.showErrorDialog(returnCode, sysDesc)
        }

        override fun onChatBarHeartBeatNetworkError(error: ErrorType) {
            Toast.makeText(activity, ErrorHandler.getErrorMessage(activity, error), Toast.LENGTH_LONG).show()
        }

        override fun onChatBarHeartBeatSucceed(callHeartEntity: CallHeartEntity) {
            // the caller's call timer starts once the start heartbeat is accepted
            if (isStart) {
                activity.startCallTimer()
            }
        }
    }
}
