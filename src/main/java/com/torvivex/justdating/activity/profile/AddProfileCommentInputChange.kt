/*
 * Forwards edited text to the view model, keeping only its first 25 characters.
 */
package com.torvivex.justdating.activity.profile

internal class AddProfileCommentInputChange(
    private val activity: AddProfileCommentActivity
) : (String) -> Unit {
    override fun invoke(text: String) {
        activity.viewModel.setComment(text.take(25))
    }
}
