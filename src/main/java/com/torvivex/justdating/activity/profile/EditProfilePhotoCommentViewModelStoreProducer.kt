/*
 * Hands out the activity's ViewModelStore, so the view model created with it is stored in, and
 * scoped to, that activity.
 */
package com.torvivex.justdating.activity.profile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class EditProfilePhotoCommentViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
