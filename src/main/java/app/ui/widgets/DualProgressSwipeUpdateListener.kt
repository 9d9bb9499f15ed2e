/*
 * Each frame copies the animated float into the view's animatedOffset, derives remainingOffset,
 * redraws, and calls onOffsetLimitReached on every frame whose offset exceeds 620.
 */
package app.ui.widgets

import android.animation.ValueAnimator
import com.solralor.base.views.DualProgressView

class DualProgressSwipeUpdateListener(
    private val progressView: DualProgressView,
    private val startValue: Float,
    private val offset: Float,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        progressView.animatedOffset = animation.animatedValue as Float
        // Example: startValue 800, animated offset 300 and offset 20 give a remaining offset of
        // 520.
        progressView.remainingOffset = startValue - progressView.animatedOffset + offset
        progressView.invalidate()
        if (progressView.animatedOffset > 620f) progressView.onOffsetLimitReached()
    }
}
