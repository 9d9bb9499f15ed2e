package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;

/**
 * Binds a plain LinearLayout root with no variables, so the only dirty bit is the initial bind bit
 * 1.
 */
public final class SplashBindingImpl extends LinearContainerBinding {
  /**
   * Starts with every bit set, so a bind is pending even before l() runs.
   */
  public long mDirtyFlags = -1L;

  public SplashBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 1, null, null));
  }

  private SplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, bindingComponent);
    LinearLayout rootPanel = (LinearLayout) bindings[0];
    rootPanel.setTag(null);
    root.setTag(R.id.dataBinding, this);
    l();
  }

  @Override
  public final void l() {
    synchronized(this) {
      // Resets to the single initial bit rather than OR-ing into earlier flags.
      mDirtyFlags = 1L;
    }
    q();
  }

  @Override
  public final boolean k() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void f() {
    // There are no values to apply. Clearing the flags makes k() report false until l() runs
    // again.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean o(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
