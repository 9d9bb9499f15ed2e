/*
 * Holds the views of a screen built from a button toggle group, a chip group, a toolbar, an action
 * button and a ViewPager2. It also holds a SubjectViewModel slot whose setter a subclass must
 * supply.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.ChipGroup;

import subject.SubjectViewModel;

public abstract class TabbedViewPagerBaseBinding extends ViewDataBinding {
    /**
     * Read back through getViewModel, but this base never assigns it, so it is null until
     * something stores a model.
     */
    public SubjectViewModel mViewModel;
    public final MaterialButtonToggleGroup toggleGroup;
    public final ChipGroup chipGroup;
    public final Toolbar toolbar;
    public final MaterialButton actionButton;
    public final ViewPager2 viewPager;
    // The names the report screen (TestReportFragment) reads; set by the subclass.
    public MaterialButtonToggleGroup paperButtonGroup;
    public ChipGroup subjectsChipGroup;
    public View bottomLayout;

    public TabbedViewPagerBaseBinding(Object component, View view, MaterialButtonToggleGroup toggleButtonGroup, ChipGroup chipGroup, Toolbar toolbar, MaterialButton materialButton, ViewPager2 viewPager) {
        // Reserves two observed local field slots.
        super(component, view, 2);
        this.toggleGroup = toggleButtonGroup;
        this.chipGroup = chipGroup;
        this.toolbar = toolbar;
        this.actionButton = materialButton;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(SubjectViewModel subjectViewModel);

    public SubjectViewModel getViewModel() {
        return mViewModel;
    }
}
