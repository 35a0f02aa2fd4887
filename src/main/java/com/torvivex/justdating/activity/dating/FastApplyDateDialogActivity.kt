/*
 * Shows a dialog-style summary of a single date and lets the user apply to it. onCreate reads the
 * date id from the launching intent and closes at once if it is empty. Otherwise it hides the
 * content and runs DatingDetailTask. When that task succeeds, the entity is stored and the photo,
 * tags, message and buttons are built from it. The apply button runs ApplyDatingTask; its
 * callbacks hide the progress indicator and then close the dialog, report the error, or also open
 * the purchase page.
 */
package com.torvivex.justdating.activity.dating

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.torvivex.justdating.activity.base.BaseActivity
import app.binding2.ActivityFastApplyDateDialogBinding
import app.util.DensityUtils
import app.util.StringUtils
import com.torvivex.justdating.R
import com.torvivex.justdating.activity.profile.FromPageType
import com.torvivex.justdating.activity.purchase.PurchasePageType
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity
import com.torvivex.justdating.helper.ActivityNavigator
import com.torvivex.justdating.helper.AppBroadcasts
import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.task.dating.ApplyDatingTask
import com.torvivex.justdating.webservice.task.dating.DatingDetailTask
import com.torvivex.justdating.webservice.task.dating.entity.DatingItemEntity

/**
 * 快速申请约会的对话框
 *
 */
