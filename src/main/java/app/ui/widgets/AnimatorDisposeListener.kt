/*
 * On animation end, clears all listeners of the held animator and then cancels it, so no removed
 * listener hears the cancel.
 */
package app.ui.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

class AnimatorDisposeListener(private val animator: ValueAnimator) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        with(animator) {
            removeAllListeners()
            cancel()
        }
    }
}
