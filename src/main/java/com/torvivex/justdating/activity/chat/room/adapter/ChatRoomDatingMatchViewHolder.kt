package com.torvivex.justdating.activity.chat.room.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.torvivex.justdating.manager.UserPreferences
import com.torvivex.justdating.util.extension.hide
import com.torvivex.justdating.util.extension.show
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomDatingMatchItemEntity
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity
import com.torvivex.justdating.webservice.task.heart.entity.PPL
import com.google.gson.Gson
import app.binding2.ChatRoomItemDatingMatchBinding

/**
 * Renders one chat row as a dating-match card, parsing the match data from the message JSON once
 * and then choosing one of four view layouts from the match status, the row's self flag and the
 * user's stored sex.
 */
class ChatRoomDatingMatchViewHolder(
    binding: ChatRoomItemDatingMatchBinding,
) : BaseChatRoomViewHolder(binding) {

    /**
     * Reads the base class's binding as the dating-match binding type so the card's specific views
     * can be reached.
     */
    private val binding: ChatRoomItemDatingMatchBinding
        get() = super.binding as ChatRoomItemDatingMatchBinding

    /**
     * Each holder has its own parser, used only when an item has no cached match object yet.
     */
    private val gson = Gson()

    override fun bindMyContent(
        item: ChatRoomItemEntity,
        ppl: Map<String, out PPL>,
        listener: (String, ChatRoomItemEntity) -> Any?,
    ) {
        // Content is bound in bind()
    }

    override fun bindYourContent(
        item: ChatRoomItemEntity,
        ppl: Map<String, out PPL>,
        listener: (String, ChatRoomItemEntity) -> Any?,
    ) {
        // Content is bound in bind()
    }

    /**
     * Shows the dating match card for type 22 messages and hides the row for anything else.
     */
    override fun bind(
        item: ChatRoomItemEntity,
        ppl: Map<String, out PPL>,
        listener: (String, ChatRoomItemEntity) -> Any?,
    ) {
        // Any exception, whether from parsing or from the non-null assertions below, ends up
        // hiding the row instead of failing the bind.
        try {
            if (item.type == 22) {
                val jsonString = item.msg
                // Parsing runs once per item: the result is cached on the item, so rebinding the
                // same item while scrolling skips the JSON work.
                if (item.datingMatchItem == null) {
                    val matchEntity = gson.fromJson(jsonString, ChatRoomDatingMatchItemEntity::class.java)
                    // When the parser yields null, nothing is cached, so a later bind of this item
                    // tries to parse again.
                    if (matchEntity == null) {
                        (binding.root).hide()
                        return
                    }
                    item.datingMatchItem = matchEntity
                }

                // Together with the self flag, this decides which status-0 layout, if any, is
                // shown.
                val isFemale = UserPreferences.getInstance().isFemale
                val isSelf = item.self == 1
                val status = item.datingMatchItem!!.status

                // The row is shown before the branches because a recycled holder may still be
                // hidden from an earlier item; branches that hide it undo this.
                binding.root.show()

                // Example: with status 0, self 1 and a female user, the self layout is shown; with
                // self 0 and a non-female user, the incoming-request layout is shown; the other
                // two combinations hide the row.
                when (status) {
                    0 -> {
                        if (isSelf && isFemale) {
                            bindSelfMatchState(item, ppl, listener)
                        } else if (!isSelf && !isFemale) {
                            bindIncomingRequestState(item, ppl, listener)
                        } else {
                            (binding.root).hide()
                        }
                    }
                    // Statuses 1 and -1 ignore both the self flag and the stored sex.
                    1 -> bindAcceptedState(item)
                    -1 -> bindMatchEndedState()
                    else -> {
                        (binding.root).hide()
                    }
                }
            } else {
                (binding.root).hide()
            }
        } catch (e: Exception) {
            // The error is only printed and the row is hidden, so the list keeps drawing the other
            // rows.
            e.printStackTrace()
            (binding.root).hide()
        }
    }

    /**
     * Both photos are looked up in ppl, by otherUId and by sender; a user missing from the map
     * falls back to an empty path.
     */
    private fun bindSelfMatchState(item: ChatRoomItemEntity, ppl: Map<String, out PPL>, listener: (String, ChatRoomItemEntity) -> Any?) {
        val content = if (item.datingMatchItem!!.content == null) "" else item.datingMatchItem!!.content!!
        val targetUserInfo = ppl[item.datingMatchItem!!.otherUId]
        val targetUserPhoto = targetUserInfo?.userPhoto ?: ""
        val myUserInfo = ppl[item.datingMatchItem!!.sender]
        val myUserPhoto = myUserInfo?.userPhoto ?: ""
        
        binding.contentTextView.text = content
        Glide.with((binding.root).context)
            .load(targetUserPhoto)
            .circleCrop()
            .into(binding.targetUserPhotoImageView)

        Glide.with((binding.root).context)
            .load(myUserPhoto)
            .circleCrop()
            .into(binding.myUserPhotoImageView)

        // Each state method sets the visibility of all thirteen card views, so a recycled row
        // keeps no view from an earlier state.
        binding.titleTextView.show()
        binding.subtitleTextView.show()
        binding.contentTextView.show()
        binding.contentDescTextView.hide()
        binding.cancelTextView.hide()
        binding.agreeTextView.hide()
        binding.targetUserPhotoImageView.show()
        binding.yourStateTextView.show()
        binding.myUserPhotoImageView.show()
        binding.myStateTextView.show()
        binding.datingMatchBackgroundImageView.hide()
        binding.datingMatchContentTextView.hide()
        binding.rejectTextView.hide()
    }

    /**
     * Only the reject text stays visible; no text or photo is bound.
     */
    private fun bindMatchEndedState() {
        binding.titleTextView.hide()
        binding.subtitleTextView.hide()
        binding.contentTextView.hide()
        binding.contentDescTextView.hide()
        binding.cancelTextView.hide()
        binding.agreeTextView.hide()
        binding.targetUserPhotoImageView.hide()
        binding.yourStateTextView.hide()
        binding.myUserPhotoImageView.hide()
        binding.myStateTextView.hide()
        binding.datingMatchBackgroundImageView.hide()
        binding.datingMatchContentTextView.hide()
        binding.rejectTextView.show()
    }

    /**
     * Fills the content text and wires the two buttons to the row listener, so this state is the
     * only one here with click handling.
     */
    private fun bindIncomingRequestState(item: ChatRoomItemEntity, ppl: Map<String, out PPL>, listener: (String, ChatRoomItemEntity) -> Any?) {
        val content = if (item.datingMatchItem!!.content == null) "" else item.datingMatchItem!!.content!!
        
        binding.contentTextView.text = content
        // Setting the click listeners on every bind replaces the earlier ones, so a tap reports
        // the item currently bound, not a recycled one.
        binding.cancelTextView.setOnClickListener { v -> onRejectClick(listener, item, v) }
        binding.agreeTextView.setOnClickListener { v -> onAgreeClick(listener, item, v) }
        
        binding.titleTextView.show()
        binding.subtitleTextView.show()
        binding.contentTextView.show()
        binding.contentDescTextView.show()
        binding.cancelTextView.show()
        binding.agreeTextView.show()
        binding.targetUserPhotoImageView.hide()
        binding.yourStateTextView.hide()
        binding.myUserPhotoImageView.hide()
        binding.myStateTextView.hide()
        binding.datingMatchBackgroundImageView.hide()
        binding.datingMatchContentTextView.hide()
        binding.rejectTextView.hide()
    }

    /**
     * Sends the reject action key with the item to the row listener and ignores what the listener
     * returns.
     */
    private fun onRejectClick(listener: ((String, ChatRoomItemEntity) -> Any?), item: ChatRoomItemEntity, view: View) {
        listener("ACTION_ITEM_VIEW_DATING_REJECT_VIEW_CLICK", item)
    }

    /**
     * Sends the agree action key with the item to the row listener, the same way as the reject
     * handler.
     */
    private fun onAgreeClick(listener: ((String, ChatRoomItemEntity) -> Any?), item: ChatRoomItemEntity, view: View) {
        listener("ACTION_ITEM_VIEW_DATING_AGREE_VIEW_CLICK", item)
    }

    /**
     * In this state the match content is written to the accepted-card text view, not the content
     * view used by the status-0 layouts.
     */
    private fun bindAcceptedState(item: ChatRoomItemEntity) {
        val acceptContent = if (item.datingMatchItem!!.content == null) "" else item.datingMatchItem!!.content!!
        binding.datingMatchContentTextView.text = acceptContent
        binding.titleTextView.hide()
        binding.subtitleTextView.hide()
        binding.contentTextView.hide()
        binding.contentDescTextView.hide()
        binding.cancelTextView.hide()
        binding.agreeTextView.hide()
        binding.targetUserPhotoImageView.hide()
        binding.yourStateTextView.hide()
        binding.myUserPhotoImageView.hide()
        binding.myStateTextView.hide()
        binding.datingMatchBackgroundImageView.show()
        binding.datingMatchContentTextView.show()
        binding.rejectTextView.hide()
    }
}
