/*
 * Holds eleven views: counts of answered, not answered, not visited, marked and reviewed
 * questions, a total, a pie chart, a subject selector, a submit button, a toolbar and a header. It
 * also holds the view model they read from. PridaDexBindingImpl fills these views and reacts to
 * the view model's LiveData values.
 */
package app.binding;

import androidx.lifecycle.LiveData;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.solralor.testengine.views.PieChartView;

import com.solralor.testengine.ui.pridadex.viewmodel.PridaDexFragmentViewModel;

public abstract class PridaDexBinding extends ViewDataBinding {
  
  /**
   * Set through setViewModel in the subclass, which also flags and requests the rebind; writing
   * the field directly skips both.
   */
  public PridaDexFragmentViewModel mViewModel;
  
  public PridaDexBinding( final Object bindingComponent, final View root,
      final TextView answeredCountView, final TextView notAnsweredCountView,
      final TextView notVisitedCountView, final TextView markedCountView,
      final TextView reviewedCountView, final TextView totalCountView,
      final PieChartView pieChardView, final AutoCompleteTextView subjectSelectorView,
      final MaterialButton submitButton, final Toolbar toolbar, final TextView headerView ) {
    // Two observable slots, which the subclass uses for the section counts (slot 0) and the
    // can-submit flag (slot 1).
    super(bindingComponent, root, 2);
    this.answeredCountView = answeredCountView;
    this.notAnsweredCountView = notAnsweredCountView;
    this.notVisitedCountView = notVisitedCountView;
    this.markedCountView = markedCountView;
    this.reviewedCountView = reviewedCountView;
    this.totalCountView = totalCountView;
    this.pieChardView = pieChardView;
    this.subjectSelectorView = subjectSelectorView;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.headerView = headerView;
  }
  
  public abstract void setViewModel( final PridaDexFragmentViewModel ViewModel );
  
  public final TextView answeredCountView;
  
  public final TextView notAnsweredCountView;
  
  public final TextView notVisitedCountView;
  
  public final TextView markedCountView;
  
  public final TextView reviewedCountView;
  
  public final TextView totalCountView;
  
  public final PieChartView pieChardView;
  
  public final AutoCompleteTextView subjectSelectorView;
  
  public final MaterialButton submitButton;
  
  public final Toolbar toolbar;
  
  public final TextView headerView;
}
