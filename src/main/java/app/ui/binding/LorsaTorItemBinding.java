package app.ui.binding;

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
public final class LorsaTorItemBinding extends LorsaTorBindingBase  {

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
    public InverseBindingListener listener;
    public long dirtyFlags;

    public LorsaTorItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 17, null, ITEM_TAG_MAP));
    }

    /**
     * Each cast must match the view type in that slot. If a layout change puts another type there,
     * construction fails with a ClassCastException.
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
                q();
            }
        };
        this.dirtyFlags = -1L;

        this.examFeeLabel.setTag(null);
        this.examNameLabel.setTag(null);
        this.studentsLabel.setTag(null);
        this.footerLabel.setTag(null);
        this.logoView.setTag(null);
        this.statusLabel.setTag(null);
        this.timeText.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.selectCheckBox.setTag(null);
        this.scheduleLayout.setTag(null);
        this.timeLabel.setTag(null);
        this.venueText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.l();
    }

    @Override
    public boolean k() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void l() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are replaced. 0x8 alone selects every group
            // in f(), since each mask there contains it: 9 = 0x8|0x1, 0xc = 0x8|0x4, 0xa =
            // 0x8|0x2.
            dirtyFlags = 0x8L;
        }

        q();
    }

    @Override
    public void setSelectedFlag(Boolean flag) {
        // The field is written outside the lock and before its bit is set. f() reads it only after
        // taking its snapshot.
        this.selectedFlag = flag;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        e(38);
        q();
    }

    @Override
    public void setExamItem(LorsaTorItem item) {
        this.examItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        e(43);
        q();
    }

    /**
     * No observable fields are tracked here, so this always returns false.
     */
    @Override
    public boolean o(int i, int j, Object offset) {
        return false;
    }

    @Override
    public void f() {
        // Copies and clears the bits under one lock. A change that arrives during the pass sets a
        // fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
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

        // With a null examItem every string stays null, yet the fee still goes through
        // appendSuffix.
        if ((dirtyFlags & 9L) != 0L) {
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
            formattedFee = util.StringUtils.appendSuffix(examFee, "/-");
        }
        // Stroke and background colors follow selectCheckBox.isChecked(), not selectedFlag. The
        // two can differ until the listener fires.
        if ((dirtyFlags & 0xcL) != 0L) {
            boolean checked = selectCheckBox.isChecked();
            if (checked) {
                dirtyFlags |= 0x80L | 0x200L;
            } else {
                dirtyFlags |= 0x40L | 0x100L;
            }
            strokeColor = checked ? ViewDataBinding.i(cardView, R.color.pink_100)
                    : ViewDataBinding.i(cardView, R.color.white);
            containerColor = ViewDataBinding.i(containerLayout, checked ? R.color.light_pink : R.color.white);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            selectedValue = ViewDataBinding.s(selected);
            dirtyFlags |= selectedValue ? 0x20L : 0x10L;
            // Selected items show timeLabel at the x-small size, others at the medium size.
            studentsTextSize = timeLabel.getResources()
                    .getDimension(selectedValue ? R.dimen.text_size_x_small : R.dimen.text_size_medium);
            notSelected = ViewDataBinding.s(!selectedValue);
        }

        if ((dirtyFlags & 9L) != 0L) {
            p1.f_2.b(examFeeLabel, examClass);
            p1.f_2.b(examNameLabel, totalQuestionsCount);
            p1.f_2.b(footerLabel, formattedFee);
            imageloader.ImageBindingAdapters.loadImage(logoView, examLogo);
            p1.f_2.b(statusLabel, examModelName);
            p1.f_2.b(timeLabel, studentsRegistered);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            androidx.fragment.app.u0.y0(studentsLabel, selectedValue);
            androidx.fragment.app.u0.y0(footerLabel, selectedValue);
            androidx.fragment.app.u0.y0(timeText, notSelected);
            androidx.fragment.app.u0.y0(selectCheckBox, selectedValue);
            androidx.fragment.app.u0.y0(scheduleLayout, selectedValue);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension returning pixels.
            // Passing sp here would scale the size twice.
            timeLabel.setTextSize(0, studentsTextSize);
            androidx.fragment.app.u0.y0(venueText, notSelected);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            cardView.setStrokeColor(strokeColor);
            // A new ColorDrawable is made on every pass that carries bit 0x4 or 0x8.
            containerLayout.setBackground(new ColorDrawable(containerColor));
        }
        // The listener is attached only on a full rebind, not on each item or flag change.
        if ((dirtyFlags & 8L) != 0L) {
            p1.b_2.a(selectCheckBox, listener);
        }
    }
}
