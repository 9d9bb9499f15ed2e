/*
 * Binds a subject card containing a header, left and right arrow images, a shimmer placeholder, a
 * horizontal chip strip, a ViewPager2, an empty-state layout and an action button. Four observed
 * sources feed it through onFieldChange: an action-enabled LiveData, a tab MutableLiveData, a
 * refreshing StateFlow and an item-count LiveData, which set bits 1, 2, 4 and 8. executeBindings
 * turns those bits into visibility and enabled states. invalidateAll sets bit 128, which passes
 * most masks and also attaches the four click listeners.
 */
package app.binding;

import binding.AppBindingAdapters;
import kotlinx.coroutines.flow.StateFlow;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBindingKtx;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.allaro.education.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

import callback.ClickListener;

public final class SubjectChipsBinding extends CardListBinding implements ClickListener.ClickHandler {
    /**
     * Slots 11 to 13 are the chip group, jump-to label and up arrow, found by id. Slots 1 to 10
     * are located by mapBindings without this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearLayout emptyStateLayout;
    public final Button actionButton;
    /**
     * Each listener is built with this binding as handler and its own number from 1 to 4.
     */
    public final ClickListener primaryClickHandler;
    public final ClickListener secondaryClickHandler;
    public final ClickListener tertiaryClickHandler;
    public final ClickListener quaternaryClickHandler;

    static {
        sViewsWithIds.put(R.id.subjectsChipGroup, 11);
        sViewsWithIds.put(R.id.jumpToLabel, 12);
        sViewsWithIds.put(R.id.upArrowView, 13);
    }

