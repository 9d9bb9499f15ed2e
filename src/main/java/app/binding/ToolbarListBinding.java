/*
 * Abstract binding for a screen whose toolbar holds a nav icon, a title and a search input, plus
 * three recycler views for questions, options and search results. It keeps the
 * TestQuestionsViewModel, which a subclass binds through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import testquestions.TestQuestionsViewModel;

public abstract class ToolbarListBinding extends ViewDataBinding {

    /**
     * Starts null until a subclass assigns it.
     */
    public TestQuestionsViewModel viewModel;
    public final AppCompatImageView navIconView;
    public final RecyclerView questionsList;
    public final RecyclerView optionsList;
    public final AutoCompleteTextView searchInput;
    public final RecyclerView resultsList;
    public final MaterialTextView titleView;
    public final Toolbar toolbar;

    public ToolbarListBinding(
        Object _bindingComponent,
        View _root,
        AppCompatImageView navIcon,
        RecyclerView questionsList,
        RecyclerView optionsList,
        AutoCompleteTextView searchInput,
        RecyclerView searchResultsList,
        MaterialTextView title,
        Toolbar toolbar) {
        // Six tells ViewDataBinding how many observed local fields a subclass may register.
        super(_bindingComponent, _root, 6);
        this.navIconView = navIcon;
        this.questionsList = questionsList;
        this.optionsList = optionsList;
        this.searchInput = searchInput;
        this.resultsList = searchResultsList;
        this.titleView = title;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(TestQuestionsViewModel viewModel);
}
