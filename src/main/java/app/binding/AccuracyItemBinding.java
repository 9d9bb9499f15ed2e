/*
 * Holds the views of one subject result row (a name, a correct, a wrong and a percentage text
 * view) plus the result item they show. Subclasses supply setResult, which takes no argument, so
 * the item has to be placed in mResult directly.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solralor.testengine.models.testreport.SubjectWiseAndCumulativeResultItem;

public abstract class AccuracyItemBinding extends ViewDataBinding {
  
  public SubjectWiseAndCumulativeResultItem mResult;
  
  public AccuracyItemBinding( final Object bindingComponent, final View root,
      final TextView nameView, final TextView correctView, final TextView wrongView,
      final TextView percentageView ) {
    // The 0 is the number of observable slots, so nothing in this row is watched for changes.
    super(bindingComponent, root, 0);
    this.nameView = nameView;
    this.correctView = correctView;
    this.wrongView = wrongView;
    this.percentageView = percentageView;
  }
  
  public abstract void setResult();
  
  public final TextView nameView;
  
  public final TextView correctView;
  
  public final TextView wrongView;
  
  public final TextView percentageView;
}
