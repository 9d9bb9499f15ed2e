/*
 * Drives a test's question list screen from a TestQuestionsViewModel: the title text and its
 * visibility, the nav icon's list or grid drawable and its click, and the visibility of the root
 * layout and the questions and options views. executeBindings registers each LiveData or StateFlow
 * source under local ids 0 to 5. onFieldChange turns a change at id n into dirty bit 1 << n, and
 * the next pass recomputes only the views whose masks include a set bit. setViewModel adds bit
 * 0x40 and invalidateAll sets 0x80. A nav icon click reaches onClick, which flips the review flag
 * and so feeds the next pass.
 */
package app.binding;

import binding.AppBindingAdapters;
import kotlinx.coroutines.flow.StateFlow;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.appcompat.content.res.AppCompatResources;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allaro.education.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.test.TestEngineUtils;
import utils.Logger;
import callback.ClickListener;
import testengine.analytics.TestEngineAnalytics;
import testquestions.TestQuestionsViewModel;

import java.util.HashMap;

public final class TestQuestionsListBinding extends ToolbarListBinding implements ClickListener.ClickHandler {
    /**
     * Views with ids but no expressions fill slots 6 to 20; slots 0 to 5 are the tagged views that
     * the bindings touch.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    /**
     * Built once with this binding as handler, so clicks arrive at onClick. It is attached to the
     * nav icon only on a full rebind.
     */
    public final ClickListener listTypeClickListener;

