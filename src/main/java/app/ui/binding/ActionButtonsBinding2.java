/*
 * Binds a two-button sign-up dialog layout: it maps the inflated views into slots, then wires
 * confirmButton and cancelButton to two ClickListener instances that call back into onClick with
 * ids 2 and 1. onClick reads the current SignUpViewModel at click time and sends a Unit event on
 * its mobile-number or login event stream. The listeners are attached only in executeBindings
 * after a full invalidation. setViewModel only stores the model, notifies and requests a rebind.
 */
package app.ui.binding;

import binding.Events;
import kotlin.Unit;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import com.allaro.education.R;
import com.google.android.material.button.MaterialButton;
import app.signup.SignUpViewModel;

public final class ActionButtonsBinding2 extends DialogButtonsBinding implements ClickListener.ClickHandler {

    /**
     * Maps view ids to binding slots 3–6 so mapBindings can place those views in its array; slots
     * 0–2 are not listed here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cnapsLogoBg, 3);
        sViewsWithIds.put(R.id.cnapsLogo, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvSubTitle, 6);
    }

    public final ClickListener clickListener1;
    public final ClickListener clickListener2;

    /**
     * Starts at -1, with every bit set; the constructor's invalidateAll replaces it with 2. Bit 2
     * means full rebind, and bit 1 is set by setViewModel.
     */
    public long dirtyFlags = -1L;

    public ActionButtonsBinding2(DataBindingComponent axis, View value) {
        // Seven slots cover indices 0 to 6, the ones the private constructor reads.
        this(axis, value, ViewDataBinding.mapBindings(axis, value, 7, null, sViewsWithIds));
    }

    private ActionButtonsBinding2(DataBindingComponent axis, View value, Object[] objects) {
        super(axis, value,
                (MaterialButton) objects[2],
                (MaterialButton) objects[1]);
        final MaterialButton btnYes = (MaterialButton) objects[2];
        final MaterialButton btnNo = (MaterialButton) objects[1];
        final AppCompatImageView logoImage = (AppCompatImageView) objects[4];
        final AppCompatImageView logoBackground = (AppCompatImageView) objects[3];
        final AppCompatTextView tvSubTitle = (AppCompatTextView) objects[6];
        final AppCompatTextView tvTitle = (AppCompatTextView) objects[5];
        confirmButton.setTag(null);
        cancelButton.setTag(null);
        ((NestedScrollView) objects[0]).setTag(null);
        ((View) value)
                .setTag(R.id.dataBinding, this);
        // Each ClickListener carries an id that comes back to onClick: id 2 goes with the listener
        // set on confirmButton, id 1 with the one set on cancelButton.
        clickListener1 = new ClickListener(this, 2);
        clickListener2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear under the lock, so bits a setter sets while bindings run are kept for
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation attaches the listeners; a view model change needn't, because
        // onClick reads viewModel when the click happens.
        if ((dirtyFlags & 2) != 0) {
            confirmButton.setOnClickListener(clickListener1);
            cancelButton.setOnClickListener(clickListener2);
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so every field change is reported as not handled.
        return false;
    }

    @Override
    public final void onClick(int id) {
        // Id 1 comes from the cancelButton listener; with no view model set, the click does
        // nothing.
        if (id == 1) {

            SignUpViewModel viewModelValue = viewModel;
            final boolean viewModelNotNull = viewModelValue != null;

            if (viewModelNotNull) {

                SignUpViewModel viewModel = viewModelValue;

                Events.sendEvent(viewModel.getLoginEvents(), Unit.INSTANCE);
            }

        } else if (id == 2) {

            // Id 2 comes from the confirmButton listener and sends on the mobile-number event
            // stream instead.
            SignUpViewModel viewModelValue = viewModel;
            final boolean viewModelNotNull = viewModelValue != null;

            if (viewModelNotNull) {

                SignUpViewModel viewModel = viewModelValue;

                Events.sendEvent(viewModel.getMobileNoEvents(), Unit.INSTANCE);
            }

        }
    }

    @Override
    public final void setViewModel(SignUpViewModel viewModel_) {
        this.viewModel = viewModel_;
        synchronized (this) {
            // Bit 1 does not match the bit-2 mask in executeBindings, so no view is rewritten,
            // though the requested rebind still runs.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 78 is the view model's variable id, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false, so the caller knows it was not
        // consumed.
        if (variableId == 78) {
            setViewModel((SignUpViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
