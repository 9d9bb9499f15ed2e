/*
 * Analytics attribute keys; toString yields the key instead of the constant name.
 */
package analytics2

enum class EventAttribute(val attribute: String) {
    FEATURE_NAME("feature_name"),
    PAGE_NAME("page_name"),
    SPENT_TIME("spent_time");

    override fun toString(): String {
        return attribute
    }
}
