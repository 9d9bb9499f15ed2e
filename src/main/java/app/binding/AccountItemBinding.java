/*
 * Binds a two-text item whose output depends on no variable. setVariable and onFieldChange accept
 * nothing, so the only bit this class's own methods set comes from invalidateAll. That pass gives
 * the first text visibility false and the second true, then sets both texts to null.
 */
package app.binding;

import binding.AppBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.DualTextBinding;

import com.allaro.education.R;
import com.google.android.material.textview.MaterialTextView;

public final class AccountItemBinding extends DualTextBinding {
    public long dirtyFlags = -1L;
    public final MaterialTextView primaryText;
    public final MaterialTextView secondaryText;

    public AccountItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three slots with no view-id table, so only tagged views fill them: index 0 is cast
        // to the frame layout, and 1 and 2 to the two texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private AccountItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(root, bindingComponent);
        FrameLayout frameLayout = (FrameLayout) objects[0];
        frameLayout.setTag(null);
        this.primaryText = (MaterialTextView) objects[1];
        this.primaryText.setTag(null);
        this.secondaryText = (MaterialTextView) objects[2];
        this.secondaryText.setTag(null);
        // Stores the binding on its root under the data binding id, so it can be looked up from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long temp = 0;
        synchronized (this) {
            // Copies and clears the mask under the lock, so a bit that another thread sets during
            // this pass is kept for the next one.
            temp = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // invalidateAll sets 4, so 4 & 5 = 4 and 4 & 6 = 4 and both blocks run; visible is true
        // whenever its block runs.
        long visibilityFlags = temp & 5L;
        boolean visible = visibilityFlags != 0L;
        long textFlags = temp & 6L;
        if (visibilityFlags != 0L) {
            AppBindingAdapters.setVisible(this.primaryText, false);
            AppBindingAdapters.setVisible(this.secondaryText, visible);
        }
        if (textFlags != 0L) {
            TextViewBindingAdapter.setText(this.primaryText, null);
            TextViewBindingAdapter.setText(this.secondaryText, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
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
