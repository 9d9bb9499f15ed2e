/*
 * Sends each click-event map from the view model to the fragment's analytics as a CLICK event,
 * stamped with the fragment's feature and page names; invoke suspends while the collection runs.
 */
package app.base2

import analytics2.AnalyticsEventName
import analytics2.EventAttribute
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

class RecordMixpanelClickEvent(private val fragment: BaseFragment<*, *>) {

    suspend operator fun invoke() {
        fragment.viewModel.clickEvents.collectLatest { MixpanelParamsFiller(fragment).emit(it) }
    }

    class MixpanelParamsFiller(private val fragment: BaseFragment<*, *>) :
        FlowCollector<MutableMap<EventAttribute, String?>> {
        private lateinit var params: MutableMap<EventAttribute, String?>
        override suspend fun emit(value: MutableMap<EventAttribute, String?>) {
            // Writes into the emitted map itself, so the view model's map also gains both keys.
            params = value
            params[EventAttribute.FEATURE_NAME] = fragment.featureName
            params[EventAttribute.PAGE_NAME] = fragment.pageName
            fragment.trackEvent(params, AnalyticsEventName.CLICK)
        }
    }
}
