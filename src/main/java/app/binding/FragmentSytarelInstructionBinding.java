/*
 * Data-binding class for the Sytarel instruction screen. The constructor maps the layout's views
 * by id into the WebViewScreenBinding fields. The setters record dirty bits and request a rebind,
 * and executeBindings then clears those bits and applies only the progress bar's visibility. The
 * dirty bits are read and written while holding the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.allaro.education.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import binding.AppBindingAdapters;
import sytarel.SytarelInstructionViewModel;

/**
 * Binding for fragment_sytarel_instruction: loading shows the progress bar. Flag bits: 1 loading,
 * 2 view model, 4 full rebind.
 */
public final class FragmentSytarelInstructionBinding extends WebViewScreenBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        // Each value is a slot in the array that mapBindings fills; slot 0 is the root, which has
        // no entry here, so six slots are mapped in all.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.acceptCheckBox, 4);
        sViewsWithIds.put(R.id.continueButton, 5);
    }

    public FragmentSytarelInstructionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentSytarelInstructionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts depend on the slot numbers above, and slot 0 is the root LinearLayout.
        super(bindingComponent, root, (MaterialCheckBox) bindings[4], (WebView) bindings[3],
                (MaterialButton) bindings[5], (ProgressBar) bindings[2], (MaterialToolbar) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so that the first executeBindings applies the initial loading
        // value.
        invalidateAll();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(SytarelInstructionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, so any pending bits are replaced by the full-rebind bit,
            // which mask 5 in executeBindings still matches.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so a variable set by id through the generic API is rejected
        // and only the typed setters take effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Mask 5 covers loading and full rebind, so a change to the view model alone does nothing,
        // because no expression reads it. safeUnbox turns a null loading into false, which hides
        // the bar.
        if ((dirtyFlags & 5L) != 0L) {
            AppBindingAdapters.setVisible(this.progressBar, safeUnbox(this.mLoading));
        }
    }
}
