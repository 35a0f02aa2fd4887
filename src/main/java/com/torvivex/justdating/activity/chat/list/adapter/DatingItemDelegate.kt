/*
 * Binds one chat list row per DatingItemEntity in the supplied list, showing its type text and a
 * circle-cropped photo. A foreground icon over the photo marks whether the entry was watched, and
 * tapping the row passes that entity to the listener.
 */
package com.torvivex.justdating.activity.chat.list.adapter

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AdapterChatListDatingItemBinding
import com.bumptech.glide.Glide
import com.torvivex.justdating.R
import com.torvivex.justdating.webservice.task.dating.entity.DatingItemEntity
import multitype.MultiTypeAdapter

class DatingItemDelegate(
    private val items: List<DatingItemEntity>,
    private val listener: (DatingItemEntity) -> Unit
) : MultiTypeAdapter.ItemAdapterDelegate {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getLayoutId(): Int {
        return R.layout.adapter_chat_list_dating_item
    }

    override fun onCreateViewHolder(itemView: View): RecyclerView.ViewHolder {
        val binding = AdapterChatListDatingItemBinding.bind(itemView)
        return DatingItemViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as DatingItemViewHolder
        val context = holder.itemView.context
        val binding = holder.binding
        // i indexes this delegate's own items list, so it must stay below items.size, which is the
        // count this delegate reports.
        val entity = items[i]
        binding.contentTextView.text = entity.typeString
        Glide.with(context)
            .load(entity.photoUrl)
            .circleCrop()
            .into(binding.photoImageView)
        // Only a watched value of exactly 1 gets the visible icon. 0 or any other value shows the
        // invisible one.
        binding.photoImageView.foreground = AppCompatResources.getDrawable(context,
            if (entity.watched == 1) {
                 R.drawable.chat_list_photo_visible_icon
            } else  {
                R.drawable.chat_list_photo_invisible_icon
            })
        // The listener is replaced on every bind, so a recycled row always reports the entity
        // currently bound to it.
        holder.itemView.setOnClickListener {
            listener.invoke(entity)
        }
    }

    private class DatingItemViewHolder(
        val binding: AdapterChatListDatingItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
