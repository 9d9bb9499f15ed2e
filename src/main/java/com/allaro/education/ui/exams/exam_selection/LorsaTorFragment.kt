/*
 * Shows the exam selection list, where a user adds or removes exams, and opens Razorpay checkout
 * for payment. The adapter gets three small callback objects that pass row actions and phase
 * checks straight to the shared view model. observeViewModel starts the observers, several of
 * which are classes given this fragment. setupViews binds both view models, attaches the adapter
 * and scroll listeners and preloads checkout. lorsaTorSharedViewModel, buildFlavor and
 * applicationContext are lateinit, so they must be assigned before setupViews or
 * openPaymentCheckout runs.
 */
package com.allaro.education.ui.exams.exam_selection

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseFragment
import com.allaro.datamanager.flavor.BuildFlavor
import com.allaro.education.R
import com.allaro.education.ui.main_activity.PaymentGateWaySharedViewModel
import com.razorpay.Checkout
import coroutines.CoroutineLauncher
import app.ui.binding.SwipeRefreshBinding
import app.exam.selection.LorsaTorAdapter
import app.lorsator.LorsaTorSharedViewModel
import app.lorsator.LorsaTorViewModel
import app.exams.examDateSelectionObserver
import app.exams.examListObserver
import app.exams.examPaymentDetailsObserver
import app.exams.examPaymentFailureObserver
import app.exams.examProfileNavigationObserver
import app.exams.LorsaTorJsonObserverCoroutine
import app.exams.PaymentReceiptCoroutine
import app.exams.ProcessOrderPaymentCoroutine
import app.exams.ProcessOrderPaymentUnflaggedCoroutine
import org.json.JSONObject
import app.ui.util.SwipeRefreshScrollListener

class LorsaTorFragment : BaseFragment<LorsaTorViewModel, SwipeRefreshBinding>() {
    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance.
     */
    val paymentGateWaySharedViewModel: PaymentGateWaySharedViewModel by activityViewModels()

    lateinit var lorsaTorSharedViewModel: LorsaTorSharedViewModel

    /**
     * Lazy so the adapter is built on first use in setupViews, after lorsaTorSharedViewModel
     * is assigned; reading it earlier throws UninitializedPropertyAccessException.
     */
    val examAdapter: LorsaTorAdapter by lazy {
        LorsaTorAdapter(
            lorsaTorSharedViewModel.isIndividualStudent,
            lorsaTorSharedViewModel.getPhaseObjectIds(),
            ExamAddedHandler(lorsaTorSharedViewModel),
            ExamRemovedHandler(lorsaTorSharedViewModel),
            PhaseSelectedChecker(lorsaTorSharedViewModel)
        )
    }

    lateinit var buildFlavor: BuildFlavor
    lateinit var applicationContext: Context


    companion object {
        const val defaultCode = 0
        /**
         * Takes the fragment as an explicit parameter, so callers outside the instance can start
         * checkout for it.
         */
        fun openPaymentCheckout(self: LorsaTorFragment, paymentObject: JSONObject) {
            try {
                // A production flavor picks the live key, and any other flavor picks the test key.
                val key: String =
                    if (self.buildFlavor.isProd) "rzp_live_YOUR_KEY_ID" else "rzp_test_YOUR_KEY_ID"

                val checkout = Checkout()
                checkout.setKeyID(key)
                checkout.setFullScreenDisable(true)
                // Any exception thrown while opening checkout is caught here, so a failure shows a
                // message instead of crashing the fragment.
                checkout.open(self.requireActivity(), paymentObject)
            } catch (e: Exception) {
                self.showMessage("Error in payment: " + e.message)
                e.printStackTrace()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_exam_selection


    override val screenName = "lorsaTorScreen"
    override val pageName = "Exams"


    override val logTag = "LorsaTorFragment"

    /**
     * Each observer runs in its own launch, so one suspended collector does not hold up the
     * others.
     */
    override fun observeViewModel(owner: LifecycleOwner) {

        CoroutineLauncher.launch(owner, true) { examProfileNavigationObserver() }
        CoroutineLauncher.launch(owner, true) { examListObserver() }
        CoroutineLauncher.launch(owner, true) { examDateSelectionObserver() }
        CoroutineLauncher.launch(owner, true) { examPaymentDetailsObserver() }
        CoroutineLauncher.launch(owner, true, LorsaTorJsonObserverCoroutine(this))
        CoroutineLauncher.launch(owner, true, ProcessOrderPaymentCoroutine(this))
        CoroutineLauncher.launch(owner, true, ProcessOrderPaymentUnflaggedCoroutine(this))
        CoroutineLauncher.launch(owner, true, PaymentReceiptCoroutine(this))
        CoroutineLauncher.launch(owner, true) { examPaymentFailureObserver() }
    }

    override fun setupViews() {
        // Both view models are bound, because the layout reads item state from one and header
        // state from the other.
        dataBinding.setItemModel(viewModel)
        dataBinding.setHeaderModel(lorsaTorSharedViewModel)

        // First read of examAdapter, which builds it through its lazy initializer.
        dataBinding.contentBinding.modelPapersList.adapter = examAdapter

        // Setup scroll listeners
        val swipeRefreshLayout = dataBinding.swipeRefreshLayout
        // Two listeners are added, so the swipe-refresh listener keeps working alongside the
        // background switch below.
        dataBinding.contentBinding.modelPapersList.addOnScrollListener(SwipeRefreshScrollListener(swipeRefreshLayout))
        dataBinding.contentBinding.modelPapersList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(-1) is true when the list is scrolled away from the top: it
                // then shows the shadow drawable, and at the top it shows the plain light blue
                // color.
                if (dataBinding.contentBinding.modelPapersList.canScrollVertically(-1)) {
                    dataBinding.rootLayout.background = ContextCompat.getDrawable(requireContext(), com.allaro.education.R.drawable.shadow_view)
                } else {
                    dataBinding.rootLayout.background = ContextCompat.getDrawable(requireContext(), com.allaro.education.R.color.light_blue_20)
                }
            }
        })
        // Preloading here lets the later openPaymentCheckout call open faster; applicationContext
        // must already be set at this point.
        Checkout.preload(applicationContext)
    }
}
