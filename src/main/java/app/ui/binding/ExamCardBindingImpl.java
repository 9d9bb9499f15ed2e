/*
 * Binds an AvailableExam onto the exam card and passes work down to the included metadata binding.
 * Setters and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of those bits, clears them, reads each exam value once, and writes the
 * card's views only when a new exam was set or everything was invalidated. Bit 1 marks a change
 * reported by the included binding, bit 2 a new exam and bit 4 a full invalidation. The included
 * binding runs its own pending work at the end of every pass.
 */
package app.ui.binding;

import binding.AppBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.allaro.datamanager.model.home.AvailableExam;
import com.allaro.education.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.Date;


public final class ExamCardBindingImpl extends ExamCardBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts = includes;
        // The view at index 1 hosts one included layout, whose binding is stored at index 8 of the
        // mapped array.
        includes.setIncludes(1, new String[]{"layout_exam_meta_data"}, new int[]{8}, new int[]{R.layout.layout_exam_meta_data});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These views are located by id rather than by binding tag; index 9 is mapped but not kept
        // in a field.
        sparseIntArray.put(R.id.levelTwoBadge, 7);
        sparseIntArray.put(R.id.horizontalDiv3, 9);
    }

    public ExamCardBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree and returns 10 slots indexed as in the static
        // tables, which the private constructor casts into the typed fields.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, includedLayouts, sViewsWithIds));
    }

    private ExamCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MaterialCardView) bindings[0], (AppCompatImageView) bindings[2], (ExamInfoBinding2) bindings[8], (View) bindings[7], (AppCompatTextView) bindings[6], (MaterialButton) bindings[4], (MaterialButton) bindings[5], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        // Clearing the tags that mapBindings used to find these views leaves them as ordinary
        // views.
        this.card.setTag(null);
        this.image.setTag(null);
        // Registers the included binding as a child so its rebind requests go through this
        // binding.
        setContainedBinding(this.metaDataLayout);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.infoText.setTag(null);
        this.certificateButton.setTag(null);
        this.takeTestButton.setTag(null);
        this.examNameText.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Reading and zeroing the flags under the lock means a setter running during this pass
        // sets fresh bits and causes another pass, so its change is not lost.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AvailableExam availableExam = this.exam;
        // Nonzero when a new exam was set (2) or everything was invalidated (4); a change reported
        // only by the included binding (1) skips the card's own views.
        long examDirty = flags & 6;
        int cardColor = 0;
        String examModelLogo = null;
        String examDate;
        Date startTime;
        Date endTime;
        boolean certificateAvailable;
        boolean levelTwo;
        String duration;
        String examName;
        int totalQuestions;
        boolean enableTakeTestButton;
        String takeTestButtonText;
        String maxMarks;
        boolean showTakeTestButton;
        if (examDirty != 0) {
            String maxMarksValue = null;
            boolean highlightItem;
            String durationValue;
            if (availableExam != null) {
                endTime = availableExam.getEndTime();
                levelTwo = availableExam.isLevelTwo();
                examDate = availableExam.getExamDate();
                startTime = availableExam.getStartTime();
                certificateAvailable = availableExam.isCertificateAvailable();
                takeTestButtonText = availableExam.getTakeTestButtonText();
                maxMarksValue = availableExam.getMaxMarks();
                examName = availableExam.getExamName();
                totalQuestions = availableExam.getTotalQuestions();
                enableTakeTestButton = availableExam.enableTakeTestButton();
                examModelLogo = availableExam.getExamModelLogo();
                highlightItem = availableExam.getHighlightItem();
                durationValue = availableExam.getDuration();
            } else {
                levelTwo = false;
                certificateAvailable = false;
                totalQuestions = 0;
                enableTakeTestButton = false;
                highlightItem = false;
                durationValue = null;
                endTime = null;
                examDate = null;
                startTime = null;
                takeTestButtonText = null;
                examName = null;
                examModelLogo = null;
            }
            if (examDirty != 0) {
                if (highlightItem) {
                    flags |= 16;
                } else {
                    flags |= 8;
                }
            }
            // Only a non-null empty label turns the take-test button off; for example "" gives
            // showTakeTestButton false, while "Start" or null give true.
            boolean buttonTextEmpty = false;
            if (takeTestButtonText != null) {
                buttonTextEmpty = takeTestButtonText.isEmpty();
            }
            // Null marks and duration become empty strings before they reach the included binding.
            maxMarks = (maxMarksValue != null ? maxMarksValue : "");
            // Highlighted exams get the light pink colour and all others white, resolved through
            // the card's resources.
            cardColor = getColorFromResource(this.card, highlightItem ? R.color.light_pink : R.color.white);
            duration = (durationValue != null ? durationValue : "");
            showTakeTestButton = !buttonTextEmpty;
        } else {
            totalQuestions = 0;
            showTakeTestButton = false;
            levelTwo = false;
            certificateAvailable = false;
            duration = null;
            endTime = null;
            examDate = null;
            startTime = null;
            maxMarks = null;
            takeTestButtonText = null;
            examName = null;
            enableTakeTestButton = false;
        }
        if ((6 & flags) != 0) {
            this.card.setCardBackgroundColor(cardColor);
            AppBindingAdapters.loadImage(this.image, examModelLogo);
            this.metaDataLayout.setSubtitle(duration);
            this.metaDataLayout.setStartDate(endTime);
            this.metaDataLayout.setExamTitle(examDate);
            this.metaDataLayout.setEndDate(startTime);
            this.metaDataLayout.setExamCode(maxMarks);
            this.metaDataLayout.setMaxAttempts(totalQuestions);
            AppBindingAdapters.setVisible(this.levelTwoBadge, levelTwo);
            AppBindingAdapters.setVisible(this.certificateButton, certificateAvailable);
            AppBindingAdapters.setVisible(this.takeTestButton, showTakeTestButton);
            // Visibility follows the label, while the enabled state follows enableTakeTestButton,
            // so a shown button can still be disabled.
            this.takeTestButton.setEnabled(enableTakeTestButton);
            TextViewBindingAdapter.setText(this.takeTestButton, takeTestButtonText);
            TextViewBindingAdapter.setText(this.examNameText, examName);
        }
        // Runs outside the dirty check so that a change reported only by the included binding
        // still reaches that binding's views.
        executeBindingsOn(this.metaDataLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending when this binding has dirty bits or the included binding has work of its own.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.metaDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops bits 1 and 2, which is harmless because bit 4
            // alone makes executeBindings rewrite every view.
            this.mDirtyFlags = 4;
        }
        this.metaDataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field 0 is the included metadata binding; any other id is not observed and reports
        // no change.
        switch (localFieldId) {
            case 0:
                return onChangeMetaDataLayout((ExamInfoBinding2) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setExam(AvailableExam availableExam) {
        this.exam = availableExam;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Uses the same id, 43, that setVariable accepts for the exam.
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.metaDataLayout.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeMetaDataLayout(ExamInfoBinding2 examHeader, int fieldId) {
        // Only field id 0, the whole-object change, sets bit 1; returning true tells the framework
        // a rebind is needed.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable.
        if (variableId == 43) {
            setExam((AvailableExam) variable);
        } else {
            return false;
        }
        return true;
    }
}
