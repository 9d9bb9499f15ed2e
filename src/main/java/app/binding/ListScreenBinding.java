/*
 * Binds a search-and-submit screen to a RatingViewModel with two-way text. The view model's text
 * flow fills the input, edits flow back through scrollListener, and a LiveData flag enables the
 * submit button, whose click turns the current text into a one-item feedback list. Bit 1 marks a
 * text flow change, 2 a submit-flag change, 4 a new view model and 8 a full invalidation.
 */
package app.binding;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBindingKtx;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.RatingViewModel;

import com.allaro.education.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public final class ListScreenBinding extends SearchBinding implements ClickListener.ClickHandler {
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    /**
     * Called by the text watcher that executeBindings attaches; copies the input's current text
     * into the view model's text flow, and does nothing while no view model is set.
     */
    public InverseBindingListener scrollListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ListScreenBinding.this.searchInput);
            RatingViewModel viewModel = ListScreenBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.getText().setValue(text);
            }
        }
    };
    public long dirtyFlags = -1L;

    public final ClickListener clickListener;

    static {
        viewIdIndexes.put(R.id.appbarLayout, 3);
        viewIdIndexes.put(R.id.toolbar, 4);
        viewIdIndexes.put(R.id.nestedScrollView, 5);
        viewIdIndexes.put(R.id.whatText, 6);
        viewIdIndexes.put(R.id.recyclerView, 7);
        viewIdIndexes.put(R.id.guideline, 8);
    }

    public ListScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdIndexes));
    }

    private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot 0 is the root and slots 1 and 2 are the tagged input and submit button; slots 4 and
        // 7 come from the id table.
        super(bindingComponent, root, (EditText) objects[1], (RecyclerView) objects[7], (MaterialButton) objects[2],
                (Toolbar) objects[4]);
        this.searchInput.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.submitButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, so the pass that handles bit 8 attaches a non-null
        // listener; it is built with this binding as handler and index 1.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int localIndex) {
        RatingViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            if (viewModel.rating != null) {
                ArrayList<String> feedback = new ArrayList<>();
                feedback.add(viewModel.getText().getValue());
                viewModel.getFeedback().setValue(feedback);
            } else {
                // rating must be set before a click reaches here; otherwise this throws an
                // uninitialized-property exception and the following throw is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("rating");
                throw null;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RatingViewModel viewModel = this.viewModel;
        String text = null;
        boolean text_empty = false;
        text_empty = (dirtyFlags & 15L) != 0L;
        if (text_empty) {
            // Mask 13 is bits 1, 4 and 8: re-point observer slot 0 at the current view model's
            // text flow, or null without one, and read its value.
            if ((dirtyFlags & 13L) != 0L) {
                MutableStateFlow<String> textValue = viewModel != null ? viewModel.getText() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, textValue);
                text = textValue != null ? textValue.getValue() : null;
            }
            if ((dirtyFlags & 14L) != 0L) {
                MutableLiveData<Boolean> submitEnabled = viewModel != null ? viewModel.getSubmitEnabled() : null;
                updateLiveDataRegistration(1, submitEnabled);
                // safeUnbox turns a null LiveData or null value into false, so the button stays
                // disabled until the flag is set.
                text_empty = ViewDataBinding.safeUnbox(submitEnabled != null ? submitEnabled.getValue() : null);
                if ((dirtyFlags & 14L) != 0L) {
                    if (text_empty) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }
            }
        }

        if ((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(searchInput, text);
        }
        // Of this class's methods only invalidateAll sets bit 8, so the watcher and click listener
        // are attached on a full pass and not again when just the view model changes.
        if ((dirtyFlags & 8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, scrollListener);
            submitButton.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 14L) != 0L) {
            // Example: the submit flag changes, onFieldChange sets bit 2, and 2 & 14 = 2 while 2 &
            // 13 = 0, so only the enabled state is updated. text_empty holds the unboxed flag here
            // because the same mask 14 gated its assignment.
            submitButton.setEnabled(text_empty);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 8 passes masks 13 and 14 too, so a full pass re-reads both
            // values and also attaches the listeners.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localIndex, Object object, int fieldId) {
        switch (localIndex) {
            case 0:
                return onChangesearchInputeTextValue((StateFlow) object, fieldId);
            case 1:
                return onChangeviewModelHider((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangesearchInputeTextValue(StateFlow TextValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeviewModelHider(MutableLiveData Hider, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable RatingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 passes masks 13 and 14 but not 8, so the next pass re-registers both observers
            // on the new view model without re-attaching the listeners.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
