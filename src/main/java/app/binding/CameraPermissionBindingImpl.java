/*
 * Binds the permission screen. executeBindings snapshots and clears the dirty bits, re-reads the
 * view-model state flows those bits mark, re-registers each flow so its later changes call
 * onFieldChange, and then writes text, colors, icons and visibility to the views. setViewModel,
 * invalidateAll and the four onChange handlers only set bits under the object lock and request a
 * rebind, so several changes between frames merge into one pass. The grant button's click reaches
 * onClick through mCallback4 and is forwarded to the current model. The question-count views show
 * only when the count is positive and the microphone is granted.
 */
package app.binding;

import binding.AppBindingAdapters;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.DataBindingComponent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import callback.ClickListener;

import sytarel.SytarelStartViewModel;

import com.allaro.education.R;

/**
 * Drives the permission screen from four flows on SytarelStartViewModel and sends the grant
 * button click back to that model.
 */
public final class CameraPermissionBindingImpl extends CameraPermissionBinding 
        implements ClickListener.ClickHandler {

    /**
     * Views the layout gives ids but no binding expressions, mapped to slots 12 to 26 of the
     * bindings array after the bound views at 0 to 11, so the array needs 27 entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Click bridge for the grant button, created with source id 1; it is attached to the button
     * only on a full rebind.
     */
    public final ClickListener mCallback4;
    // Bits 0-3: the view model's flows, bit 4: the view model, bit 5: full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.appbarLayout, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.headingText, 14);
        sViewsWithIds.put(R.id.titleDescription, 15);
        sViewsWithIds.put(R.id.secondDescription, 16);
        sViewsWithIds.put(R.id.instructionOne, 17);
        sViewsWithIds.put(R.id.instructionSecond, 18);
        sViewsWithIds.put(R.id.instructionThird, 19);
        sViewsWithIds.put(R.id.cameraCard, 20);
        sViewsWithIds.put(R.id.cameraIcon, 21);
        sViewsWithIds.put(R.id.cameraText, 22);
        sViewsWithIds.put(R.id.microPhoneCard, 23);
        sViewsWithIds.put(R.id.microPhoneIcon, 24);
        sViewsWithIds.put(R.id.microPhoneText, 25);
        sViewsWithIds.put(R.id.cameraLauncherCard, 26);
    }

    /**
     * Resolves all 27 views from the root in one pass and hands the array to the private
     * constructor.
     */
    public CameraPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private CameraPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts fix which array slot backs each base-class field, for example slot 3 becomes
        // cameraStatusText and slot 13 the toolbar, so the layout's slot order and this list must
        // change together.
        super(bindingComponent, root, (TextView) bindings[3], (ImageView) bindings[9], (ImageView) bindings[2],
                (TextView) bindings[1], (TextureView) bindings[5], (TextView) bindings[10],
                (ImageView) bindings[4], (ImageView) bindings[6], (MaterialButton) bindings[11],
                (AppCompatImageView) bindings[7], (TextView) bindings[8], (MaterialToolbar) bindings[13]);

        AppBarLayout appbarLayout = (AppBarLayout) bindings[12];
        MaterialCardView cameraCard = (MaterialCardView) bindings[20];
        ImageView cameraIcon = (ImageView) bindings[21];
        MaterialCardView cameraLauncherCard = (MaterialCardView) bindings[26];
        TextView cameraText = (TextView) bindings[22];
        TextView headingText = (TextView) bindings[14];
        TextView instructionOne = (TextView) bindings[17];
        TextView instructionSecond = (TextView) bindings[18];
        TextView instructionThird = (TextView) bindings[19];
        MaterialCardView microPhoneCard = (MaterialCardView) bindings[23];
        ImageView microPhoneIcon = (ImageView) bindings[24];
        TextView microPhoneText = (TextView) bindings[25];
        TextView secondDescription = (TextView) bindings[16];
        TextView titleDescription = (TextView) bindings[15];

        // Clears the tags on the bound views once mapBindings has located them.
        cameraStatusText.setTag(null);
        microphoneBadge.setTag(null);
        microphoneStatusIcon.setTag(null);
        microphoneStatusText.setTag(null);
        cameraPreview.setTag(null);
        cameraWarningIcon.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        cameraStatusIcon.setTag(null);
        cameraWarningText.setTag(null);
        grantPermissionButton.setTag(null);
        progressIcon.setTag(null);
        questionCountText.setTag(null);
        // Lets this binding be recovered from its root view later.
        root.setTag(R.id.dataBinding, this);
        mCallback4 = new ClickListener(this, 1);
        // Sets only the full-rebind bit, replacing the all-ones start value, so the first pass
        // writes every view, including the click listener.
        invalidateAll();
    }

    @Override
    public final void setViewModel(SytarelStartViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        final SytarelStartViewModel viewModel = mViewModel;
        // viewModel null check
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onStartClicked();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeWarningVisible((MutableStateFlow) observable, fieldId);
            case 1: {
                return onChangeCameraGranted((MutableStateFlow) observable, fieldId);
            }
            case 2: {
                return onChangeQuestionsCount((MutableStateFlow) observable, fieldId);
            }
            case 3: {
                return onChangeMicrophoneGranted((MutableStateFlow) observable, fieldId);
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SytarelStartViewModel viewModel = mViewModel;
        Boolean microphoneGrantedValue = null;
        MutableStateFlow microphoneGrantedFlow = null;
        boolean warningVisible = false;
        boolean cameraPreviewVisible = false;
        String cameraStatusString = null;
        int cameraStatusColor = 0;
        Drawable cameraStatusDrawable = null;
        boolean hasQuestions = false;
        String questionCountString = null;
        boolean microphoneGranted = false;
        boolean microphoneBadgeVisible = false;
        String microphoneStatusString = null;
        int microphoneStatusColor = 0;
        Drawable microphoneStatusDrawable = null;

        // 0x3f covers bits 0 to 5, so any flow, model or full-rebind change enters here.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is the warning flow, the model and full rebind; the same mask guards the writes
            // to the preview and warning views.
            if ((dirtyFlags & 0x31L) != 0) {
                StateFlow warningVisibleFlow = null;
                if (viewModel != null) {
                    warningVisibleFlow = viewModel.getPermissionWarningVisible();
                }
                // Points slot 0 at the flow the current model returns, so later emissions reach
                // onFieldChange with id 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, warningVisibleFlow);

                // safeUnbox turns a missing flow or a null value into false, so without a model
                // the warning is hidden and the preview shown.
                warningVisible = ViewDataBinding.safeUnbox(
                        warningVisibleFlow != null ? (Boolean) warningVisibleFlow.getValue() : null);
                cameraPreviewVisible = ViewDataBinding.safeUnbox(!warningVisible);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                MutableStateFlow cameraGrantedFlow = null;
                if (viewModel != null) {
                    cameraGrantedFlow = viewModel.getCameraPermissionGranted();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, cameraGrantedFlow);

                boolean cameraGranted = ViewDataBinding.safeUnbox(
                        cameraGrantedFlow != null ? (Boolean) cameraGrantedFlow.getValue() : null);
                if ((dirtyFlags & 0x32L) != 0) {
                    if (cameraGranted) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                    }
                }
                // When granted, the camera status gets the allowed text, the accepted icon and one
                // color; otherwise, including a null flow or value, it gets the denied text, the
                // not-found icon and the other color.
                Resources resources = cameraStatusText.getResources();
                cameraStatusString = cameraGranted ? resources.getString(R.string.allowed)
                        : resources.getString(R.string.denied);
                cameraStatusColor = Color.parseColor(cameraGranted ? "#0d9c2b" : "#e21313");
                cameraStatusDrawable = cameraGranted
                        ? AppCompatResources.getDrawable(cameraStatusIcon.getContext(), R.drawable.ic_permission_accepted)
                        : AppCompatResources.getDrawable(cameraStatusIcon.getContext(), R.drawable.ic_not_found);
            }
            // 0x3c includes the microphone bit 0x8 as well as the count bit, because the count
            // views' visibility depends on both.
            if ((dirtyFlags & 0x3cL) != 0) {
                MutableStateFlow questionsCountFlow = null;
                if (viewModel != null) {
                    questionsCountFlow = viewModel.getQuestionsCount();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, questionsCountFlow);

                Integer questionsCount = null;
                if (questionsCountFlow != null) {
                    questionsCount = (Integer) questionsCountFlow.getValue();
                }

                // A null count unboxes to 0, so a count of 3 gives true and a count of 0 or null
                // gives false.
                hasQuestions = ViewDataBinding.safeUnbox(questionsCount) > 0;
                if ((dirtyFlags & 0x3cL) != 0) {
                    // Bit 0x80 records a positive count for the block after this one; 0x40 marks
                    // the other branch.
                    if (hasQuestions) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // Concatenation gives "3" for 3 and "null" for a null value; the string is built
                // only when bit 2, the model or full rebind is set, matching the guard on setText.
                questionCountString = (dirtyFlags & 0x34L) != 0 ? "" + questionsCount : null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    microphoneGrantedFlow = viewModel.getMicrophonePermissionGranted();
                }
                // Slot 3's flow is kept in the outer variable so the positive-count block below
                // can reuse it.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, microphoneGrantedFlow);

                if (microphoneGrantedFlow != null) {
                    microphoneGrantedValue = (Boolean) microphoneGrantedFlow.getValue();
                }

                microphoneGranted = ViewDataBinding.safeUnbox(microphoneGrantedValue);
                if ((dirtyFlags & 0x38L) != 0) {
                    if (microphoneGranted) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                    }
                }
                Context context = microphoneStatusIcon.getContext();
                microphoneStatusDrawable = microphoneGranted
                        ? AppCompatResources.getDrawable(context, R.drawable.ic_permission_accepted)
                        : AppCompatResources.getDrawable(context, R.drawable.ic_not_found);
                microphoneStatusColor = Color.parseColor(microphoneGranted ? "#0d9c2b" : "#e21313");
                microphoneStatusString = microphoneStatusText.getResources()
                        .getString(microphoneGranted ? R.string.allowed : R.string.denied);
                // The badge shows when the microphone is not granted, including when the flow or
                // its value is null.
                microphoneBadgeVisible = ViewDataBinding.safeUnbox(!microphoneGranted);
            }
        }
        // With questions present, the count views also depend on the microphone flow.
        if ((dirtyFlags & 0x80L) != 0) {
            if (viewModel != null) {
                microphoneGrantedFlow = viewModel.getMicrophonePermissionGranted();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, microphoneGrantedFlow);

            // Falls back to the value read above when the flow is null; safeUnbox makes a null
            // result false.
            microphoneGranted = ViewDataBinding.safeUnbox(
                    microphoneGrantedFlow != null ? (Boolean) microphoneGrantedFlow.getValue() : microphoneGrantedValue);
            if ((dirtyFlags & 0x38L) != 0) {
                if (microphoneGranted) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        // questionsCountDirty is the 0x3c mask, and it alone gates the count views' visibility
        // below.
        long questionsCountDirty = dirtyFlags & 0x3cL;
        // microphoneGranted becomes the visibility of the count views: with 2 questions and the
        // microphone granted both show, and with 0 questions they hide whatever the microphone
        // state. The microphone views use their own variables and are unaffected.
        if (questionsCountDirty == 0 || !hasQuestions) {
            microphoneGranted = false;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.cameraStatusText, cameraStatusString);
            this.cameraStatusText.setTextColor(cameraStatusColor);
            this.cameraStatusIcon.setImageDrawable(cameraStatusDrawable);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            AppBindingAdapters.setVisible(this.microphoneBadge, microphoneBadgeVisible);
            this.microphoneStatusIcon.setImageDrawable(microphoneStatusDrawable);
            TextViewBindingAdapter.setText(this.microphoneStatusText, microphoneStatusString);
            this.microphoneStatusText.setTextColor(microphoneStatusColor);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            AppBindingAdapters.setVisible(this.cameraPreview, cameraPreviewVisible);
            AppBindingAdapters.setVisible(this.cameraWarningIcon, warningVisible);
            AppBindingAdapters.setVisible(this.cameraWarningText, warningVisible);
        }
        // Only the full-rebind bit attaches the listener; a new model needs no re-attach because
        // onClick reads mViewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.grantPermissionButton.setOnClickListener(mCallback4);
        }
        if (questionsCountDirty != 0) {
            AppBindingAdapters.setVisible(this.progressIcon, microphoneGranted);
            AppBindingAdapters.setVisible(this.questionCountText, microphoneGranted);
        }
        // Bit 0x8 alone leaves the count text untouched, since questionCountString is null in that
        // case.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.questionCountText, questionCountString);
        }
    }

    /**
     * Accepts only fieldId 0; returning true lets the base class schedule a rebind for bit 0x1.
     */
    private boolean onChangeWarningVisible(MutableStateFlow flow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Same pattern for the camera flow, using bit 0x2.
     */
    private boolean onChangeCameraGranted(MutableStateFlow flow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Bit 0x4 for the question count reaches both the count text and, through 0x3c, the count
     * views' visibility.
     */
    private boolean onChangeQuestionsCount(MutableStateFlow flow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Bit 0x8 for the microphone flow refreshes the microphone views and the count views'
     * visibility but not the count text.
     */
    private boolean onChangeMicrophoneGranted(MutableStateFlow flow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 78) {
            setViewModel((SytarelStartViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
