/*
 * Connects the onboarding button to the view model's onNext and keeps an included step indicator
 * set to step 3. The button listener and the indicator step are applied only on a full
 * invalidation. Because the click handler reads the current view model at click time, a new view
 * model only sets bit 1 and needs no view updates. Every pass also runs the indicator binding's
 * own pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.allaro.education.R;
import com.google.android.material.button.MaterialButton;

import callback.ClickListener;
import app.onboarding.viewmodel.OnBoardingViewModel;

public final class OnboardingBindingImpl extends OnboardingBinding2 implements ClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;
    public final OnboardingIndicatorBinding indicatorLayout;
    public final ClickListener mCallback3;
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts = includes;
        // The root view, at index 0, hosts the indicator layout, whose binding is stored at index
        // 2.
        includes.setIncludes(0, new String[]{"layout_onboarding_indicator"}, new int[]{2}, new int[]{R.layout.layout_onboarding_indicator});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imgCnaps, 3);
        sparseIntArray.put(R.id.imgSlideOne, 4);
        sparseIntArray.put(R.id.tvOnlineOlympiads, 5);
        sparseIntArray.put(R.id.tvSubtitle, 6);
    }

    public OnboardingBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includedLayouts, sViewsWithIds));
    }

    private OnboardingBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, (MaterialButton) bindings[1], bindingComponent);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.indicatorLayout = (OnboardingIndicatorBinding) bindings[2];
        setContainedBinding(this.indicatorLayout);
        this.button.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // One listener object is built here and reused; it carries this handler and the id 1.
        this.mCallback3 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int viewId) {
        // Reads the view model at click time, so a null view model makes the click do nothing, and
        // a later setViewModel takes effect without rebinding; the id argument is not used.
        OnBoardingViewModel buttonState = this.viewModel;
        if (buttonState != null) {
            buttonState.onNext();
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 2 is set only by invalidateAll, so these run on the first pass and after any full
        // invalidation.
        if ((flags & 2) != 0) {
            this.indicatorLayout.setStep(3);
            this.button.setOnClickListener(this.mCallback3);
        }
        // Called on every pass so the indicator's own dirty state is processed even when this
        // binding had nothing to do.
        executeBindingsOn(this.indicatorLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.indicatorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.indicatorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Nothing is observed, which matches the 0 passed to the base constructor.
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        this.indicatorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(OnBoardingViewModel buttonState) {
        this.viewModel = buttonState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 78) {
            setViewModel((OnBoardingViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
