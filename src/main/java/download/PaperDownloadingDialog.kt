package download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.LoadingButtonBinding
import com.allaro.education.R

/**
 * Shown while the question paper downloads (dialog_paper_downloading_layout): a progress bar and
 * "downloading" text, or, after a failure, the failure text with Try again; Cancel leaves the test.
 */
class PaperDownloadingDialog : DialogFragment() {

    interface Listener {
        fun onTryAgainClicked()
        fun onCancelClicked()
    }

    var listener: Listener? = null
    lateinit var binding: LoadingButtonBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_paper_downloading_layout, container, false)
        binding.setLoading(true)
        binding.secondaryButton.setOnClickListener {
            binding.setLoading(true)
            listener?.onTryAgainClicked()
        }
        binding.primaryButton.setOnClickListener {
            dismiss()
            listener?.onCancelClicked()
        }
        return binding.root
    }

    /** Shows the loading state (true) or the failure state with Try again (false). */
    fun setLoadingState(loading: Boolean) {
        if (this::binding.isInitialized) binding.setLoading(loading)
    }
}
