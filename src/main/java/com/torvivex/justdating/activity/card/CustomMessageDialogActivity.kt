/*
 * Dialog-style activity that lets the user send either their default custom message or an
 * AI-generated one. onCreate records the day of month and starts the list task; its success
 * callback stores both lists and the AI cost, then binds every view. Tapping a message calls
 * selectTab, and the done button uses selectedTab to run either SettingDefaultMessageTask or
 * InsertAiMessageTask. Both success callbacks store the chosen entity in CustomMessagePreferences
 * with auto-send enabled and close the activity. Every failure callback dismisses the progress
 * dialog and passes the error to the base class handlers.
 */
package com.torvivex.justdating.activity.card

import android.os.Bundle
import android.view.View
import app.binding2.ActivityCustomMessageDialogBinding
import app.util.CollectionUtils
import com.torvivex.justdating.activity.base.BaseActivity
import com.torvivex.justdating.R
import com.torvivex.justdating.helper.ActivityNavigator
import com.torvivex.justdating.manager.CustomMessagePreferences
import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.task.chat.CustomMessageListTask
import com.torvivex.justdating.webservice.task.chat.InsertAiMessageTask
import com.torvivex.justdating.webservice.task.chat.SettingDefaultMessageTask
import com.torvivex.justdating.webservice.task.chat.entity.AiMessageItemEntity
import com.torvivex.justdating.webservice.task.chat.entity.CustomMessageItemEntity
import com.torvivex.justdating.webservice.task.chat.entity.CustomMessageResponseEntity
import java.util.ArrayList
import java.util.Calendar