    public SubjectChipsBinding(DataBindingComponent component, View view) {
        // Fourteen slots: the root at 0, bound views at 1 to 10, and id-only views at 11 to 13.
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, null, sViewsWithIds));
    }

    private SubjectChipsBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, (MaterialCardView) objects[6], (LinearLayout) objects[7], (AppCompatImageView) objects[10], (AppCompatImageView) objects[9], (MaterialTextView) objects[8], (ShimmerFrameLayout) objects[2], (HorizontalScrollView) objects[1], (ViewPager2) objects[3]);
        // These three views are only cast into locals; none is stored or bound.
        MaterialTextView jumpToLabel = (MaterialTextView) objects[12];
        ChipGroup chipGroup = (ChipGroup) objects[11];
        AppCompatImageView upArrowView = (AppCompatImageView) objects[13];
        cardView.setTag(null);
        container.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        // emptyStateLayout (slot 4) and actionButton (slot 5) are held by this class rather than
        // the base.
        emptyStateLayout = (LinearLayout) objects[4];
        emptyStateLayout.setTag(null);
        actionButton = (Button) objects[5];
        actionButton.setTag(null);
        leftImage.setTag(null);
        rightImage.setTag(null);
        headerText.setTag(null);
        shimmerLayout.setTag(null);
        scrollView.setTag(null);
        pager.setTag(null);
        view.setTag(R.id.dataBinding, this);
        primaryClickHandler = new ClickListener(this, 1);
        secondaryClickHandler = new ClickListener(this, 2);
        tertiaryClickHandler = new ClickListener(this, 3);
        quaternaryClickHandler = new ClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String labelValue;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            // Only bits 0x20 and 0x80 select the header text. After invalidateAll (128) it is "
            // 0"; otherwise it is null, and it is then also unused because the header is written
            // under the same mask.
            labelValue = (dirtyFlags & 0xa0L) != 0L ? " 0" : null;
        }
        boolean emptyStateVisible = false;
        boolean actionButtonEnabled;
        boolean tabFlag;
        boolean notTabFlag;
        boolean notRefreshing;
        int hasItems;
        boolean chipsVisible;
        boolean canSwitchTab;
        boolean refreshing;
        // Bits 1, 2, 4 and 8 mark changes of the four observed fields; 0x80 is set by invalidateAll().
        if ((0xdfL & dirtyFlags) != 0L) {
            // 0xc1 is bits 1, 64 and 128. An action-enabled change or a full invalidate re-reads
            // local field 0, and the button's enabled state is the negation of the unboxed value.
            if ((dirtyFlags & 0xc1L) != 0L) {
                updateLiveDataRegistration(0, null);
                actionButtonEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox((Boolean) null));
            } else {
                actionButtonEnabled = false;
            }
            // 0xc6 is bits 2, 4, 64 and 128. The tab flag is recomputed, and bits 2048/1024 and
            // 512/256 record which way it and its negation went; those bits matter only to the
            // later 0x2a00 test.
            long tabDirty = dirtyFlags & 0xc6L;
            if (tabDirty != 0L) {
                updateLiveDataRegistration(1, null);
                tabFlag = ViewDataBinding.safeUnbox((Boolean) null);
                if (tabDirty != 0L) {
                    dirtyFlags |= tabFlag ? 2048L : 1024L;
                }
                notTabFlag = !tabFlag;
                if ((dirtyFlags & 0xc6L) != 0L) {
                    dirtyFlags |= notTabFlag ? 512L : 256L;
                }
            } else {
                notTabFlag = false;
                tabFlag = false;
            }
            // 0xc4 is bits 4, 64 and 128. The refreshing StateFlow in local field 2 is re-read,
            // and the chip strip shows only when not refreshing.
            if ((dirtyFlags & 0xc4L) != 0L) {
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, null);
                refreshing = ViewDataBinding.safeUnbox((Boolean) null);
                notRefreshing = !refreshing;
                chipsVisible = ViewDataBinding.safeUnbox(notRefreshing);
            } else {
                refreshing = false;
                notRefreshing = false;
                chipsVisible = false;
            }
            // 0xdc is bits 4, 8, 16, 64 and 128. canSwitchTab also needs a 0xd8 bit and a positive
            // count. For example, a count of 3 after invalidateAll gives 128 & 0xd8 nonzero and 3
            // > 0, so the right arrow is enabled.
            if ((dirtyFlags & 0xdcL) != 0L) {
                updateLiveDataRegistration(3, null);
                int itemCount = ViewDataBinding.safeUnbox((Integer) null);
                canSwitchTab = (dirtyFlags & 0xd8L) != 0L && itemCount > 0;
                // 0xcc is bits 4, 8, 64 and 128. hasItems is 1 for any nonzero count, negative
                // included, and records bit 8192 or 4096 accordingly.
                long itemsDirty = dirtyFlags & 0xccL;
                if (itemsDirty != 0L) {
                    if (itemCount != 0) {
                        hasItems = 1;
                    } else {
                        hasItems = 0;
                    }
                    if (itemsDirty != 0L) {
                        dirtyFlags |= hasItems != 0 ? 8192L : 4096L;
                    }
                } else {
                    hasItems = 0;
                }
            } else {
                hasItems = 0;
                canSwitchTab = false;
            }
        } else {
            // With none of the 0xdf bits set, every derived value defaults to false or 0, and the
            // views guarded by those masks below are not touched.
            actionButtonEnabled = false;
            hasItems = 0;
            notTabFlag = false;
            tabFlag = false;
            refreshing = false;
            notRefreshing = false;
            chipsVisible = false;
            canSwitchTab = false;
        }
        // 0x2a00 is bits 8192, 2048 and 512, meaning items present, tab flag true or tab flag
        // false. Any of these needs the refreshing value, so it is read again here.
        if ((dirtyFlags & 0x2a00L) != 0L) {
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, null);
            refreshing = ViewDataBinding.safeUnbox((Boolean) null);
            notRefreshing = !refreshing;
        }
        long tabDirty = 0xc6L & dirtyFlags;
        boolean pagerVisible;
        if (tabDirty != 0L) {
            // The pager shows when the tab flag is false and the empty state when it is true, each
            // only while not refreshing, so at most one of them is visible.
            pagerVisible = notTabFlag ? notRefreshing : false;
            emptyStateVisible = tabFlag ? notRefreshing : false;
        } else {
            pagerVisible = false;
        }
        long itemsDirty = 0xccL & dirtyFlags;
        // The card is visible only with a nonzero count and no refresh in progress. For example, a
        // count of 0 hides it whatever the refresh state.
        boolean cardVisible = itemsDirty != 0L ? hasItems == 0 ? false : notRefreshing : false;
        if (itemsDirty != 0L) {
            AppBindingAdapters.setVisible(cardView, cardVisible);
        }

        // The listeners are final, so they are attached only on a full invalidate (bit 128).
        if ((0x80L & dirtyFlags) != 0L) {
            // u0.I0(container): an R8-merged binding adapter found nowhere in the tree; left out
            container.setOnClickListener(secondaryClickHandler);
            actionButton.setOnClickListener(primaryClickHandler);
            leftImage.setOnClickListener(quaternaryClickHandler);
            rightImage.setOnClickListener(tertiaryClickHandler);
        }

        if (tabDirty != 0L) {
            AppBindingAdapters.setVisible(emptyStateLayout, emptyStateVisible);
            AppBindingAdapters.setVisible(pager, pagerVisible);
        }

        if ((dirtyFlags & 0xc1L) != 0L) {
            actionButton.setEnabled(actionButtonEnabled);
        }

        // 0x90 is bits 16 and 128, and whenever either is set the left image is disabled.
        if ((0x90L & dirtyFlags) != 0L) {
            leftImage.setEnabled(false);
        }

        if ((dirtyFlags & 0xd8L) != 0L) {
            rightImage.setEnabled(canSwitchTab);
        }

        if ((0xa0L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(headerText, labelValue);
        }

        // The shimmer and the chip strip swap: the shimmer is visible while refreshing, the chips
        // while not.
        if ((dirtyFlags & 0xc4L) != 0L) {
            AppBindingAdapters.setVisible(shimmerLayout, refreshing);
            AppBindingAdapters.setVisible(scrollView, chipsVisible);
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
            // Replaces any pending bits with 128, which passes every mask in executeBindings
            // except 0x2a00.
            dirtyFlags = 128L;
        }
        requestRebind();
    }

    private boolean onChangeActionEnabledData(LiveData actionEnabledData, int fieldId) {
        boolean changed = false;
        // Only field id 0 marks the action-enabled source dirty, with bit 1. Any other id reports
        // no change.
        if (fieldId != 0) {
            return changed;
        } else {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    private boolean onChangeRefreshingFlag(StateFlow refreshingFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 4L;
            }

            return true;
        }
    }

    private boolean onChangeTabData(MutableLiveData tabLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
    }

    private boolean onChangeItemCountData(LiveData itemCountData, int fieldId) {
        boolean changed = false;
        if (fieldId != 0) {
            return changed;
        } else {
            synchronized (this) {
                dirtyFlags |= 8L;
                changed = true;
            }
        }

        return changed;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 are the action-enabled LiveData, the tab MutableLiveData, the
        // refreshing StateFlow and the item-count LiveData. They match the registration slots in
        // executeBindings and set bits 1, 2, 4 and 8.
        switch (localFieldId) {
            case 0:
                return onChangeActionEnabledData((LiveData) object, fieldId);
            case 1:
                return onChangeTabData((MutableLiveData) object, fieldId);
            case 2:
                return onChangeRefreshingFlag((StateFlow) object, fieldId);
            case 3:
                return onChangeItemCountData((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int sourceId) {}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
