/*
 * Holds the status text view and Answer view model slot that question item bindings share, while a
 * subclass supplies setViewModel and the binding logic.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.exam.model.Answer;

public abstract class AbstractQuestionItemBinding extends ViewDataBinding {
    public Answer viewModel;
    public final MaterialTextView statusText;

    public AbstractQuestionItemBinding(Object bindingComponent, View view, MaterialTextView materialTextView) {
        // Passes zero observed local fields, so nothing registered through this base produces
        // change callbacks.
        super(bindingComponent, view, 0);
        this.statusText = materialTextView;
    }

    public abstract void setViewModel(Answer answer);
}
