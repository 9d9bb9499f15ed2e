/*
 * Binds one exam card. executeBindings pushes an item's texts, logo, colours and visibilities into
 * the card, restyles the card for the checkbox's checked state, and shows the checkbox only for a
 * selected item whose registration is open. The item and selected-flag setters, the checkbox's
 * inverse-binding listener and invalidateAll each put a bit into mDirtyFlags and request a rebind.
 * executeBindings then reads and clears the flags under the lock and refreshes only the groups
 * those bits cover.
 */
package app.ui.binding;

import binding.AppBindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.allaro.datamanager.model.LorsaTorItem;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;


public final class LorsaTorCardBinding extends ExamItemBindingBase {
    /**
     * Slots 22 to 27 of the 28 mapBindings slots hold these six labels. The constructor reads only
     * slots 0 to 21.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final MaterialCardView cardView;
    public final ConstraintLayout contentLayout;
    // Marks the checkbox state dirty so the selection-dependent backgrounds and colours rebind.
    public InverseBindingListener checkedChangeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            LorsaTorCardBinding binding;
            synchronized (LorsaTorCardBinding.this) {
                binding = LorsaTorCardBinding.this;
                // Bit 4 makes the next pass recompute the checked-state styling. The lock keeps
                // this OR from racing the read-and-clear in executeBindings.
                binding.mDirtyFlags = 4L | binding.mDirtyFlags;
            }
            binding.requestRebind();
        }
    };
    /**
     * Bit 1 means the item changed, 2 the selected flag changed, 4 the checkbox toggled, and 8 a
     * full invalidation. The field starts as all ones, but invalidateAll in the constructor
     * replaces that with 8.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.allaro.education.R.id.examDateLabel, 22);
        sViewsWithIds.put(com.allaro.education.R.id.questionsLabel, 23);
        sViewsWithIds.put(com.allaro.education.R.id.marksLabel, 24);
        sViewsWithIds.put(com.allaro.education.R.id.timeLabel, 25);
        sViewsWithIds.put(com.allaro.education.R.id.studentsRegisteredLabel, 26);
        sViewsWithIds.put(com.allaro.education.R.id.examFeeLabel, 27);
    }

    public LorsaTorCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 28, null, sViewsWithIds));
    }

    private LorsaTorCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass receives the mapped views in the order its constructor declares, and each
        // view's tag is then cleared.
        super(bindingComponent, view, (MaterialTextView) bindings[5], (AppCompatImageView) bindings[4],
                (ConstraintLayout) bindings[7], (MaterialTextView) bindings[8], (MaterialTextView) bindings[17],
                (MaterialTextView) bindings[16], (AppCompatImageView) bindings[2], (MaterialTextView) bindings[6],
                (View) bindings[20], (ConstraintLayout) bindings[11], (MaterialTextView) bindings[12],
                (MaterialTextView) bindings[21], (ConstraintLayout) bindings[9], (MaterialTextView) bindings[10],
                (AppCompatImageView) bindings[19], (AppCompatImageView) bindings[18],
                (MaterialCheckBox) bindings[3], (MaterialTextView) bindings[15], (ConstraintLayout) bindings[13],
                (MaterialTextView) bindings[14]);
        this.feeLabel.setTag(null);
        this.logoView.setTag(null);
        this.container.setTag(null);
        this.examFeeLabel.setTag(null);
        this.examNameLabel.setTag(null);
        this.studentsLabel.setTag(null);
        this.arrowView.setTag(null);
        this.checkIndicator.setTag(null);
        this.divider.setTag(null);
        this.detailsLayout.setTag(null);
        this.classLabel.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.durationLabel.setTag(null);
        this.selectedContainer.setTag(null);
        this.dateField.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.selectCheckBox.setTag(null);
        this.statusLabel.setTag(null);
        this.footerLayout.setTag(null);
        this.footerLabel.setTag(null);
        // Storing the binding under the dataBinding tag lets DataBindingUtil find it from the root
        // view. invalidateAll then schedules the first full pass.
        view.setTag(com.allaro.education.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding leaves its bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LorsaTorItem examItem = this.examItem;
        Boolean selected = this.selectedFlag;
        // Bit 1 or bit 8, meaning an item change or a full invalidation, makes every item-derived
        // value get recomputed.
        long itemDirty = dirtyFlags & 9L;
        String examFeeText;
        String durationText;
        int examDateColor;
        boolean hideStrikeValue;
        String noteText;
        boolean nextLevelAvailable;
        String totalQuestionsCount;
        String basePrice;
        String examModelName;
        String studentsRegistered;
        String maxMarks;
        String examModelDate;
        String examLogo;
        boolean registrationEnded;
        boolean registrationOpen;
        boolean showDiscountedValueInStrike;
        if (itemDirty != 0L) {
            String examFee;
            String duration;
            if (examItem != null) {
                nextLevelAvailable = examItem.isNextLevelAvailable();
                totalQuestionsCount = examItem.getTotalQuestionsCount();
                basePrice = examItem.getBasePrice();
                examModelName = examItem.getExamModelName();
                examFee = examItem.getExamFee();
                duration = examItem.getDuration();
                studentsRegistered = examItem.getStudentsRegistered();
                registrationEnded = examItem.isRegistrationEnded();
                maxMarks = examItem.getMaxMarks();
                showDiscountedValueInStrike = examItem.getShowDiscountedValueInStrike();
                examModelDate = examItem.getExamModelDate();
                examLogo = examItem.getExamLogo();
            } else {
                nextLevelAvailable = false;
                registrationEnded = false;
                showDiscountedValueInStrike = false;
                duration = null;
                examFee = null;
                totalQuestionsCount = null;
                basePrice = null;
                examModelName = null;
                studentsRegistered = null;
                maxMarks = null;
                examModelDate = null;
                examLogo = null;
            }
            // Of the higher bits set into this local mask, only 0x1000000 (an item without a next
            // level) and 0x2000 (selected) are tested later, to decide whether registrationEnded
            // is read again.
            if (itemDirty != 0L) {
                dirtyFlags |= nextLevelAvailable ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                if (registrationEnded) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // Example: a fee of 500 and a duration of 30 give "500/-" and "30Mins".
            examFeeText = (examFee + "/-");
            durationText = (duration + "Mins");
            // The date text bound to examFeeLabel turns pink_100 once registration has ended and
            // is grey_46 otherwise.
            examDateColor = ViewDataBinding.getColorFromResource(this.examFeeLabel,
                    registrationEnded ? com.allaro.education.R.color.pink_100 : com.allaro.education.R.color.grey_46);
            registrationOpen = !registrationEnded;
            hideStrikeValue = !showDiscountedValueInStrike;
            if ((9L & dirtyFlags) != 0L) {
                if (registrationOpen) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            // The note reads registration_ended once registration closes and
            // next_level_available_note otherwise. It is shown when a next level exists or
            // registration has ended.
            noteText = this.durationLabel.getResources()
                    .getString(registrationOpen ? com.allaro.education.R.string.next_level_available_note
                    : com.allaro.education.R.string.registration_ended);
        } else {
            // Neither an item change nor an invalidation is pending, so these defaults stand and
            // the item-bound views below are skipped.
            registrationOpen = false;
            hideStrikeValue = false;
            examDateColor = 0;
            registrationEnded = false;
            nextLevelAvailable = false;
            showDiscountedValueInStrike = false;
            examFeeText = null;
            durationText = null;
            noteText = null;
            totalQuestionsCount = null;
            basePrice = null;
            examModelName = null;
            studentsRegistered = null;
            maxMarks = null;
            examModelDate = null;
            examLogo = null;
        }
        // Bit 4 or bit 8, a checkbox toggle or a full pass, derives the styling from the
        // checkbox's current checked state rather than from selectedFlag.
        long checkedDirty = dirtyFlags & 0xcL;
        Drawable footerBackground;
        int dividerColor;
        Drawable selectedContainerBackground;
        Drawable detailsBackground;
        long openFlag;
        Drawable containerBackground;
        int strokeColor;
        int contentColor;
        if (checkedDirty != 0L) {
            boolean checked = this.selectCheckBox.isChecked();
            if (checkedDirty != 0L) {
                long checkedFlags;
                long extraFlag;
                if (checked) {
                    checkedFlags = dirtyFlags | 0x20L | 0x80L | 0x200L | 0x800L | 0x8000L | 0x80000L;
                    extraFlag = 2097152L;
                } else {
                    checkedFlags = dirtyFlags | 0x10L | 0x40L | 0x100L | 0x400L | 0x4000L | 0x40000L;
                    extraFlag = 1048576L;
                }
                dirtyFlags = checkedFlags | extraFlag;
            }
            // When checked, the container, details, selected container and footer get
            // border_box_selected, the divider gets pink_10, the content gets light_pink and the
            // card stroke gets pink_100. When unchecked they get border_box, dessert_ash_40, white
            // and white.
            selectedContainerBackground = AppCompatResources.getDrawable(this.selectedContainer.getContext(),
                    !checked ? com.allaro.education.R.drawable.border_box
                    : com.allaro.education.R.drawable.border_box_selected);
            Context context;
            int drawableId;
            if (checked) {
                context = this.footerLayout.getContext();
                drawableId = com.allaro.education.R.drawable.border_box_selected;
            } else {
                context = this.footerLayout.getContext();
                drawableId = com.allaro.education.R.drawable.border_box;
            }
            footerBackground = AppCompatResources.getDrawable(context, drawableId);
            dividerColor = ViewDataBinding.getColorFromResource(this.divider,
                    checked ? com.allaro.education.R.color.pink_10 : com.allaro.education.R.color.dessert_ash_40);
            if (checked) {
                contentColor = ViewDataBinding.getColorFromResource(this.contentLayout,
                        com.allaro.education.R.color.light_pink);
            } else {
                contentColor = ViewDataBinding.getColorFromResource(this.contentLayout,
                        com.allaro.education.R.color.white);
            }
            if (checked) {
                strokeColor = ViewDataBinding.getColorFromResource(this.cardView, com.allaro.education.R.color.pink_100);
            } else {
                strokeColor = ViewDataBinding.getColorFromResource(this.cardView, com.allaro.education.R.color.white);
            }
            if (checked) {
                detailsBackground = AppCompatResources.getDrawable(this.detailsLayout.getContext(),
                        com.allaro.education.R.drawable.border_box_selected);
            } else {
                detailsBackground = AppCompatResources.getDrawable(this.detailsLayout.getContext(),
                        com.allaro.education.R.drawable.border_box);
            }
            containerBackground = checked
                    ? AppCompatResources.getDrawable(this.container.getContext(),
                            com.allaro.education.R.drawable.border_box_selected)
                    : AppCompatResources.getDrawable(this.container.getContext(), com.allaro.education.R.drawable.border_box);
            openFlag = 8388608L;
        } else {
            strokeColor = 0;
            dividerColor = 0;
            detailsBackground = null;
            selectedContainerBackground = null;
            footerBackground = null;
            contentColor = 0;
            openFlag = 8388608L;
            containerBackground = null;
        }
        // Bit 1, 2 or 8 unboxes selectedFlag with safeUnbox, so a null Boolean counts as false.
        long selectedDirty = dirtyFlags & 0xbL;
        boolean isSelected;
        if (selectedDirty != 0L) {
            isSelected = ViewDataBinding.safeUnbox(selected);
            if (selectedDirty != 0L) {
                if (isSelected) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            isSelected = false;
        }
        // When the item has no next level or is selected, registrationEnded is read again from the
        // item. This lets a selection-only change (bit 2) still work out registrationOpen, even
        // though the item block above was skipped.
        if ((dirtyFlags & 0x1002000L) != 0L) {
            if (examItem != null) {
                registrationEnded = examItem.isRegistrationEnded();
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= registrationEnded ? 131072L : 65536L;
            }
            if ((dirtyFlags & 0x2000L) != 0L) {
                registrationOpen = !registrationEnded;
                if ((dirtyFlags & 9L) != 0L) {
                    dirtyFlags |= !registrationOpen ? 4194304L : openFlag;
                }
            }
        }
        long checkBoxDirty = dirtyFlags & 0xbL;
        // The checkbox is only shown while the item is selected and registration is still open.
        if (checkBoxDirty != 0L) {
            // Trace for a selection-only change: bit 2 skips the item block, and 0x2000 is set
            // because selected is true. registrationEnded is then re-read as false, so
            // registrationOpen becomes true and passes through this check unchanged.
            if (!isSelected) {
                registrationOpen = false;
            }
        } else {
            // No checkbox-related bit is pending, so the checkbox visibility is left untouched
            // below.
            registrationOpen = false;
        }
        long itemBindDirty = dirtyFlags & 9L;
        // Example: nextLevelAvailable false with registrationEnded true gives noteVisible true,
        // and both false hide the note.
        boolean noteVisible = itemBindDirty != 0L ? nextLevelAvailable ? true : registrationEnded : false;
        if (itemBindDirty != 0L) {
            // feeLabel and logoView appear only after registration ends. examNameLabel and
            // rightIcon show the base price only when the discounted value is struck through, and
            // leftIcon shows in the opposite case.
            AppBindingAdapters.setVisible(this.feeLabel, registrationEnded);
            AppBindingAdapters.setVisible(this.logoView, registrationEnded);
            TextViewBindingAdapter.setText(this.examFeeLabel, examModelDate);
            this.examFeeLabel.setTextColor(examDateColor);
            AppBindingAdapters.setVisible(this.examNameLabel, showDiscountedValueInStrike);
            TextViewBindingAdapter.setText(this.examNameLabel, basePrice);
            TextViewBindingAdapter.setText(this.studentsLabel, examFeeText);
            // The exam logo string is loaded into arrowView, and the exam model name goes to
            // checkIndicator.
            AppBindingAdapters.loadImage(this.arrowView, examLogo);
            TextViewBindingAdapter.setText(this.checkIndicator, examModelName);
            AppBindingAdapters.setVisible(this.divider, nextLevelAvailable);
            TextViewBindingAdapter.setText(this.classLabel, maxMarks);
            AppBindingAdapters.setVisible(this.durationLabel, noteVisible);
            TextViewBindingAdapter.setText(this.durationLabel, noteText);
            TextViewBindingAdapter.setText(this.dateField, totalQuestionsCount);
            AppBindingAdapters.setVisible(this.leftIcon, hideStrikeValue);
            AppBindingAdapters.setVisible(this.rightIcon, showDiscountedValueInStrike);
            TextViewBindingAdapter.setText(this.statusLabel, studentsRegistered);
            TextViewBindingAdapter.setText(this.footerLabel, durationText);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            // New ColorDrawables are built on each styling pass for the divider and content
            // backgrounds from the resolved colours.
            this.container.setBackground(containerBackground);
            this.divider.setBackground(new ColorDrawable(dividerColor));
            this.detailsLayout.setBackground(detailsBackground);
            this.cardView.setStrokeColor(strokeColor);
            this.contentLayout.setBackground(new ColorDrawable(contentColor));
            this.selectedContainer.setBackground(selectedContainerBackground);
            this.footerLayout.setBackground(footerBackground);
        }
        if (checkBoxDirty != 0L) {
            AppBindingAdapters.setVisible(this.selectCheckBox, registrationOpen);
        }
        // The inverse listener is attached only on a full pass (bit 8), which the constructor's
        // invalidateAll triggers, and later passes don't attach it again.
        if ((dirtyFlags & 8L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.selectCheckBox, null, this.checkedChangeListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns bit 8 instead of OR-ing it in, because the 9, 0xc and 0xb masks all
            // include bit 8, so a full pass refreshes every group.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void setSelectedFlag(Boolean selected) {
        // The value is stored before the bit is set so the next executeBindings reads it. 38 is
        // also the id that setVariable routes here.
        this.selectedFlag = selected;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public final void setExamItem(LorsaTorItem examItem) {
        // Bit 1 drives the item block, the registrationEnded re-read and the checkbox visibility.
        // 43 is also the id that setVariable routes here.
        this.examItem = examItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (variableId == 38) {
            setSelectedFlag((Boolean) variable);
        } else if (variableId == 43) {
            setExamItem((LorsaTorItem) variable);
        } else {
            return false;
        }
        return true;
    }
}
