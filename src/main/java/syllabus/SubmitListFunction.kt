/*
 * Forwards a list of ChapterData straight to the adapter's submitList, adding nothing of its own.
 */
package syllabus

import syllabus.SyllabusAdapter as SubmitListAdapter
import com.solralor.testengine.models.ChapterData

class SubmitListFunction(val adapter: SubmitListAdapter) {
    fun submitList(papersList: List<ChapterData>) {
        adapter.submitList(papersList)
    }

}
