/*
 * Base binding that exposes a layout's ViewPager2 as pager; it observes no fields, hence the 0
 * passed to the superclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding extends ViewDataBinding {

    public final ViewPager2 pager;

    public PagerBinding(Object component, View view, ViewPager2 viewPager2) {
        super(component, view, 0);
        this.pager = viewPager2;
    }

}
