/*
 * Shows a percentile string followed by a percent sign in a card's text view. The caller assigns
 * the public percentile field and then calls invalidateAll, which sets dirty bit 2.
 * executeBindings clears the flags under the lock and, because bit 2 falls inside the mask 3,
 * writes the string to view2. The image and text views found by id are handed to the base class
 * along with view2.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.MultiViewBinding;
import com.allaro.education.R;
import com.google.android.material.card.MaterialCardView;

public final class PercentileBinding extends MultiViewBinding {

    public static final SparseIntArray viewIdMap;
    /**
     * No member here sets bit 1, so invalidateAll's bit 2 is what triggers the text update.
     */
    public long dirtyFlags = -1L;
    // The percentile shown with "%"; set it, then invalidateAll().
    public String percentile;

    static {
        SparseIntArray map = new SparseIntArray();
        viewIdMap = map;
        map.put(R.id.percentileImage, 2);
        map.put(R.id.percentileText, 3);
    }

    public PercentileBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the card root, 1 a tagged text view, 2 and 3 the image and text found by
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    // Receives the views mapped from the layout once.
    private PercentileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            (AppCompatImageView) bindings[2],
            (TextView) bindings[3],
            (TextView) bindings[1]
        );
        ((MaterialCardView) bindings[0]).setTag(null);
        ((TextView) this.view2).setTag(null);
        // Ties the binding to its root view for later lookup.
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
        String str = this.percentile;
        String str2 = null;
        long j2 = j & 3L;
        if (j2 != 0L) {
            // For example, a percentile of "87.5" becomes "87.5%".
            str2 = (str + "%");
        }
        if (j2 != 0L) {
            TextViewBindingAdapter.setText((TextView) this.view2, str2);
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
            // Bit 2 alone is enough, since the mask 3 in executeBindings covers it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
