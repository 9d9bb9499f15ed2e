/*
 * Binds one option row: a CardView root with a CheckBox and a label TextView that shows an
 * OptionModel's text. setItem, or setVariable with id 11, stores the item, sets dirty bit 1 and
 * requests a rebind. executeBindings then writes the item's text into the label. Bit 2 from
 * invalidateAll forces the same write on the first bind.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import options.OptionModel;

public final class OptionItemBinding extends CheckBoxItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // The checkbox id comes from another library's R class and maps to slot 2. The label at
        // slot 1 is located by mapBindings without this table.
        sViewsWithIds.put(com.razorpay.R.id.checkbox, 2);
    }

    public OptionItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private OptionItemBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, (CheckBox) objects[2], (TextView) objects[1]);
        ((CardView) objects[0]).setTag(null);
        label.setTag(null);
        view.setTag(com.allaro.education.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setItem arriving during the bind
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OptionModel item = this.item;

        // Mask 3 covers bit 1 (item set) and bit 2 (full invalidate). With a null item the label
        // is given null text.
        if ((dirtyFlags & 3) != 0L) {
            TextViewBindingAdapter.setText(label, item != null ? item.getText() : null);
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setItem(OptionModel item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // 11 is the variable id that setVariable also checks for the item.
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 11 is accepted. Any other id returns false so the caller knows it was not
        // handled.
        if (variableId == 11) {
            setItem((OptionModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
