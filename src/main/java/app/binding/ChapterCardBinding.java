/*
 * Binds a chapter card that has no variables or expressions. The constructor maps the views,
 * clears the card's binding tag and schedules a pass, and each pass only resets the dirty mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.google.android.material.card.MaterialCardView;

public final class ChapterCardBinding extends EmptyStateBinding {
    /**
     * Maps the view ids of the chapter image and container to slots 1 and 2, which mapBindings
     * fills by id rather than by binding tag.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = viewIdIndexes;
        sparseIntArray.put(R.id.chapterImage, 1);
        sparseIntArray.put(R.id.chapterContainer, 2);
    }

    public ChapterCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the tagged card root, while slots 1 and 2 come from the id table
        // and are not kept in fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndexes));
    }

    private ChapterCardBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root);
        ((MaterialCardView) objects[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 2 keeps hasPendingBindings true until executeBindings clears it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateData() {}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
