/*
 * Binds a layout whose single bound view is a KonfettiView. The constructor maps one slot, passes
 * that view to the base class as its celebration view, clears the view's tag, registers this
 * binding on the root and schedules a rebind. Binding passes only reset the flags, since there are
 * no variables.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class KonfettiViewBinding extends CelebrationBinding {

    public long dirtyFlags = -1;

    public KonfettiViewBinding(DataBindingComponent bindingComponent, View view) {
        // With a count of 1 and no id map, slot 0, the root itself, is the only view found, so the
        // KonfettiView is the root.
        super(bindingComponent, view, ((KonfettiView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]));
        // The tag was already read by mapBindings, so it is cleared.
        celebrationView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
