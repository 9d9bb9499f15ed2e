/*
 * Abstract data-binding base for a list layout. It holds a nested summary binding, a text view and
 * a RecyclerView, plus three view-model variables that subclasses set through the abstract
 * setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lorsator.LorsaTorSharedViewModel;
import app.exams.viewmodel.ExamsViewModel;
import app.scheduled.continuations.ScheduledExamsSharedViewModel;

public abstract class RecyclerBindingBase extends ViewDataBinding {
    /**
     * This is a nested binding object rather than a view, so its views are reached through its own
     * fields.
     */
    public final CommonLorsaTorBottomLayoutBinding summaryView;
    public final com.google.android.material.textview.MaterialTextView textView;
    public final RecyclerView itemList;
    // The retry text: the same view as textView.
    public final com.google.android.material.textview.MaterialTextView retryView;
    /**
     * All three variables start as null until they are assigned.
     */
    public ScheduledExamsSharedViewModel topicModel;
    public LorsaTorSharedViewModel scheduleModel;
    public ExamsViewModel subjectSelection;

    public RecyclerBindingBase(Object bindingComponent, View root, CommonLorsaTorBottomLayoutBinding summary, com.google.android.material.textview.MaterialTextView materialTextView,
                                  RecyclerView recyclerView) {
        // Reserves 5 observable-field slots in ViewDataBinding.
        super(bindingComponent, root, 5);
        this.summaryView = summary;
        this.textView = materialTextView;
        this.itemList = recyclerView;
        this.retryView = materialTextView;
    }

    public abstract void setTopicModel(ScheduledExamsSharedViewModel topicModel);

    public abstract void setScheduleModel(LorsaTorSharedViewModel scheduleModel);

    public abstract void setSubjectSelection(ExamsViewModel subjectSelection);

}
