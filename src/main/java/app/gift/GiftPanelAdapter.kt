/*
 * Renders a grid of gift choices, each showing an image, a name and a winedrop count, and tracks
 * one selected gift by giftId. A tap goes through handleClick, which stops sketch and locked gifts
 * with a toast and otherwise records the selection and forwards the gift to onItemClick. Each
 * row's highlight is drawn from selectedItem when that row is next bound.
 */
package app.gift

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AdapterChatGiftItemBinding
import com.bumptech.glide.Glide
import com.torvivex.justdating.R
import com.torvivex.justdating.util.extension.dpToPx
import com.torvivex.justdating.util.extension.getStringRes
import com.torvivex.justdating.webservice.task.gift.entity.GiftItemEntity

class GiftPanelAdapter(
    private val context: Context,
    private val items: List<*>,
    private val onItemClick: (GiftItemEntity, GiftItemEntity) -> Unit
) : RecyclerView.Adapter<GiftPanelAdapter.GiftViewHolder>() {

    inner class GiftViewHolder(val binding: AdapterChatGiftItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    // 選中狀態
    var selectedItem: GiftItemEntity? = null
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        val binding = AdapterChatGiftItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return GiftViewHolder(binding)
    }

    // 主要綁定邏輯，這是 onBindViewHolder 的實作
    fun bind(holder: GiftViewHolder, position: Int) {
        val item = items[position] as GiftItemEntity
        val isSelected = item.giftId == selectedItem?.giftId
        val isGiftTypeAction = item.giftType == "action"

        // 確定背景資源
        val backgroundResId = when {
            // Selection takes precedence over the action style, so a selected action gift gets the
            // purple background.
            isSelected -> R.drawable.bg_purple4_round8
            isGiftTypeAction -> R.drawable.bg_grape_1_30_grape1_stroke_round8
            else -> R.drawable.bg_bgwhop10_round8
        }

        // 更新 ViewBinding 視圖
        holder.binding.apply {
            // 設置背景
            itemLayout.setBackgroundResource(backgroundResId)

            // 設置禮物圖片
            Glide.with(giftImageView)
                .load(item.giftPath)
                .override(dpToPx(80))
                .centerInside()
                .into(giftImageView)

            // 設置禮物圖片背景
            giftImageView.setBackgroundResource(
                if (isSelected) R.drawable.bg_purple8_top_round8 else 0
            )

            // 設置禮物名稱與點數
            giftNameTextView.text = item.giftName
            giftPointTextView.text = item.winedrop.toString()

            // 設置點擊事件
            root.setOnClickListener { handleClick(item) }

            // 控制鎖定遮罩顯示
            val showLock = (item.lock == 1 && item.sketch == 0)
            // The lock overlay shows only for locked gifts that are not sketches: lock=1 with
            // sketch=0 shows it, while lock=1 with sketch=1 hides it, and a tap gives the sketch
            // toast instead.
            giftLockLayout.visibility = if (showLock) View.VISIBLE else View.GONE
        }
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        bind(holder, position) // 調用實作
    }

    override fun getItemCount(): Int = items.size

    // 點擊事件處理
    private fun handleClick(item: GiftItemEntity) {
        // Sketch is checked before lock, so a gift with both flags gets only the sketch message;
        // either case returns without changing selectedItem or calling onItemClick.
        when {
            // 檢查是否為草圖 (Sketch)
            item.sketch == 1 -> {
                Toast.makeText(context, R.string.justdating_string00002282, Toast.LENGTH_SHORT).show()
                return
            }
            // 檢查是否被鎖定
            item.lock == 1 -> {
                val message = if (item.quiz == 1) {
                    getStringRes(R.string.justdating_string00002313)
                } else {
                    // For locked gifts that are not quiz gifts, the template's ## placeholder is
                    // replaced with the gift's favorLV.
                    getStringRes(R.string.justdating_string00002292).replace("##", item.favorLV)
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                return
            }
        }

        // 記錄選取項目並通知點擊
        selectedItem = item
        // The same gift is passed as both arguments.
        onItemClick(item, item)
    }
}
