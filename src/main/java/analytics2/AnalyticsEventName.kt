/*
 * Display names for analytics events; toString returns the name rather than the constant.
 */
package analytics2

enum class AnalyticsEventName(val eventName: String) {
    CLICK("Click"),
    TIME_SPENT("Time Spent"),
    PAGE_VISIT("Page Visit"),
    VIDEO_ERROR("Video Error"),
    SCROLL_LENGTH("Scroll length");

    override fun toString(): String {
        return eventName
    }
}
