/*
 * Declares the views of a LorsaTor item layout for a concrete subclass to supply through the
 * constructor: seven text views, an icon, a divider, a checkbox, and a dropdown with its input
 * layout. It also declares two binding variables, examItem and selectedFlag. The subclass
 * implements both setters, and this class only stores what it receives.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.allaro.datamanager.model.LorsaTorItem;

public abstract class LorsaTorBinding extends ViewDataBinding {

    // variables
    public LorsaTorItem examItem;
    /**
     * A boxed Boolean, so it can hold null as well as true or false.
     */
    public Boolean selectedFlag;
    // holder fields
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    public final com.google.android.material.textview.MaterialTextView dateText;
    public final com.google.android.material.textview.MaterialTextView venueText;
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final com.google.android.material.textview.MaterialTextView statusText;
    public final View divider;
    public final com.google.android.material.checkbox.MaterialCheckBox selectCheckBox;
    public final com.google.android.material.textfield.MaterialAutoCompleteTextView dropdownText;
    public final com.google.android.material.textfield.TextInputLayout dropdownLayout;
    public final com.google.android.material.textview.MaterialTextView feeText;
    public final com.google.android.material.textview.MaterialTextView timeText;

    public LorsaTorBinding(Object _bindingComponent, View _root, com.google.android.material.textview.MaterialTextView titleText
        , com.google.android.material.textview.MaterialTextView subtitleText
        , com.google.android.material.textview.MaterialTextView dateText
        , com.google.android.material.textview.MaterialTextView venueText
        , androidx.appcompat.widget.AppCompatImageView iconView
        , com.google.android.material.textview.MaterialTextView statusText
        , View divider
        , com.google.android.material.checkbox.MaterialCheckBox selectCheckBox
        , com.google.android.material.textfield.MaterialAutoCompleteTextView dropdownText
        , com.google.android.material.textfield.TextInputLayout dropdownLayout
        , com.google.android.material.textview.MaterialTextView feeText
        , com.google.android.material.textview.MaterialTextView timeText) {
        // Reserves no observed local field slots. The twelve views are stored exactly as passed,
        // with no null checks.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.venueText = venueText;
        this.iconView = iconView;
        this.statusText = statusText;
        this.divider = divider;
        this.selectCheckBox = selectCheckBox;
        this.dropdownText = dropdownText;
        this.dropdownLayout = dropdownLayout;
        this.feeText = feeText;
        this.timeText = timeText;
    }


    /**
     * Left to the subclass. This class never writes examItem, so it stays null until a subclass
     * assigns it.
     */
    public abstract void setExamItem(LorsaTorItem ExamItem);

    /**
     * Takes a boxed Boolean, so callers may pass null as well as a value.
     */
    public abstract void setSelected(Boolean Selected);

}
