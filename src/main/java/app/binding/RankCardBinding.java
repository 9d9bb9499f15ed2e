/*
 * Binds a rank card whose content is fixed: a full pass clears the score and percentage texts,
 * gives the total text visibility false and fills it with a note string from resources. The
 * constructor maps views through the tag and id tables, and the dirty mask decides which of these
 * writes the next executeBindings performs.
 */
package app.binding;

import binding.AppBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.allaro.education.R;
import com.google.android.material.card.MaterialCardView;

public final class RankCardBinding extends ScoreTextBinding {
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = viewIdIndexes;
        // Ids of the static images, titles and divider, mapped to slots 4 to 8 by id; none of them
        // is kept in a field.
        sparseIntArray.put(R.id.allIndiaRankImage, 4);
        sparseIntArray.put(R.id.allIndiaRankTitleText, 5);
        sparseIntArray.put(R.id.dividerView, 6);
        sparseIntArray.put(R.id.sectionRankImage, 7);
        sparseIntArray.put(R.id.sectionRankTitleText, 8);
    }

    public RankCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdIndexes));
    }

    private RankCardBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot 0 is the card root and slots 1 to 3 are the three tagged text views passed to the
        // base class.
        super(bindingComponent, root, (TextView) objects[1], (TextView) objects[3], (TextView) objects[2]);
        this.scoreText.setTag(null);
        ((MaterialCardView) objects[0]).setTag(null);
        this.totalText.setTag(null);
        this.percentageText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String l1String = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 11L) != 0L) {
            if ((dirtyFlags & 10L) != 0L) {
                dirtyFlags |= 16L;
            }

            if ((dirtyFlags & 11L) != 0L) {
                dirtyFlags |= 64L;
                dirtyFlags |= 256L;
            }
            if ((dirtyFlags & 10L) != 0L) {
                // Read from resources only under mask 10, so a pass without bit 2 or 8 skips the
                // lookup.
                l1String = totalText.getResources().getString(R.string.rank_note_text);
            }
        }
        // Example for a full pass: invalidateAll sets 8, and 8 & 11, 8 & 10 and 8 & 12 are all 8,
        // so every write below runs.
        long next = dirtyFlags & 12L;

        if ((dirtyFlags & 11L) != 0L) {
            TextViewBindingAdapter.setText(scoreText, null);
            TextViewBindingAdapter.setText(percentageText, null);
        }
        if (next != 0L) {
            AppBindingAdapters.setVisible(totalText, false);
        }
        if ((dirtyFlags & 10L) != 0L) {
            TextViewBindingAdapter.setText(totalText, l1String);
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
            // Assigns 8; no other method here sets a bit, as there are no setters and
            // onFieldChange always returns false.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localIndex, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
