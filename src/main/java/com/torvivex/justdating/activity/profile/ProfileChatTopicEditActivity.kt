/*
 * Lets the user pick chat topics from a list fetched from the server and saves the picks on
 * leaving the screen. On create it shows the loading view and requests the list. On success it
 * marks the topics whose codes arrive in the intent as a JSON int array, stores them in topicList
 * and draws one tappable chip per topic. Chip taps flip isSelected on those same entity objects,
 * so topicList itself holds the selection. The back key and toolbar navigation both submit the
 * selected subset and close.
 */
package com.torvivex.justdating.activity.profile

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding2.ActivityProfileChatTopicEditBinding
import app.util.DensityUtils
import app.util.StringUtils
import com.torvivex.justdating.activity.base.BaseActivity
import com.torvivex.justdating.R
import com.torvivex.justdating.helper.AppBroadcasts
import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.task.profile.ChatTopicListTask
import com.torvivex.justdating.webservice.task.profile.UpdateChatTopicTask
import com.torvivex.justdating.webservice.task.profile.entity.PreferItemEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ProfileChatTopicEditActivity :
    BaseActivity(),
    ChatTopicListTask.ChatTopicListTaskListener,
    UpdateChatTopicTask.UpdateChatTopicTaskListener {
    private lateinit var binding: ActivityProfileChatTopicEditBinding

    /**
     * Empty until the list task succeeds; submitSelectedTopics reads isSelected straight from
     * these objects.
     */
    private val topicList = mutableListOf<PreferItemEntity>()

    override fun loadData() {
        showLoadingView()
        fetchTopics()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileChatTopicEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        loadData()
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        // Back submits and finishes in one step and returns true; every other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            submitSelectedTopics()
            // finish runs right after the update task is started, without waiting for its
            // callbacks.
            finish()
            return true
        }
        return false
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            submitSelectedTopics()
            finish()
        }
    }

    private fun fetchTopics() {
        executeTask(ChatTopicListTask(this))
    }

    private fun setTopicList(topics: List<PreferItemEntity>) {
        topicList.clear()
        // Preselection comes from the intent extra. With [3,7] and topics coded 1, 3 and 5, only
        // code 3 is marked. Codes with no matching topic are ignored, and a missing or empty extra
        // leaves the flags as the server sent them.
        intent?.let { intent ->
            val json = intent.getStringExtra("INPUT_INT_CHAT_TOPIC_CODE_ITEM_JSON")
            if (StringUtils.isNotEmpty(json)) {
                val selectedCodes: List<Int>? =
                    Gson().fromJson(
                        json,
                        object : TypeToken<List<Int>>() {}.type,
                    )
                topics
                    .filter { topic -> selectedCodes!!.any { code -> code == topic.code } }
                    .forEach { it.isSelected = true }
            }
        }
        topicList.addAll(topics)
    }

    private fun renderTopicViews() {
        val container = binding.flexBoxLayout
        container.removeAllViews()

        topicList.forEach { item ->
            val entity = item
            val topicName = entity.name

            // Horizontal padding is 16dp in pixels and vertical padding is half of it, e.g. 48px
            // and 24px at density 3.
            val paddingH = DensityUtils.dpToPx(this, 16f)
            val paddingV = paddingH / 2

            val textView =
                TextView(this).apply {
                    text = topicName
                    textSize = 16f
                    setPadding(paddingH, paddingV, paddingH, paddingV)
                    updateChipStyle(this, entity.isSelected)

                    setOnClickListener {
                        // This changes the entity held in topicList, so nothing else needs syncing
                        // before submit.
                        entity.isSelected = !entity.isSelected
                        updateChipStyle(this, entity.isSelected)
                    }
                }

            container.addView(textView)
        }
    }

    private fun updateChipStyle(
        textView: View,
        selected: Boolean,
    ) {
        (textView as TextView).setTextColor(if (selected) Color.WHITE else ContextCompat.getColor(this, R.color.grey_1))

        textView.setBackgroundResource(
            if (selected) {
                R.drawable.bg_purple_4_purple_btn_gradient_round100
            } else {
                R.drawable.bg_grey_1_stroke_round100
            },
        )
    }

    private fun submitSelectedTopics() {
        // If the topics never loaded, no update is sent. With topics loaded but none selected, an
        // empty selection is still sent.
        if (topicList.isEmpty()) return
        val selected = topicList.filter { item -> item.isSelected }
        executeTask(UpdateChatTopicTask(this, selected))
    }

    override fun onUpdateChatTopicTaskSuccess(chatTopics: List<PreferItemEntity>) {
        // Broadcasts the list returned by the task, not the local selection.
        AppBroadcasts.sendUpdateChatTopicItems(this, chatTopics)
    }

    override fun onUpdateChatTopicTaskNetworkError(errorType: ErrorType?) {
        dismissLoadingDialog()
        // The update path passes true here, while the list path passes false.
        handleNetworkError(errorType, true)
    }

    override fun onUpdateChatTopicTaskFailed(
        returnCode: Int,
        sysDesc: String?,
    ) {
        dismissLoadingDialog()
        handleFailedReturnCode(returnCode, sysDesc)
    }

    override fun onChatTopicListTaskSuccess(chatTopics: List<PreferItemEntity>) {
        setTopicList(chatTopics)
        renderTopicViews()
        showContentView()
    }

    override fun onChatTopicListTaskNetworkError(errorType: ErrorType?) {
        dismissLoadingDialog()
        handleNetworkError(errorType, false)
    }

    override fun onChatTopicListTaskFailed(
        returnCode: Int,
        sysDesc: String?,
    ) {
        dismissLoadingDialog()
        handleFailedReturnCode(returnCode, sysDesc)
    }

    companion object
}
