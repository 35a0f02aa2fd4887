package com.torvivex.justdating.activity.other

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewCompositionStrategy
import base.BaseActivity
import com.torvivex.justdating.R
import com.torvivex.justdating.helper.ActivityNavigator
import com.torvivex.justdating.helper.FeedEventHelper
import com.torvivex.justdating.manager.UserPreferences
import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager
import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.OptionEntity
import com.torvivex.justdating.webservice.task.other.DeleteAccountReasonTask
import com.torvivex.justdating.webservice.task.other.DeleteAccountTask
import app.binding2.DeleteAccountReasonBinding
import multitype.MultiTypeAdapter
import options.OptionViewTypeAdapter
import app.util.StringUtils
import viewmodel.DeleteAccountViewModel

class DeleteAccountReasonActivity : BaseActivity(), DeleteAccountReasonTask.DeleteAccountReasonTaskListener,
    DeleteAccountTask.DeleteAccountTaskListener, OptionViewTypeAdapter.OptionSelectionListener {

    private lateinit var binding: DeleteAccountReasonBinding
    private lateinit var adapter: MultiTypeAdapter
    private lateinit var optionAdapter: OptionViewTypeAdapter
    private val reasons = ArrayList<OptionEntity>()
    private var selectedIndex = -1
    /**
     * This stays empty until the reasons task succeeds, then it is passed to DeleteAccountTask.
     */
    private var verifyCode = ""
    private val viewModel: DeleteAccountViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeleteAccountReasonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initLoadingLayout(binding.nestedScrollView.id)
        setupToolbar()
        // The loading state stays until the reasons task reports success, failure or a network
        // error.
        showLoading()
        loadReasons()
    }

    private fun bindDeleteAccountDialogComposeView() {
        binding.deleteAccountDialogComposeView.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                DeleteAccountDialogContent(viewModel = viewModel, onConfirm = {
                    submitDeletion()
                })
            }
        }
    }

    private fun setupRecyclerView() {
        val lm = CustomLinearLayoutManager(this)
        binding.customRecyclerView.layoutManager = lm
        val items = ArrayList<Any>()
        optionAdapter = OptionViewTypeAdapter(this, reasons)
        items.add(optionAdapter)
        adapter = MultiTypeAdapter(this, items)
        binding.customRecyclerView.adapter = adapter
    }

    override fun onReasonSelected(index: Int) {
        selectedIndex = index
        // The send button is enabled only once a reason has been picked.
        binding.sendView.isEnabled = true
        binding.sendView.setBackgroundResource(R.drawable.button_purple_btn_purple_4_gradient_transparent_black_round12)

        // Only one reason is selected at a time: every flag is cleared, then just the tapped row
        // is marked.
        for (option in reasons) {
            option.isSelected = false
        }
        reasons[index].isSelected = true
        adapter.notifyDataSetChanged()
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = binding.toolbar
        toolbar.setTitleTextColor(getColor(R.color.white))
        toolbar.setBackgroundResource(
            R.drawable.bg_purple_8_b21c082a_gradient_rectengle
        )

        toolbar.title = getString(R.string.justdating_string00002314)
        setSupportActionBar(toolbar)

        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun setupConfirmListener() {
        binding.sendView.setOnClickListener {
            submitSelection()
        }
    }

    private fun submitSelection() {
        // With no valid selection, tapping send does nothing and no confirmation dialog appears.
        if (selectedIndex < 0 || reasons.isEmpty() || selectedIndex > reasons.size) {
            return
        }

        // Deletion does not start here; it runs only when the dialog's confirm callback calls
        // submitDeletion.
        viewModel.showDialog()
    }


    private fun loadReasons() {
        executeTask(DeleteAccountReasonTask(this))
    }

    private fun submitDeletion() {
        val reasonId = reasons[selectedIndex].id
        val reasonDetail: String
        // Reason "1" takes its text from the input field of its row
        if (StringUtils.isSameIgnoreCase(reasonId, "1")) {
            // For reason "1" the detail is whatever the user typed into that row's input field,
            // read from the view holder at selectedIndex.
            val holder = binding.customRecyclerView.findViewHolderForAdapterPosition(selectedIndex) as OptionViewTypeAdapter.ItemViewHolder
            reasonDetail = holder.getInputText()
        } else {
            reasonDetail = reasons[selectedIndex].text
        }

        showProgressDialog("", getString(R.string.justdating_string00001669))
        executeTask(DeleteAccountTask(this, verifyCode, reasonId, reasonDetail))
    }

    override fun onDeleteAccountReasonTaskFailed(returnCode: Int, sysDesc: String) {
        dismissLoading()
        handleTaskFailed(returnCode, sysDesc)
    }

    override fun onDeleteAccountReasonTaskNetworkError(errorType: ErrorType) {
        handleNetworkError(errorType, false)
    }

    override fun onDeleteAccountReasonTaskSuccess(
        title: String,
        verifyCode: String,
        reasonList: List<OptionEntity>
    ) {
        // The adapter built in setupRecyclerView wraps this same list, so it must be filled first.
        // The verify code kept here is sent later with the deletion request.
        reasons.addAll(reasonList)
        this.verifyCode = verifyCode

        showContent()

        // The list, the send button listener and the dialog are wired only after the reasons
        // arrive, so nothing can be selected or submitted before then.
        setupRecyclerView()
        setupConfirmListener()
        bindDeleteAccountDialogComposeView()
    }

    override fun onDeleteAccountTaskFailed(returnCode: Int, sysDesc: String) {
        dismissLoading()
        handleTaskFailed(returnCode, sysDesc)
    }

    override fun onDeleteAccountTaskNetworkError(errorType: ErrorType) {
        handleNetworkError(errorType, true)
    }

    override fun onDeleteAccountTaskSuccess() {
        dismissProgressDialog()
        // Preferences are cleared before the launch screen opens, so it starts without the deleted
        // account's stored data.
        UserPreferences.getInstance().clear()
        FeedEventHelper.sendLogoutSuccess(this)
        ActivityNavigator.openLaunch(this, null)
        finish()
    }
}