    static {
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.statsRecyclerViewCard, 7);
        sViewsWithIds.put(R.id.statsRecyclerView, 8);
        sViewsWithIds.put(R.id.selectSectionCardView, 9);
        sViewsWithIds.put(R.id.selectSectionDropdown, 10);
        sViewsWithIds.put(R.id.markedForReviewBg, 11);
        sViewsWithIds.put(R.id.markedForReviewLabel, 12);
        sViewsWithIds.put(R.id.answeredAndMarkedForReviewBg, 13);
        sViewsWithIds.put(R.id.answeredAndMarkedForReviewLabel, 14);
        sViewsWithIds.put(R.id.notVisitedBg, 15);
        sViewsWithIds.put(R.id.notVisitedLabel, 16);
        sViewsWithIds.put(R.id.answeredBg, 17);
        sViewsWithIds.put(R.id.answeredLabel, 18);
        sViewsWithIds.put(R.id.notAnsweredBg, 19);
        sViewsWithIds.put(R.id.notAnsweredLabel, 20);
    }

    public TestQuestionsListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, null, sViewsWithIds));
    }

    private TestQuestionsListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatImageView) bindings[2], (RecyclerView) bindings[4], (RecyclerView) bindings[3], (AutoCompleteTextView) bindings[10], (RecyclerView) bindings[8], (MaterialTextView) bindings[1], (Toolbar) bindings[6]);
        View answeredAndMarkedForReviewBg = (View) bindings[13];
        AppCompatTextView answeredAndMarkedForReviewLabel = (AppCompatTextView) bindings[14];
        View answeredBg = (View) bindings[17];
        AppCompatTextView answeredLabel = (AppCompatTextView) bindings[18];
        View markedForReviewBg = (View) bindings[11];
        AppCompatTextView markedForReviewLabel = (AppCompatTextView) bindings[12];
        View notAnsweredBg = (View) bindings[19];
        AppCompatTextView notAnsweredLabel = (AppCompatTextView) bindings[20];
        View notVisitedBg = (View) bindings[15];
        AppCompatTextView notVisitedLabel = (AppCompatTextView) bindings[16];
        MaterialCardView selectSectionCardView = (MaterialCardView) bindings[9];
        MaterialCardView statsRecyclerViewCard = (MaterialCardView) bindings[7];
        this.mDirtyFlags = -1L;
        // The six tagged views (slots 0 to 5) have their tags cleared once they are mapped.
        this.navIconView.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[5];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.questionsList.setTag(null);
        this.optionsList.setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so the listener exists when the first pass attaches it.
        this.listTypeClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    // Logs the layout switch and toggles between list and grid question layouts.
    @Override
    public final void onClick(int value) {
        TestQuestionsViewModel viewModel = this.viewModel;
        // With no view model set, the click does nothing.
        if ((viewModel != null) != false) {
            Logger.log("toggleQuestionListType", "TestQuestionsFragmentViewModel");
            TestEngineAnalytics analytics = viewModel.getTestConfig();
            // The label reflects the value before the toggle: true gives "listImage" and false
            // gives "gridImage". A null value skips the event but still reaches the toggle below.
            Boolean isListView = viewModel.isReviewVisible().getValue();
            if (isListView != null) {
                boolean listView = isListView;
                HashMap<String, String> params = new HashMap<>();
                // Common parameters are added to the map before it is sent with the event.
                analytics.addCommonParams(params);
                String label = listView ? "listImage" : "gridImage";
                analytics.trackEvent(analytics.getScreenName(), "click", "subNavigation", label,
                        "testQuestionsListScreen", "testQuestionsListScreen", params, analytics.getUserAttributes());
            }
            MutableLiveData<Boolean> l = viewModel.isReviewVisible();
            Object obj = l.getValue();
            // Throws if the flag holds null, so it must have a value before the first click, even
            // though the analytics step above allows null.
            Intrinsics.checkNotNull(obj);
            // XOR with true flips the flag, so true becomes false. Setting it notifies observers,
            // which, once this binding has registered at local id 0, marks bit 0x1 and redraws the
            // icon and questions list.
            l.setValue(((Boolean) obj).booleanValue() ^ true);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TestQuestionsViewModel viewModel = this.viewModel;
        boolean reviewVisible;
        Drawable listTypeDrawable;
        boolean notLoading;
        boolean submitting;
        CharSequence charSequence;
        boolean timerVisible;
        // 0xFF covers the six sources (0x1 review, 0x2 error, 0x4 title, 0x8 loading, 0x10
        // submitting, 0x20 no-timer), plus 0x40 view model and 0x80 full rebind. If none is set,
        // every derived value keeps its default.
        if ((0xFFL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xC3L) != 0L) {
                MutableLiveData<Boolean> reviewVisibleData = null;
                if (viewModel != null) {
                    reviewVisibleData = viewModel.isReviewVisible();
                }
                // Registering again on each recompute moves the observer to the current view
                // model's LiveData, or clears it when there is no view model.
                updateLiveDataRegistration(0, reviewVisibleData);
                // A null source or a null value unboxes to false.
                reviewVisible = safeUnbox(reviewVisibleData != null ? reviewVisibleData.getValue() : null);
                if ((dirtyFlags & 0xC1L) != 0L) {
                    if (reviewVisible) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }
                if ((dirtyFlags & 0xC3L) != 0L) {
                    if (reviewVisible) {
                        // Bit 0x8000 (review visible) is one of the two bits that let the error
                        // LiveData be read further down.
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 16384L;
                    }
                }
                if ((dirtyFlags & 0xC1L) != 0L) {
                    // Review visible shows ic_list_view, otherwise ic_grid_view.
                    listTypeDrawable = AppCompatResources.getDrawable(navIconView.getContext(),
                            reviewVisible ? R.drawable.ic_list_view : R.drawable.ic_grid_view);
                } else {
                    listTypeDrawable = null;
                }
            } else {
                reviewVisible = false;
                listTypeDrawable = null;
            }

            if ((dirtyFlags & 0xC8L) != 0L) {
                MutableLiveData<Boolean> loadingData = null;
                if (viewModel != null) {
                    loadingData = viewModel.isLoading();
                }
                updateLiveDataRegistration(3, loadingData);
                // The value is negated before the outer unbox, so a null loading value counts as
                // not loading and the root layout shows.
                notLoading = safeUnbox(!safeUnbox(loadingData != null ? loadingData.getValue() : null));
            } else {
                notLoading = false;
            }

            // 0xD2 includes the error bit 0x2, so an error change also re-reads submitting, which
            // the nav icon needs.
            long submittingFlags = dirtyFlags & 0xD2L;
            if (submittingFlags != 0L) {
                MutableLiveData<Boolean> submittingData = null;
                if (viewModel != null) {
                    submittingData = viewModel.isSubmitting();
                }
                updateLiveDataRegistration(4, submittingData);
                submitting = safeUnbox(submittingData != null ? submittingData.getValue() : null);
                if (submittingFlags != 0L) {
                    if (submitting) {
                        // Bit 0x800 (submitting true) is the other bit that lets error be read
                        // below.
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }
            } else {
                submitting = false;
            }

            if ((dirtyFlags & 0xC4L) != 0L) {
                // The title comes from the view model's answer utils; if either is null, the title
                // text is null.
                TestEngineUtils testEngineUtils = viewModel != null ? viewModel.getAnswerUtils() : null;
                MutableLiveData<CharSequence> titleData = null;
                if (testEngineUtils != null) {
                    titleData = testEngineUtils.getTitle();
                }
                updateLiveDataRegistration(2, titleData);
                charSequence = titleData != null ? titleData.getValue() : null;
            } else {
                charSequence = null;
            }

            // 0xE0 is isNoTimer, view model and rebind. isNoTimer is an StateFlow, so it is
            // registered through a different call than the LiveData fields.
            if ((dirtyFlags & 0xE0L) != 0L) {
                StateFlow observableFlag = viewModel != null ? viewModel.isNoTimer() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, observableFlag);
                // As with loading, a null flow or value negates to true, so the title view shows.
                timerVisible = safeUnbox(!safeUnbox(observableFlag != null ? (Boolean) observableFlag.getValue() : null));
            } else {
                timerVisible = false;
            }
        } else {
            reviewVisible = false;
            submitting = false;
            charSequence = null;
            notLoading = false;
            listTypeDrawable = null;
            timerVisible = false;
        }

        boolean error;
        // 0x8800 means review visible (0x8000) or submitting (0x800) was set earlier in this pass.
        // Otherwise error is neither read nor registered again, and counts as false.
        if ((dirtyFlags & 0x8800L) != 0L) {
            MutableLiveData<Boolean> errorData = null;
            if (viewModel != null) {
                errorData = viewModel.isError();
            }
            updateLiveDataRegistration(1, errorData);
            error = safeUnbox(errorData != null ? errorData.getValue() : null);
        } else {
            error = false;
        }

        // The nav icon shows only when submitting and error are both true; any other mix hides it.
        boolean navIconVisible = (dirtyFlags & 0xD2L) != 0L && submitting ? error : false;

        long reviewFlags = dirtyFlags & 0xC3L;
        int isReviewVisibleVisibility;
        if (reviewFlags != 0L) {
            // This runs after navIconVisible was taken, so the nav icon still sees the real error.
            // Clearing error here makes the questions list need both flags: review true with error
            // true gives VISIBLE, and review false gives GONE whatever error is.
            if (!reviewVisible) {
                error = false;
            }
            if (reviewFlags != 0L) {
                if (error) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
            isReviewVisibleVisibility = error ? View.VISIBLE : View.GONE;
        } else {
            // This 0 is never applied, because the list's visibility is only set under the same
            // 0xC3 check.
            isReviewVisibleVisibility = 0;
        }

        if ((dirtyFlags & 0xD2L) != 0L) {
            AppBindingAdapters.setVisible(navIconView, navIconVisible);
        }

        if ((dirtyFlags & 0x80L) != 0L) {
            // Attached only on a full rebind (0x80). A new view model does not reattach it, and
            // onClick reads this.viewModel at click time.
            navIconView.setOnClickListener(listTypeClickListener);
        }

        if ((dirtyFlags & 0xC1L) != 0L) {
            navIconView.setImageDrawable(listTypeDrawable);
        }

        if ((dirtyFlags & 0xC8L) != 0L) {
            // The root layout shows only while not loading.
            AppBindingAdapters.setVisible(rootLayout, notLoading);
        }

        if ((0xC3L & dirtyFlags) != 0L) {
            questionsList.setVisibility(isReviewVisibleVisibility);
        }

        if ((0xD0L & dirtyFlags) != 0L) {
            // The options view shows only while submitting.
            AppBindingAdapters.setVisible(optionsList, submitting);
        }

        if ((0xE0L & dirtyFlags) != 0L) {
            // The title view hides when the no-timer flag is true.
            AppBindingAdapters.setVisible(titleView, timerVisible);
        }

        if ((dirtyFlags & 0xC4L) != 0L) {
            TextViewBindingAdapter.setText(titleView, charSequence);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x80 alone. 0x80 falls inside every input mask in
            // executeBindings, so the next pass recomputes each view and attaches the click
            // listener.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 5 match the registration ids used in executeBindings, and id n sets bit 1
        // << n. Only fieldId 0, a value change, marks anything; any other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                return false;
                            }
                            StateFlow noTimerSource = (StateFlow) object;
                            if (fieldId != 0) {
                                return false;
                            }
                            synchronized (this) {
                                this.mDirtyFlags |= 32L;
                            }
                            return true;
                        }
                        MutableLiveData submittingData = (MutableLiveData) object;
                        if (fieldId != 0) {
                            return false;
                        }
                        synchronized (this) {
                            this.mDirtyFlags |= 16L;
                        }
                        return true;
                    }
                    MutableLiveData loadingData = (MutableLiveData) object;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                    return true;
                }
                MutableLiveData titleData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            }
            MutableLiveData errorData = (MutableLiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        MutableLiveData reviewVisibleData = (MutableLiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void setViewModel(TestQuestionsViewModel testQuestionsViewModel) {
        this.viewModel = testQuestionsViewModel;
        synchronized (this) {
            // ORs in bit 0x40 so pending source changes are kept. 0x40 is in every source mask, so
            // a new view model registers all six sources again on the next pass.
            this.mDirtyFlags |= 64L;
        }
        // Property id 78 is the id setVariable matches for the view model.
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 78) {
            setViewModel((TestQuestionsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
