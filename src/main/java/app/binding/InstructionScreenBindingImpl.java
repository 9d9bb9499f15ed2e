/*
 * Binds the instruction screen's views to an InstructionsViewModel and an enabled flag. The
 * constructor maps eleven slots, including an included header layout, attaches the header as a
 * contained binding and creates one click callback for the next button. Setters and observed
 * StateFlow changes OR bits into mDirtyFlags and request a rebind. executeBindings takes the bits
 * and reads the test-started flow, the helper's normal-mode flow and its test config. It then
 * updates visibility, the enabled state and the header's paper and reset, and finally runs the
 * header's own pending bindings.
 */
package app.binding;

import binding.AppBindingAdapters;
import kotlinx.coroutines.flow.StateFlow;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.solralor.testengine.models.Paper;

import app.test.TestEngineUtils;
import app.exam.model.ExamConfig;
import callback.ClickListener;
import app.testengine.instructions.InstructionsViewModel;

public final class InstructionScreenBindingImpl extends InstructionScreenBinding implements ClickListener.ClickHandler {
    /**
     * Describes one included layout: inside slot 1, the header layout is inflated into slot 6.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray viewsWithIds;
    /**
     * Bits: 0x1 means the test-started flow changed, 0x2 the normal-mode flow changed, 0x4 the
     * header binding changed, 0x8 a view model was set, 0x10 the enabled flag was set, and 0x20 a
     * full invalidation. Starting at -1 marks everything as pending.
     */
    public long mDirtyFlags = -1L;
    /**
     * A single listener object is reused on every pass; its id 1 is passed back to onClick.
     */
    public final ClickListener mCallback;

