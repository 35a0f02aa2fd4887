/*
 * Stores each edit in the view model, cut to its first 25 characters.
 */
package com.torvivex.justdating.activity.profile

internal class EditProfilePhotoCommentInputChange(private val activity: EditProfilePhotoCommentActivity) :
    (String) -> Unit {
    override fun invoke(text: String) {
        activity.viewModel.updateComment(text.take(25))
    }
}
