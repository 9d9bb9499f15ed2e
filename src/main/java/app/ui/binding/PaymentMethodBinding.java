/*
 * Drives one payment row from LorsaTorSharedViewModel. Two LiveData fields, selectedCount and
 * totalFee, are registered under local ids 0 and 1, and their changes set dirty bits that
 * executeBindings turns into the title text, the pay button text and the value passed to
 * AppBindingAdapters.setVisible for the row layout. Clicks on the title and the pay button reach
 * onClick through two ClickListener instances and either refetch the list data or launch a payment
 * coroutine. The model is held in mViewModel and read afresh on every pass and every click.
 */
package app.ui.binding;

import coroutines.CoroutineLauncher;
import binding.AppBindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lorsator.LorsaTorSharedViewModel;
import app.lorsator.InitiatePaymentCoroutine;

import callback.ClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


/**
 * Binds one payment row to LorsaTorSharedViewModel. Dirty bits are 0x1 for selectedCount, 0x2
 * for totalFee, 0x4 for viewModel and 0x8 for a full rebind.
 */
public final class PaymentMethodBinding extends BasePaymentItemBinding implements ClickListener.ClickHandler {

    /**
     * Starting at -1 makes hasPendingBindings report work before the first pass.
     */
    public long dirtyFlags = -1L;
    public final MaterialButton payButton;

    public PaymentMethodBinding(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped, with no separate id table: index 0 is the row layout, 1 the
        // title text and 2 the pay button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private PaymentMethodBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (MaterialTextView) bindings[1]);
        this.payButton = (MaterialButton) bindings[2];
        // The mapped views' tags are cleared and the root is tagged with this binding, so the
        // binding can be found from its root view.
        this.payButton.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        root.setTag(com.allaro.education.R.id.dataBinding, this);
        // Ids 1 and 2 are the onClick cases: 1 for the title and 2 for the pay button.
        titleClickListener = new ClickListener(this, 1);
        payListener = new ClickListener(this, 2);
        // Called last, so the first pass runs with the full-rebind bit and installs the listeners.
        invalidateAll();
    }

    public final ClickListener titleClickListener;
    public final ClickListener payListener;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x8 alone. Both read masks (0xd and 0xe) contain it, so every view is
            // refreshed and the click listeners are reinstalled.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelectedCount((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelTotalFee((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSelectedCount(MutableLiveData<Integer> ViewModelSelectedCount, int fieldId) {
        // field id 0 stands for every property
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTotalFee(MutableLiveData<String> ViewModelTotalFee, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable LorsaTorSharedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the bits under the lock, so changes made during the pass wait for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LorsaTorSharedViewModel viewModel = this.mViewModel;
        boolean hasSelection = false;
        String payText = null;
        String selectedText;

        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                // read viewModel.selectedCount
                MutableLiveData<Integer> selectedCount;
                if (viewModel != null) {
                    selectedCount = viewModel.selectedCount;
                } else {
                    selectedCount = null;
                }
                updateLiveDataRegistration(0, selectedCount);
                Integer selectedCountValue;
                if (selectedCount != null) {
                    selectedCountValue = selectedCount.getValue();
                } else {
                    selectedCountValue = null;
                }
                // The text uses the boxed value, so 3 gives "3 selected" and a missing value gives
                // "null selected". safeUnbox turns that missing value into 0, which leaves
                // hasSelection false.
                String countText = "" + selectedCountValue;
                int count = ViewDataBinding.safeUnbox(selectedCountValue);
                selectedText = (countText + " selected");
                if (count > 0) {
                    hasSelection = true;
                }
            } else {
                selectedText = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                // read viewModel.totalFee
                MutableLiveData<String> totalFee;
                if (viewModel != null) {
                    totalFee = viewModel.totalFee;
                } else {
                    totalFee = null;
                }
                updateLiveDataRegistration(1, totalFee);
                if (totalFee != null) {
                    payText = totalFee.getValue();
                }
                // Appends the suffix to the fee, so "500" becomes "500/- Pay Now"; a missing fee
                // gives "null/- Pay Now".
                payText = (payText + "/- Pay Now");
            }
        } else {
            selectedText = null;
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            this.payButton.setOnClickListener(payListener);
            this.titleText.setOnClickListener(titleClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.payButton, payText);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // Visibility and title share mask 0xd because both come from selectedCount, and
            // hasSelection is true only for a count above 0.
            AppBindingAdapters.setVisible(this.rootLayout, hasSelection);
            TextViewBindingAdapter.setText(this.titleText, selectedText);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // With no view model both cases do nothing. Case 1 refetches the list data and case 2
        // launches InitiatePaymentCoroutine.
        switch (sourceId) {
            case 1: {
                LorsaTorSharedViewModel viewModel1 = mViewModel;
                if (viewModel1 != null) {
                    viewModel1.fetchLorsaTorListData();
                }
                break;
            }
            case 2: {
                LorsaTorSharedViewModel viewModel2 = mViewModel;
                if (viewModel2 != null) {
                    CoroutineLauncher.launch(viewModel2, new InitiatePaymentCoroutine(viewModel2));
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
