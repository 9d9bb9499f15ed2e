/*
 * Binds a LorsaTorSharedViewModel to a layout with a paper list, an empty text, a container, a
 * count header and a pay button. The model's retry flag and list are observed as StateFlows under
 * local ids 0 and 3, and its fee and selected count as LiveData under ids 1 and 2. A change in any
 * of them sets one dirty bit, and the next executeBindings updates only the views tied to that
 * bit. Clicks go back to the model: two of them reload the list and the pay button launches
 * InitiatePaymentCoroutine.
 */
package app.ui.binding;

import coroutines.CoroutineLauncher;
import binding.AppBindingAdapters;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import app.lorsator.LorsaTorSharedViewModel;
import app.lorsator.InitiatePaymentCoroutine;
import callback.ClickListener;

/**
 * Binds the exam-selection view model to the paper list, header, empty text, container and pay
 * button. Bits are 0x1 showRetryView, 0x2 totalFee, 0x4 selectedCount, 0x8 lorsaTorList, 0x10
 * refresh, 0x20 paper and 0x40 full rebind.
 */
public final class PaymentSheetBinding extends ModelPapersBinding implements ClickListener.ClickHandler {

    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with the full-rebind bit
     * 0x40.
     */
    public long mDirtyFlags = -1L;
    public final MaterialButton mPayButton;
    public final ClickListener mCallback2;
    public final ClickListener mCallback1;
    public final ClickListener mCallback3;

    public PaymentSheetBinding(DataBindingComponent bindingComponent, View view) {
        // Passing null as the id table means all six view slots are filled from the views' binding
        // tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null));
    }

