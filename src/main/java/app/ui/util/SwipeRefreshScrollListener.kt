package app.ui.util

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Keeps the pull-to-refresh gesture from taking over while the list is dragged, and turns it back
 * on when scrolling stops.
 */
class SwipeRefreshScrollListener(private val swipeRefreshLayout: SwipeRefreshLayout) : RecyclerView.OnScrollListener() {

    /**
     * SCROLL_STATE_SETTLING matches neither branch, so the layout stays disabled until the list is
     * idle.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // disable pull-to-refresh while the list is being dragged
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            swipeRefreshLayout.isEnabled = false
        }

        // once scrolling is done we need to update the swipe-able state
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            swipeRefreshLayout.isEnabled = true
        }
    }

}
