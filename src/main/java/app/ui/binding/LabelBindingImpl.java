/*
 * Binds the text variable into the layout's one text view. setText(), or setVariable() with id 72,
 * stores the string, sets bit 0x2 and requests a rebind; invalidateAll() sets bit 0x4.
 * executeBindings() pushes the stored string to the view when either bit is set.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;


public final class LabelBindingImpl extends LabelBinding {
  public long mDirtyFlags = -1L;

  public LabelBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots: 0 the root layout, 1 the text view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private LabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (AppCompatTextView) bindings[1]
        );
    ConstraintLayout rootPanel = (ConstraintLayout) bindings[0];
    rootPanel.setTag(null);
    this.textView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    String textValue = text;
    // Mask 0x6 covers both the setText() bit and the invalidateAll() bit. For example, after
    // setText("Hi") the flags are 2, and 2 & 6 = 2, so the view gets "Hi".
    if ((dirtyFlags & 0x6L) != 0L) {
      TextViewBindingAdapter.setText(this.textView, textValue);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setText(String Text) {
    this.text = Text;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners on this binding that property 72 changed.
    notifyPropertyChanged(72);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 72) {
            // A non-null value that is not a String fails this cast with a ClassCastException.
            setText((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
