/*
 * Binds an icon, a title and a subtitle onto a header's image view and two text views. Each setter
 * stores its value, sets one dirty bit (0x1 title, 0x2 subtitle, 0x4 icon) and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views those
 * bits cover, with 0x10 standing for a full rebind.
 */
package app.ui.binding;

import binding.AppBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public final class ItemHeaderBinding extends IconTitleBinding {

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x10 before any
     * pass runs.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds;

    public ItemHeaderBinding(DataBindingComponent bindingComponent, View view) {
        // Resolves six view slots; the id table below puts bottomBarrier at slot 4 and dividerView
        // at slot 5, and the rest come from the views' binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private ItemHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (AppCompatImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        Barrier bottomBarrier = (Barrier) bindings[4];
        View dividerView = (View) bindings[5];

        // Clears the tags that marked bound views, then stores this binding on the root under the
        // dataBinding id so it can be found from the view.
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        view.setTag(com.allaro.education.R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public final void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // The property ids 29, 12 and 73 used by the three setters are the same ids setVariable
        // dispatches on.
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        Drawable icon = this.icon;
        boolean titleIsNotNull = false;
        boolean titleIsNotEmpty = true;
        boolean titleVisible = false;
        // Mask 0x11 means title or full rebind. The extra bits 0x40 for a non-null title and 0x20
        // for a null one exist only within this pass.
        if ((dirtyFlags & 0x11L) != 0) {
            titleIsNotNull = (title) != (null);
            if ((dirtyFlags & 0x11L) != 0) {
                if (titleIsNotNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // Example: a title of "" is non-null, so 0x40 is set, but its length is 0, so it counts as
        // empty and stays hidden. A title of "Maths" passes both tests and is shown.
        if ((dirtyFlags & 0x40L) == 0 || (title != null ? title.length() : 0) <= 0) {
            titleIsNotEmpty = false;
        }

        // The title is shown only when it is neither null nor empty
        if ((dirtyFlags & 0x11L) != 0 && titleIsNotNull) {
            titleVisible = titleIsNotEmpty;
        }
        // Masks 0x14 and 0x12 pair the icon or subtitle bit with the full-rebind bit, so a full
        // rebind refreshes every view while a single setter touches only its own.
        if ((dirtyFlags & 0x14L) != 0) {
            this.iconView.setImageDrawable(icon);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            AppBindingAdapters.setVisible(this.titleView, titleVisible);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The bits are assigned, not OR-ed, so pending single-property bits are replaced
                // by 0x10, which every mask in executeBindings includes.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields, so there is never a field change to react
        // to.
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.allaro.education.R.id.bottomBarrier, 4);
        sViewsWithIds.put(com.allaro.education.R.id.dividerView, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 29) {
            setIcon((Drawable) variable);
        } else if (variableId == 12) {
            setTitle((String) variable);
        } else if (variableId == 73) {
            setSubtitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
