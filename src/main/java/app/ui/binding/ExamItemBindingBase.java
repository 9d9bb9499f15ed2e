/*
 * Abstract data-binding base for an exam item layout. It holds twenty view references and two
 * bound variables: an exam item and a nullable selected flag. Subclasses find the views, pass them
 * to the constructor in a fixed order, and implement setExamItem and setSelectedFlag to store the
 * variables and refresh the views. The class itself reads no data and updates no view; it only
 * fixes which view lands in which field.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allaro.datamanager.model.LorsaTorItem;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public abstract class ExamItemBindingBase extends ViewDataBinding {
    /**
     * This is a boxed Boolean, so null is a possible value besides true and false; it starts as
     * null.
     */
    public Boolean selectedFlag;
    /**
     * Holds the exam data this item shows; it stays null until something assigns it.
     */
    public LorsaTorItem examItem;
    public final MaterialTextView feeLabel;
    public final AppCompatImageView logoView;
    public final ConstraintLayout container;
    public final MaterialTextView examFeeLabel;
    public final MaterialTextView examNameLabel;
    public final MaterialTextView studentsLabel;
    public final AppCompatImageView arrowView;
    public final MaterialTextView checkIndicator;
    /**
     * Typed as a plain View, so any view class can serve as the divider.
     */
    public final View divider;
    public final ConstraintLayout detailsLayout;
    public final MaterialTextView classLabel;
    public final MaterialTextView durationLabel;
    public final ConstraintLayout selectedContainer;
    public final MaterialTextView dateField;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final MaterialCheckBox selectCheckBox;
    public final MaterialTextView statusLabel;
    public final ConstraintLayout footerLayout;
    public final MaterialTextView footerLabel;

    /**
     * The twenty views must arrive in exactly this parameter order. Several share a type (ten
     * MaterialTextViews, four image views, four ConstraintLayouts), so swapping two arguments
     * still compiles but wires the wrong view to a field.
     */
    public ExamItemBindingBase(Object bindingComponent, View root, 
                                  com.google.android.material.textview.MaterialTextView materialTextView,
                                  androidx.appcompat.widget.AppCompatImageView appCompatImageView,
                                  androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
                                  com.google.android.material.textview.MaterialTextView materialTextView2,
                                  com.google.android.material.textview.MaterialTextView materialTextView3,
                                  com.google.android.material.textview.MaterialTextView materialTextView4,
                                  androidx.appcompat.widget.AppCompatImageView appCompatImageView2,
                                  com.google.android.material.textview.MaterialTextView materialTextView5,
                                  View view,
                                  androidx.constraintlayout.widget.ConstraintLayout constraintLayout2,
                                  com.google.android.material.textview.MaterialTextView materialTextView6,
                                  com.google.android.material.textview.MaterialTextView materialTextView7,
                                  androidx.constraintlayout.widget.ConstraintLayout constraintLayout3,
                                  com.google.android.material.textview.MaterialTextView materialTextView8,
                                  androidx.appcompat.widget.AppCompatImageView appCompatImageView3,
                                  androidx.appcompat.widget.AppCompatImageView appCompatImageView4,
                                  com.google.android.material.checkbox.MaterialCheckBox materialCheckBox,
                                  com.google.android.material.textview.MaterialTextView materialTextView9,
                                  androidx.constraintlayout.widget.ConstraintLayout constraintLayout4,
                                  com.google.android.material.textview.MaterialTextView materialTextView10) {
        // Passing 0 as the local field count tells ViewDataBinding to reserve no observable-field
        // slots for this binding.
        super(bindingComponent, root, 0);
        this.feeLabel = materialTextView;
        this.logoView = appCompatImageView;
        this.container = constraintLayout;
        this.examFeeLabel = materialTextView2;
        this.examNameLabel = materialTextView3;
        this.studentsLabel = materialTextView4;
        this.arrowView = appCompatImageView2;
        this.checkIndicator = materialTextView5;
        this.divider = view;
        this.detailsLayout = constraintLayout2;
        this.classLabel = materialTextView6;
        this.durationLabel = materialTextView7;
        this.selectedContainer = constraintLayout3;
        this.dateField = materialTextView8;
        this.leftIcon = appCompatImageView3;
        this.rightIcon = appCompatImageView4;
        this.selectCheckBox = materialCheckBox;
        this.statusLabel = materialTextView9;
        this.footerLayout = constraintLayout4;
        this.footerLabel = materialTextView10;
    }

    /**
     * Declared abstract so each concrete binding decides how the item reaches its views; this
     * class stores nothing itself.
     */
    public abstract void setExamItem(LorsaTorItem item);

    /**
     * Takes a boxed Boolean, so callers may pass null.
     */
    public abstract void setSelectedFlag(Boolean flag);

}
