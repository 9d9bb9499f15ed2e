/*
 * Binds one answer-key item to a scrolling layout, showing timing figures from an AnswerKey and
 * math content plus an answer area from a SolutionItem. setQuestion, setExplanation and setExam
 * (which forwards to setExplanation) store a model, set a dirty bit and request a rebind.
 * executeBindings later copies and clears those bits and redraws only the sections whose bits were
 * set. The answer area in optionsLayout is rebuilt from the item's scope object, which may
 * describe lettered choices, a grid or a free-text field. The layout's tag holds the controller
 * that last filled it.
 */
package app.ui.binding;

import binding.AppBindingAdapters;
import kotlin.text.StringsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.allaro.education.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solralor.optiontype.mathjax.MathJaxView;
import com.solralor.optiontype.models.grid.GridOptionTypeAnswer;

import core.component.registry.SolutionItem;
import answerkey.AnswerKey;
import answerkey.NumericItemData;
import app.optiongrid.ChoiceGridController;
import app.optiongrid.GridOptionBinder;
import app.optiongrid.OptionCallback;
import app.optiongrid.TextFieldController;
import app.optiongrid.PatternTextWatcher;
import app.gridoption.GridOptionView;
import app.grid.GridOption;
import testengine.options.GridOptionsInfo;
import testengine.options.NormalOptionsInfo;
import testengine.options.TextAnswerInfo;
import testengine.options.Option;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public final class AnswerKeyBinding extends QuestionBinding {
    /**
     * Maps the ids of layout views that have no binding expressions to their slots (10 to 21) in
     * the 22-slot array filled by mapBindings; slot 0 holds the root scroll view and slots 1 to 9
     * the nine bound views.
     */
    public static final SparseIntArray sViewsWithIds;

    // Bit 1: explanation model, bit 2: question model, bit 8: full rebind
    public long mDirtyFlags;

    // The item's views by what they show (the base class holds the same views under other names).
    public final MaterialTextView averageTimeView;
    public final MaterialTextView correctAnswerView;
    public final MathJaxView explanationMathView;
    public final MaterialTextView studentTimeView;
    public final Group correctAnswerGroup;
    public final LinearLayout optionsLayout;
    public final MathJaxView headerMathView;
    public final MathJaxView questionMathView;
    public final MaterialTextView prevTimeView;
    // The item data (options, question, explanation) and the answer key item.
    public SolutionItem explanationModel;
    public AnswerKey questionModel;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.infoLayout, 10);
        sViewsWithIds.put(R.id.section1Divider, 11);
        sViewsWithIds.put(R.id.section2Divider, 12);
        sViewsWithIds.put(R.id.myTimeLabel, 13);
        sViewsWithIds.put(R.id.avgTimeLabel, 14);
        sViewsWithIds.put(R.id.recTimeLabel, 15);
        sViewsWithIds.put(R.id.sectionsBottomBarrier, 16);
        sViewsWithIds.put(R.id.sectionsBottomDivider, 17);
        sViewsWithIds.put(R.id.explanationBgView, 18);
        sViewsWithIds.put(R.id.correctAnswerLabelView, 19);
        sViewsWithIds.put(R.id.explanationLabelView, 20);
        sViewsWithIds.put(R.id.explanationBottomBarrier, 21);
    }

    public AnswerKeyBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings locates the views by their binding tags and the static id table, and the
        // private constructor then receives the resulting array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private AnswerKeyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in its own parameter order; the fields assigned below
        // give the same objects names that match what this binding puts into them, e.g.
        // optionAText becomes averageTimeView.
        super(bindingComponent, root, (MaterialTextView) bindings[5], (MaterialTextView) bindings[7], (MathJaxView) bindings[8], (MaterialTextView) bindings[4], (Group) bindings[9], (LinearLayout) bindings[3], (MathJaxView) bindings[1], (MathJaxView) bindings[2], (MaterialTextView) bindings[6]);
        // -1 marks everything dirty until invalidateAll at the end of the constructor narrows it
        // to bit 8.
        this.mDirtyFlags = -1L;
        this.averageTimeView = this.optionAText;
        this.correctAnswerView = this.optionBText;
        this.explanationMathView = this.optionAMath;
        this.studentTimeView = this.optionCText;
        this.correctAnswerGroup = this.group;
        this.optionsLayout = this.mathContainer;
        this.headerMathView = this.questionMath;
        this.questionMathView = this.explanationMath;
        this.prevTimeView = this.explanationText;
        // Clearing each tag removes the marker mapBindings used to find the view, which leaves
        // optionsLayout's tag free for the controller that executeBindings stores there.
        this.averageTimeView.setTag(null);
        this.correctAnswerView.setTag(null);
        this.explanationMathView.setTag(null);
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        nestedScrollView.setTag(null);
        this.studentTimeView.setTag(null);
        this.correctAnswerGroup.setTag(null);
        this.optionsLayout.setTag(null);
        this.headerMathView.setTag(null);
        this.questionMathView.setTag(null);
        this.prevTimeView.setTag(null);
        // Registers this binding on the root view under R.id.dataBinding so the view can be mapped
        // back to it.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first bind, so every section is drawn once even before any model is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 8 rather than adding it; every mask in executeBindings
            // contains bit 8, so the next pass redraws all sections.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit, counts as pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets bits for the next pass instead of having them lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SolutionItem explanation = this.explanationModel;
        AnswerKey answerKey = this.questionModel;
        boolean isNumeric;
        boolean eager;
        boolean showHeader;
        String questionText;
        String explanationText;
        Fragment optionsInfo;
        // 13 covers bits 1, 4 and 8, every case in which values derived from the explanation are
        // needed.
        if ((dirtyFlags & 13L) != 0L) {
            long explanationDirty = dirtyFlags & 9L;
            if (explanationDirty != 0L) {
                if (explanation != null) {
                    // The scope object drives the answer area, the name fills explanationMathView
                    // and the package name fills questionMathView further down.
                    optionsInfo = explanation.getScope();
                    explanationText = explanation.getName();
                    questionText = explanation.getPackageName();
                } else {
                    optionsInfo = null;
                    explanationText = null;
                    questionText = null;
                }
                // Whether the explanation is a NumericItemData decides both whether
                // correctAnswerGroup is shown and whether the answer text is read below.
                isNumeric = explanation instanceof NumericItemData;
                // Bit 32 marks that the numeric answer has to be read, bit 16 that it does not
                if (explanationDirty != 0L) {
                    if (isNumeric) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }
            } else {
                isNumeric = false;
                optionsInfo = null;
                explanationText = null;
                questionText = null;
            }
            if (explanation != null) {
                // A null explanation gives false; the flag is read even when only bit 8 brought
                // control here.
                eager = explanation.isEager();
            } else {
                eager = false;
            }
            // showHeader comes from the flags, not from a model: it is true only when bit 4 or 8
            // is set. After invalidateAll the header is therefore made visible, while a plain
            // setExplanation (bit 1) leaves the header's visibility untouched.
            showHeader = (dirtyFlags & 12L) != 0L;
        } else {
            isNumeric = false;
            eager = false;
            optionsInfo = null;
            explanationText = null;
            questionText = null;
            showHeader = false;
        }
        long questionDirty = dirtyFlags & 10L;
        String prevTime;
        long studentTime;
        long averageTime;
        // Timing values are read only when bit 2 or 8 is set; a null AnswerKey yields zero
        // durations and no previous-time text.
        if (questionDirty != 0L && answerKey != null) {
            studentTime = answerKey.getStudentTime();
            averageTime = answerKey.getAverageTime();
            prevTime = answerKey.getPrevTime();
        } else {
            prevTime = null;
            studentTime = 0L;
            averageTime = 0L;
        }
        String correctAnswer;
        // Bit 32 is set above only for a NumericItemData explanation, so this cast succeeds; its
        // answer key string becomes the correct-answer text.
        if ((dirtyFlags & 32L) != 0L) {
            NumericItemData numericItemData;
            if (explanation != null) {
                numericItemData = (NumericItemData) explanation;
            } else {
                numericItemData = null;
            }
            if (numericItemData != null) {
                correctAnswer = numericItemData.getAnswerKey();
            } else {
                correctAnswer = null;
            }
        } else {
            correctAnswer = null;
        }
        long optionsDirty = dirtyFlags & 9L;
        // For a non-numeric item the correct-answer text is forced to "", so that text left from a
        // previous item is cleared. For example, switching from a numeric item with answer "42" to
        // a choice item shows empty text and hides the group.
        if (optionsDirty != 0L) {
            if (!isNumeric) {
                correctAnswer = "";
            }
        } else {
            correctAnswer = null;
        }
        if (questionDirty != 0L) {
            // setDuration receives the raw long values read from the AnswerKey, 0 when it was
            // null.
            AppBindingAdapters.setDuration(this.averageTimeView, averageTime);
            AppBindingAdapters.setDuration(this.studentTimeView, studentTime);
            TextViewBindingAdapter.setText(this.prevTimeView, prevTime);
        }
        if (optionsDirty != 0L) {
            TextViewBindingAdapter.setText(this.correctAnswerView, correctAnswer);
            AppBindingAdapters.setMathContent(this.explanationMathView, explanationText, eager);
            AppBindingAdapters.setVisible(this.correctAnswerGroup, isNumeric);
            LinearLayout layout = this.optionsLayout;
            // A null scope, or one of none of the three handled types, leaves optionsLayout
            // showing whatever it held before.
            if (optionsInfo != null) {
                String initialText = "";
                if (optionsInfo instanceof NormalOptionsInfo) {
                    NormalOptionsInfo normalOptionsInfo = (NormalOptionsInfo) optionsInfo;
                    timber.log.Timber.d("NormalOptionsInfo - " + normalOptionsInfo);
                    ChoiceGridController.Builder choiceBuilder = new ChoiceGridController.Builder();
                    choiceBuilder.renderStyle = normalOptionsInfo.renderStyle;
                    choiceBuilder.config = normalOptionsInfo.config;
                    choiceBuilder.optionsList = normalOptionsInfo.options;
                    choiceBuilder.showResult = normalOptionsInfo.showResult;
                    ChoiceGridController controller = new ChoiceGridController(layout, choiceBuilder);
                    // 1 is LinearLayout.VERTICAL, so the option rows stack.
                    layout.setOrientation(1);
                    // Existing option views are reused when the layout already holds choice options
                    if (!(layout.getTag() instanceof ChoiceGridController)) {
                        layout.removeAllViewsInLayout();
                    }
                    // Storing the controller as the tag is what lets the next rebind recognise
                    // reusable rows.
                    layout.setTag(controller);
                    List<Option> optionsList = choiceBuilder.optionsList;
                    int size = optionsList.size();
                    // Rows beyond the new option count are removed (5 rows and 4 options drops the
                    // row at index 4). The loop below inflates missing rows, so the child count
                    // ends equal to the option count.
                    if (layout.getChildCount() > size) {
                        layout.removeViewsInLayout(size, layout.getChildCount() - size);
                    }
                    controller.boundOptions.clear();
                    Collection<Option> allOptions = choiceBuilder.optionsList;
                    int optionCount = allOptions.size();
                    for (int i = 0; i < optionCount; i++) {
                        if (i >= controller.linearLayout.getChildCount()) {
                            LinearLayout linearLayout = controller.linearLayout;
                            linearLayout.addView(LayoutInflater.from(linearLayout.getContext())
                                    .inflate(R.layout.item_answer_key_option_v3, controller.linearLayout, false));
                        }
                        View childAt = controller.linearLayout.getChildAt(i);
                        Option option = controller.builder.optionsList.get(i);
                        // The row and its math view are both tagged with the Option, and every
                        // math view gets the controller's single click listener.
                        childAt.setTag(option);
                        timber.log.Timber.d("option - " + option);
                        MathJaxView mathJaxView = (MathJaxView) childAt.findViewById(R.id.mathJaxView);
                        mathJaxView.setTag(option);
                        mathJaxView.render(option.getText(), controller.builder.renderStyle);
                        mathJaxView.setOnClickListener(controller.optionClickListener);
                        int colorRes;
                        // Colour choice, where the first match wins: with showResult, a marked
                        // wrong option is red, and a correct option (marked or not) is green.
                        // Everything else uses the blue fade, including every option when
                        // showResult is false. Example: with results shown, B marked and wrong and
                        // C correct but unmarked gives B red and C green.
                        if (controller.builder.showResult && option.isMarked() && !option.isCorrect()) {
                            colorRes = R.color.devil_red;
                        } else if (controller.builder.showResult && option.isCorrect()) {
                            colorRes = R.color.dark_mint_green;
                        } else {
                            colorRes = R.color.blue_fade_80;
                        }
                        int optionColor = controller.resolveColor(colorRes);
                        // The letter badge uses dark text on the neutral blue fade and white text
                        // on red or green.
                        int nameTextColor = controller.resolveColor(colorRes == R.color.blue_fade_80
                                ? R.color.dark_scenes_80 : R.color.white);
                        TextView optionNameView = (TextView) childAt.findViewById(R.id.optionNameView);
                        optionNameView.setBackgroundColor(optionColor);
                        optionNameView.setTextColor(nameTextColor);
                        // Rows 0 to 5 get the letters A to F; a seventh or later option gets an
                        // empty label.
                        optionNameView.setText(i != 0
                                ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? "" : "F" : "E" : "D" : "C" : "B" : "A");
                        ((MaterialCardView) childAt.findViewById(R.id.optionCardView))
                                .setStrokeColor(controller.builder.showResult && (option.isMarked() || option.isCorrect()) ? optionColor
                                : controller.resolveColor(R.color.transparent));
                        MaterialCardView markedCardView = (MaterialCardView) childAt.findViewById(R.id.markedCardView);
                        // The marked badge appears only for a marked option with results shown,
                        // and carries a correct or wrong icon at its start; a marked wrong option
                        // gets a red badge with ic_option_wrong.
                        if (controller.builder.showResult && option.isMarked()) {
                            markedCardView.setVisibility(View.VISIBLE);
                            markedCardView.setStrokeColor(optionColor);
                            MaterialTextView markedLabelView = (MaterialTextView) childAt.findViewById(R.id.markedLabelView);
                            markedLabelView.setTextColor(optionColor);
                            markedLabelView.setCompoundDrawablesWithIntrinsicBounds(option.isCorrect()
                                    ? R.drawable.ic_option_correct
                                    : R.drawable.ic_option_wrong, 0, 0, 0);
                        } else {
                            markedCardView.setVisibility(View.GONE);
                        }
                    }
                } else if (optionsInfo instanceof GridOptionsInfo) {
                    // For a grid, the layout is cleared every time and refilled with a single
                    // GridOptionView, so no views are reused across rebinds.
                    GridOptionsInfo gridOptionsInfo = (GridOptionsInfo) optionsInfo;
                    GridOptionBinder.Builder gridBuilder = new GridOptionBinder.Builder();
                    gridBuilder.rows = gridOptionsInfo.getRows();
                    gridBuilder.columns = gridOptionsInfo.getColumns();
                    List<GridOptionTypeAnswer> answers = gridOptionsInfo.answers;
                    // A null answer list becomes an empty list, so the grid view is never handed
                    // null answers.
                    gridBuilder.answers = answers == null ? new ArrayList<>() : answers;
                    gridBuilder.displayMode = gridOptionsInfo.displayMode;
                    GridOptionBinder binder = new GridOptionBinder(layout, gridBuilder);
                    layout.removeAllViewsInLayout();
                    layout.setTag(binder);
                    GridOptionView.Builder viewBuilder = new GridOptionView.Builder();
                    Context context = layout.getContext();
                    viewBuilder.context = context;
                    List<GridOption> rows = gridBuilder.rows;
                    viewBuilder.rows = rows;
                    List<GridOption> columns = gridBuilder.columns;
                    viewBuilder.columns = columns;
                    // No initial selection is passed, and the callback given to the grid view
                    // wraps the binder.
                    viewBuilder.initialSelection = null;
                    viewBuilder.displayMode = gridBuilder.displayMode;
                    viewBuilder.answerLists = gridBuilder.answers;
                    viewBuilder.callback = new OptionCallback(binder);
                    layout.addView(new GridOptionView(viewBuilder));
                } else if (optionsInfo instanceof TextAnswerInfo) {
                    // Free-text answer: one numeric-item view whose EditText gets a
                    // PatternTextWatcher.
                    TextAnswerInfo textAnswerInfo = (TextAnswerInfo) optionsInfo;
                    TextFieldController.Builder fieldBuilder = new TextFieldController.Builder();
                    fieldBuilder.regex = textAnswerInfo.getRegex();
                    String answer = textAnswerInfo.getAnswer();
                    // A null answer becomes "", so the answer used below is never null.
                    fieldBuilder.answer = answer == null ? "" : answer;
                    fieldBuilder.correctAnswer = textAnswerInfo.getCorrectAnswer();
                    fieldBuilder.showResult = textAnswerInfo.getShowResult();
                    TextFieldController fieldController = new TextFieldController(layout, fieldBuilder);
                    layout.setOrientation(1);
                    layout.removeAllViewsInLayout();
                    layout.setTag(fieldController);
                    LayoutInflater inflater = LayoutInflater.from(layout.getContext());
                    View itemView = inflater.inflate(R.layout.item_option_numeric, layout, false);
                    EditText answerEditText = (EditText) itemView.findViewById(R.id.answerEditText);
                    String currentAnswer = fieldBuilder.answer;
                    if (currentAnswer != null) {
                        initialText = currentAnswer;
                    }
                    String regex = fieldBuilder.regex;
                    Pattern pattern;
                    // A null or blank regex gives the watcher no pattern. Otherwise the regex is
                    // compiled here, and an invalid one throws PatternSyntaxException during
                    // binding.
                    if (regex == null || StringsKt.isBlank(regex)) {
                        pattern = null;
                    } else {
                        pattern = Pattern.compile(fieldBuilder.regex);
                    }
                    // The watcher is attached before setText below, so that call also reaches it;
                    // initialText is the answer as it stood at bind time.
                    answerEditText.addTextChangedListener(new PatternTextWatcher(fieldController, initialText, pattern, answerEditText));
                    layout.addView(itemView);
                    ((EditText) layout.findViewById(R.id.answerEditText)).setText(fieldBuilder.answer);
                    // The layout was emptied before itemView was added, so this lookup finds the
                    // same EditText as answerEditText.
                    EditText boundEditText = (EditText) layout.findViewById(R.id.answerEditText);
                    // The background stays neutral unless results are shown for a non-blank
                    // answer. In that case an exact string comparison with the correct answer
                    // picks the mismatch or match colour, so "12" against "12.0" counts as a
                    // mismatch.
                    int backgroundColorRes = R.color.dessert_ash_40;
                    if (fieldBuilder.showResult) {
                        String shownAnswer = fieldBuilder.answer;
                        if (shownAnswer != null && !StringsKt.isBlank(shownAnswer)) {
                            if (!Objects.equals(fieldBuilder.answer, fieldBuilder.correctAnswer)) {
                                backgroundColorRes = R.color.beach_vibes;
                            } else if (Objects.equals(fieldBuilder.answer, fieldBuilder.correctAnswer)) {
                                backgroundColorRes = R.color.amateur_green;
                            }
                        }
                    }
                    boundEditText.setBackgroundColor(ContextCompat.getColor(boundEditText.getContext(), backgroundColorRes));
                    int textColorRes;
                    // The text colour follows the same rule: red for a mismatch, green for a
                    // match, and dark for a blank answer or when results are hidden.
                    if (fieldBuilder.showResult) {
                        String shownAnswer = fieldBuilder.answer;
                        if (shownAnswer != null && !StringsKt.isBlank(shownAnswer)) {
                            if (!Objects.equals(fieldBuilder.answer, fieldBuilder.correctAnswer)) {
                                textColorRes = R.color.devil_red;
                            } else if (Objects.equals(fieldBuilder.answer, fieldBuilder.correctAnswer)) {
                                textColorRes = R.color.dark_mint_green;
                            } else {
                                textColorRes = R.color.dark_scenes_80;
                            }
                        } else {
                            textColorRes = R.color.dark_scenes_80;
                        }
                    } else {
                        textColorRes = R.color.dark_scenes_80;
                    }
                    boundEditText.setTextColor(ContextCompat.getColor(boundEditText.getContext(), textColorRes));
                    // The field is editable only while results are hidden.
                    boundEditText.setEnabled(!fieldBuilder.showResult);
                }
            }
            // questionMathView receives the explanation's package name, rendered with the same
            // eager flag.
            AppBindingAdapters.setMathContent(this.questionMathView, questionText, eager);
        }
        if ((dirtyFlags & 12L) != 0L) {
            AppBindingAdapters.setVisible(this.headerMathView, showHeader);
        }
        if ((dirtyFlags & 13L) != 0L) {
            // Whenever bit 1, 4 or 8 is set, the header math view is given null content.
            AppBindingAdapters.setMathContent(this.headerMathView, null, eager);
        }
    }

    @Override
    public final void setQuestion(AnswerKey answerKey) {
        this.questionModel = answerKey;
        synchronized (this) {
            // Bit 2 alone redraws only the three timing views.
            this.mDirtyFlags |= 2;
        }
        // 3 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setExam(SolutionItem exam) {
        // setExam and setExplanation share one model and one dirty bit.
        setExplanation(exam);
    }

    @Override
    public final void setExplanation(SolutionItem solutionItem) {
        this.explanationModel = solutionItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 44 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (variableId == 3) {
            setQuestion((AnswerKey) variable);
        } else if (variableId == 44) {
            setExplanation((SolutionItem) variable);
        } else {
            return false;
        }
        return true;
    }
}
