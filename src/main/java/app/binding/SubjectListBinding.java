/*
 * Binds a swipe-to-refresh subject list with a submit button and an included place_holder, on top
 * of SwipeListBinding. Three observed sources report through onFieldChange, and each sets one
 * dirty bit. executeBindings reads the bits and shows either the list with its button or the
 * placeholder. It ties the button's enabled state to the refresh spinner and, on a full pass,
 * attaches the click and refresh listeners. invalidateAll sets bit 16, which every view mask
 * contains.
 */
package app.binding;

import binding.AppBindingAdapters;
import androidx.lifecycle.MutableLiveData;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allaro.education.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import app.base.TextBinding;

import callback.ClickListener;
import callback.RefreshListener;

/**
 * Acts as the handler given to its ClickListener and RefreshListener.
 */
public final class SubjectListBinding extends SwipeListBinding implements ClickListener.ClickHandler, RefreshListener.RefreshHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots; place_holder is included directly under the root (slot 0) and its binding
        // is stored at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        final String[] includeLayouts1 = new String[1];
        includeLayouts1[0] = "place_holder";
        final int[] includeIndexes = new int[1];
        includeIndexes[0] = 4;
        final int[] includeLayouts2 = new int[1];
        includeLayouts2[0] = R.layout.place_holder;
        sIncludes.setIncludes(0, includeLayouts1, includeIndexes, includeLayouts2);
        // The horizontal scroll view and the chip group are found by id at slots 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subject_list, 5);
        sViewsWithIds.put(R.id.subjectChipGroup, 6);
    }

    public final MaterialButton submitButton;

    public final ClickListener submitClickListener;
    public final RefreshListener refreshListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 16.
     */
    public long mDirtyFlags = -1L;

    public SubjectListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 7, sIncludes, sViewsWithIds));
    }

    private SubjectListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 2 and 1 go to the base as placeholder, list and swipe layout; the base declares
        // the three local slots that onFieldChange routes.
        super(bindingComponent, root, (TextBinding) bindings[4],
                (RecyclerView) bindings[2],
                (SwipeRefreshLayout) bindings[1]);
        final ChipGroup subjectChipGroup = (ChipGroup) bindings[6];
        final HorizontalScrollView subjectListView = (HorizontalScrollView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.submitButton = (MaterialButton) bindings[3];
        this.submitButton.setTag(null);
        ViewDataBinding containedBinding = this.placeHolderBinding;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        this.itemsRecyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        // Lets the standard binding lookup on the root view return this object.
        root.setTag(R.id.dataBinding, this);
        // The submit listener carries id 2.
        this.submitClickListener = new ClickListener(this, 2);
        this.refreshListener = new RefreshListener(this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean visibilityOfList;
        boolean isRefreshing;
        boolean submitBtnEnabled;
        // Mask 29 is bits 1, 4, 8 and 16: the empty-list source, the refresh source and a full
        // pass.
        if ((j & 29) != 0) {
            if ((j & 25) != 0) {
                // Local id 0 matches onFieldChange case 0, which sets bit 1 and so reruns this
                // step.
                updateLiveDataRegistration(0, null);
                visibilityOfList = true;
            } else {
                visibilityOfList = false;
            }
            if ((j & 28) != 0) {
                // Local id 2 feeds the refresh state; its change sets bit 4, which is inside mask
                // 28.
                updateLiveDataRegistration(2, null);
                // safeUnbox turns a null Boolean into false, so a missing value means not
                // refreshing.
                isRefreshing = ViewDataBinding.safeUnbox((Boolean) null);
                // The button is enabled exactly when the spinner is not refreshing: isRefreshing
                // true gives false.
                submitBtnEnabled = ViewDataBinding.safeUnbox(!isRefreshing);
            } else {
                isRefreshing = false;
                submitBtnEnabled = false;
            }
        } else {
            visibilityOfList = false;
            isRefreshing = false;
            submitBtnEnabled = false;
        }
        // The submit button and the list share one visibility value. The placeholder takes the
        // opposite one.
        if ((j & 25) != 0) {
            AppBindingAdapters.setVisible(this.submitButton, visibilityOfList);
            AppBindingAdapters.setVisible(this.placeHolderBinding.getRoot(), !visibilityOfList);
            AppBindingAdapters.setVisible(this.itemsRecyclerView, visibilityOfList);
        }
        if ((j & 28) != 0) {
            this.submitButton.setEnabled(submitBtnEnabled);
            // Spinner and button read the same value, so after a pass they never disagree.
            this.swipeRefresh.setRefreshing(isRefreshing);
        }
        // Listeners and the placeholder text are bound once, on the first pass
        if ((j & 16) != 0) {
            this.submitButton.setOnClickListener(this.submitClickListener);
            this.placeHolderBinding.setText(getRoot().getResources().getString(R.string.no_response_sheet_found_text));
            this.swipeRefresh.setOnRefreshListener(this.refreshListener);
        }
        // Applies pending placeholder bindings, including the text set above, within this pass.
        executeBindingsOn(this.placeHolderBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included placeholder counts as pending here too.
        if (this.placeHolderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 16, the single bit that satisfies masks 25, 28 and 16 together.
            this.mDirtyFlags = 16;
        }
        this.placeHolderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n sets bit 1 << n: 0 sets 1, 1 sets 2, and 2 sets 4.
        switch (localFieldId) {
            case 0:
                return onChangeLiveEmptyList(
                        (MutableLiveData) object, fieldId);
            case 1:
                return onChangePlaceHolderBinding(
                        (TextBinding) object, fieldId);
            case 2:
                return onChangeSubmitBtnActive(
                        (LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLiveEmptyList(MutableLiveData NonNull, int fieldId) {
        // Field id 0, a change of the whole source, sets the bit; other field ids are declined.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlaceHolderBinding(TextBinding Object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubmitBtnActive(LiveData Object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the placeholder's LiveData follows the same lifecycle.
        this.placeHolderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int i) {
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no layout variables, so every id is declined.
        return false;
    }
}
