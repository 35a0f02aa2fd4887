/*
 * Supplies CreationExtras for a view model lookup. It falls back to the activity's defaults when
 * no producer is given or when the producer returns null.
 */
package com.torvivex.justdating.activity.profile

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class AddProfileCommentViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        return if (producer != null) producer() ?: activity.defaultViewModelCreationExtras else activity.defaultViewModelCreationExtras
    }
}
