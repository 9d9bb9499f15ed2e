package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The exam sheet's view of the item_model_papers binding: the model papers block, with its
 * heading set as the subtitle.
 */
public abstract class ExamStatusView extends AvailableExamBinding {

    public ExamStatusView(Object bindingComponent, View root, AppCompatTextView examAvailableCode,
            AppCompatTextView examAvailableName, AppCompatTextView examAvailableTotalQuestion) {
        super(bindingComponent, root, examAvailableCode, examAvailableName, examAvailableTotalQuestion);
    }

    public void setSubtitle(String subtitle) {
        setSubTitle(subtitle);
    }
}
