/*
 * Abstract binding base for a score card with four text views. Callers set resultItem, and a
 * generated subclass turns it into texts during its rebind pass. clearResult is the hook that
 * schedules that pass after the item changes.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solralor.testengine.models.testreport.SubjectWiseAndCumulativeResultItem;

public abstract class ScoreResultBinding extends ViewDataBinding {

    public final TextView outOfText;
    public final TextView percentileText;
    /**
     * Data shown by the card. Assigning this field alone schedules nothing; call clearResult
     * afterwards so the change is displayed.
     */
    public SubjectWiseAndCumulativeResultItem resultItem;
    public final TextView rankText;
    public final TextView scoreText;

    public ScoreResultBinding(Object obj, View view, TextView percentileText, TextView rankText, TextView scoreText, TextView outOfText) {
        super(obj, view, 0);
        this.percentileText = percentileText;
        this.rankText = rankText;
        this.scoreText = scoreText;
        this.outOfText = outOfText;
    }

    /**
     * Implementations mark the item as dirty and request a rebind.
     */
    public abstract void clearResult();
}
