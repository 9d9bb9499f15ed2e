/*
 * Abstract binding for a form with a toolbar, four TextInputLayouts each paired with a label, and
 * a ProfileViewModel set through setViewModel. The constructor reserves two observed local fields
 * for subclasses to register view-model data under.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import profile.ProfileViewModel;

public abstract class ToolbarFormBinding extends ViewDataBinding {

    @NonNull
    public final TextInputLayout fourthLayout;
    @NonNull
    public final AppCompatTextView secondLabel;

    public ProfileViewModel viewModel;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextInputLayout firstLayout;

    @NonNull
    public final TextInputLayout secondLayout;
    @NonNull
    public final AppCompatTextView firstLabel;

    @NonNull
    public final AppCompatTextView thirdLabel;
    @NonNull
    public final TextInputLayout thirdLayout;

    @NonNull
    public final AppCompatTextView fourthLabel;

    /**
     * Arguments interleave layouts and labels unevenly: toolbar, first layout, first label, second
     * layout, third layout, second label, third label, fourth layout, fourth label. Swapping two
     * arguments of the same type still compiles, so callers must keep this order.
     */
    public ToolbarFormBinding(Object _bindingComponent , View _root , MaterialToolbar toolbar , TextInputLayout firstLayout , AppCompatTextView firstLabel , TextInputLayout secondLayout , TextInputLayout thirdLayout , AppCompatTextView secondLabel , AppCompatTextView thirdLabel , TextInputLayout fourthLayout , AppCompatTextView fourthLabel ) {
            super(_bindingComponent, _root, 2);
            this.toolbar = toolbar;
            this.firstLayout = firstLayout;
            this.firstLabel = firstLabel;
            this.secondLayout = secondLayout;
            this.thirdLayout = thirdLayout;
            this.secondLabel = secondLabel;
            this.thirdLabel = thirdLabel;
            this.fourthLayout = fourthLayout;
            this.fourthLabel = fourthLabel;
        }
    public abstract void setViewModel(@Nullable ProfileViewModel ViewModel );
}
