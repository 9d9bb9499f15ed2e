/*
 * Binds a score summary made of three included layouts inside a scroll view and passes the binding
 * lifecycle on to them. The constructor links each included binding to this one. invalidateAll and
 * setLifecycleOwner forward their calls to all three children. hasPendingBindings reports true
 * while this binding or any child has work pending. On a full pass, executeBindings calls
 * setResult, clearResult and bindData on the children and then runs each child's pending bindings.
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

public final class ScoreSummaryBinding extends DialogFieldsBinding {

    /**
     * Five slots: slot 0 is the scroll view, slot 1 is the holder that setIncludes names below,
     * and slots 2 to 4 are the included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

    public long mDirtyFlags = -1L;

    static {
        // The names, slot indexes and layout ids are parallel arrays: item_score goes to slot 2,
        // item_accuracy to slot 3 and item_timetaken to slot 4.
        sIncludes.setIncludes(1, new String[]{"item_score", "item_accuracy", "item_timetaken"}, new int[]{2, 3, 4},
                new int[]{R.layout.item_score, R.layout.item_accuracy, R.layout.item_timetaken});
    }

    public ScoreSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private ScoreSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching localFieldIds 0 to 2 in onFieldChange. The
        // casts pass slot 3 first, slot 2 second and slot 4 third, which is why firstObject is
        // read back as the accuracy binding.
        super(bindingComponent, root, 3
            , (AccuracyItemBinding) bindings[3]
            , (ScoreResultBinding) bindings[2]
            , (SubjectResultBinding) bindings[4]
            , (NestedScrollView) bindings[0]
            );
        // Link each included binding back to this containing binding.
        ViewDataBinding binding = (AccuracyItemBinding) firstObject;
        // setContainedBinding makes the child route its rebind requests through this binding.
        if (binding != null) {
            setContainedBinding(binding);
        }
        ViewDataBinding binding1 = (ScoreResultBinding) secondObject;
        if (binding1 != null) {
            setContainedBinding(binding1);
        }
        ViewDataBinding binding2 = (SubjectResultBinding) thirdObject;
        if (binding2 != null) {
            setContainedBinding(binding2);
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        ((NestedScrollView) contentView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 0x18 is bit 3 or bit 4. invalidateAll sets 16, so a full pass reaches these calls, while
        // bits 0 to 2 from onFieldChange alone do not.
        if ((dirtyFlags & 0x18L) != 0L) {
            ((AccuracyItemBinding) firstObject).setResult();
            ((ScoreResultBinding) secondObject).clearResult();
            ((SubjectResultBinding) thirdObject).bindData();
        }
        // Runs each child's pending bindings on every pass, whatever the flags, so the children's
        // changes are applied together with this binding's.
        executeBindingsOn((ScoreResultBinding) secondObject);
        executeBindingsOn((AccuracyItemBinding) firstObject);
        executeBindingsOn((SubjectResultBinding) thirdObject);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The children are checked after the binding's own flags and outside the lock.
        if (((ScoreResultBinding) secondObject).hasPendingBindings()) {
            return true;
        }
        if (((AccuracyItemBinding) firstObject).hasPendingBindings()) {
            return true;
        }
        if (((SubjectResultBinding) thirdObject).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is bit 4 and replaces earlier bits. The children are invalidated only after the
            // lock is released.
            mDirtyFlags = 16L;
        }
        ((ScoreResultBinding) secondObject).invalidateAll();
        ((AccuracyItemBinding) firstObject).invalidateAll();
        ((SubjectResultBinding) thirdObject).invalidateAll();
        requestRebind();
    }

    // Field change callback for the included bindings; fieldId 0 means every property changed.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId 0 is firstObject (bit 0), 1 is secondObject (bit 1), 2 is thirdObject (bit 2);
        // only fieldId 0 marks anything dirty.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                SubjectResultBinding subjectBinding = (SubjectResultBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        // Bits 0 to 2 fall outside the 0x18 mask, so these marks make
                        // hasPendingBindings true without calling the setup methods on the
                        // children again.
                        mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            ScoreResultBinding scoreBinding = (ScoreResultBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        AccuracyItemBinding resultBinding = (AccuracyItemBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Handing the same owner to each child lets their LiveData observers follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        ((ScoreResultBinding) secondObject).setLifecycleOwner(lifecycleOwner);
        ((AccuracyItemBinding) firstObject).setLifecycleOwner(lifecycleOwner);
        ((SubjectResultBinding) thirdObject).setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
