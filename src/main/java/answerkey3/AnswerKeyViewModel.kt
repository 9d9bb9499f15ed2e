/*
 * Loads a test's answer key through DataManager and shows it, narrowed by subject and filter, in a
 * pager that shows one question at a time. The fetched list becomes a held state that feeds the
 * question count, the subject chip names and the filtered list. The filtered list, combined with
 * currentIndex, gives the current question. selectSubject and selectFilter write the two selection
 * flows and reset the index, so each change runs the combine again. The small Flow classes at the
 * end each map every list the source emits to one derived value.
 */
package answerkey3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.utils.launchInScope
import app.base2.BaseViewModel
import flows.catchErrors
import app.mathjax.MathJaxWebView
import pool.ViewPool
import app.ui.answerkey.AnswerKeyFragmentArgs
import answerkey.AnswerKey
import com.allaro.datamanager.DataManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.Dispatchers

class AnswerKeyViewModel(
    dataManager: DataManager,
    args: AnswerKeyFragmentArgs
) : BaseViewModel(dataManager) {

    init {
        // Shared pool of MathJax views, released in onCleared
        MathJaxWebView.viewPool = ViewPool(20)
    }

    // Event channels
    val refreshTrigger = Channel<Unit>(Channel.CONFLATED)

    // Dependent states
    private val selectedSubject = MutableStateFlow(args.selectedSubjectName)
    private val selectedFilter = MutableStateFlow("All")
    val errorMessage = MutableLiveData<String>("")
    /** The place holder's message (errorMessage) under the name the pager's binding reads. */
    @JvmField
    val message = errorMessage
    val isLoading: LiveData<Boolean>
    val questionCount: LiveData<Int>
    val filterOptions: StateFlow<List<String>>
    val filters: Map<String, (AnswerKey) -> Boolean>
    val filteredAnswers: StateFlow<List<AnswerKey>>
    /** The pager's list: filteredAnswers under the name the fragment reads. */
    val answerKeyItems get() = filteredAnswers
    val currentIndex: MutableStateFlow<Int>
    val currentQuestion: LiveData<AnswerKey?>

    init {
        // The fetch starts when the view model is built. Its loading state is exposed as it
        // stands. Its responses become the list flow, with each error shown as a toast that is not
        // forced.
        val apiCallLiveData = dataManager.fetchAnswersKeyWrapper(
            args.testId, args.deliveryId, args.packageId,
            args.testType, args.isActiveTest, args.category
        )
        isLoading = apiCallLiveData.isLoading
        // Null responses become an empty list, so nothing downstream ever handles null.
        val answerKeys: Flow<List<AnswerKey>> = AnswerKeyListFlow(
            apiCallLiveData
                .observeResponse(true)
                .catchErrors { showToastErrorMessage(it, false) }
        )

        // This one held list starts empty and feeds all the derived flows below.
        val tempList = answerKeys.launchInScope(viewModelScope, emptyList())

        // Derived state
        questionCount = QuestionCountFlow(
            tempList
        ).asLiveData()

        filterOptions = FilterOptionsFlow(
            tempList
        ).flowOn(Dispatchers.Default).launchInScope(viewModelScope, listOf("All"))

        // These keys are the only accepted non-"All" filter names. Skipped items match neither
        // complexity rule. A Wrong item with complexity 3 counts as easy, and one with complexity
        // 4 matches neither of those two.
        filters = mapOf(
            "Key Changes" to { item: AnswerKey -> item.isKeyChangeStatus },
            "Errors Only" to { item: AnswerKey -> item.answerStatus.equals("Wrong", ignoreCase = true) },
            "Skipped Only" to { item: AnswerKey -> item.answerStatus.equals("Skipped", ignoreCase = true) },
            "Tough questions you got correct" to { item: AnswerKey ->
                item.answerStatus.equals("Correct", ignoreCase = true) && item.complexityValue > 3
            },
            "Easy questions you did not get correct" to { item: AnswerKey ->
                item.answerStatus.equals("Wrong", ignoreCase = true) && item.complexityValue <= 3
            }
        )
        // Filter names, "All" first
        arrayListOf("All").apply { addAll(filters.keys) }
        filteredAnswers = combine(
            tempList,
            selectedSubject,
            selectedFilter
        ) { list, subject, filter ->
            var filtered = list
            if (subject != "All")
                filtered =  filtered.filter { it.subjectName == subject }
            if(filter != "All")
                // A filter name that is neither "All" nor a key of filters throws here.
                filtered = filtered.filter(filters[filter]?:error("selectedFilter"))
            // An empty download takes priority over an empty filter result. For example, 10 items
            // of which 0 match gives the filter message, while 0 items gives the download message.
            val error = if(list.isEmpty())
                "Unable to download, please try again after sometime"
            else if(filtered.isEmpty())
                "Don't have any questions with selected filters"
            else ""
            // postValue is used because this block runs on Dispatchers.Default, off the main
            // thread.
            errorMessage.postValue(error)
            filtered
        }.flowOn(Dispatchers.Default).launchInScope(viewModelScope,emptyList())

        currentIndex = MutableStateFlow(0)

        // getOrNull yields null when the index is past the end, for example index 5 on a
        // three-item list, so the pager gets no question rather than an exception.
        currentQuestion = combine(
            filteredAnswers,
            currentIndex
        ) { list, index ->
            list.getOrNull(index)
        }.launchInScope(viewModelScope, null).asLiveData()
    }

    /** The current question and the list's size, under the names the pager's binding reads. */
    @JvmField
    val answerKey = currentQuestion
    @JvmField
    val totalQuestions = questionCount

    override fun onCleared() {
        super.onCleared()
        // Drops the pool set in the first init block, so it lives only as long as this view model.
        MathJaxWebView.viewPool = null
    }

    /** A subject chip ("All" or a subject name) and a filter ("All" or a key of [filters]); both start again at the first question. */
    fun selectSubject(subject: String) {
        // The index resets because the old position may not exist in the newly filtered list.
        selectedSubject.value = subject
        currentIndex.value = 0
    }

    fun selectFilter(filter: String) {
        // The value must be "All" or a key of filters, or the filtering step throws.
        selectedFilter.value = filter
        currentIndex.value = 0
    }

    override fun refresh() {}

    /** An API failure: logged and shown as a toast (forced toasts skip the one-second spacing). */
    fun showToastErrorMessage(throwable: Throwable, force: Boolean = false) = handleError(throwable, force)
}

