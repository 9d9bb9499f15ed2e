package app.analytics

/**
 * Data class, so two keys with the same value are equal.
 */
data class EventAttributeKey(val value: String)
