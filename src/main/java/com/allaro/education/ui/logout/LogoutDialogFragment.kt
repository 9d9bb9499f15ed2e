/*
 * Confirms logout in a dialog backed by LogoutDialogViewModel. Clicking the second button asks the
 * view model to call the logout API. Two coroutines started in bindViewModel react to what
 * follows. One hands the whole fragment to LogoutDialogObserverCoroutine, and the other closes the
 * dialog on a cancel event.
 */
package com.allaro.education.ui.logout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.LifecycleOwner
import app.base2.BaseDialogFragment
import com.allaro.education.R
import app.ui.binding.ButtonsBinding
import coroutines.launch as start
import app.logout.LogoutDialogObserverCoroutine
import app.logout.LogoutDialogViewModel

class LogoutDialogFragment : BaseDialogFragment<LogoutDialogViewModel,ButtonsBinding>() {

    override fun bindViewModel(viewLifecycleOwner: LifecycleOwner) {
      // Yes (btnYes) starts the logout (callLogOutApiCall); the dialog closes once it is done. No closes it.
      start(true) {
          LogoutDialogObserverCoroutine(this@LogoutDialogFragment).run()
      }
      start(true) {
          // receive() suspends until a single cancel event arrives. This coroutine then dismisses
          // the dialog and ends, so later events are not read here.
          viewModel.cancelEvent.receive()
          dismiss()
      }
    }

    override fun initViews() {
        // Handing the view model to the binding lets the layout's expressions reach it directly.
        dataBinding.setButtonViewModel(viewModel)
        dataBinding.secondButton.setOnClickListener {
            viewModel.callLogOutApiCall()
        }
    }

    override val layoutResource: Int = R.layout.dialog_logout
    override val errorMessage: String get() {
        return tag
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // As in the other dialogs, the title is removed before super inflates the layout.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private val tag = "LogoutDialogFragment"

    companion object {
        const val DEFAULT_CODE = 0
    }
}