    static {
        includedLayouts.setIncludes(1, new String[]{"item_header_instruction"}, new int[]{6},
                new int[]{R.layout.item_header_instruction});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.missedTestInstructionText, 7);
        viewsWithIds.put(R.id.instructionWebView, 8);
        viewsWithIds.put(R.id.progressBar, 9);
        viewsWithIds.put(R.id.default_language_text_tv, 10);
    }

    public InstructionScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }

    private InstructionScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppBarLayout) bindings[1], (PaperHeaderBinding) bindings[6],
                (CheckBox) bindings[3], (TextView) bindings[4], (WebView) bindings[8],
                (MaterialCardView) bindings[2], (TextView) bindings[7], (MaterialButton) bindings[5],
                (ProgressBar) bindings[9]);
        TextView defaultLanguageText = (TextView) bindings[10];
        this.appBar.setTag(null);
        ViewDataBinding binding = this.headerBinding;
        if (binding != null) {
            // Attaching the header as a contained binding routes its rebind requests through this
            // binding.
            setContainedBinding(binding);
        }
        this.checkBox.setTag(null);
        this.titleText.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.contentCard.setTag(null);
        this.nextButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created after the views are mapped and before invalidateAll, since the first pass
        // attaches it to the next button.
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // The view model is read at click time, so a click before setViewModel, or with a null
        // model, does nothing. sourceId is not checked, because only the next button uses this
        // callback.
        InstructionsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onNextClicked();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, since executeBindings runs the header
        // at the end.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x20 is the catch-all bit: every mask tested in executeBindings includes it, so
            // every block runs.
            mDirtyFlags = 0x20L;
        }
        // The header is invalidated too, so its next pass refreshes all of its views.
        headerBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 hold the StateFlows registered in executeBindings, and slot 2 holds the
        // header binding. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTestStarted((StateFlow) object, fieldId);
            case 1 :
                return onChangeViewModelNormalMode((StateFlow) object, fieldId);
            case 2 :
                return onChangeheaderBinding((PaperHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTestStarted(StateFlow viewModelTestStarted, int fieldId) {
        // Field id 0 means the whole observed object changed; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNormalMode(StateFlow viewModelNormalMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeheaderBinding(PaperHeaderBinding headerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, which keeps its lifecycle-bound observation in step with
        // this screen.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setEnabledFlag(Boolean EnabledFlag) {
        // The value is stored before the dirty bit is set, so the next pass reads the new value.
        super.mEnabledFlag = EnabledFlag;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(InstructionsViewModel ViewModel) {
        // A new view model sets 0x8, which reruns every block that reads the model and
        // re-registers both flows from it.
        super.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps any change that arrives during the
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        InstructionsViewModel viewModel = this.viewModel;
        Boolean enabledFlag = mEnabledFlag;
        boolean viewModelShowInstruction;
        Paper viewModelQuestionPaper;
        int testStartedVisibility;

        // 0x2b covers full invalidation, a new view model and a change in either flow. These are
        // the only causes that can change visibility, instruction display or the paper.
        if ((dirtyFlags & 0x2bL) != 0L) {
            // showInstruction is read only when the model changed or everything was invalidated. A
            // flow change alone leaves it false, and in that case the block that uses it does not
            // run either.
            viewModelShowInstruction = (dirtyFlags & 0x28L) != 0L && viewModel != null ? viewModel.showInstruction : false;
            long testStartedDirty = dirtyFlags & 0x29L;
            if (testStartedDirty != 0L) {
                StateFlow viewModelTestStarted;
                if (viewModel != null) {
                    viewModelTestStarted = viewModel.testStarted;
                } else {
                    viewModelTestStarted = null;
                }
                // Registering in slot 0 replaces any earlier flow, so changes from a previous view
                // model no longer reach onFieldChange; a null flow clears the slot.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelTestStarted);
                // A null flow or a null value unboxes to false, which leaves the views visible.
                boolean testStarted = ViewDataBinding.safeUnbox(
                        viewModelTestStarted != null ? (Boolean) viewModelTestStarted.getValue() : null);
                if (testStartedDirty != 0L) {
                    dirtyFlags |= testStarted ? 0x80L : 0x40L;
                }
                if (testStarted) {
                    // Once the test has started, the checkbox, title and next button are removed
                    // from the layout. Before that they get 0, which is VISIBLE.
                    testStartedVisibility = View.GONE;
                } else {
                    testStartedVisibility = 0;
                }
            } else {
                testStartedVisibility = 0;
            }
            // 0x2a covers full invalidation, a new model or a normal-mode change.
            if ((dirtyFlags & 0x2aL) != 0L) {
                TestEngineUtils viewModelInstructionHelper;
                if (viewModel != null) {
                    viewModelInstructionHelper = viewModel.instructionHelper;
                } else {
                    viewModelInstructionHelper = null;
                }
                StateFlow viewModelNormalMode;
                if (viewModelInstructionHelper != null) {
                    // The normal-mode flow is taken from the helper. A null model or a null helper
                    // registers null in slot 1.
                    viewModelNormalMode = viewModelInstructionHelper.isNormalMode();
                } else {
                    viewModelNormalMode = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelNormalMode);
                if (viewModelNormalMode != null) {
                    Boolean normalMode = (Boolean) viewModelNormalMode.getValue();
                }
                if ((dirtyFlags & 0x28L) != 0L) {
                    ExamConfig viewModelTestConfig;
                    if (viewModelInstructionHelper != null) {
                        // Example: when the model's helper has a config that holds a paper, that
                        // paper goes to the header. If the model, helper or config is null, the
                        // header receives null.
                        viewModelTestConfig = viewModelInstructionHelper.getTestConfig();
                    } else {
                        viewModelTestConfig = null;
                    }
                    if (viewModelTestConfig != null) {
                        viewModelQuestionPaper = viewModelTestConfig.paper;
                    } else {
                        viewModelQuestionPaper = null;
                    }
                } else {
                    viewModelQuestionPaper = null;
                }
            } else {
                viewModelQuestionPaper = null;
            }
        } else {
            testStartedVisibility = 0;
            viewModelShowInstruction = false;
            viewModelQuestionPaper = null;
        }

        // 0x30 covers full invalidation or a new enabled flag.
        long enabledFlagDirty = dirtyFlags & 0x30L;
        boolean enabled;
        if (enabledFlagDirty != 0L) {
            // A null flag counts as false, which disables the next button.
            enabled = ViewDataBinding.safeUnbox(enabledFlag);
            if (enabledFlagDirty != 0L) {
                dirtyFlags |= enabled ? 0x200L : 0x100L;
            }
        } else {
            enabled = false;
        }

        if ((dirtyFlags & 0x28L) != 0L) {
            this.headerBinding.setPaper(viewModelQuestionPaper);
            AppBindingAdapters.setVisible(this.contentCard, viewModelShowInstruction);
        }
        if ((dirtyFlags & 0x2aL) != 0L) {
            // The header is reset after a normal-mode change, a new model or a full invalidation,
            // once it has received the paper.
            this.headerBinding.reset();
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            this.checkBox.setVisibility(testStartedVisibility);
            this.titleText.setVisibility(testStartedVisibility);
            this.nextButton.setVisibility(testStartedVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            this.nextButton.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // The listener is attached only on full invalidation, since it never changes
            // afterwards.
            this.nextButton.setOnClickListener(mCallback);
        }
        // Runs the header's own pending bindings last, after this pass has given it the paper and
        // reset it.
        executeBindingsOn(headerBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 33 and 78 are the same ids that the two setters notify with; any other id is rejected
        // with false.
        if (variableId == 33) {
            setEnabledFlag((Boolean) variable);
        } else if (variableId == 78) {
            setViewModel((InstructionsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
