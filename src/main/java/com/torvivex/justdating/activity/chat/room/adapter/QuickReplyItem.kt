/*
 * Supplies a fixed set of emoji quick replies as one section of a MultiTypeAdapter list. The
 * delegate inflates adapter_chat_emoji, wraps each view in EmojiViewHolder and, on bind, shows the
 * emoji at that position and sends it to the listener when tapped.
 */
package com.torvivex.justdating.activity.chat.room.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AdapterChatEmojiBinding
import com.torvivex.justdating.R
import multitype.MultiTypeAdapter

class QuickReplyItem(
    private val listener: (text: CharSequence) -> Unit
) : MultiTypeAdapter.ItemAdapterDelegate {

    /**
     * List order is display order, and getItemCount uses this list's size, so adding or removing
     * an entry here changes the row count without any other edit.
     */
    private val emojis = arrayListOf<CharSequence>(
        "\ud83d\ude04", "\ud83d\ude02", "\ud83d\udc4b\ud83c\udffb", "\u263a\ufe0f", "\ud83e\udd17",
        "\u2764\ufe0f", "\ud83d\ude0d", "\ud83d\ude06", "\ud83e\udd28", "\ud83d\ude0e"
    )

    override fun getLayoutId() = R.layout.adapter_chat_emoji

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        val binding = AdapterChatEmojiBinding.bind(itemView)
        return EmojiViewHolder(binding)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val binding = (viewHolder as EmojiViewHolder).binding

        val emoji = emojis[position]
        binding.emojiTextView.let {
            it.text = emoji
            // The click handler captures the emoji from this bind, so a reused holder sends the
            // emoji it was last bound to.
            it.setOnClickListener { _ ->
                listener.invoke(emoji)
            }
        }
    }

    override fun getItemCount() = emojis.size

    inner class EmojiViewHolder(val binding: AdapterChatEmojiBinding) :
        RecyclerView.ViewHolder(binding.root)
}
