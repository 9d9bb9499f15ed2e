/*
 * Binds a layout with a question text view and a recycler view under a root ConstraintLayout. Both
 * are located by id but held only as constructor locals, so this binding writes nothing to them.
 * executeBindings just clears the flag that invalidateAll sets, and the binding declares no
 * variables or observed fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseBinding;
import com.allaro.education.R;
import com.google.android.material.textview.MaterialTextView;

public final class QuestionListBinding extends BaseBinding {

    /**
     * Slot 1 holds the question text view and slot 2 the recycler view.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvQuestion, 1);
        viewIdMap.put(R.id.recyclerView, 2);
    }

    public QuestionListBinding(DataBindingComponent bindingComponent,
                               View root) {
        // Three slots, including the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // Receives the views mapped from the layout once.
    private QuestionListBinding(DataBindingComponent bindingComponent,
                                View root,
                                Object[] bindings) {
        super(bindingComponent, root, 0);
        RecyclerView recyclerView = (RecyclerView) bindings[2];
        MaterialTextView questionView = (MaterialTextView) bindings[1];

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Ties the binding to its root view for later lookup.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flag, after which hasPendingBindings reports false.
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids belong to this layout, so every id is rejected.
        return false;
    }
}
