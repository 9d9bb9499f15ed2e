/*
 * Shows a topic-wise analysis screen by binding an injected adapter to the list and turning chip
 * selections into subject-filtered collections of the view model's subject names, which
 * SubjectCollector consumes. Topic state is collected separately through TopicStateObserver. Both
 * collections are launched with cancelOnPause set. Test and delivery arguments are read lazily,
 * with a fixed fallback when a key is absent.
 */
package com.allaro.education.ui.velrevan_analysis

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import app.base2.BaseFragment
import com.allaro.education.R
import com.google.android.material.chip.Chip
import databinding.TopicWiseAnalysisBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import launcher.launchAndCollectIn
import seldavio.SubjectCollector
import seldavio.TopicStateObserver
import app.seldavio.VelreVanAnalysisViewModel
import seldavio.filterBySubject
import app.velrevan.TopicListAdapter
import utils.Logger
import extensions.onChipChecked

class VelreVanAnalysisFragment : BaseFragment<VelreVanAnalysisViewModel, TopicWiseAnalysisBinding>() {

    override val logTag = VelreVanAnalysisFragment::class.java.simpleName
    override val screenName = "velreVanAnalysis"
    override val featureName = "velreVanAnalysis"

    override fun getLayoutId() = R.layout.fragment_topic_wise_analysis

    /**
     * requireArguments throws if the fragment has no arguments bundle; the fallback applies only
     * when the key is missing.
     */
    private val testId by lazy {
        requireArguments().getString("testId") ?: "CdryX15Mld"
    }
    private val category by lazy { requireArguments().getString("category") ?: "bkc" }
    private val examCategory by lazy {
        requireArguments().getString(
            "examCategory"
        ) ?: "scheduled_test"
    }

    @Inject
    lateinit var adapter: TopicListAdapter

    private val deliveryId by lazy { requireArguments().getString("deliveryId") ?: "LA6eNNHxKZ" }

    override fun setupViews() {
        dataBinding.recyclerView.adapter = adapter

        // Each checked chip replaces the previous subject collection, which is cancelled when the fragment pauses.
        val selectedSubject = MutableStateFlow<String?>(null)
        launchAndCollectIn(cancelOnPause = true) {
            // filterNotNull skips the initial null, so nothing is collected until a chip is
            // checked. collectLatest cancels the running collectSubject when a new subject
            // arrives.
            selectedSubject.filterNotNull().collectLatest { collectSubject(it) }
        }
        dataBinding.chipGroup.onChipChecked { chip: Chip ->
            selectedSubject.value = chip.tag as String
        }

        dataBinding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun observeViewModel(owner: LifecycleOwner) {
        launchAndCollectIn(cancelOnPause = true, callback = TopicStateObserver(this))
    }

    /**
     * Suspends until cancelled, because collectLatest keeps collecting the filtered flow.
     */
    private suspend fun collectSubject(subjectName: String) {
        viewModel.subjectNames.filterBySubject(subjectName)
            .collectLatest(SubjectCollector(this))
    }
}
