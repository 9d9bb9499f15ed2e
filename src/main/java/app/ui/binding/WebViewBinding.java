/*
 * Abstract binding for a web page screen with a progress bar, a toolbar and a WebView, plus a
 * title string that a subclass applies through setTitle.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final Toolbar toolbar;

    public String title;

    public final WebView webView;

    public WebViewBinding(Object obj, View view, ProgressBar progressBar, Toolbar toolbar, WebView webView) {
        super(obj, view, 0);
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void setTitle(String str);
}
