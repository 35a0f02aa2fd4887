/*
 * Holds the screen state for the guardian favorability screens: the chat target, the favor level
 * and upgrade ratio, the mission, gift and gift gallery lists, the special mission with its
 * countdown, and the rating and gift dialog flags. Callers push server data in through the set
 * methods, which refill each list in place so composables reading the same SnapshotStateList
 * recompose. The UI reads back through the public State and StateFlow members and the typed
 * accessors. setGiftData passes the special entity's expiry to a single countdown coroutine, and
 * when that countdown runs out it raises the loading flag until hideLoading clears it.
 * submitRating combines the stored target id and special mission fields with the member's text
 * into a RatingEntity on submitRatingEntityStream.
 */
package com.torvivex.justdating.activity.guardian.favorability.viewmodel

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.torvivex.justdating.activity.guardian.favorability.GuardianScreen
import com.torvivex.justdating.webservice.task.gift.entity.CommonMissionItemEntity
import com.torvivex.justdating.webservice.task.gift.entity.GiftGalleryEventItemEntity
import com.torvivex.justdating.webservice.task.gift.entity.GiftItemEntity
import com.torvivex.justdating.webservice.task.gift.entity.SpecialMissionItemEntity
import com.torvivex.justdating.webservice.task.gift.entity.SpecialMissionSpecialEntity
import com.torvivex.justdating.webservice.task.profile.entity.ChatOnlineFavorEntity
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ChatGuardianInfoViewModel : ViewModel() {
    //--- state var start ---
    private val _targetIdState = mutableStateOf("")
    val targetIdState: State<String> get() = _targetIdState // 聊天對象id

    private val _targetPhotoUrlState = mutableStateOf("")
    val targetPhotoUrlState: State<String> get() = _targetPhotoUrlState // Guardian對象的頭像

    /**
     * Holds elements of any type, and the same instance is kept for the ViewModel's life, so
     * readers never need to fetch it again after setFavorEntities runs.
     */
    private val _favorEntitiesView: SnapshotStateList<Any> = mutableStateListOf()
    val favorEntitiesView: SnapshotStateList<Any>
        get() = _favorEntitiesView

    /**
     * Starts as an empty list, and because StateFlow skips values equal to the current one,
     * pushing a list with the same contents emits nothing.
     */
    private val _dailyItemsHotFlow = MutableStateFlow<ArrayList<Any>>(ArrayList())
    val dailyItemsStream: StateFlow<ArrayList<Any>> = _dailyItemsHotFlow.asStateFlow()

    private val _chatEntitiesView: SnapshotStateList<Any> = mutableStateListOf()
    val chatEntitiesView: SnapshotStateList<Any>
        get() = _chatEntitiesView

    private val _dailyItemsView: SnapshotStateList<Any> = mutableStateListOf()
    val dailyItemsView: SnapshotStateList<Any>
        get() = _dailyItemsView

    private val _favItemsView: SnapshotStateList<Any> = mutableStateListOf()
    val favItemsView: SnapshotStateList<Any>
        get() = _favItemsView

    private val _specialMissionItemState: MutableState<SpecialMissionItemEntity?> =
        mutableStateOf(null)
    val specialMissionItemState: State<SpecialMissionItemEntity?> get() = _specialMissionItemState

    private val _specialMissionSpecialState: MutableState<SpecialMissionSpecialEntity?> =
        mutableStateOf(null)
    val specialMissionSpecialState: State<SpecialMissionSpecialEntity?> get() = _specialMissionSpecialState

    private val _giftItemsView: SnapshotStateList<Any> = mutableStateListOf()
    val giftItemsView: SnapshotStateList<Any>
        get() = _giftItemsView

    private val _eventItemsHotFlow = MutableStateFlow<List<Any>>(emptyList())
    val eventItemsStream: StateFlow<List<Any>> = _eventItemsHotFlow.asStateFlow()

    private val _dailyItemsNullableOptionState: MutableState<Any?> =
        mutableStateOf(null)
    private val dailyItemsNullableOptionState: State<Any?> get() = _dailyItemsNullableOptionState

    private val _favorLevelState: MutableIntState = mutableIntStateOf(0)
    val favorLevelState: State<Int> get() = _favorLevelState

    private val _upgradeRatioState: MutableIntState = mutableIntStateOf(0)
    val upgradeRatioState: State<Int> get() = _upgradeRatioState

    private val _imageFileState: MutableState<File?> =
        mutableStateOf(null)
    val imageFileState: State<File?> get() = _imageFileState

    private var countdownTimerJob: Job? = null
    private val _countdownTimeState: MutableIntState = mutableIntStateOf(0)
    private val countdownTimeState: State<Int> get() = _countdownTimeState
    private val _countdownTimeStringState: MutableState<String> =
        mutableStateOf("00:00:00")
    val countdownTimeStringState: State<String> get() = _countdownTimeStringState

    private val _showRatingState: MutableState<Boolean> =
        mutableStateOf(false)
    val showRatingState: State<Boolean> get() = _showRatingState

    private val _showEventState: MutableState<Boolean?> =
        mutableStateOf(null)
    private val showEventState: State<Boolean?> get() = _showEventState

    private val _favorStatus = mutableStateOf<GuardianScreen>(GuardianScreen.GiftScreen)
    /**
     * Exposed as MutableState so screens can switch the shown GuardianScreen directly; it starts
     * on GiftScreen.
     */
    val favorStatus: MutableState<GuardianScreen> get() = _favorStatus

    // The gift gallery (GiftGalleryTask): the common gifts and the event groups, each with a title and gifts.
    private val _commonItemsView: SnapshotStateList<GiftItemEntity> = mutableStateListOf()
    private val _giftEventItemsHotFlow = MutableStateFlow<List<GiftGalleryEventItemEntity>>(emptyList())
    //--- state var end ---

    private val _loadingFlow = MutableStateFlow(false)
    /**
     * asLiveData collects the flow only while the LiveData has an active observer; the value is
     * true after the countdown expires and false after hideLoading.
     */
    val loadingLiveData: LiveData<Boolean> = _loadingFlow.asLiveData()

    private val _ratingDialogHotFlow = MutableStateFlow(false)
    val ratingDialogStream: StateFlow<Boolean> = _ratingDialogHotFlow.asStateFlow()

    /**
     * Holds the last built rating; since RatingEntity is a data class and StateFlow drops equal
     * values, submitting the same text and score for the same mission twice emits only once.
     */
    private val _submitRatingEntityHotFlow = MutableStateFlow<RatingEntity?>(null)
    val submitRatingEntityStream: StateFlow<RatingEntity?> = _submitRatingEntityHotFlow.asStateFlow()

    private val _giftDialogHotFlow = MutableStateFlow(false)
    val giftDialogStream: StateFlow<Boolean> = _giftDialogHotFlow.asStateFlow()

    /**
     * Starts at 0 rather than null, so before setFavorData runs, canAffordChat compares against 0
     * instead of returning null.
     */
    private val _chatCostHotFlow = MutableStateFlow<Long?>(0L)
    private val chatCostStream: StateFlow<Long?> = _chatCostHotFlow.asStateFlow()

    fun setImageFile(imageFile: File?) {
        _imageFileState.value = imageFile
    }

    fun setFavorLevel(favorLevel: Int) {
        _favorLevelState.intValue = favorLevel
    }

    fun setTargetId(targetId: String) {
        _targetIdState.value = targetId
    }

    fun setTargetPhotoUrl(targetPhotoUrl: String) {
        this._targetPhotoUrlState.value = targetPhotoUrl
    }

    fun setUpgradeRatio(upgradeRatio: Int) {
        _upgradeRatioState.intValue = upgradeRatio
    }

    /**
     * Clears and refills rather than assigning a new list, so the exposed instance stays the one
     * composables already hold.
     */
    fun setFavorEntities(entities: ArrayList<Any>) {
        _favorEntitiesView.clear()
        _favorEntitiesView.addAll(entities)
    }

    fun setDailyItemsFlow(items: List<Any>) {
        // Copies items into a new ArrayList so later changes to the caller's list do not alter the
        // held value.
        _dailyItemsHotFlow.value = ArrayList(items)
    }

    fun setChatEntities(entities: ArrayList<Any>) {
        _chatEntitiesView.clear()
        _chatEntitiesView.addAll(entities)
    }

    fun setFavorData(
        dailyItems: List<Any>,
        favItems: List<Any>,
        _special: SpecialMissionItemEntity?,
        chatOnlineFavorEntity: ChatOnlineFavorEntity,
        eventItems: List<Any>,
        chatCost: Long?,
    ) {
        _dailyItemsView.clear()
        _dailyItemsView.addAll(dailyItems)
        _favItemsView.clear()
        _favItemsView.addAll(favItems)
        _specialMissionItemState.value = _special
        // favorLV and upgradeRatio overwrite whatever setFavorLevel or setUpgradeRatio stored
        // before.
        _favorLevelState.intValue = chatOnlineFavorEntity.favorLV
        _upgradeRatioState.intValue = chatOnlineFavorEntity.upgradeRatio
        _eventItemsHotFlow.value = eventItems
        // A null cost makes canAffordChat return null.
        _chatCostHotFlow.value = chatCost
    }

    fun setGiftData(entity: SpecialMissionSpecialEntity?, giftItems: List<Any>) {
        _specialMissionSpecialState.value = entity
        _giftItemsView.clear()
        _giftItemsView.addAll(giftItems)
        // The countdown starts only when a non-null special entity was given.
        _specialMissionSpecialState.value?.apply {
            startCountDownTimer(this.expireTs)
        }
    }

    fun setGiftGalleryData(commonItems: List<GiftItemEntity>, eventItems: List<GiftGalleryEventItemEntity>) {
        _commonItemsView.clear()
        _commonItemsView.addAll(commonItems)
        _giftEventItemsHotFlow.value = eventItems
    }

    fun getCommonItems(): SnapshotStateList<GiftItemEntity> = _commonItemsView

    /**
     * Each call wraps the same flow in a new read-only view, so all views share one value.
     */
    fun getEventItems(): StateFlow<List<GiftGalleryEventItemEntity>> = _giftEventItemsHotFlow.asStateFlow()

    // Typed views of the mission lists for MissionScreen; the setters above fill them with these entity types.
    @Suppress("UNCHECKED_CAST")
    fun dailyItems(): SnapshotStateList<CommonMissionItemEntity> =
        _dailyItemsView as SnapshotStateList<CommonMissionItemEntity>

    /**
     * Like dailyItems, this is an unchecked cast of the same list instance: nothing is copied or
     * checked, so an element of another type fails only when it is read as
     * CommonMissionItemEntity.
     */
    @Suppress("UNCHECKED_CAST")
    fun favItems(): SnapshotStateList<CommonMissionItemEntity> =
        _favItemsView as SnapshotStateList<CommonMissionItemEntity>

    @Suppress("UNCHECKED_CAST")
    fun giftItems(): SnapshotStateList<GiftItemEntity> = _giftItemsView as SnapshotStateList<GiftItemEntity>

    /**
     * Casts the stream that setFavorData fills from eventItems, so those items must be
     * CommonMissionItemEntity for readers of this view.
     */
    @Suppress("UNCHECKED_CAST")
    fun eventItems(): StateFlow<List<CommonMissionItemEntity>> =
        eventItemsStream as StateFlow<List<CommonMissionItemEntity>>

    fun specialItem(): State<SpecialMissionItemEntity?> = specialMissionItemState

    fun specialEntity(): State<SpecialMissionSpecialEntity?> = specialMissionSpecialState

    /** The special mission's countdown, shown as the daily special status. */
    fun dailySpText(): State<String> = countdownTimeStringState

    fun photoFile(): State<File?> = imageFileState

    /**
     * Marks that the member opened the special mission photo to rate it; the rating shows when the preview
     * returns.
     */
    fun startEvaluate() {
        _showRatingState.value = true
    }

    fun hideLoading() {
        _loadingFlow.value = false
    }

    /**
     * Only one loop runs at a time because any earlier job is cancelled first; viewModelScope
     * cancels the loop when the ViewModel is cleared.
     */
    fun startCountDownTimer(expiredTs: Long) {
        countdownTimerJob?.cancel()
        countdownTimerJob = viewModelScope.launch {
            while (true) {
                // expiredTs is in seconds and the clock in milliseconds; for example, 3725 s left
                // gives 3,725,000 ms, shown as 01:02:05.
                val differTime = expiredTs * 1000 - System.currentTimeMillis()
                // On expiry the string shows zeros, loading is raised and the loop ends, so a new
                // expiry needs another call.
                if (differTime <= 0) {
                    _countdownTimeStringState.value = "00:00:00"
                    _loadingFlow.value = true
                    break
                }
                // Hours are not reduced modulo 24, so 26 hours left shows as 26:00:00; minutes and
                // seconds wrap at 60.
                val hours = differTime / (60 * 60 * 1000)
                val minutes = differTime / (60 * 1000) % 60
                val seconds = differTime / 1000 % 60
                _countdownTimeStringState.value =
                    String.format("%02d:%02d:%02d", hours, minutes, seconds)
                // The remaining time is recomputed from the clock on each pass, so delay drift
                // does not build up.
                delay(1000L)
            }
        }
    }

    /**
     * Cancels without resetting the string, so the last shown time stays.
     */
    fun stopCountDownTimer() {
        countdownTimerJob?.cancel()
    }

    /**
     * Setting true while already true emits nothing; the flag stays up until dismissRatingDialog.
     */
    fun showRatingDialog() {
        _ratingDialogHotFlow.value = true
    }

    fun showGiftDialog() {
        _giftDialogHotFlow.value = true
    }

    fun dismissRatingDialog() {
        _ratingDialogHotFlow.value = false
    }

    fun canAffordChat(): Boolean? {
        // Returns null when either the value stored by setFavorData or the agent's chatCost is
        // unknown; otherwise returns true when the stored value is at least the agent's, so 50
        // against 30 gives true.
        if (_chatCostHotFlow.value == null) return null
        if (_specialMissionItemState.value?.specialEntity?.agent?.chatCost == null) return null
        // Any exception while reading or comparing also yields null.
        return try {
            _chatCostHotFlow.value!! >= _specialMissionItemState.value?.specialEntity?.agent?.chatCost!!
        } catch (e: Exception) {
            null
        }
    }

    fun submitRating(msg: String, rating: Int) {
        // A missing special task id or picture becomes an empty string; the target id is whatever
        // setTargetId last stored, and it is empty if setTargetId was never called.
        _submitRatingEntityHotFlow.value = RatingEntity(
            _targetIdState.value,
            msg,
            _specialMissionItemState.value?.specialEntity?.specialTaskId ?: "",
            _specialMissionItemState.value?.specialEntity?.pic ?: "",
            rating,
        )
    }
}
