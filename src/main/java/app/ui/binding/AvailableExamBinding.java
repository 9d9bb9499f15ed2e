/*
 * Base binding for an available-exam layout. It holds final references to three text views, which
 * a subclass constructor passes in, and public fields for an exam, an ExamBottomSheet and a
 * subtitle string, with abstract setters declared for those three values.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.allaro.datamanager.model.home.AvailableExam;

import app.scheduled.continuations.ExamBottomSheet;

public abstract class AvailableExamBinding extends ViewDataBinding {

    public final AppCompatTextView examAvailableCode;
    public final AppCompatTextView examAvailableName;
    public final AppCompatTextView examAvailableTotalQuestion;
    public AvailableExam mExam;
    public ExamBottomSheet mViewModel;
    public String nSubTitle;

    /**
     * The zero passed as the last argument to ViewDataBinding is its local field count, so this
     * base class observes no fields.
     */
    public AvailableExamBinding(Object _bindingComponent, View _root,
        AppCompatTextView examAvailableCode,
        AppCompatTextView examAvailableName,
        AppCompatTextView examAvailableTotalQuestion
    ) {
        super(_bindingComponent, _root, 0);
        this.examAvailableCode = examAvailableCode;
        this.examAvailableName = examAvailableName;
        this.examAvailableTotalQuestion = examAvailableTotalQuestion;
    }

    public abstract void setExam(AvailableExam exam);

    public abstract void setViewModel(ExamBottomSheet viewModel);

    public abstract void setSubTitle(java.lang.String subTitle);
}
