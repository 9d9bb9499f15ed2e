package testengine.navigation

/** What the question list screen shows: the overview, the question numbers, the full questions. */
data class NavigationOptions(
    val showOverview: Boolean,
    val showQuestionNumbers: Boolean,
    val showFullQuestions: Boolean
)
