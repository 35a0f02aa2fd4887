/*
 * Shows a bottom sheet that records a voice clip while the record button is held, then uploads it
 * and saves it as the profile audio. Pressing starts AudioRecorder and a 21-second CountDownTimer.
 * Releasing inside the button after at least one counted second, or the timer running out, stops
 * recording, waits briefly, then uploads the file. Upload success feeds SetAudioTask, whose
 * success broadcasts the result and closes the sheet. isRecording, recordedSeconds, audioFile and
 * countDownTimer are shared between the touch handler, the timer callbacks and stopRecording.
 */
package com.torvivex.justdating.activity.profile

import android.content.DialogInterface
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.binding2.BottomSheetRecordAudioBinding
import app.util.ViewUtils
import com.torvivex.justdating.activity.base.BaseBottomSheetDialogFragment
import com.torvivex.justdating.R
import com.torvivex.justdating.helper.AppBroadcasts
import com.torvivex.justdating.helper.AudioRecorder
import com.torvivex.justdating.helper.ErrorHandler
import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.task.audio.SetAudioTask
import com.torvivex.justdating.webservice.task.audio.UploadAudioTask
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity
import com.torvivex.justdating.webservice.task.chat.entity.UploadAudioResponseEntity
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okio.buffer
import okio.source

class ProfileVoiceRecordingFragment : BaseBottomSheetDialogFragment(), SetAudioTask.SetAudioTaskListener, UploadAudioTask.AddChatAudioTaskListener {
    companion object

    /**
     * Seconds counted up by the timer's onTick; a release inside the button uploads only when this
     * is at least 1.
     */
    private var recordedSeconds: Long = 0
    private var audioFile: File? = null
    private var isRecording = false
    private var binding: BottomSheetRecordAudioBinding? = null
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //Lock drag down
        (dialog as BottomSheetDialog).apply {
            // With dragging off, holding and moving a finger over the sheet cannot pull it closed
            // mid-recording.
            this.behavior.isDraggable = false
        }
        binding = BottomSheetRecordAudioBinding.inflate(inflater, container, false)
        attachContentView(binding!!.root)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.closeView?.setOnClickListener {
            dismiss()
        }

