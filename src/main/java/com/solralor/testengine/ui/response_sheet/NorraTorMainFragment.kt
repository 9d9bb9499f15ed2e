/*
 * Shows a test's responses as pages in a view pager with a tab strip above them. The adapter is
 * built with the fragment, attached to the pager in setupViews, and given new subjects on each
 * emission of viewModel.responses; a null emission becomes an empty list. Tabs are shown only when
 * there is more than one page. Every analytics event sent from this screen also carries a
 * test_type of "Active".
 */
package com.solralor.testengine.ui.response_sheet

import tabs.TabsViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import app.binding.TabPagerBinding
import com.allaro.education.R
import app.analytics.EventAttributeKey
import app.base2.BaseFragment
import norrator.NorraTorMainFragmentArgs
import com.google.android.material.tabs.TabLayoutMediator
import coroutines.launchWhenStarted

class NorraTorMainFragment :
    BaseFragment<TabsViewModel, TabPagerBinding>() {
    private val args: NorraTorMainFragmentArgs by navArgs()
    /**
     * One adapter serves the whole view lifetime: setupViews attaches it and the collector swaps
     * its subjects in place.
     */
    private var adapter = TabsPagerAdapter()
    override val logTag = "NorraTorMainFragment"
    override fun getLayoutId() = R.layout.fragment_response_sheet_main
    override val screenName = "norraTorScreen"
    override val featureName = "testResult"
    override fun trackEvent(
        event: String,
        params: Map<EventAttributeKey, Any>,
    ) {
        val updatedParams = params.toMutableMap()
        // The caller's map is copied first, so it is left unchanged; a test_type key the caller
        // already set is overwritten here.
        updatedParams[EventAttributeKey("test_type")] = "Active"
        baseActivity?.trackEvent(event, updatedParams)
    }

    override fun observeViewModel(owner: LifecycleOwner) {
        owner.launchWhenStarted {
            viewModel.responses.collect { responses ->
                adapter.subjects = responses.orEmpty()
                // Runs after the subjects are replaced, so itemCount is current: one page hides
                // the tab strip, two or more show it.
                viewModel.showTabs.value = adapter.itemCount > 1
            }
        }
    }

    override fun setupViews() {
        dataBinding.setViewModel(viewModel)
        dataBinding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Swiping is off, so the page changes only through the tabs.
        dataBinding.viewPager.isUserInputEnabled = false

        dataBinding.viewPager.adapter = adapter
        dataBinding.toolbar.title = args.testName
        TabLayoutMediator(dataBinding.tabLayout, dataBinding.viewPager) { tab, position ->
            tab.text = adapter.getPageTitle(position)
        }.attach()
    }
}
