/*
 * Base for a binding whose root is a single image view and that tracks one observable field.
 */
package app.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {

    public ImageOnlyBinding(View view, Object obj) {
        // The arguments arrive as (view, obj) and go to the parent as (obj, view); the 1 reserves
        // one local observable slot.
        super(obj, view, 1);
    }
}
