/*
 * Holds UI state for two chat-room dialogs, a date-match prompt and a multi-question quiz, as
 * StateFlows the screen observes. showDateMatchDialog stores the target and match ids that
 * requestDateMatch, cancelDateMatch and dismissDateMatch read when they hide the prompt and start
 * a ChatDateMatchTask. showQuiz loads the questions, one blank answer per question and the source
 * message; selectAnswer fills answers by index, nextQuestion advances, and submitQuiz hands the
 * message and answers to a callback. Both dialogs write the same target id, so the latest show
 * call decides it.
 */
package app.quiz

import androidx.lifecycle.ViewModel
import com.torvivex.justdating.webservice.WebServiceTaskManager
import com.torvivex.justdating.webservice.task.chat.ChatDateMatchTask
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity
import com.torvivex.justdating.webservice.task.quiz.entity.AnswerItem
import com.torvivex.justdating.webservice.task.quiz.entity.ChatQuizEntity
import com.torvivex.justdating.webservice.task.quiz.entity.ChatReplyQuizItem
import com.torvivex.justdating.webservice.task.quiz.entity.QuizItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ChatRoomViewModel : ViewModel() {

    private val _dateMatchVisibleFlow = MutableStateFlow(false)
    val dateMatchVisibleFlow = _dateMatchVisibleFlow.asStateFlow()

    private val _contentFlow = MutableStateFlow("")
    val contentFlow = _contentFlow.asStateFlow()

    /**
     * These hold 0 and an empty string until showDateMatchDialog runs; a date-match action before
     * that sends these defaults.
     */
    private val _matchIdFlow = MutableStateFlow(0L)
    private val _targetIdFlow = MutableStateFlow("")

    // --- 問答相關狀態 ---

    private val _quizDialogVisibleFlow = MutableStateFlow(false)
    val quizDialogVisibleFlow = _quizDialogVisibleFlow.asStateFlow()

    private val _quizTitleFlow = MutableStateFlow("")
    val quizTitleFlow = _quizTitleFlow.asStateFlow()

    private val _quizzesFlow = MutableStateFlow(listOf<QuizItem>())
    val quizzesFlow = _quizzesFlow.asStateFlow()

    private val _answersFlow = MutableStateFlow(listOf<ChatReplyQuizItem>())
    val answersFlow = _answersFlow.asStateFlow()

    /**
     * This is null until showQuiz runs, and submitQuiz passes it to the callback as it is.
     */
    private val _currentMessageFlow = MutableStateFlow<ChatRoomItemEntity?>(null)
    private val currentMessageFlow = _currentMessageFlow.asStateFlow()

    // 當前題目的索引
    private val _currentIndexFlow = MutableStateFlow(0)
    val currentIndexFlow = _currentIndexFlow.asStateFlow()


    fun showDateMatchDialog(content: String, targetId: String, matchId: Long) {
        _dateMatchVisibleFlow.value = true
        _contentFlow.value = content
        _matchIdFlow.value = matchId
        _targetIdFlow.value = targetId
    }

    fun showQuiz(targetId: String, msgItem: ChatRoomItemEntity, chatQuizEntity: ChatQuizEntity) {
        val quizzes = chatQuizEntity.quizList
        _quizDialogVisibleFlow.value = true
        _quizTitleFlow.value = chatQuizEntity.quizTitle
        _quizzesFlow.value = quizzes

        // 初始化 answers
        val initialAnswers = List(quizzes.size) { ChatReplyQuizItem() }
        _answersFlow.value = initialAnswers

        _targetIdFlow.value = targetId
        _currentMessageFlow.value = msgItem

        // 每次開啟彈窗時，重置到第一題 (Index 0)
        _currentIndexFlow.value = 0
    }

    // --- 約會邀請操作 ---

    private fun sendDateMatchTask(targetId: String, dateMatchType: ChatDateMatchTask.ChatDateMatchType, matchId: Long) {
        // The task is started through the shared WebServiceTaskManager under the tag
        // "ChatDateMatchTask"; its result is not observed here.
        WebServiceTaskManager.getInstance().startTask(
            ChatDateMatchTask(
                targetId,
                dateMatchType,
                matchId,
                null,
                null
            ),
            "ChatDateMatchTask"
        )
    }

    fun requestDateMatch() {
        _dateMatchVisibleFlow.value = false
        sendDateMatchTask(_targetIdFlow.value, ChatDateMatchTask.ChatDateMatchType.DATE_MATCH_REQUEST, _matchIdFlow.value)
    }

    fun cancelDateMatch() {
        _dateMatchVisibleFlow.value = false
        sendDateMatchTask(_targetIdFlow.value, ChatDateMatchTask.ChatDateMatchType.DATE_MATCH_CANCEL, _matchIdFlow.value)
    }

    fun dismissDateMatch() {
        _dateMatchVisibleFlow.value = false
        sendDateMatchTask(_targetIdFlow.value, ChatDateMatchTask.ChatDateMatchType.DATE_MATCH_CANCEL, _matchIdFlow.value)
    }

    // --- 題目操作與切換邏輯 ---

    // 下一題邏輯，最多停在最後一題
    fun nextQuestion() {
        // The index is clamped to the last one: with 3 questions, index 2 plus 1 gives 3, which is
        // capped to 2. With no questions the cap is -1, so the index becomes -1.
        _currentIndexFlow.value = (_currentIndexFlow.value + 1).coerceAtMost(_quizzesFlow.value.size - 1)
    }

    // 接收題目索引與選擇的答案
    fun selectAnswer(questionIndex: Int, answerItem: AnswerItem) {
        val currentAnswers = _answersFlow.value.toMutableList()

        // An index outside the answer list is ignored, leaving the answers unchanged.
        if (questionIndex !in currentAnswers.indices) return

        val newAnswer = ChatReplyQuizItem().apply {
            id = _quizzesFlow.value[questionIndex].id
            answer = answerItem.answerId
        }

        currentAnswers[questionIndex] = newAnswer
        // The copy is edited and assigned back, so the list emitted before is never modified.
        _answersFlow.value = currentAnswers
    }

    fun submitQuiz(onSubmit: (ChatRoomItemEntity?, List<ChatReplyQuizItem>) -> Unit) {
        _quizDialogVisibleFlow.value = false
        // A snapshot copy is passed, so the callback's list does not change with later
        // selectAnswer calls.
        val finalAnswers = _answersFlow.value.toList()
        onSubmit(_currentMessageFlow.value, finalAnswers)
    }

    fun dismissQuiz() {
        // Answers and the index are kept; the next showQuiz resets both.
        _quizDialogVisibleFlow.value = false
    }
}
