package com.torvivex.justdating.activity.chat.list.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torvivex.justdating.R
import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager
import com.torvivex.justdating.util.extension.show
import com.torvivex.justdating.webservice.task.dating.entity.DatingItemEntity
import app.binding2.AdapterChatListDatingBinding
import multitype.MultiTypeAdapter

/**
 * One horizontal strip of dating items shown as a single row inside the outer list.
 */
class ChatListDatingViewType(
    private val items: List<DatingItemEntity>,
    private val listener: (DatingItemEntity) -> Unit
) : MultiTypeAdapter.ItemAdapterDelegate {

    private var datingAdapter: DatingItemDelegate? = null

    /**
     * Exposed so the owner can refresh the inner list; it is rebuilt on each bind, so a reference
     * held from before goes stale.
     */
    var adapter: MultiTypeAdapter? = null
        private set

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = (viewHolder as DatingViewHolder)
        val binding = holder.binding
        val context = holder.itemView.context

        val rootView = binding.adapterChatListDatingLayout
        // Shown explicitly each time, because the holder may be reused after its root was hidden.
        rootView.show()

        val recyclerView = binding.adapterChatListDatingRecyclerView
        recyclerView.layoutManager = CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // No item animations in the strip.
        recyclerView.itemAnimator = null

        // A new inner adapter is made on every bind, over the same items list and listener.
        val items: MutableList<Any> = ArrayList()
        datingAdapter = DatingItemDelegate(
            this.items,
            this.listener
        )
        items.add(datingAdapter!!)
        this.adapter = MultiTypeAdapter(context, items)
        binding.adapterChatListDatingRecyclerView.adapter = this.adapter
    }

    override fun onCreateViewHolder(itemView: View): RecyclerView.ViewHolder {
        val binding = AdapterChatListDatingBinding.bind(itemView)
        return DatingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The row exists only while there is at least one dating item.
        return if (!items.isNullOrEmpty()) 1 else 0
    }

    override fun getLayoutId(): Int {
        return R.layout.adapter_chat_list_dating
    }

    private class DatingViewHolder(val binding: AdapterChatListDatingBinding) :
        RecyclerView.ViewHolder(binding.root)
}
