/*
 * Opens a test by deciding, in setupViews, which of three routes to take. If the paper's absolute
 * time is over, it goes straight to exam submission. If the launching intent's
 * SHOW_SYLLABUS_SCREEN extra is false, it goes to the instructions screen, the sytarel one when
 * the test is proctored. Otherwise it builds the syllabus list. In the list case, three collectors
 * and two LiveData observers feed subject tabs and syllabus items to the screen, and a checked
 * subject button is reported back to the view model.
 */
package com.solralor.testengine.ui.syllabus

import coroutines.CoroutineLauncher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import app.binding.TestListBinding
import syllabus.ActionFragmentSyllabusToExamSubmit
import syllabus.NavigateToInstructionsAction
import syllabus.NavigateToSytarelInstructionAction
import syllabus.SubmitListFunction
import syllabus.SyllabusNavigationCollector
import syllabus.SyllabusSecondCollector
import syllabus.SyllabusSubjectsCollector
import syllabus.SyllabusTabSetter
import syllabus.SyllabusAdapter
import com.allaro.education.R
import com.solralor.testengine.models.SubjectData
import syllabus.PaperListModel
import app.base2.BaseFragment

class SyllabusFragment : BaseFragment<PaperListModel, TestListBinding>() {
    override fun getLayoutId() = R.layout.fragment_syllabus
    override val logTag = "syllabusScreen"
    override val screenName = "syllabusScreen"
    override val featureName = "dynamic"

    /**
     * Kept as a field so the list observer and the RecyclerView share the same adapter.
     */
    private val subjectAdapter = SyllabusAdapter()

    override fun observeViewModel(owner: LifecycleOwner) {
        // Each collector is handed this fragment and runs in its own coroutine, so a slow or
        // suspended flow does not hold up the others.
        CoroutineLauncher.launch(this, true) { SyllabusSubjectsCollector(this@SyllabusFragment).collect() }
        CoroutineLauncher.launch(this, true) { SyllabusSecondCollector(this@SyllabusFragment).collect() }
        CoroutineLauncher.launch(this, true) { SyllabusNavigationCollector(this@SyllabusFragment).collect() }
        viewModel.subjectTabs.observe(owner, Observer(SyllabusTabSetter(this)::setTab))
        // Each new syllabus item list is passed to the adapter's submitList through the wrapper.
        viewModel.syllabusItems.observe(owner, Observer(SubmitListFunction(subjectAdapter)::submitList))
    }

    override fun setupViews() {
        dataBinding.viewModel = viewModel

        // This check comes first and returns early, so an expired paper never reaches the list
        // setup or the instructions screens.
        if (viewModel.testEngineUtils.testConfig.paper.isAbsoluteTimeOver) {
            val action =
                ActionFragmentSyllabusToExamSubmit(
                    viewModel.testEngineUtils.testConfig.paper,
                )
            findNavController().navigate(action)
            return
        }

        // The extra defaults to true, so an intent without it still shows the syllabus; only an
        // explicit false skips the syllabus screen.
        if (!requireActivity().intent.getBooleanExtra("SHOW_SYLLABUS_SCREEN", true)) {
            // Passing true pops the syllabus off the back stack, so Back from the instructions
            // does not return here.
            if (viewModel.isProctored) navigateToSytarelInstructions(isAnimate = true) else navigateToInstructions(isAnimate = true)
            return
        }

        dataBinding.testsRecyclerView.addItemDecoration(DividerItemDecoration(dataBinding.testsRecyclerView.context, DividerItemDecoration.VERTICAL))
        dataBinding.testsRecyclerView.adapter = subjectAdapter

        dataBinding.includedLayout.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // Unchecking is ignored, so one subject change makes one call. Every button's tag must be
        // a SubjectData, or the cast throws.
        dataBinding.statusGroup.addOnButtonCheckedListener(
            { group, checkedId, isChecked ->
                if (isChecked) viewModel.onSubjectSelected(group.findViewById<android.view.View>(checkedId).tag as SubjectData) },
        )
    }

    /**
     * With isAnimate true, it navigates by destination id using the action's arguments and pops up
     * to fragmentSyllabus inclusive. With false, the generated action is used as it stands and the
     * syllabus stays on the back stack.
     */
    fun navigateToInstructions(isAnimate: Boolean) {
        val navAction = NavigateToInstructionsAction()
        if (isAnimate) {
            findNavController().navigate(
                R.id.navigateToInstructionsFragment,
                navAction.arguments,
                NavOptions.Builder()
                    .setPopUpTo(R.id.fragmentSyllabus, true)
                    .build(),
            )
        } else {
            findNavController().navigate(navAction)
        }
    }

    /**
     * Works the same way as navigateToInstructions, but goes to the sytarel instructions.
     */
    fun navigateToSytarelInstructions(isAnimate: Boolean) {
        val navAction = NavigateToSytarelInstructionAction()
        if (isAnimate) {
            // Same pop-up to fragmentSyllabus inclusive as the instructions route, so Back skips
            // the syllabus here too.
            findNavController().navigate(
                R.id.navigateToSytarelInstructionFragment,
                navAction.arguments,
                NavOptions.Builder()
                    .setPopUpTo(R.id.fragmentSyllabus, true)
                    .build(),
            )
        } else {
            findNavController().navigate(navAction)
        }
    }
}
