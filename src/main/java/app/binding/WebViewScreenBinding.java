/*
 * Declares the instruction screen's view references and its two bound values for a subclass to
 * use. The constructor stores the five views. The subclass supplies setLoading and setViewModel,
 * which take values of the same types as mLoading and mViewModel.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import sytarel.SytarelInstructionViewModel;

/**
 * Abstract binding for the sytarel instruction screen: web view, accept checkbox, submit
 * button, progress bar and toolbar.
 */
public abstract class WebViewScreenBinding extends ViewDataBinding {

    /**
     * Boxed, so it can hold null as well as true or false.
     */
    public Boolean mLoading;

    public SytarelInstructionViewModel mViewModel;

    public final MaterialCheckBox acceptCheckBox;

    public final WebView webView;

    public final MaterialButton submitButton;

    public final ProgressBar progressBar;

    public final MaterialToolbar toolbar;

    public WebViewScreenBinding(Object bindingComponent, View root, MaterialCheckBox acceptCheckBox,
            WebView webView, MaterialButton submitButton, ProgressBar progressBar, MaterialToolbar toolbar) {
        // 0 declares no observable field slots in this base.
        super(bindingComponent, root, 0);
        this.acceptCheckBox = acceptCheckBox;
        this.webView = webView;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    public abstract void setLoading(Boolean loading);

    public abstract void setViewModel(SytarelInstructionViewModel viewModel);
}
