/*
 * Shows a TestEngineStatsItem's count and name in two text views of a status row. setItem stores
 * the item, sets bit 0 and requests a rebind, and invalidateAll sets bit 1. executeBindings writes
 * both texts when either bit is set. No observable slots are declared, so onFieldChange never
 * marks anything, and setVariable accepts no id, which leaves setItem as the only way to supply
 * the item.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.solralor.testengine.models.stats.TestEngineStatsItem;

import app.base.MultiViewBinding;

public final class StatusTypeBinding extends MultiViewBinding {

    /**
     * Puts the statusTypeColor view into slot 3 of the four-slot array; it is the third view
     * handed to the super constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;
    public TestEngineStatsItem mItem;

    static {
        sViewsWithIds.put(R.id.statusTypeColor, 3);
    }

    public StatusTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private StatusTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 declares no observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) this.view1).setTag(null);
        ((TextView) this.view2).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TestEngineStatsItem item = (TestEngineStatsItem) (Object) mItem;
        int count = 0;
        long itemDirty = dirtyFlags & 3L;
        String value = null;
        String nameText;
        if (itemDirty != 0L) {
            // A null item leaves the name null and the count 0, so the count view shows "0" and
            // the name view gets null.
            if (item != null) {
                value = item.getStatsName();
                count = item.getStatsCount();
            }
            // Concatenation turns a count of 7 into "7".
            String countText = ("" + count);
            // value is reused: it holds the name first, then the count text, so this.view1 gets
            // the count and this.view2 the name.
            nameText = value;
            value = countText;
        } else {
            nameText = null;
        }
        if (itemDirty != 0L) {
            TextViewBindingAdapter.setText((TextView) this.view1, value);
            TextViewBindingAdapter.setText((TextView) this.view2, nameText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is bit 1, inside the 0x3 mask, so a full pass writes both texts.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Bit 0 marks a new item.
    public final void setItem(TestEngineStatsItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
