package com.solralor.testengine.ui.response_sheet

import af.TabsViewModel
import androidx.fragment.app.t0_2
import androidx.navigation.fragment.navArgs
import app.binding.TabPagerBinding
import com.allaro.education.R
import app.analytics.EventAttributeKey
import app.base2.BaseFragment
import norrator.NorraTorMainFragmentArgs

class NorraTorMainFragment :
    BaseFragment<TabsViewModel, TabPagerBinding>() {
    private val args: NorraTorMainFragmentArgs by navArgs()
    private lateinit var adapter: TabsPagerAdapter
    override val logTag = "NorraTorMainFragment"
    override val layoutId = R.layout.fragment_response_sheet_main
    override val screenName = "norraTorScreen"
    override val reportKey = "testResult"
    override fun trackEvent(
        event: String,
        params: Map<EventAttributeKey, Any>,
    ) {
        // toMutableMap copies the map, so the caller's params are left as they were. Every event
        // from this screen is tagged with test_type "Active".
        val updatedParams = params.toMutableMap()
        updatedParams[EventAttributeKey("test_type")] = "Active"
        // If the fragment has no base activity, the event is dropped.
        baseActivity?.trackEvent(event, updatedParams)
    }

    override fun observeData(owner: t0_2) {
    }

    override fun setupViews() {
        dataBinding.viewModel = viewModel
        dataBinding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Swiping is turned off, so dragging does not change the page.
        dataBinding.viewPager.isUserInputEnabled = false

        dataBinding.viewPager.adapter = adapter
    }
}
