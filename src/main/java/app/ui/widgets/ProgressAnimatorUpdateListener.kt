/*
 * Forwards each animated float to a target chosen by kind, casting the untyped target on every
 * frame, so a mismatched target throws ClassCastException only once frames arrive.
 */
package app.ui.widgets

import android.animation.ValueAnimator
import animation.ScaleTarget
import com.solralor.base.views.DualProgressView

// kind 0 and 1 drive a DualProgressView, any other kind scales a ScaleTarget's view
class ProgressAnimatorUpdateListener(
    private val kind: Int,
    private val target: Any,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> (target as DualProgressView).animatedProgress = animation.animatedValue as Float
            1 -> (target as DualProgressView).animatedProgress = animation.animatedValue as Float
            else -> {
                val anim = target as ScaleTarget
                val scale = animation.animatedValue as Float
                // Both axes get the same value, so the view keeps its proportions while it scales.
                anim.scaledView.scaleX = scale; anim.scaledView.scaleY = scale
            }
        }
    }
}
