/*
 * Places the banner carousel as a single row of a MultiTypeAdapter list, shown only while the
 * stored banner list is non-empty. On bind it sets up the nested horizontal RecyclerView with page
 * snapping and installs one shared BannerAutoScrollAdapter. It also adds a scroll listener that
 * pauses auto-scroll while the user drags, then resyncs the index and restarts the timer when
 * scrolling settles. pause and resume forward to the adapter's detach and attach hooks to stop and
 * restart its timer.
 */
package com.torvivex.justdating.activity.chat.list.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.binding2.AdapterChatListBinding
import com.torvivex.justdating.R
import com.torvivex.justdating.manager.UserPreferences
import multitype.MultiTypeAdapter

class BannerDelegate : MultiTypeAdapter.ItemAdapterDelegate {

    val adapter = BannerAutoScrollAdapter()
    /**
     * This is captured during bind, so pause and resume do nothing until the row has been bound
     * once.
     */
    private var recyclerView: RecyclerView? = null

    fun resume(){
        recyclerView?.let {
            adapter.onAttachedToRecyclerView(it)
        }
    }

    fun pause(){
        recyclerView?.let {
            adapter.onDetachedFromRecyclerView(it)
        }
    }

    override fun getItemCount(): Int {
        val bannerList = UserPreferences.getInstance().initEntity?.chatBannerEntityList
        val listSize = bannerList?.size ?: 0
        return if (listSize > 0) {
            1
        } else {
            0
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.adapter_chat_list_banner
    }

    override fun onCreateViewHolder(itemView: View): RecyclerView.ViewHolder {
        val binding = AdapterChatListBinding.bind(itemView)
        return BannerItemHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val holder = viewHolder as BannerItemHolder
        val binding = holder.binding
        binding.bannerRecyclerView.apply {
            // A rebind reuses the view, so old scroll listeners are cleared to keep them from
            // stacking. The fling listener is nulled because a new PagerSnapHelper will not attach
            // while one is still set.
            clearOnScrollListeners()
            onFlingListener = null
            val snapHelper: SnapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(this)
            recyclerView = this
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The adapter is set only once, so a rebind keeps the same adapter and its current
            // index.
            if (this.adapter== null) {
                adapter = this@BannerDelegate.adapter
            }

            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            this@BannerDelegate.adapter.stopAutoScroll()
                        }
                        // This fires after any settle, including the adapter's own smooth scrolls,
                        // so the five-second delay counts from when each scroll stops.
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            val layoutManager = recyclerView.layoutManager
                            val position = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                            this@BannerDelegate.adapter.setCurrentPosition(position)
                            this@BannerDelegate.adapter.startAutoScroll()
                        }
                    }
                }
            })
        }
    }

    private class BannerItemHolder(
        val binding: AdapterChatListBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
