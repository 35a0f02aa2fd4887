/*
 * Loads the account deletion reasons, shows them as a single-choice list, confirms the choice in a
 * Compose dialog and then asks the server to delete the account. onCreate shows a loading state
 * and runs DeleteAccountReasonTask. When that task succeeds, the activity stores the reasons and
 * verifyCode and only then builds the list, the send button listener and the dialog view, so none
 * of these exist before data arrives. Picking an option enables the send button. Send raises the
 * dialog flag in DeleteAccountViewModel, and the dialog's delete button calls submitDeletion,
 * which runs DeleteAccountTask. On success the activity clears preferences, broadcasts logout and
 * returns to the launch screen.
 */
package com.torvivex.justdating.activity.other

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.torvivex.justdating.activity.base.BaseActivity
import com.torvivex.justdating.R
import com.torvivex.justdating.helper.ActivityNavigator
import com.torvivex.justdating.helper.AppBroadcasts
import com.torvivex.justdating.manager.UserPreferences
import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager
import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.OptionEntity
import com.torvivex.justdating.webservice.task.other.DeleteAccountReasonTask
import com.torvivex.justdating.webservice.task.other.DeleteAccountTask
import app.binding2.DeleteAccountReasonBinding
import multitype.MultiTypeAdapter
import app.adapter2.OptionViewTypeAdapter
import app.util.StringUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.torvivex.justdating.ui.theme.ThemeColors
import com.torvivex.justdating.util.extension.toCResString

/**
 * The activity is passed to both task constructors and to the option adapter, and it implements
 * each of their listener interfaces.
 */
