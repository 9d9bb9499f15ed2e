/*
 * Binds a splash layout that carries no data. It maps the root, two logo images and the progress
 * bar, hands the progress bar to the superclass and accepts no variables. Its only state is the
 * dirty flag, which invalidateAll() sets to 1 and executeBindings() clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;

public final class SplashScreenBindingImpl extends SplashBinding {
  /**
   * The three child views are found by id and placed in slots 1 to 3; slot 0 is the root.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.imgSplashLogo, 1);
    VIEW_IDS.put(R.id.cnapsTextLogo, 2);
    VIEW_IDS.put(R.id.progressBar, 3);
  }

  /**
   * Every bit is set at start; the constructor's invalidateAll() then sets it to 1.
   */
  public long mDirtyFlags = -1L;

  public SplashScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
  }

  private SplashScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is the progress bar, matching its entry in VIEW_IDS.
    super(bindingComponent, root
        , (ProgressBar) bindings[3]
        );
    AppCompatImageView textLogo = (AppCompatImageView) bindings[2];
    AppCompatImageView splashLogo = (AppCompatImageView) bindings[1];
    ConstraintLayout rootPanel = (ConstraintLayout) bindings[0];
    rootPanel.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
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
    // No values to apply. Clearing the flags makes hasPendingBindings() false until invalidateAll() runs again.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
