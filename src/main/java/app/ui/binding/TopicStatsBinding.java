/*
 * Concrete data binding for a topic statistics card, extending SeldaVioBinding. It binds a
 * TopicListModel and a boolean named loading. The topic fills a title, a percent score and five
 * counts; the flag sets an icon's rotation and the visibility of two view groups. setLoading and
 * setTopic set bits in dirtyFlags and request a rebind, and executeBindings consumes the bits and
 * updates only the affected views.
 */
package app.ui.binding;

import binding.AppBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.datamanager.model.topic_wise_analysis.TopicListModel;
import com.allaro.education.R;
import com.google.android.material.textview.MaterialTextView;

public final class TopicStatsBinding extends SeldaVioBinding {

    /**
     * Gives 18 layout ids (the dividers and count labels) fixed slots 11 to 28 in the 29-slot
     * array that mapBindings fills; they are mapped but stored in no field.
     */
    public static final SparseIntArray TAG_MAP;
    static {
        TAG_MAP = new SparseIntArray();
        TAG_MAP.put(R.id.borderView, 11);
        TAG_MAP.put(R.id.horizontalDiv1, 12);
        TAG_MAP.put(R.id.verticalDiv1, 13);
        TAG_MAP.put(R.id.verticalDiv2, 14);
        TAG_MAP.put(R.id.verticalDiv3, 15);
        TAG_MAP.put(R.id.verticalDiv4, 16);
        TAG_MAP.put(R.id.horizontalDiv2, 17);
        TAG_MAP.put(R.id.verticalDiv5, 18);
        TAG_MAP.put(R.id.verticalDiv6, 19);
        TAG_MAP.put(R.id.verticalDiv7, 20);
        TAG_MAP.put(R.id.verticalDiv8, 21);
        TAG_MAP.put(R.id.horizontalDiv3, 22);
        TAG_MAP.put(R.id.tvQuestionCountLabel, 23);
        TAG_MAP.put(R.id.tvCorrectCountLabel, 24);
        TAG_MAP.put(R.id.tvWrongCountLabel, 25);
        TAG_MAP.put(R.id.tvSkippedCountLabel, 26);
        TAG_MAP.put(R.id.tvNotVisitedCountLabel, 27);
        TAG_MAP.put(R.id.tvPerScoreLabel, 28);
    }
    public final Group gridGroup;
    public final Group summaryGroup;
    /**
     * Holds the pending-update bits; the setters and executeBindings change it only inside
     * synchronized (this).
     */
    public long dirtyFlags;

    public TopicStatsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, null, TAG_MAP));
    }

    private TopicStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 8 feed the superclass in its parameter order: the icon from slot 2, the title
        // from slot 1, then the values from slots 4, 7, 8, 3, 6 and 5.
        super(bindingComponent, root,
                (AppCompatImageView) bindings[2],
                (MaterialTextView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[5]);
        // The value -1 is overwritten by invalidateAll at the end of the constructor, which leaves
        // only bit 0x4.
        this.dirtyFlags = -1L;

        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 10 becomes gridGroup and slot 9 becomes summaryGroup; both are kept here because
        // executeBindings toggles them.
        this.gridGroup = (androidx.constraintlayout.widget.Group) bindings[10];
        this.gridGroup.setTag(null);
        this.summaryGroup = (androidx.constraintlayout.widget.Group) bindings[9];
        this.summaryGroup.setTag(null);
        this.titleView.setTag(null);
        this.firstValue.setTag(null);
        this.secondValue.setTag(null);
        this.thirdValue.setTag(null);
        this.fourthValue.setTag(null);
        this.fifthValue.setTag(null);
        this.sixthValue.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of both masks that executeBindings tests (0x5 and 0x6), so this one bit
            // refreshes every bound view.
            dirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 36 is the id that setVariable routes to this setter.
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public void setTopic(TopicListModel topic) {
        this.topic = topic;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the bits in one locked step lets a setter that runs mid-pass
            // schedule another pass, so its change is not lost.
            this.dirtyFlags = 0;
        }
        // 0x1: topic, 0x2: loading, 0x4: full rebind
        TopicListModel topic = this.topic;
        boolean loading = this.loading;
        String topicTopicName = null;
        String topicPercScore = null;
        String correctText = null;
        String wrongText = null;
        String totalQuestionsText = null;
        String notVisitedText = null;
        String skippedText = null;
        int rotation = 0;

        if ((dirtyFlags & 0x5L) != 0L) {
            int correct = 0;
            int wrong = 0;
            int totalQuestions = 0;
            int notVisited = 0;
            int skipped = 0;
            // With a null topic, the name and percent stay null and every count stays 0, so each
            // count text becomes "0".
            if (topic != null) {
                // read topic.correct
                correct = topic.getCorrect();
                // read topic.topicName
                topicTopicName = topic.getTopicName();
                // read topic.wrong
                wrong = topic.getWrong();
                // read topic.totalQuestions
                totalQuestions = topic.getTotalQuestions();
                // read topic.percScore
                topicPercScore = topic.getPercScore();
                // read topic.notVisited
                notVisited = topic.getNotVisited();
                // read topic.skipped
                skipped = topic.getSkipped();
            }
            // Concatenation with an empty string turns a count into text; for example, 12 correct
            // answers becomes "12".
            correctText = "" + correct;
            wrongText = "" + wrong;
            totalQuestionsText = "" + totalQuestions;
            notVisitedText = "" + notVisited;
            skippedText = "" + skipped;
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            dirtyFlags |= loading ? 0x10L : 0x8L;
            // A true flag gives 270 degrees and false gives 90, so each toggle turns the icon by
            // 180 degrees.
            rotation = loading ? 270 : 90;
        }

        if ((dirtyFlags & 0x6L) != 0L) {

            // View.setRotation exists from API level 11, so the call is skipped on older builds.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                iconView.setRotation(rotation);
            }
            // Both groups receive the same flag value, so they always share one visibility state.
            AppBindingAdapters.setVisible(gridGroup, loading);
            AppBindingAdapters.setVisible(summaryGroup, loading);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            TextViewBindingAdapter.setText(titleView, topicTopicName);
            // Values go to views by position, not by name: first is correct, second not visited,
            // third percent score, fourth total, fifth skipped and sixth wrong.
            TextViewBindingAdapter.setText(firstValue, correctText);
            TextViewBindingAdapter.setText(secondValue, notVisitedText);
            TextViewBindingAdapter.setText(thirdValue, topicPercScore);
            TextViewBindingAdapter.setText(fourthValue, totalQuestionsText);
            TextViewBindingAdapter.setText(fifthValue, skippedText);
            TextViewBindingAdapter.setText(sixthValue, wrongText);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for ids 36 and 43; any other id leaves the binding unchanged and
        // returns false.
        if (variableId == 36) {
            setLoading((Boolean) variable);
        } else if (variableId == 43) {
            setTopic((TopicListModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
