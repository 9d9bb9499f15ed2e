package testengine.utils

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.base.utils.CountdownTimer
import app.base2.BaseViewModel
import app.exam.model.Answer
import app.exam.model.ExamSnapshot
import app.exam.model.ExamStateHolder
import app.exam.model.Question
import app.exam.model.SubmitResponse
import app.exam.model.TestInfo
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import app.base.utils.trySendCatching as sendCatching
import network.unwrap

/*
 * The names under which the test engine's code reads members that the models, the timer and the
 * base classes declare under other names.
 */

/** The answer model's fields as key-value pairs, plus the extra fields the caller asked to send. */
fun buildAnswerMap(model: SubmitResponse, extraFields: Map<String, String>?): Map<String, Any> {
    val map = HashMap<String, Any>()
    Gson().toJsonTree(model).asJsonObject.entrySet().forEach { map[it.key] = it.value }
    extraFields?.let { map.putAll(it) }
    return map
}

fun <E> trySendCatching(channel: Channel<E>, value: E) = channel.sendCatching(value)

fun <E> sendValue(channel: SendChannel<E>, value: E) {
    channel.trySend(value)
}

/** Runs block in the view model's scope; a failure goes to handleError instead of crashing. */
fun BaseViewModel.safeLaunch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        handleError(e, false)
    }
}

/** The changed-since-last-sync flag (column is_updated). */
var Answer.updated: Boolean
    get() = isUpdated
    set(value) { isUpdated = value }
var Answer.pendingSync: Boolean
    get() = isUpdated
    set(value) { isUpdated = value }

val CountdownTimer.remainingTime get() = remainingTimeFlow

val Question.latexSyntaxEnabled get() = isLatexSyntaxEnabled
val TestInfo.hasJumble get() = isHasJumble

val ExamSnapshot.notAnsweredAnswers get() = unansweredById
val ExamSnapshot.answeredAnswers get() = answeredById
val ExamSnapshot.answeredMarkedAnswers get() = answeredMarkedById
val ExamSnapshot.markedForReviewAnswers get() = markedById
val ExamSnapshot.notVisitedAnswers get() = notVisitedById
/** The time already spent on the paper: getPreviousQuestionPaperData keeps the paper's timeTaken in remainingMillis. */
val ExamSnapshot.timeSpent get() = remainingMillis

val ExamStateHolder.notAnsweredAnswers get() = unansweredById
val ExamStateHolder.answeredAnswers get() = answeredById
val ExamStateHolder.answeredMarkedAnswers get() = answeredMarkedById
val ExamStateHolder.markedForReviewAnswers get() = markedById
val ExamStateHolder.notVisitedAnswers get() = notVisitedById

fun SubmitResponse.buildSubmitParams(extraFields: Map<String, String>?) = buildAnswerMap(this, extraFields)

/** Whether the device has a network that reaches the internet. */
fun android.content.Context.isNetworkAvailable(): Boolean {
    val manager = getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/** Runs a request in the view model's scope (see safeLaunch). */
fun BaseViewModel.launchRequest(block: suspend CoroutineScope.() -> Unit) = safeLaunch(block)

fun <T> unwrapResponse(response: retrofit2.Response<app.apiresponse.ApiResponse<T>>): T = response.unwrap()

fun formatDate(pattern: String, date: java.util.Date): String = java.text.SimpleDateFormat(pattern, java.util.Locale.ENGLISH).format(date)

val app.exam.model.ExamTiming.startDateTime get() = getStartDateTime()

/** Keeps into's value at block(a, b) whenever a or b changes. */
fun <A, B, R> combine(
    a: androidx.lifecycle.LiveData<A>,
    b: androidx.lifecycle.LiveData<B>,
    into: androidx.lifecycle.MediatorLiveData<R>,
    block: (A?, B?) -> R
) {
    into.addSource(a) { into.value = block(it, b.value) }
    into.addSource(b) { into.value = block(a.value, it) }
}

/** Starts block in the view model's scope (see safeLaunch). */
fun BaseViewModel.launchInScope(block: suspend CoroutineScope.() -> Unit) = safeLaunch(block)

suspend fun runInViewModel(viewModel: BaseViewModel, block: suspend () -> Unit) = block()

/** LiveData transformations under their former Java names. */
object Transformations {
    fun <X, Y> map(source: androidx.lifecycle.LiveData<X>, transform: (X) -> Y) = source.map(transform)
    fun <X> distinctUntilChanged(source: androidx.lifecycle.LiveData<X>) = source.distinctUntilChanged()
}

val ExamSnapshot.allAnswers get() = answersById
val ExamStateHolder.allAnswers get() = answersById
val ExamStateHolder.answers get() = answersById

/** The timer's tick channel (each element asks for a sync). */
val CountdownTimer.timerChannel get() = events

/** Waits for an Rx request to finish (call it off the main thread). */
fun AwaitCoroutine(single: io.reactivex.Single<*>) {
    single.blockingGet()
}

/** A section's title (its section_name). */
val app.exam.model.Section.name get() = sectionName

/** Inflates layout into a data binding of this parent (not attached). */
fun <B : androidx.databinding.ViewDataBinding> android.view.ViewGroup.inflateBinding(layout: Int): B =
    androidx.databinding.DataBindingUtil.inflate(android.view.LayoutInflater.from(context), layout, this, false)
