/*
 * Binds the model papers block of the exam sheet: a heading and two fixed rows labelled as model
 * papers 1 and 2. Each row is shown only if the exam has that many papers. Setters store the exam,
 * the sheet or the heading in inherited fields and OR in a dirty bit. executeBindings then reruns
 * only the sections whose mask meets those bits. The sheet is read only when a row is clicked, so
 * setting it alone changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.scheduled.continuations.ExamBottomSheet;
import binding.AppBindingAdapters;
import callback.ClickListener;
import com.allaro.datamanager.model.home.AvailableExam;
import com.allaro.education.R;
import java.util.List;

/**
 * item_model_papers: the heading (subtitle) and one row per model paper of the exam (the first
 * two). A row click hands the paper's index to the sheet's listener and closes the sheet.
 * Dirty bits: 1 exam, 2 viewModel, 4 subtitle, 8 full rebind.
 */
public final class ItemModelPapersBinding extends ExamStatusView implements ClickListener.ClickHandler {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.examAvailableCode, 1);
        sViewsWithIds.put(R.id.examAvailableName, 2);
        sViewsWithIds.put(R.id.examAvailableTotalQuestion, 3);
    }

    /**
     * Built with source ids 1 and 2, which onClick turns into paper indexes 0 and 1.
     */
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;
    public long mDirtyFlags = -1L;

    public ItemModelPapersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemModelPapersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        // The callbacks must exist before this call, because the full pass it requests attaches
        // them to the rows.
        invalidateAll();
    }

    @Override
    public void onClick(int sourceId) {
        ExamBottomSheet sheet = this.mViewModel;
        AvailableExam exam = this.mExam;
        // With no sheet, no exam or no listener, the click is ignored and the sheet stays open.
        if (sheet != null && exam != null && sheet.getListener() != null) {
            // Row 1 gives index 0 and row 2 gives index 1.
            sheet.getListener().onExamStatusChanged(sourceId - 1, exam);
            sheet.dismiss();
        }
    }

    @Override
    public void setExam(AvailableExam exam) {
        this.mExam = exam;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Uses the same id that setVariable matches for the exam, so observers of that property
        // are told of the change.
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public void setViewModel(ExamBottomSheet viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    /**
     * Sends no property notification and is not reachable through setVariable; only a direct call
     * reaches it, such as ExamStatusView.setSubtitle.
     */
    @Override
    public void setSubTitle(String subTitle) {
        this.nSubTitle = subTitle;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 43) {
            setExam((AvailableExam) variable);
        } else if (variableId == 7) {
            setViewModel((ExamBottomSheet) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Mask 12 means the subtitle bit or a full pass.
        if ((dirtyFlags & 12L) != 0L) {
            TextViewBindingAdapter.setText(examAvailableName, nSubTitle);
        }
        // The listeners and row labels never change, so they are set only on a full pass.
        if ((dirtyFlags & 8L) != 0L) {
            examAvailableCode.setOnClickListener(mCallback1);
            examAvailableTotalQuestion.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setText(examAvailableCode, "Model Paper 1");
            TextViewBindingAdapter.setText(examAvailableTotalQuestion, "Model Paper 2");
        }
        // Mask 9 means a new exam or a full pass. For example, a list with one paper shows row 1
        // and hides row 2; a null exam or list counts as 0 and hides both rows.
        if ((dirtyFlags & 9L) != 0L) {
            List<String> papers = mExam != null ? mExam.getModelQuestionPaperList() : null;
            int count = papers != null ? papers.size() : 0;
            AppBindingAdapters.setVisible(examAvailableCode, count > 0);
            AppBindingAdapters.setVisible(examAvailableTotalQuestion, count > 1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone runs every section, because each mask above includes it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
