/*
 * Abstract base binding for the test instruction screen. It holds the screen's fixed views and an
 * included header binding as final fields. It also holds two variables, the view model and an
 * enabled flag. Their setters are left to the subclass, which records each value, marks it dirty
 * and requests a rebind.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.testengine.instructions.InstructionsViewModel;

public abstract class InstructionScreenBinding extends ViewDataBinding {

    /**
     * Read by the subclass during each binding pass and on next-button clicks; it may be null.
     */
    public InstructionsViewModel viewModel;

    /**
     * Boxed so that it can be null; the subclass unboxes null as false.
     */
    public Boolean mEnabledFlag;

    public abstract void setEnabledFlag(Boolean enabledFlag);

    public abstract void setViewModel(InstructionsViewModel viewModel) ;

    public InstructionScreenBinding(Object bindingComponent, View root, AppBarLayout appBar,
                                       PaperHeaderBinding headerBinding, CheckBox checkBox, TextView titleText,
                                       WebView instructionWebView, MaterialCardView contentCard, TextView instructionText,
                                       MaterialButton nextButton, ProgressBar progressBar) {
        // Three local field slots: the subclass uses them for the test-started flow, the
        // normal-mode flow and the header binding.
        super(bindingComponent, root, 3);
        this.appBar = appBar;
        this.headerBinding = headerBinding;
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.instructionWebView = instructionWebView;
        this.contentCard = contentCard;
        this.instructionText = instructionText;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
    }

    public final AppBarLayout appBar;
    public final PaperHeaderBinding headerBinding;
    public final CheckBox checkBox;
    public final TextView titleText;
    public final WebView instructionWebView;
    public final MaterialCardView contentCard;
    public final TextView instructionText;
    public final MaterialButton nextButton;

    public final ProgressBar progressBar;
}
