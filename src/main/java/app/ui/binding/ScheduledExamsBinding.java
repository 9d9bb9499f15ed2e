/*
 * Binds the scheduled-exams screen. A swipe-to-refresh spinner follows a Boolean LiveData on the
 * filter-state view model, and a swipe asks that model to fetch exams again. A text view shows the
 * profile name read from a StateFlow on the selected-subject view model. Setters store the two
 * view models and set dirty bits. executeBindings re-reads and re-registers only the sources whose
 * bits changed, and onFieldChange turns emissions from the observed LiveData and StateFlow into
 * bits 1 and 2 for the next pass.
 */
package app.ui.binding;

import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.RefreshListener;
import com.allaro.datamanager.model.profile.PersonalDetails;
import com.allaro.datamanager.model.profile.ProfileData;
import com.allaro.education.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textview.MaterialTextView;
import ui.home.observers.HomeViewModel;
import app.scheduled.continuations.ScheduledExamsSharedViewModel;

public final class ScheduledExamsBinding extends FilterListBinding implements RefreshListener.RefreshHandler {

    /**
     * Maps id-only views to slots 3–11; slots 0–2 are the root, a text view and the refresh
     * layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 3);
        sViewsWithIds.put(R.id.collapsingToolBar, 4);
        sViewsWithIds.put(R.id.imgCnaps, 5);
        sViewsWithIds.put(R.id.tvWelcome, 6);
        sViewsWithIds.put(R.id.tvYourExamLabel, 7);
        sViewsWithIds.put(R.id.scheduledExamsRecyclerView, 8);
        sViewsWithIds.put(R.id.instructionBox_Cl, 9);
        sViewsWithIds.put(R.id.tvInstruction, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }

    /**
     * Resolved in the constructor from slot 2; executeBindings attaches the listener to it and
     * sets the spinner on it.
     */
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Routes swipes back to onRefresh on this binding.
     */
    public final RefreshListener refreshListener;

    /**
     * Bits: 1 exams live data changed, 2 profile state changed, 4 setSelectedSubject, 8
     * setFilterState, 16 full rebind. The constructor's call to invalidateAll() replaces the initial -1 with
     * 16.
     */
    public long dirtyFlags = -1L;
    /**
     * The view with id tvWelcome, in slot 6; the text that executeBindings writes goes to
     * summaryText from the superclass instead.
     */
    public final TextView tvWelcome;

    public ScheduledExamsBinding(DataBindingComponent axis, View value) {
        // Twelve slots cover indices 0 to 11.
        this(axis, value, ViewDataBinding.mapBindings(axis, value, 12, null, sViewsWithIds));
    }

