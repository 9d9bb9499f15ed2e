/*
 * Abstract base that keeps a layout's no-internet text view in a final field and registers 0
 * observable slots.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solralor.base.views.NoInternetTextView;

public abstract class NoInternetBinding extends ViewDataBinding {
    public final NoInternetTextView noInternetText;

    public NoInternetBinding(Object obj, View view, NoInternetTextView noInternetTextView) {
        super(obj, view, 0);
        this.noInternetText = noInternetTextView;
    }
}
