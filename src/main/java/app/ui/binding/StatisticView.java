package app.ui.binding;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One count of the test result's question analysis (fragment_test_result), e.g. "Correct 12": a
 * plain text view.
 */
public class StatisticView extends AppCompatTextView {
    public StatisticView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
