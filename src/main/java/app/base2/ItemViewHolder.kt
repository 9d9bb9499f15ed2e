/*
 * Base holder that adapters fill through bindItem and release through onUnbind.
 */
package app.base2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder<Item>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bindItem(item : Item)

    open fun onUnbind(){}
}
