/*
 * Data binding for a question palette layout rooted at a NestedScrollView. It has no bound
 * variables, so its only work is finding views and keeping the dirty-flag bookkeeping that
 * ViewDataBinding expects. The constructor maps 16 slots, hands the close button, recycler view
 * and chip group to TopicChipsBinding, and invalidates once. executeBindings then clears the flag
 * without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allaro.education.R;
import com.google.android.material.chip.ChipGroup;

public final class QuestionPaletteBinding extends TopicChipsBinding {

    /**
     * Gives each listed view id a fixed slot from 1 to 15 in the 16-slot array; slot 0 holds the
     * root scroll view.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.questionStatusLabel, 1);
        VIEW_ID_MAP.put(R.id.closeButton, 2);
        VIEW_ID_MAP.put(R.id.answeredBg, 3);
        VIEW_ID_MAP.put(R.id.answeredLabel, 4);
        VIEW_ID_MAP.put(R.id.notAnsweredBg, 5);
        VIEW_ID_MAP.put(R.id.notAnsweredLabel, 6);
        VIEW_ID_MAP.put(R.id.notVisitedBg, 7);
        VIEW_ID_MAP.put(R.id.notVisitedLabel, 8);
        VIEW_ID_MAP.put(R.id.skippedBg, 9);
        VIEW_ID_MAP.put(R.id.skippedLabel, 10);
        VIEW_ID_MAP.put(R.id.questionStatusBorder, 11);
        VIEW_ID_MAP.put(R.id.questionsLabel, 12);
        VIEW_ID_MAP.put(R.id.subjectsScrollView, 13);
        VIEW_ID_MAP.put(R.id.subjectsChipGroup, 14);
        VIEW_ID_MAP.put(R.id.recyclerView, 15);
    }
    public long dirtyFlags;

    public QuestionPaletteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, VIEW_ID_MAP));
    }

    private QuestionPaletteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 2, 15 and 14 reach the superclass; the labels and status backgrounds are
        // mapped but kept in no field.
        super(bindingComponent, root,
                (AppCompatImageView) bindings[2],
                (RecyclerView) bindings[15],
                (ChipGroup) bindings[14]);
        this.dirtyFlags = -1L;

        ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is no setter; it only marks the first pass as
            // pending.
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock makes hasPendingBindings() report false after a pass.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, because this binding has no variables.
        return false;
    }
}
