package syllabus

import adapters.SubmitListAdapter
import com.solralor.testengine.models.Paper

class SubmitListFunction(val adapter: SubmitListAdapter) {
    /**
     * Hands the list to the adapter unchanged; nothing is filtered here.
     */
    fun submitList(papersList: List<Paper>) {
        adapter.submitList(papersList)
    }

}
