/*
 * Binds an AlertDialogViewModel to a small layout. The view model's message goes into amountView,
 * and a click on payButton sends Unit through the view model's events. Views for the
 * PaymentSummaryBinding base class come from mapBindings, and two id-only views are cast as type
 * checks. setViewModel marks bit 0x1 and invalidateAll marks 0x2. executeBindings re-reads the
 * message when either bit is set, but attaches the click listener only on a full refresh.
 */
package app.ui.binding;

import kotlin.Unit;
import binding.Events;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.google.android.material.button.MaterialButton;

import callback.ClickListener;
import app.dialogs.AlertDialogViewModel;

public final class LogoutBinding extends PaymentSummaryBinding implements ClickListener.ClickHandler {

    /**
     * Maps view ids to binding-array slots 3 and 4, so mapBindings can place views that have an id
     * but no binding expression. Slots 0 to 2 hold the root and the bound views, giving five slots
     * in all.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgInformation, 3);
        sViewsWithIds.put(R.id.tvLogoutLabel, 4);
    }
    // listeners
    public final ClickListener clickCallback;

    public LogoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private LogoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (TextView) bindings[1]
            , (MaterialButton) bindings[2]
            , bindingComponent
            );
        // type checks of the views that have ids but no bindings
        AppCompatImageView imgInformation = (AppCompatImageView) bindings[3];
        TextView tvLogoutLabel = (TextView) bindings[4];
        this.payButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.amountView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Wraps this binding, as the ClickHandler, with source id 1. It is assigned before
        // invalidateAll, so the first pass already has a listener to attach.
        clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(AlertDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlertDialogViewModel viewModel = this.viewModel;
        String viewModelMessage = null;

        // With a null view model the message stays null, so amountView is given null text rather
        // than keeping a stale message.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
        }
        // The listener does not depend on the view model, so it is attached only under the
        // full-refresh bit. Swapping the view model needs no new listener because onClick reads
        // the current one.
        if ((dirtyFlags & 0x2L) != 0) {
            this.payButton.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.amountView, viewModelMessage);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // Reads the view model at click time. With none set the click does nothing, and sourceId
        // is never consulted.
        AlertDialogViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            Events.sendEvent(viewModel.getEvents(), Unit.INSTANCE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false. A value that is not an AlertDialogViewModel throws
        // ClassCastException from the cast.
        if (variableId == 78) {
            setViewModel((AlertDialogViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
