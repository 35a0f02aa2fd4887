package com.torvivex.justdating.activity.chat.list.adapter

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.TypedValue
import android.view.View
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.torvivex.justdating.R
import com.torvivex.justdating.manager.UserPreferences
import com.torvivex.justdating.util.extension.getStringRes
import app.binding2.AdapterChatListBarBinding
import multitype.MultiTypeAdapter

/**
 * Single chat-bar row whose second line rotates through a random hint on bind, at most once every
 * 5 seconds.
 */
class ChatListBarViewType : MultiTypeAdapter.ItemAdapterDelegate {

    class ItemViewHolder(val binding: AdapterChatListBarBinding) : RecyclerView.ViewHolder(binding.root)

    private val hintTextIds =
        arrayOf(
            R.string.justdating_string00002114,
            R.string.justdating_string00002142,
            R.string.justdating_string00002143,
            R.string.justdating_string00002144,
            R.string.justdating_string00002145
        )

    private var currentHintId = R.string.justdating_string00002114
    /**
     * True while a picked hint is held; binds during that time reuse currentHintId instead of
     * picking again.
     */
    private var cycling = false

    // Message 0 picks a random hint and keeps it for 5 seconds; message 1 allows the next pick.
    private val rotateHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    currentHintId = hintTextIds.random()
                    cycling = true
                    sendEmptyMessageDelayed(1, 5000)
                }

                1 -> {
                    cycling = false
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        holder as ItemViewHolder

        val binding = holder.binding
        binding.adapterChatListBarLayout.setOnClickListener {
            onItemClick.invoke(it)
        }
        binding.adapterChatListBarPhotoImageView.setImageResource(R.drawable.ic_chatbar_64)

        val contentTextView = binding.adapterChatListBarContentTextView
        // The pick runs through the main-thread handler, so this bind still shows the old hint and
        // the new one appears on a later bind.
        if (!cycling) {
            rotateHandler.sendEmptyMessage(0)
        }
        // A fixed first line is followed by the current hint on a second line.
        contentTextView.text = getStringRes(R.string.justdating_string00002098) + "\n" +
                getStringRes(currentHintId)
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            contentTextView,
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
        )
        // Text shrinks from 16dp down to 10dp in 1dp steps to fit the two lines.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            contentTextView,
            10,
            16,
            1,
            TypedValue.COMPLEX_UNIT_DIP
        )
    }

    override fun onCreateViewHolder(view: View?): RecyclerView.ViewHolder {
        val binding = AdapterChatListBarBinding.bind(view!!)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        val initEntity = UserPreferences.getInstance().initEntity
        return if (initEntity != null) {
            // chatBarShowType is used directly as the row count, so any value other than 0 or 1
            // repeats the bar; without init data no bar is shown.
            initEntity.chatBarShowType
        } else {
            0
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.adapter_chat_list_bar
    }

    /**
     * Replaced by the owner; the default does nothing when the bar is tapped.
     */
    var onItemClick: (View) -> Unit = {}
}
