/*
 * Binds a stats card with the four value TextViews from StatsBaseBinding plus static icons,
 * captions and a divider. There are no variables or observed fields. Each bind after invalidateAll
 * writes "%" into the first value text and "/" into the third, and clears the second and fourth.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.google.android.material.card.MaterialCardView;


public final class TimeStatsBinding extends StatsBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slots 5 to 13 are the icons, captions and divider, found by id. Slots 1 to 4 are the
        // value texts and slot 0 is the card root.
        sViewsWithIds.put(R.id.scoreImage, 5);
        sViewsWithIds.put(R.id.scoreText, 6);
        sViewsWithIds.put(R.id.accuracyImage, 7);
        sViewsWithIds.put(R.id.accuracyText, 8);
        sViewsWithIds.put(R.id.dividerView, 9);
        sViewsWithIds.put(R.id.totalTimeTakenImage, 10);
        sViewsWithIds.put(R.id.totalTimeTakenText, 11);
        sViewsWithIds.put(R.id.avgTimePerQuestionImage, 12);
        sViewsWithIds.put(R.id.avgTimePerQuestionText, 13);
    }

    public TimeStatsBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, null, sViewsWithIds));
    }

    private TimeStatsBinding(DataBindingComponent component, View view, Object[] objects) {
        // Slot 2 becomes firstValueText, 4 secondValueText, 1 thirdValueText and 3
        // fourthValueText, following StatsBaseBinding's parameter order.
        super(component, view, (TextView) objects[2], (TextView) objects[4], (TextView) objects[1], (TextView) objects[3]);
        // These views are only cast into locals; none is stored or bound.
        AppCompatImageView accuracyImage = (AppCompatImageView) objects[7];
        TextView accuracyText = (TextView) objects[8];
        AppCompatImageView avgTimePerQuestionImage = (AppCompatImageView) objects[12];
        TextView avgTimePerQuestionText = (TextView) objects[13];
        View dividerView = (View) objects[9];
        AppCompatImageView scoreImage = (AppCompatImageView) objects[5];
        TextView scoreText = (TextView) objects[6];
        AppCompatImageView totalTimeTakenImage = (AppCompatImageView) objects[10];
        TextView totalTimeTakenText = (TextView) objects[11];
        firstValueText.setTag(null);
        secondValueText.setTag(null);
        ((MaterialCardView) objects[0]).setTag(null);
        thirdValueText.setTag(null);
        fourthValueText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String avgTimePerQuestion;
        String accuracy;
        // Mask 3 covers bits 1 and 2. invalidateAll sets 2, so the constant strings are chosen;
        // with neither bit set both stay null and the write below is skipped too.
        if ((dirtyFlags & 3) != 0L) {
            accuracy = "%";
            avgTimePerQuestion = "/";
        } else {
            avgTimePerQuestion = null;
            accuracy = null;
        }

        if ((dirtyFlags & 3) != 0L) {
            // The "%" value goes to firstValueText and the "/" value to thirdValueText, while the
            // second and fourth get null text.
            TextViewBindingAdapter.setText(firstValueText, accuracy);
            TextViewBindingAdapter.setText(secondValueText, null);
            TextViewBindingAdapter.setText(thirdValueText, avgTimePerQuestion);
            TextViewBindingAdapter.setText(fourthValueText, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag this class writes after construction, so it alone triggers
            // the text writes.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables, every id returns false.
        return false;
    }
}
