/*
 * Per-exam event IDs plus audio, snapshot and app-leave limits; the numeric settings are mutable
 * and nullable.
 */
package app.sytarel.model

data class SytarelConfigDbModel(
    val examId: String,
    val audioEventId: String?,
    val cameraEventId: String?,
    val appLeaveEventId: String?,
    val nonProctoredEventId: String?,
    val proctoredEventId: String?,
    var audioDecibelMaxLimit: Int?,
    var audioInterval: Int?,
    var snapTimer: Int?,
    var snapInterval: Int?,
    var appLeaveMaxLimit: Int?
)
