/*
 * Hosts the direct exam submit screen: it binds ExamSubmitViewModel to its layout, starts an
 * observer collector coroutine for this fragment, and sends toolbar navigation clicks to the
 * activity's back dispatcher. Every analytics event it reports is tagged with test_type "Active"
 * before being forwarded to the hosting activity.
 */
package com.solralor.testengine.ui.exam_submit

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import app.analytics.EventAttributeKey
import coroutines.CoroutineLauncher
import app.base2.BaseFragment
import app.binding.TestSummaryBaseBinding
import app.testengine.examsubmit.ExamSubmitArgs
import app.testengine.examsubmit.ExamSubmitViewModel
import app.testengine.examsubmit.InitObserversCollector
import com.allaro.education.R

class ExamSubmitFragment : BaseFragment<ExamSubmitViewModel, TestSummaryBaseBinding>() {

    override val screenName = "directSubmitScreen"
    override val featureName = "scheduleTest"
    override val logTag: String = ExamSubmitFragment::class.java.simpleName
    private val args by navArgs<ExamSubmitArgs>()

    override fun getLayoutId(): Int =
        R.layout.fragment_exam_submit

    override fun observeViewModel(owner: LifecycleOwner) {

        CoroutineLauncher.launch(this@ExamSubmitFragment,  true,InitObserversCollector(this@ExamSubmitFragment))

    }

    override fun setupViews() {
        binding.setViewModel(viewModel)

        (binding as TestSummaryBaseBinding).toolbar.setNavigationOnClickListener {

            requireActivity().onBackPressedDispatcher.onBackPressed()

        }

    }

    /**
     * Adds the test type to each event. toMutableMap builds a new map, so the caller's params are
     * not changed, and any test_type already present is replaced with "Active". If baseActivity is
     * null, the event is silently dropped.
     */
    override fun trackEvent(event: String, params: Map<EventAttributeKey, Any>){

        val updatedParams = params.toMutableMap().apply {
            put(EventAttributeKey("test_type"), "Active")
        }
        baseActivity?.trackEvent(event, updatedParams)
    }

}
