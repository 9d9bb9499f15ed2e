/*
 * Abstract base holding the views of a card layout: a header, two side images, a shimmer
 * placeholder, a horizontal scroller and a pager. A subclass maps the layout and hands the views
 * to the constructor, which stores each one in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardListBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final LinearLayout container;
    public final AppCompatImageView leftImage;
    public final AppCompatImageView rightImage;
    public final MaterialTextView headerText;
    public final ShimmerFrameLayout shimmerLayout;
    public final HorizontalScrollView scrollView;
    public final ViewPager2 pager;

    public CardListBinding(Object component, View root, MaterialCardView card, LinearLayout container,
                              AppCompatImageView leftImage, AppCompatImageView rightImage, MaterialTextView headerText,
                              ShimmerFrameLayout shimmerLayout, HorizontalScrollView scrollView, ViewPager2 pager) {
        // Passes 4 as the count of observable slots the base class tracks, so subclasses may
        // register up to four observed values by local index 0 to 3.
        super(component, root, 4);
        this.cardView = card;
        this.container = container;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.headerText = headerText;
        this.shimmerLayout = shimmerLayout;
        this.scrollView = scrollView;
        this.pager = pager;
    }
}
