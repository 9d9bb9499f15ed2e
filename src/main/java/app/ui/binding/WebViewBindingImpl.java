/*
 * Puts the title in the toolbar and passes whether a title exists to setVisible for the app bar.
 * setTitle sets bit 1 and invalidateAll sets bit 2. executeBindings treats either bit as a reason
 * to recompute both the app bar's visibility and the toolbar text from the current title.
 */
package app.ui.binding;

import binding.AppBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.allaro.education.R;
import com.google.android.material.appbar.AppBarLayout;


public final class WebViewBindingImpl extends WebViewBinding {

    public static final SparseIntArray sViewsWithIds;
    public final AppBarLayout mboundView1;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The WebView and the progress bar are found by id; the app bar and the toolbar, at
        // indexes 1 and 2, are found by binding tag.
        sparseIntArray.put(R.id.webView, 3);
        sparseIntArray.put(R.id.progressBar, 4);
    }

    public WebViewBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private WebViewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ProgressBar) bindings[4], (Toolbar) bindings[2], (WebView) bindings[3]);
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        this.mboundView1 = appBarLayout;
        appBarLayout.setTag(null);
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        boolean hasTitle;
        boolean titleIsNull;
        String toolbarTitle;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String currentTitle = this.title;
        // 3 is bits 1 and 2: a new title or a full invalidation.
        long titleDirty = flags & 3;
        if (titleDirty != 0) {
            // hasTitle and titleIsNull are always opposite here; for example, a null title gives
            // hasTitle false and titleIsNull true.
            if (currentTitle != null) {
                hasTitle = true;
            } else {
                hasTitle = false;
            }
            titleIsNull = currentTitle == null;
            if (titleDirty != 0) {
                if (titleIsNull) {
                    flags |= 8;
                } else {
                    flags |= 4;
                }
            }
        } else {
            titleIsNull = false;
            hasTitle = false;
        }
        long bindDirty = flags & 3;
        if (bindDirty != 0) {
            // A null title becomes an empty toolbar title; for example, setTitle(null) gives ""
            // with setVisible false, while setTitle("Help") gives "Help" with setVisible true.
            if (titleIsNull) {
                toolbarTitle = "";
            } else {
                toolbarTitle = currentTitle;
            }
        } else {
            toolbarTitle = null;
        }
        if (bindDirty != 0) {
            AppBindingAdapters.setVisible(this.mboundView1, hasTitle);
            this.toolbar.setTitle(toolbarTitle);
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
            // Bit 2 alone makes the first pass apply the title, which is null until setTitle is
            // called, so the app bar starts with setVisible false.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(73);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 73) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
