/*
 * Fills an exam summary card. Seven setters store the title, code, subtitle, two dates, active
 * flag and attempt count, and each one sets its own dirty bit, notifies its variable id and
 * requests a rebind. executeBindings snapshots the bits and writes only the views whose inputs
 * changed. It decides each view by a mask of that input's bit plus bit 128, the full-rebind bit
 * that invalidateAll sets. setVariable routes generic variable ids to the same setters.
 */
package app.ui.binding;

import binding.AppBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.google.android.material.textview.MaterialTextView;


import java.util.Date;

public final class ExamDetailsBinding extends ExamInfoBinding2 {

    /**
     * Maps id-only views to slots 7–18; slots 0–6 are the tagged views whose tags the constructor
     * clears.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.verticalDiv1, 7);
        sViewsWithIds.put(R.id.verticalDiv2, 8);
        sViewsWithIds.put(R.id.horizontalDiv1, 9);
        sViewsWithIds.put(R.id.tvDateLabel, 10);
        sViewsWithIds.put(R.id.tvStartTimeLabel, 11);
        sViewsWithIds.put(R.id.tvEndTimeLabel, 12);
        sViewsWithIds.put(R.id.verticalDiv3, 13);
        sViewsWithIds.put(R.id.verticalDiv4, 14);
        sViewsWithIds.put(R.id.horizontalDiv2, 15);
        sViewsWithIds.put(R.id.tvQuestionsLabel, 16);
        sViewsWithIds.put(R.id.tvExamDurationLabel, 17);
        sViewsWithIds.put(R.id.tvMarksLabel, 18);
    }

    /**
     * Bits: 1 examTitle, 2 examCode, 4 startDate, 8 active, 16 subtitle, 32 maxAttempts, 64
     * endDate, 128 full rebind; 256 and 512 are added only to the local copy. The constructor's
     * invalidateAll replaces -1 with 128.
     */
    public long dirtyFlags = -1L;

    public ExamDetailsBinding(DataBindingComponent axis, View value) {
        // Nineteen slots cover indices 0 to 18.
        this(axis, value, ViewDataBinding.mapBindings(axis, value, 19, null, sViewsWithIds));
    }

