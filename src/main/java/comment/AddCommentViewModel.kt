/*
 * Holds the UI state for adding a comment to a profile item, exposing each value as a read-only
 * StateFlow backed by a private MutableStateFlow. configure is called first to choose the comment
 * type, the hint text and the content, photo or audio to show. For audio, setPlaying,
 * updateProgress and reset then drive the playback display, and setComment records the typed text.
 */
package comment

import androidx.lifecycle.ViewModel
import com.torvivex.justdating.R
import com.torvivex.justdating.activity.profile.AddCommentType
import com.torvivex.justdating.util.extension.getStringRes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class AddCommentViewModel: ViewModel() {

    private val typeState: MutableStateFlow<AddCommentType> = MutableStateFlow(AddCommentType.NONE)
    val typeFlow = typeState.asStateFlow()
    private val hintState = MutableStateFlow("")
    val hintFlow = hintState.asStateFlow()

    private var index = -1

    private val photoUrlState = MutableStateFlow("")
    val photoUrlFlow = photoUrlState.asStateFlow()

    private val audioUrlState = MutableStateFlow("")
    val audioUrlFlow = audioUrlState.asStateFlow()

    private val contentState = MutableStateFlow("")
    val contentFlow = contentState.asStateFlow()

    private val commentState = MutableStateFlow("")
    val commentFlow = commentState.asStateFlow()

    private val playingState = MutableStateFlow(false)
    val playingFlow = playingState.asStateFlow()

    private val progressState = MutableStateFlow(0)
    val progressFlow = progressState.asStateFlow()

    private val durationMsState = MutableStateFlow(0)
    val durationMsFlow = durationMsState.asStateFlow()

    private val timeState = MutableStateFlow("0:00")
    val timeFlow = timeState.asStateFlow()

    /**
     * Readable from outside so the screen can send the comment to the right target; only configure
     * changes it.
     */
    var targetId = ""
        private set

    /**
     * Audio length in whole seconds as given to configure; reset uses it to restore the time
     * label.
     */
    private var duration = 0

    fun configure(
        targetId: String
        , type: AddCommentType
        , index: Int
        , photoUrl: String
        , audioUrl: String
        , duration: Int
        , content: String) {
        this.targetId = targetId
        this.duration = duration
        typeState.value = type
        // Each type sets its own hint, but states that belong to other types are not cleared, so
        // they keep values from any earlier configure call.
        when (type) {
            AddCommentType.BRIEF -> {
                hintState.value = getStringRes(R.string.justdating_string00002351)
                this.contentState.value = content
            }
            AddCommentType.DATING_PREFER -> {
                hintState.value = getStringRes(R.string.justdating_string00002357)
                contentState.value = content
            }
            AddCommentType.CHAT_TOPIC -> {
                hintState.value = getStringRes(R.string.justdating_string00002356)
                contentState.value = content
            }
            AddCommentType.JOB -> {
                hintState.value = getStringRes(R.string.justdating_string00002358)
                contentState.value = content
            }
            AddCommentType.PHOTO -> {
                hintState.value = getStringRes(R.string.justdating_string00002354)
                this.index = index
                this.photoUrlState.value = photoUrl
            }
            AddCommentType.AUDIO -> {
                hintState.value = getStringRes(R.string.justdating_string00002355)
                this.audioUrlState.value = audioUrl
                // duration is in seconds, so 125 gives "2:05" and a durationMs of 125000.
                timeState.value = String.format("%d:%02d", duration / 60, duration % 60)
                durationMsState.value = duration * 1000
            }
            AddCommentType.NONE -> hintState.value = ""
        }
    }

    fun setPlaying(playing: Boolean) {
        this.playingState.value = playing
    }

    fun updateProgress(progress: Int, duration: Int, time: String) {
        this.progressState.value = progress
        // Replaces the millisecond duration set by configure with whatever the caller reports;
        // reset does not restore it.
        this.durationMsState.value = duration
        this.timeState.value = time
    }

    fun reset() {
        this.playingState.value = false
        this.progressState.value = 0
        // Rebuilds the label from the stored seconds, so once playback stops it shows the full
        // length again, for example "2:05".
        this.timeState.value = String.format("%d:%02d", duration / 60, duration % 60)
    }

    fun setComment(comment: String) {
        this.commentState.value = comment
    }
}
