/*
 * Supplies the factory for a view model lookup: always the activity's default
 * ViewModelProvider.Factory, read again on every call.
 */
package com.torvivex.justdating.activity.profile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class AddProfileCommentViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
