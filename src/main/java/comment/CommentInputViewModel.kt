/*
 * Keeps the text of a comment being typed as a StateFlow, plus a note key that is set only
 * together with a comment; updateComment leaves the previous key in place.
 */
package comment

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CommentInputViewModel: ViewModel() {
    private val commentState = MutableStateFlow("")
    val commentFlow = commentState.asStateFlow()

    private var noteKey = ""

    fun getNoteKey(): String = noteKey

    fun updateCommentWithKey(comment: String, noteKey: String) {
        this.commentState.value = comment
        this.noteKey = noteKey
    }

    fun updateComment(comment: String) {
        this.commentState.value = comment
    }
}
