package com.torvivex.justdating.activity.profile

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

internal class AddProfileCommentSendClick(
    private val activity: AddProfileCommentActivity
) : () -> Unit {
    override fun invoke() {
        // Bound to the activity lifecycle, so a send still running is cancelled when the activity
        // is destroyed.
        activity.lifecycleScope.launch {
            activity.startLoading()
            // Runs only after startLoading returns; both values are read from the view model at
            // this moment.
            activity.sendComment(
                activity.viewModel.commentFlow.value,
                activity.viewModel.typeFlow.value
            )
        }
    }
}