    private ExamDetailsBinding(DataBindingComponent axis, View value, Object[] objects) {
        super(axis, value,
                (MaterialTextView) objects[1],
                (TextView) objects[3],
                (TextView) objects[5],
                (TextView) objects[6],
                (TextView) objects[4],
                (MaterialTextView) objects[2]);
        final View horizontalDiv_1 = (View) objects[9];
        final View horizontalDiv_2 = (View) objects[15];
        final MaterialTextView title = (MaterialTextView) objects[1];
        final MaterialTextView tvDateLabel = (MaterialTextView) objects[10];
        final TextView tvDateTime = (TextView) objects[3];
        final MaterialTextView tvEndTimeLabel = (MaterialTextView) objects[12];
        final TextView tvEndTimeValue = (TextView) objects[5];
        final TextView tvExamDurationValue = (TextView) objects[17];
        final TextView tvMarksValue = (TextView) objects[6];
        final TextView tvQuestionsValue = (TextView) objects[18];
        final TextView tvStartTimeValue = (TextView) objects[4];
        final TextView tvSubTitle4 = (TextView) objects[16];
        final MaterialTextView tvTitle = (MaterialTextView) objects[2];
        final MaterialTextView tvTitleLabel = (MaterialTextView) objects[11];
        final View verticalDiv_1 = (View) objects[7];
        final View verticalDiv_2 = (View) objects[8];
        final View verticalDiv_3 = (View) objects[13];
        final View verticalDiv_4 = (View) objects[14];
        ((ConstraintLayout) objects[0]).setTag(null);
        // Tags on the root and the six bound views are reset to null once the views are in their
        // slots.
        titleView.setTag(null);
        startDateView.setTag(null);
        endDateView.setTag(null);
        codeView.setTag(null);
        maxAttemptsView.setTag(null);
        statusView.setTag(null);
        ((View) value)
                .setTag(R.id.dataBinding, this);
        // Setting the full-rebind value makes every mask match, so the first executeBindings fills
        // all views.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        int colorTextPrimary = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read once, after the snapshot; a setter that runs later sets its bit again
        // and is handled by the next pass.
        String titleValue = this.examTitle;
        String examCodeValue = examCode;
        Date startDateValue = startDate;
        boolean isActive = active;
        String examTitleValue = subtitle;
        int maxAttemptsValue = maxAttempts;
        Date endDateValue = endDate;

        // 136 is 8 plus 128, so the colour is computed only when active changed or on a full
        // rebind. Otherwise colorTextPrimary stays 0, but it is not applied either, because the
        // setTextColor step uses the same mask.
        long dirtyFlagsActive = dirtyFlags & ((long) 136);
        if (dirtyFlagsActive != 0) {
            if (dirtyFlagsActive != 0) {
                // Bits 512/256 record which text colour branch was taken.
                dirtyFlags |= isActive ? 512L : 256L;
            }
            if (isActive) {
                colorTextPrimary = ViewDataBinding.getColorFromResource(titleView, R.color.pink_100);
            } else {
                colorTextPrimary = ViewDataBinding.getColorFromResource(titleView, R.color.dark_shade_60);
            }
        }

        long dirtyFlagsSubtitle = dirtyFlags & ((long) 144);
        // 144 is 16 plus 128. The subtitle gets a minutes suffix, so "45" becomes "45 mins"; under
        // Java string concatenation, a null subtitle gives "null mins".
        String durationText = dirtyFlagsSubtitle != 0 ? (examTitleValue + " mins") : null;
        long dirtyFlagsMaxAttempts = dirtyFlags & ((long) 160);
        // 160 is 32 plus 128; the int is turned into text, so 3 becomes "3".
        String maxAttemptsText = dirtyFlagsMaxAttempts != 0 ? "" + maxAttemptsValue : null;
        // 192 is 64 plus 128, covering endDate.
        long dirtyFlagsEndDate = dirtyFlags & ((long) 192);

        // 129 is 1 plus 128, so the title text is written only on a title change or a full rebind.
        if ((dirtyFlags & ((long) 129)) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
        if ((dirtyFlags & ((long) 136)) != 0) {
            this.titleView.setTextColor(colorTextPrimary);
        }
        if ((dirtyFlags & ((long) 132)) != 0) {
            // 132 is 4 plus 128. Bit 4 is set by setEndDate, which stores into startDate, so the
            // date passed to setEndDate is shown here with the time pattern h:mm a.
            AppBindingAdapters.setDate(startDateView, startDateValue, "h:mm a");
        }
        if (dirtyFlagsSubtitle != 0) {
            // The minutes text goes into endDateView.
            TextViewBindingAdapter.setText(this.endDateView, durationText);
        }
        if ((dirtyFlags & ((long) 130)) != 0) {
            // 130 is 2 plus 128.
            TextViewBindingAdapter.setText(this.codeView, examCodeValue);
        }
        if (dirtyFlagsMaxAttempts != 0) {
            TextViewBindingAdapter.setText(this.maxAttemptsView, maxAttemptsText);
        }
        if (dirtyFlagsEndDate != 0) {
            // Bit 64 comes from setStartDate, which stores into endDate, so that date is shown in
            // statusView with the same pattern.
            AppBindingAdapters.setDate(statusView, endDateValue, "h:mm a");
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
            dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes are never handled here.
        return false;
    }

    @Override
    public final void setExamTitle(String title) {
        this.examTitle = title;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void setExamCode(String examCode) {
        this.examCode = examCode;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public final void setEndDate(Date startDate) {
        // Stores into startDate and sets bit 4, the bit that drives startDateView.
        this.startDate = startDate;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void setStartDate(Date endDate) {
        // Stores into endDate and sets bit 64, the bit that drives statusView.
        this.endDate = endDate;
        synchronized (this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(String examTitle) {
        // The subtitle feeds the minutes text in endDateView through bit 16.
        this.subtitle = examTitle;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final void setActive(boolean active) {
        this.active = active;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void setMaxAttempts(int maxAttempts) {
        this.maxAttempts = maxAttempts;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id matches the one its setter passes to notifyPropertyChanged. The Boolean and
        // Integer casts unbox, so a null for id 37 or 76 throws NullPointerException; unknown ids
        // return false.
        if (variableId == 20) {
            setExamTitle((String) variable);
        } else if (variableId == 75) {
            setExamCode((String) variable);
        } else if (variableId == 18) {
            setEndDate((Date) variable);
        } else if (variableId == 68) {
            setStartDate((Date) variable);
        } else if (variableId == 17) {
            setSubtitle((String) variable);
        } else if (variableId == 37) {
            setActive((Boolean) variable);
        } else if (variableId == 76) {
            setMaxAttempts((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
