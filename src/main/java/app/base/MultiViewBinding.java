/*
 * Common base for bindings that expose up to four views under generic names. Each constructor
 * fills a different subset, and LogoutDialogBindingImpl, ToastBindingImpl and MultiViewBindingImpl
 * each pick the one that matches their layout. The fields are typed View, so callers cast them to
 * the widget type.
 */
package app.base;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class MultiViewBinding extends ViewDataBinding {
    public final View view1;
    public final View view2;
    /**
     * Not final: the constructors that do not take these views leave them null.
     */
    public View view3;
    public View view4;

    public MultiViewBinding(Object obj, View view, int i, TextView textView, TextView textView2, View view3) {
        super(obj, view, i);
        this.view1 = textView;
        this.view2 = textView2;
        this.view3 = view3;
    }

    public MultiViewBinding(Object obj, View view, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.view1 = textView;
        this.view2 = textView2;
    }

    /**
     * The image view goes to view4, and the two text views go to view1 and view2.
     */
    public MultiViewBinding(Object obj, View view, AppCompatImageView appCompatImageView, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.view4 = appCompatImageView;
        this.view1 = textView;
        this.view2 = textView2;
    }

    public MultiViewBinding(Object obj, View view, View view2, View view3, View view4, TextView textView) {
        super(obj, view, 0);
        this.view1 = view2;
        this.view2 = view3;
        this.view3 = view4;
        this.view4 = textView;
    }
}
