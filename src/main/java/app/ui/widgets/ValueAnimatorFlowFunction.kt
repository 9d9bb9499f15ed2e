/*
 * Animates an integer from from to to over duration and passes each frame to an
 * AnimatorUpdateDispatcher holding the producer scope. It suspends until the channel closes, then
 * ends the animator.
 */
package app.ui.widgets

import android.animation.ValueAnimator
import animation.AnimatorUpdateDispatcher
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ValueAnimatorFlowFunction(
    private val from: Int,
    private val to: Int,
    private val duration: Long,
) {
    suspend operator fun <T> invoke(flowCollector: ProducerScope<T?>) {
        val animator = ValueAnimator.ofInt(from, to)
        animator.addUpdateListener(AnimatorUpdateDispatcher(3, flowCollector))
        animator.duration = duration
        animator.start()
        flowCollector.awaitClose { animator.end() }
    }
}
