/*
 * Holds the number text view of one question cell and the values that drive it: a status
 * observable, a tint colour, the current index and the number to display. Subclasses store each
 * value through its setter.
 */
package app.binding;

import androidx.databinding.ObservableInt;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class QuestionNumberBinding extends ViewDataBinding {
  
  public ObservableInt mStatusObservable;
  
  public int mTintColor;
  
  public int mCurrentIndex;
  
  public int mDisplayNumber;
  
  public QuestionNumberBinding( final Object bindingComponent, final View root,
      final TextView numberView ) {
    // One observable slot, used for the status observable.
    super(bindingComponent, root, 1);
    this.numberView = numberView;
  }
  
  public abstract void setStatusObservable( final ObservableInt StatusObservable );
  
  public abstract void setTintColor( final int TintColor );
  
  public abstract void setCurrentIndex( final int CurrentIndex );
  
  public abstract void setDisplayNumber( final int DisplayNumber );
  
  public final TextView numberView;
}