    private PaymentSheetBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (RecyclerView) bindings[1],
                (MaterialTextView) bindings[2],
                (ConstraintLayout) bindings[3],
                (MaterialTextView) bindings[4]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mPayButton = (MaterialButton) bindings[5];
        this.mPayButton.setTag(null);
        this.modelPapersList.setTag(null);
        this.emptyText.setTag(null);
        this.container.setTag(null);
        this.headerText.setTag(null);
        // Stores this binding on the root under the dataBinding id after clearing the tags that
        // marked the bound views.
        view.setTag(com.allaro.education.R.id.dataBinding, this);

        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        mCallback3 = new ClickListener(this, 3);
        invalidateAll();

    }


    @Override
    public final void refresh() {
        // Clears the loaded flag, so the next pass, through bit 0x10, hides the container until
        // the flag is set true again.
        this.paperLoaded = false;
        synchronized (this) {
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void setPaper(LorsaTorSharedViewModel paper) {
        this.paper = paper;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    // 1: empty text, 2: header text, 3: pay button
    @Override
    public final void onClick(int id) {
        switch(id) {
            case 1: {
                // Cases 1 and 2 both ask the model to fetch the list again; nothing happens while
                // no model is set.
                LorsaTorSharedViewModel d = this.paper;
                if(d != null) {
                    d.fetchLorsaTorListData();
                }
                break;
            }
            case 2: {
                LorsaTorSharedViewModel d = this.paper;
                if(d != null) {
                    d.fetchLorsaTorListData();
                }
                break;
            }
            case 3: {
                LorsaTorSharedViewModel d = this.paper;
                if(d != null) {
                    // The payment coroutine is built around the same model and handed, together
                    // with it, to CoroutineLauncher.launch.
                    CoroutineLauncher.launch(d, new InitiatePaymentCoroutine(d));
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step keeps a change that arrives mid-pass
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelPaperLoaded = this.paperLoaded;
        LorsaTorSharedViewModel paper = this.paper;
        boolean modelPaperRetry = false;
        String totalFeeStr;
        String selectedCountText;
        boolean modelPaperGetValueModelPaperList;

        // Mask 0x6f covers any source bit, 0x20 paper or 0x40 full rebind. 0x10 is left out
        // because refresh only affects the container, which reads the loaded flag directly.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                StateFlow retryVi;
                if (paper != null) {
                    retryVi = paper.showRetryView;
                } else {
                    retryVi = null;
                }
                // Moves the slot 0 observation to the current model's flow, or drops it when there
                // is no model, so an earlier model's changes no longer mark this binding.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, retryVi);
                // A missing flow or a null value unboxes to false, which hides the empty text.
                modelPaperRetry = ViewDataBinding.safeUnbox(retryVi != null ? (Boolean) retryVi.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                MutableLiveData<String> totalFee;
                if (paper != null) {
                    totalFee = paper.totalFee;
                } else {
                    totalFee = null;
                }
                updateLiveDataRegistration(1, totalFee);
                // Example: a fee value of "450" gives "450/- Pay Now". With no LiveData or a null
                // value, string concatenation gives "null/- Pay Now".
                totalFeeStr = (totalFee != null ? totalFee.getValue() : null) + "/- Pay Now";
            } else {
                totalFeeStr = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                MutableLiveData selectedCount;
                if (paper != null) {
                    selectedCount = paper.selectedCount;
                } else {
                    selectedCount = null;
                }
                updateLiveDataRegistration(2, selectedCount);
                // Example: a count of 3 gives "3 selected"; a missing LiveData or a null value
                // gives "null selected".
                selectedCountText = ("" + String.valueOf(
                        selectedCount != null ? (Integer) selectedCount.getValue() : null) + " selected");
            } else {
                selectedCountText = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                MutableStateFlow modelPaper;
                if (paper != null) {
                    modelPaper = paper.lorsaTorList;
                } else {
                    modelPaper = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, modelPaper);
                List modelPaperList;
                if (modelPaper != null) {
                    modelPaperList = (List) modelPaper.getValue();
                } else {
                    modelPaperList = null;
                }
                // The list is shown only when it has at least one item; a null flow, a null list
                // or an empty list all hide it. For example, 2 items make it visible.
                if ((modelPaperList != null ? modelPaperList.size() : 0) > 0) {
                    modelPaperGetValueModelPaperList = true;
                } else {
                    modelPaperGetValueModelPaperList = false;
                }
            } else {
                modelPaperGetValueModelPaperList = false;
            }
        } else {
            // This branch is reached only when no model-derived bit is set, and then every view
            // update below that uses these values is skipped too.
            modelPaperRetry = false;
            selectedCountText = null;
            modelPaperGetValueModelPaperList = false;
            totalFeeStr = null;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners are installed only on a full rebind. They read this.paper when a click
            // happens, so a new model needs no reinstall.
            this.mPayButton.setOnClickListener(mCallback3);
            this.emptyText.setOnClickListener(mCallback1);
            this.headerText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mPayButton, totalFeeStr);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            AppBindingAdapters.setVisible(this.modelPapersList, modelPaperGetValueModelPaperList);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            AppBindingAdapters.setVisible(this.emptyText, modelPaperRetry);
        }
        // Mask 0x50 means refresh or full rebind; setPaper alone does not touch the container.
        if ((dirtyFlags & 0x50L) != 0) {
            AppBindingAdapters.setVisible(this.container, modelPaperLoaded);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, selectedCountText);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x40, which every mask in executeBindings includes,
                // so the next pass refreshes all views.
                mDirtyFlags = 0x40L;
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
        // Local ids follow the registration calls: 0 is the retry flag, 1 the fee, 2 the selected
        // count and 3 the list; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePaperShowRetryView((StateFlow) object, fieldId);
            case 1 :
                return onChangePaperTotalFee((MutableLiveData) object, fieldId);
            case 2 :
                return onChangePaperSelectedCount((MutableLiveData) object, fieldId);
            case 3 :
                return onChangePaperLorsaTorList((MutableStateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaperShowRetryView(StateFlow PaperShowRetryView, int fieldId) {
        // Field id 0 stands for the observed value as a whole. Marking the bit and returning true
        // schedules a rebind of only the views that depend on that value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaperTotalFee(MutableLiveData PaperTotalFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaperSelectedCount(MutableLiveData PaperSelectedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaperLorsaTorList(MutableStateFlow PaperLorsaTorList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 21 is accepted; other ids return false, so the caller can offer the variable
        // elsewhere.
        if (variableId == 21) {
            setPaper((LorsaTorSharedViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
