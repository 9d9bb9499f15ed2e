/*
 * Binds the onboarding page, made of a button, a skip text and an included indicator layout, to an
 * OnBoardingViewModel set as the button model. Clicks on either view reach onClick through
 * ClickListener objects that carry ids 1 and 2. The first rebind after invalidateAll attaches
 * those listeners and sets the indicator step, and every rebind also runs the indicator's own
 * pending bindings. hasPendingBindings, invalidateAll and setLifecycleOwner are passed on to the
 * indicator as well, so both bindings stay in step.
 */
package app.ui.binding;

import binding.Events;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.allaro.education.R;
import com.google.android.material.button.MaterialButton;

import callback.ClickListener;
import app.onboarding.viewmodel.OnBoardingViewModel;

public class OnboardingBinding extends ActionButtonBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: slot 3 is filled by the included indicator layout under the root in slot 0,
        // and slots 4 to 7 by the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_onboarding_indicator"}, new int[]{3}, new int[]{R.layout.layout_onboarding_indicator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgCnaps, 4);
        sViewsWithIds.put(R.id.imgSlideOne, 5);
        sViewsWithIds.put(R.id.tvOnlineOlympiads, 6);
        sViewsWithIds.put(R.id.tvSubtitle, 7);
    }

    public final TextView skipText;
    public final OnboardingIndicatorBinding indicatorBinding;
    public final ClickListener mNextListener;
    public final ClickListener mSkipListener;
    public long mDirtyFlags;
    /** The indicator's step: 2 here, 1 on the first page. */
    int step = 2;

    public OnboardingBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    private OnboardingBinding(DataBindingComponent component, View view, Object[] views) {
        super(view, (MaterialButton) views[2], component);
        this.mDirtyFlags = -1L;
        this.button.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        // The included layout's binding arrives in slot 3, and setContainedBinding links it to
        // this binding as its child.
        this.indicatorBinding = (OnboardingIndicatorBinding) views[3];
        if (this.indicatorBinding != null) {
            setContainedBinding(this.indicatorBinding);
        }
        this.skipText = (TextView) views[1];
        this.skipText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mSkipListener = new ClickListener(this, 2);
        this.mNextListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Id 1 comes from the skip text's listener and calls performClick on the model. Id 2 comes
     * from the button's listener and sends 2 on the model's click channel. With no model set, both
     * do nothing.
     */
    @Override
    public final void onClick(int id) {
        if (id != 1) {
            if (id == 2 && this.buttonModel != null) {
                Events.sendEvent(this.buttonModel.getClickChannel(), 2);
                return;
            }
            return;
        }
        if (this.buttonModel != null) {
            this.buttonModel.performClick();
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 2 is set only by invalidateAll, so the listeners and the step are applied on the
        // first rebind and after each full invalidation. Bit 1 alone, set by setButtonModel, only
        // reruns the indicator's bindings.
        if ((flags & 2) != 0) {
            this.button.setOnClickListener(this.mSkipListener);
            this.indicatorBinding.setStep(step);
            this.skipText.setOnClickListener(this.mNextListener);
        }
        executeBindingsOn(this.indicatorBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the indicator counts as pending here as well.
        if (this.indicatorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.indicatorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.indicatorBinding.setLifecycleOwner(owner);
    }

    /**
     * Stores the model before the rebind, so that onClick, which reads buttonModel when a click
     * arrives, uses the new model at once.
     */
    @Override
    public final void setButtonModel(OnBoardingViewModel viewModel) {
        this.buttonModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 78 is the only variable id this layout accepts; any other id returns false to tell the
        // caller it was not handled.
        if (variableId == 78) {
            setButtonModel((OnBoardingViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
