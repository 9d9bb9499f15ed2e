/*
 * Abstract binding for a filter screen that holds a subject list, a question list and a summary
 * text inside a constraint layout. Its two view-model variables are assigned through abstract
 * setters that a concrete subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ui.home.observers.HomeViewModel;
import app.scheduled.continuations.ScheduledExamsSharedViewModel;

public abstract class FilterListBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView subjectList;
    public ScheduledExamsSharedViewModel filterState;
    public HomeViewModel selectedSubject;
    public final RecyclerView questionList;
    public final TextView summaryText;

    public FilterListBinding(Object bindingComponent, View view,
                                ConstraintLayout root, RecyclerView subjects, RecyclerView questions, TextView summary) {
        // The 2 is ViewDataBinding's count of observable local fields that the concrete subclass
        // tracks.
        super(bindingComponent, view, 2);
        rootLayout = root;
        subjectList = subjects;
        questionList = questions;
        summaryText = summary;
    }

    public abstract void setFilterState(ScheduledExamsSharedViewModel vm);

    public abstract void setSelectedSubject(HomeViewModel vm);
}
