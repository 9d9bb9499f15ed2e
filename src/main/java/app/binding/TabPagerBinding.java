package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import tabs.TabsViewModel;

/**
 * Base for a tabbed pager screen. The view fields are final and set once from the views the
 * subclass maps; the view model is the one the subclass's setViewModel stores.
 */
public abstract class TabPagerBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager2 viewPager;
    @Nullable
    public TabsViewModel mViewModel;

    public TabPagerBinding(Object obj, View view, TabLayout tabLayout, Toolbar toolbar, ViewPager2 viewPager2) {
        // Its subclass reacts to exactly one observed slot, index 0, in o.
        super(obj, view, 1);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager2;
    }

    public abstract void setViewModel(@Nullable TabsViewModel tabsViewModel);
}
