/*
 * Fills a summary row with fixed values. On a bind it turns the icon 180 degrees, paints the root
 * white from R.color.white and sets the three texts to null. No method here sets bits 1 or 2, so
 * after construction the bit 4 from invalidateAll is what drives this work.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;


public final class SummaryItemBindingImpl extends SummaryItemBinding {
  
  public long pendingFlags = -1L;
  
  public SummaryItemBindingImpl( final DataBindingComponent bindingComponent,
      final View root ) {
    // Five slots: the root at 0, the icon at 1, the suffix at 2, the primary text at 3 and the
    // secondary text at 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 5, null, null ));
  }
  
  private SummaryItemBindingImpl( final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings ) {
    super(bindingComponent, root, ((AppCompatImageView) ( bindings[1] )), ((TextView) ( bindings[3] )), ((TextView) ( bindings[4] )), ((TextView) ( bindings[2] )));
    this.iconView.setTag( null );
    this.mboundView0 = ((ConstraintLayout) bindings[0] );
    this.mboundView0.setTag( null );
    this.primaryView.setTag( null );
    this.secondaryView.setTag( null );
    this.suffixView.setTag( null );
    root.setTag( R.id.dataBinding, this );
    invalidateAll();
  }
  
  @Override public final void invalidateAll() {
    synchronized (this) {
      // Bit 4 is in both masks 5 and 6, so a full refresh reaches the icon, the background and the
      // texts.
      pendingFlags = 4L;
    }
    requestRebind();
  }
  
  @Override public final boolean hasPendingBindings() {
    synchronized (this) {
      if ( pendingFlags != 0 ) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * No observables are registered, so there is nothing to react to.
   */
  @Override public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }
  
  @Override public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    // 5 is 1|4; with only bit 4 ever set by these methods, this is nonzero on a full refresh.
    final long rotationFlags = dirtyFlags & 5;
    int rotation = 0;
    int backgroundColor;
    if (rotationFlags != 0) {
      if (rotationFlags != 0) {
        dirtyFlags = dirtyFlags | 8 | 32;
      }
      rotation = 180;
      backgroundColor = ViewDataBinding.getColorFromResource( mboundView0, R.color.white );
    } else {
      // Reached only when neither bit 1 nor bit 4 is set, in which case the background is not
      // touched below.
      backgroundColor = 0;
    }
    // 6 is 2|4: on a full refresh the three texts are set to null.
    final long textFlags = dirtyFlags & 6;
    if ((dirtyFlags & 5) != 0) {
      // setRotation needs API 11 or later; the background is still set on older builds.
      if ( ViewDataBinding.getBuildSdkInt() >= 11) {
        this.iconView.setRotation( rotation );
      }
      this.mboundView0.setBackground( new ColorDrawable( backgroundColor ) );
    }
    if (textFlags != 0) {
      TextViewBindingAdapter.setText( this.primaryView, null );
      TextViewBindingAdapter.setText( this.secondaryView, null );
      TextViewBindingAdapter.setText( this.suffixView, null );
    }
  }
  
  /**
   * The root ConstraintLayout, whose background is replaced with a new ColorDrawable on each full
   * refresh.
   */
  public final ConstraintLayout mboundView0;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
