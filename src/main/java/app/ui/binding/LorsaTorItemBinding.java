/*
 * Concrete data binding for an exam card, extending LorsaTorBinding. Each setter stores its
 * variable, sets a bit in dirtyFlags under the object lock, notifies the property id and requests
 * a rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. The checkbox feeds this loop through an inverse-binding listener attached on a
 * full rebind, so each check or uncheck sets its own bit and recolors the card.
 */
package app.ui.binding;

import binding.AppBindingAdapters;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.allaro.datamanager.model.LorsaTorItem;
import com.allaro.education.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds one LorsaTorItem and a selected flag onto an exam card. Text comes from the item,
 * visibility from the flag, and card colors from the checkbox's own checked state.
 */
public final class LorsaTorItemBinding extends LorsaTorBinding {

    /**
     * Puts four view ids at fixed slots 13 to 16 of the 17-slot array that mapBindings fills; the
     * constructor casts slot 15 to the date autocomplete field it passes to the superclass.
     */
    public static final SparseIntArray ITEM_TAG_MAP;
    static {
        ITEM_TAG_MAP = new SparseIntArray();
        ITEM_TAG_MAP.put(com.allaro.education.R.id.classLabel, 13);
        ITEM_TAG_MAP.put(com.allaro.education.R.id.durationLabel, 14);
        ITEM_TAG_MAP.put(com.allaro.education.R.id.selectExamDateAutoCompleteTextView, 15);
        ITEM_TAG_MAP.put(com.allaro.education.R.id.studentsRegisteredLabel, 16);
    }
    public final MaterialCardView cardView;
    public final ConstraintLayout containerLayout;
    /**
     * Fires when the checkbox state changes and sets bit 0x4, so the next pass recomputes the card
     * and container colors.
     */
    public InverseBindingListener listener;
    /**
     * Holds the pending-update bits; the setters, the listener and executeBindings change it only
     * inside a lock on this binding.
     */
    public long dirtyFlags;

