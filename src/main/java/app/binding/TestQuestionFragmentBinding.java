/*
 * Drives the phone test-question screen from a TestEngineFragmentViewModel. The constructor maps
 * 34 view slots, hands them to the base class and creates six click listeners, and setViewModel
 * then stores the model and marks it dirty. executeBindings reads the model's LiveData and
 * StateFlow values, observes each under its own local id, and pushes text, visibility, math
 * content and click handlers into the views. A change to an observed value sets that id's bit in
 * onFieldChange, so the next pass redoes only the blocks whose masks include it. onClick routes
 * each listener id to a view-model action.
 */
package app.binding;

import binding.AppBindingAdapters;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.MutableLiveData;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solralor.optiontype.mathjax.MathJaxView;
import com.solralor.testengine.models.Paper;

import app.exam.model.ExamConfig;
import app.exam.model.Question;
import testengine.viewmodel.TestEngineFragmentViewModel;
import app.test.TestEngineUtils;
import callback.ClickListener;

import java.util.Date;
import java.util.HashMap;

public final class TestQuestionFragmentBinding extends QuestionBinding implements ClickListener.ClickHandler {

    // Bits 0-10 mark observed fields, bit 11 the view model and bit 12 a full rebind.
    public long dirtyFlags = -1;
    /**
     * Each listener is built with this handler and an id from 1 to 6 that selects a case in
     * onClick. The id, not the field name, decides the action: backClickCallback has id 1 and
     * leads to navigateToSummaryScreen.
     */
    public final ClickListener backClickCallback;
    public final ClickListener overviewClickCallback;
    public final ClickListener nextClickCallback;
    public final ClickListener previousClickCallback;
    public final ClickListener overviewNavigateCallback;
    public final ClickListener markForReviewCallback;
    // The mark-for-review text: the base holds it as questionLabel.
    public final MaterialTextView markForReviewText;

