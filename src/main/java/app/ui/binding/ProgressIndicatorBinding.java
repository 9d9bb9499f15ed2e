/*
 * Binds an integer step to three indicator images, so that the matching one shows a white drawable
 * and the others a transparent white one. setStep or setVariable store the step, raise bit 1 and
 * request a rebind, while invalidateAll raises bit 2. executeBindings takes and clears the flags
 * under the lock, then reloads all three drawables when either bit is set. Bits 4 to 128 only
 * record which branch each indicator took during one pass.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.allaro.education.R;

public final class ProgressIndicatorBinding extends OnboardingIndicatorBinding {
    /**
     * Starts as all ones, so the object counts as pending until the constructor's invalidateAll
     * replaces the value with 2.
     */
    public long dirtyFlags = -1L;

    public ProgressIndicatorBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 4, null, null));
    }

    // The views are mapped once and handed on from the public constructor.
    private ProgressIndicatorBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2]);
        // Clears the marker tags that mapBindings used to find these views.
        this.indicatorOne.setTag(null);
        this.indicatorThree.setTag(null);
        this.indicatorTwo.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        Drawable indicatorThreeAndroidDrawableGetDrawableContextIndicatorThreeConextR3ImplStepGContext;
        Drawable indicatorThreeAndroidDrawableGetDrawableContextIndicatorThreeConextR3ImplStepGContext2;
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a setStep arriving during the pass
        // raises a fresh bit and triggers another rebind rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int step = this.step;
        boolean stepOne = false;
        boolean stepThree = false;
        boolean stepTwo = false;
        // Mask 3 covers a step change (1) and a full invalidation (2); step is read outside the
        // lock, so the latest value wins. Example: step 2 gives stepTwo true and the other two
        // false.
        if ((3 & dirtyFlags) != 0) {
            stepOne = step == 1;
            stepTwo = step == 2;
            stepThree = step == 3;
            if ((dirtyFlags & 3) != 0) {
                if (stepOne) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (stepTwo) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (stepThree) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
        }
        Drawable indicatorOneAndroidDrawableGetDrawableContextIndicatorOneConextR3ImplStepOContext1 = null;
        // Each drawable is fetched fresh from its view's context. For step 1, indicator one gets
        // bg_progress_indicator_white and the other two get the transparent white one; a step
        // outside 1 to 3 leaves all three transparent.
        if ((3 & dirtyFlags) != 0) {
            Context context = this.indicatorOne.getContext();
            if (stepOne) {
                indicatorOneAndroidDrawableGetDrawableContextIndicatorOneConextR3ImplStepOContext1 = AppCompatResources.getDrawable(context, R.drawable.bg_progress_indicator_white);
            } else {
                indicatorOneAndroidDrawableGetDrawableContextIndicatorOneConextR3ImplStepOContext1 = AppCompatResources.getDrawable(context, R.drawable.bg_progress_indicator_transparent_white);
            }
            Context context2 = this.indicatorTwo.getContext();
            if (stepTwo) {
                indicatorThreeAndroidDrawableGetDrawableContextIndicatorThreeConextR3ImplStepGContext = AppCompatResources.getDrawable(context2, R.drawable.bg_progress_indicator_white);
            } else {
                indicatorThreeAndroidDrawableGetDrawableContextIndicatorThreeConextR3ImplStepGContext = AppCompatResources.getDrawable(context2, R.drawable.bg_progress_indicator_transparent_white);
            }
            if (stepThree) {
                indicatorThreeAndroidDrawableGetDrawableContextIndicatorThreeConextR3ImplStepGContext2 = AppCompatResources.getDrawable(this.indicatorThree.getContext(), R.drawable.bg_progress_indicator_white);
            } else {
                indicatorThreeAndroidDrawableGetDrawableContextIndicatorThreeConextR3ImplStepGContext2 = AppCompatResources.getDrawable(this.indicatorThree.getContext(), R.drawable.bg_progress_indicator_transparent_white);
            }
        } else {
            indicatorThreeAndroidDrawableGetDrawableContextIndicatorThreeConextR3ImplStepGContext = null;
            indicatorThreeAndroidDrawableGetDrawableContextIndicatorThreeConextR3ImplStepGContext2 = null;
        }
        // Same mask as above, so images are only replaced on a pass that computed them.
        if ((3 & dirtyFlags) != 0) {
            this.indicatorOne.setImageDrawable(indicatorOneAndroidDrawableGetDrawableContextIndicatorOneConextR3ImplStepOContext1);
            this.indicatorThree.setImageDrawable(indicatorThreeAndroidDrawableGetDrawableContextIndicatorThreeConextR3ImplStepGContext2);
            this.indicatorTwo.setImageDrawable(indicatorThreeAndroidDrawableGetDrawableContextIndicatorThreeConextR3ImplStepGContext);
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
            // Value 2 falls inside mask 3, so the next pass reloads all three images even if the
            // step never changed.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setStep(int Step) {
        // The field is written before the flag is raised, so the pass the flag triggers sees this
        // step.
        this.step = Step;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 53 is the id this binding uses for the step variable, both in notification and in
        // setVariable.
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The value is cast to Integer and unboxed, so it must be a non-null Integer; any other id
        // returns false to say the variable is not part of this layout.
        if (variableId == 53) {
            setStep((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
