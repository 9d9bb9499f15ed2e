/*
 * Abstract base for a binding that shows a subject evaluation in three text views. The subject
 * variable arrives through setSubject(), and no observable field slots are reserved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.allaro.datamanager.model.test_result.SubjectEvalution;

public abstract class SubjectBinding extends ViewDataBinding {
  public final TextView nameText;

  public final TextView scoreText;

  public final TextView statusText;

  public SubjectEvalution mSubject;

  public SubjectBinding(Object _bindingComponent, View _root,
      TextView nameText, TextView scoreText, TextView statusText) {
    super(_bindingComponent, _root, 0);
    this.nameText = nameText;
    this.scoreText = scoreText;
    this.statusText = statusText;
  }

  public abstract void setSubject(SubjectEvalution Subject);
}
