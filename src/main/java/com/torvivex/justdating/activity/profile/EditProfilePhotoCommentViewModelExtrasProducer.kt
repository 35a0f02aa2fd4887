/*
 * Supplies CreationExtras for building the view model: the passed producer's result when one is
 * given, otherwise the activity's default creation extras.
 */
package com.torvivex.justdating.activity.profile

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class EditProfilePhotoCommentViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = (extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras)
}
