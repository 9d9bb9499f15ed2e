package com.allaro.education.ui.exams.payment_succesfull

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.t0_2
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base2.BaseFragment
import core.component.registry.CallbackDispatcher
import com.allaro.education.R
import coroutines.CoroutineLauncher
import app.ui.binding.TitleBinding
import app.login.ClickDispatcher
import app.payment.PaymentDownloadCollector
import app.payment.PaymentFlowCollector
import app.payment.PaymentProgressCollector
import app.payment.PaymentStatusCollector
import app.payment.PaymentSuccessArgs
import app.payment.PaymentSuccessFullViewModel
import app.payment.ProfileRefreshCoroutine

class PaymentSuccessFullFragment : BaseFragment<PaymentSuccessFullViewModel, TitleBinding>()  {

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment_successfull
    }


    /**
     * Navigation arguments, not a view model; isFromExamsScreen decides what back does.
     */
    private val paymentStatusViewModel: PaymentSuccessArgs by navArgs()

    /**
     * Registered as a property initializer so it happens before the fragment is created, which
     * registerForActivityResult requires.
     */
    private val resultLauncher = registerForActivityResult(
        d.f_2(), CallbackDispatcher(
            16, this
        )
    )

    companion object {
        const val defaultCode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start, so default back handling never runs here. Bound to this
        // fragment, so it is removed when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (paymentStatusViewModel.isFromExamsScreen) {
                    findNavController().popBackStack()
                }else {
                    // Outside the exams flow, back stays on this screen and instead launches a
                    // profile refresh against the view model.
                    CoroutineLauncher.launchInScope(viewModel, ProfileRefreshCoroutine(viewModel, null))
                }
            }
        })
    }

    override val screenName = "PaymentSuccessFull"
    override val screenTitle = "PaymentSuccessFull"
    override val logTag = "PaymentSuccessFullFragment"

    override fun observeFlows(savedInstanceState: t0_2?) {
        CoroutineLauncher.launchWithLifecycle(this, true, PaymentStatusCollector(this, null))
        CoroutineLauncher.launchWithLifecycle(this, true, PaymentFlowCollector(this, null))
        CoroutineLauncher.launchWithLifecycle(this, true, PaymentProgressCollector(this, null))
        CoroutineLauncher.launchWithLifecycle(this, true, PaymentDownloadCollector(this, null))
    }

    override fun setupViews() {
        dataBinding.viewModel = viewModel
        dataBinding.titleText.setOnClickListener(ClickDispatcher(4, this))
    }
}