    /**
     * Maps layout ids to slots in the array that mapBindings fills. These ids take slots 17 to 32,
     * and slots 0 to 16 are not in this map.
     */
    public static final SparseIntArray viewIndexById;
    public static final ViewDataBinding.IncludedLayouts includes;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(com.allaro.education.R.id.appbarLayout, 17);
        viewIndexById.put(com.allaro.education.R.id.toolbar, 18);
        viewIndexById.put(com.allaro.education.R.id.overView, 19);
        viewIndexById.put(com.allaro.education.R.id.questionNumBottomDivider, 20);
        viewIndexById.put(com.allaro.education.R.id.scroll_layout, 21);
        viewIndexById.put(com.allaro.education.R.id.bottomLayout, 22);
        viewIndexById.put(com.allaro.education.R.id.overviewDivider, 23);
        // The base's views that this (phone) layout keeps out of sight, in slots 24 to 32; the
        // question-status header include is slot 33, under the root.
        viewIndexById.put(com.allaro.education.R.id.cancelButton, 24);
        viewIndexById.put(com.allaro.education.R.id.nextButton, 25);
        viewIndexById.put(com.allaro.education.R.id.submitButton, 26);
        viewIndexById.put(com.allaro.education.R.id.questionTitle, 27);
        viewIndexById.put(com.allaro.education.R.id.reportButton, 28);
        viewIndexById.put(com.allaro.education.R.id.previousButton, 29);
        viewIndexById.put(com.allaro.education.R.id.optionTitle, 30);
        viewIndexById.put(com.allaro.education.R.id.feedbackText, 31);
        viewIndexById.put(com.allaro.education.R.id.footerText, 32);
        // Sized 34 like the binding array. Index 0 says the root holds one include,
        // item_layout_question_status, bound into slot 33 and passed on as a StatsRecyclerBinding.
        includes = new ViewDataBinding.IncludedLayouts(34);
        includes.setIncludes(0, new String[]{"item_layout_question_status"}, new int[]{33}, new int[]{com.allaro.education.R.layout.item_layout_question_status});
    }

    public TestQuestionFragmentBinding(DataBindingComponent bindingComponent, View view) {
        // Fills 34 slots in one walk of the view tree, using the binding tags, the id map and the
        // include table above.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 34, includes, viewIndexById);
        AppBarLayout appbarLayout = (AppBarLayout) bindings[17];

        ConstraintLayout bottomLayout = (ConstraintLayout) bindings[22];
        TextView questionNumberView = (TextView) bindings[7];
        View dividerView = (View) bindings[8];
        MaterialTextView dividerTextView = (MaterialTextView) bindings[5];
        View bottomDividerView = (View) bindings[6];
        LinearLayout optionsLayout = (LinearLayout) bindings[13];
        AppCompatImageView overViewImage = (AppCompatImageView) bindings[19];
        AppCompatImageView rightArrowImage = (AppCompatImageView) bindings[14];
        View overviewDividerView = (View) bindings[23];
        MathJaxView questionMathView = (MathJaxView) bindings[10];
        MaterialButton hintButtonView = (MaterialButton) bindings[15];
        View questionNumBottomDividerView = (View) bindings[20];
        TextView timerTextView = (TextView) bindings[3];
        TextView pageCounterView = (TextView) bindings[9];
        MathJaxView explanationMathView = (MathJaxView) bindings[11];
        MaterialButton previousButtonView = (MaterialButton) bindings[12];
        MaterialButton nextQuestionButtonView = (MaterialButton) bindings[16];
        ScrollView scrollLayoutView = (ScrollView) bindings[21];
        MaterialButton skipButtonView = (MaterialButton) bindings[2];
        View footerDividerView = (View) bindings[1];
        Toolbar toolbar = (Toolbar) bindings[18];
        TextView footerTextView = (TextView) bindings[4];


        // The 11 matches the local field ids 0 to 10 that onFieldChange handles. Argument order
        // alone ties each slot to a base field, so reordering these arguments would attach views
        // to different fields.
        super(bindingComponent, view, 11, (MaterialButton) bindings[24], (MaterialButton) bindings[25],
                questionNumberView, dividerView, dividerTextView, bottomDividerView, (MaterialButton) bindings[26], optionsLayout,
                overViewImage, rightArrowImage, questionMathView, hintButtonView, timerTextView, (MaterialTextView) bindings[27], (StatsRecyclerBinding) bindings[33],
                pageCounterView, explanationMathView, previousButtonView, (MaterialButton) bindings[28], nextQuestionButtonView,
                scrollLayoutView, (MaterialButton) bindings[29], skipButtonView, (MaterialTextView) bindings[30], (MaterialTextView) bindings[31], (MaterialTextView) bindings[32], footerDividerView, footerTextView);
        this.markForReviewText = questionLabel;
        // Clears the binding tags that mapBindings has already read, so these views keep no
        // leftover tag data.
        questionNumber.setTag(null);
        this.dividerView.setTag(null);
        markForReviewText.setTag(null);
        bottomDivider.setTag(null);

        // The root in slot 0 is a CoordinatorLayout, and its tag is cleared as well.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);

        optionsContainer.setTag(null);
        rightArrow.setTag(null);
        questionMath.setTag(null);
        skipButton.setTag(null);
        marksText.setTag(null);
        timerText.setTag(null);
        explanationMath.setTag(null);
        hintButton.setTag(null);
        bookmarkButton.setTag(null);
        nextQuestionButton.setTag(null);
        footerDivider.setTag(null);
        pageCounter.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding can find it.
        view.setTag(com.allaro.education.R.id.dataBinding, this);

        backClickCallback = new ClickListener(this, 1);
        overviewClickCallback = new ClickListener(this, 5);
        nextClickCallback = new ClickListener(this, 6);
        previousClickCallback = new ClickListener(this, 3);
        overviewNavigateCallback = new ClickListener(this, 4);
        markForReviewCallback = new ClickListener(this, 2);
        // Comes last, so the pass it schedules finds every listener already created and attaches
        // them under bit 12.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // Each case reads viewModel once into a local and does nothing when it is null, so clicks
        // before setViewModel are dropped.
        switch (sourceId) {
            case 1: {
                TestEngineFragmentViewModel TestEngineFragmentViewModel = this.viewModel;
                boolean hasViewModel = (TestEngineFragmentViewModel != null);

                if (hasViewModel) {
                    // Id 1 is backClickCallback, which executeBindings attaches to
                    // nextQuestionButton.
                    TestEngineFragmentViewModel.navigateToSummaryScreen();
                }
                break;
            }
            case 2: {
                TestEngineFragmentViewModel TestEngineFragmentViewModel = this.viewModel;
                boolean hasViewModel = (TestEngineFragmentViewModel != null);
                if (hasViewModel) {
                    utils.Logger.log("onMarkForReviewOrUnMarkClicked", "TestEngineFragmentViewModel");
                    // Id 2 is markForReviewCallback on the mark-for-review text. The stored
                    // Boolean is flipped first, so the analytics read below sees the new state;
                    // false becomes true, and the event action is markForReviewImage.
                    MutableLiveData<Boolean> markedForReview = TestEngineFragmentViewModel.isNextEnabled();
                    Object marked = markedForReview.getValue();
                    markedForReview.setValue(!(Boolean) marked);
                    testengine.analytics.TestEngineAnalytics analytics = TestEngineFragmentViewModel.getAnalytics();
                    app.exam.model.Answer attempt = TestEngineFragmentViewModel.currentAttempt.getValue();
                    Boolean isMarked = TestEngineFragmentViewModel.isNextEnabled().getValue();
                    if (isMarked != null) {
                        boolean markedValue = isMarked;
                        // The params map starts empty and is filled with the common params, then
                        // the params for the current attempt, before the event is tracked.
                        HashMap<String, String> params = new HashMap<>();
                        analytics.addCommonParams(params);
                        testengine.analytics.TestEngineAnalytics.addQuestionParams(params, attempt, null);
                        String action = markedValue ? "markForReviewImage" : "unMarkForReviewImage";
                        analytics.tracker.trackEvent(analytics.source, "click", "subNavigation", action,
                                "testQuestionScreen", "testQuestionScreen", params, analytics.extras);
                    }
                    // Persists the toggled state after the analytics event.
                    TestEngineFragmentViewModel.saveQuestionStatus();
                }
                break;
            }

            case 3: {
                TestEngineFragmentViewModel TestEngineFragmentViewModel = this.viewModel;
                boolean hasViewModel = (TestEngineFragmentViewModel != null);
                if (hasViewModel) {
                    // Id 3 is previousClickCallback on hintButton. The binding shows that button
                    // only while clearResponseVisible is true, so this clears the response.
                    TestEngineFragmentViewModel.clearResponse();
                }
                break;
            }
            case 4: {
                TestEngineFragmentViewModel TestEngineFragmentViewModel = this.viewModel;
                boolean hasViewModel = (TestEngineFragmentViewModel != null);
                if (hasViewModel) {
                    utils.Logger.log("navigateToOverViewScreen", "TestEngineFragmentViewModel");
                    // Id 4 is overviewNavigateCallback on rightArrow. tryEmit does not suspend, so
                    // the click handler does not wait for a collector.
                    TestEngineFragmentViewModel.getNavigationEvents().tryEmit(
                            new testengine.navigation.NavigationOptions(false, true, false));
                }
                break;
            }
            case 5: {
                TestEngineFragmentViewModel TestEngineFragmentViewModel = this.viewModel;
                boolean hasViewModel = (TestEngineFragmentViewModel != null);

                if (hasViewModel) {
                    // Id 5 is overviewClickCallback on skipButton, which is clickable only while
                    // the answer is saved.
                    TestEngineFragmentViewModel.onPreviousButtonClicked();
                }
                break;
            }
            case 6: {
                TestEngineFragmentViewModel TestEngineFragmentViewModel = this.viewModel;
                boolean hasViewModel = (TestEngineFragmentViewModel != null);

                if (hasViewModel) {
                    // Id 6 is nextClickCallback on bookmarkButton, which is clickable under the
                    // same saved-answer rule as id 5.
                    TestEngineFragmentViewModel.onSaveAndNextButtonClicked();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes and clears the flags under the lock. A change that lands during the pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so the whole pass uses one model. With a null model every value keeps its
        // default below; for example, texts stay null and the timer row is shown.
        TestEngineFragmentViewModel viewModel = this.viewModel;

        // Defaults for values whose block does not run. A view is written only when its own mask
        // matches, so a default that was not recomputed never reaches a view.
        boolean footerVisible = false;
        boolean showClearResponse = false;
        int paragraphVisibility = 0;
        CharSequence title = null;
        Drawable markForReviewDrawable = null;
        boolean showTimer = false;
        boolean latexEnabled = false;
        androidx.fragment.app.Fragment viewTypeAsTestFragment = null;
        String markForReviewText = null;
        boolean isAnswerSaved = false;
        int clearResponseVisibility = 0;
        String value = null;
        int questionTypeVisibility = 0;
        String paperSizeText = null;
        boolean hasParagraph = false;
        Date remainingTime = null;
        Question currentQuestion = null;
        String paragraphText = null;
        String errorMessage = null;
        String detailedText = null;
        int countText = 0;

        // 8189 covers every bit from 0 to 12 except bit 1, the included header's field.
        if ((dirtyFlags & 8189L) != 0) {


            // Every mask below adds 6144 (bits 11 and 12), so a new view model or a full rebind
            // recomputes every value. For example, 6152 = 6144 + 8 adds bit 3, the isNextEnabled
            // LiveData.
            if ((dirtyFlags & 6152L) != 0) {
                MutableLiveData<Boolean> isMark = viewModel != null ? viewModel.isNextEnabled() : null;
                // Registering under id 3 moves the observer to this LiveData, or drops it when
                // null, so a later value change sets bit 3.
                updateLiveDataRegistration(3, isMark);
                // safeUnbox turns a missing value into false, so with no model or no value the
                // unmarked icon and the mark_for_review string are shown. True gives the marked
                // icon and the unmark string.
                boolean isUnmark = ViewDataBinding.safeUnbox(isMark != null ? isMark.getValue() : null);
                if ((dirtyFlags & 6152L) != 0) {

                    if (isUnmark) {
                        dirtyFlags |= 65536L;
                        dirtyFlags |= 262144L;
                    } else {
                        dirtyFlags |= 32768L;
                        dirtyFlags |= 131072L;
                    }
                }
                markForReviewDrawable = AppCompatResources.getDrawable(this.markForReviewText.getContext(), isUnmark ? com.allaro.education.R.drawable.ic_cnaps_marked_for_review : com.allaro.education.R.drawable.ic_cnaps_mark_for_review);
                markForReviewText = isUnmark ? this.markForReviewText.getResources().getString(com.allaro.education.R.string.unmark) : this.markForReviewText.getResources().getString(com.allaro.education.R.string.mark_for_review);
            }
            if ((dirtyFlags & 6160L) != 0) {
                MutableLiveData<Boolean> clearResponseVisible = viewModel != null ? viewModel.getClearResponseVisible() : null;
                updateLiveDataRegistration(4, clearResponseVisible);
                showClearResponse = (ViewDataBinding.safeUnbox(clearResponseVisible != null ? clearResponseVisible.getValue() : null));
                if ((dirtyFlags & 6160L) != 0) {

                    if (showClearResponse) {
                        dirtyFlags |= 1048576L;
                    } else {
                        dirtyFlags |= 524288L;
                    }
                }
                // True shows hintButton; false uses GONE, removing it from the layout.
                clearResponseVisibility = showClearResponse ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 6176L) != 0) {
                StateFlow questionType = viewModel != null ? viewModel.getQuestionTypeState() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, questionType);
                value = questionType != null ? (String) questionType.getValue() : null;
                // An empty type string hides timerText with INVISIBLE, which keeps its space. A
                // null string counts as non-empty, so the view stays VISIBLE with no text.
                boolean questionTypeEmpty = (value != null) ? value.isEmpty() : false;
                if ((dirtyFlags & 6176L) != 0) {
                    if (questionTypeEmpty) {
                        dirtyFlags |= 0x400000;
                    } else {
                        dirtyFlags |= 0x200000;
                    }
                }
                questionTypeVisibility = questionTypeEmpty ? View.INVISIBLE : View.VISIBLE;
            }
            if ((dirtyFlags & 6272L) != 0) {
                StateFlow remainingTimeState = viewModel != null ? viewModel.getRemainingTimeState() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, remainingTimeState);
                // remainingTime stays null when the model or flow is absent and is passed to
                // setDate as is.
                remainingTime = remainingTimeState != null ? (Date) remainingTimeState.getValue() : null;
            }
            if ((dirtyFlags & 6400L) != 0) {
                StateFlow questionState = viewModel != null ? viewModel.getCurrentQuestionFlow() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, questionState);
                currentQuestion = questionState != null ? (Question) questionState.getValue() : null;
                // Resets the question-derived values so a null question clears both math views.
                // countText is not reset here but starts at 0 in each pass.
                latexEnabled = false;
                paragraphText = null;
                errorMessage = null;
                paragraphVisibility = 0;
                if (currentQuestion != null) {
                    latexEnabled = currentQuestion.isLatexSyntaxEnabled();
                    errorMessage = currentQuestion.getQuestionData();
                    paragraphText = currentQuestion.getParagraph();
                    countText = currentQuestion.getQuestionNumber();
                }
                // For example, question number 7 gives "Q 7", and with no current question the
                // text is "Q 0".
                detailedText = ("Q " + countText);

                int paragraphLength = 0;
                if (paragraphText != null) {
                    paragraphLength = paragraphText.length();
                }
                // A null or empty paragraph gives length 0 and GONE for questionMath, which shows
                // the paragraph. The question data goes to explanationMath.
                hasParagraph = paragraphLength > 0;
                if ((dirtyFlags & 6400L) != 0) {
                    if (hasParagraph) {
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 8192L;
                    }
                }
                paragraphVisibility = hasParagraph ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 6656L) != 0) {
                MutableStateFlow isNoTimer = viewModel != null ? viewModel.isNoTimerNoSync() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, isNoTimer);
                // A true flow value hides the timer row. A null value unboxes to false, so the row
                // is shown.
                showTimer = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(isNoTimer != null ? (Boolean) isNoTimer.getValue() : null));
            }


            // utils is read from the model but not observed itself. Its own values are registered
            // below under ids 0, 2 and 6, which is 69 plus 6144 in the mask.
            if ((dirtyFlags & 6213L) != 0) {
                TestEngineUtils utils = viewModel != null ? viewModel.getUtils() : null;

                MutableStateFlow question = null;
                if ((dirtyFlags & 6145L) != 0) {

                    question = utils != null ? utils.getCurrentQuestion() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, question);

                    Question shuffledQuestion = question != null ? (Question) question.getValue() : null;
                    if (viewModel != null) {
                        // When the current question, the model or a full rebind changes, a new
                        // question fragment is created and handed to OptionsBinder.bind below.
                        // With no model the fragment passed is null.
                        viewTypeAsTestFragment = viewModel.createQuestionFragment(shuffledQuestion);
                    }
                }
                if ((dirtyFlags & 6148L) != 0) {
                    MutableLiveData<CharSequence> titleData = utils != null ? utils.getTitle() : null;
                    updateLiveDataRegistration(2, titleData);

                    title = titleData != null ? titleData.getValue() : null;
                }
                if ((dirtyFlags & 6208L) != 0) {
                    MutableLiveData<Boolean> answerSaved = utils != null ? utils.getAnswerSaved() : null;
                    updateLiveDataRegistration(6, answerSaved);
                    isAnswerSaved = ViewDataBinding.safeUnbox(answerSaved != null ? answerSaved.getValue() : null);
                }
                // Mask 6144 has no field bit because the test config is not observed, so the "of
                // N" text changes only on setViewModel or invalidateAll.
                if ((dirtyFlags & 6144L) != 0) {
                    ExamConfig config = utils != null ? utils.getTestConfig() : null;
                    Paper paper = null;
                    if (config != null) {
                        paper = config.paper;
                    }
                    // A missing config or paper gives "of 0"; a paper with 50 total questions
                    // gives "of 50".
                    int paperSize = (paper != null ? paper.getTotalQuestions() : 0);
                    paperSizeText = ("of " + paperSize);
                }

            }
            if ((dirtyFlags & 7168L) != 0) {
                MutableStateFlow isMaxTimeReached = viewModel != null ? viewModel.isNoTimerMode() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, isMaxTimeReached);

                // A null flow value counts as false, so the footer shows unless isNoTimerMode
                // holds true.
                footerVisible = !ViewDataBinding.safeUnbox(isMaxTimeReached != null ? (Boolean) isMaxTimeReached.getValue() : null);
            }
        }


        // Writes come after all reads, and each write block uses the same mask as the value it
        // writes, so a pass touches only views whose inputs may have changed.
        if ((dirtyFlags & 6656L) != 0) {
            AppBindingAdapters.setVisible(this.questionNumber, showTimer);
            AppBindingAdapters.setVisible((MaterialTextView) this.dividerView, showTimer);
            AppBindingAdapters.setVisible(this.bottomDivider, showTimer);
        }
        if ((dirtyFlags & 6272L) != 0) {
            // Formats remainingTime into the same view whose visibility the timer flag controls,
            // using the pattern string given.
            AppBindingAdapters.setDate((MaterialTextView) this.dividerView, remainingTime, "hh:mm aa");
        }



        if ((dirtyFlags & 6152L) != 0) {

            Drawable drawable = markForReviewDrawable;
            if (drawable != null) {
                // setCompoundDrawablesRelative uses the bounds already on the drawable, so they
                // are set to its intrinsic size first. Without this the icon would have empty
                // bounds and not draw.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            // Keeps the existing top, end and bottom drawables and replaces only the start one.
            Drawable[] drawables = this.markForReviewText.getCompoundDrawablesRelative();
            this.markForReviewText.setCompoundDrawablesRelative(markForReviewDrawable, drawables[1], drawables[2], drawables[3]);
            TextViewBindingAdapter.setText(this.markForReviewText, markForReviewText);
        }

        // Bit 12 alone, set by invalidateAll. The listeners read this.viewModel at click time, so
        // a model change under bit 11 needs no rewiring.
        if ((dirtyFlags & 4096L) != 0) {

            this.markForReviewText.setOnClickListener(markForReviewCallback);
            this.rightArrow.setOnClickListener(overviewNavigateCallback);
            this.hintButton.setOnClickListener(previousClickCallback);
            this.nextQuestionButton.setOnClickListener(backClickCallback);
        }
        if ((dirtyFlags & 6145L) != 0) {
            // Runs under bits 0, 11 and 12, the same mask that recreated the fragment above.
            optionui.OptionsBinder.bind(this.optionsContainer, viewTypeAsTestFragment, viewModel);
        }
        if ((dirtyFlags & 6400L) != 0) {

            this.questionMath.setVisibility(paragraphVisibility);
            // The question's latex flag controls both math views, here and for explanationMath
            // below.
            AppBindingAdapters.setMathContent(this.questionMath, paragraphText, latexEnabled);

            TextViewBindingAdapter.setText(this.marksText, detailedText);
            AppBindingAdapters.setMathContent(this.explanationMath, errorMessage, latexEnabled);
        }
        if ((dirtyFlags & 6208L) != 0) {

            // setOnClick also sets clickable from isAnswerSaved, so skipButton and bookmarkButton
            // react only after an answer is saved.
            ViewBindingAdapter.setOnClick(this.skipButton, overviewClickCallback, isAnswerSaved);
            ViewBindingAdapter.setOnClick(this.bookmarkButton, nextClickCallback, isAnswerSaved);
        }

        if ((dirtyFlags & 6176L) != 0) {

            TextViewBindingAdapter.setText(this.timerText, value);
            this.timerText.setVisibility(questionTypeVisibility);
        }

        if ((dirtyFlags & 6160L) != 0) {
            this.hintButton.setVisibility(clearResponseVisibility);
        }
        if ((dirtyFlags & 7168L) != 0) {

            // footerDivider takes two writes: its visibility here under bit 10, and its text below
            // from the title LiveData under bit 2.
            AppBindingAdapters.setVisible((TextView) this.footerDivider, footerVisible);
        }
        if ((dirtyFlags & 6148L) != 0) {
            TextViewBindingAdapter.setText((TextView) this.footerDivider, title);
        }
        if ((dirtyFlags & 6144L) != 0) {
            TextViewBindingAdapter.setText(this.pageCounter, paperSizeText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial -1 before the constructor calls
            // invalidateAll().
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing the initial -1 with bit 12 alone. Bit 12 is in
            // every mask, so the next pass recomputes and writes everything, including the click
            // listeners.
            this.dirtyFlags = 4096;
        }
        requestRebind();
    }

    // Marks the changed observed field dirty; only whole-object changes (fieldId 0) count.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n sets the value 1 << n; for example, id 8, the current-question flow, sets
        // 256. Returning true lets ViewDataBinding schedule a rebind, while other field ids and
        // unknown local ids return false and ask for none.
        boolean result = true;
        switch (localFieldId) {
            case 0: {
                StateFlow flag = (StateFlow) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 1L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 1: {
                StatsRecyclerBinding binding = (StatsRecyclerBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 2L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 2: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 4L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 3: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 8L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 4: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 16L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 5: {
                StateFlow source = (StateFlow) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 32L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 6: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 64L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 7: {
                StateFlow source = (StateFlow) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 128L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 8: {
                StateFlow source = (StateFlow) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 256L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 9: {
                StateFlow flag = (StateFlow) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 512L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 10: {
                StateFlow flag = (StateFlow) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 1024L;
                    }
                } else {
                    result = false;
                }
                return result;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(TestEngineFragmentViewModel viewModel) {
        // The model is stored before bit 11 is set, so the pass that requestRebind schedules reads
        // the new model and re-registers every observer against it.
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 2048L;
        }
        // 78 is the same variable id that setVariable accepts, and notifyPropertyChanged reports
        // the change to this binding's own observers.
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 78 is accepted, and the cast throws for a value of another type. Other ids
        // return false to signal that the variable is not part of this layout.
        if (variableId == 78) {
            setViewModel((TestEngineFragmentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
