/*
 * When the watched animation ends, cancels the held animator first and only afterwards removes
 * every listener from it.
 */
package app.ui.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

class AnimatorCancelFirstListener(private val animator: ValueAnimator) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        with(animator) {
            cancel()
            removeAllListeners()
        }
    }
}
