/*
 * Base binding for a test-result screen. It keeps final references to twenty-four views supplied
 * by a subclass constructor and declares an abstract setViewModel. Among the views are a bar
 * chart, six statistic views, two score views with their texts, two recycler views, a chip group,
 * a toolbar, and retry and share buttons.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allaro.education.ui.test_result.custom.BarChartView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

import app.testresult.TestResultViewModel;

public abstract class TestResultBinding extends ViewDataBinding {

    /**
     * Public and not final. This constructor does not assign it, so it stays null until something
     * sets it.
     */
    public TestResultViewModel viewModel;
    public final BarChartView barChart;
    public final TextView dTV;
    public final MaterialButton retryButton;
    public final MaterialButton shareBtn;
    public final ChipGroup tagsGroup;
    public final AppCompatTextView testInfo;
    public final HorizontalScrollView testStatsScroll;
    /**
     * The constructor assigns each parameter to the field of the same name. The position of an
     * argument in a subclass call therefore decides which field receives that view.
     */
    public final StatisticView viewCorrect;
    public final StatisticView viewCorrect2;
    public final StatisticView viewCorrect3;
    public final StatisticView viewCorrect4;
    public final StatisticView viewCorrect5;
    public final StatisticView viewCorrect6;
    public final AppCompatTextView viewDescription;
    public final TextView viewGreedyTV;
    public final RecyclerView viewIncorrectBnd;
    public final RecyclerView viewListBnd;
    public final MaterialCardView viewResultRootBnd;
    public final TextView viewRootBnd;
    public final Toolbar toolbar;
    public final ScoreView scoreView;
    public final TextView scoreText;
    public final ScoreView secondScoreView;
    public final TextView secondScoreText;

    public TestResultBinding(Object _bindingComponent, View _root
        , BarChartView barChart
        , TextView dTV
        , MaterialButton retryButton
        , MaterialButton shareBtn
        , ChipGroup tagsGroup
        , AppCompatTextView testInfo
        , HorizontalScrollView testStatsScroll
        , StatisticView viewCorrect
        , StatisticView viewCorrect2
        , StatisticView viewCorrect3
        , StatisticView viewCorrect4
        , StatisticView viewCorrect5
        , StatisticView viewCorrect6
        , AppCompatTextView viewDescription
        , TextView viewGreedyTV
        , RecyclerView viewIncorrectBnd
        , RecyclerView viewListBnd
        , MaterialCardView viewResultRootBnd
        , TextView viewRootBnd
        , Toolbar toolbar
        , ScoreView scoreView
        , TextView scoreText
        , ScoreView secondScoreView
        , TextView secondScoreText
    ) {
        // The 16 is ViewDataBinding's local field count. It sizes the table of observed fields, so
        // subclass registrations must use local ids 0 to 15.
        super(_bindingComponent, _root, 16);
        this.barChart = barChart;
        this.dTV = dTV;
        this.retryButton = retryButton;
        this.shareBtn = shareBtn;
        this.tagsGroup = tagsGroup;
        this.testInfo = testInfo;
        this.testStatsScroll = testStatsScroll;
        this.viewCorrect = viewCorrect;
        this.viewCorrect2 = viewCorrect2;
        this.viewCorrect3 = viewCorrect3;
        this.viewCorrect4 = viewCorrect4;
        this.viewCorrect5 = viewCorrect5;
        this.viewCorrect6 = viewCorrect6;
        this.viewDescription = viewDescription;
        this.viewGreedyTV = viewGreedyTV;
        this.viewIncorrectBnd = viewIncorrectBnd;
        this.viewListBnd = viewListBnd;
        this.viewResultRootBnd = viewResultRootBnd;
        this.viewRootBnd = viewRootBnd;
        this.toolbar = toolbar;
        this.scoreView = scoreView;
        this.scoreText = scoreText;
        this.secondScoreView = secondScoreView;
        this.secondScoreText = secondScoreText;
    }

    /**
     * Declared for the test-result view model; this class gives it no body.
     */
    public abstract void setViewModel(TestResultViewModel viewModel);
}
