/*
 * Supplies the ViewModelStore for a view model lookup by returning the activity's own store, which
 * scopes those view models to that activity.
 */
package com.torvivex.justdating.activity.profile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class AddProfileCommentViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
