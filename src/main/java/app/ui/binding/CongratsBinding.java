/*
 * Binds a layout's action button to a PaymentSuccessFullViewModel. executeBindings reads the view
 * model's showExit LiveData to label the button "exit" or "go to home", and onClick reads the same
 * flag to send either exitEvent or goToHomeEvent. The dirtyFlags bit set is the shared state:
 * setViewModel, onFieldChange and invalidateAll raise bits under the object's lock and request a
 * rebind. executeBindings then takes and clears those bits before deciding which views to update.
 */
package app.ui.binding;

import binding.Events;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

import callback.ClickListener;
import app.payment.PaymentSuccessFullViewModel;

/**
 * Handles click callback id 1 itself through ClickHandler, so the button's listener routes back
 * into onClick.
 */
public final class CongratsBinding extends TitleBinding implements ClickListener.ClickHandler {
    public final MaterialButton actionButton;
    public final ClickListener callback;
    /**
     * Bit set of pending work, with meanings listed in executeBindings. It starts at -1 in the
     * constructor, but invalidateAll immediately replaces it with 4.
     */
    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by resource id are placed at these indices of the bindings array. Indices 0
        // and 1 are not listed here; they are the root layout and the button, whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.downloadReciept, 2);
        sViewsWithIds.put(R.id.imgCongrats, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvSubTitle, 5);
    }

    public CongratsBinding(DataBindingComponent dataBindingComponent, View view) {
        // Six slots: 0 is the root, 1 the button, and 2 to 5 come from sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private CongratsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 2 goes to the superclass as its text view.
        super(dataBindingComponent, view, (MaterialTextView) bindings[2]);
        this.dirtyFlags = -1L;
        AppCompatImageView imgCongrats = (AppCompatImageView) bindings[3];
        AppCompatTextView tvSubTitle = (AppCompatTextView) bindings[5];
        AppCompatTextView tvTitle = (AppCompatTextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        MaterialButton materialButton = (MaterialButton) bindings[1];
        this.actionButton = materialButton;
        materialButton.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view.
        view.setTag(R.id.dataBinding, this);
        // The id 1 passed here comes back as the argument of onClick.
        this.callback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        PaymentSuccessFullViewModel paymentSuccessFullViewModel = this.viewModel;
        // With no view model, a click does nothing.
        if (!((paymentSuccessFullViewModel != null ? 1 : 0) == 0)) {
            Boolean showExit = paymentSuccessFullViewModel.showExit.getValue();
            // showExit must hold a value; if the LiveData is unset, this throws
            // NullPointerException rather than picking a default.
            Objects.requireNonNull(showExit);
            if (showExit.booleanValue()) {
                Events.sendEvent(paymentSuccessFullViewModel.exitEvent, Unit.INSTANCE);
            } else {
                Events.sendEvent(paymentSuccessFullViewModel.goToHomeEvent, Unit.INSTANCE);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        boolean z;
        // Dirty bits: 1 exit flag, 2 view model, 4 initial bind
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PaymentSuccessFullViewModel paymentSuccessFullViewModel = this.viewModel;
        // Bits 1, 2 and 4 all affect the label. For example, a showExit update leaves only bit 1
        // set, so 1 & 7 relabels the button while 1 & 4 is zero and the click listener is not set
        // again.
        long j2 = 7 & j;
        if (j2 != 0) {
            MutableLiveData<Boolean> showExit = paymentSuccessFullViewModel != null ? paymentSuccessFullViewModel.showExit : null;
            // Observes showExit as field 0 so its changes reach onFieldChange; a null here drops
            // any earlier registration.
            updateLiveDataRegistration(0, showExit);
            // safeUnbox turns a null value or a missing LiveData into false, so the label falls
            // back to go_to_home.
            if (ViewDataBinding.safeUnbox(showExit != null ? showExit.getValue() : null)) {
                z = true;
            } else {
                z = false;
            }
            if (j2 != 0) {
                if (z) {
                    j |= 16;
                } else {
                    j |= 8;
                }
            }
            if (z) {
                str = this.actionButton.getResources().getString(R.string.exit);
            } else {
                str = this.actionButton.getResources().getString(R.string.go_to_home);
            }
        } else {
            str = null;
        }
        // The click listener is attached only on the initial bind.
        if ((4 & j) != 0) {
            this.actionButton.setOnClickListener(this.callback);
        }
        if ((j & 7) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, str);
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
            // Replaces all pending bits with bit 4, which every mask in executeBindings includes.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        // Only field 0 (showExit) is observed, and only change id 0 marks it dirty; anything else
        // returns false and requests no rebind.
        if (i != 0) {
            return false;
        }
        MutableLiveData showExit = (MutableLiveData) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
            z = true;
        }
        return z;
    }

    @Override
    public final void setViewModel(PaymentSuccessFullViewModel paymentSuccessFullViewModel) {
        this.viewModel = paymentSuccessFullViewModel;
        synchronized (this) {
            // Bit 2 makes the next executeBindings re-register showExit against the new view model
            // and relabel the button.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is rejected with false.
        if (variableId == 78) {
            setViewModel((PaymentSuccessFullViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
