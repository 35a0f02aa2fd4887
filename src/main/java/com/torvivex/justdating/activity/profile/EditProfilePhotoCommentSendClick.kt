/*
 * On send, launches in the activity's lifecycle scope to show loading first, then submit the photo
 * note.
 */
package com.torvivex.justdating.activity.profile

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class EditProfilePhotoCommentSendClick(private val activity: EditProfilePhotoCommentActivity) :
    () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            activity.showLoading()
            activity.submitPhotoNotes()
        }
    }
}
