/*
 * Renders a stats row from a TestEngineStatsItem and an ObservableField<String>: iconView shows
 * the count and labelView the name. The container is lightGray when the item's question status
 * matches the observed string and white otherwise. The count colour is dusk_two for names
 * containing "Question" or "Visited" and white for all others. The two setters store their value,
 * set bit 1 or bit 0 and request a rebind. setVariable dispatches ids 11 and 63 to them, and
 * onFieldChange turns a change inside the observed field into bit 0.
 */
package app.binding;

import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.google.android.material.textview.MaterialTextView;
import com.solralor.testengine.models.stats.TestEngineStatsItem;


public final class StatsItemContentBinding extends StatsItemBinding {

    /**
     * Begins as all ones; invalidateAll in the constructor sets it to 4.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout container;

    public StatsItemContentBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, used by the private constructor: the container in 0, the count view in 1
        // and the label view in 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private StatsItemContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (View) bindings[2], null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.iconView.setTag(null);
        this.labelView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Bit 0: observable text, bit 1: item, bit 2: everything; higher bits record branch choices.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObservableField<String> observableText = mObservableText;
        TestEngineStatsItem item = mItem;
        long anyDirty = dirtyFlags & 7L;
        int textColor = 0;
        int backgroundColor;
        boolean isQuestion;
        String name;
        String countText;
        if (anyDirty != 0L) {
            // If the field or the item is null, isSelected ends false. status.equals(null) is
            // false as well, so a null observed text leaves the row white.
            String selectedStatus = observableText != null ? observableText.get() : null;
            String status;
            if (item != null) {
                status = item.getQuestionStatus();
            } else {
                status = null;
            }
            boolean isSelected;
            if (status != null) {
                isSelected = status.equals(selectedStatus);
            } else {
                isSelected = false;
            }
            if (anyDirty != 0L) {
                // These branch bits land only in the local copy, because mDirtyFlags was zeroed
                // under the lock above.
                dirtyFlags |= isSelected ? 64L : 32L;
            }
            backgroundColor = isSelected ? ViewDataBinding.getColorFromResource(container, R.color.lightGray)
                    : ViewDataBinding.getColorFromResource(container, R.color.white);
            // With only bit 0 set this block is skipped, so an observed-text change repaints the
            // background and leaves the count, the name and the text colour alone.
            long itemDirty = dirtyFlags & 6L;
            if (itemDirty != 0L) {
                int count;
                if (item != null) {
                    count = item.getStatsCount();
                    name = item.getStatsName();
                } else {
                    // Without an item the count view shows "0" and the label gets null.
                    count = 0;
                    name = null;
                }
                countText = String.valueOf(count);
                if (name != null) {
                    isQuestion = name.contains("Question");
                } else {
                    isQuestion = false;
                }
                if (itemDirty != 0L) {
                    if (isQuestion) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 8L;
                    }
                }
            } else {
                isQuestion = false;
                countText = null;
                name = null;
            }
        } else {
            backgroundColor = 0;
            isQuestion = false;
            countText = null;
            name = null;
        }
        boolean isVisited;
        // Bit 3 is set only for names without "Question", so only those are tested for "Visited".
        // For "Question Visited", bit 4 is set and isVisited starts false.
        if ((dirtyFlags & 8L) != 0L && name != null) {
            isVisited = name.contains("Visited");
        } else {
            isVisited = false;
        }
        long itemDirty = dirtyFlags & 6L;
        if (itemDirty != 0L) {
            // Names containing "Question" are forced to dusk_two. For example, "Visited" qualifies
            // through the test above, "Question Bank" through this line, and "Skipped" stays
            // white.
            if (isQuestion) {
                isVisited = true;
            }
            if (itemDirty != 0L) {
                dirtyFlags |= isVisited ? 256L : 128L;
            }
            View countView = this.iconView;
            textColor = isVisited ? ViewDataBinding.getColorFromResource(countView, R.color.dusk_two)
                    : ViewDataBinding.getColorFromResource(countView, R.color.white);
        }
        if ((7L & dirtyFlags) != 0L) {
            // Any of bits 0 to 2 installs a new ColorDrawable with the chosen colour.
            container.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 6L) != 0L) {
            // textColor is computed only when bit 1 or bit 2 is set, the same condition that
            // guards this block, so the default 0 is never written.
            TextViewBindingAdapter.setText((MaterialTextView) this.iconView, countText);
            ((MaterialTextView) this.iconView).setTextColor(textColor);
            TextViewBindingAdapter.setText((MaterialTextView) this.labelView, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    // Field change callback; fieldId 0 means every property of the observed object changed.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        ObservableField observable = (ObservableField) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setItem(TestEngineStatsItem item) {
        // Bit 1 marks the item. Id 11 matches the one that setVariable sends here.
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void setObservableText(ObservableField<String> observableText) {
        // Re-registers observable slot 0 on the new field, so its later changes reach
        // onFieldChange as localFieldId 0 and set bit 0.
        updateRegistration(0, observableText);
        mObservableText = observableText;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for other ids, which tells the caller the variable was not taken.
        if (variableId == 11) {
            setItem((TestEngineStatsItem) variable);
        } else if (variableId == 63) {
            setObservableText((ObservableField<String>) variable);
        } else {
            return false;
        }
        return true;
    }
}
