/*
 * Runs one countdown tick on the timer thread: computes the remaining time, counts ticks toward a
 * sync signal, and publishes the result.
 */
package app.base.utils

import android.os.SystemClock
import utils.Logger
import utils.Logger as AppLogger
import java.util.TimerTask

internal class CountdownTask(
    private val useElapsedRealtime: Boolean,
    private val state: CountdownTimer,
    private val syncIntervalMs: Long
) : TimerTask() {

    override fun run() {
        // With elapsed realtime, an endTime of 10000 and a clock of 7500 leave 2500 ms.
        val remainingTime = if (useElapsedRealtime) {
            state.endTime - SystemClock.elapsedRealtime()
        } else state.endTime
        state.apply {
            Logger.log("endTime :\t $endTime")
            Logger.log("remaining Time:\t $remainingTime")
            Logger.log("syncAtFixedIntervalTime:\t ${++syncTicks}")
            Logger.log("isSame :\t ${syncTicks * 1000L == syncIntervalMs}")
            // Signal a sync each time the ticked seconds reach the sync interval
            if (syncTicks * 1000L >= syncIntervalMs) {
                // With a syncIntervalMs of 5000, the fifth run reaches 5000, so the channel gets a
                // signal and counting restarts.
                syncTicks = 0
                events.trySendCatching(Unit)
                Logger.debug("syncing", "aslkdfjaskldjf")
            }
            // The value is still published below, so collectors also see the final reading at or
            // below zero.
            if (remainingTime < 1) timer.cancel()
            AppLogger.d("remainingTimeMutableSharedFlow.tryEmit($remainingTime)")
        }
        state.remainingTimeMutableSharedFlow.value = remainingTime
    }
}
