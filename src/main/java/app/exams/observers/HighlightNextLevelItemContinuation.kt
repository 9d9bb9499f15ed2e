package app.exams.observers

import kotlinx.coroutines.delay
import examlist.ScheduledExamAdapter

suspend fun highlightNextLevelItemContinuation(
    binding: ScheduledExamAdapter,
    item: Int
) {
    // Keep the item highlighted for a second, then clear it
    delay(1000)
    binding.currentList[item].highlightItem = false
    // A null payload makes the adapter rebind the whole row.
    binding.notifyItemChanged(item, null)
}
