/*
 * Binds a result summary whose NestedScrollView root contains a ConstraintLayout with three
 * included layouts: score, accuracy and chapter-wise items. It has no variables of its own. Its
 * work is to register the three child bindings as contained bindings and to fan out invalidation,
 * lifecycle owner, pending-binding checks and execution to them. onFieldChange turns a change in
 * each child into its own dirty bit.
 */
package app.binding;

import androidx.lifecycle.LiveData;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.allaro.education.R;

import app.base.DialogFieldsBinding;

public final class ResultSummaryBinding extends DialogFieldsBinding {
    /**
     * Five slots in total. The includes table attaches three layouts inside the container at slot
     * 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public long dirtyFlags = -1L;

    static {
        // item_score, item_accuracy and item_chapterwise take slots 2, 3 and 4 respectively.
        sIncludes.setIncludes(1, new String[]{"item_score", "item_accuracy", "item_chapterwise"}, new int[]{2, 3, 4}, new int[]{R.layout.item_score, R.layout.item_accuracy, R.layout.item_chapterwise});
    }

    public ResultSummaryBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, null));
    }

    private ResultSummaryBinding(DataBindingComponent component, View view, Object[] objects) {
        // Slot 4 (chapter-wise) becomes firstObject, slot 3 (accuracy) secondObject, slot 2
        // (score) thirdObject, and slot 0 is the scroll view root.
        super(component, view, 3, (EmptyStateBinding) objects[4], (AccuracyItemBinding) objects[3], (ScoreResultBinding) objects[2], (NestedScrollView) objects[0]);
        // Mark this binding as the container of each included layout.
        ViewDataBinding chapterwiseBinding = (EmptyStateBinding) firstObject;
        // Each child is registered only if mapBindings produced a binding for it.
        if (chapterwiseBinding != null) {
            setContainedBinding(chapterwiseBinding);
        }
        ViewDataBinding accuracyBinding = (AccuracyItemBinding) secondObject;
        if (accuracyBinding != null) {
            setContainedBinding(accuracyBinding);
        }
        ViewDataBinding scoreBinding = (ScoreResultBinding) thirdObject;
        if (scoreBinding != null) {
            setContainedBinding(scoreBinding);
        }
        ((ConstraintLayout) objects[1]).setTag(null);
        ((NestedScrollView) contentView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 24 is bit 8 or bit 16, and invalidateAll sets 16, so after a full invalidate each child
        // is reset through its own method. Bits 1, 2 and 4 from onFieldChange do not pass this
        // mask.
        if ((dirtyFlags & 24L) != 0L) {
            ((EmptyStateBinding) firstObject).invalidateData();
            ((AccuracyItemBinding) secondObject).setResult();
            ((ScoreResultBinding) thirdObject).clearResult();
        }

        // Children run their pending bindings after the parent's step, so anything just pushed
        // into them above is applied in the same pass.
        executeBindingsOn((ScoreResultBinding) thirdObject);
        executeBindingsOn((AccuracyItemBinding) secondObject);
        executeBindingsOn((EmptyStateBinding) firstObject);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // The parent counts as pending if any child is, so executing pending bindings on it
        // reaches all three.
        if (((ScoreResultBinding) thirdObject).hasPendingBindings()) return true;
        if (((AccuracyItemBinding) secondObject).hasPendingBindings()) return true;
        if (((EmptyStateBinding) firstObject).hasPendingBindings()) return true;

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags. Each child is then invalidated too, and a
            // single rebind is requested for the whole tree.
            dirtyFlags = 16;
        }
        ((ScoreResultBinding) thirdObject).invalidateAll();
        ((AccuracyItemBinding) secondObject).invalidateAll();
        ((EmptyStateBinding) firstObject).invalidateAll();
        requestRebind();
    }

    private boolean onChangeAccuracyItem(AccuracyItemBinding accuracyItemBinding, int fieldId) {
        // Only field id 0, meaning the whole object, marks the accuracy child dirty with bit 1.
        // Any other id reports no change.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
    }

    private boolean onChangeScoreItem(ScoreResultBinding scoreItemBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
    }

    private boolean onChangeChapterwiseItem(EmptyStateBinding chapterwiseItemBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 2;
            }

            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 correspond to the accuracy, chapter-wise and score children,
        // which set bits 1, 2 and 4 respectively.
        switch (localFieldId) {
            case 0:
                return onChangeAccuracyItem((AccuracyItemBinding) object, fieldId);
            case 1:
                return onChangeChapterwiseItem((EmptyStateBinding) object, fieldId);
            case 2:
                return onChangeScoreItem((ScoreResultBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Children get the same owner, so whatever LiveData they observe follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        ((ScoreResultBinding) thirdObject).setLifecycleOwner(lifecycleOwner);
        ((AccuracyItemBinding) secondObject).setLifecycleOwner(lifecycleOwner);
        ((EmptyStateBinding) firstObject).setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
