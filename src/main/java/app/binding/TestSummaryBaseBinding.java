/*
 * Holds a summary screen's correct, incorrect, partial and question text views and its toolbar,
 * plus an ExamSubmitViewModel slot. A subclass supplies setViewModel and the binding logic.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.testengine.examsubmit.ExamSubmitViewModel;

public abstract class TestSummaryBaseBinding extends ViewDataBinding {
    /**
     * Stays null until assigned; setViewModel is abstract here, so storing the model is left to a
     * subclass.
     */
    public ExamSubmitViewModel viewModel;
    public final MaterialTextView correctText;
    public final MaterialTextView incorrectText;
    public final MaterialTextView partialText;
    public final MaterialTextView questionText;
    public final Toolbar toolbar;

    public TestSummaryBaseBinding(Object component, View view, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, Toolbar toolbar) {
        // Reserves one observed local field slot.
        super(component, view, 1);
        this.correctText = materialTextView;
        this.incorrectText = materialTextView2;
        this.partialText = materialTextView3;
        this.questionText = materialTextView4;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ExamSubmitViewModel examSubmitViewModel);
}
