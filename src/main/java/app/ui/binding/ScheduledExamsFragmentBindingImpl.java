/*
 * Binds the scheduled-exams screen to three view models. LorsaTorSharedViewModel drives the retry
 * view and the summary include, ExamsViewModel's content flow drives the main container, and
 * ScheduledExamsSharedViewModel's exams LiveData, together with the loading flow, drives the
 * swipe-refresh spinner. Setters and observer callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, re-registers observers for the
 * changed sources, and pushes values to the views and both included bindings. Swipe gestures and
 * retry clicks call back into onRefresh and onClick, which act on whichever view models are bound
 * at that moment.
 */
package app.ui.binding;

import binding.Events;
import binding.AppBindingAdapters;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import androidx.databinding.ViewDataBindingKtx;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allaro.education.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

import callback.ClickListener;
import callback.RefreshListener;
import app.lorsator.LorsaTorSharedViewModel;
import app.exams.viewmodel.ExamsViewModel;
import app.scheduled.continuations.ScheduledExamsSharedViewModel;

/**
 * Acts as its own click and refresh handler, so the listener objects built in the constructor
 * forward events straight back to this instance.
 */
public final class ScheduledExamsFragmentBindingImpl extends RecyclerBindingBase implements ClickListener.ClickHandler, RefreshListener.RefreshHandler {
    /**
     * Holds the binding from slot 5, which sIncludes maps to the shimmer_fragment_exams include
     * inside the shimmer frame.
     */
    public final SingleLayoutBinding bottomLayoutBinding;
    public final ClickListener clickListener;
    public final FrameLayout mainContainer;
    public final RefreshListener refreshListener;
    public final SwipeRefreshLayout swipeRefresh;
    // Dirty bits: observed fields, bound variables and the full-rebind flag (1024).
    public long mDirtyFlags = -1;
    /**
     * Sized for the 12 slots (0 to 11) that mapBindings fills for this layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root in slot 0 includes the bottom layout into slot 6, and the shimmer frame in slot
        // 3 includes the shimmer layout into slot 5.
        sIncludes.setIncludes(0, new String[]{"common_exam_selection_bottom_layout"}, new int[]{6}, new int[]{R.layout.common_exam_selection_bottom_layout});
        sIncludes.setIncludes(3, new String[]{"shimmer_fragment_exams"}, new int[]{5}, new int[]{R.layout.shimmer_fragment_exams});
        // Slots 7 to 11 are found by id; of these only the RecyclerView in slot 11 is passed on.
        sViewsWithIds.put(R.id.appbarLayout, 7);
        sViewsWithIds.put(R.id.collapsingToolBar, 8);
        sViewsWithIds.put(R.id.imgCnaps, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.scheduledExamsRecyclerView, 11);
    }

    public ScheduledExamsFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Walks the view tree once and returns the views and include bindings in an array indexed
        // as in the two tables above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private ScheduledExamsFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] os) {
        // Hands slot 6 (bottom layout include), slot 4 (text view) and slot 11 (recycler) to the
        // base class; the lines below reach them as summaryView and retryView.
        super(bindingComponent, view, (CommonLorsaTorBottomLayoutBinding) os[6], (MaterialTextView) os[4], (RecyclerView) os[11]);
        ViewDataBinding binding = this.summaryView;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((CoordinatorLayout) os[0]).setTag(null);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) os[1];
        this.swipeRefresh = swipeRefreshLayout;
        swipeRefreshLayout.setTag(null);
        FrameLayout frameLayout = (FrameLayout) os[2];
        this.mainContainer = frameLayout;
        frameLayout.setTag(null);
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) os[3];
        shimmerFrameLayout.setTag(null);
        SingleLayoutBinding shimmerBinding = (SingleLayoutBinding) os[5];
        this.bottomLayoutBinding = shimmerBinding;
        if (shimmerBinding != null) {
            setContainedBinding(shimmerBinding);
        }
        this.retryView.setTag(null);
        // Lets the binding be looked up again from its root view.
        view.setTag(R.id.dataBinding, this);
        // The id 2 is passed back to onClick, which ignores it.
        this.clickListener = new ClickListener(this, 2);
        this.refreshListener = new RefreshListener(this);
        // Forces a full first pass so that listeners and the initial visibility get applied.
        invalidateAll();
    }

    @Override
    public final void setSubjectSelection(ExamsViewModel subjectSelection) {
        this.subjectSelection = subjectSelection;
        synchronized (this) {
            // Bit 256 appears only in the content mask 1296, so a new ExamsViewModel re-reads only
            // contentVisible.
            this.mDirtyFlags = 256 | this.mDirtyFlags;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        LorsaTorSharedViewModel lorsaTorSharedViewModel = this.scheduleModel;
        // With no scheduleModel bound, a retry click does nothing.
        if ((lorsaTorSharedViewModel != null) != false) {
            lorsaTorSharedViewModel.fetchLorsaTorListData();
        }
    }

    @Override
    public final void onRefresh() {
        ExamsViewModel viewModel = this.subjectSelection;
        if ((viewModel != null) != false) {
            // Emits a Unit signal to the view model's refreshEvents; nothing is emitted while
            // subjectSelection is null.
            Events.sendEvent(viewModel.refreshEvents, Unit.INSTANCE);
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        // Taking and clearing the bits under the lock means changes that arrive during this pass
        // set fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LorsaTorSharedViewModel model = this.scheduleModel;
        ScheduledExamsSharedViewModel scheduledExamsSharedViewModel = this.topicModel;
        ExamsViewModel viewModel = this.subjectSelection;
        boolean showRetry;
        // 1058 is 1024|32|2, meaning a full rebind, a new scheduleModel, or a retry-flow emission.
        // Registration slot 1 moves the observer to the current flow, and safeUnbox turns a null
        // value into false.
        if ((j & 1058) != 0) {
            StateFlow retryFlow;
            if (model != null) {
                retryFlow = model.showRetryView;
            } else {
                retryFlow = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, retryFlow);
            showRetry = ViewDataBinding.safeUnbox(retryFlow != null ? (Boolean) retryFlow.getValue() : null);
        } else {
            showRetry = false;
        }
        // 1125 is 1024|64|32|4|1. It includes 32 and 4 because the spinner also depends on the
        // loading flow of scheduleModel, not only on the exams LiveData.
        long examsMask = j & 1125;
        boolean examsState;
        if (examsMask != 0) {
            LiveData examsData;
            if (scheduledExamsSharedViewModel != null) {
                examsData = scheduledExamsSharedViewModel.examsLiveData;
            } else {
                examsData = null;
            }
            updateLiveDataRegistration(0, examsData);
            examsState = ViewDataBinding.safeUnbox(examsData != null ? (Boolean) examsData.getValue() : null);
            // Records the exams result in the local copy of the flags: 4096 for true, 2048 for
            // false. Only 4096 is tested below.
            if (examsMask != 0) {
                if (examsState) {
                    j = j | 4096;
                } else {
                    j = j | 2048;
                }
            }
        } else {
            examsState = false;
        }
        // 1296 is 1024|256|16, meaning a full rebind, a new subjectSelection, or a content-flow
        // emission.
        long contentMask = j & 1296;
        boolean showContent;
        if (contentMask != 0) {
            StateFlow contentFlow;
            if (viewModel != null) {
                contentFlow = viewModel.contentVisible;
            } else {
                contentFlow = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, contentFlow);
            showContent = ViewDataBinding.safeUnbox(contentFlow != null ? (Boolean) contentFlow.getValue() : null);
        } else {
            showContent = false;
        }
        boolean refreshing;
        // The loading flow is registered and read only when the exams state is true; otherwise
        // registration slot 2 is left untouched and refreshing stays false.
        if ((j & 4096) != 0) {
            MutableStateFlow loadingFlow;
            if (model != null) {
                loadingFlow = model.isLoading;
            } else {
                loadingFlow = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, loadingFlow);
            refreshing = ViewDataBinding.safeUnbox(loadingFlow != null ? (Boolean) loadingFlow.getValue() : null);
        } else {
            refreshing = false;
        }
        long refreshMask = j & 1125;
        // The spinner shows only when the exams state and the loading flow are both true. For
        // example, exams true and loading true give true, while exams false gives false whatever
        // the loading flow holds.
        if (refreshMask == 0 || !examsState) {
            refreshing = false;
        }
        // 1056 is 1024|32: the summary include receives scheduleModel on a full rebind or when it
        // changes.
        if ((j & 1056) != 0) {
            this.summaryView.setScheduleModel(model);
        }
        // The listeners are final and read the view models when an event fires, so they need
        // setting only on a full rebind.
        if ((j & 1024) != 0) {
            this.swipeRefresh.setOnRefreshListener(this.refreshListener);
            this.retryView.setOnClickListener(this.clickListener);
        }
        // The spinner is updated only when one of its inputs was dirty, which avoids resetting its
        // state on unrelated passes.
        if (refreshMask != 0) {
            this.swipeRefresh.setRefreshing(refreshing);
        }
        if (contentMask != 0) {
            AppBindingAdapters.setVisible(this.mainContainer, showContent);
        }
        if ((j & 1058) != 0) {
            AppBindingAdapters.setVisible(this.retryView, showRetry);
        }
        // The included bindings run their own pending work after this binding's views are updated.
        executeBindingsOn(this.bottomLayoutBinding);
        executeBindingsOn(this.summaryView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own bits first, then asks each include.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.bottomLayoutBinding.hasPendingBindings()) {
            return true;
        }
        if (this.summaryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR replaces any partial bits, because the full-rebind
            // bit passes every mask.
            this.mDirtyFlags = 1024;
        }
        this.bottomLayoutBinding.invalidateAll();
        this.summaryView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to the update*Registration calls: 0 for the exams
        // LiveData, 1 for retry, 2 for loading, 4 for content, and 3 for the bottom layout
        // include. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                LiveData liveData = (LiveData) object;
                // Only fieldId 0 marks the source dirty; any other id is ignored and returns
                // false.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags = 1 | this.mDirtyFlags;
                }
                return true;
            case 1:
                StateFlow retryFlow = (StateFlow) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags = 2 | this.mDirtyFlags;
                }
                return true;
            case 2:
                MutableStateFlow loadingFlow = (MutableStateFlow) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags = 4 | this.mDirtyFlags;
                }
                return true;
            case 3:
                CommonLorsaTorBottomLayoutBinding bindings = (CommonLorsaTorBottomLayoutBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags = 8 | this.mDirtyFlags;
                }
                return true;
            case 4:
                StateFlow contentFlow = (StateFlow) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags = 16 | this.mDirtyFlags;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both includes so their LiveData and flows are observed with the
        // same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomLayoutBinding.setLifecycleOwner(lifecycleOwner);
        this.summaryView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setScheduleModel(LorsaTorSharedViewModel scheduleModel) {
        this.scheduleModel = scheduleModel;
        synchronized (this) {
            // Bit 32 appears in masks 1058, 1125 and 1056, so a new scheduleModel refreshes the
            // retry view, the spinner and the summary include.
            this.mDirtyFlags = 32 | this.mDirtyFlags;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void setTopicModel(ScheduledExamsSharedViewModel topicModel) {
        this.topicModel = topicModel;
        synchronized (this) {
            // Bit 64 appears only in mask 1125, so a new topicModel affects only the spinner.
            this.mDirtyFlags = 64 | this.mDirtyFlags;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids match those passed to notifyPropertyChanged in the setters. An unknown id
        // returns false, and a value of the wrong type fails at the cast.
        if (variableId == 78) {
            setSubjectSelection((ExamsViewModel) variable);
        } else if (variableId == 23) {
            setScheduleModel((LorsaTorSharedViewModel) variable);
        } else if (variableId == 58) {
            setTopicModel((ScheduledExamsSharedViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