        // Returning true below consumes ACTION_DOWN, which is what lets this view keep receiving
        // the MOVE, UP and CANCEL events of the same gesture.
        binding?.recordAudioButton?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startRecording()
                }
                MotionEvent.ACTION_MOVE -> {
                    binding?.let { binding ->
                        binding.subtitleTextView?.let { subtitleTextView ->
                            //Not dragged to out side of view
                            if (ViewUtils.isTouchInsideView(event, v)) {
                                // The subtitle flips while the finger is held, so the user can see
                                // whether letting go here will send or cancel.
                                subtitleTextView.setText(R.string.justdating_string00002125)
                            } else {
                                subtitleTextView.setText(R.string.justdating_string00002126)
                            }
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    //Not dragged to out side of view
                    if (ViewUtils.isTouchInsideView(event, v) && recordedSeconds >= 1) {
                        if (isRecording) {
                            stopRecording()
                            lifecycleScope.launch {
                                // Checks the file only half a second after
                                // AudioRecorder.stopRecording has been called.
                                delay(500)
                                audioFile?.apply {
                                    if (exists()) {
                                        showLoading()
                                        uploadAudio(this)
                                    }
                                }
                            }
                        }
                    } else {
                        resetRecordingUi()
                    }
                }
            }
            true
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The recorded file is deleted on every dismissal, whether the upload succeeded, failed or
        // never ran.
        audioFile?.delete()
        super.onDismiss(dialog)
    }

    private fun resetRecordingUi() {
        stopRecording()
        binding?.secTextView?.setText("00:00")
        binding?.subtitleTextView?.setText(R.string.justdating_string00002124)
    }

    private fun submitAudio(audioUrl: String, audioPath: String, audioSec: Int) {
        executeTask(SetAudioTask(this, audioUrl, audioPath, audioSec))
    }

    /**
     * Only the URL and seconds are broadcast; the path goes to the server call alone.
     */
    override fun onSetAudioTaskSuccess(audioUrl: String, audioPath: String, audioSec: Int) {
        activity?.let {
            AppBroadcasts.sendSetAudioSuccess(it, audioUrl, audioSec)
        }
        hideLoading()
        dismiss()
    }

    override fun onSetAudioTaskFailed(returnCode: Int, sysDesc: String) {
        hideLoading()
        ErrorHandler.handleFatalError(activity, returnCode, sysDesc)
    }

    override fun onSetAudioTaskNetworkError(error: ErrorType) {
        hideLoading()
        handleNetworkError(error, true)
    }

    private fun uploadAudio(audioFile: File?) {
        try {
            audioFile?.apply {
                val mmr = MediaMetadataRetriever()
                // METADATA_KEY_DURATION is in milliseconds; if it is missing or not a number,
                // duration stays 0.
                mmr.setDataSource(audioFile.path)
                val durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                mmr.release()

                var duration = 0
                try {
                    duration = durationStr!!.toInt()
                } catch (e: Exception) {
                }
                // The whole file is read into memory and sent as a Base64 string rather than
                // streamed.
                val bufferedSource = source().buffer()
                val audioResolution = bufferedSource.readByteString().base64()
                bufferedSource.close()

                executeTask(UploadAudioTask(audioResolution, duration, null, this@ProfileVoiceRecordingFragment))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startRecording() {
        isRecording = true
        binding?.recordAudioButton?.setImageResource(R.drawable.ic_chat_record_big_on)

        lifecycleScope.launch {
            // Ticks once a second for up to 21 seconds. If the first tick reports 20999 ms,
            // totalSeconds becomes 20; a later tick at 14990 ms gives seconds 14 and
            // recordedSeconds 6.
            countDownTimer = object : CountDownTimer(21000, 1000) {
                var totalSeconds = 0L
                override fun onTick(millisUntilFinished: Long) {
                    // A zero totalSeconds marks the first tick, so the starting value is captured
                    // once per timer.
                    if (totalSeconds == 0L) {
                        totalSeconds = millisUntilFinished / 1000
                    }
                    var seconds = millisUntilFinished / 1000
                    //Countdown to 0
                    val minutes = seconds / 60
                    // Since the timer never exceeds 60 seconds, minutes is always 0 and the modulo
                    // leaves seconds unchanged.
                    seconds %= 60
                    //Up from 0
                    recordedSeconds = totalSeconds - seconds

                    binding?.secTextView?.text = String.format("%02d:%02d", minutes, recordedSeconds)
                }

                // Reached when the button is held for the full length; it uploads without a
                // release. A later release finds isRecording false and sends nothing more.
                override fun onFinish() {
                    if (isRecording) {
                        stopRecording()
                        lifecycleScope.launch {
                            delay(500)
                            audioFile?.apply {
                                if (exists()) {
                                    activity?.apply {
                                        Toast.makeText(this, R.string.justdating_string00002123, Toast.LENGTH_SHORT).show()
                                    }
                                    showLoading()
                                    uploadAudio(this)
                                }
                            }
                        }
                    }
                }
            }.start()

            // The timer is started before this call, and audioFile is replaced by the new
            // recording's file.
            audioFile = AudioRecorder.startRecording(requireActivity())
            binding?.secTextView?.setText("00:00")
        }
    }

    private fun stopRecording() {
        isRecording = false
        // Cancelling stops onFinish from firing after a manual stop, so the clip is not uploaded
        // twice.
        countDownTimer?.cancel()
        countDownTimer = null

        AudioRecorder.stopRecording()
        binding?.recordAudioButton?.setImageResource(R.drawable.ic_chat_record_big_off)
    }

    override fun onUploadAudioTaskSuccess(
        entity: UploadAudioResponseEntity?,
        durationSec: Int,
        msgItem: ChatRoomItemEntity?
    ) {
        entity?.apply {
            // durationSec is divided by 1000 with integer division, so 7450 becomes 7 seconds.
            submitAudio(url, path, durationSec / 1000)
        }
    }

    override fun onUploadAudioTaskFailed(returnCode: Int, sysDesc: String?, msgItem: ChatRoomItemEntity) {
        hideLoading()
        ErrorHandler.handleFatalError(activity, returnCode, sysDesc)
    }

    override fun onUploadAudioTaskNetworkError(errorType: ErrorType?, msgItem: ChatRoomItemEntity?) {
        hideLoading()
        handleNetworkError(errorType, true)
    }
}