class FastApplyDateDialogActivity : BaseActivity(),
        ApplyDatingTask.ApplyDatingTaskListener,
        DatingDetailTask.DatingDetailTaskListener {

    /**
     * Assigned in onCreate before any view setup; every other method reads views through it.
     */
    private lateinit var binding: ActivityFastApplyDateDialogBinding

    /** 约会id */
    private var dateId: String? = null

    /** 约会 */
    private var datingItem: DatingItemEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fade transition on open; the finish override applies the same pair on every close.
        overridePendingTransition(R.anim.activity_alpha_in_duration_300,
                R.anim.activity_alpha_out_duration_300)

        binding = ActivityFastApplyDateDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupCloseButton()

        // hasValidDateId also stores dateId, so it must run before loadDatingDetail.
        if (hasValidDateId()) {
            // Keeps the tags, message and buttons hidden until the details arrive.
            hideContent()
            loadDatingDetail()

        } else {
            finish()
        }
    }

    private fun loadDatingDetail() {
        executeTask(DatingDetailTask(this, dateId))
    }

    private fun applyForDate() {
        executeTask(ApplyDatingTask(this, dateId,""))
    }

    private fun setupCloseButton() {
        binding.container.setOnClickListener {

            // A tap on the container closes the dialog through the overridden finish, so it still
            // fades out.
            finish()

        }
    }

    /**
     * A null entity still shows the content, but the setup methods then leave the views as laid
     * out.
     */
    override fun onDatingDetailTaskResponseSuccess(entity: DatingItemEntity?) {
        this.datingItem = entity
        showContent()
        setupViews()
    }

    /**
     * Content stays hidden here, since hideContent ran in onCreate and nothing shows it again on
     * this path.
     */
    override fun onDatingDetailTaskResponseNetworkError(errorType: ErrorType?) {
        showNetworkError(errorType, false)
    }

    /**
     * Shows the content even though setupViews has not run, so the views keep their layout
     * defaults.
     */
    override fun onDatingDetailTaskResponseFailed(returnCode: Int, sysDesc: String?) {
        showContent()
        showErrorDialog(returnCode, sysDesc)
    }

    override fun onApplyDatingTaskSuccess() {
        Toast.makeText(this, R.string.justdating_string00000154, Toast.LENGTH_SHORT).show()
        // Pairs with the showProgress call in onApplyButtonClick; each apply callback hides it.
        hideProgress()
        finish()
    }

    override fun onApplyDatingTaskNetworkError(errorType: ErrorType?) {
        hideProgress()
        showNetworkError(errorType, false)
    }

    override fun onApplyDatingTaskFailed(returnCode: Int, sysDesc: String?) {
        hideProgress()
        showErrorDialog(returnCode, sysDesc)
        // A return code of -2 opens the purchase page with the APPLY_DATING page type in addition
        // to the error dialog.
        if (returnCode == -2) {
            openPurchasePage()
        }
    }

    private fun openPurchasePage() {

        val entity = PurchaseInputDataEntity()
        entity.setPageType(PurchasePageType.APPLY_DATING)

        ActivityNavigator.openPurchaseLike(this, entity)
    }

    /**
     * Covers every close path (container tap, exit button, apply success, invalid id), so each one
     * fades out.
     */
    override fun finish() {
        super.finish()

        overridePendingTransition(R.anim.activity_alpha_in_duration_300,
                R.anim.activity_alpha_out_duration_300)
    }

    /**
     * showContent and hideContent toggle the same four views on top of the base class behaviour.
     */
    override fun showContent() {
        super.showContent()

        binding.flexBoxLayout.visibility = View.VISIBLE
        binding.messageTextView.visibility = View.VISIBLE
        binding.applyTextView.visibility = View.VISIBLE
        binding.moreTextView.visibility = View.VISIBLE
    }

    override fun hideContent() {
        super.hideContent()

        binding.flexBoxLayout.visibility = View.GONE
        binding.messageTextView.visibility = View.GONE
        binding.applyTextView.visibility = View.GONE
        binding.moreTextView.visibility = View.GONE
    }

    /**
     * Runs only from the detail success callback, after datingItem is set.
     */
    private fun setupViews() {
        setupPhoto()
        setupTags()
        setupMessage()
        setupApplyButton()
        setupExitButton()
    }

    private fun setupExitButton() {
        binding.moreTextView.setOnClickListener {
            onExitButtonClick(this, it)
        }
    }

    private fun onExitButtonClick(activity: FastApplyDateDialogActivity, view: View) {
        // Broadcasts page 1 to the home screen, then closes this dialog.
        AppBroadcasts.sendHomeToPage(activity, 1)
        activity.finish()
    }

    private fun setupMessage() {
        datingItem?.let {
            binding.messageTextView.text = it.message

        }
    }

    /**
     * With needLikes 3, the "##" in the like string becomes "3"; with 0 or less, the default label
     * stays.
     */
    private fun setupApplyButton() {
        var applyString = getString(R.string.justdating_string00002041)

        datingItem?.let {
            if (it.needLikes > 0) {
                val likeString = getString(R.string.justdating_string00000967)
                applyString = likeString.replace("##", it.needLikes.toString())
            }
        }

        binding.applyTextView.text = applyString

        binding.applyTextView.setOnClickListener {
            onApplyButtonClick(this, it)
        }
    }

    private fun onApplyButtonClick(activity: FastApplyDateDialogActivity, view: View) {
        // Progress is shown before the request; success, failure and network error each hide it.
        activity.showProgress()
        activity.applyForDate()
    }

    private fun setupTags() {

        // Builds one pill-shaped TextView per tag, using the 8f value from DensityUtils.dp as
        // horizontal padding and half of it as vertical padding.
        fun addTags(tag: String?) {
            val container = binding.flexBoxLayout
            val margin = DensityUtils.dp(this, 8f)

            val tv = TextView(this)
            tv.text = tag
            tv.textSize = 12f
            tv.setPadding(margin, margin / 2, margin, margin / 2)
            tv.setTextColor(ContextCompat.getColor(this, R.color.white))
            tv.setBackgroundResource(R.drawable.bg_white_stroke_round100)

            container.addView(tv)
        }

        datingItem?.let {
            val tags = ArrayList<String?>()

            tags.add(it.timeString)
            tags.add(it.cityValue)
            tags.add(it.typeString)
            tags.add(it.payString)

            // Clears earlier tags so a repeated call does not duplicate them; the four values are
            // added in fixed order, and a null value still adds an empty pill.
            binding.flexBoxLayout.removeAllViews()
            for (tag in tags) {
                addTags(tag)
            }
        }
    }

    private fun setupPhoto() {
        // Loads the large photo with a 16f corner radius; a tap opens the member's profile with
        // the dating page as its source.
        datingItem?.let { item ->
            binding.photoImageView
                    .setRadius(DensityUtils.dp(this, 16f).toFloat())
                    .setSourceUrl(item.photoBigUrl)
                    .loadWithController()

            binding.photoImageView.setOnClickListener {
                onPhotoClick(this, it, item)
            }
        }
    }

    private fun onPhotoClick(activity: FastApplyDateDialogActivity, view: View, datingItem: DatingItemEntity) {
        ActivityNavigator.openUserProfile(activity,
                datingItem.memberId,
                FromPageType.DATING_PAGE.pageType)
    }

    /**
     * Returns false when there is no intent; otherwise the extra is stored in dateId whether or
     * not it passes the emptiness check.
     */
    private fun hasValidDateId(): Boolean {

        if (intent == null) {
            return false
        }

        dateId = intent.getStringExtra("INPUT_STRING_DATE_ID")

        return StringUtils.isNotEmpty(dateId)
    }

    companion object
}
