/*
 * Holds a captured copy of an exam in progress. It keeps the questions grouped under string keys,
 * the section list, and the answers split into maps by status, all keyed by question number. It
 * also holds two timing values, each starting at zero. LinkedHashMap keeps insertion order, so
 * iterating these maps returns entries in the order they were added.
 */
package app.exam.model

class ExamSnapshot {
    var questionsBySection: LinkedHashMap<String, List<Question>> = LinkedHashMap()
    var sections: ArrayList<Section> = ArrayList()
    var answeredById: LinkedHashMap<Int, Answer> = LinkedHashMap()
    var markedById: LinkedHashMap<Int, Answer> = LinkedHashMap()
    var unansweredById: LinkedHashMap<Int, Answer> = LinkedHashMap()
    var notVisitedById: LinkedHashMap<Int, Answer> = LinkedHashMap()
    var answeredMarkedById: LinkedHashMap<Int, Answer> = LinkedHashMap()
    var unansweredMarkedById: LinkedHashMap<Int, Answer> = LinkedHashMap()
    var sectionsById: LinkedHashMap<String, Section> = LinkedHashMap()
    // Every question's answer by question number, whatever its status.
    var answersById: LinkedHashMap<Int, Answer> = LinkedHashMap()
    /**
     * Zero until assigned; nothing in this class sets it.
     */
    var lastSyncMillis: Long = 0
    /**
     * Starts at zero and is only stored here, with no countdown logic of its own.
     */
    var remainingMillis: Long = 0
}
