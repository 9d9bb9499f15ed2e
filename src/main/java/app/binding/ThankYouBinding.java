/*
 * Drives a post-test thank-you screen from a ThankYouViewModel. setItem stores the view model and
 * marks bit 4. executeBindings then reads it and registers its scheduled-test and showProfile
 * LiveData, so later value changes set bits 2 and 64 through onFieldChange. It also sets view
 * visibility and the mark button's text, and attaches click listeners only on a full invalidation.
 * An included celebration layout is invalidated, rebound, checked for pending work and given the
 * lifecycle owner together with this binding. Clicks arrive in onClick by listener id and go to
 * the view model.
 */
package app.binding;

import kotlin.Unit;
import binding.Events;
import binding.AppBindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import utils.Logger;
import app.testengine.thankyou2.ThankYouViewModel;
import callback.ClickListener;
import com.allaro.education.R;
import com.google.android.material.button.MaterialButton;
import com.solralor.testengine.models.Paper;

public final class ThankYouBinding extends QuestionStatusBinding implements ClickListener.ClickHandler {

    /**
     * Declares one include under the root (slot 0): the konfetti layout, whose binding goes into
     * slot 7.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Maps the image and the two successful-label views to slots 8, 9 and 10.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Bits: 1 is a celebration child change, 2 a new scheduled-test value, 4 a new item, 8 a full
     * invalidation.
     * 64 is a new showProfile value (the responses are visible).
     */
    public long dirtyFlags = -1L;

