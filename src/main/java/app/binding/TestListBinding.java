/*
 * Abstract base for a test list screen, holding an app bar, a status toggle group, an included
 * paper header binding, a submit button and a RecyclerView, plus the PaperListModel view model.
 * The 2 passed to ViewDataBinding reserves two observed-field slots, and subclasses implement
 * setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import syllabus.PaperListModel;

public abstract class TestListBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    /**
     * The included header's own binding, through which its Paper is set with setPaper.
     */
    public final PaperHeaderBinding includedLayout;
    public final MaterialButtonToggleGroup statusGroup;
    public final MaterialButton submit;
    public final RecyclerView testsRecyclerView;
    public PaperListModel viewModel;

    public TestListBinding(Object object, View view, AppBarLayout appBarLayout, MaterialButtonToggleGroup materialButtonToggleGroup, PaperHeaderBinding paperHeaderBinding, MaterialButton materialButton, RecyclerView recyclerView) {
        super(object, view, 2);
        this.appBarLayout = appBarLayout;
        statusGroup = materialButtonToggleGroup;
        includedLayout = paperHeaderBinding;
        submit = materialButton;
        testsRecyclerView = recyclerView;
    }

    public abstract void setViewModel(PaperListModel paperListModel);
}
