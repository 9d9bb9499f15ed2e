/*
 * Binds one string to a warning label. setWarningText stores the text, marks bit 0x1 dirty and
 * requests a rebind, and executeBindings then clears the dirty bits and writes the text into the
 * label. Bit 0x2 stands for a full invalidation. The constructor sets it through invalidateAll, so
 * the first pass always runs.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;


public final class DividerTextBinding extends ExamActionButton {

    public long mDirtyFlags = -1L;
    /**
     * Maps a view found by id, not by binding tag, to a slot. horizontalDiv1 goes into slot 2,
     * which is why mapBindings is asked for three slots: the root is at 0 and the tagged label at
     * 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horizontalDiv1, 2);
    }

    public DividerTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DividerTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatTextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.warningLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work. After construction (0x2) or after setWarningText
            // (0x1) this returns true until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setWarningText(java.lang.String text) {
        this.mWarningText = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 22 is the variable id that setVariable routes to this setter, so observers are
        // notified under the same id.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed under the lock. A setter that runs during this pass
            // sets a new bit and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = null;
        text = this.mWarningText;

        // Mask 0x3 covers the text bit and the invalidate bit. The first pass therefore sets the
        // label even when no text was given, in which case the text is null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.warningLabel, text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 22) {
            setWarningText((java.lang.String) variable);
        } else {
            return false;
        }
        return true;
    }
}
