/*
 * Binds a dialog's loading state to its views. While loading, it shows the progress bar and a
 * downloading message and hides the secondary button; otherwise it hides the progress bar and
 * shows a download-failed message and the button. setLoading, or setVariable with id 35, marks a
 * dirty bit and requests a rebind. executeBindings later clears the bits under the lock and pushes
 * the state to the views. invalidateAll forces the same pass, which also runs once after
 * construction.
 */
package app.binding;

import binding.AppBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.google.android.material.button.MaterialButton;

public final class DownloadDialogBinding extends LoadingButtonBinding {

    /**
     * Maps the logo and cancel-download view ids to slots 4 and 5 of the bindings array; the other
     * slots come from tagged views in the layout.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Bit 1 means loading changed and bit 2 means a full invalidation; the constructor's
     * invalidateAll replaces the starting -1 with 2.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.dialog_logo_iv, 4);
        viewIdMap.put(R.id.cancel_download_tv, 5);
    }

    public DownloadDialogBinding(DataBindingComponent bindingComponent,
                                 View root) {
        // Six slots: 0 the root layout, 1 the progress bar, 2 the message, 3 the secondary button,
        // 4 the logo, 5 the cancel button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    // Receives the views mapped from the layout once.
    private DownloadDialogBinding(DataBindingComponent bindingComponent,
                                  View root,
                                  Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[5]
            , (ProgressBar) bindings[1]
            , (TextView) bindings[2]
            , (MaterialButton) bindings[3]);
        AppCompatImageView logoView = (AppCompatImageView) bindings[4];

        // Clears the layout tags by which mapBindings found these views, freeing the tag for other
        // uses.
        this.progressBar.setTag(null);
        this.messageView.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.secondaryButton.setTag(null);
        // Lets the binding be looked up later from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Copying and resetting the flags under the lock means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean showButton = false;
        String string = null;

        boolean loading = this.loading;

        // Either bit 1 or bit 2 triggers the recompute. For example, setLoading(false) gives j =
        // 1, so showButton is true and the message reads the download-failed string.
        long j2 = j & 3L;
        if (j2 != 0L) {
            if (j2 != 0L) {
                j |= loading ? 8L : 4L;
            }

            showButton = !loading;
            string = this.messageView.getResources()
                    .getString(loading ? R.string.downloading_question_paper_text : R.string.download_failed);
        }

        if ((j & 3L) != 0L) {
            AppBindingAdapters.setVisible(this.progressBar, loading);

            TextViewBindingAdapter.setText(this.messageView, string);
            AppBindingAdapters.setVisible(this.secondaryButton, showButton);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 35) {
            setLoading((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
