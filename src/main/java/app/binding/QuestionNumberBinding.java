package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a question number cell; the implementation keeps all its state in these public fields.
 */
public abstract class QuestionNumberBinding extends ViewDataBinding {
  
  public androidx.databinding.k_2 mStatusObservable;
  
  public int mTintColor;
  
  public int mCurrentIndex;
  
  public int mDisplayNumber;
  
  public QuestionNumberBinding( final Object bindingComponent, final View root,
      final TextView numberView ) {
    // One observable slot: the status observable, local id 0 in the implementation.
    super(1, root, bindingComponent);
    this.numberView = numberView;
  }
  
  public abstract void setStatusObservable( final androidx.databinding.k_2 StatusObservable );
  
  public abstract void setTintColor( final int TintColor );
  
  public abstract void setCurrentIndex( final int CurrentIndex );
  
  public abstract void setDisplayNumber( final int DisplayNumber );
  
  public final TextView numberView;
}
