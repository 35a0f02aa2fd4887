/*
 * Returns the activity's default ViewModelProvider.Factory whenever a factory is requested, so the
 * view model is built the same way as the activity's other defaults.
 */
package com.torvivex.justdating.activity.profile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class EditProfilePhotoCommentViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
