/*
 * Binding for the syllabus screen. It extends TestListBinding and nests an instruction-header
 * binding. From the PaperListModel's test config it sets the header's paper and the submit
 * button's caption, observes the model's admin StateFlow, and routes submit-button clicks to
 * start-test or instruction events. Dirty bits are: 1 header changed, 2 admin flow emitted, 4 view
 * model set, 8 full rebind. Each part of executeBindings runs only for the bits it depends on.
 */
package app.binding;

import binding.Events;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.allaro.education.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.solralor.testengine.models.Paper;

import callback.ClickListener;
import app.test.TestEngineUtils;
import app.exam.model.ExamConfig;
import syllabus.PaperListModel;

public final class SyllabusBindingImpl extends TestListBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    static {
        // Seven slots: 0 is the root, 1 the app bar, 2 the submit button, 3 the included header,
        // and 4 to 6 the id-mapped views.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includes = includedLayouts;
        // Declares that the view in slot 1 contains an include of item_header_instruction, which
        // is bound into slot 3.
        includedLayouts.setIncludes(1, new String[]{"item_header_instruction"},
                new int[]{3}, new int[]{R.layout.item_header_instruction});

        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.syllabusText, 4);
        sparseIntArray.put(R.id.buttonGroup, 5);
        sparseIntArray.put(R.id.syllabusRecyclerView, 6);
    }

    /**
     * Forwards submit-button clicks to onClick with listener id 1.
     */
    public final ClickListener clickListener;
    public final AppBarLayout appBar;
    public final PaperHeaderBinding headerBinding;
    public final MaterialButton submitButton;
    /**
     * Guarded by this object's monitor. It starts at -1 until invalidateAll sets 8.
     */
    public long pendingFlags;

    public SyllabusBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, includes, viewIds));
    }

    private SyllabusBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slots handed to the base: 1 app bar, 5 toggle group, 3 header binding, 2 submit button,
        // 6 recycler view.
        super(dataBindingComponent, root, (AppBarLayout) bindings[1],
                (MaterialButtonToggleGroup) bindings[5],
                (PaperHeaderBinding) bindings[3],
                (MaterialButton) bindings[2],
                (RecyclerView) bindings[6]);
        // The names this binding uses for the base's app bar, header include and submit button.
        this.appBar = appBarLayout;
        this.headerBinding = includedLayout;
        this.submitButton = submit;
        this.pendingFlags = -1L;

        // Only cast; the syllabus text view is not kept.
        TextView syllabusText = (TextView) bindings[4];
        this.appBar.setTag(null);

        // Links the included header to this binding as its container.
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.submitButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, so the first pass, which sets bit 8, can attach it to the
        // submit button.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns early while holding the lock; the header is checked only when this binding
            // itself is clean.
            if (pendingFlags != 0) {
                return true;
            }
        }
        // A dirty header also counts as pending, since it is rebound as part of this binding's
        // pass.
        return headerBinding.hasPendingBindings();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0;
        }

        // With a null model, utils, config and paper stay null, and the caption falls back to
        // read_instructions.
        PaperListModel model = this.viewModel;
        String submitButtonTitle = null;
        boolean isMultiChapterTest = false;
        Paper paper = null;
        MutableStateFlow modeValue = null;

        // Bits 2, 4 or 8: the admin flow, the view model or everything changed.
        long mask = flags & 14L;

        if (mask != 0) {
            TestEngineUtils utils = model != null ? model.testEngineUtils : null;

            // Config and caption depend only on the view model (bit 4) or a full rebind (bit 8),
            // not on an admin-flow emission.
            long typeMask = flags & 12L;
            if (typeMask != 0) {
                ExamConfig config = null;
                if (utils != null) {
                    config = utils.getTestConfig();
                    // Example: examType "multi_chapter_test" sets the flag; any other value,
                    // including null, leaves it false.
                    isMultiChapterTest = Intrinsics.areEqual(config.examType, "multi_chapter_test");
                }
                if (typeMask != 0) {
                    flags |= isMultiChapterTest ? 32L : 16L;
                }
                // The paper comes from the same config and is passed to the header below.
                paper = config != null ? config.paper : null;

                // A multi-chapter test shows the start_test caption; every other exam type shows
                // read_instructions.
                if (isMultiChapterTest) {
                    submitButtonTitle = submitButton.getResources().getString(R.string.start_test);
                } else {
                    submitButtonTitle = submitButton.getResources().getString(R.string.read_instructions);
                }
            }

            // Re-read on every pass under bits 2, 4 or 8, so a new view model's flow replaces the
            // old registration.
            if (utils != null) {
                modeValue = utils.admin;
            }
            // Observes the flow in observable slot 1, so each emission reaches onChangeAdmin and
            // sets bit 2. A null flow drops the earlier registration.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, modeValue);
            if (modeValue != null) {
                Boolean val = (Boolean) modeValue.getValue();
            }
        }

        // Header paper and caption are written only for bits 4 or 8, matching when they were
        // computed.
        if ((flags & 12L) != 0) {
            headerBinding.setPaper(paper);
            TextViewBindingAdapter.setText(submitButton, submitButtonTitle);
        }

        // The header is reset on bits 2, 4 or 8, so it is also reset when only the admin flow
        // emits.
        if ((flags & 14L) != 0) {
            headerBinding.reset();
        }

        // The listener is attached only on a full rebind.
        if ((flags & 8L) != 0) {
            submitButton.setOnClickListener(this.clickListener);
        }

        // Runs the header's pending pass right after this binding's, so both update in one frame.
        executeBindingsOn(headerBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 8;
        }
        // Marks the header dirty as well, so hasPendingBindings and the next pass cover both.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int anyInt, Object anyObject, int index) {
        switch (anyInt) {
            case 0:
                // Slot 0 is the included header and slot 1 is the admin flow; any other slot is
                // ignored.
                return onChangeHeaderBinding((PaperHeaderBinding) anyObject, index);
            case 1:
                return onChangeAdmin((MutableStateFlow) anyObject, index);
            default:
                return false;
        }
    }

    private boolean onChangeHeaderBinding(PaperHeaderBinding header, int index) {
        if (index == 0) {
            synchronized (this) {
                // Bit 1 falls under none of executeBindings' masks, so a header change only leads
                // to its own pass through executeBindingsOn.
                pendingFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAdmin(MutableStateFlow observableFlag, int index) {
        if (index == 0) {
            synchronized (this) {
                // Bit 2 leads to re-registering the flow and resetting the header on the next
                // pass.
                pendingFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the header so its observed values follow the same lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(PaperListModel model) {
        this.viewModel = model;
        synchronized (this) {
            // Bit 4 recomputes the config, paper, caption and flow registration on the next pass.
            pendingFlags |= 4;
        }
        // 78 is the viewModel variable id, the same one setVariable accepts.
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public final void onClick(int v) {
        PaperListModel model = this.viewModel;
        // With no view model the click does nothing.
        if (model != null) {
            if (model.isResuming) {
                // While resuming, a multi-chapter test still starts the test. Other exam types
                // send resumeInstructionsEvent instead of readInstructionsEvent.
                if (Intrinsics.areEqual(model.testEngineUtils.getTestConfig().examType, "multi_chapter_test")) {
                    model.testEngineAnalytics.trackClick("syllabusScreen", "testEngineScreen", "startTestButton");
                    Events.sendEvent(model.startTestEvent, Unit.INSTANCE);
                } else {
                    model.testEngineAnalytics.trackClick("syllabusScreen", "testInstructionScreen", "readInstructionsButton");
                    Events.sendEvent(model.resumeInstructionsEvent, Unit.INSTANCE);
                }
            } else {
                // When not resuming, the same exam-type check picks either the start-test event or
                // the read-instructions event.
                if (Intrinsics.areEqual(model.testEngineUtils.getTestConfig().examType, "multi_chapter_test")) {
                    model.testEngineAnalytics.trackClick("syllabusScreen", "testEngineScreen", "startTestButton");
                    Events.sendEvent(model.startTestEvent, Unit.INSTANCE);
                } else {
                    model.testEngineAnalytics.trackClick("syllabusScreen", "testInstructionScreen", "readInstructionsButton");
                    Events.sendEvent(model.readInstructionsEvent, Unit.INSTANCE);
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 78 is accepted. A value of another type throws ClassCastException from the cast.
        if (variableId == 78) {
            setViewModel((PaperListModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
