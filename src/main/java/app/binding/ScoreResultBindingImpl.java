/*
 * Concrete score-card binding. It maps twelve slots from the layout, keeps four text views in the
 * base, and in executeBindings turns resultItem into score, "Out of" total, rank and percentage
 * strings. Dirty bit 1 comes from clearResult and bit 2 from invalidateAll. Either bit makes the
 * next pass re-read the item and set all four texts.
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
import com.solralor.testengine.models.testreport.SubjectWiseAndCumulativeResultItem;

public final class ScoreResultBindingImpl extends ScoreResultBinding {

    /**
     * Slots 5 to 11 hold the views found by id. Slots 1 to 4 are the four text views located by
     * tag, and slot 0 is the root card.
     */
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.scoreImage, 5);
        sparseIntArray.put(R.id.scoreText, 6);
        sparseIntArray.put(R.id.dividerView, 7);
        sparseIntArray.put(R.id.rankImage, 8);
        sparseIntArray.put(R.id.rankText, 9);
        sparseIntArray.put(R.id.percentileImage, 10);
        sparseIntArray.put(R.id.percentileText, 11);
    }

    /**
     * Bits: 1 means the item changed, 2 means a full rebind. Bits 4 and 8 are only OR-ed into a
     * local copy during a pass.
     */
    public long pendingFlags;

    public ScoreResultBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 12, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private ScoreResultBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slot mapping: 4 is percentileText, 3 is rankText, 1 is scoreText and 2 is outOfText.
        // These are not the id-mapped scoreText and rankText views in slots 6 and 9.
        super(dataBindingComponent, root, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.pendingFlags = -1L;

        // The id-mapped views are cast but not kept, so the cast only checks the layout's view
        // types.
        View dividerView = (View) bindings[7];
        AppCompatImageView percentileImage = (AppCompatImageView) bindings[10];
        TextView percentileTextView = (TextView) bindings[11];
        AppCompatImageView rankImage = (AppCompatImageView) bindings[8];
        TextView rankTextView = (TextView) bindings[9];
        AppCompatImageView scoreImage = (AppCompatImageView) bindings[5];
        TextView scoreTextView = (TextView) bindings[6];
        ((MaterialCardView) bindings[0]).setTag(null);

        // Clears the tags on the four tag-located views so they carry no binding tag after setup.
        super.percentileText.setTag(null);
        super.rankText.setTag(null);
        super.scoreText.setTag(null);
        super.outOfText.setTag(null);
        // Stores this binding on the root so later lookups return it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        // Copies the flags and zeroes them under the lock, so a change that arrives mid-pass sets
        // fresh bits and causes another pass.
        long flags;
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0;
        }
        SubjectWiseAndCumulativeResultItem item = resultItem;
        float percentage = 0.0F;
        // Bits 1 or 2 mean the item or everything is dirty.
        long dirty = flags & 3;
        boolean isRankMissing = false;
        String percentageStr = null;
        String predictedRank = null;
        String outOfText = null;
        String userScore = null;

        if (dirty != 0) {
            // With a null item the score stays null, the out-of text is "Out of ", the rank "-" and
            // the percentage 0.0F, so the percentile view shows "0.0".
            if (item != null) {
                userScore = item.getUserScore();
                outOfText = item.getTotalScore();
                predictedRank = item.getPredictedRank();
                percentage = item.getPercentage();
            }

            // Example: a total score of "300" gives "Out of 300"; a null total gives "Out of "
            // with nothing after it.
            outOfText = ("Out of " + (outOfText == null ? "" : outOfText));
            // Records a null rank, so it can be replaced by a dash below.
            isRankMissing = predictedRank == null;
            // Example: a percentage of 72.5F is shown as "72.5".
            percentageStr = String.valueOf(percentage);
            if (dirty != 0) {
                // Bit 8 marks a missing rank and bit 4 a present one. The setText step below uses
                // only bits 1 and 2.
                flags |= isRankMissing ? 8L : 4L;
            }
        }

        long dirtyRank = flags & 3;
        String safeRank = null;
        if (dirtyRank != 0) {
            // Example: a predicted rank of "12" shows "12", and a null rank shows "-".
            safeRank = isRankMissing ? "-" : predictedRank;
        }

        if (dirtyRank != 0) {
            // All four texts are written together whenever either dirty bit was set.
            TextViewBindingAdapter.setText(super.percentileText, percentageStr);
            TextViewBindingAdapter.setText(super.rankText, safeRank);
            TextViewBindingAdapter.setText(super.scoreText, userScore);
            TextViewBindingAdapter.setText(super.outOfText, outOfText);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2 rather than OR-ing it, which drops any earlier bits; bit 2 alone still
            // triggers the full update.
            pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void clearResult() {
        // The next pass shows the stored item.
        synchronized (this) {
            // OR-ing keeps any bits that are already pending.
            pendingFlags |= 1;
        }
        // Notifies observers of this binding that property id 11 changed.
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int anyInt, Object anyObject, int index) {
        // No observables are registered, so no field change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so the item must be set through the resultItem field.
        return false;
    }
}
