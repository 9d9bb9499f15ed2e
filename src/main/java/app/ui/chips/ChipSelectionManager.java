/*
 * Tracks which chips are checked by id and keeps each chip's own checked flag matching that
 * record. check unchecks the current single selection before recording a new id, and uncheck
 * removes an id unless force is set and it is the last one. syncCheckedChip walks from the group
 * listener to the owning ChipGroup and, only in single-selection mode, reports a changed checked
 * chip through CheckedChangeCapture, keeping the last reported id in a shared Ref.IntRef.
 */
package app.ui.chips;

import android.view.ViewGroup;

import app.ui.chipgroup.CheckedChangeCapture;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.chip.ChipGroup$a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ChipSelectionManager<T extends Section<T>> {

    public final HashMap chipsById = new HashMap<>();

    /**
     * Ids are stored boxed as Integer; in single-selection mode getCheckedId treats the first id
     * the iterator yields as the selection.
     */
    public final HashSet checkedIds = new HashSet<>();

    public SelectionListener groupListener = null;

    public boolean pendingUpdate = false, singleSelection = false;

    public final boolean check(Section<T> chip) {
        int id = chip.getId();
        // An id that is already checked returns false without touching any other chip.
        if(this.checkedIds.contains(id))
        {
            return false;
        }
        // getCheckedId returns -1 outside single-selection mode, so the lookup then uses key -1
        // rather than a checked chip's id.
        Section currentChip = (Section) this.chipsById.get(getCheckedId());
        if(currentChip != null)
        {
            // force is false here, so the previous chip is removed even when it is the only
            // checked id.
            this.uncheck(currentChip, false);
        }
        boolean added = this.checkedIds.add(id);
        // setChecked is called only when the flag differs, so a chip that is already checked is
        // not set again.
        if(chip.isChecked() != true)
        {
            chip.setChecked(true);
        }
        return added;
    }

    public final ArrayList getCheckedChildIds(ViewGroup parent) {
        // Works on a copy of the checked ids, skips children that are not Section, and follows the
        // parent's child order rather than set order; children 3, 7, 5 with checked ids {5, 3}
        // give [3, 5].
        HashSet checkedIds = new HashSet(this.checkedIds);
        ArrayList<Object> ids = new ArrayList<Object>();
        int count = parent.getChildCount();
        for(int i = 0; i < count; ++i) {
            Object child = parent.getChildAt(i);
            if(child instanceof Section
                && checkedIds.contains(((Section) child).getId()))
            {
                int id = ((Section) child).getId();
                ids.add(id);
            }
        }
        return ids;
    }

    public final int getCheckedId() {
        // Yields -1 when multi-selection is active or nothing is checked, otherwise the first id
        // from the set iterator.
        return this.singleSelection && this.checkedIds.isEmpty() != true ?
                ((Integer) this.checkedIds.iterator().next()).intValue() : -1;
    }

    public final void syncCheckedChip() {
        SelectionListener groupListener = this.groupListener;
        if(groupListener != null) {
            new HashSet(this.checkedIds);
            ChipGroup group = ((com.google.android.material.chip.b_2) groupListener).a;
            ChipGroup.d_2 listener = group.g;
            if(listener == null) {
                return;
            }
            group.h.getCheckedChildIds(group);
            ChipGroup$a checkedStateListener = (ChipGroup$a) listener;
            ChipGroup owner = checkedStateListener.this$0;
            // Multi-selection groups return here, so the callback runs only for single selection.
            if(!owner.h.singleSelection) {
                return;
            }
            ChipGroup.c_2 callback = checkedStateListener.val$a;
            int checkedId = owner.getCheckedChipId();
            CheckedChangeCapture capture = (CheckedChangeCapture) callback;
            Ref.IntRef currentCheckedId = (Ref.IntRef) capture.currentCheckedId;
            Function1 onCheckedChipChanged = (Function1) capture.onCheckedChipChanged;
            Intrinsics.checkNotNullParameter(currentCheckedId, "$currentCheckedId");
            Intrinsics.checkNotNullParameter(onCheckedChipChanged, "$onCheckedChipChanged");
            // A cleared selection restores the previously checked chip
            if(checkedId == -1) {
                // The stored id is passed to group.b and the method returns, leaving
                // currentCheckedId as it was.
                int previousId = currentCheckedId.element;
                if(previousId != -1) {
                    group.b(previousId);
                    return;
                }
            }
            // A repeated id is ignored; a new one is stored before lookup, so with stored 4 and
            // checked 9 the element becomes 9 and chip 9 is passed to the callback if a view with
            // that id is found.
            if(checkedId != currentCheckedId.element) {
                currentCheckedId.element = checkedId;
                Chip chip = (Chip) group.findViewById(checkedId);
                if(chip != null) {
                    onCheckedChipChanged.invoke(chip);
                }
            }
        }
    }

    public final boolean uncheck(Section<T> chip, boolean force) {
        int id = chip.getId();
        if(this.checkedIds.contains(id) != true)
        {
            return false;
        }
        // With force set and this id the only one checked, the chip is set checked again and false
        // is returned, so a forced uncheck never empties the selection.
        if(force
            && checkedIds.size() == 1
            && checkedIds.contains(id) == true)
        {
            chip.setChecked(true);
            return false;
        }
        boolean removed = checkedIds.remove(id);
        if(chip.isChecked() == true)
        {
            chip.setChecked(false);
        }
        return removed;
    }

    public interface SelectionListener {
    }
}
