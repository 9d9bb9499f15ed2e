/*
 * Carries two flags: whether the notes layout and the other-olympiads title are shown.
 */
package garretro

data class ExamMoreOlympiadHeaderModel(
    val isNotesLayoutVisible: Boolean,
    val isOtherOlympiadsTitleVisible: Boolean
)
