/*
 * Shows a test result from two StateFlows of TestResultViewModel. Each pass registers the summary
 * flow at local field 0 and the selected-subject flow at local field 1. A new flow value then
 * comes back through onFieldChange as a dirty bit and triggers a partial rebind. Setting the view
 * model or invalidating raises bit 4, which reruns both sections and attaches the two click
 * listeners again. Flag reads and writes share the object lock, so executeBindings takes and
 * clears them in one step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.allaro.datamanager.model.test_result.OverallSummary;
import com.allaro.datamanager.model.test_result.PridaDex;
import com.allaro.education.R;
import com.allaro.education.ui.test_result.custom.BarChartView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.solralor.testengine.models.akcbkc.AKCBKCAnalysis;

import app.testresult.TestResultViewModel;
import kotlinx.coroutines.flow.StateFlow;

/**
 * fragment_test_result: the exam summary's score, ranks and feedback (sharedPridaDex) and the
 * selected subject's question counts (selectedSubjectState); the two buttons open the answer key
 * and the topic-wise analysis. Bits: 1 summary, 2 selected subject, 4 view model / full pass.
 */
public class FragmentTestResultBinding extends TestResultBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; the first invalidateAll narrows it to 4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barChart, 1);
        sViewsWithIds.put(R.id.dTV, 2);
        sViewsWithIds.put(R.id.retryButton, 3);
        sViewsWithIds.put(R.id.shareBtn, 4);
        sViewsWithIds.put(R.id.chipGroup, 5);
        sViewsWithIds.put(R.id.testInfo, 6);
        sViewsWithIds.put(R.id.testStatsScroll, 7);
        sViewsWithIds.put(R.id.viewCorrect, 8);
        sViewsWithIds.put(R.id.viewCorrect2, 9);
        sViewsWithIds.put(R.id.viewCorrect3, 10);
        sViewsWithIds.put(R.id.viewCorrect4, 11);
        sViewsWithIds.put(R.id.viewCorrect5, 12);
        sViewsWithIds.put(R.id.viewCorrect6, 13);
        sViewsWithIds.put(R.id.viewDescription, 14);
        sViewsWithIds.put(R.id.viewGreedyTV, 15);
        sViewsWithIds.put(R.id.answerList, 16);
        sViewsWithIds.put(R.id.questionList, 17);
        sViewsWithIds.put(R.id.viewResultRootBnd, 18);
        sViewsWithIds.put(R.id.viewRootBnd, 19);
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.scoreView, 21);
        sViewsWithIds.put(R.id.scoreText, 22);
        sViewsWithIds.put(R.id.secondScoreView, 23);
        sViewsWithIds.put(R.id.secondScoreText, 24);
    }

    public FragmentTestResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private FragmentTestResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass keeps these views, so the casts must follow its parameter order; for
        // example, slots 8 to 13 are the six StatisticView rows.
        super(bindingComponent, root, (BarChartView) bindings[1], (TextView) bindings[2], (MaterialButton) bindings[3],
                (MaterialButton) bindings[4], (ChipGroup) bindings[5], (AppCompatTextView) bindings[6],
                (HorizontalScrollView) bindings[7], (StatisticView) bindings[8], (StatisticView) bindings[9],
                (StatisticView) bindings[10], (StatisticView) bindings[11], (StatisticView) bindings[12],
                (StatisticView) bindings[13], (AppCompatTextView) bindings[14], (TextView) bindings[15],
                (RecyclerView) bindings[16], (RecyclerView) bindings[17], (MaterialCardView) bindings[18],
                (TextView) bindings[19], (Toolbar) bindings[20], (ScoreView) bindings[21], (TextView) bindings[22],
                (ScoreView) bindings[23], (TextView) bindings[24]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(TestResultViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORs the bit in rather than assigning, so summary or subject bits already pending
            // survive.
            this.mDirtyFlags |= 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough for a full pass, because the masks 5 and 6 both include it.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids follow the registrations in executeBindings: 0 is the summary flow and 1 is
        // the selected-subject flow.
        if (localFieldId == 0 || localFieldId == 1) {
            synchronized (this) {
                // For example, a new summary value arrives as field 0 and sets bit 1. The next
                // pass then reruns only the summary section, since 1 & 5 is nonzero while 1 & 4
                // and 1 & 6 are zero.
                this.mDirtyFlags |= localFieldId == 0 ? 1L : 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TestResultViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            // Nothing to show before the fragment hands its view model over; the bits wait for it.
            synchronized (this) {
                this.mDirtyFlags |= dirtyFlags;
            }
            return;
        }
        if ((dirtyFlags & 4L) != 0L) {
            // The lambdas capture this pass's view model. They are set again only when bit 4 marks
            // a new view model or a full pass.
            this.retryButton.setOnClickListener(v -> viewModel.openAnswerKey());
            this.shareBtn.setOnClickListener(v -> viewModel.openTopicAnalysis());
        }
        if ((dirtyFlags & 5L) != 0L) {
            StateFlow<PridaDex> summaryFlow = viewModel.getSharedPridaDex();
            // Registering on every summary pass keeps slot 0 pointed at the view model's current
            // flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, summaryFlow);
            // The value is read once here, not collected; later values arrive through
            // onFieldChange.
            PridaDex summary = summaryFlow.getValue();
            OverallSummary overall = summary != null ? summary.getOverallSummary() : null;
            // Test name and date get null when there is no summary. The score views below keep
            // whatever they last showed whenever the overall block is null.
            TextViewBindingAdapter.setText(this.testInfo, summary != null ? summary.getTestName() : null);
            TextViewBindingAdapter.setText(this.dTV, summary != null ? summary.getExamDate() : null);
            if (overall != null) {
                // Shows the user score over the total score; for example, 45 and 60 give "45/60".
                this.scoreView.setText(overall.getUserScore() + "/" + overall.getTotalScore());
                this.scoreText.setText("Percentage " + overall.getPercentage());
                this.secondScoreView.setText("AIR " + overall.getAirRank());
                this.secondScoreText.setText("Percentile " + overall.getAirPercentile());
                this.viewGreedyTV.setText("Correct " + overall.getCorrectQuestions() + " of " + overall.getTotalQuestions());
                this.viewRootBnd.setText("Section rank " + overall.getSectionRank() + ", branch rank " + overall.getBranchRank());
                this.viewDescription.setText(overall.getFeedback() + ". " + overall.getMessage());
                this.viewCorrect5.setText("Accuracy " + overall.getAccuracy());
                this.viewCorrect6.setText("Speed " + overall.getSpeed());
            }
        }
        if ((dirtyFlags & 6L) != 0L) {
            StateFlow<AKCBKCAnalysis> selectedFlow = viewModel.getSelectedSubjectState();
            // Same registration for slot 1, so a new value from this flow reruns only this section
            // through bit 2.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, selectedFlow);
            AKCBKCAnalysis analysis = selectedFlow.getValue();
            // A null analysis leaves the four count views unchanged.
            if (analysis != null) {
                this.viewCorrect.setText("Correct " + analysis.getCorrect());
                this.viewCorrect2.setText("Incorrect " + analysis.getIncorrect());
                this.viewCorrect3.setText("Skipped " + analysis.getSkipped());
                this.viewCorrect4.setText("Not visited " + analysis.getNotVisited());
            }
        }
    }
}