    public LorsaTorItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, ITEM_TAG_MAP));
    }

    /**
     * Slot 0 is the card and slot 1 is its inner layout. The other casts pass views to
     * LorsaTorBinding in its parameter order, so slot indexes must stay in step with the layout
     * the array was mapped from.
     */
    private LorsaTorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (MaterialTextView) bindings[5],
                (MaterialTextView) bindings[6],
                (MaterialTextView) bindings[8],
                (MaterialTextView) bindings[9],
                (AppCompatImageView) bindings[2],
                (MaterialTextView) bindings[4],
                (View) bindings[11],
                (MaterialCheckBox) bindings[3],
                (MaterialAutoCompleteTextView) bindings[15],
                (TextInputLayout) bindings[7],
                (MaterialTextView) bindings[12],
                (MaterialTextView) bindings[10]);
        this.listener = new InverseBindingListener() {
            @Override
            public void onChange() {
                synchronized (LorsaTorItemBinding.this) {
                    dirtyFlags |= 0x4L;
                }
                // The rebind is requested outside the synchronized block, so the lock is held only
                // while the bit is set.
                requestRebind();
            }
        };
        // The value -1 sets every bit, but invalidateAll below replaces it with just 0x8 before
        // the constructor returns.
        this.dirtyFlags = -1L;

        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.feeText.setTag(null);
        this.iconView.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.selectCheckBox.setTag(null);
        this.dropdownLayout.setTag(null);
        this.dateText.setTag(null);
        this.venueText.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so it can later be looked
        // up from the view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x8 is part of every mask
            // executeBindings tests; this one bit refreshes all views and reattaches the checkbox
            // listener.
            dirtyFlags = 0x8L;
        }

        requestRebind();
    }

    @Override
    public void setSelected(Boolean flag) {
        this.selectedFlag = flag;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 38 is the id that setVariable routes to this setter.
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public void setExamItem(LorsaTorItem item) {
        this.examItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 43 is the id that setVariable routes to this setter.
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object offset, int j) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the bits in one locked step means a setter that runs during this
            // pass sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x1: exam item, 0x2: selected flag, 0x4: checkbox state, 0x8: full rebind
        LorsaTorItem examItem = this.examItem;
        Boolean selected = selectedFlag;
        String studentsRegistered = null;
        String examClass = null;
        String totalQuestionsCount = null;
        String examLogo = null;
        String examModelName = null;
        String examFee = null;
        String formattedFee = null;
        int strokeColor = 0;
        int containerColor = 0;
        boolean selectedValue = false;
        boolean notSelected = false;
        float studentsTextSize = 0f;

        if ((dirtyFlags & 9L) != 0L) {
            // A null item leaves every field null, and string concatenation then turns the null
            // fee into "null/-"; a fee of "500" gives "500/-".
            if (examItem != null) {
                // read form.studentsRegistered
                studentsRegistered = examItem.getStudentsRegistered();
                // read form.examClass
                examClass = examItem.getExamClass();
                // read form.totalQuestionsCount
                totalQuestionsCount = examItem.getTotalQuestionsCount();
                // read form.examLogo
                examLogo = examItem.getExamLogo();
                // read form.examModelName
                examModelName = examItem.getExamModelName();
                // read form.examFee
                examFee = examItem.getExamFee();
            }

            // read form.examFee/-
            formattedFee = (examFee + "/-");
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            // The checked state is read from the view itself, so a tap recolors the card through
            // bit 0x4 without any setter call.
            boolean checked = selectCheckBox.isChecked();
            if (checked) {
                dirtyFlags |= 0x80L | 0x200L;
            } else {
                dirtyFlags |= 0x40L | 0x100L;
            }
            strokeColor = checked ? ViewDataBinding.getColorFromResource(cardView, R.color.pink_100)
                    : ViewDataBinding.getColorFromResource(cardView, R.color.white);
            containerColor = ViewDataBinding.getColorFromResource(containerLayout, checked ? R.color.light_pink : R.color.white);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            // safeUnbox maps a null flag to false, so an unset flag is treated as not selected.
            selectedValue = ViewDataBinding.safeUnbox(selected);
            dirtyFlags |= selectedValue ? 0x20L : 0x10L;
            // Selected items show dateText at the x-small size, others at the medium size.
            studentsTextSize = dateText.getResources()
                    .getDimension(selectedValue ? R.dimen.text_size_x_small : R.dimen.text_size_medium);
            // notSelected is always the opposite of selectedValue, so timeText and venueText
            // always receive the opposite value from the divider, fee, checkbox and dropdown.
            notSelected = ViewDataBinding.safeUnbox(!selectedValue);
        }

        if ((dirtyFlags & 9L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, examClass);
            TextViewBindingAdapter.setText(titleText, totalQuestionsCount);
            TextViewBindingAdapter.setText(feeText, formattedFee);
            AppBindingAdapters.loadImage(iconView, examLogo);
            TextViewBindingAdapter.setText(statusText, examModelName);
            TextViewBindingAdapter.setText(dateText, studentsRegistered);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            AppBindingAdapters.setVisible(divider, selectedValue);
            AppBindingAdapters.setVisible(feeText, selectedValue);
            AppBindingAdapters.setVisible(timeText, notSelected);
            AppBindingAdapters.setVisible(selectCheckBox, selectedValue);
            AppBindingAdapters.setVisible(dropdownLayout, selectedValue);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension because that method
            // returns pixels.
            dateText.setTextSize(0, studentsTextSize);
            AppBindingAdapters.setVisible(venueText, notSelected);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            cardView.setStrokeColor(strokeColor);
            // A new ColorDrawable is built on each pass in which bit 0x4 or 0x8 is set.
            containerLayout.setBackground(new ColorDrawable(containerColor));
        }
        if ((dirtyFlags & 8L) != 0L) {
            // The listener is attached only on a full rebind, with null as the checked-change
            // listener; from then on it is what sets bit 0x4 when the checkbox changes.
            CompoundButtonBindingAdapter.setListeners(selectCheckBox, null, listener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves the binding unchanged; a value of the wrong type
        // fails its cast.
        if (variableId == 38) {
            setSelected((Boolean) variable);
        } else if (variableId == 43) {
            setExamItem((LorsaTorItem) variable);
        } else {
            return false;
        }
        return true;
    }
}
