/*
 * Binds the level result layout, which declares no variables. The constructor wires a celebration
 * include and two buttons. executeBindings only clears the dirty bits and runs the celebration
 * binding. Bit 2 is the full-rebind request from invalidateAll, and bit 1 marks a change reported
 * by the celebration binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.CelebrationBinding;
import com.allaro.education.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LevelResultBinding extends LevelResultBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Allocates 8 slots: the root at 0 and an inner ConstraintLayout at 1. The celebration
        // include sits at 2, inside view 1, and views with ids only fill 3 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"item_konfetti_view"},
                new int[]{2}, new int[]{R.layout.item_konfetti_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.levelCompletedBadge, 3);
        sViewsWithIds.put(R.id.congratulationsText, 4);
        sViewsWithIds.put(R.id.congratulationsDescription, 5);
        sViewsWithIds.put(R.id.viewNextLevelExamDetails, 6);
        sViewsWithIds.put(R.id.stayOnLevelResultPage, 7);
    }

    public long mDirtyFlags;

    public LevelResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LevelResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is the stay button and slot 6 the next-level button, passed in the order the base
        // constructor expects.
        super(bindingComponent, root, (CelebrationBinding) bindings[2],
                (MaterialButton) bindings[7], (MaterialButton) bindings[6]);
        // -1 flags everything until invalidateAll narrows it to bit 2.
        mDirtyFlags = -1;
        MaterialTextView congratulationsDescription = (MaterialTextView) bindings[5];
        MaterialTextView congratulationsText = (MaterialTextView) bindings[4];
        AppCompatImageView levelCompletedBadge = (AppCompatImageView) bindings[3];
        // Registering the celebration binding as contained sends its rebind requests through this
        // binding.
        ViewDataBinding binding = this.konfettiLayout;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the data binding library
        // find it from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * With no expressions to evaluate, this only clears the bits before the celebration binding
     * runs its own pending work.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(konfettiLayout);
    }

    /**
     * Pending if this binding's bits are set or the celebration binding has work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (konfettiLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2;
        }
        this.konfettiLayout.invalidateAll();
        this.requestRebind();
    }

    /**
     * Only local field 0, the celebration binding, with field id 0 sets bit 1 and asks for a
     * rebind; every other combination is ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                CelebrationBinding celebrationBinding = (CelebrationBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.konfettiLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The layout has no variables, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
