/*
 * Abstract base holding the four views of a paper header (duration, marks, question count and
 * toolbar) and the current Paper. Subclasses implement setPaper and reset, and the 0 passed to
 * ViewDataBinding means no observed fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.solralor.testengine.models.Paper;

public abstract class PaperHeaderBinding extends ViewDataBinding {
    public final MaterialTextView duration;
    public final MaterialTextView marks;
    public final MaterialTextView question;
    public final MaterialToolbar toolbar;
    /**
     * Read by subclasses in executeBindings and written by their setPaper.
     */
    public Paper paper;

    public PaperHeaderBinding(Object object, View view, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialToolbar materialToolbar) {
        super(object, view, 0);
        duration = materialTextView;
        marks = materialTextView2;
        question = materialTextView3;
        toolbar = materialToolbar;
    }

    public abstract void reset();

    public abstract void setPaper(Paper paper);
}
