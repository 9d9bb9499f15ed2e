/*
 * Hosts the additional-details step of sign-up as a ViewPager whose pages come from an injected
 * AdditionalDetailsAdapter, with a TabLayout kept in step with the pager. The overrides give
 * BaseFragment the layout, log tag and screen name. setupViews wires the binding and the pager,
 * and observeViewModel starts three view-model coroutines. The layout's one button hands control
 * to handleBackPressCoroutine instead of changing the page itself.
 */
package com.allaro.education.ui.authentication.sign_up.additional_details

import adapters.AdditionalDetailsAdapter
import signup.additionaldetails.AdditionalDetailsMainFragmentArgs
import signup.additionaldetails.AdditionalDetailsMainViewModel
import signup.additionaldetails.handleBackPressCoroutine
import signup.additionaldetails.initObserversCoroutine
import signup.additionaldetails.observeEventCoroutine
import signup.additionaldetails.registerResponseCoroutine
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import app.base2.BaseFragment
import com.allaro.education.R
import com.google.android.material.tabs.TabLayoutMediator
import coroutines.launch
import app.ui.binding.FragmentAdditionalDetailsBinding
import javax.inject.Inject
import javax.inject.Provider

class AdditionalDetailsMainFragment :
    BaseFragment<AdditionalDetailsMainViewModel, FragmentAdditionalDetailsBinding>() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    private val args by navArgs<AdditionalDetailsMainFragmentArgs>()

    @Inject
    lateinit var adapter: Provider<AdditionalDetailsAdapter>

    override fun getLayoutId(): Int {
        return R.layout.fragment_additional_details
    }

    override val logTag: String = "AdditionalDetailsMainFragment"

    override val screenName: String = "additionalDetails"

    override fun observeViewModel(owner: LifecycleOwner) {
        // Each collector gets its own coroutine, so one that suspends indefinitely does not hold
        // up the other two.
        launch(launchWhenResume = true) { initObserversCoroutine() }
        launch(launchWhenResume = true) { registerResponseCoroutine() }
        launch(launchWhenResume = true) { observeEventCoroutine() }
    }

    override fun setupViews() {
        dataBinding.setViewModel(viewModel)
        dataBinding.viewPager.adapter = adapter.get()
        // Swipes are off, so the page changes through setCurrentItem, which the mediator also
        // calls when a tab is tapped.
        dataBinding.viewPager.isUserInputEnabled = false
        // attach() needs the pager's adapter, so it must come after the assignment above. The
        // empty configure lambda leaves the tabs with no text or icon.
        TabLayoutMediator(dataBinding.tabLayout, dataBinding.viewPager) { _, _ ->
        }.attach()
        // Each page has its own Next; this button steps back a page (or leaves on the first one).
        dataBinding.nextButton.setOnClickListener {
            launch(true) { handleBackPressCoroutine() }
        }
    }
}