    private ScheduledExamsBinding(DataBindingComponent axis, View value, Object[] origin) {
        super(axis, value,
                (ConstraintLayout) origin[9],
                (RecyclerView) origin[11],
                (RecyclerView) origin[8],
                (TextView) origin[1]);
        final AppBarLayout appBarLayout = (AppBarLayout) origin[3];
        final CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) origin[4];
        final AppCompatImageView logoImage = (AppCompatImageView) origin[5];
        final ConstraintLayout instructionBoxCl = (ConstraintLayout) origin[9];
        final RecyclerView recyclerView = (RecyclerView) origin[11];
        final RecyclerView scheduledExamsRecyclerView = (RecyclerView) origin[8];
        final TextView tvInstruction = (TextView) origin[10];
        final TextView tvWelcome2 = (TextView) origin[1];
        // Kept in a field, unlike the other id-only views, which are held only in locals.
        this.tvWelcome = (TextView) origin[6];
        final MaterialTextView tvYourExamLabel = (MaterialTextView) origin[7];
        ((CoordinatorLayout) origin[0]).setTag(null);
        refreshLayout =
                (SwipeRefreshLayout) origin[2];
        refreshLayout.setTag(null);
        tvWelcome2.setTag(null);
        ((View) value)
                .setTag(R.id.dataBinding, this);
        // Created before invalidateAll so it exists when the first pass attaches it under bit 16.
        refreshListener = new RefreshListener(this);
        invalidateAll();
    }

    @Override
    public final void onRefresh() {
        // Reads filterState at swipe time; with none set, the swipe is ignored.
        ScheduledExamsSharedViewModel filterStateValue = filterState;
        if (filterStateValue != null) {
            filterStateValue.scheduledExams.scheduleFetch();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeViewModel selectedSubjectValue = selectedSubject;
        ScheduledExamsSharedViewModel filterStateValue = filterState;
        ProfileData profileData = null;
        String safeUnbox = null;
        PersonalDetails profileDetails = null;
        boolean scheduledExamsLiveDataIsRefreshing = false;
        StateFlow profileState = null;
        LiveData scheduledExamsLiveDataValue = null;
        Boolean scheduledExamsLiveDataValue_1 = null;

        // 22 is 16 plus 4 plus 2, so the name is re-read on a full rebind, a new selectedSubject
        // or a profileState emission. 25 is 16 plus 8 plus 1, and works the same way for the
        // refresh state.
        long dirtyFlagsSelectedSubject = dirtyFlags & ((long) 22);
        long dirtyFlagsScheduledExamsLiveData = dirtyFlags & ((long) 25);

        if (dirtyFlagsSelectedSubject != 0) {
            if (selectedSubjectValue != null) {
                profileState = selectedSubjectValue.profileState;
            }
            // Registers local field 1 to the current profileState. A null from a missing view
            // model drops the earlier registration, so emissions from an old model stop reaching
            // onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, profileState);
            if (profileState != null) {
                // A null at any link (view model, profile state, data, personal details) leaves
                // the name null, and that null is what goes to summaryText.
                profileData = (ProfileData) profileState.getValue();
            }
            if (profileData != null) {
                profileDetails = profileData.getPersonalDetails();
            }
            if (profileDetails != null) {
                safeUnbox = profileDetails.getName();
            }
        }
        if (dirtyFlagsScheduledExamsLiveData != 0) {
            if (filterStateValue != null) {
                scheduledExamsLiveDataValue = filterStateValue.examsLiveData;
            }
            // Does the same for local field 0 and examsLiveData.
            updateLiveDataRegistration(0, scheduledExamsLiveDataValue);
            if (scheduledExamsLiveDataValue != null) {
                scheduledExamsLiveDataValue_1 = (Boolean) scheduledExamsLiveDataValue.getValue();
            }
            // A null value, or no LiveData at all, unboxes to false, which turns the spinner off.
            scheduledExamsLiveDataIsRefreshing = ViewDataBinding.safeUnbox(scheduledExamsLiveDataValue_1);
        }
        // Bit 16 is only set by a full invalidation, so the listener is attached once.
        if ((dirtyFlags & ((long) 16)) != 0) {
            refreshLayout.setOnRefreshListener(refreshListener);
        }
        if (dirtyFlagsScheduledExamsLiveData != 0) {
            refreshLayout.setRefreshing(scheduledExamsLiveDataIsRefreshing);
        }
        if (dirtyFlagsSelectedSubject != 0) {
            // Writes the name only when bit 16, 4 or 2 was set; otherwise the text keeps its last
            // value.
            TextViewBindingAdapter.setText(this.summaryText, safeUnbox);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is examsLiveData and 1 is profileState, matching the ids used when
                // they were registered.
                return onChangeFilterStateExamsLiveData((LiveData) object, fieldId);
            case 1:
                return onChangeSelectedSubjectProfileState((StateFlow) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFilterStateExamsLiveData(LiveData ScheduledExamsSharedViewModelExamsLiveData, int fieldId) {
        // Only field id 0 sets bit 1; returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedSubjectProfileState(StateFlow selectedSubjectProfileState, int fieldId) {
        // The StateFlow counterpart, which sets bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setSelectedSubject(HomeViewModel selectedSubject) {
        this.selectedSubject = selectedSubject;
        synchronized (this) {
            // Bit 4 alone makes the next pass re-read profileState from the new view model and
            // re-register it.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public final void setFilterState(ScheduledExamsSharedViewModel filterState) {
        this.filterState = filterState;
        synchronized (this) {
            // Bit 8 alone makes the next pass re-read examsLiveData from the new model; the
            // refresh listener reads filterState at swipe time, so it is not re-attached.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 78 and 58 match the ids the setters notify; any other id returns false.
        if (variableId == 78) {
            setSelectedSubject((HomeViewModel) variable);
        } else if (variableId == 58) {
            setFilterState((ScheduledExamsSharedViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
