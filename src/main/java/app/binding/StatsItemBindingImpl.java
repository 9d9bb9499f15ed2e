/*
 * Shows a stats item as a row. The background turns pale grey when the item's question status
 * equals the observed text, and white otherwise. The icon is hidden for the "all_questions"
 * status, and the label and value show the item's name and count. setObservableText registers the
 * ObservableField in slot 0 so that later changes reach onFieldChange and set 0x1; setItem sets
 * 0x2 and invalidateAll sets 0x4. executeBindings recomputes the background on any bit, but
 * rewrites icon, label and value only when the item changed or everything was invalidated.
 */
package app.binding;

import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.solralor.testengine.models.stats.TestEngineStatsItem;


public final class StatsItemBindingImpl extends StatsItemBinding {

    /**
     * Bits: 0x1 means the text changed, 0x2 an item was set, and 0x4 a full invalidation. Starting
     * at -1 makes a pass pending from the start.
     */
    public long mDirtyFlags = -1L;
    /**
     * Only the background view is kept as its own field; the other views are held by the
     * superclass.
     */
    public final View backgroundView;

    public StatsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passing null as the id map means all five slots are found through binding tags in the
        // layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private StatsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[2], (View) bindings[4], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.backgroundView = (View) bindings[1];
        this.backgroundView.setTag(null);
        this.iconView.setTag(null);
        this.labelView.setTag(null);
        this.valueText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeobservableText((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeobservableText(ObservableField observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setObservableText(ObservableField<String> ObservableText) {
        // Registering first moves observation to the new field and drops the old one. Only the
        // current field's changes then mark the row dirty, and null unregisters.
        this.updateRegistration(0, ObservableText);
        super.mObservableText = ObservableText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public final void setItem(TestEngineStatsItem Item) {
        // The item itself is not observed, so changes inside it show only after setItem or
        // invalidateAll.
        super.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObservableField<String> observableText = mObservableText;
        TestEngineStatsItem item = mItem;
        // 0x7 means any bit, so every pass that has work recomputes the background.
        long observableTextDirty = dirtyFlags & 0x7L;
        String itemStatsName = null;
        int itemStatsCount = 0;
        int backgroundColor = 0;
        int iconVisibility;
        String statsCountText;

        if (observableTextDirty != 0L) {
            String observableTextGet = observableText != null ? (String) observableText.get() : null;
            String itemQuestionStatus;
            if (item != null) {
                itemQuestionStatus = item.getQuestionStatus();
            } else {
                itemQuestionStatus = null;
            }
            boolean itemQuestionStatusEqualsViewobservableText;
            if (itemQuestionStatus != null) {
                // A null status never matches, even when the observed text is also null.
                itemQuestionStatusEqualsViewobservableText = itemQuestionStatus.equals(observableTextGet);
            } else {
                itemQuestionStatusEqualsViewobservableText = false;
            }
            if (observableTextDirty != 0L) {
                dirtyFlags |= itemQuestionStatusEqualsViewobservableText ? 0x40L : 0x20L;
            }
            View colorView;
            int colorRes;
            if (itemQuestionStatusEqualsViewobservableText) {
                colorView = backgroundView;
                // Example: a status of "correct" with an observed text of "correct" gives
                // pale_grey; any other text gives white.
                colorRes = R.color.pale_grey;
            } else {
                colorView = backgroundView;
                colorRes = R.color.white;
            }
            // The colour resource is resolved through the background view's context.
            backgroundColor = ViewDataBinding.getColorFromResource(colorView, colorRes);
            long itemDirty = dirtyFlags & 0x6L;
            if (itemDirty != 0L) {
                boolean isAllQuestions;
                if (itemQuestionStatus != null) {
                    isAllQuestions = itemQuestionStatus.equals("all_questions");
                } else {
                    isAllQuestions = false;
                }
                if (itemDirty != 0L) {
                    dirtyFlags |= isAllQuestions ? 0x10L : 0x8L;
                }
                // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
                iconVisibility = isAllQuestions ? View.INVISIBLE : View.VISIBLE;
            } else {
                iconVisibility = 0;
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                // With a null item, the name stays null and the count stays 0, which is shown as
                // "0".
                if (item != null) {
                    itemStatsName = item.getStatsName();
                    itemStatsCount = item.getStatsCount();
                }
                // Example: a count of 12 is shown as "12".
                statsCountText = String.valueOf(itemStatsCount);
            } else {
                statsCountText = null;
            }
        } else {
            statsCountText = null;
            iconVisibility = 0;
        }

        if ((dirtyFlags & 0x7L) != 0L) {
            // A new ColorDrawable is created on each pass that reaches this point.
            this.backgroundView.setBackground(new ColorDrawable(backgroundColor));
        }
        // Text-only changes (bit 0x1) skip this block, so the label and count change only with the
        // item or a full invalidation.
        if ((dirtyFlags & 0x6L) != 0L) {
            ((ShapeableImageView) this.iconView).setVisibility(iconVisibility);
            TextViewBindingAdapter.setText((TextView) this.labelView, itemStatsName);
            TextViewBindingAdapter.setText(this.valueText, statsCountText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 63 and 11 are the ids the two setters notify with; any other id returns false.
        if (variableId == 63) {
            setObservableText((ObservableField<String>) variable);
        } else if (variableId == 11) {
            setItem((TestEngineStatsItem) variable);
        } else {
            return false;
        }
        return true;
    }
}
