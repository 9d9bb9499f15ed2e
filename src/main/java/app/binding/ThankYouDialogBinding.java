/*
 * Binding for a static thank-you dialog with an image, two texts and a close button; only the
 * close button is exposed, through the base class. It has no variables and observes nothing, so
 * its dirty bits only track whether the first binding pass has run.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.razorpay.R;

public final class ThankYouDialogBinding extends CloseButtonBaseBinding{

    /**
     * Maps ids to slots 1–4; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks a pass as pending until invalidateAll narrows it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(com.allaro.education.R.id.thankText, 2);
        sViewsWithIds.put(com.allaro.education.R.id.descriptionText, 3);
        sViewsWithIds.put(com.allaro.education.R.id.closeButton, 4);
    }

    public ThankYouDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ThankYouDialogBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The close button in slot 4 goes to the superclass; the other views are fetched as locals
        // only.
        super(root, (MaterialButton) views[4], bindingComponent);
        TextView descriptionText = (TextView) views[3];
        AppCompatImageView image = (AppCompatImageView) views[1];
        TextView thankText = (TextView) views[2];
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(com.allaro.education.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit. It exists so that hasPendingBindings() reports pending work until the first f()
            // pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is ever handled.
        return false;
    }


    @Override
    public final void executeBindings() {
        // With nothing to bind, a pass only zeroes the bits under the lock. After that,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }
}
