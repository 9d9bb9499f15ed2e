/*
 * Binds a card that holds a list and an included place_holder layout. The constructor unpacks a
 * six-slot view array filled by mapBindings. Each rebind pass shows the list, hides the
 * placeholder and, on a full invalidation, sets the placeholder's error text. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass through to the included placeholder binding
 * so the two stay in step.
 */
package app.binding;

import binding.AppBindingAdapters;
import androidx.lifecycle.LiveData;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.allaro.education.R;
import com.google.android.material.card.MaterialCardView;

import app.base.TextBinding;

public final class AnalysisBinding extends RecyclerViewBinding {

    /**
     * Six binding slots; place_holder is included under slot 1 and its binding is stored at slot
     * 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by tag go to fixed slots: the image to 4 and the analysis text
     * to 5.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        final String[] includeLayouts1 = new String[1];
        includeLayouts1[0] = "place_holder";
        final int[] includeIndexes = new int[1];
        includeIndexes[0] = 3;
        final int[] includeLayouts2 = new int[1];
        includeLayouts2[0] = R.layout.place_holder;
        sIncludes.setIncludes(1, includeLayouts1, includeIndexes, includeLayouts2);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.velreVanAnalysisImage, 4);
        sViewsWithIds.put(R.id.questionAnalysisText, 5);
    }

    public final TextBinding placeHolderBinding;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 4
     * before any pass runs.
     */
    public long mDirtyFlags = -1L;

    public AnalysisBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 6, sIncludes, sViewsWithIds));
    }

    private AnalysisBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the list, handed to the base class, which keeps it as recyclerView.
        super(bindingComponent, root, (RecyclerView) bindings[2]);
        final TextView questionAnalysisText = (TextView) bindings[5];
        final AppCompatImageView velreVanAnalysisImage = (AppCompatImageView) bindings[4];
        ((MaterialCardView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.placeHolderBinding = (TextBinding) bindings[3];
        if (this.placeHolderBinding != null) {
            // Registers the included binding as a child of this one.
            setContainedBinding(this.placeHolderBinding);
        }
        this.recyclerView.setTag(null);
        // Lets the standard binding lookup on the root view return this object.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass; until it runs, the visibility and text set in executeBindings
        // are not applied.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing under the lock means a bit set during the pass survives for the
            // next pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bits 2 and 4 trigger the visibility step; after invalidateAll j is 4, so changed is 4
        // and recyclerViewVisible is true, showing the list and hiding the placeholder.
        long changed = 6L & j;
        boolean recyclerViewVisible = changed != 0;
        if (changed != 0) {
            AppBindingAdapters.setVisible(this.placeHolderBinding.getRoot(), false);
            AppBindingAdapters.setVisible(this.recyclerView, recyclerViewVisible);
        }
        // In this class bit 4 is set by invalidateAll, so the error text is set once per full
        // invalidation.
        if ((j & 4) != 0) {
            this.placeHolderBinding.setText(getRoot().getResources().getString(R.string.topic_wise_analysis_error_info));
        }
        // Applies pending changes in the placeholder within this same pass.
        executeBindingsOn(this.placeHolderBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.placeHolderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: a full invalidation collapses to bit 4, which satisfies
            // both masks in executeBindings.
            this.mDirtyFlags = 4;
        }
        this.placeHolderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData in the included placeholder is observed with the same
        // lifecycle.
        this.placeHolderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no layout variables; returning false tells the caller the id is not one of this
        // layout's.
        return false;
    }
}
