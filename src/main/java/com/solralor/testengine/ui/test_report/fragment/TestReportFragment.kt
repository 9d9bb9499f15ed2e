/*
 * Shows a test report as pager pages, with two selectors above the pager. A chip per entry in
 * PAGE_TITLES picks the page. A toggle button per paper, built from the first report that arrives,
 * picks the paper. A checked paper button's tag goes to viewModel.selectPaper, and the
 * selectedPaper flow then sets the adapter's paperId, so the chosen paper reaches the pages
 * through the view model. Chip clicks move the pager, and page changes check the matching chip.
 * This two-way link relies on the chip index matching the page index.
 */
package com.solralor.testengine.ui.test_report.fragment

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.binding.TabbedViewPagerBaseBinding
import bh.LastCheckedId
import com.allaro.education.R
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.chip.Chip
import app.ui.util.ButtonCheckedListener
import ff.TestReportFragmentArgs
import extensions.setOnChipClickListener
import subject.SubjectViewModel
import app.base2.BaseFragment
import coroutines.launchWhenStarted

class TestReportFragment : BaseFragment<SubjectViewModel, TabbedViewPagerBaseBinding>() {
    override fun getLayoutId() = R.layout.fragment_testreport
    override val logTag = "TestReportFragment"
    override val screenName = "testReportScreen"

    val reportKey = "testReport"

    private val args: TestReportFragmentArgs by navArgs()
    /**
     * Created in setupViews, and observeViewModel's collectors use it; reading it before
     * setupViews has run throws.
     */
    private lateinit var testReportAdapter: af.TestReportMainAdapter

    /**
     * A paper button's tag must be the String test id set in observeViewModel, or the cast throws.
     */
    private fun subjectSelection(buttonToggleGroup: MaterialButtonToggleGroup) {
        buttonToggleGroup.addOnButtonCheckedListener(
            ButtonCheckedListener(
                LastCheckedId(),
            ) { view ->
                val selectedPaper = view.tag as String

                this.viewModel.selectPaper(selectedPaper)
            },
        )
    }

    override fun observeViewModel(owner: LifecycleOwner) {
        val responseList = viewModel.norraTor
        // Read once when observing starts: a null or empty norraTor hides the bottom bar, and
        // later changes do not update it.
        dataBinding.bottomLayout.visibility =
            if (responseList.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        owner.launchWhenStarted {
            viewModel.report.collect {
                // Every report replaces the adapter's report. The buttons are added only while the
                // group is empty, so later reports keep the first set of papers.
                testReportAdapter.report = it
                // One button per paper, its tag the paper's test id (read by subjectSelection).
                if (dataBinding.paperButtonGroup.childCount == 0) testReportAdapter.papers().forEach { (testId, label) ->
                    dataBinding.paperButtonGroup.addView(MaterialButton(requireContext()).also { it.id = View.generateViewId(); it.text = label; it.tag = testId })
                }
            }
        }
        owner.launchWhenStarted {
            // The selected paper reaches the pages only through this flow, not straight from the
            // button listener.
            viewModel.selectedPaper.collect { testReportAdapter.paperId = it }
        }
    }

    override fun setupViews() {
        testReportAdapter = af.TestReportMainAdapter()
        dataBinding.viewModel = viewModel
        dataBinding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        subjectSelection(dataBinding.paperButtonGroup)
        dataBinding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // A page with no matching chip, such as before the chips are added, is
                    // ignored.
                    val tab = dataBinding.subjectsChipGroup.getChildAt(position) ?: return
                    // Checking the chip keeps the chips in step with swipes. The bottom bar is
                    // then slid back into view, which needs its layout behavior to be a
                    // HideBottomViewOnScrollBehavior.
                    dataBinding.subjectsChipGroup.check(tab.id)
                    ((dataBinding.bottomLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior as HideBottomViewOnScrollBehavior<View>)
                        .slideUp(dataBinding.bottomLayout)
                }
            },
        )

        // The previous chip is read from the pager's current item before the pager moves; the
        // clicked chip's tag is the page index set below.
        dataBinding.subjectsChipGroup.setOnChipClickListener { chip: Chip ->
            val previousChip = dataBinding.subjectsChipGroup.getChildAt(dataBinding.viewPager.currentItem) as Chip?
            dataBinding.viewPager.setCurrentItem(chip.tag as Int)
            // Screen names of the previously and the newly selected subject
            if (previousChip != null) {
                val previousScreen = "testReport" + previousChip.text.toString() + "Screen"
            }
            val newScreen = "testReport" + chip.text.toString() + "Screen"
            // Called after the pager has moved to the clicked page.
            viewModel.onSubjectChanged()
        }

        dataBinding.viewPager.adapter = testReportAdapter
        dataBinding.toolbar.title = args.testName
        // One chip per page, its tag the page index (read by the chip click above).
        af.TestReportMainAdapter.PAGE_TITLES.forEachIndexed { index, title ->
            dataBinding.subjectsChipGroup.addView(Chip(requireContext()).also { it.id = View.generateViewId(); it.text = title; it.tag = index; it.isCheckable = true })
        }
        // The first page's chip starts checked; PAGE_TITLES must not be empty, or getChildAt(0) is
        // null and this throws.
        dataBinding.subjectsChipGroup.check(dataBinding.subjectsChipGroup.getChildAt(0).id)
    }
}
