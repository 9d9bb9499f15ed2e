/*
 * Shows the create-password form bound to CreatePasswordViewModel, with the logo image acting as
 * the back control through navigateUp. observeViewModel runs three collectors in separate
 * coroutines, each built with this fragment. The first two are then invoked with the launching
 * coroutine's scope, and the third with no arguments. Inputs held by the view model are cleared
 * whenever the view is torn down.
 */
package com.allaro.education.ui.authentication.sign_up.additional_details.create_password

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base2.BaseFragment
import com.allaro.education.R
import coroutines.launch
import createpassword.CreatePasswordFragmentArgs
import createpassword.ConfirmErrorCoroutine
import createpassword.CreatePasswordViewModel
import createpassword.InitObserversCoroutine
import createpassword.RegisterResultCollector
import app.ui.binding.InputFormBinding

class CreatePasswordFragment : BaseFragment<CreatePasswordViewModel, InputFormBinding>() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    val args by navArgs<CreatePasswordFragmentArgs>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_password
    }

    override val logTag: String = "CreatePasswordFragment"

    override val screenName: String = "createPasswordFragment"

    override fun observeViewModel(owner: LifecycleOwner) {
        launch(launchWhenResume = true) { InitObserversCoroutine(this@CreatePasswordFragment)(this) }
        launch(launchWhenResume = true) { ConfirmErrorCoroutine(this@CreatePasswordFragment)(this) }
        launch(launchWhenResume = true) { RegisterResultCollector(this@CreatePasswordFragment)() }
    }

    override fun setupViews() {
        dataBinding.setViewModel(viewModel)
        dataBinding.logoImage.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, text typed before the view was destroyed would stay in the view model,
        // which can outlive the view, and would show again when the form is rebuilt.
        viewModel.clearInputs()
    }
}
