/*
 * Binds the test screen to a TestEngineFragmentViewModel. The constructor maps the view tree,
 * points the QuestionBinding fields at this layout's views and creates nine ClickListeners whose
 * ids route back into onClick. executeBindings reads a bitmask of dirty flags, subscribes to the
 * view model's StateFlows and its utils' LiveData, and updates only the views whose inputs
 * changed. onFieldChange sets one bit per observable, invalidateAll sets the full-rebind bit and
 * setViewModel sets the view-model bit, and each leads to a rebind. The included header binding
 * follows every invalidate, lifecycle owner and rebind of this one.
 */
package app.binding;

import binding.Events;
import binding.AppBindingAdapters;
import kotlinx.coroutines.flow.StateFlow;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solralor.optiontype.mathjax.MathJaxView;
import com.solralor.testengine.models.Paper;

import java.util.Date;

import callback.ClickListener;
import utils.Logger;
import app.test.TestEngineUtils;
import app.exam.model.ExamConfig;
import app.exam.model.Question;
import testengine.navigation.NavigationOptions;
import testengine.viewmodel.TestEngineFragmentViewModel;

/**
 * Flag values used below: 1 current question from utils, 4 remaining time, 8 status message, 16
 * buttons enabled, 32 last sync time, 64 the view model's current question, 128 sync info hidden,
 * 256 syncing, 512 timer hidden, 1024 view model replaced, 2048 full rebind. The value 2 belongs
 * to local field 1, which executeBindings never registers, so on its own it updates no view here.
 */
