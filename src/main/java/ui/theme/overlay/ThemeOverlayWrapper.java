package ui.theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.razorpay.R;

import contexts.ThemedContextWrapper;

/**
 * Wraps a context with a material theme overlay, unless the context already carries that overlay.
 */
public final class ThemeOverlayWrapper {

  /**
   * The platform theme attribute is listed first, so index 0 is android:theme and index 1 is the
   * app theme attribute.
   */
  public static final int[] themeAttrs = new int[] {android.R.attr.theme, R.attr.theme};
  public static final int[] overlayAttrs = new int[] {com.allaro.education.R.attr.materialThemeOverlay};

  /**
   * Wrap a context with the overlay style if given, then apply the theme attribute on top of it if
   * given; otherwise return the base context.
   */
  public static Context wrapContext(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TypedArray attributes = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
    final int themeResId = attributes.getResourceId(0, 0);
    // The array must be recycled before the variable is reused for the second lookup.
    attributes.recycle();
    // Nested inflation can pass a context that already wraps this overlay; wrapping it again would
    // stack a duplicate theme.
    final boolean alreadyApplied =
        context instanceof ThemedContextWrapper
            && ((ThemedContextWrapper) context).themeResource == themeResId;
    final boolean useOverlay = themeResId != 0 && !alreadyApplied;
    if (useOverlay) {
      final Context wrappedContext = new ThemedContextWrapper(context, themeResId);
      attributes = context.obtainStyledAttributes(attrs, themeAttrs);
      final int androidThemeId = attributes.getResourceId(0, 0);
      final int appCompatThemeId = attributes.getResourceId(1, 0);
      attributes.recycle();
      // android:theme wins over the app theme attribute when both are set.
      final int finalTheme = androidThemeId != 0 ? androidThemeId : appCompatThemeId;
      if (finalTheme != 0) {
        // Applied with force after the overlay, so the view's own theme overrides overlay values.
        wrappedContext.getTheme().applyStyle(finalTheme, true);
      }
      return wrappedContext;
    }
    return context;
  }
}