class CustomMessageDialogActivity : BaseActivity(),
    InsertAiMessageTask.InsertAiMessageTaskListener,
    CustomMessageListTask.CustomMessageListTaskListener,
    SettingDefaultMessageTask.SettingDefaultMessageTaskListener {

    private lateinit var binding: ActivityCustomMessageDialogBinding

    /**
     * Both lists stay null until the first successful load, and are non-null after it.
     */
    private var customMessageItems: List<CustomMessageItemEntity>? = null
    private var aiMessageItems: List<AiMessageItemEntity>? = null
    /**
     * 0 selects the user's own message and 1 the AI message; only selectTab changes it, so done
     * sends the own message unless the AI text was tapped.
     */
    private var selectedTab: Int = 0
    /**
     * Cost reported by the server; a value of 0 or less hides the generate button.
     */
    private var aiCost = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomMessageDialogBinding.inflate(layoutInflater)
        // The same pair of alpha animation resources is applied again in finish, so the dialog
        // fades both in and out.
        overridePendingTransition(
            R.anim.activity_alpha_in_duration_300,
            R.anim.activity_alpha_out_duration_300
        )
        setContentView(binding.root)
        setContentViewId(binding.contentView.id)

        updateDayOfMonth()
        showLoadingView()
        loadCustomMessages(false)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.activity_alpha_in_duration_300,
            R.anim.activity_alpha_out_duration_300
        )
    }

    override fun onCustomMessageListTaskFailed(returnCode: Int, sysDesc: String?) {
        dismissProgressDialog()
        handleReturnCode(returnCode, sysDesc)
        // A return code of -3 also opens the purchase screen after the base handler has run.
        if (returnCode == -3) {
            ActivityNavigator.openPurchaseWineDrop(this)
        }
    }

    override fun onCustomMessageListTaskNetworkError(errorType: ErrorType) {
        dismissProgressDialog()
        handleNetworkError(errorType, true)
    }

    override fun onCustomMessageListTaskSuccess(entity: CustomMessageResponseEntity?) {
        if (entity == null) {
            return
        }

        // A missing list becomes an empty list, so later checks see "empty" instead of null. A
        // refresh lands here too and replaces both lists.
        customMessageItems = entity.customMessageItemEntityList ?: ArrayList()
        aiMessageItems = entity.aiMessageItemEntityList ?: ArrayList()

        aiCost = entity.aiCost

        dismissProgressDialog()
        hideLoadingView()
        bindAllViews()
    }

    private fun bindAiMessageView() {
        // Without AI items, the AI text, icon and generate button keep the visibility set in the
        // layout.
        if (!CollectionUtils.isNotEmpty(aiMessageItems)) {
            return
        }

        binding.aiMsgTextView.visibility = View.VISIBLE
        // Only the first AI item is shown, and onSendClicked sends that same item.
        val aiItem = CollectionUtils.getOrNull(aiMessageItems, 0)
        val msg = aiItem?.message ?: ""
        binding.aiMsgTextView.text = msg
        binding.aiMsgTextView.setOnClickListener {
            onAiTabClicked(it)
        }

        binding.aiMsgIconView.visibility = View.VISIBLE

        if (aiCost <= 0) {
            binding.generateAiMsgTextView.visibility = View.GONE
        } else {
            // The "##" placeholder takes the cost, so an aiCost of 5 puts "5" into the label.
            val label = getString(R.string.justdating_string00002214)
                .replace("##", aiCost.toString())
            binding.generateAiMsgTextView.text = label
            binding.generateAiMsgTextView.visibility = View.VISIBLE
            binding.generateAiMsgTextView.setOnClickListener {
                onAiRefreshClicked(it)
            }
        }
    }

    private fun onAiTabClicked(view: View) {
        selectTab(1)
    }

    /**
     * Reruns the list task with isAIGet set to true. The new result arrives in
     * onCustomMessageListTaskSuccess, which rebinds every view but leaves selectedTab unchanged.
     */
    private fun onAiRefreshClicked(view: View) {
        showLoadingDialog()
        loadCustomMessages(true)
    }

    override fun onInsertAiMessageTaskFailed(returnCode: Int, sysDesc: String?) {
        dismissProgressDialog()
        handleReturnCode(returnCode, sysDesc)
    }

    override fun onInsertAiMessageTaskNetworkError(errorType: ErrorType) {
        dismissProgressDialog()
        handleNetworkError(errorType, true)
    }

    override fun onInsertAiMessageTaskSuccess(entity: CustomMessageItemEntity) {
        CustomMessagePreferences.getInstance().isAutoSend = true
        CustomMessagePreferences.getInstance().customMessage = entity
        dismissProgressDialog()
        finish()
    }

    /**
     * Run only after both lists have been set, because each binder reads them.
     */
    private fun bindAllViews() {
        bindCloseView()
        bindTitleView()
        bindSelfMsgView()
        bindAiMessageView()
        bindSendView()
    }

    private fun bindSendView() {
        binding.doneView.setOnClickListener {
            onSendClicked(it)
        }
    }

    private fun onSendClicked(view: View) {
        // When both lists are empty, there is nothing to send, so the user is sent to another
        // screen and this dialog closes.
        if (CollectionUtils.isNullOrEmpty(customMessageItems)
            && CollectionUtils.isNullOrEmpty(aiMessageItems)
        ) {
            if (CollectionUtils.isNullOrEmpty(customMessageItems)) {
                ActivityNavigator.openEditCustomMessage(this)
            } else {
                ActivityNavigator.openCustomMessageList(this)
            }
            finish()
            return
        }

        // The own-message path prefers the item flagged def == 1 and falls back to the first item.
        // It sends the item only when its status is positive. Example: with [{def 0, status 1},
        // {def 1, status 0}], the second item is chosen and nothing is sent.
        if (selectedTab == 0) {
            var itemEntity = CollectionUtils.findFirstOrNull(customMessageItems) {
                it.def == 1
            }

            if (itemEntity == null) {
                itemEntity = CollectionUtils.getOrNull(customMessageItems, 0)
            }

            if (itemEntity != null && itemEntity.status > 0) {
                showProgressDialog("", getString(R.string.justdating_string00001669))
                setDefaultMessage(itemEntity)
            }
        } else {
            // The AI path sends only the id of the first AI item; with no items, the click does
            // nothing.
            val item = CollectionUtils.getOrNull(aiMessageItems, 0)
            if (item != null) {
                showProgressDialog("", getString(R.string.justdating_string00001669))
                val id = item.id
                insertAiMessage(id)
            }
        }
    }

    private fun bindCloseView() {
        // Taps anywhere on the root layout close the dialog.
        binding.rootLayout.setOnClickListener {
            onCloseClicked(it)
        }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    /**
     * When both lists are empty, the prompt shows the add icon and its text; otherwise the icon is
     * cleared and a different text is used.
     */
    private fun bindTitleView() {
        if (CollectionUtils.isNullOrEmpty(customMessageItems)
            && CollectionUtils.isNullOrEmpty(aiMessageItems)
        ) {
            binding.promptView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.ic_add_9x9_bgwh40_day,
                0,
                0
            )
            binding.promptView.text = getString(R.string.justdating_string00002121)
        } else {
            binding.promptView.text = getString(R.string.justdating_string00002203)
            binding.promptView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    private fun bindSelfMsgView() {
        // 找出目前預設的訊息項目
        val defaultItem = CollectionUtils.findFirstOrNull(customMessageItems) {
            it.def == 1
        }
        // The own message appears only if some item has def == 1, even though onSendClicked can
        // fall back to the first item.
        if (defaultItem != null) {
            binding.selfMsgTextView.visibility = View.VISIBLE
            binding.selfMsgTextView.text = defaultItem.message
            binding.selfMsgTextView.setOnClickListener {
                onSelfMsgClicked(it)
            }
        }
    }

    private fun onSelfMsgClicked(view: View) {
        selectTab(0)
    }

    private fun updateDayOfMonth() {
        // Stores today's day of month (1 to 31) every time the dialog is created.
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        CustomMessagePreferences.getInstance().passTodayTimeStampDay = day
    }

    private fun loadCustomMessages(isAIGet: Boolean) {
        executeTask(CustomMessageListTask(this, isAIGet))
    }

    private fun insertAiMessage(aid: String) {
        executeTask(InsertAiMessageTask(this, aid))
    }

    private fun setDefaultMessage(entity: CustomMessageItemEntity) {
        executeTask(SettingDefaultMessageTask(this, entity))
    }

    override fun onSettingDefaultMessageTaskFailed(returnCode: Int, sysDesc: String?) {
        dismissProgressDialog()
        handleReturnCode(returnCode, sysDesc)
    }

    override fun onSettingDefaultMessageTaskNetworkError(errorType: ErrorType) {
        dismissProgressDialog()
        handleNetworkError(errorType, true)
    }

    /**
     * Matches onInsertAiMessageTaskSuccess, so either path leaves the same preference state
     * behind.
     */
    override fun onSettingDefaultMessageTaskSuccess(entity: CustomMessageItemEntity) {
        dismissProgressDialog()
        CustomMessagePreferences.getInstance().isAutoSend = true
        CustomMessagePreferences.getInstance().customMessage = entity
        finish()
    }

    private fun selectTab(index: Int) {
        selectedTab = index
        // The chosen view gets the stroked background and the other view gets the plain one, so
        // exactly one view looks selected.
        if (index == 0) {
            binding.selfMsgTextView.setBackgroundResource(R.drawable.bg_bgwhop10_blue2_stroke_round12)
            binding.aiMsgTextView.setBackgroundResource(R.drawable.bg_bgwhop10_round12)
        } else {
            binding.selfMsgTextView.setBackgroundResource(R.drawable.bg_bgwhop10_round12)
            binding.aiMsgTextView.setBackgroundResource(R.drawable.bg_bgwhop10_blue2_stroke_round12)
        }
    }
}
