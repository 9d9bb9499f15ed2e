/*
 * Base RecyclerView adapter that keeps its own copy of the items and binds each one through
 * ItemViewHolder.bindItem. It calls onUnbind when a holder is recycled, and submitList replaces
 * the whole list and redraws every row.
 */
package app.base2

import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<Item> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    final override fun getItemCount(): Int = items.size

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder<Item>)
            .also { itemViewHolder ->
                getItem(position)?.also { i -> itemViewHolder.bindItem(i) }
            }
    }

    final override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as ItemViewHolder<Item>)
            .onUnbind()
    }

    final fun getItem(position: Int): Item? = items[position]

    final fun submitList(list: List<Item>?) {
        items.also { it.clear() }
        // A null list leaves the adapter empty, and the copy keeps later changes to the caller's
        // list out.
        list?.also { items.addAll(ArrayList(it)) }
        notifyDataSetChanged()
    }

    // region Private Fields

    private var items: ArrayList<Item> = arrayListOf()

    // endregion
}