public final class TestEngineFragmentBinding extends QuestionBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views that have an id but no expressions are placed at slots 21 to 25, so the mapped array
     * holds 26 entries.
     */
    public static final SparseIntArray VIEW_ID_INDEX;

    /**
     * onClick switches on the id each listener carries, not on the field name. For example,
     * previousClickListener holds 9, which opens the summary screen.
     */
    public final ClickListener nextClickListener;
    public final ClickListener overViewClickListener;
    public final ClickListener previousClickListener;
    public final ClickListener reviewClickListener;
    public final ClickListener saveAndMarkClickListener;
    public final ClickListener submitClickListener;
    public final ClickListener syncClickListener;
    public final ClickListener syncStatusClickListener;
    public final ClickListener clearClickListener;
    /**
     * Shows "of N" with the paper's total question count. Only this subclass holds this view.
     */
    public final TextView ofCountText;
    /**
     * executeBindings reads and clears this under the binding's lock, and every writer ORs bits
     * into it under the same lock.
     */
    public long dirtyFlags;

    public TestEngineFragmentBinding(DataBindingComponent bindingComponent, View view) {
        // The 26 slots hold the root, the bound views, the included binding at 20 and the id-only
        // views at 21 to 25.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 26, INCLUDES, VIEW_ID_INDEX));
    }

    // The views are mapped once and handed on to the superclass constructor.
    private TestEngineFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] n) {
        // The 10 passed here is the number of observable local fields, ids 0 to 9, which matches
        // the cases in onFieldChange. Slots passed as null have no view in this layout.
        super(bindingComponent, view, 10, (MaterialButton) n[17], (MaterialButton) n[15], null, (View) n[3], null, null,
                (MaterialButton) n[18], (LinearLayout) n[13], (AppCompatImageView) n[23], null, (MathJaxView) n[11], null,
                (TextView) n[9], (MaterialTextView) n[2], (StatsRecyclerBinding) n[20], (TextView) n[8],
                (MathJaxView) n[12], null, (MaterialButton) n[14], (MaterialButton) n[16], (ScrollView) n[24],
                (MaterialButton) n[19], null, (MaterialTextView) n[4], (MaterialTextView) n[1], (MaterialTextView) n[5],
                (View) n[6], null);
        // This layout's buttons and texts under the names the code below uses: clear response,
        // next, mark for review and next, save and next, submit; the last-sync text, the sync
        // button, the remaining time, the paper's title, the question number and the clock.
        this.confirmButton = previousButton;
        this.saveAndNextButton = nextButton;
        this.reportQuestion = reportButton;
        this.saveAndMarkButton = bookmarkButton;
        this.syncStatusCard = submitButton;
        this.clockIcon = marksText;
        this.questionOptionsTitle = optionTitle;
        this.optionCount = footerText;
        this.answerEvaluationText = feedbackText;
        this.questionMarksText = (TextView) footerDivider;
        this.questionTypeMarks = dividerView;
        // Set to all ones first; invalidateAll() at the end of the constructor narrows it to the full-rebind
        // bit.
        this.dirtyFlags = -1L;
        ((QuestionBinding) this).cancelButton.setTag(null);
        ((QuestionBinding) this).confirmButton.setTag(null);
        ((QuestionBinding) this).clockIcon.setTag(null);
        ((CoordinatorLayout) n[0]).setTag(null);
        // Slot 10 is a text view that only this subclass keeps, as ofCountText.
        TextView textView = (TextView) n[10];
        this.ofCountText = textView;
        textView.setTag(null);
        ((ConstraintLayout) n[7]).setTag(null);
        ((QuestionBinding) this).saveAndNextButton.setTag(null);
        ((QuestionBinding) this).optionsContainer.setTag(null);
        ((QuestionBinding) this).questionMath.setTag(null);
        ((QuestionBinding) this).questionMarksText.setTag(null);
        ((QuestionBinding) this).questionTitle.setTag(null);
        // Registering the included binding as contained routes its rebind requests through this
        // binding. The null check skips this when slot 20 held nothing.
        ViewDataBinding includedBinding = ((QuestionBinding) this).headerBinding;
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        ((QuestionBinding) this).timerText.setTag(null);
        ((QuestionBinding) this).explanationMath.setTag(null);
        ((QuestionBinding) this).reportQuestion.setTag(null);
        ((QuestionBinding) this).saveAndMarkButton.setTag(null);
        ((QuestionBinding) this).syncStatusCard.setTag(null);
        ((QuestionBinding) this).questionOptionsTitle.setTag(null);
        ((QuestionBinding) this).answerEvaluationText.setTag(null);
        ((QuestionBinding) this).questionTypeMarks.setTag(null);
        ((QuestionBinding) this).optionCount.setTag(null);
        // Tags the root so the binding can be fetched back from it.
        view.setTag(com.allaro.education.R.id.dataBinding, this);
        // The second argument is the id handed back to onClick(int) when the view is clicked.
        this.nextClickListener = new ClickListener(this, 8);
        this.previousClickListener = new ClickListener(this, 9);
        this.submitClickListener = new ClickListener(this, 6);
        this.reviewClickListener = new ClickListener(this, 7);
        this.saveAndMarkClickListener = new ClickListener(this, 4);
        this.clearClickListener = new ClickListener(this, 5);
        this.syncClickListener = new ClickListener(this, 2);
        this.overViewClickListener = new ClickListener(this, 1);
        this.syncStatusClickListener = new ClickListener(this, 3);
        // Sets only the value 2048 and schedules the first executeBindings. That pass evaluates
        // every block, because each mask includes that value.
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        TestEngineFragmentViewModel viewModel;
        boolean hasViewModel = false;
        switch (i) {
            case 1:
                viewModel = ((QuestionBinding) this).viewModel;
                if (viewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    viewModel.getClass();
                    Logger.log("navigateToOverViewScreen", "TestEngineFragmentViewModel");
                    // Emits an overview navigation request into the view model's navigation
                    // events, passing the three flags as they are.
                    viewModel.getNavigationEvents().tryEmit(new NavigationOptions(false, true, true));
                    return;
                }
                return;
            case 2:
                viewModel = ((QuestionBinding) this).viewModel;
                if (viewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    viewModel.getClass();
                    Logger.log("syncNowButtonClicked", "TestEngineFragmentViewModel");
                    // Ids 2 and 3 both log and request a sync with the argument true. Id 3 comes
                    // from the sync label, whose click is disabled while a sync runs.
                    viewModel.getUtils().syncController.requestSync(true);
                    return;
                }
                return;
            case 3:
                viewModel = ((QuestionBinding) this).viewModel;
                if (viewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    viewModel.getClass();
                    Logger.log("syncNowButtonClicked", "TestEngineFragmentViewModel");
                    viewModel.getUtils().syncController.requestSync(true);
                    return;
                }
                return;
            case 4:
                viewModel = ((QuestionBinding) this).viewModel;
                if (viewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    viewModel.getClass();
                    Logger.log("onSaveAndMarkForReviewButtonClicked", "TestEngineFragmentViewModel");
                    TestEngineUtils testEngineUtils = viewModel.getUtils();
                    // Saves the answer currently selected in the view model with both flags true,
                    // then refreshes the stats counts.
                    String answer = viewModel.getSelectedAnswer().getValue();
                    testEngineUtils.actionTracker.track("saveAndNextButton");
                    testEngineUtils.saveAndNavigate(answer, true, true);
                    viewModel.onRefreshStatsCount();
                    return;
                }
                return;
            case 5:
                viewModel = ((QuestionBinding) this).viewModel;
                if (viewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    viewModel.clearResponse();
                    return;
                }
                return;
            case 6:
                viewModel = ((QuestionBinding) this).viewModel;
                if (viewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    viewModel.onSaveAndNextButtonClicked();
                    return;
                }
                return;
            case 7:
                viewModel = ((QuestionBinding) this).viewModel;
                if (viewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    viewModel.onPreviousButtonClicked();
                    return;
                }
                return;
            case 8:
                viewModel = ((QuestionBinding) this).viewModel;
                if (viewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    viewModel.getClass();
                    Logger.log("onNextButtonClicked", "TestEngineFragmentViewModel");
                    TestEngineUtils testEngineUtils = viewModel.getUtils();
                    // Id 8 saves the answer already stored for the current question number, not
                    // the live selection. It passes isNextEnabled as the second flag and then
                    // refreshes the counts.
                    Object nextEnabled = viewModel.isNextEnabled().getValue();
                    boolean booleanValue = ((Boolean) nextEnabled).booleanValue();
                    testEngineUtils.actionTracker.track("nextButton");
                    testEngineUtils.saveAndNavigate(testEngineUtils.getAnswerAt(testEngineUtils.getCurrentQuestionNo()).getAnswer(), booleanValue, true);
                    viewModel.onRefreshStatsCount();
                    return;
                }
                return;
            case 9:
                viewModel = ((QuestionBinding) this).viewModel;
                if (viewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    // Id 9 opens the summary screen.
                    viewModel.navigateToSummaryScreen();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        // The dirty bits are snapshotted and cleared under the lock, so a change that arrives
        // during this pass sets fresh bits and schedules another pass. The snapshot j then gates
        // each block below.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TestEngineFragmentViewModel testEngineFragmentViewModel = ((QuestionBinding) this).viewModel;
        Date date;
        boolean isMath;
        int extraTextVisibility;
        boolean syncInfoVisible;
        boolean buttonsEnabled;
        String title;
        String syncLabel;
        boolean syncEnabled;
        androidx.fragment.app.Fragment optionsFragment;
        String extraText;
        String questionCount;
        CharSequence remainingTime;
        int statusVisibility;
        String questionNumber;
        String statusMessage;
        String questionText;
        boolean timerVisible;
        // 0xffd covers every flag value from 1 to 2048 except 2. When none of them is set, all
        // values keep their defaults and only the header binding runs.
        if ((0xffdL & j) != 0L) {
            // 0xc08 means a full rebind, a replaced view model or a changed status message. The
            // same pattern, 0xc00 plus one observable bit, repeats in the blocks below.
            long statusFlags = 0xc08L & j;
            if (statusFlags != 0L) {
                StateFlow statusSource;
                if (testEngineFragmentViewModel != null) {
                    statusSource = testEngineFragmentViewModel.statusMessage;
                } else {
                    statusSource = null;
                }
                // Moves the subscription for local field 3 to the current flow and drops the old
                // one when the view model changed. The flow is collected only while a lifecycle
                // owner is set.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, statusSource);
                if (statusSource != null) {
                    statusMessage = (String) statusSource.getValue();
                } else {
                    statusMessage = null;
                }
                boolean empty;
                // A null message counts as not empty, so it stays visible with no text. For
                // example, "" gives INVISIBLE while null gives VISIBLE.
                if (statusMessage != null) {
                    empty = statusMessage.isEmpty();
                } else {
                    empty = false;
                }
                if (statusFlags != 0L) {
                    j |= empty ? 131072L : 65536L;
                }
                // An empty message keeps its space but is not shown.
                if (empty) {
                    statusVisibility = View.INVISIBLE;
                } else {
                    statusVisibility = 0;
                }
            } else {
                statusMessage = null;
                statusVisibility = 0;
            }
            if ((0xc20L & j) != 0L) {
                StateFlow syncTimeSource;
                if (testEngineFragmentViewModel != null) {
                    syncTimeSource = testEngineFragmentViewModel.lastSyncTime;
                } else {
                    syncTimeSource = null;
                }
                // The last sync time feeds the date text. A null view model or flow gives a null
                // date.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, syncTimeSource);
                if (syncTimeSource != null) {
                    date = (Date) syncTimeSource.getValue();
                } else {
                    date = null;
                }
            } else {
                date = null;
            }
            long questionFlags = 0xc40L & j;
            if (questionFlags != 0L) {
                StateFlow questionSource;
                if (testEngineFragmentViewModel != null) {
                    questionSource = testEngineFragmentViewModel.getCurrentQuestion();
                } else {
                    questionSource = null;
                }
                // This is the view model's own current question, tracked as local field 6. The
                // options fragment instead follows the utils' current question.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, questionSource);
                Question question;
                if (questionSource != null) {
                    question = (Question) questionSource.getValue();
                } else {
                    question = null;
                }
                int number;
                if (question != null) {
                    // A missing question leaves isMath false and both texts null, so the number
                    // reads "Q 0".
                    isMath = question.isMath();
                    questionText = question.getText();
                    extraText = question.getExtraText();
                    number = question.getNumber();
                } else {
                    number = 0;
                    isMath = false;
                    questionText = null;
                    extraText = null;
                }
                questionNumber = ("Q " + number);
                boolean hasExtraText;
                // Extra text counts only when it has at least one character, so null and "" are
                // treated alike.
                if ((extraText != null ? extraText.length() : 0) > 0) {
                    hasExtraText = true;
                } else {
                    hasExtraText = false;
                }
                if (questionFlags != 0L) {
                    j |= hasExtraText ? 8192L : 4096L;
                }
                // Hidden entirely when there is no extra text.
                if (!hasExtraText) {
                    extraTextVisibility = View.GONE;
                } else {
                    extraTextVisibility = 0;
                }
            } else {
                isMath = false;
                questionNumber = null;
                questionText = null;
                extraText = null;
                extraTextVisibility = 0;
            }
            if ((j & 0xc80L) != 0L) {
                StateFlow syncInfoHiddenState;
                if (testEngineFragmentViewModel != null) {
                    syncInfoHiddenState = testEngineFragmentViewModel.syncInfoHidden;
                } else {
                    syncInfoHiddenState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, syncInfoHiddenState);
                // A null hidden flag unboxes to false, so the sync info shows by default; only
                // true hides it.
                syncInfoVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(syncInfoHiddenState != null ? (Boolean) syncInfoHiddenState.getValue() : null));
            } else {
                syncInfoVisible = false;
            }
            // 0xc15 joins the three utils-backed values (1, 4 and 16) with the view-model and
            // full-rebind values. utils is read fresh from the view model on each pass.
            if ((0xc15L & j) != 0L) {
                TestEngineUtils utils;
                if (testEngineFragmentViewModel != null) {
                    utils = testEngineFragmentViewModel.getUtils();
                } else {
                    utils = null;
                }
                if ((j & 0xc01L) != 0L) {
                    StateFlow currentQuestionState;
                    if (utils != null) {
                        currentQuestionState = utils.getCurrentQuestion();
                    } else {
                        currentQuestionState = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, currentQuestionState);
                    Question currentQuestion = currentQuestionState != null ? (Question) currentQuestionState.getValue() : null;
                    if (testEngineFragmentViewModel != null) {
                        // The view model chooses the options fragment for the question held by
                        // utils. A null view model leaves no fragment.
                        optionsFragment = testEngineFragmentViewModel.getOptionsFragment(currentQuestion);
                    } else {
                        optionsFragment = null;
                    }
                } else {
                    optionsFragment = null;
                }
                if ((j & 0xc04L) != 0L) {
                    MutableLiveData<CharSequence> remainingTimeData;
                    if (utils != null) {
                        remainingTimeData = utils.getRemainingTimeText();
                    } else {
                        remainingTimeData = null;
                    }
                    // The remaining time LiveData is observed as local field 2, and a null
                    // LiveData or value leaves the text null.
                    updateLiveDataRegistration(2, remainingTimeData);
                    if (remainingTimeData != null) {
                        remainingTime = remainingTimeData.getValue();
                    } else {
                        remainingTime = null;
                    }
                } else {
                    remainingTime = null;
                }
                if ((j & 0xc10L) != 0L) {
                    MutableLiveData<Boolean> enabledData;
                    if (utils != null) {
                        enabledData = utils.buttonsEnabled;
                    } else {
                        enabledData = null;
                    }
                    updateLiveDataRegistration(4, enabledData);
                    // A missing LiveData or value unboxes to false, which makes every action
                    // button unclickable.
                    buttonsEnabled = ViewDataBinding.safeUnbox(enabledData != null ? enabledData.getValue() : null);
                } else {
                    buttonsEnabled = false;
                }
                // The title and question count depend on no observable, so they refresh only on a
                // full rebind or a new view model. A null paper gives "of 0".
                if ((j & 0xc00L) != 0L) {
                    ExamConfig examConfig;
                    if (utils != null) {
                        examConfig = utils.examConfig;
                        title = examConfig.title;
                    } else {
                        examConfig = null;
                        title = null;
                    }
                    Paper paper;
                    if (examConfig != null) {
                        paper = examConfig.paper;
                    } else {
                        paper = null;
                    }
                    questionCount = ("of " + (paper != null ? paper.getTotalQuestions() : 0));
                } else {
                    questionCount = null;
                    title = null;
                }
            } else {
                buttonsEnabled = false;
                questionCount = null;
                remainingTime = null;
                title = null;
                optionsFragment = null;
            }
            long syncFlags = j & 0xd00L;
            if (syncFlags != 0L) {
                StateFlow syncingState;
                if (testEngineFragmentViewModel != null) {
                    syncingState = testEngineFragmentViewModel.isSyncing;
                } else {
                    syncingState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, syncingState);
                // While syncing, the label reads "Syncing" and its click is disabled. A null flag
                // counts as not syncing.
                boolean syncing = ViewDataBinding.safeUnbox(syncingState != null ? (Boolean) syncingState.getValue() : null);
                if (syncFlags != 0L) {
                    j |= syncing ? 32768L : 16384L;
                }
                syncLabel = syncing ? "Syncing" : "Sync";
                syncEnabled = ViewDataBinding.safeUnbox(!syncing);
            } else {
                syncEnabled = false;
                syncLabel = null;
            }
            if ((j & 0xe00L) != 0L) {
                StateFlow timerHiddenState;
                if (testEngineFragmentViewModel != null) {
                    timerHiddenState = testEngineFragmentViewModel.timerHidden;
                } else {
                    timerHiddenState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, timerHiddenState);
                // Uses the same default as the sync info: a null flag shows the timer views.
                timerVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(timerHiddenState != null ? (Boolean) timerHiddenState.getValue() : null));
            } else {
                timerVisible = false;
            }
        } else {
            // No relevant bit is set, so the view updates below are all skipped by their masks and
            // these defaults are never applied.
            isMath = false;
            extraTextVisibility = 0;
            syncInfoVisible = false;
            buttonsEnabled = false;
            timerVisible = false;
            statusVisibility = 0;
            optionsFragment = null;
            questionNumber = null;
            questionText = null;
            date = null;
            questionCount = null;
            statusMessage = null;
            title = null;
            syncLabel = null;
            remainingTime = null;
            syncEnabled = false;
            extraText = null;
        }
        // All six action buttons use buttonsEnabled as their clickable flag. The listener id
        // decides each button's action: for example, syncStatusCard runs id 9 and cancelButton
        // runs id 7.
        if ((j & 0xc10L) != 0L) {
            ViewBindingAdapter.setOnClick(((QuestionBinding) this).cancelButton, this.reviewClickListener, buttonsEnabled);
            ViewBindingAdapter.setOnClick(((QuestionBinding) this).confirmButton, this.clearClickListener, buttonsEnabled);
            ViewBindingAdapter.setOnClick(((QuestionBinding) this).saveAndNextButton, this.nextClickListener, buttonsEnabled);
            ViewBindingAdapter.setOnClick(((QuestionBinding) this).reportQuestion, this.saveAndMarkClickListener, buttonsEnabled);
            ViewBindingAdapter.setOnClick(((QuestionBinding) this).saveAndMarkButton, this.submitClickListener, buttonsEnabled);
            ViewBindingAdapter.setOnClick(((QuestionBinding) this).syncStatusCard, this.previousClickListener, buttonsEnabled);
        }
        if ((0xc80L & j) != 0L) {
            // clockIcon shows the last sync time and questionOptionsTitle shows the sync label, so
            // the two hide together.
            AppBindingAdapters.setVisible((TextView) ((QuestionBinding) this).clockIcon, syncInfoVisible);
            AppBindingAdapters.setVisible(((QuestionBinding) this).questionOptionsTitle, syncInfoVisible);
        }
        // The sync and overview listeners never change, so they are attached only on a full rebind
        // and carry no enabled gate.
        if ((0x800L & j) != 0L) {
            ((TextView) ((QuestionBinding) this).clockIcon).setOnClickListener(this.syncClickListener);
            ((QuestionBinding) this).questionTitle.setOnClickListener(this.overViewClickListener);
        }
        if ((0xc20L & j) != 0L) {
            // The pattern is handed to the adapter together with the date, which may be null.
            AppBindingAdapters.setDate((TextView) ((QuestionBinding) this).clockIcon, date, "'Last Sync 'hh:mm aa");
        }
        if ((j & 0xc00L) != 0L) {
            TextViewBindingAdapter.setText(this.ofCountText, questionCount);
            ((QuestionBinding) this).headerBinding.setViewModel(testEngineFragmentViewModel);
            TextViewBindingAdapter.setText(((QuestionBinding) this).answerEvaluationText, title);
        }
        if ((j & 0xc01L) != 0L) {
            // Installs the options fragment into its container whenever the utils' current
            // question or the view model changes.
            optionui.OptionsBinder.bind(((QuestionBinding) this).optionsContainer, optionsFragment, testEngineFragmentViewModel);
        }
        if ((0xc40L & j) != 0L) {
            ((QuestionBinding) this).questionMath.setVisibility(extraTextVisibility);
            AppBindingAdapters.setMathContent(((QuestionBinding) this).questionMath, extraText, isMath);
            TextViewBindingAdapter.setText(((QuestionBinding) this).questionMarksText, questionNumber);
            AppBindingAdapters.setMathContent(((QuestionBinding) this).explanationMath, questionText, isMath);
        }
        if ((0xc08L & j) != 0L) {
            TextViewBindingAdapter.setText(((QuestionBinding) this).timerText, statusMessage);
            ((QuestionBinding) this).timerText.setVisibility(statusVisibility);
        }
        if ((j & 0xd00L) != 0L) {
            TextViewBindingAdapter.setText(((QuestionBinding) this).questionOptionsTitle, syncLabel);
            // This sync entry point, id 3, is clickable only while no sync runs.
            ViewBindingAdapter.setOnClick(((QuestionBinding) this).questionOptionsTitle, this.syncStatusClickListener, syncEnabled);
        }
        if ((j & 0xe00L) != 0L) {
            // Both timer views follow the timer-hidden flag together.
            AppBindingAdapters.setVisible(((QuestionBinding) this).questionTypeMarks, timerVisible);
            AppBindingAdapters.setVisible((MaterialTextView) ((QuestionBinding) this).optionCount, timerVisible);
        }
        if ((j & 0xc04L) != 0L) {
            TextViewBindingAdapter.setText((MaterialTextView) ((QuestionBinding) this).optionCount, remainingTime);
        }
        // Runs the included binding's pending bindings in the same pass, after this binding's own
        // views are set.
        executeBindingsOn(((QuestionBinding) this).headerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a caller sees pending bindings if
        // either binding has dirty bits.
        if (!((QuestionBinding) this).headerBinding.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any other bits with the full-rebind value, since every mask includes it.
            // The included binding is invalidated as well, so both refresh together.
            this.dirtyFlags = 2048L;
        }
        ((QuestionBinding) this).headerBinding.invalidateAll();
        requestRebind();
    }

    // Marks the bit of the changed observable as dirty.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given at registration, 0 to 9, and case n sets the value 1 << n;
        // only fieldId 0 counts. A true result lets the base class schedule a rebind. For example,
        // a new remaining-time value arrives as id 2 and sets 4.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                    return true;
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                    return true;
                }
                return false;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128;
                    }
                    return true;
                }
                return false;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 256;
                    }
                    return true;
                }
                return false;
            case 9:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 512;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the included binding as well, so its observable subscriptions
        // have one too.
        super.setLifecycleOwner(lifecycleOwner);
        ((QuestionBinding) this).headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(TestEngineFragmentViewModel testEngineFragmentViewModel) {
        ((QuestionBinding) this).viewModel = testEngineFragmentViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    static {
        // Slot 7 holds the included status layout, and its binding is created into slot 20 of the
        // mapped array.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(26);
        INCLUDES = includes;
        includes.setIncludes(7, new String[]{"item_layout_question_status"}, new int[]{20}, new int[]{com.allaro.education.R.layout.item_layout_question_status});
        SparseIntArray viewIds = new SparseIntArray();
        VIEW_ID_INDEX = viewIds;
        viewIds.put(com.allaro.education.R.id.appbarLayout, 21);
        viewIds.put(com.allaro.education.R.id.toolbar, 22);
        viewIds.put(com.allaro.education.R.id.overView, 23);
        viewIds.put(com.allaro.education.R.id.scroll_layout, 24);
        viewIds.put(com.allaro.education.R.id.buttonsLayout, 25);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 78 is the variable id that setViewModel also notifies. Any other id is refused with
        // false.
        if (variableId == 78) {
            setViewModel((TestEngineFragmentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
