package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solralor.optiontype.mathjax.MathJaxView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's own binding adapters that the binding classes call from executeBindings.
 */
public final class AppBindingAdapters {
    private AppBindingAdapters() {
    }

    // true shows the view, false removes it from the layout.
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // Formats the date with the given pattern; no date clears the text.
    public static void setDate(TextView view, Date date, String pattern) {
        view.setText(date == null ? null : new SimpleDateFormat(pattern, Locale.getDefault()).format(date));
    }

    // A time in seconds as minutes and seconds, e.g. 02:05.
    public static void setDuration(TextView view, long seconds) {
        view.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
    }

    // Loads the image at the url into the view.
    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    // Renders the content as LaTeX or as plain text.
    public static void setMathContent(MathJaxView view, String content, boolean latex) {
        view.setContent(content, latex);
    }

    // Sets the view's start margin in pixels.
    public static void setMarginStart(View view, float margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMarginStart(Math.round(margin));
        view.setLayoutParams(params);
    }
}
