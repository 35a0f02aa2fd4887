package com.torvivex.justdating.activity.other

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds whether the delete-account confirmation dialog is up: the screen raises it after a reason
 * is picked, and the dialog's buttons and outside taps lower it.
 */
class DeleteAccountViewModel : ViewModel() {

    private val showDialog = MutableStateFlow(false)

    fun showDialogFlow(): StateFlow<Boolean> = showDialog

    fun showDialog() {
        showDialog.value = true
    }

    fun dismissDialog() {
        showDialog.value = false
    }
}
