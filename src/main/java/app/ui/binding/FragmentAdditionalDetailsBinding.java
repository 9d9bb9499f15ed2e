/*
 * Binds fragment_additional_details. The constructor looks up the root and three views by id,
 * keeps them in public fields and schedules one pass. That pass only clears the dirty flag, since
 * no expression reads the view model. The tabs, pager and button are reached through the fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.allaro.education.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import signup.additionaldetails.AdditionalDetailsMainViewModel;

/**
 * Binding for fragment_additional_details: the step tabs, their pager and the next button. The
 * view model is only held; nothing in the layout is bound to it.
 */
public final class FragmentAdditionalDetailsBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final MaterialButton nextButton;
    /**
     * Written only by setViewModel; setVariable does not reach it.
     */
    public AdditionalDetailsMainViewModel viewModel;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.nextButton, 3);
    }

    public FragmentAdditionalDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 is the root, and 1 to 3 are the views numbered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentAdditionalDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager2) bindings[2];
        this.nextButton = (MaterialButton) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so it can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Stores the model without setting a dirty bit or requesting a rebind; executeBindings does
     * not use it.
     */
    public void setViewModel(AdditionalDetailsMainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // Refuses every variable id, so generic variable setting cannot set the view model.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock as invalidateAll keeps hasPendingBindings consistent with
        // the last pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
