package com.solralor.testengine.ui.test_report.fragment

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.t0_2
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.binding.TabbedViewPagerBaseBinding
import bh.f_2
import bh.z_2
import com.allaro.education.R
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.chip.Chip
import app.ui.util.ButtonCheckedListener
import ff.TestReportFragmentArgs
import gf.SubjectViewModel
import app.base2.BaseFragment

class TestReportFragment : BaseFragment<SubjectViewModel, TabbedViewPagerBaseBinding>() {
    override val layoutId = R.layout.fragment_testreport
    override val logTag = "TestReportFragment"
    override val screenName = "testReportScreen"

    override val reportKey = "testReport"

    private val args: TestReportFragmentArgs by navArgs()
    private lateinit var testReportAdapter: af.TestReportMainAdapter

    /**
     * Each paper button's tag must be the paper's String id, or the cast throws when the button is
     * checked.
     */
    private fun subjectSelection(buttonToggleGroup: MaterialButtonToggleGroup) {
        buttonToggleGroup.addOnButtonCheckedListener(
            ButtonCheckedListener(
                z_2(),
            ) { view ->
                val selectedPaper = view.tag as String

                this.viewModel.selectPaper(selectedPaper)
            },
        )
    }

    override fun observeData(owner: t0_2) {
        val responseList = viewModel.norraTor
        // This is evaluated once, when observeData runs. The bottom bar is hidden when the
        // response sheet is null or empty.
        dataBinding.bottomLayout.visibility =
            if (responseList.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    override fun setupViews() {
        dataBinding.viewModel = viewModel
        dataBinding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        subjectSelection(dataBinding.paperButtonGroup)
        dataBinding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun c(position: Int) {
                    // Chips are matched to pages by child index. A page with no chip at that
                    // position is ignored.
                    val tab = dataBinding.subjectsChipGroup.getChildAt(position) ?: return
                    dataBinding.subjectsChipGroup.b(tab.id)
                    ((dataBinding.bottomLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior as HideBottomViewOnScrollBehavior<View>)
                        .t(dataBinding.bottomLayout)
                }
            },
        )

        // The previous chip is read before setCurrentItem, so it is still the old page's chip.
        // Each chip's tag must be its Int page index.
        f_2.p(dataBinding.subjectsChipGroup) { chip: Chip ->
            val previousChip = dataBinding.subjectsChipGroup.getChildAt(dataBinding.viewPager.currentItem) as Chip?
            dataBinding.viewPager.setCurrentItem(chip.tag as Int)
            // Screen names of the previously and the newly selected subject
            if (previousChip != null) {
                val previousScreen = "testReport" + previousChip.text.toString() + "Screen"
            }
            val newScreen = "testReport" + chip.text.toString() + "Screen"
            viewModel.onSubjectChanged()
        }

        dataBinding.viewPager.adapter = testReportAdapter
    }
}
