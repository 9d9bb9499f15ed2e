/*
 * Abstract binding base holding one note label and the note text, applied by setNoteText in
 * subclasses; it observes no fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class NoteBinding extends ViewDataBinding {

    public final MaterialTextView noteLabel;

    public String mNoteText;

    public NoteBinding(Object component,
                       View view, MaterialTextView noteLabel) {
        super(component, view, 0);
        this.noteLabel = noteLabel;
    }

    public abstract void setNoteText(String note);

}
