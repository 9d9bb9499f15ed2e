/*
 * Fetches analysis data for one class, medium, subject and exam and derives the distinct subject
 * names from it. Errors from the observed response are shown as toasts through handleError, and
 * subjectNamesFlow is built on the scoped result. Calling refresh asks the same source to fetch
 * again.
 */
package app.seldavio

import androidx.lifecycle.viewModelScope
import app.base.utils.launchInScope
import app.base2.BaseViewModel
import com.allaro.datamanager.DataManager
import flows.catchErrors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

class VelreVanAnalysisViewModel(
    override val dataManager: DataManager,
    classId: String,
    mediumId: String,
    subjectId: String,
    examId: String
) : BaseViewModel(dataManager) {

    val seldaVio = dataManager.getSeldaVio(classId, mediumId, subjectId, examId)
    val subjectNames = seldaVio.observeResponse(true)

        .catchErrors { error ->
            showToastErrorMessage(error, false)
        }.launchInScope(viewModelScope, null)

    // Distinct subject names, in the order they first appear
    val subjectNamesFlow: Flow<List<String>> = subjectNames.mapNotNull {
        // A Kotlin set keeps the order in which names are first added, so Math, Art, Math becomes
        // Math, Art. A null response gives an empty list.
        val list = mutableSetOf<String>()
        it?.forEach { velreVanAnalysis ->
            list.add(velreVanAnalysis.subjectName)
        }
        list.toList()
    }

    init {
        val loading = seldaVio.loading
    }

    override fun refresh() {
        seldaVio.scheduleFetch()
    }

    /** An API failure: logged and shown as a toast (forced toasts skip the one-second spacing). */
    fun showToastErrorMessage(throwable: Throwable, force: Boolean = false) = handleError(throwable, force)

}
