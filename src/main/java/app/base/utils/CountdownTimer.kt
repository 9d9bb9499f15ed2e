/*
 * Holds countdown state that CountdownTask reads and updates from a java.util.Timer thread, and
 * start replaces any countdown already running.
 */
package app.base.utils

import android.os.SystemClock
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.CONFLATED
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Timer

class CountdownTimer {

    private var intervalMillis = 0L
    internal var endTime = 0L
    internal var syncTicks = 0L
    internal var timer = Timer()
    internal val remainingTimeMutableSharedFlow = MutableStateFlow<Long?>(null)
    /**
     * Keeps only the latest unread sync signal, so sending never waits.
     */
    internal val events = Channel<Unit>(CONFLATED)
    val remainingTimeFlow = remainingTimeMutableSharedFlow

    fun start(millisInFuture: Long, syncIntervalMs: Long, useElapsedRealtime: Boolean) {
        // A cancelled Timer cannot schedule again, so each start builds a new one.
        timer.cancel()
        timer = Timer()
        intervalMillis = 1000L
        // A duration of zero or less publishes 0 at once and schedules nothing.
        if (millisInFuture <= 0) remainingTimeMutableSharedFlow.value = 0
        else {
            endTime = SystemClock.elapsedRealtime() + millisInFuture
            // Zero delay runs the first tick immediately, then one runs each second.
            timer.scheduleAtFixedRate(
                CountdownTask(useElapsedRealtime, this, syncIntervalMs),
                0,
                intervalMillis
            )
        }
    }

}
