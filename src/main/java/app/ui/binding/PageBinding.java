/*
 * Binds a PDF viewer's toolbar area. When the page view model is set or the binding is
 * invalidated, executeBindings reads the view model's args and sets four things: the toolbar
 * title, the app bar's visibility, its fitsSystemWindows flag and the title text's visibility.
 * setPage marks bit 1 and invalidateAll marks bit 2; either bit runs the whole update. There are
 * no included bindings.
 */
package app.ui.binding;

import binding.AppBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allaro.education.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import pdfviewer.PdfViewerFragmentArgs;
import pdfviewer.PdfViewerViewModel;

public final class PageBinding extends PageToolbarBinding {

    /**
     * Only the recycler view has an id without an expression. It goes to slot 4 of the 5 that
     * mapBindings fills, and there are no includes.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    /**
     * Holds the app bar from slot 1; executeBindings drives its visibility and its
     * fitsSystemWindows flag.
     */
    public final AppBarLayout appBar;
    public long mDirtyFlags;

    public PageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root coordinator, 1 the app bar, 2 the toolbar, 3 the title text and 4 the
        // recycler view.
        super(bindingComponent, root, (MaterialTextView) bindings[3],
                (RecyclerView) bindings[4], (Toolbar) bindings[2]);
        // -1 flags everything until invalidateAll narrows it to bit 2.
        mDirtyFlags = -1;
        titleText.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Clears the bits under the lock, then recomputes every value from the current page whenever
     * bit 1 or bit 2 was set.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PdfViewerViewModel viewModel = this.page;
        boolean isAppBarVisible = false;
        boolean isTitleVisible = false;
        String toolbarTitle = null;
        PdfViewerFragmentArgs args = null;
        if ((dirtyFlags & (long) 3) != 0) {
            // A missing view model or missing args leave the title null and both flags false,
            // which overwrites the earlier values. For example, args with title "Notes" and
            // isDownloadable false give isAppBarVisible true and isTitleVisible false.
            if (viewModel != null) {
                args = viewModel.args;
            }
            if (args != null) {
                toolbarTitle = args.getTitle();
                isTitleVisible = args.isDownloadable();
            }
            // The app bar shows exactly when a title exists, so args with a null title still hide
            // it.
            if (toolbarTitle != null) {
                isAppBarVisible = true;
            }
        }
        if ((dirtyFlags & (long) 3) != 0) {
            AppBindingAdapters.setVisible(this.titleText, isTitleVisible);
            AppBindingAdapters.setVisible(this.appBar, isAppBarVisible);
            this.toolbar.setTitle(toolbarTitle);
            // Applied only from API 14 up. It follows the app bar's visibility, so a hidden bar
            // does not take the system window insets.
            if (ViewDataBinding.getBuildSdkInt() >= 14) {
                this.appBar.setFitsSystemWindows(isAppBarVisible);
            }
        }
    }

    /**
     * Only this binding's own bits count, since there are no included bindings to ask.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Bit 2 forces the full toolbar update on the next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    /**
     * No fields are observed, so no field change can request a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the view model, sets bit 1, notifies property 78 (the id setVariable maps here) and
     * requests a rebind.
     */
    @Override
    public final void setPage(PdfViewerViewModel page) {
        this.page = page;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    /**
     * Only id 78 is accepted; a value of another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 78) {
            setPage((PdfViewerViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
