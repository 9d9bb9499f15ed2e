/*
 * Concrete binding for a layout that holds two RecyclerViews. The constructor maps the view tree
 * once, passes both lists to StatsRecyclerBinding and tags the root with itself. No variable or
 * observable reaches its views, because setViewModel and setVariable accept nothing, so
 * executeBindings only clears the dirty bits that invalidateAll set.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allaro.education.R;

import testengine.viewmodel.TestEngineFragmentViewModel;

public final class ResultStatsBinding extends StatsRecyclerBinding {

    /**
     * Maps layout ids to slots of the mapped view array. Slot 0 is the root and slots 1 to 3 fill
     * the four entries requested from mapBindings.
     */
    public static final SparseIntArray VIEW_ID_INDEX;

    public long dirtyFlags;

    public ResultStatsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEW_ID_INDEX));
    }

    // The views are mapped once and handed on to the superclass constructor.
    private ResultStatsBinding(DataBindingComponent bindingComponent, View view, Object[] n) {
        super(bindingComponent, view, (RecyclerView) n[3], (RecyclerView) n[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) n[0]).setTag(null);
        // Tags the root so the binding can be fetched back from it.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 2 marks a full rebind, and hasPendingBindings reports true until the next
            // executeBindings resets it to 0.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(TestEngineFragmentViewModel testEngineFragmentViewModel) {
    }

    static {
        SparseIntArray viewIds = new SparseIntArray();
        VIEW_ID_INDEX = viewIds;
        viewIds.put(R.id.gradientView, 1);
        viewIds.put(R.id.statsRecyclerView, 2);
        viewIds.put(R.id.questionNumberRecyclerView, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
