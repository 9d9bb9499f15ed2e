/*
 * Binds a pie chart layout and three text views through the DialogFieldsBinding base. Each pass
 * clears the first text and writes a count text and a "/total" text built from local counters.
 * With no included layouts, pending work depends on mDirtyFlags alone, which invalidateAll sets to
 * 2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.solralor.testengine.views.PieChartView;

import app.base.DialogFieldsBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class PieChartBinding extends DialogFieldsBinding {

    /**
     * The chart view is found by id and stored in slot 4; slots 1 to 3 hold the texts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pieChartView, 4);
    }
    public long mDirtyFlags = -1L;

    public PieChartBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots and no included layouts, hence null for the includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 5, null, sViewsWithIds));
    }

    private PieChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1],
                (TextView) bindings[2],
                (PieChartView) bindings[4],
                (TextView) bindings[3]);
        ((TextView) this.firstObject).setTag(null);
        ((TextView) this.secondObject).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) this.contentView).setTag(null);
        // Lets the standard binding lookup on the root view return this object.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        int correctlyAttemptedQuestions = 0;
        int totalQuestions = 0;

        // Bits 1 and 2 gate the pass; after invalidateAll j is 2, so both texts are built.
        long changed = j & 3;
        String intValue;
        String valueOf;
        if (changed != 0) {
            // With both counters at 0, contentView gets "/0" and secondObject gets "0".
            intValue = ("/" + totalQuestions);
            valueOf = String.valueOf(correctlyAttemptedQuestions);
        } else {
            intValue = null;
            valueOf = null;
        }
        if (changed != 0) {
            // A null text leaves the first view empty on each such pass.
            TextViewBindingAdapter.setText((TextView) this.firstObject, null);
            TextViewBindingAdapter.setText((TextView) this.secondObject, valueOf);
            TextViewBindingAdapter.setText((TextView) this.contentView, intValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2, which alone satisfies mask 3 in executeBindings.
            this.mDirtyFlags = 2;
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
