/*
 * Keeps the ranking screen's state in Compose snapshot state and fills it with five fixed entries
 * after a one-second delay. Screens read items, isLoading, selectedItem and targetPhotoUrl through
 * getters. The setters write the target id and the photo URL. Loading runs in viewModelScope, so
 * it is cancelled when the ViewModel is cleared.
 */
package com.torvivex.justdating.activity.guardian.rank.viewmodel

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GuardianRankingViewModel : ViewModel() {
    private val _targetId = mutableStateOf("")
    private val targetId: State<String> = _targetId

    private val _targetPhotoUrl = mutableStateOf("")
    val targetPhotoUrl get() : State<String> = _targetPhotoUrl

    /**
     * A snapshot state list makes clear and addAll notify every composable that reads items.
     */
    private val _items = mutableStateListOf<GuardianItemData>()
    val items get() : SnapshotStateList<GuardianItemData> = _items

    private val _selectedItem = mutableStateOf<GuardianItemData?>(null)
    val selectedItem get() : State<GuardianItemData?> = _selectedItem

    private val _isLoading = mutableStateOf(false)
    val isLoading get() : State<Boolean> = _isLoading

    private val _selectedUser = mutableStateOf<GuardianItemData?>(null)
    private val selectedUser: State<GuardianItemData?> = _selectedUser

    init {
        // Loading starts at construction, so the list fills without the screen having to call it.
        loadItems()
    }

    fun loadItems() {
        viewModelScope.launch {
            // The flag is raised before the delay, so readers can show a loading state for the
            // whole second.
            _isLoading.value = true
            delay(1000)
            // Clear and addAll run with no suspension point between them, so even overlapping
            // calls leave exactly the five entries, never duplicates.
            _items.clear()
            _items.addAll(
                listOf(
                    GuardianItemData("1", "Alex", "", 1, 30),
                    GuardianItemData("2", "John", "", 2, 20, "#[友達曖昧]",),
                    GuardianItemData("3", "Jane", "", 3, 10, "#[男閨蜜]"),
                    GuardianItemData("4", "Doe", "", 4, 5, ),
                    GuardianItemData("5", "Smith", "", 5, 1, )
                )
            )
            _isLoading.value = false
        }
    }

    /**
     * 設定目標 ID。
     * @param targetId  目標ID
     *
     * */
    fun setTargetId(targetId: String) {
        _targetId.value = targetId
    }

    /**
     * 設定目標照片 URL。
     * @param targetPhotoUrl  目標照片 URL
     *
     * */
    fun setTargetPhotoUrl(targetPhotoUrl: String) {
        _targetPhotoUrl.value = targetPhotoUrl
    }


}
