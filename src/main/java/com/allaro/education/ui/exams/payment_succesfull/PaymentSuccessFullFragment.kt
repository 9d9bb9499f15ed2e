/*
 * Shows the payment-success screen and lets the user download the receipt. A back press pops the
 * navigation stack when the nav arguments say the user came from the exams screen, and otherwise
 * sends the view model's goToHomeEvent. Tapping the title downloads the receipt at once on Android
 * 10 and above. Below that, it first requests WRITE_EXTERNAL_STORAGE through the result launcher,
 * which downloads when the permission is granted and shows a message when it is denied. Four
 * collector objects, each given this fragment, are launched separately against the lifecycle
 * owner.
 */
package com.allaro.education.ui.exams.payment_succesfull

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base2.BaseFragment
import com.allaro.education.R
import coroutines.CoroutineLauncher
import app.base.utils.trySendCatching
import app.ui.binding.TitleBinding
import app.payment.PaymentDownloadCollector
import app.payment.PaymentFlowCollector
import app.payment.PaymentProgressCollector
import app.payment.PaymentStatusCollector
import app.payment.PaymentSuccessFullFragmentArgs
import app.payment.PaymentSuccessFullViewModel
import app.payment.downloadReceipt

class PaymentSuccessFullFragment : BaseFragment<PaymentSuccessFullViewModel, TitleBinding>()  {

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment_successfull
    }


    /**
     * Holds the navigation arguments, not a view model; only isFromExamsScreen is read here.
     */
    private val paymentStatusViewModel: PaymentSuccessFullFragmentArgs by navArgs()

    /**
     * Registered as a field initializer, so the launcher exists before the fragment is created,
     * which the activity result API requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (!granted) {
            showMessage(getString(R.string.write_permission))
        } else {
            viewModel.downloadReceipt()
        }
    }

    companion object {
        const val defaultCode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the override stops once the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (paymentStatusViewModel.isFromExamsScreen) {
                    findNavController().popBackStack()
                }else {
                    viewModel.goToHomeEvent.trySendCatching(Unit)
                }
            }
        })
    }

    override val screenName = "PaymentSuccessFull"
    override val pageName = "PaymentSuccessFull"
    override val logTag = "PaymentSuccessFullFragment"

    override fun observeViewModel(owner: LifecycleOwner) {
        CoroutineLauncher.launch(owner, true) { PaymentStatusCollector(this@PaymentSuccessFullFragment).collect() }
        CoroutineLauncher.launch(owner, true) { PaymentFlowCollector(this@PaymentSuccessFullFragment).collect() }
        CoroutineLauncher.launch(owner, true) { PaymentProgressCollector(this@PaymentSuccessFullFragment).collect() }
        CoroutineLauncher.launch(owner, true) { PaymentDownloadCollector(this@PaymentSuccessFullFragment).collect() }
    }

    override fun setupViews() {
        dataBinding.setViewModel(viewModel)
        // Download receipt: from Android 10 no storage permission is needed.
        dataBinding.titleText.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                viewModel.downloadReceipt()
            } else {
                // The download itself happens in the launcher's callback above, after the user
                // answers the permission request.
                resultLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }
}
