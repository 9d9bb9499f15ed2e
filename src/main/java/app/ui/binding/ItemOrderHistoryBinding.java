/*
 * Base for one order-history row. It keeps the row's views as final fields that a subclass passes
 * in, and declares the setters for the order and its list position, which the subclass implements.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allaro.datamanager.model.profile.OrderData;

/**
 * Base for one order-history row (item_order_history): the order and its position in the list.
 */
public abstract class ItemOrderHistoryBinding extends ViewDataBinding {
    public final AppCompatTextView amountText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView detailText;
    public final AppCompatTextView labelText;
    public final ConstraintLayout orderContainer;
    public final AppCompatImageView statusIcon;
    public final AppCompatTextView valueText;
    /**
     * Plain fields with no dirty tracking; nothing in this class reads them.
     */
    public OrderData order;
    public int position;

    public ItemOrderHistoryBinding(Object bindingComponent, View root, AppCompatImageView statusIcon,
            AppCompatTextView amountText, AppCompatTextView dateText, AppCompatTextView detailText,
            AppCompatTextView labelText, AppCompatTextView valueText) {
        // Zero observed fields: nothing here registers an observable.
        super(bindingComponent, root, 0);
        this.statusIcon = statusIcon;
        this.amountText = amountText;
        this.dateText = dateText;
        this.detailText = detailText;
        this.labelText = labelText;
        this.valueText = valueText;
        // The root itself is the container, so the layout's root must be a ConstraintLayout or
        // this cast throws ClassCastException.
        this.orderContainer = (ConstraintLayout) root;
    }

    public abstract void setOrder(OrderData order);

    public abstract void setPosition(int position);
}
