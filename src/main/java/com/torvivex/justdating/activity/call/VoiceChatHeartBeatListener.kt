/*
 * Applies heartbeat responses for a voice call to the given VoiceChatActivity, in the same way as
 * the video listener but with the voice-chat views. On success it toggles the wine-drop tip and
 * background by wineNotice and stores adjustSec and nextSec. It chains the next heartbeat only if
 * shouldStartTimer is set. Failures other than -3, and all network errors, report the error, stop
 * the heartbeat, then reset the call state.
 */
package com.torvivex.justdating.activity.call

import com.torvivex.justdating.R
import com.torvivex.justdating.util.extension.hide
import com.torvivex.justdating.util.extension.show
import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.task.call.ChatBarHeartBeat
import com.torvivex.justdating.webservice.task.call.entity.CallHeartEntity

class VoiceChatHeartBeatListener(
    private val shouldStartTimer: Boolean,
    private val activity: VoiceChatActivity
) : ChatBarHeartBeat.ChatBarHeartBeatListener {

    override fun onChatBarHeartBeatFailed(returnCode: Int, sysDesc: String) {
        when (returnCode) {
            // Code -3 ends the call through the hang-up button
            -3 -> {
                activity.binding.activityVoiceChatHangUpButton.performClick()
                // Leaves early, so code -3 skips the failure message, the heartbeat stop and the
                // reset.
                return
            }

            else -> {
                activity.showHeartBeatFailure(returnCode, sysDesc)
                activity.stopHeartBeat()
                activity.resetCallState()
            }
        }
    }

    override fun onChatBarHeartBeatNetworkError(error: ErrorType) {
        activity.handleNetworkError(error, true)
        activity.stopHeartBeat()
        activity.resetCallState()
    }

    override fun onChatBarHeartBeatSucceed(callHeartEntity: CallHeartEntity) {
        // Any value other than 1, including 0, hides the tip and uses the plain background.
        if (callHeartEntity.wineNotice == 1) {
            activity.binding.activityVoiceChatWineDropTipTextView.show()
            activity.binding.activityVoiceChatWineDropTextView.setBackgroundResource(R.drawable.bg_pink_5_orange_1_gradient_round32)
        } else {
            activity.binding.activityVoiceChatWineDropTipTextView.hide()
            activity.binding.activityVoiceChatWineDropTextView.setBackgroundResource(R.drawable.bg_bgwhop10_round32)
        }

        activity.setAdjustSec(callHeartEntity.adjustSec)
        activity.setNextSec(callHeartEntity.nextSec)

        if (shouldStartTimer) {
            activity.startNextHeartBeat()
        }
    }

}
