/*
 * Binds an order and a list position to an order-history row. setOrder and setPosition store their
 * value, raise bit 1 or bit 2 and request a rebind, and invalidateAll raises bit 4.
 * executeBindings updates the amount and date text when bit 1 or 4 is set, and the start margins
 * and the visibility of three text views when bit 2 or 4 is set. Bits 8 to 1024 only record
 * branches within one pass.
 */
package app.ui.binding;

import binding.AppBindingAdapters;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.allaro.datamanager.model.profile.OrderData;
import com.allaro.education.R;

public final class TransactionDetailBinding extends ItemOrderHistoryBinding {

    /**
     * Starts as all ones, so the row counts as pending until the constructor's invalidateAll sets
     * it to 4.
     */
    public long dirtyFlags = -1L;

    public TransactionDetailBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 7, null, null));
    }

    // The views are mapped once and handed on from the public constructor.
    private TransactionDetailBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
        // Clears the marker tags mapBindings used to find these views.
        this.statusIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.amountText.setTag(null);
        this.labelText.setTag(null);
        this.dateText.setTag(null);
        this.detailText.setTag(null);
        this.valueText.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        float dateTxtLayoutMarginStart = 0.0F;
        float amountTxtLayoutMarginStart = 0.0F;
        float iconLayoutMarginStart = 0.0F;
        int txtVisibility = 0;
        // Flags are taken and cleared under the lock, so a setter running during the pass raises a
        // fresh bit and another rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OrderData order = this.order;
        int position = this.position;
        boolean isFirst = false;
        boolean isLarge = false;
        String valueTextOrderTransactionDate = null;
        String valueTextOrderAmount = null;
        if ((dirtyFlags & 5L) != 0L) {
            // A null order leaves both strings null, and the two text views are then set to null.
            if (order != null) {
                valueTextOrderTransactionDate = order.getTransactionDate();
                valueTextOrderAmount = order.getAmount();
            }
        }
        if ((dirtyFlags & 6L) != 0L) {
            // position is an int, so both checks hold only for 0. Example: position 0 gives
            // visible labels and margin_large; position 3 gives INVISIBLE labels, which keep their
            // space, and margin_xx_small.
            isFirst = position == 0;
            isLarge = position == 0.0f;
            if ((dirtyFlags & 6L) != 0L) {
                if (isFirst) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (isLarge) {
                    dirtyFlags |= 16L | 64L | 1024L;
                } else {
                    dirtyFlags |= 8L | 32L | 512L;
                }
            }

            txtVisibility = isFirst ? View.VISIBLE : View.INVISIBLE;
            // getDimension returns the dimension in pixels as a float, which is handed to
            // AppBindingAdapters.setMarginStart below.
            dateTxtLayoutMarginStart = this.dateText.getResources().getDimension(isLarge ? R.dimen.margin_large : R.dimen.margin_xx_small);
            amountTxtLayoutMarginStart = this.amountText.getResources().getDimension(isLarge ? R.dimen.margin_large : R.dimen.margin_xx_small);
            iconLayoutMarginStart = this.statusIcon.getResources().getDimension(isLarge ? R.dimen.margin_large : R.dimen.margin_xx_small);
        }
        if ((dirtyFlags & 6L) != 0L) {
            AppBindingAdapters.setMarginStart(this.statusIcon, iconLayoutMarginStart);
            AppBindingAdapters.setMarginStart(this.amountText, amountTxtLayoutMarginStart);
            this.labelText.setVisibility(txtVisibility);
            AppBindingAdapters.setMarginStart(this.dateText, dateTxtLayoutMarginStart);
            this.detailText.setVisibility(txtVisibility);
            this.valueText.setVisibility(txtVisibility);
        }
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.amountText, valueTextOrderAmount);
            TextViewBindingAdapter.setText(this.dateText, valueTextOrderTransactionDate);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 lies in both masks 5 and 6, so the next pass redoes text, margins and visibility.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setPosition(int Position) {
        // The field is written before bit 2 is raised, so the triggered pass sees the new
        // position.
        this.position = Position;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // 30 is the id for position and 43 the id for order, in notifications and in setVariable
        // alike.
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public final void setOrder(OrderData Order) {
        this.order = Order;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The position is unboxed, so it must be a non-null Integer; an unknown id returns false.
        if (variableId == 30) {
            setPosition((Integer) variable);
        } else if (variableId == 43) {
            setOrder((OrderData) variable);
        } else {
            return false;
        }
        return true;
    }
}
