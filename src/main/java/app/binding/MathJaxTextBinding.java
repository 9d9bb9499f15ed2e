/*
 * Abstract binding holder for a layout with a title TextView and a MathJaxView, plus an Answer
 * model field that subclasses set through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.exam.model.Answer;

import com.solralor.optiontype.mathjax.MathJaxView;

public abstract class MathJaxTextBinding extends ViewDataBinding {

    public final TextView titleText;
    public final MathJaxView contentMathView;
    public Answer mViewModel;

    public MathJaxTextBinding(Object _bindingComponent,
                              View _root,
                              TextView titleText,
                              MathJaxView contentMathView) {
        // Zero observable slots, so this holder watches no fields for change.
        super(_bindingComponent, _root, 0x0);
        this.titleText = titleText;
        this.contentMathView = contentMathView;
    }

    public abstract void setViewModel(Answer viewModel);

}
