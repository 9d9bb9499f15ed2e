/*
 * Shows one question-number cell. The number is shown as at least two digits, the background is
 * tinted on API 21 and up, and a status icon is visible when the status observable equals this
 * cell's current index. Setters store a value, set its bit and request a rebind; the status
 * observable is also registered, so its own changes set bit 1. executeBindings then reapplies the
 * parts whose bits are set: 1 status, 2 display number, 8 current index, 16 tint and 32 full
 * refresh.
 */
package app.binding;

import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;


public final class QuestionNumberBindingImpl extends QuestionNumberBinding  {
  
  // View fields
  public final AppCompatImageView statusIconView;
  
  public long pendingFlags = -1L;
  
  public QuestionNumberBindingImpl( final DataBindingComponent bindingComponent,
      final View root ) {
    // Three slots: the root layout at 0, the number text at 1 and the status icon at 2, with no
    // extra id map.
    this(bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 3, null, null ));
  }
  
  private QuestionNumberBindingImpl( final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings ) {
    super(bindingComponent, root, ((TextView) ( bindings[1] )));
    ((LinearLayout) bindings[0] ).setTag( null );
    this.statusIconView = ((AppCompatImageView) bindings[2] );
    this.statusIconView.setTag( null );
    this.numberView.setTag( null );
    root.setTag( R.id.dataBinding, this );
    invalidateAll();
  }
  
  /**
   * Bit 32 is in all three masks (34, 41 and 48), so every part is redrawn.
   */
  @Override public final void invalidateAll() {
    synchronized (this) {
      pendingFlags = 32L;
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
  
  @Override public final void setStatusObservable( final ObservableInt StatusObservable ) {
    // Registering the observable before storing it makes its later value changes reach
    // onFieldChange through slot 0.
    updateRegistration(0, StatusObservable);
    this.mStatusObservable = StatusObservable;
    synchronized (this) {
      pendingFlags |= 1L;
    }
    notifyPropertyChanged( 62 );
    super.requestRebind();
  }
  
  @Override public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch ( localFieldId ) {
      case 0: {
        return onChangeStatusObservable( (ObservableInt) object, fieldId );
      }
    }
    return false;
  }
  
  /**
   * A whole-value change (field id 0) marks bit 1; other field ids are ignored.
   */
  private final boolean onChangeStatusObservable(
      final ObservableInt StatusObservable, final int fieldId ) {
    switch ( fieldId ) {
      // field id 0 stands for a change of the whole observable
      case 0: {
        synchronized (this) {
          pendingFlags |= 1L;
        }
        return true;
      }
    }
    return false;
  }
  
  @Override public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    // The plain int fields are read here, so writing them directly without their setters leaves
    // the view stale until some other bit triggers a rebind.
    final int displayNumber = mDisplayNumber;
    final int currentIndex = mCurrentIndex;
    final int tintColor = mTintColor;
    java.lang.String formatDisplayNumber = null;
    final ObservableInt statusObservable = mStatusObservable;
    boolean statusObservableBEqualToCurrentIndex = true;
    // 0 is View.VISIBLE, the value kept when status and index match.
    int viewInvisible = 0;
    // 34 is 2|32: display number changed or full refresh. For example, 7 is shown as "07", while
    // 123 keeps all three digits.
    if ((dirtyFlags & 34) != 0) {
      formatDisplayNumber = String.format(
          "%02d",
          Integer.valueOf( displayNumber )
      );
    }
    // 41 is 1|8|32: the icon depends on both the observable and currentIndex, so a change to
    // either re-evaluates it.
    final long statusFlags = dirtyFlags & 41;
    if (statusFlags != 0) {
      // A null observable counts as 0, so the icon then shows only when currentIndex is 0. For
      // example, status 3 with index 3 keeps the icon visible, while status 2 with index 3 hides
      // it.
      if (( statusObservable != null ? statusObservable.get() : 0 ) != currentIndex) {
        statusObservableBEqualToCurrentIndex = false;
      }
      if (statusFlags != 0) {
        dirtyFlags |= statusObservableBEqualToCurrentIndex ? 128 : 64;
      }
      // the status icon only shows on the current question
      if (!statusObservableBEqualToCurrentIndex) {
        viewInvisible = View.INVISIBLE;
      }
    }
    // 48 is 16|32: tint changed or full refresh.
    final long tintFlags = dirtyFlags & 48;
    if ((dirtyFlags & 41) != 0) {
      this.statusIconView.setVisibility( viewInvisible );
    }
    // setBackgroundTintList exists only from API 21, so older devices keep the untinted
    // background.
    if (tintFlags != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
      this.numberView.setBackgroundTintList( ColorStateList.valueOf( tintColor ) );
    }
    if ((dirtyFlags & 34) != 0) {
      TextViewBindingAdapter.setText( this.numberView, formatDisplayNumber );
    }
  }
  
  /**
   * Bit 16 appears only in mask 48, so a new tint leaves the text and icon untouched.
   */
  @Override public final void setTintColor( final int TintColor ) {
    this.mTintColor = TintColor;
    synchronized (this) {
      pendingFlags |= 16L;
    }
    notifyPropertyChanged( 6 );
    super.requestRebind();
  }
  
  /**
   * Bit 8 appears only in mask 41, so a new current index re-evaluates the icon without touching
   * the text or tint.
   */
  @Override public final void setCurrentIndex( final int CurrentIndex ) {
    this.mCurrentIndex = CurrentIndex;
    synchronized (this) {
      pendingFlags |= 8L;
    }
    notifyPropertyChanged( 53 );
    super.requestRebind();
  }
  
  @Override public final void setDisplayNumber( final int DisplayNumber ) {
    this.mDisplayNumber = DisplayNumber;
    synchronized (this) {
      pendingFlags |= 2L;
    }
    notifyPropertyChanged( 56 );
    super.requestRebind();
  }

    /**
     * Accepts no variable by id and reports false; values are set only through the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
