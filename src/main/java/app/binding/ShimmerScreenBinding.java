/*
 * Abstract holder for a screen with a shimmer layout, close and info icons, back and retry buttons
 * and a header binding. The constructor stores its fields from the views it receives and asks
 * ViewDataBinding for six observable slots for a subclass to use.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.base.TextBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public abstract class ShimmerScreenBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final AppCompatImageView closeIcon;
    public final AppCompatImageView infoIcon;
    public final TextBinding headerBinding;
    public final MaterialButton backButton;
    public final MaterialButton retryButton;
    /**
     * ShimmerFrameLayout draws an animated shimmer over its child views.
     */
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Receives views already resolved by a subclass, which must pass them in this parameter order.
     */
    public ShimmerScreenBinding(Object _bindingComponent,
                                View _root,
                                ConstraintLayout rootLayout,
                                AppCompatImageView closeIcon,
                                AppCompatImageView infoIcon,
                                TextBinding headerBinding,
                                MaterialButton backButton,
                                RecyclerView viewPager,
                                MaterialButton retryButton,
                                ShimmerFrameLayout shimmerLayout,
                                ChipGroup shimmerSection,
                                Toolbar bottomNavigation,
                                ViewPager2 topNavigation) {
        // The 6 sets how many observable slots the base class allocates for a subclass to
        // register.
        super(_bindingComponent, _root, 6);
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.infoIcon = infoIcon;
        this.headerBinding = headerBinding;
        this.backButton = backButton;
        this.retryButton = retryButton;
        this.shimmerLayout = shimmerLayout;
    }
}
