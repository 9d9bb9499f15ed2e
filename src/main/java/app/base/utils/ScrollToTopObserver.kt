/*
 * Passes the adapter's range insert, change and remove notifications to one scroll-to-top
 * callback, ignoring the positions and counts they carry.
 */
package app.base.utils

import androidx.recyclerview.widget.RecyclerView

class ScrollToTopObserver(
	private val onScrollToTopListener: OnScrollToTopListener
) : RecyclerView.AdapterDataObserver() {

	interface OnScrollToTopListener {
		fun onScrollToTop()
	}

	override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
		onScrollToTopListener.onScrollToTop()
	}

	override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
		onScrollToTopListener.onScrollToTop()
	}

	override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
		onScrollToTopListener.onScrollToTop()
	}
}
