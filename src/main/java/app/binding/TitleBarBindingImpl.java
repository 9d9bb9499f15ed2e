/*
 * Title-bar binding for the test engine. It shows the test title from a LiveData, shows or hides a
 * timer text according to a StateFlow, and sends taps on one view to the summary screen. Both
 * sources come from the viewModel field, which is assigned directly and then applied with
 * invalidateAll. Dirty bits are: 1 title changed, 2 timer mode changed, 8 full rebind. Each pass
 * re-registers the observables it reads.
 */
package app.binding;

import binding.AppBindingAdapters;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.allaro.education.R;

import app.base.MultiViewBinding;
import callback.ClickListener;
import app.test.TestEngineUtils;
import testengine.viewmodel.TestEngineFragmentViewModel;

public final class TitleBarBindingImpl extends MultiViewBinding implements ClickListener.ClickHandler {

    /**
     * Calls onClick with id 1 when view1 is tapped.
     */
    public final ClickListener clickListener;
    /**
     * Guarded by this object's monitor. It starts at -1 and is then set to 8 by invalidateAll.
     */
    public long pendingFlags;
    // The test's view model; set it, then invalidateAll().
    public TestEngineFragmentViewModel viewModel;

    public TitleBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots and no id map: the views are found by tag, and slot 0 is the root Toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 2 observable slots (0 for the title LiveData, 1 for the timer flow) and maps
        // slot 2 to view1, slot 1 to view2 and slot 0 to view3.
        super(bindingComponent, root, 2, (TextView) bindings[2], (TextView) bindings[1], (Toolbar) bindings[0]);
        this.pendingFlags = -1L;

        ((TextView) super.view1).setTag(null);
        ((TextView) super.view2).setTag(null);
        ((Toolbar) super.view3).setTag(null);

        // Stores this binding on the root so later lookups return it.
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0;
        }

        CharSequence titleString = null;
        // The view model may be null. Every read below then yields null.
        TestEngineFragmentViewModel viewModel = this.viewModel;
        boolean isTimerVisible = false;

        // Any of bits 1, 2 or 8 makes the pass re-read its sources.
        long mask = flags & 15L;
        if (mask != 0) {
            if ((flags & 14L) != 0) {
                // The timer flow is read on bits 2 or 8 and registered in slot 1, so its emissions
                // set bit 2.
                MutableStateFlow timerMode = viewModel != null ? viewModel.isNoTimerMode() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, timerMode);
                Boolean isNoTimer = timerMode != null ? (Boolean) timerMode.getValue() : null;
                // Example: true gives hidden. false, a null value or a null flow unbox to false,
                // giving visible.
                isTimerVisible = safeUnbox(!safeUnbox(isNoTimer));
            }

            if ((flags & 13L) != 0) {
                TestEngineUtils utils = viewModel != null ? viewModel.getUtils() : null;
                MutableLiveData<CharSequence> title = utils != null ? utils.getTitle() : null;
                // Registering the title in slot 0 makes later value changes set bit 1. A null
                // LiveData removes the previous registration.
                updateLiveDataRegistration(0, title);
                titleString = title != null ? title.getValue() : null;
            }
        }

        // The click listener is attached only on a full rebind.
        if ((8L & flags) != 0) {
            ((TextView) super.view1).setOnClickListener(this.clickListener);
        }

        if ((flags & 14L) != 0) {
            // Visibility goes to view2 whenever the timer mode or everything is dirty.
            AppBindingAdapters.setVisible((TextView) super.view2, isTimerVisible);
        }

        if ((flags & 13L) != 0) {
            // The title also goes to view2 on bits 1 or 8. A null title is written as null.
            TextViewBindingAdapter.setText((TextView) super.view2, titleString);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns bit 8 rather than OR-ing it, because a full rebind already covers bits 1 and
            // 2.
            pendingFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int anyInt, Object anyObject, int index) {
        switch (anyInt) {
            case 0:
                // Slot numbers match the registrations in executeBindings: 0 is the title and 1 is
                // the timer flow.
                return onChangeViewModelTitle((MutableLiveData) anyObject, index);
            case 1:
                return onChangeViewModelIsNoTimerMode((MutableStateFlow) anyObject, index);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitle(MutableLiveData liveData, int index) {
        if (index == 0) {
            synchronized (this) {
                // On the next pass this updates the title only, not the timer visibility.
                pendingFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsNoTimerMode(MutableStateFlow observableFlag, int index) {
        if (index == 0) {
            synchronized (this) {
                // On the next pass this re-reads the timer mode only.
                pendingFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int v) {
        TestEngineFragmentViewModel viewModel = this.viewModel;
        // Taps before a view model is assigned are ignored.
        if (viewModel != null) {
            viewModel.navigateToSummaryScreen();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted; the view model is supplied through the public field
        // instead.
        return false;
    }
}
