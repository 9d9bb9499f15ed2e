/*
 * Base list adapter that binds each item through its holder's bindItem and calls the holder's
 * onUnbind after RecyclerView recycles it. When scrolling is enabled, attaching registers a
 * ScrollToTopObserver on the adapter's data changes and keeps the RecyclerView, so the observer's
 * onScrollToTop callback can move the list to its first row; detaching reverses both.
 */
package app.base2

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.utils.ScrollToTopObserver
import utils.Logger

abstract class BaseListAdapter2<Item : Any>(diffCallback: DiffUtil.ItemCallback<Item>) :
    ListAdapter<Item, ItemViewHolder<Item>>(diffCallback),
    ScrollToTopObserver.OnScrollToTopListener {
    private val scrollEnabled = false
    private val observer = ScrollToTopObserver(this)
    /**
     * Set only while attached with scrolling enabled; onScrollToTop dereferences it under that
     * same flag, so the two must stay in step.
     */
    private var recyclerView: RecyclerView? = null

    override fun onScrollToTop() {
        if (scrollEnabled && itemCount != 0) {
            recyclerView!!.scrollToPosition(0)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (scrollEnabled) {
            this.recyclerView = recyclerView
            try {
                // An exception from registering is caught and passed to Logger.logThrowable, so attaching
                // never throws.
                registerAdapterDataObserver(observer)
            } catch (e: Exception) {
                Logger.logThrowable(e)
            }
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder<Item>, position: Int) {
        val itemData = getItem(position)
        itemData?.let { holder.bindItem(itemData) }
    }


    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        if (scrollEnabled) {
            // Undoes the registration made on attach, so the observer stops calling back into a
            // detached adapter.
            unregisterAdapterDataObserver(observer)
            this.recyclerView = null
        }
    }

    override fun onViewRecycled(holder: ItemViewHolder<Item>) {
        super.onViewRecycled(holder)
        holder.onUnbind()
    }



}
