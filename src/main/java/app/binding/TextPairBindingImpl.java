/*
 * Writes the primary and secondary strings into their text views. setPrimaryText and
 * clearSecondaryText store the value, set dirty bit 1 or 2 and request a rebind. executeBindings
 * then updates only the view whose bit, or the full-invalidation bit 4, is set.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;

public final class TextPairBindingImpl extends TextPairBinding2 {
    /**
     * Bit 1 is the primary text, bit 2 the secondary text and bit 4 a full invalidation.
     */
    public long dirtyFlags = -1L;

    public TextPairBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped from the layout once.
    private TextPairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the primary view and slot 1 the secondary one.
        super(
            bindingComponent,
            root,
            (TextView) bindings[2],
            (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.primaryTextView.setTag(null);
        this.secondaryTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str3 = this.primaryText;
        String str4 = this.secondaryText;
        // Mask 5 covers bits 1 and 4, and mask 6 covers bits 2 and 4. After setPrimaryText alone,
        // j is 1, so only the primary view is rewritten.
        long j2 = j & 6L;
        if ((5L & j) != 0L) {
            TextViewBindingAdapter.setText(this.primaryTextView, str3);
        }
        if (j2 != 0L) {
            TextViewBindingAdapter.setText(this.secondaryTextView, str4);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies in both masks, so the next pass rewrites both views.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void clearSecondaryText() {
        // The null string empties the secondary view on the next pass.
        this.secondaryText = null;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 2L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 1L;
        }
        notifyPropertyChanged(73);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the primary text is reachable by variable id; the secondary text can only be
        // cleared, through clearSecondaryText.
        if (variableId == 73) {
            setPrimaryText((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
