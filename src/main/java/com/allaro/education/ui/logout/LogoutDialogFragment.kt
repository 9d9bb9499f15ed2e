package com.allaro.education.ui.logout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.t0_2
import app.base2.BaseDialogFragment
import com.allaro.education.R
import app.ui.binding.ButtonsBinding
import launcher.start
import app.logout.LogoutApiCallCoroutine
import app.logout.LogoutDialogViewModel
import utils.withLoadingDefault

class LogoutDialogFragment : BaseDialogFragment<LogoutDialogViewModel,ButtonsBinding>() {

    override fun setUp(state: t0_2) {
      // setUp launches the logout call right away, wrapped in the default loading handling, and
      // passes null as the second argument.
      start(true) {
          viewModel.withLoadingDefault(LogoutApiCallCoroutine(viewModel, null))
      }
    }

    override fun initViews() {
        // The layout declares a buttonViewModel variable, so it must be set before the layout's
        // bindings read it.
        dataBinding.buttonViewModel = viewModel
        dataBinding.secondButton.setOnClickListener {
            dismiss()
        }
    }

    override fun getLayoutResource(): Int = R.layout.dialog_logout
    override fun getErrorMessage(): String {
        return tag
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title must be dropped and the window made transparent before the base class inflates
        // the layout.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private val tag = "LogoutDialogFragment"

    companion object {
        const val DEFAULT_CODE = 0
    }
}
