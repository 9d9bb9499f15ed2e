package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The exam sheet's view of a layout_exam_pdf_row binding: one labelled row that opens a PDF. The
 * row's title is its label text.
 */
public abstract class ExamActionButton extends WarningBinding {

    public ExamActionButton(Object component, View view, AppCompatTextView warningLabel) {
        super(component, view, warningLabel);
    }

    public void setTitle(String title) {
        setWarningText(title);
    }
}