class DeleteAccountReasonActivity : BaseActivity(), DeleteAccountReasonTask.DeleteAccountReasonTaskListener,
    DeleteAccountTask.DeleteAccountTaskListener, OptionViewTypeAdapter.OptionSelectionListener {

    private lateinit var binding: DeleteAccountReasonBinding
    private lateinit var adapter: MultiTypeAdapter
    private lateinit var optionAdapter: OptionViewTypeAdapter
    /**
     * This single list instance is shared with OptionViewTypeAdapter, so isSelected changes made
     * here show up in the adapter. It is filled from the reason task result.
     */
    private val reasons = ArrayList<OptionEntity>()
    /**
     * A value of -1 means nothing is chosen yet, and submitSelection returns early while it is
     * negative.
     */
    private var selectedIndex = -1
    /**
     * The code comes from the reason task result and is sent back unchanged with
     * DeleteAccountTask.
     */
    private var verifyCode = ""
    /**
     * Holds the dialog visibility flag. Because of viewModels() it is scoped to this activity and
     * outlives configuration changes.
     */
    private val viewModel: DeleteAccountViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeleteAccountReasonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initLoadingLayout(binding.activityDeleteAccountReasonNestedScrollView.id)
        setupToolbar()
        // showContent in onDeleteAccountReasonTaskSuccess ends this loading state.
        showLoading()
        loadReasons()
    }

    private fun bindDeleteAccountDialogComposeView() {
        binding.activityDeleteAccountReasonDeleteAccountDialogComposeView.apply {
            // Disposes the dialog composition when the view tree's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                // The dialog has no direct access to the activity, so this lambda is its only
                // route to submitDeletion.
                DeleteAccountDialogContent(viewModel = viewModel, onDeleteClick = {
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
        // The whole option list goes into the outer MultiTypeAdapter as one item, and this outer
        // adapter is the one notified on selection.
        adapter = MultiTypeAdapter(this, items)
        binding.customRecyclerView.adapter = adapter
    }

    override fun onOptionSelected(index: Int) {
        selectedIndex = index
        // Picking a reason enables the send button and gives it its active background.
        binding.sendView.isEnabled = true
        binding.sendView.setBackgroundResource(R.drawable.button_purple_btn_purple_4_gradient_transparent_black_round12)

        // All flags are cleared first so only one stays set. For example, choosing index 2 after
        // index 0 leaves only reasons[2] selected.
        for (option in reasons) {
            option.isSelected = false
        }
        reasons[index].isSelected = true
        adapter.notifyDataSetChanged()
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = binding.activityDeleteAccountReasonToolbar
        toolbar.setTitleTextColor(getColor(R.color.white))
        toolbar.setBackgroundResource(
            R.drawable.bg_purple_8_b21c082a_gradient_rectengle
        )

        toolbar.title = getString(R.string.justdating_string00002314)
        setSupportActionBar(toolbar)

        toolbar.setNavigationOnClickListener {
            // Back navigation closes the screen without sending anything.
            finish()
        }
    }

    private fun setupConfirmListener() {
        binding.sendView.setOnClickListener {
            submitSelection()
        }
    }

    private fun submitSelection() {
        // With no selection or an empty list, the guard returns without opening the confirmation
        // dialog.
        if (selectedIndex < 0 || reasons.isEmpty() || selectedIndex > reasons.size) {
            return
        }

        // Raises the flag that DeleteAccountDialogContent collects, which makes the dialog appear.
        viewModel.showDialog()
    }


    private fun loadReasons() {
        executeTask(DeleteAccountReasonTask(this))
    }

    private fun submitDeletion() {
        // This is reached only from the dialog, and the dialog only opens after submitSelection's
        // guard has passed with a selection.
        val reasonId = reasons[selectedIndex].id
        val reasonDetail: String
        // Reason "1" takes its text from the input field of its row
        if (StringUtils.isSameIgnoreCase(reasonId, "1")) {
            // The free text is read from the view holder currently bound at the selected position,
            // not from the OptionEntity.
            val holder = binding.customRecyclerView.findViewHolderForAdapterPosition(selectedIndex) as OptionViewTypeAdapter.ItemViewHolder
            reasonDetail = holder.getInputText()
        } else {
            reasonDetail = reasons[selectedIndex].text
        }

        // onDeleteAccountTaskSuccess dismisses this progress dialog.
        showProgressDialog("", getString(R.string.justdating_string00001669))
        executeTask(DeleteAccountTask(this, verifyCode, reasonId, reasonDetail))
    }

    override fun onDeleteAccountReasonTaskFailed(returnCode: Int, sysDesc: String) {
        // Clears the loading state before the shared failure handling runs.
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
        // Appends the server reasons to the shared list before setupRecyclerView creates the
        // adapter around it.
        reasons.addAll(reasonList)
        this.verifyCode = verifyCode

        showContent()

        // The list, send button and dialog are wired only once the reasons have arrived.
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
        // Clears stored preferences, announces logout, opens the launch screen and closes this
        // activity, in that order.
        UserPreferences.getInstance().clear()
        AppBroadcasts.sendLogoutSuccess(this)
        ActivityNavigator.openLaunch(this, null)
        finish()
    }
}

/**
 * Draws nothing while the view model flag is false. A back press or a tap outside the dialog
 * lowers the flag through onDismissRequest.
 */
@Composable
fun DeleteAccountDialogContent(viewModel: DeleteAccountViewModel, onDeleteClick: () -> Unit) {
    // collectAsState recomposes this function each time the flow emits a new flag value.
    val showDialog by viewModel.showDialogFlow().collectAsState()
    if (showDialog) {
        Dialog(onDismissRequest = { viewModel.dismissDialog() }) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color(0xFFB10C52), RoundedCornerShape(16.dp))
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 整段文字为白色，其中的关键词加粗并高亮
                val fullText = R.string.justdating_string00002315.toCResString()
                // The keyword is searched for inside fullText below to pick the range to
                // highlight.
                val keyword = R.string.justdating_string00002318.toCResString()
                val deleteAccountText = buildAnnotatedString {
                    append(fullText)
                    addStyle(
                        SpanStyle(
                            color = Color(0xFFFFFFFF)
                        ),
                        0,
                        fullText.length
                    )
                    // indexOf is case-sensitive and returns -1 when keyword does not occur in fullText,
                    // for example in a translation that rewords the key phrase; the highlight is
                    // then skipped and the whole text stays plain white.
                    val start = fullText.indexOf(keyword, ignoreCase = false)
                    if (start != -1) {
                        // The bold span is added after the white span over the same range, so its
                        // colour wins for those characters. With fullText of 40 chars and keyword found
                        // at 12 with length 6, chars 12 to 17 are highlighted.
                        addStyle(
                            SpanStyle(
                                color = Color(0xFFFEFAC7),
                                fontWeight = FontWeight.Bold
                            ),
                            start,
                            start + keyword.length
                        )
                    }
                }
                Text(
                    text = deleteAccountText,
                    fontSize = 16.sp
                )
                Spacer(modifier = Modifier.height(16.dp)) // 内容和全局间隔：上边距16dp

                Text(
                    text = R.string.justdating_string00002316.toCResString(),
                    style = TextStyle(
                        color = ThemeColors.swatch10,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
                Spacer(modifier = Modifier.height(24.dp)) // 内容和按钮间隔：24dp

                Box(
                    modifier = Modifier
                        .height(56.dp) // 固定高度56dp
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp)) // 四角角度相同
                        .background(ThemeColors.swatch48, RoundedCornerShape(16.dp))
                        .clickable {
                            // The dialog is hidden before onDeleteClick runs, so it is already
                            // closing when submitDeletion shows its progress dialog.
                            viewModel.dismissDialog()
                            onDeleteClick()
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = R.string.justdating_string00002317.toCResString(),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(16.dp),
                        style = TextStyle(
                            color = ThemeColors.swatch10,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal
                        )
                    )
                }
                Spacer(modifier = Modifier.height(8.dp)) // 按钮间隔：8dp

                // 取消按钮
                Box(
                    modifier = Modifier
                        .height(56.dp) // 固定高度56dp
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp)) // 四角角度相同
                        .background(ThemeColors.swatch10, RoundedCornerShape(16.dp))
                        .clickable {
                            // Cancel only hides the dialog. selectedIndex stays set, so pressing
                            // send again reopens the dialog directly.
                            viewModel.dismissDialog()
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = R.string.justdating_string00000005.toCResString(),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(16.dp),
                        style = TextStyle(
                            color = ThemeColors.swatch39,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal
                        )
                    )
                }
            }
        }
    }
}
