/*
 * Abstract binding for an exam information view. It holds the title, status, start date, end date,
 * code and maximum-attempts views, plus public fields for the values bound to them, and leaves
 * every setter to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import java.util.Date;

public abstract class ExamInfoBinding2 extends ExamHeader {
    public final MaterialTextView titleView;
    public final MaterialTextView statusView;
    public final TextView startDateView;
    public final TextView endDateView;
    public final TextView codeView;
    public final TextView maxAttemptsView;

    // Bindable fields
    public String examTitle;
    public String subtitle;
    public Date startDate;
    public Date endDate;
    public String examCode;
    public int maxAttempts;
    public boolean active;

    /**
     * Arguments arrive as title, start, end, code, attempts and then status, so a subclass must
     * pass the status view last even though its field is declared second.
     */
    public ExamInfoBinding2(Object bindingComponent,
                               View root,
                               MaterialTextView title,
                               TextView startDate,
                               TextView endDate,
                               TextView examCode,
                               TextView maxAttempts,
                               MaterialTextView status) {
        super(bindingComponent, root, 0);
        titleView = title;
        this.startDateView = startDate;
        this.endDateView= endDate;
        this.codeView = examCode;
        this.maxAttemptsView = maxAttempts;
        statusView = status;
    }


    /**
     * The setters are abstract, so the concrete subclass decides how each value is stored and when
     * it reaches the views.
     */
    public abstract void setSubtitle(String subtitle);

    public abstract void setActive(boolean active);

    public abstract void setEndDate(Date endDate);

    public abstract void setExamCode(String examCode);

    public abstract void setMaxAttempts(int maxAttempts);

    public abstract void setExamTitle(String title);

    public abstract void setStartDate(Date startDate);
}
