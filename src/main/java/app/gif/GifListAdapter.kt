/*
 * Displays GIF search results in a RecyclerView, loading each item's nanogif rendition with Glide
 * and reporting taps through the callback given at construction. Lists arrive through submitList,
 * where GifDiffCallback decides which rows to rebind.
 */
package app.gif

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AdapterGifItemBinding
import com.bumptech.glide.Glide
import com.torvivex.justdating.webservice.task.tenor.entity.ResultsItem

class GifListAdapter(
    private val onGifItemClick: (ResultsItem) -> Unit
) : ListAdapter<ResultsItem, GifListAdapter.GifViewHolder>(GifDiffCallback()) {

    class GifViewHolder(
        private val binding: AdapterGifItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * When the map has no nanogif entry, nothing is loaded, but the click listener is still
         * attached, so the item stays tappable.
         */
        fun bind(item: ResultsItem, onGifItemClick: (ResultsItem) -> Unit) {
            // 取得 "nanogif" 格式
            val mediaFormat = item.mediaFormats["nanogif"]

            // 確保 mediaFormat 不為空
            if (mediaFormat != null ) {

                // Decodes as an animated GIF scaled to the rendition's own size; dims is read as
                // width then height, so it must hold at least two entries.
                Glide.with(itemView.context)
                    .asGif()
                    .load(mediaFormat.url)
                    .centerCrop()
                    .override(mediaFormat.dims[0].toInt(), mediaFormat.dims[1].toInt())
                    .into(binding.imageView)
            }

            // 設定點擊監聽器
            binding.imageView.setOnClickListener {
                onGifItemClick(item)
            }
        }
    }

    override fun onBindViewHolder(holder: GifViewHolder, position: Int) {
        val gifItem = getItem(position) // 這裡拿取的 gifItem 類型將為 ResultsItem
        holder.bind(gifItem, onGifItemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifViewHolder {
        val binding = AdapterGifItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GifViewHolder(binding)
    }

    private class GifDiffCallback : DiffUtil.ItemCallback<ResultsItem>() {

        override fun areItemsTheSame(oldItem: ResultsItem, newItem: ResultsItem): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Contents are compared by id too, so an item whose id is unchanged is never rebound even
         * if its other fields differ.
         */
        override fun areContentsTheSame(oldItem: ResultsItem, newItem: ResultsItem): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
