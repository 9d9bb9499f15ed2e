package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Date;

/**
 * The exam sheet's view of the layout_exam_meta_data binding (ExamInfoBinding2): its setters
 * under the names the sheet uses. The duration goes to the view that appends " mins", the exam
 * date to the title; times, marks and question count go where the exam card puts them.
 */
public abstract class ExamHeader extends ViewDataBinding {

    public ExamHeader(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setExamTitle(String title);

    public abstract void setStartDate(Date startDate);

    public abstract void setSubtitle(String subtitle);

    public abstract void setEndDate(Date endDate);

    public abstract void setExamCode(String examCode);

    public abstract void setMaxAttempts(int maxAttempts);

    public abstract void setActive(boolean active);

    public void setDuration(String duration) {
        setSubtitle(duration);
    }

    public void setExamDate(String examDate) {
        setExamTitle(examDate);
    }

    public void setStartTime(Date startTime) {
        setEndDate(startTime);
    }

    public void setEndTime(Date endTime) {
        setStartDate(endTime);
    }

    public void setMaxMarks(String maxMarks) {
        setExamCode(maxMarks);
    }

    public void setTotalQuestions(int totalQuestions) {
        setMaxAttempts(totalQuestions);
    }

    /** An expired test shows its date in the highlight colour. */
    public void setTestExpired(boolean testExpired) {
        setActive(testExpired);
    }
}
