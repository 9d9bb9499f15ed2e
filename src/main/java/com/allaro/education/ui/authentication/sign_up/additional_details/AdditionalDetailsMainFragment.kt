package com.allaro.education.ui.authentication.sign_up.additional_details

import adapters.AdditionalDetailsAdapter
import signup.additionaldetails.AdditionalDetailsArgs
import signup.additionaldetails.AdditionalDetailsMainViewModel
import androidx.fragment.app.t0_2
import androidx.navigation.fragment.navArgs
import app.base2.BaseFragment
import com.allaro.education.R
import com.google.android.material.tabs.TabLayoutMediator
import coroutines.launch
import databinding.AdditionalDetailsBinding
import di.InstanceProvider
import javax.inject.Inject

class AdditionalDetailsMainFragment :
    BaseFragment<AdditionalDetailsMainViewModel, AdditionalDetailsBinding>() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    private val args by navArgs<AdditionalDetailsArgs>()

    @Inject
    lateinit var adapter: InstanceProvider<AdditionalDetailsAdapter>

    override fun getLayoutId(): Int {
        return R.layout.fragment_additional_details
    }

    override fun getLogTag(): String {
        return "AdditionalDetailsMainFragment"
    }

    override fun getAnalyticsName(): String {
        return "additionalDetails"
    }

    override fun getPageName(): String {
        return "additionalDetails"
    }

    override fun observeFlows(owner: t0_2) {
        // Each collector runs in its own coroutine, so one suspended collection cannot hold up the
        // others.
        launch(launchWhenResume = true) { initObservers() }
        launch(launchWhenResume = true) { registerResponse() }
        launch(launchWhenResume = true) { observeEvent() }
    }

    override fun setupViews() {
        dataBinding.viewModel = viewModel
        // The adapter comes from the provider when the views are built, not when it is injected.
        dataBinding.viewPager.adapter = adapter.get()
        // Swiping is off, so the user cannot change pages by gesture. Page changes have to come
        // from code.
        dataBinding.viewPager.isUserInputEnabled = false
        // The tab callback sets no text or icon. The mediator still makes one tab per pager page
        // and keeps the selected tab in step with the pager.
        TabLayoutMediator(dataBinding.tabLayout, dataBinding.viewPager) { _, _ ->
        }.attach()
        dataBinding.nextButton.setOnClickListener {
            viewModel.onNextClicked()
        }
    }
}
