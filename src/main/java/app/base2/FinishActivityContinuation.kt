/*
 * Suspends until the view model sends an event, then finishes the host activity.
 */
package app.base2

import androidx.databinding.ViewDataBinding

suspend fun BaseFragment<out BaseViewModel, out ViewDataBinding>.finishCurrentActivity() {
    viewModel.eventChannelReceive.receive()
    hostActivity?.finish()
}
