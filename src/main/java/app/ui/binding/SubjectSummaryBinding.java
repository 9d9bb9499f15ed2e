/*
 * Declares five text views for one subject's summary row and the summary value to bind into them.
 * A subclass implements setSummary.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.allaro.datamanager.model.test_result.SubjectWiseSummary;

public abstract class SubjectSummaryBinding extends ViewDataBinding {

    public SubjectWiseSummary summary;
    public final TextView nameText;
    public final TextView countText;
    public final TextView scoreText;
    public final TextView percentText;
    public final TextView remarkText;

    public SubjectSummaryBinding(Object obj, View root, TextView nameText, TextView countText,
                                 TextView scoreText, TextView percentText, TextView remarkText) {
        // Declares 0 observed local fields, so no field-change callbacks are set up for this
        // binding.
        super(obj, root, 0);
        this.nameText = nameText;
        this.countText = countText;
        this.scoreText = scoreText;
        this.percentText = percentText;
        this.remarkText = remarkText;
    }

    public abstract void setSummary(SubjectWiseSummary summary);
}
