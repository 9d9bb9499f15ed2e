/*
 * Abstract binding base that exposes two RecyclerViews, a question number list and a stats list.
 * Subclasses receive them already mapped and decide in setViewModel whether the screen's view
 * model is used.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import testengine.viewmodel.TestEngineFragmentViewModel;

public abstract class StatsRecyclerBinding extends ViewDataBinding {
    public final RecyclerView questionNumberRecyclerView;
    public final RecyclerView statsRecyclerView;

    public StatsRecyclerBinding(Object obj, View view, RecyclerView questionNumberRecyclerView, RecyclerView statsRecyclerView) {
        super(obj, view, 0);
        this.questionNumberRecyclerView = questionNumberRecyclerView;
        this.statsRecyclerView = statsRecyclerView;
    }

    public abstract void setViewModel(TestEngineFragmentViewModel testEngineFragmentViewModel);
}
