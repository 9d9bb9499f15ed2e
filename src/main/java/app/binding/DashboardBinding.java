/*
 * Binds a screen that has a shimmer loading view, data and error panels, action and retry buttons
 * and an included place_holder header. The constructor unpacks sixteen mapped slots, hands most
 * views to the ShimmerScreenBinding base and builds six click listeners. Observed sources report
 * through onFieldChange, which ORs one dirty bit per local id into mDirtyFlags. executeBindings
 * snapshots those bits, derives visibility and enabled states, and writes a view only when a bit
 * in its mask is set. Bit 256, set by invalidateAll, is in every mask, so a full invalidation
 * refreshes every view and attaches the listeners.
 */
package app.binding;

import binding.AppBindingAdapters;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.allaro.education.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import app.base.TextBinding;

import callback.ClickListener;

/**
 * Acts as the handler passed to each ClickListener built in the constructor.
 */
public final class DashboardBinding extends ShimmerScreenBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sixteen slots; place_holder is included under slot 3 (dataLayout) and its binding is
        // stored at slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        final String[] includeLayouts1 = new String[1];
        includeLayouts1[0] = "place_holder";
        final int[] includeIndexes = new int[1];
        includeIndexes[0] = 11;
        final int[] includeLayouts2 = new int[1];
        includeLayouts2[0] = R.layout.place_holder;
        sIncludes.setIncludes(3, includeLayouts1, includeIndexes, includeLayouts2);
        // Views found by id go to slots 12 to 15: toolbar, chip group, questions list and view
        // pager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.subjectsChipGroup, 13);
        sViewsWithIds.put(R.id.questionsRecyclerView, 14);
        sViewsWithIds.put(R.id.viewPager, 15);
    }

    /**
     * Holds slot 6 and hides the base class field of the same name, which the code reaches as
     * super.backButton.
     */
    public final Button backButton;

    /**
     * One listener per clickable view, each built with this binding as handler and a distinct id
     * from 1 to 6.
     */
    public final ClickListener infoClickListener;
    public final ClickListener retryViewClickListener;
    public final ClickListener closeClickListener;
    public final ClickListener retryButtonClickListener;
    public final ClickListener actionClickListener;
    public final ClickListener backClickListener;
    public final LinearLayout dataLayout;
    public final MaterialButton actionButton;
    public final LinearLayout errorLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 256 before
     * the first pass.
     */
    public long mDirtyFlags = -1L;

    public DashboardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16,
                sIncludes, sViewsWithIds));
    }

    private DashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 7, 1, 8, 11, 9, 14, 10, 2, 13, 12 and 15 to the base class in the order its
        // constructor takes them.
        super(bindingComponent, root, (ConstraintLayout) bindings[7],
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[8],
                (TextBinding) bindings[11],
                (MaterialButton) bindings[9],
                (RecyclerView) bindings[14],
                (MaterialButton) bindings[10],
                (ShimmerFrameLayout) bindings[2],
                (ChipGroup) bindings[13],
                (Toolbar) bindings[12],
                (ViewPager2) bindings[15]);
        this.rootLayout.setTag(null);
        this.closeIcon.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.dataLayout = (LinearLayout) bindings[3];
        this.dataLayout.setTag(null);
        this.actionButton = (MaterialButton) bindings[4];
        this.actionButton.setTag(null);
        this.errorLayout = (LinearLayout) bindings[5];
        this.errorLayout.setTag(null);
        this.backButton = (Button) bindings[6];
        this.backButton.setTag(null);
        this.infoIcon.setTag(null);
        ViewDataBinding containedBinding = this.headerBinding;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        // Clears the tag on the base class button, not on the slot 6 button handled above.
        super.backButton.setTag(null);
        this.retryButton.setTag(null);
        this.shimmerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.infoClickListener = new ClickListener(this, 4);
        this.retryViewClickListener = new ClickListener(this, 5);
        this.closeClickListener = new ClickListener(this, 1);
        this.retryButtonClickListener = new ClickListener(this, 6);
        this.actionClickListener = new ClickListener(this, 2);
        this.backClickListener = new ClickListener(this, 3);
        // Schedules the first pass, which runs with bit 256 and so attaches every listener and
        // sets every view state.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Snapshot and clear under the lock so bits set during the pass wait for the next one.
            this.mDirtyFlags = 0;
        }
        if ((j & 464) != 0) {
            long retryViewFlags = j & 320;
            int retryViewChanged = retryViewFlags < 0 ? -1 : retryViewFlags == 0 ? 0 : 1;
        }
        boolean shimmerVisible;
        boolean showList;
        boolean visibilityOfError;
        boolean retryBtnActive;
        boolean emptyViewVisible;
        // Local ids 1 to 5 set bits 2, 4, 8, 16 and 32; mask 510 covers those plus 64, 128 and
        // 256, so this block runs for any observed change or a full pass.
        if ((j & 510) != 0) {
            if ((j & 386) != 0) {
                // Each updateLiveDataRegistration id in this block matches the onFieldChange case
                // whose bit gates it, for example id 1 and bit 2.
                updateLiveDataRegistration(1, null);
            }
            // Bits 4 (the load source), 32, 128 and 256 decide the loading state; showList is the
            // inverse of shimmerVisible.
            long loadingFlags = j & 420;
            if (loadingFlags != 0) {
                updateLiveDataRegistration(2, null);
                // safeUnbox turns a null Boolean into false, so here shimmerVisible is false and
                // showList is true.
                shimmerVisible = ViewDataBinding.safeUnbox((Boolean) null);
                showList = !shimmerVisible;
                if (loadingFlags != 0) {
                    // Bit 1024 marks that the list is to be shown and unlocks the hasData step
                    // below; 512 marks the shimmer case.
                    if (showList) {
                        j |= 1024;
                    } else {
                        j |= 512;
                    }
                }
            } else {
                shimmerVisible = false;
                showList = false;
            }
            if ((j & 392) != 0) {
                updateLiveDataRegistration(3, null);
                visibilityOfError = ViewDataBinding.safeUnbox((Boolean) null);
            } else {
                visibilityOfError = false;
            }
            if ((j & 464) != 0) {
                updateLiveDataRegistration(4, null);
                // safeUnbox gives 0 for a null Integer.
                int itemCount = ViewDataBinding.safeUnbox((Integer) null);
                // Needs at least two items: a count of 1 gives 0 > 0, false, while 2 gives 1 > 0,
                // true.
                retryBtnActive = itemCount - 1 > 0;
                // True when bit 16, 128 or 256 is set and the count is non-zero; a count of 0
                // hides rootLayout.
                emptyViewVisible = (j & 400) != 0 && itemCount != 0;
            } else {
                emptyViewVisible = false;
                retryBtnActive = false;
            }
        } else {
            // With no relevant bit set the values default to false, but every view update below is
            // guarded by a mask inside 510, so none of them is applied.
            visibilityOfError = false;
            emptyViewVisible = false;
            retryBtnActive = false;
            shimmerVisible = false;
            showList = false;
        }
        boolean hasData;
        // Bit 1024 comes from the list branch above; local id 5 is the api result source.
        if ((j & 1024) != 0) {
            updateLiveDataRegistration(5, null);
            hasData = true;
        } else {
            hasData = false;
        }
        long listFlags = j & 420;
        // Parses as (listFlags != 0 && showList) ? hasData : false, so dataLayout shows when the
        // loading step ran, the shimmer is off and bit 1024 was set.
        boolean visibilityOfLoading = listFlags != 0 && showList ? hasData : false;
        if ((j & 400) != 0) {
            // Each view update below uses the same mask as the value it applies, so a view is
            // written only when its source or a full pass changed it.
            AppBindingAdapters.setVisible(this.rootLayout, emptyViewVisible);
        }
        if ((j & 386) != 0) {
            // The close icon is hidden whenever bit 2 (the refresh source), 128 or 256 is set.
            AppBindingAdapters.setVisible(this.closeIcon, false);
        }
        // Listeners and the placeholder text are bound once, on the first pass
        if ((j & 256) != 0) {
            this.closeIcon.setOnClickListener(this.closeClickListener);
            this.actionButton.setOnClickListener(this.actionClickListener);
            this.backButton.setOnClickListener(this.backClickListener);
            this.infoIcon.setOnClickListener(this.infoClickListener);
            this.headerBinding.setText(getRoot().getResources().getString(R.string.no_items_found));
            super.backButton.setOnClickListener(this.retryViewClickListener);
            this.retryButton.setOnClickListener(this.retryButtonClickListener);
        }
        if (listFlags != 0) {
            AppBindingAdapters.setVisible(this.dataLayout, visibilityOfLoading);
        }
        if ((j & 392) != 0) {
            AppBindingAdapters.setVisible(this.errorLayout, visibilityOfError);
        }
        if ((j & 320) != 0) {
            // The base class button, which carries retryViewClickListener, is disabled on each
            // pass with bit 64 or 256.
            super.backButton.setEnabled(false);
        }
        if ((j & 464) != 0) {
            // Enabled when the source count is at least two, per retryBtnActive.
            this.retryButton.setEnabled(retryBtnActive);
        }
        if ((j & 388) != 0) {
            // Shimmer uses mask 388, which leaves out bit 32, while dataLayout uses 420, which
            // includes it.
            AppBindingAdapters.setVisible(this.shimmerLayout, shimmerVisible);
        }
        // Applies pending bindings in the included header, including the text set above, within
        // this pass.
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here too.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 256 rather than ORing, because that one bit already satisfies every mask in
            // executeBindings.
            this.mDirtyFlags = 256;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n sets bit 1 << n through its handler: id 3 sets 8, and id 5 sets 32.
        switch (localFieldId) {
            case 0:
                return onChangeHeaderBinding(
                        (TextBinding) object, fieldId);
            case 1:
                return onChangeRefreshObservable(
                        (MutableLiveData) object, fieldId);
            case 2:
                return onChangeLoadRef(
                        (LiveData) object, fieldId);
            case 3:
                return onChangeErrorRef(
                        (MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelRef(
                        (LiveData) object, fieldId);
            case 5:
                return onChangeApiResultRef(
                        (LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Local id 5: sets bit 32, which feeds the list visibility mask 420.
     */
    private boolean onChangeApiResultRef(LiveData Objects, int fieldId) {
        // Field id 0 means the whole source changed; any other field id is declined and sets no
        // bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 0: sets bit 1 for a change in the included header.
     */
    private boolean onChangeHeaderBinding(TextBinding Object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 2: sets bit 4, which reruns the shimmer and list visibility steps.
     */
    private boolean onChangeLoadRef(LiveData observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 1: sets bit 2, which reruns the close icon step.
     */
    private boolean onChangeRefreshObservable(MutableLiveData ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 3: sets bit 8, which reruns the error panel step.
     */
    private boolean onChangeErrorRef(MutableLiveData observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 4: sets bit 16, which reruns the item count step for rootLayout and the retry
     * button.
     */
    private boolean onChangeViewModelRef(LiveData Object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the header's LiveData follows the same lifecycle.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int i) {
        switch (i) {
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no layout variables, so every id is declined.
        return false;
    }
}
