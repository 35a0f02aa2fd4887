/*
 * Shows a list of strings supplied by the caller as tappable rows within a MultiTypeAdapter,
 * inflating adapter_chat_social for each row. A tap passes that row's string to the listener.
 */
package com.torvivex.justdating.activity.chat.room.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AdapterChatSocialBinding
import com.torvivex.justdating.R
import multitype.MultiTypeAdapter

class SocialAdapter(
    private val items: List<String>,
    private val listener: (text: String) -> Unit
) : MultiTypeAdapter.ItemAdapterDelegate {

    override fun getLayoutId() = R.layout.adapter_chat_social

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        val binding = AdapterChatSocialBinding.bind(itemView)
        return SocialViewHolder(binding)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createViewHolder, in this class, only makes SocialViewHolder
        // instances.
        val binding = (viewHolder as SocialViewHolder).binding

        // Position is used directly as an index into items, so it must be below getItemCount or
        // the lookup throws.
        val content = items[position]
        binding.contentTextView.let {
            it.text = content
            it.setOnClickListener { _ -> listener.invoke(content) }
        }
    }

    /**
     * The row count comes from the list passed in at construction; this class never changes that
     * list itself.
     */
    override fun getItemCount() = items.size

    inner class SocialViewHolder(val binding: AdapterChatSocialBinding) :
        RecyclerView.ViewHolder(binding.root)
}
