/*
 * Declares the views and bound values of a model papers list: the list, header, container and
 * empty-state text. Subclasses implement setPaper and refresh.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lorsator.LorsaTorSharedViewModel;
import com.google.android.material.textview.MaterialTextView;

/**
 * A model paper list with an empty-state text, bound to an LorsaTorSharedViewModel.
 * paperLoaded is a plain field with no setter here.
 */
public abstract class ModelPapersBinding extends ViewDataBinding {

    public LorsaTorSharedViewModel paper;
    public boolean paperLoaded;
    public final RecyclerView modelPapersList;
    public final MaterialTextView emptyText;
    public final ConstraintLayout container;
    public final MaterialTextView headerText;

    public ModelPapersBinding(Object obj, View root, RecyclerView modelPapersList,
                              MaterialTextView emptyText, ConstraintLayout container,
                              MaterialTextView headerText) {
        // Declares 4 observed local fields, unlike the other bases shown, which declare 0 or 1.
        super(obj, root, 4);
        this.modelPapersList = modelPapersList;
        this.emptyText = emptyText;
        this.container = container;
        this.headerText = headerText;
    }

    /**
     * The base gives refresh no behavior; its effect is set by each subclass.
     */
    public abstract void refresh();

    public abstract void setPaper(LorsaTorSharedViewModel paper);
}
