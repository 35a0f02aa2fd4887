/*
 * Shows a bottom panel where the user types a message about another user's photo; that user's
 * number and picture come from the intent. onCreate reads the extras before building the views,
 * then slides the panel in. Sending runs a praise-photo chat task behind a loading dialog, and
 * success shows a toast and slides the panel out. The back key, a background tap and a successful
 * send all close through the slide-out animation. Only that animation's end callback calls finish,
 * which applies the same fade used on open.
 */
package com.torvivex.justdating.activity.profile

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.binding2.ActivityProfilePhotoMessageDialogBinding
import app.util.DensityUtils
import app.util.StringUtils
import com.torvivex.justdating.activity.base.BaseActivity
import com.torvivex.justdating.R
import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.task.chat.SendChatMsgTask
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProfilePhotoMessageDialogActivity :
    BaseActivity(),
    TextView.OnEditorActionListener,
    SendChatMsgTask.SendChatMsgTaskListener {
    private var binding: ActivityProfilePhotoMessageDialogBinding? = null
    /**
     * Both fall back to empty when the extra is missing. They are read once in onCreate and used
     * for the preview image and the send task.
     */
    private var userNo: String = ""
    private var userPic: String = ""

    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.activity_alpha_in_duration_300,
            R.anim.activity_alpha_out_duration_300,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(
            R.anim.activity_alpha_in_duration_300,
            R.anim.activity_alpha_out_duration_300,
        )
        binding = ActivityProfilePhotoMessageDialogBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Must run before setupViews, because clearPreviewImage loads userPic into the image view.
        readIntentExtras()
        setupViews()
        toggleContentView(true)
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        // Back does not finish directly; the slide-out animation finishes the activity when it
        // ends.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toggleContentView(false)
            return true
        }
        return false
    }

    private fun setupViews() {
        setupBackgroundClick()
        clearPreviewImage()
        setupMessageInput()
        setupSendButton()
    }

    private fun readIntentExtras() {
        intent?.let { intent ->
            userNo = intent.getStringExtra("INPUT_STRING_USER_NO") ?: ""
            userPic = intent.getStringExtra("INPUT_STRING_USER_PIC") ?: ""
        }
    }

    private fun setupBackgroundClick() {
        // A tap on the area around the panel closes it the same way back does.
        binding?.container?.setOnClickListener {
            toggleContentView(false)
        }
    }

    private fun setupMessageInput() {
        binding?.messageEditText?.also {
            it.setOnEditorActionListener(this)
            it.isFocusable = true
            it.isFocusableInTouchMode = true
            it.requestFocus()
        }

        lifecycleScope.launch {
            // 稍候再顯示鍵盤
            delay(200)
            showSoftKeyboard()
        }
    }

    private fun clearPreviewImage() {
        // Loads userPic into the preview image view.
        binding?.photoFrescoImageView?.setSourceUrl(userPic)?.loadWithController()
    }

    private fun setupSendButton() {
        binding?.sendImageView?.setOnClickListener {
            sendMessage()
        }
    }

    override fun onEditorAction(
        v: TextView,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        // Returning false even after sending leaves the input method's own handling of the action
        // in place.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendMessage()
        }
        return false
    }

    private fun sendMessage() {
        // While the loading dialog is showing, a send is in flight, so repeated taps or send
        // actions are ignored until a callback dismisses it.
        if (isLoadingDialogShowing()) {
            return
        }

        // 驗證訊息內容
        val message = binding?.messageEditText?.text.toString()
        // A blank field sets an error on the input and sends nothing.
        if (StringUtils.isEmpty(message)) {
            binding?.messageEditText?.error = getString(R.string.justdating_string00000244)
            return
        }

        // 顯示載入狀態
        showLoadingDialog("", getString(R.string.justdating_string00001669))

        // 發送訊息
        sendPraiseMessage(message)
    }

    private fun sendPraiseMessage(message: String) {
        // userNo and userPic from the intent go with the typed text.
        val task = SendChatMsgTask.sendPraisePhotoMsg(userNo, message, userPic, this@ProfilePhotoMessageDialogActivity)
        executeTask(task)
    }

    override fun onSendChatMsgTaskSuccess(item: ChatRoomItemEntity?) {
        hideSoftKeyboard()
        dismissLoadingDialog()
        Toast.makeText(this, R.string.justdating_string00000295, Toast.LENGTH_SHORT).show()
        // 關閉 Activity
        toggleContentView(false)
    }

    override fun onSendChatMsgTaskNetworkError(
        errorType: ErrorType?,
        item: ChatRoomItemEntity?,
    ) {
        // On either failure the panel stays open with the typed text, and dismissing the dialog
        // lets sendMessage run again.
        dismissLoadingDialog()
        handleNetworkError(errorType, true)
    }

    override fun onSendChatMsgTaskFailed(
        returnCode: Int,
        msg: String?,
        item: ChatRoomItemEntity?,
    ) {
        dismissLoadingDialog()
        // 顯示失敗訊息
        handleFailedReturnCode(returnCode, msg)
    }

    /**
     * Waits 250ms, then animates translationY over 200ms with deceleration. Showing moves the
     * panel from 370dp below up to 0, e.g. from 1110px at density 3. Hiding moves it from 0 down
     * by its measured height.
     */
    private fun toggleContentView(isShowView: Boolean) {
        lifecycleScope.launch {
            delay(250)
            binding?.contentView?.let { v ->
                var startY = DensityUtils.dpToPx(this@ProfilePhotoMessageDialogActivity, 370f).toFloat()
                var endY = 0f

                if (!isShowView) {
                    startY = 0f
                    endY = v.measuredHeight.toFloat()
                }

                // The start value is applied first, so the panel jumps there before animating.
                v.translationY = startY
                val animator = ObjectAnimator.ofFloat(v, "translationY", startY, endY)

                // 設置插值器
                animator.interpolator = DecelerateInterpolator()
                val an = AnimatorSet()

                // 設置監聽器
                an.addListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            if (isShowView) {
                                v.visibility = View.VISIBLE
                            }
                        }

                        // Only a hide hides the view and finishes; a show just makes it visible at
                        // the start.
                        override fun onAnimationEnd(animation: Animator) {
                            if (!isShowView) {
                                v.visibility = View.GONE
                                finish()
                            }
                        }
                    },
                )

                // 開始動畫
                an.setDuration(200)
                an.playTogether(animator) // 同時播放動畫
                an.start()
            }
        }
    }

    companion object
}
