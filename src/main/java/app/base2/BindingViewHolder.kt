/*
 * Item view holder built on a data binding's root view.
 */
package app.base2

import androidx.databinding.ViewDataBinding

abstract class BindingViewHolder<Binding : ViewDataBinding, Item>(val binding: Binding) :
    ItemViewHolder<Item>(binding.root)
