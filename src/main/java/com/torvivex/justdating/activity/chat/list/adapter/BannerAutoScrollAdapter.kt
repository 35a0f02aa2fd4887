/*
 * Shows the banner entries stored in UserPreferences as a horizontal carousel and advances it on a
 * main-thread Handler timer. One runnable drives each step: it moves currentPosition forward,
 * wrapping to the first item after the last, smooth-scrolls the attached RecyclerView and posts
 * itself again five seconds later. Attaching to a RecyclerView starts the timer and detaching
 * stops it. startAutoScroll and stopAutoScroll do the same without touching the view reference,
 * and setCurrentPosition lets a caller resync the index after a manual swipe.
 */
package com.torvivex.justdating.activity.chat.list.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AdapterChatListBannerItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.torvivex.justdating.helper.ActivityNavigator
import com.torvivex.justdating.manager.UserPreferences
import com.torvivex.justdating.util.extension.dpToPx

class BannerAutoScrollAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index of the banner last scrolled to. The runnable advances it before each scroll, so with 3
     * banners and a start at 0 the ticks visit 1, 2, 0, 1.
     */
    private var currentPosition = 0
    private var recyclerView: RecyclerView? = null
    private var autoScroll = true

    private val handler = Handler(Looper.getMainLooper())
    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            val itemCount = itemCount
            if (currentPosition == itemCount - 1) {
                currentPosition = 0
            } else {
                currentPosition++
            }
            recyclerView?.smoothScrollToPosition(currentPosition)
            // 每5秒滑動到下一個項目
            handler.postDelayed(this, 5000)
        }
    }

    fun setCurrentPosition(position: Int) {
        this.currentPosition = position
    }

    fun startAutoScroll() {
        autoScroll = true
        // Removing any pending post first keeps a single timer chain, so repeated calls restart
        // the five-second wait instead of stacking extra ticks.
        handler.removeCallbacks(autoScrollRunnable)
        handler.postDelayed(autoScrollRunnable, 5000)
    }

    fun stopAutoScroll() {
        autoScroll = false
        handler.removeCallbacks(autoScrollRunnable)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // This is the same removal as in startAutoScroll, so re-attaching, as
        // BannerDelegate.resume does, restarts the timer rather than doubling it.
        handler.removeCallbacks(autoScrollRunnable)
        handler.postDelayed(autoScrollRunnable, 5000)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        handler.removeCallbacks(autoScrollRunnable) // 在 RecyclerView 被 detach 時，停止自動滑動
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AdapterChatListBannerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val holder = holder as BannerViewHolder
        val binding = holder.binding
        val context = holder.itemView.context
        // The banner list is read at bind time. If no entry exists at this position, nothing is
        // loaded and no click listener is set, so the recycled holder keeps what it showed before.
        val entity =
            UserPreferences.getInstance().initEntity?.chatBannerEntityList?.getOrNull(position)
        entity?.let {
            Glide.with(context)
                .load(it.evenBanner)
                .transform(CenterCrop(), RoundedCorners(dpToPx(10)))
                .into(binding.bannerImageView)
            // A click does nothing unless the banner has both a URL and a type. "app", "webview"
            // and "chatRoom" each send the URL to a different navigator call, and any other type
            // is ignored.
            binding.bannerImageView.setOnClickListener { _ ->
                entity.evenUrl?.let { url ->
                    entity.evenType?.let { type ->
                        when (type) {
                            "app" -> ActivityNavigator.openWebView(
                                context,
                                "",
                                url,
                                true,
                                true,
                                true
                            )

                            "webview" -> ActivityNavigator.openExternalUrl(context, url)

                            "chatRoom" -> ActivityNavigator.openChatRoom(context, url)
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // A missing init entity or banner list counts as zero items, so the carousel is then
        // empty.
        val bannerList = UserPreferences.getInstance().initEntity?.chatBannerEntityList
        return if (bannerList != null) {
            bannerList.size
        } else {
            0
        }
    }

    private class BannerViewHolder(
        val binding: AdapterChatListBannerItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
