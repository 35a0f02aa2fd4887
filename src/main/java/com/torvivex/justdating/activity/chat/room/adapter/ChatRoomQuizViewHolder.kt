/*
 * Renders a chat-room quiz message of type 23 as either a pending quiz with two avatars or a final
 * result card. bind parses the message JSON into a ChatRoomQuizItemEntity, caches it on the item,
 * and branches on its status string: "0" or a participant uid goes to bindQuizItem, "1" to
 * showSuccessResult, "-1" to showFailResult, and anything else hides the row. bindQuizItem chooses
 * singleton QuizButtonStyle presets for the left and right labels from the status and the
 * account's isChatBarVip flag. It sends avatar taps to the adapter's clickListener only on
 * gradient-styled sides. Any exception during binding hides the whole row instead of propagating.
 */
package com.torvivex.justdating.activity.chat.room.adapter

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.binding2.AdapterChatRoomItemQuestionBinding
import com.bumptech.glide.Glide
import com.torvivex.justdating.R
import com.torvivex.justdating.manager.AccountManager
import com.torvivex.justdating.util.extension.getColorRes
import com.torvivex.justdating.util.extension.getStringRes
import com.torvivex.justdating.util.extension.hide
import com.torvivex.justdating.util.extension.show
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomQuizItemEntity
import com.torvivex.justdating.webservice.task.heart.entity.PPL
import com.google.gson.Gson

