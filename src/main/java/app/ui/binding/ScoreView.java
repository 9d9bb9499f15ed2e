package app.ui.binding;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The test result's score badge (fragment_test_result): a plain text view that shows a score such
 * as "42/60" or a rank.
 */
public class ScoreView extends AppCompatTextView {
    public ScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