    /**
     * Each listener carries an id that handleClick switches on: 1 icon, 2 try again, 3 mark, 4
     * help.
     * The response button carries 5.
     */
    public final ClickListener markClickListener;
    public final ClickListener iconClickListener;
    public final ClickListener helpClickListener;
    public final ClickListener tryAgainClickListener;
    public final CelebrationBinding celebrationBinding;
    public final TextView missedTestView;
    public final TextView helpTextView;
    public final TextView subtitleView;
    public final MaterialButton tryAgainButton;
    /** Opens the response sheet; shown only when the paper's responses are visible (showProfile). */
    public final MaterialButton responseButton;
    public final ClickListener responseClickListener;

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts = layouts;
        layouts.setIncludes(
            0,
            new String[]{"item_konfetti_view"},
            new int[]{7},
            new int[]{R.layout.item_konfetti_view});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.imageView, 8);
        sparseIntArray.put(R.id.successfulLabelView, 9);
        sparseIntArray.put(R.id.successfulTextView, 10);
    }

    public ThankYouBinding(
        DataBindingComponent bindingComponent,
        View root) {
        // Twelve slots: 0 the root, 1 to 6 the base's views, 7 the include, 8 to 10 the id-mapped
        // views, 11 the response button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    // Receives the views mapped from the layout once.
    private ThankYouBinding(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[1]
            , (CelebrationBinding) bindings[7]
            , (TextView) bindings[2]
            , (MaterialButton) bindings[6]
            , (TextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (MaterialButton) bindings[5]);
        // The names this binding uses for the base's views: the konfetti include, the missed-test
        // note, the help text (closes like the icon), the subtitle and the try-again button.
        this.celebrationBinding = statusLayout;
        this.missedTestView = numberView;
        this.helpTextView = detailView;
        this.subtitleView = labelView;
        this.tryAgainButton = actionButton;
        AppCompatImageView imageView = (AppCompatImageView) bindings[8];
        TextView successfulLabelView = (TextView) bindings[9];
        TextView successfulTextView = (TextView) bindings[10];
        this.responseButton = (MaterialButton) bindings[11];

        this.iconView.setTag(null);

        // Makes this binding the include's container, so a rebind the include requests is
        // forwarded here.
        ViewDataBinding binding = this.celebrationBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.missedTestView.setTag(null);
        this.helpTextView.setTag(null);
        this.subtitleView.setTag(null);
        this.tryAgainButton.setTag(null);
        this.markButton.setTag(null);
        this.responseButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listeners are built before invalidateAll, whose bit 8 makes the first pass attach
        // them.
        this.markClickListener = new ClickListener(this, 3);
        this.iconClickListener = new ClickListener(this, 1);
        this.helpClickListener = new ClickListener(this, 4);
        this.tryAgainClickListener = new ClickListener(this, 2);
        this.responseClickListener = new ClickListener(this, 5);
        invalidateAll();
    }

    /**
     * Icon and help both close. Try again and mark both go to the next-paper handler. A null item
     * drops the click.
     * The response button sends the category that opens the response sheet.
     */
    @Override
    public final void onClick(int viewId) {
        ThankYouViewModel viewModel;

        switch (viewId) {
            case 1:
            case 4:
                viewModel = this.item;
                if (viewModel != null) {
                    Logger.log("onCloseButtonClicked", "TestEngineThankYouViewModel");
                    Events.sendEvent(viewModel.closeEvents, Unit.INSTANCE);
                }
                break;
            case 2:
            case 3:
                viewModel = this.item;
                if (viewModel != null) {
                    viewModel.onNextButtonClicked();
                }
                break;
            case 5:
                viewModel = this.item;
                if (viewModel != null) {
                    viewModel.onResponseButtonClicked();
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ThankYouViewModel viewModel = this.item;
        Boolean scheduledValue = null;
        String string = null;
        boolean missedTest = false;
        boolean isScheduled;
        boolean notScheduled;
        // Mask 14 covers bits 2, 4 and 8: a new scheduled-test value, a new item or a full
        // invalidation.
        if ((j & 14L) != 0L) {
            // Mask 12 (item or full invalidation) limits the paper reads to passes where the item
            // may have changed. After a scheduled-test change alone, string and missedTest go
            // unused, because they are applied only under the same mask below.
            long j2 = j & 12L;
            if (j2 != 0L) {
                boolean isMissedTest;
                Paper nextPaper;
                if (viewModel != null) {
                    isMissedTest = viewModel.isMissedTest();
                    nextPaper = viewModel.getNextPaper();
                } else {
                    nextPaper = null;
                    isMissedTest = false;
                }

                boolean lastPaper = false;
                // No next paper means this was the last paper. For example, a null getNextPaper
                // selects the view-result text instead of start-next-paper.
                if (nextPaper == null) {
                    lastPaper = true;
                }

                if (j2 != 0L) {
                    j |= lastPaper ? 32L : 16L;
                }

                string = this.markButton.getResources()
                        .getString(lastPaper ? R.string.view_result : R.string.start_next_paper);
                missedTest = isMissedTest;
            } else {
                string = null;
            }

            MutableLiveData<Boolean> scheduledTest;
            if (viewModel != null) {
                scheduledTest = viewModel.isScheduledTest();
            } else {
                scheduledTest = null;
            }
            // Local id 1 matches case 1 in onFieldChange, so a new scheduled-test value sets bit 2
            // and reruns this block.
            updateLiveDataRegistration(1, scheduledTest);

            // safeUnbox turns a null LiveData or a null value into false, so the screen is then
            // treated as not scheduled.
            isScheduled = ViewDataBinding.safeUnbox(scheduledTest != null ? scheduledTest.getValue() : scheduledValue);
            notScheduled = ViewDataBinding.safeUnbox(!isScheduled);
        } else {
            notScheduled = false;
            isScheduled = false;
        }

        MutableLiveData<Boolean> showProfile = null;
        boolean responsesVisible = false;
        // 76 is bits 4, 8 and 64: a new item, a full invalidation or a new showProfile value.
        if ((j & 76L) != 0L) {
            if (viewModel != null) {
                showProfile = viewModel.getShowProfile();
            }
            // Registered under local id 2, which matches case 2 in onFieldChange, so a new value sets bit 64.
            updateLiveDataRegistration(2, showProfile);
            responsesVisible = ViewDataBinding.safeUnbox(showProfile != null ? showProfile.getValue() : null);
        }

        if ((j & 8L) != 0L) {
            // Listeners are attached only on bit 8, since the listener fields are final and never
            // change after construction.
            this.iconView.setOnClickListener(this.iconClickListener);
            this.helpTextView.setOnClickListener(this.helpClickListener);
            this.tryAgainButton.setOnClickListener(this.tryAgainClickListener);
            this.markButton.setOnClickListener(this.markClickListener);
            this.responseButton.setOnClickListener(this.responseClickListener);
        }

        if ((j & 12L) != 0L) {
            AppBindingAdapters.setVisible(this.missedTestView, missedTest);
            TextViewBindingAdapter.setText(this.markButton, string);
        }

        // When not scheduled, the subtitle and try-again button show; when scheduled, only the
        // mark button shows, so this pass never shows both groups.
        if ((j & 14L) != 0L) {
            AppBindingAdapters.setVisible(this.subtitleView, notScheduled);
            AppBindingAdapters.setVisible(this.tryAgainButton, notScheduled);
            AppBindingAdapters.setVisible(this.markButton, isScheduled);
        }

        if ((j & 76L) != 0L) {
            AppBindingAdapters.setVisible(this.responseButton, responsesVisible);
        }

        // Runs the include's pending bindings as part of this pass.
        executeBindingsOn(this.celebrationBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this screen.
        if (this.celebrationBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // The include is invalidated too, so the next pass rebinds it fully.
        this.celebrationBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = false;
        switch (localFieldId) {

            // Local id 0 is the include; a change reported with field id 0 sets bit 1.
            case 0:
                CelebrationBinding celebration = (CelebrationBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        z = true;
                    }
                }
                return z;

            // The scheduled-test LiveData registered in executeBindings; a new value sets bit 2.
            case 1:
                MutableLiveData scheduledTest = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        z = true;
                    }
                }
                return z;

            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                        z = true;
                    }
                }
                return z;

        }
        // Unknown local ids return false, which does not trigger a rebind.
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The include gets the same owner, so its LiveData observers follow this screen's
        // lifecycle.
        this.celebrationBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void setItem(ThankYouViewModel item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 4L;
        }
        // 78 is the item's property id, the same one setVariable accepts.
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 78) {
            setItem((ThankYouViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
