package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.testengine.thankyou2.ThankYouViewModel;

/**
 * Status layout whose item is a ThankYouViewModel, with statusLayout as an included
 * CelebrationBinding. Unlike the other bindings in this package, it passes 3 rather than 0 as the
 * first superclass argument.
 */
public abstract class QuestionStatusBinding extends ViewDataBinding {
    public ThankYouViewModel item;
    public final AppCompatImageView iconView;
    public final CelebrationBinding statusLayout;
    public final TextView numberView;
    public final MaterialButton actionButton;
    public final TextView labelView;
    public final AppCompatTextView detailView;
    public final MaterialButton markButton;

    public QuestionStatusBinding(Object obj, View view, AppCompatImageView iconView, CelebrationBinding statusLayout, TextView numberView, MaterialButton actionButton, TextView labelView, AppCompatTextView detailView, MaterialButton markButton) {
        super(obj, view, 3);
        this.iconView = iconView;
        this.statusLayout = statusLayout;
        this.numberView = numberView;
        this.actionButton = actionButton;
        this.labelView = labelView;
        this.detailView = detailView;
        this.markButton = markButton;
    }

    public abstract void setItem(ThankYouViewModel thankYouViewModel);
}