class ChatRoomQuizViewHolder(binding: AdapterChatRoomItemQuestionBinding) :
    BaseChatRoomViewHolder(binding) {

    /**
     * One Gson instance per holder, reused by every bind that has to parse the quiz JSON.
     */
    private val gson = Gson()

    /**
     * Win layout of the result card: swaps the waiting view for the result view, shows the score
     * block, hides the failure text and fills both success lines. Null fields become empty
     * strings. bind calls this only when status is "1", after quizItemEntity has been set, so the
     * !! holds on that path.
     */
    private fun showSuccessResult(entity: ChatRoomItemEntity) {
        val binding = binding as AdapterChatRoomItemQuestionBinding
        val quizItem = entity.quizItemEntity!!

        val quizTitle = quizItem.title ?: ""
        val quizScore = quizItem.score ?: ""
        val quizUnit = quizItem.unit ?: ""
        val quizContent = quizItem.successMsg ?: ""
        val quizContent2 = quizItem.successSubMsg ?: ""

        binding.adapterChatRoomItemQuestionWaitingView.hide()
        binding.adapterChatRoomItemQuestionResultView.show()

        binding.adapterChatRoomItemQuestionResultTitleTextView.text = quizTitle
        binding.adapterChatRoomItemQuestionResultScoreTextView.text = quizScore
        binding.adapterChatRoomItemQuestionResultScoreContentTextView.text = quizUnit
        binding.adapterChatRoomItemQuestionResultScoreWinView.show()
        binding.adapterChatRoomItemQuestionResultContentFailedTextView.hide()
        binding.resultContentLineWin1TextView.text = quizContent
        binding.resultContentLineWin2TextView.text = quizContent2
    }

    /**
     * Pending-quiz layout: the left avatar is the profile of otherUId and the right avatar is the
     * profile of sender, both looked up in the map. If a uid has no profile, Glide is given an
     * empty string. Hides the result view and shows the waiting view, then styles both labels and
     * sets the avatar click behaviour.
     */
    private fun bindQuizItem(
        entity: ChatRoomItemEntity,
        personProfileHashMap: Map<String, out PPL>,
        clickListener: ((action: String, m: ChatRoomItemEntity) -> Any?),
    ) {
        val binding = binding as AdapterChatRoomItemQuestionBinding
        val quizItem = entity.quizItemEntity!!
        val otherUid = quizItem.otherUId
        val senderUid = quizItem.sender
        val status = quizItem.status
        val otherPhoto = personProfileHashMap[otherUid]?.userPhoto ?: ""
        val senderPhoto = personProfileHashMap[senderUid]?.userPhoto ?: ""
        val quizTitle = quizItem.title ?: ""

        Glide
            .with(binding.root.context)
            .load(otherPhoto)
            .circleCrop()
            .into(binding.adapterChatRoomItemQuestionLeftUserPhotoImageView)

        Glide
            .with(binding.root.context)
            .load(senderPhoto)
            .circleCrop()
            .into(binding.adapterChatRoomItemQuestionRightUserPhotoImageView)

        binding.adapterChatRoomItemQuestionResultView.hide()
        binding.adapterChatRoomItemQuestionWaitingView.show()

        binding.titleTextView.text = quizTitle

        val isChatBarVip = AccountManager.getInstance().isChatBarVip

        // Example: status "0" with isChatBarVip true gives Gradient left and Grey right, and with
        // false gives Grey left and Gradient right. When status equals sender, the right side
        // becomes Blue and the left follows the VIP rule. When status equals otherUid, the left
        // side becomes Blue and the right follows the VIP rule. bind only calls this for these
        // three statuses; any other status hides the root and yields EmptyStyle for both sides.
        val (leftState, rightState) = when {
            status == "0" -> {
                val leftState = if (isChatBarVip) QuizButtonStyle.GradientStyle.instance else QuizButtonStyle.GreyStyle.instance
                val rightState = if (isChatBarVip) QuizButtonStyle.GreyStyle.instance else QuizButtonStyle.GradientStyle.instance
                leftState to rightState
            }
            status == senderUid -> {
                val leftState = if (isChatBarVip) QuizButtonStyle.GradientStyle.instance else QuizButtonStyle.GreyStyle.instance
                leftState to QuizButtonStyle.BlueStyle.instance
            }
            status == otherUid -> {
                val rightState = if (isChatBarVip) QuizButtonStyle.GreyStyle.instance else QuizButtonStyle.GradientStyle.instance
                QuizButtonStyle.BlueStyle.instance to rightState
            }

            else -> {
                binding.root.hide()
                QuizButtonStyle.EmptyStyle.instance to QuizButtonStyle.EmptyStyle.instance
            }
        }

        //test view style for left and right
        with(binding.leftStateTextView) {
            text = leftState.text
            setTextColor(getColorRes(leftState.textColor))
            setBackgroundResource(leftState.backgroundRes)
        }

        with(binding.rightStateTextView) {
            text = rightState.text
            setTextColor(getColorRes(rightState.textColor))
            setBackgroundResource(rightState.backgroundRes)
        }

        //test view click listener for left and right
        if (leftState is QuizButtonStyle.GradientStyle) {
            binding.adapterChatRoomItemQuestionLeftUserPhotoImageView.setOnClickListener {
                onTestViewClickMine(clickListener, entity, it)
            }
        } else {
            binding.adapterChatRoomItemQuestionLeftUserPhotoImageView.setOnClickListener(null)
        }

        if (rightState is QuizButtonStyle.GradientStyle) {
            binding.adapterChatRoomItemQuestionRightUserPhotoImageView.setOnClickListener {
                onTestViewClickOther(clickListener, entity, it)
            }
        } else {
            binding.adapterChatRoomItemQuestionRightUserPhotoImageView.setOnClickListener(null)
        }
    }

    /**
     * Forwards a fixed action string and the item to the adapter's listener. The View argument is
     * not used.
     */
    private fun onTestViewClickMine(
        clickListener: ((action: String, m: ChatRoomItemEntity) -> Any?),
        item: ChatRoomItemEntity,
        it: View,
    ) {
        val action = "ACTION_ITEM_VIEW_QUESTION_TEST_VIEW_CLICK"
        clickListener.invoke(action, item)
    }

    /**
     * Sends the same action string as the left-side handler, so the listener cannot tell from the
     * action alone which avatar was tapped.
     */
    private fun onTestViewClickOther(
        clickListener: ((action: String, m: ChatRoomItemEntity) -> Any?),
        item: ChatRoomItemEntity,
        it: View,
    ) {
        val action = "ACTION_ITEM_VIEW_QUESTION_TEST_VIEW_CLICK"
        clickListener.invoke(action, item)
    }

    /**
     * Fail counterpart of showSuccessResult: it shows the failure text and hides the win score
     * block. It fills title, score and unit the same way and puts failMsg in the failure line.
     * bind reaches this only for status "-1".
     */
    private fun showFailResult(entity: ChatRoomItemEntity) {
        val binding = binding as AdapterChatRoomItemQuestionBinding
        val quizItem = entity.quizItemEntity!!

        val quizTitle = quizItem.title ?: ""
        val quizScore = quizItem.score ?: ""
        val quizUnit = quizItem.unit ?: ""
        val quizContent = quizItem.failMsg ?: ""

        binding.adapterChatRoomItemQuestionResultView.show()
        binding.adapterChatRoomItemQuestionWaitingView.hide()
        binding.adapterChatRoomItemQuestionResultScoreWinView.hide()
        binding.adapterChatRoomItemQuestionResultContentFailedTextView.show()
        binding.adapterChatRoomItemQuestionResultTitleTextView.text = quizTitle
        binding.adapterChatRoomItemQuestionResultScoreTextView.text = quizScore
        binding.adapterChatRoomItemQuestionResultScoreContentTextView.text = quizUnit
        binding.adapterChatRoomItemQuestionResultContentFailedTextView.text = quizContent
    }

    /**
     * Left empty; this holder draws everything through bind.
     */
    override fun bindMyContent(
        entity: ChatRoomItemEntity,
        map: Map<String, out PPL>,
        function: (String, ChatRoomItemEntity) -> Any?
    ) {
    }

    override fun bindYourContent(
        entity: ChatRoomItemEntity,
        map: Map<String, out PPL>,
        function: (String, ChatRoomItemEntity) -> Any?
    ) {
    }

    /**
     * Entry point for every bind of this holder. It must leave the row either fully shown or
     * hidden, because views keep their visibility from the previous item.
     */
    override fun bind(
        item: ChatRoomItemEntity,
        ppl: Map<String, out PPL>,
        listener: (String, ChatRoomItemEntity) -> Any?
    ) {
        val binding = binding as AdapterChatRoomItemQuestionBinding
        try {
            if (item.type == 23) {
                val msg = item.msg
                // The parsed entity is cached on the item and reused on later binds. It is
                // re-parsed only when there is no cache or update is 1; update is reset to 0
                // before parsing, so the next bind uses the new cache.
                if (item.quizItemEntity == null || item.update == 1) {
                    item.update = 0
                    val entity = gson.fromJson<ChatRoomQuizItemEntity>(
                        msg,
                        ChatRoomQuizItemEntity::class.java
                    )

                    // A null parse result hides the row and keeps any earlier cached entity.
                    if (entity == null) {
                        binding.root.hide()
                        return
                    }

                    item.quizItemEntity = entity
                }

                val status = item.quizItemEntity!!.status
                val senderUid = item.quizItemEntity!!.sender
                val otherUid = item.quizItemEntity!!.otherUId

                // The root is shown again here because an earlier bind of this holder may have
                // hidden it.
                binding.root.show()

                // The uid checks run before "1" and "-1", so a status matching a participant uid
                // always shows the pending quiz.
                if (status == "0" || status == senderUid || status == otherUid) {
                    bindQuizItem(item, ppl, listener)
                } else if (status == "1") {
                    showSuccessResult(item)
                } else if (status == "-1") {
                    showFailResult(item)
                } else {
                    binding.root.hide()
                }
            } else {
                binding.root.hide()
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
            binding.root.hide()
        }
    }

    /**
     * Preset for one state label: its text, a colour resource id and a background drawable id.
     * bindQuizItem applies these presets and matches on the subclass type to decide which avatar
     * is clickable.
     */
    private sealed class QuizButtonStyle(
        val text: String,
        @ColorRes val textColor: Int,
        @DrawableRes val backgroundRes: Int,
    ) {
        /**
         * Each preset has a private constructor and a single companion instance. Its string is
         * read through getStringRes once, when that companion is first touched, and is reused
         * afterwards.
         */
        class GradientStyle private constructor() : QuizButtonStyle(
            text = getStringRes(R.string.justdating_string00002312),
            textColor = R.color.white,
            backgroundRes = R.drawable.bg_grape1_purple3_gradient_round12,
        ) {
            companion object {
                val instance = GradientStyle()
            }
        }

        class GreyStyle private constructor() : QuizButtonStyle(
            text = getStringRes(R.string.justdating_string00002303),
            textColor = R.color.lg1,
            backgroundRes = R.drawable.bg_grey1_round12,
        ) {
            companion object {
                val instance = GreyStyle()
            }
        }

        class BlueStyle private constructor() : QuizButtonStyle(
            text = getStringRes(R.string.justdating_string00002311),
            textColor = R.color.white,
            backgroundRes = R.drawable.bg_blue3_round12,
        ) {
            companion object {
                val instance = BlueStyle()
            }
        }

        /**
         * Returned only on the hide path of bindQuizItem. Its zero colour and background ids are
         * still passed to the label setters below.
         */
        class EmptyStyle private constructor() : QuizButtonStyle(
            text = "",
            textColor = 0,
            backgroundRes = 0,
        ) {
            companion object {
                val instance = EmptyStyle()
            }
        }
    }
}
