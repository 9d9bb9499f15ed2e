/*
 * Binds a layout that holds a text view and a selectedImage view; each pass with bit 1 or 2 set
 * sets the text view's text to null. The constructor maps three slots (the root, the tagged text
 * view and the id-mapped image), clears the tags and calls invalidateAll. setVariable accepts no
 * id.
 */
package app.base;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;


public final class TextBindingImpl extends TextBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit mask of the bindings that still have to be executed.
    public long mDirtyFlags = -1L;

    static {
        // selectedImage has no binding tag, so it is found by id and placed in slot 2, while tv
        // comes from slot 1.
        sViewsWithIds.put(R.id.selectedImage, 2);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public TextBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private TextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1]);
        AppCompatImageView selectedImage = (AppCompatImageView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tv.setTag(null);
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
        // Flags 2 from invalidateAll give 2 & 3 = 2, so tv's text is set to null on that pass.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tv, null);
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
            // Bit 2 falls in the mask 3 that executeBindings checks.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
