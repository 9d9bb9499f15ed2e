package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Binding for a layout holding a single KonfettiView. It has no bound expressions, so f() only
 * clears the pending flag.
 */
public final class KonfettiViewBinding extends CelebrationBinding {

    public long dirtyFlags = -1;

    public KonfettiViewBinding(androidx.databinding.f_2 bindingComponent, View view) {
        super(bindingComponent, view, ((KonfettiView) ViewDataBinding.n(bindingComponent, view, 1, null, null)[0]));
        celebrationView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        l();
    }

    @Override
    public final void f() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean k() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void l() {
        synchronized (this) {
            // Bit 0 is the only flag; it marks the single rebind after construction.
            dirtyFlags = 0x1L;
        }
        q();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        // No observed fields, so nothing ever reports a change.
        return false;
    }
}
