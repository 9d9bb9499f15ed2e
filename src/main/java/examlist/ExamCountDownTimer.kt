/*
 * Counts down in one-second steps, handing the tick callback a "Take Test in h : m : s" label for
 * the remaining time and calling the finish callback when the time runs out.
 */
package examlist

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit

class ExamCountDownTimer(
    millisInFuture: Long,
    private val onTickListener: (text: String) -> Unit,
    private val onFinishListener: () -> Unit
) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        onFinishListener()
    }

    override fun onTick(millisUntilFinished: Long) {
        val millis = TimeUnit.MILLISECONDS
        // Whole days are subtracted, so hours stay within 0 to 23. For example, 3,725,000 ms gives
        // 1 hour, 2 minutes (62 − 60) and 5 seconds (3725 − 3720), shown unpadded as "1 : 2 : 5".
        val hours =
            millis.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(
                millis.toDays(
                    millisUntilFinished
                )
            )
        val minutes =
            millis.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                millis.toHours(
                    millisUntilFinished
                )
            )
        val seconds =
            millis.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                millis.toMinutes(
                    millisUntilFinished
                )
            )
        onTickListener("Take Test in $hours : $minutes : $seconds")
    }


}
