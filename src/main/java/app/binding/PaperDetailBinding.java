/*
 * Shows a Paper's header: the exam name as the toolbar title, plus the question count, total marks
 * and duration as text. setPaper stores the paper, sets dirty bit 1 and requests a rebind.
 * executeBindings then derives the strings from the paper and writes them into the four views held
 * by PaperHeaderBinding. invalidateAll sets bit 4, so both paths pass the same mask of 5.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.solralor.testengine.models.Paper;


public final class PaperDetailBinding extends PaperHeaderBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slots 5 to 7 are static label views found by id. The bound views at slots 1 to 4 are
        // located by mapBindings without this table.
        sViewsWithIds.put(R.id.question, 5);
        sViewsWithIds.put(R.id.duration, 6);
        sViewsWithIds.put(R.id.marks, 7);
    }

    public PaperDetailBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds));
    }

    private PaperDetailBinding(DataBindingComponent component, View view, Object[] objects) {
        // Slot 3 becomes duration, 4 marks, 2 question and 1 toolbar, following the base
        // constructor's parameter order.
        super(component, view, (MaterialTextView) objects[3], (MaterialTextView) objects[4], (MaterialTextView) objects[2], (MaterialToolbar) objects[1]);
        // These label views are only cast into locals; nothing binds to them.
        MaterialTextView durationLabel = (MaterialTextView) objects[6];
        MaterialTextView marksLabel = (MaterialTextView) objects[7];
        MaterialTextView questionLabel = (MaterialTextView) objects[5];
        duration.setTag(null);
        marks.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        question.setTag(null);
        toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Paper paper = this.paper;
        String marksValue = null;
        String questions = null;
        String title = null;
        String durationValue = null;
        // 5 is bit 1 (paper set) or bit 4 (invalidateAll). With a null paper every count stays 0
        // and the title null, so the views show "0", "0" and "0 mins" with no title.
        if ((dirtyFlags & 5L) != 0L) {
            int qCount = 0;
            int mCount = 0;
            int dMinutes = 0;
            if (paper != null) {
                qCount = paper.getTotalQuestions();
                mCount = paper.getTotalMarks();
                title = paper.getExamName();
                dMinutes = paper.getDurationInMinutes();
            }

            questions = String.valueOf(qCount);
            marksValue = String.valueOf(mCount);
            // For example, a paper with a 90-minute duration yields "90 mins".
            durationValue = (String.valueOf(dMinutes) + " mins");
        }

        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(duration, durationValue);
            TextViewBindingAdapter.setText(marks, marksValue);
            TextViewBindingAdapter.setText(question, questions);
            toolbar.setTitle(title);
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
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void setPaper(Paper paper) {
        this.paper = paper;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // 50 is the variable id of the paper, the same one setVariable accepts.
        notifyPropertyChanged(50);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is rejected with false.
        if (variableId == 50) {
            setPaper((Paper) variable);
        } else {
            return false;
        }
        return true;
    }
}
