/*
 * Keeps the accessibility events and node info of a CheckableImageButton in step with the button's
 * checked state.
 */
package app.ui.chips;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.internal.CheckableImageButton;

public final class CheckableButtonAccessibilityDelegate extends h1.a_2 {

    public final CheckableImageButton button;

    public CheckableButtonAccessibilityDelegate(CheckableImageButton base) {
        this.button = base;
    }

    @Override
    public final void c(View host, AccessibilityEvent event) {
        super.c(host, event);
        // The checked flag is set after the superclass fills the event, so the button's state at
        // that moment is what gets reported.
        event.setChecked(this.button.isChecked());
    }

    @Override
    public void d(i1.g_2 node, View delegate) {
        a.onInitializeAccessibilityNodeInfo(delegate, node.a);
        // Checkability comes from the button's field e, while the checked value is read live
        // through isChecked.
        node.a.setCheckable(this.button.e);
        node.a.setChecked(this.button.isChecked());
    }
}
