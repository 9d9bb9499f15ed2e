package com.allaro.education.ui.authentication.sign_up.additional_details.create_password

import androidx.fragment.app.t0_2
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base2.BaseFragment
import com.allaro.education.R
import coroutines.launch
import createpassword.CreatePasswordFragmentArgs
import createpassword.CreatePasswordViewModel
import app.ui.binding.InputFormBinding

class CreatePasswordFragment : BaseFragment<CreatePasswordViewModel, InputFormBinding>() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    val args by navArgs<CreatePasswordFragmentArgs>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_password
    }

    override fun getLogTag(): String {
        return "CreatePasswordFragment"
    }

    override fun getAnalyticsName(): String {
        return "createPasswordFragment"
    }

    override fun getPageName(): String {
        return "createPasswordFragment"
    }

    override fun observeFlows(owner: t0_2) {
        // One coroutine per collector, so a long-running collection does not block the other two.
        launch(launchWhenResume = true) { initObservers() }
        launch(launchWhenResume = true) { confirmErrorCoroutine() }
        launch(launchWhenResume = true) { registerResultCollector() }
    }

    override fun setupViews() {
        dataBinding.viewModel = viewModel
        dataBinding.logoImage.setOnClickListener {
            // The logo doubles as a back control and pops to the previous destination.
            findNavController().navigateUp()
        }
    }

    override fun I() {
        super.I()
        // Runs after the base behaviour, so the view model's inputs are emptied every time this
        // hook is called.
        viewModel.clearInputs()
    }
}
