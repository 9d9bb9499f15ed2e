/*
 * Binds a frame holding two text views. It accepts no variables and observes nothing, so every
 * pass applies fixed values: false for the primary text's visibility, true for the secondary's,
 * and null for both texts. The constructor maps three tagged views, clears their tags and calls
 * invalidateAll() to schedule the first pass.
 */
package app.ui.binding;

import binding.AppBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.google.android.material.textview.MaterialTextView;


public final class DualTextBindingImpl extends DualTextBinding {
  /**
   * Starts with every bit set, which passes both masks in executeBindings().
   */
  public long mDirtyFlags = -1L;

  public final MaterialTextView primaryText;

  public final MaterialTextView secondaryText;

  public DualTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 the frame, 1 and 2 the two text views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private DualTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, bindingComponent);
    FrameLayout rootPanel = (FrameLayout) bindings[0];
    rootPanel.setTag(null);
    this.primaryText = (MaterialTextView) bindings[1];
    this.primaryText.setTag(null);
    this.secondaryText = (MaterialTextView) bindings[2];
    this.secondaryText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 4 falls in both masks, 0x5 and 0x6, so a full pass runs both blocks.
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
    // After invalidateAll(), dirtyFlags is 4, so visibilityFlags is 4 and textFlags is 4. With no bits set,
    // both blocks are skipped.
    long visibilityFlags = 0x5L & dirtyFlags;
    // Inside the block below this is always true, since it tests the same value as the block's
    // condition.
    boolean secondaryTextVisible = visibilityFlags != 0L;
    long textFlags = dirtyFlags & 0x6L;
    if (visibilityFlags != 0L) {
      AppBindingAdapters.setVisible(this.primaryText, false);
      AppBindingAdapters.setVisible(this.secondaryText, secondaryTextVisible);
    }
    if (textFlags != 0L) {
      TextViewBindingAdapter.setText(this.primaryText, null);
      TextViewBindingAdapter.setText(this.secondaryText, null);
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
