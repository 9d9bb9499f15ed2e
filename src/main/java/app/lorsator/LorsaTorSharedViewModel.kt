/*
 * Holds the exam-purchase flow shared between screens: it loads the list of exams not yet bought,
 * tracks which exams the user has picked (with their chosen phase), and keeps a running count and
 * fee total. Picks go through onExamAdded, which checks the phase first, and through
 * onExamRemoved; every change to the selection map is followed by updateTotals, which is the only
 * place the LiveData totals are written. Payment starts with initiatePayment, which turns the
 * current selection into a payment-details event. Completing an order goes through processOrder,
 * which clears the selection once a receipt is requested. One-off outcomes are delivered through
 * conflated channels rather than state.
 */
package app.lorsator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.utils.launchInScope
import app.base.utils.trySendCatching
import app.base.utils.withLoadingDefault
import app.base2.BaseViewModel
import com.allaro.datamanager.DataManager
import com.allaro.datamanager.model.LorsaTorItem
import com.allaro.datamanager.model.payment.PaymentDetailsItem
import com.allaro.datamanager.model.payment.PaymentInitiationItem
import com.allaro.datamanager.model.payment.PaymentReceipt
import com.allaro.datamanager.model.payment.ProcessOrderPayment
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import coroutines.CoroutineLauncher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.unwrap

class LorsaTorSharedViewModel(private val appDataManager: DataManager) : BaseViewModel(appDataManager) {

    // ── Selection state ───────────────────────────────────────────────────────
    val selectedExamsMap = MutableStateFlow<LinkedHashMap<String, PaymentInitiationItem>>(LinkedHashMap())
    /**
     * Read from the stored flag each time it is asked for; a null value becomes false.
     */
    val isIndividualStudent: Boolean get() = runBlocking { appDataManager.getIsIndividualStudent.first() } ?: false

    // ── Events ────────────────────────────────────────────────────────────────
    val receiptEvents      = Channel<PaymentReceipt>(Channel.CONFLATED)
    /**
     * Each event channel is conflated, so only the newest event waits for a receiver; older unread
     * events are dropped.
     */
    val phaseErrorEvents   = Channel<Unit>(Channel.CONFLATED)
    val paymentDetailsEvents = Channel<PaymentDetailsItem>(Channel.CONFLATED)

    // ── Exam list ─────────────────────────────────────────────────────────────
    @JvmField val lorsaTorList = MutableStateFlow<List<LorsaTorItem>?>(emptyList())
    @JvmField val isLoading                 = MutableStateFlow(false)

    init {
        // Runs after lorsaTorList and isLoading are initialised, since the fetch writes to
        // both.
        fetchLorsaTorListData()
    }

    /**
     * True only after a fetch has finished with a null list, which is how a failed fetch is
     * recorded; it starts as false.
     */
    @JvmField val showRetryView: StateFlow<Boolean> = combine(
        lorsaTorList, isLoading
    ) { list, loading -> list == null && !loading }.launchInScope(viewModelScope, false)

    // ── Derived UI state ──────────────────────────────────────────────────────
    val isListEmpty: StateFlow<Boolean> = lorsaTorList.map {
        // A null list from a failed fetch also counts as empty; the initial value is true.
        it == null || it.isEmpty()
    }.launchInScope(viewModelScope, true)

    /**
     * Kept as a decimal string of the summed fees, for example fees 150 and 250 give "400".
     */
    @JvmField val totalFee      = MutableLiveData("0")
    @JvmField val selectedCount = MutableLiveData(0)

    // ── Public API ────────────────────────────────────────────────────────────

    fun onExamAdded(lorsaTorItem: LorsaTorItem) {
        // Re-adding an exam with the same examModelId replaces its payment item, so the count
        // stays the same and its place in the order is kept.
        if (checkIsPhaseSelected(lorsaTorItem)) {
            buildPaymentItem(lorsaTorItem)?.let {
                val map = selectedExamsMap.value
                map[lorsaTorItem.examModelId] = it
                selectedExamsMap.value = map
                updateTotals(map)
            }
        }
    }

    /**
     * Removing an id that is not selected changes nothing, but the totals are still recomputed.
     */
    fun onExamRemoved(lorsaTorItem: LorsaTorItem) {
        val map = selectedExamsMap.value
        map.remove(lorsaTorItem.examModelId)
        selectedExamsMap.value = map
        updateTotals(map)
    }

    // The selection is cleared only when a receipt is requested (a paid order).
    suspend fun processOrder(isReceiptRequested: Boolean, payload: ProcessOrderPayment): PaymentReceipt? {
            // If this call throws, the exception reaches the caller before the selection is
            // cleared, so the picks survive a failed order.
            val receipt = appDataManager.processOrder(payload).unwrap()
            if (isReceiptRequested) {
                clearSelection()
            }
            return receipt
    }

    fun clearSelection() {
        selectedExamsMap.value = LinkedHashMap()
        updateTotals(selectedExamsMap.value)
    }

    fun initiatePayment() {
        CoroutineLauncher.launch(this) {
            withLoadingDefault {
                // The payment items are sent in the order the exams were picked.
                appDataManager.initiatePaymentProcess(selectedExamsMap.value.values.toList())
                    .unwrap()
                    .let { paymentDetailsEvents.trySendCatching(it) }
            }
        }
    }

    // ── Private helpers ───────────────────────────────────────────────────────

    private fun updateTotals(selectedExams: LinkedHashMap<String, PaymentInitiationItem>) {
        selectedCount.value = selectedExams.size
        totalFee.value      = selectedExams.entries.sumOf { it.value.fee.toLong() }.toString()
    }

    /**
     * Passes any exam without phases or with a chosen phase; otherwise it signals the phase error
     * to the UI and rejects the pick.
     */
    fun checkIsPhaseSelected(item: LorsaTorItem): Boolean =
        if (!item.isPhasesAvailable || item.selectedPhase != null) true
        else { phaseErrorEvents.trySendCatching(Unit); false }

    /**
     * Phaseless exams get an empty phase id. The null result is not reached from onExamAdded,
     * which calls this only after checkIsPhaseSelected passes.
     */
    private fun buildPaymentItem(item: LorsaTorItem): PaymentInitiationItem? = when {
        item.isPhasesAvailable && item.selectedPhase != null -> PaymentInitiationItem(
            item.examModelName,
            item.examModelId,
            item.examFee,
            item.selectedPhase!!.id
        )
        !item.isPhasesAvailable -> PaymentInitiationItem(
            item.examModelName,
            item.examModelId,
            item.examFee,
            ""
        )
        else -> null
    }

    fun fetchLorsaTorListData() {
        CoroutineLauncher.launch(this) {

            // When logged out, nothing is fetched and the list keeps its current value, so no
            // retry view appears.
            if (!appDataManager.isLoggedIn()) return@launch

            isLoading.value = true

            // Exams already purchased are left out. Any failure is stored as null, which drives
            // showRetryView.
            val result: List<LorsaTorItem>? = try {
                appDataManager.getLorsaTorListResponse()
                    .unwrap()
                    .filter { !it.isPurchased }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            lorsaTorList.value = result
            isLoading.value         = false
        }
    }

    override fun refresh() {
    }

    /**
     * Maps each selected examModelId to its phase id, in selection order; phaseless exams map to
     * an empty string.
     */
    fun getPhaseObjectIds(): LinkedHashMap<String, String> {
        return LinkedHashMap(selectedExamsMap.value.mapValues { it.value.phaseObjectId })
    }
}
