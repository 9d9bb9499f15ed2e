/*
 * Holds the three views of the topic-wise analysis layout as final fields, so the subclass and
 * callers can reach them directly.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;

/**
 * Base binding of fragment_topic_wise_analysis (VelreVanAnalysisFragment): the toolbar, the subject
 * chips and the topic list.
 */
public abstract class TopicWiseAnalysisBinding extends ViewDataBinding {
    /**
     * Toolbar at the top of the screen.
     */
    public final MaterialToolbar toolbar;
    /**
     * Group that holds the subject chips.
     */
    public final ChipGroup chipGroup;
    /**
     * List of topics.
     */
    public final RecyclerView recyclerView;

    protected TopicWiseAnalysisBinding(Object bindingComponent, View root, MaterialToolbar toolbar, ChipGroup chipGroup, RecyclerView recyclerView) {
        // Zero is the library's count of observed local fields, so this binding tracks none.
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
        this.chipGroup = chipGroup;
        this.recyclerView = recyclerView;
    }
}
