/*
 * Holds the same question, section and status-split answer maps as ExamSnapshot, without the two
 * timing values. Here sections is typed as MutableList rather than ArrayList, so any mutable list
 * implementation can be assigned. The maps are LinkedHashMap, which keeps entries in insertion
 * order.
 */
package app.exam.model

class ExamStateHolder {
    var questionsBySection: LinkedHashMap<String, List<Question>> = LinkedHashMap()
    var sections: MutableList<Section> = ArrayList()
    var answeredById: LinkedHashMap<Int, Answer> = LinkedHashMap()
    var markedById: LinkedHashMap<Int, Answer> = LinkedHashMap()
    var unansweredById: LinkedHashMap<Int, Answer> = LinkedHashMap()
    var notVisitedById: LinkedHashMap<Int, Answer> = LinkedHashMap()
    var answeredMarkedById: LinkedHashMap<Int, Answer> = LinkedHashMap()
    var unansweredMarkedById: LinkedHashMap<Int, Answer> = LinkedHashMap()
    var sectionsById: LinkedHashMap<String, Section> = LinkedHashMap()
    // Every question's answer by question number, whatever its status.
    var answersById: LinkedHashMap<Int, Answer> = LinkedHashMap()
}
