package app.exams.observers

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import examlist.ScheduledExamAdapter

suspend fun highlightNextLevelItemContinuation(
    binding: ScheduledExamAdapter,
    item: Ref.IntRef
) {
    // Keep the item highlighted for a second, then clear it
    delay(1000)
    binding.currentList[item.element].isHighlightItem = false
    // A null payload makes the adapter rebind the whole row.
    binding.notifyItemChanged(item.element, null)
}
