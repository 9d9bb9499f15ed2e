package dateutil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormats {
    private val API_PATTERNS = listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")

    /** Formats [date] with [pattern] in the device locale, e.g. "dd MMM, yyyy". */
    fun format(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /**
     * Reads an API date-time ("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd", device
     * time zone); null when absent or unreadable.
     */
    fun parse(text: String?): Date? = if (text.isNullOrBlank()) null else API_PATTERNS.firstNotNullOfOrNull {
        runCatching { SimpleDateFormat(it, Locale.ENGLISH).parse(text) }.getOrNull()
    }
}
