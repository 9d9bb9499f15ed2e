/*
 * Holds the exam sheet's views as final fields that a subclass hands in; the subclass maps them
 * from the layout and supplies the setters for the sheet and the exam. The three PDF rows, the
 * header and the model papers block are bindings themselves, so their own setters drive what they
 * show. This class only keeps references to them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.scheduled.continuations.ExamBottomSheet;
import com.allaro.datamanager.model.home.AvailableExam;
import com.google.android.material.button.MaterialButton;

/**
 * Base of the exam sheet's binding (bottom_sheet_exam): the close icon, the logo, the title, the
 * start and take-test buttons and the included header, three PDF rows and the model papers.
 */
public abstract class ExamCardBinding2 extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final AppCompatImageView arrowIcon;
    public final ExamHeader header;
    public final MaterialButton startButton;
    public final MaterialButton takeTestButton;
    public final ExamActionButton firstAction;
    public final ExamActionButton secondAction;
    public final ExamStatusView statusView;
    public final ExamActionButton thirdAction;
    public final TextView titleText;
    /**
     * The last exam and sheet given, kept for the subclass; nothing in this class reads them.
     */
    public AvailableExam exam;
    public ExamBottomSheet viewModel;

    /**
     * Argument order must match the subclass's call. The three ExamActionButton slots sit side by
     * side, as do the two MaterialButtons, so swapped arguments still compile.
     */
    public ExamCardBinding2(Object bindingComponent, View root, AppCompatImageView iconView,
            AppCompatImageView arrowIcon, ExamHeader header, MaterialButton startButton,
            MaterialButton takeTestButton, ExamActionButton firstAction, ExamActionButton secondAction,
            ExamStatusView statusView, ExamActionButton thirdAction, TextView titleText) {
        // Five observed local fields: the five included bindings.
        super(bindingComponent, root, 5);
        this.iconView = iconView;
        this.arrowIcon = arrowIcon;
        this.header = header;
        this.startButton = startButton;
        this.takeTestButton = takeTestButton;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.statusView = statusView;
        this.thirdAction = thirdAction;
        this.titleText = titleText;
    }

    public abstract void setViewModel(ExamBottomSheet viewModel);

    public abstract void setExam(AvailableExam exam);
}