/**
 * Property aliases used by the filter predicates and the loading state above.
 */
private val AnswerKey.isKeyChangeStatus get() = keyChangeStatus
private val AnswerKey.complexityValue get() = getComplexityValue()
private val <T> api.response.ApiCallState<T>.isLoading get() = loading

// Core infrastructure Flows
private class FilterOptionsFlow<T>(
    private val source: Flow<List<T>>
) : Flow<ArrayList<String>> {
    override suspend fun collect(collector: FlowCollector<ArrayList<String>>) {
        source.collect(FilterOptionsEmitter(collector))
    }

    private class FilterOptionsEmitter<T>(
        private val collector: FlowCollector<ArrayList<String>>
    ) : FlowCollector<List<T>> {
        /**
         * A linked set keeps the first-seen order of subjects. For example, Physics, Chemistry,
         * Physics gives ["All", "Physics", "Chemistry"]. Each element is cast to AnswerKey, so the
         * list must hold AnswerKey items.
         */
        override suspend fun emit(value: List<T>) {
            val tempSet = linkedSetOf<String>()
            value.forEach {
                it as AnswerKey
                if (!tempSet.contains(it.subjectName)) {
                    tempSet.add(it.subjectName)
                }
            }
            collector.emit(arrayListOf("All").apply { addAll(tempSet) })
        }
    }
}

private class AnswerKeyListFlow<T>(
    private val source: Flow<List<T>?>
) : Flow<List<T>> {
    override suspend fun collect(collector: FlowCollector<List<T>>) {
        source.collect(AnswerKeyListEmitter(collector))
    }

    private class AnswerKeyListEmitter<T>(
        private val collector: FlowCollector<List<T>>
    ) : FlowCollector<List<T>?> {
        /**
         * A null response is passed on as an empty list.
         */
        override suspend fun emit(value: List<T>?) {
            collector.emit(value ?: emptyList())
        }
    }
}

private class QuestionCountFlow<T>(
    private val source: Flow<List<T>>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(QuestionCountEmitter(collector))
    }

    private class QuestionCountEmitter<T>(
        private val collector: FlowCollector<Int>
    ) : FlowCollector<List<T>> {
        /**
         * Emits the list's size, so an empty list gives 0.
         */
        override suspend fun emit(value: List<T>) {
            collector.emit(value.size)
        }
    }
}
