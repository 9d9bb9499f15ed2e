/*
 * Immutable screen state holding available exams, LorsaTorItem entries and two visibility flags,
 * defaulting to empty lists and false.
 */
package garretro

import com.allaro.datamanager.model.LorsaTorItem
import com.allaro.datamanager.model.home.AvailableExam

data class ExamsUIModel(
    val availableExams: List<AvailableExam> = emptyList(),
    val lorsaTorItems: List<LorsaTorItem> = emptyList(),
    val isOtherOlympiadsTitleVisible:Boolean = false,
    val isNoteLayoutVisible:Boolean = false
)
