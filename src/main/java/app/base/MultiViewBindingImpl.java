/*
 * Binds two text views from the public firstText and secondText fields. The constructor maps the
 * root and the two tagged text views, clears their tags and calls invalidateAll, whose bit 4 makes
 * executeBindings write both texts. No setter marks a dirty bit, and setVariable accepts no id.
 */
package app.base;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;


public final class MultiViewBindingImpl extends MultiViewBinding {
    // Bit mask of the bindings that still have to be executed.
    public long mDirtyFlags = -1L;
    // The texts of the two views; set them, then invalidateAll().
    public String firstText;
    public String secondText;

    public MultiViewBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three slots, all found through binding tags: the root at 0, the first text view at 1 and
        // the second at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private MultiViewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Uses the two-TextView constructor, so view3 and view4 stay null.
        super(bindingComponent, view, (TextView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.view1.setTag(null);
        this.view2.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String firstText = this.firstText;
        String secondText = this.secondText;
        long secondFlags = 6 & dirtyFlags;
        // Bit 1 or 4 writes view1, and bit 2 or 4 writes view2. With flags 4 both masks give 4, so
        // both texts are written, including a null field value.
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText((TextView) this.view1, firstText);
        }
        if (secondFlags != 0) {
            TextViewBindingAdapter.setText((TextView) this.view2, secondText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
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
