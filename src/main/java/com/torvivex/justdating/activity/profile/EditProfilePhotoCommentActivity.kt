/*
 * Lets the user edit the note on one profile photo. It reads the photo entity from the launching
 * intent, seeds the view model with the entity's existing note and its key, and shows a Compose
 * screen built from the photo URL. A send from the screen ends in submitPhotoNotes, which runs the
 * edit task with the stored key and the current comment. The task reports back through the three
 * listener methods, and each of them dismisses the loading indicator first. Only success returns
 * the comment under "OUTPUT_STRING_COMMENT" with RESULT_OK and closes the activity.
 */
package com.torvivex.justdating.activity.profile

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.torvivex.justdating.activity.base.BaseActivity
import com.torvivex.justdating.R
import com.torvivex.justdating.ui.theme.JustDatingTheme
import com.torvivex.justdating.util.extension.getColorRes
import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.task.profile.EditProfilePhotoTask
import com.torvivex.justdating.webservice.task.profile.entity.EditPhotoResponseEntity
import com.torvivex.justdating.webservice.task.profile.entity.ProfileMediaItemEntity
import comment.CommentInputViewModel

class EditProfilePhotoCommentActivity :
    BaseActivity(), EditProfilePhotoTask.EditProfilePhotoTaskListener {

    internal val viewModel by viewModels<CommentInputViewModel>()

    /**
     * Calling overridePendingTransition right after super.finish replaces the default exit: no
     * enter animation, and this screen slides out toward the bottom.
     */
    override fun finish() {
        super.finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(0, R.anim.activity_translate_bottom_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.navigationBarColor = getColorRes(com.torvivex.justdating.R.color.grey_3)
        // A missing extra, or one of another type, gives null here, so the URL, the note and its
        // key fall back to empty strings instead of crashing.
        val uploadPhotoItem = intent.getSerializableExtra(
            "INPUT_STRING_PHOTO_URL"
        ) as? ProfileMediaItemEntity
        val url = uploadPhotoItem?.photo ?: ""
        val oldNote = uploadPhotoItem?.notes ?: ""
        viewModel.updateCommentWithKey(oldNote, uploadPhotoItem?.notesI ?: "")

        setContent {
            JustDatingTheme(
                content = { EditProfilePhotoCommentScreen(this, url).invoke() }
            )
        }
    }

    internal fun submitPhotoNotes() {
        executeTask(
            EditProfilePhotoTask.setPhotoNotes(
                this,
                viewModel.getNoteKey(),
                viewModel.commentFlow.value
            )
        )
    }

    // region EditProfilePhotoTaskListener

    override fun onEditProfilePhotoTaskFailed(returnCode: Int, sysDesc: String?) {
        dismissLoading()
        handleTaskFailure(returnCode, sysDesc)
    }

    override fun onEditProfilePhotoTaskNetworkError(errorType: ErrorType?) {
        dismissLoading()
        handleNetworkError(errorType, true)
    }

    /**
     * Returns the submitted comment from the view model rather than anything in entity, so the
     * caller gets exactly the text that was sent.
     */
    override fun onEditProfilePhotoTaskSuccess(entity: EditPhotoResponseEntity?) {
        dismissLoading()
        val result = Intent()
        result.putExtra(
            "OUTPUT_STRING_COMMENT", viewModel.commentFlow.value
        )
        setResult(RESULT_OK, result)
        finish()
    }

    // endregion EditProfilePhotoTaskListener

    companion object
}
