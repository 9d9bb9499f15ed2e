/*
 * Declares the views of a grid layout for a concrete data binding subclass to fill and bind: an
 * icon, ten nested LabelBinding rows and two text views, plus a ProfileMainViewModel variable. The
 * class writes to no view itself and only stores what its constructor receives.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.profile.main.ProfileMainViewModel;

public abstract class ItemGridBinding extends ViewDataBinding {

    // variables
    public ProfileMainViewModel viewModel;
    // holder fields
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final LabelBinding rowItem1;
    public final LabelBinding rowItem2;
    public final LabelBinding rowItem3;
    public final LabelBinding rowItem4;
    public final LabelBinding rowItem5;
    public final LabelBinding rowItem6;
    public final LabelBinding rowItem7;
    public final LabelBinding rowItem8;
    public final LabelBinding rowItem9;
    public final LabelBinding rowItem10;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    public ItemGridBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatImageView icon
        , LabelBinding rowItem1
        , LabelBinding rowItem2
        , LabelBinding rowItem3
        , LabelBinding rowItem4
        , LabelBinding rowItem5
        , LabelBinding rowItem6
        , LabelBinding rowItem7
        , LabelBinding rowItem8
        , LabelBinding rowItem9
        , LabelBinding rowItem10
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText) {
        // The third argument tells ViewDataBinding how many observed local field slots to reserve,
        // here 14. The views are then stored exactly as passed, with no null checks.
        super(_bindingComponent, _root, 14);
        this.icon = icon;
        this.rowItem1 = rowItem1;
        this.rowItem2 = rowItem2;
        this.rowItem3 = rowItem3;
        this.rowItem4 = rowItem4;
        this.rowItem5 = rowItem5;
        this.rowItem6 = rowItem6;
        this.rowItem7 = rowItem7;
        this.rowItem8 = rowItem8;
        this.rowItem9 = rowItem9;
        this.rowItem10 = rowItem10;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }


    /**
     * Implemented by the concrete subclass. This class never assigns viewModel, so the field stays
     * null until a subclass sets it.
     */
    public abstract void setViewModel(ProfileMainViewModel ViewModel);

}
