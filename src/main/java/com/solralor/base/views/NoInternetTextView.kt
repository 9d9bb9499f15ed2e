package com.solralor.base.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.ui.widgets.NoInternetActivateContinuation
import com.allaro.education.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch

/**
 * NoInternetTextView is a custom TextView that displays network connection state.
 *
 * It provides visual feedback for connected and disconnected states with animated transitions.
 * The view handles its own visibility and animation timing.
 *
 * Connected state: Shows green background for 2 seconds, then hides
 * No connection state: Shows gray background and stays visible
 */
class NoInternetTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, 0) {
    /**
     * Background color for the disconnected state.
     */
    private val grayColor: Int by lazy { Color.GRAY }

    /**
     * Background color for the connected state.
     */
    private val greenColor: Int by lazy { Color.GREEN }

    var animationJob: Job? = null

    /**
     * Cached measured height for smooth animations.
     * Calculated once and reused for all show/hide operations.
     */
    private var measuredHeight = 0

    var shouldAnimate = true

    /**
     * Initializes the view with default hidden state.
     *
     * Sets the view to GONE visibility and configures its appearance.
     */
    init {
        visibility = GONE
        gravity = Gravity.CENTER
        setBackgroundColor(grayColor)
        setTextColor(
            ContextCompat.getColor(context, R.color.colorWhite)
        )
    }

    /**
     * Shows the view with animation and then hides it.
     *
     * Expands the view, waits for 2 seconds, then collapses it again.
     */
    suspend fun showConnectedStatus() {
        setText(R.string.connected)
        setBackgroundColor(greenColor)
        // Measuring happens only once, with whatever text is set first, so a later message reuses
        // that height.
        animateNoInternetView(isVisible = true)
        // If the calling coroutine is cancelled during this wait, the view stays expanded and
        // green.
        delay(2000)
        animateNoInternetView(isVisible = false)
    }

    /**
     * Follows the app's connection status until cancelled.
     */
    suspend fun checkConnection() = NoInternetActivateContinuation(this)()

    suspend fun showNoConnectionStatus() {
        setText(R.string.no_connection)
        setBackgroundColor(grayColor)
        animateNoInternetView(isVisible = true)
    }

    /**
     * Animates the view visibility with a height transition.
     */
    suspend fun animateNoInternetView(isVisible: Boolean) {
        // A GONE view has height 0 and draws nothing, so it is made VISIBLE first. Collapsing
        // leaves it VISIBLE at height 0.
        visibility = VISIBLE

        if (measuredHeight == 0) {
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            measuredHeight = getMeasuredHeight()
        }
        val targetHeight = if (isVisible) measuredHeight else 0
        // Already at the target height, so nothing animates and the function returns at once.
        if (height == targetHeight) return

        // Starting from the current height lets a collapse begun mid-expansion run from that
        // height.
        val startHeight = height
        callbackFlow {
            val animator = ValueAnimator.ofInt(startHeight, targetHeight)
            animator.duration = 600L
            animator.addUpdateListener { trySend(it.animatedValue as Int) }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    close()
                }
            })
            animator.start()
            // Keeps the flow open until onAnimationEnd closes it. If the collecting coroutine is
            // cancelled, the animator is cancelled too.
            awaitClose { animator.cancel() }
        }
            .catch { it.printStackTrace() }
            .collect { newHeight -> setHeight(newHeight) }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
