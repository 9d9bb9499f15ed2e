/*
 * Binds the action-dialog layout. setSubTitle and setMsg each store a string, mark a dirty bit and
 * request a rebind; executeBindings later pushes the stored strings into the subTitle and msg text
 * views. The constructor maps the inflated views, clears their layout tags and calls invalidateAll
 * so the first pass writes every binding. setVariable routes variable ids 47 and 74 to the two
 * setters.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.google.android.material.button.MaterialButton;


public final class ActionDialogBindingImpl extends ActionDialogBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit mask of the bindings that still have to be executed.
    public long mDirtyFlags = -1L;

    static {
        // negativeButton has no binding tag, so its id is mapped to slot 4, which the constructor
        // passes in as cancelBtn.
        sViewsWithIds.put(R.id.negativeButton, 4);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a setter called while bindings run
        // marks a fresh bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String subTitleValue = this.mSubTitle;
        String msgValue = this.mMsg;
        long buttonFlags = dirtyFlags & 9;
        long msgFlags = dirtyFlags & 12;
        // Bit 2 (setSubTitle) or bit 8 (invalidateAll) rewrites the subtitle. For flags 2, this
        // test gives 2 & 10 = 2, while 2 & 9 = 0 and 2 & 12 = 0, so only the subtitle changes.
        if ((10 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subTitle, subTitleValue);
        }
        // For bit 1 or 8 only a null check on the main button runs; nothing is written to it.
        if (buttonFlags != 0) {
            MaterialButton materialButton = this.fortuneDialogMainBtn;
            Intrinsics.checkNotNullParameter(materialButton, "<this>");
        }
        if (msgFlags != 0) {
            TextViewBindingAdapter.setText(this.msg, msgValue);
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
            // Bit 8 is in all three masks (9, 10, 12), so the next pass rewrites every binding.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActionDialogBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Five slots: the root and the views found through layout binding tags, plus
        // negativeButton through sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private ActionDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[2], (Button) bindings[4], (MaterialButton) bindings[3], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subTitle.setTag(null);
        this.fortuneDialogMainBtn.setTag(null);
        this.msg.setTag(null);
        // Registers this binding on the root so it can be looked up from the view.
        view.setTag(R.id.dataBinding, this);
        // Replaces the all-bits start value of mDirtyFlags with bit 8 and requests the first pass.
        invalidateAll();
    }

    @Override
    public final void setSubTitle(String str) {
        this.mSubTitle = str;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies listeners of property id 47, the same id setVariable accepts for the subtitle.
        notifyPropertyChanged(47);
        requestRebind();
    }

    @Override
    public final void setMsg(String str) {
        this.mMsg = str;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 47) {
            setSubTitle((String) variable);
        } else if (variableId == 74) {
            setMsg((String) variable);
        } else {
            // Any other id is reported as not handled.
            return false;
        }
        return true;
    }
}
