/*
 * Binds PridaDexFragmentViewModel to its layout. It locates the views, shows six question counts
 * from the view model's section-count LiveData, shows or hides the header from its can-submit
 * LiveData, and turns submit clicks into an event on the view model's pending channel. Setters and
 * LiveData callbacks only set bits in pendingFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the lock and updates the views whose bits are set. The bits
 * are 1 for counts changed, 2 for can-submit changed, 4 for view model replaced and 8 for full
 * refresh.
 */
package app.binding;

import kotlin.Unit;
import binding.Events;
import binding.AppBindingAdapters;
import androidx.lifecycle.MediatorLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.allaro.education.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.solralor.testengine.views.PieChartView;

import com.solralor.testengine.ui.pridadex.viewmodel.PridaDexFragmentViewModel;
import callback.ClickListener;
import utils.Logger;

public final class PridaDexBindingImpl extends PridaDexBinding implements ClickListener.ClickHandler {
  
  
  /**
   * Views without a binding expression that are still looked up, keyed by id to their slot in the
   * bindings array, 9 to 26; slots 0 to 8 hold the tagged root and the bound views.
   */
  public static final SparseIntArray viewIndices; static {
    viewIndices = new SparseIntArray();
    viewIndices.put( R.id.appbarLayout, 9 );
    viewIndices.put( R.id.toolbar, 10 );
    viewIndices.put( R.id.allQuestionsBg, 11 );
    viewIndices.put( R.id.allQuestionsLabelView, 12 );
    viewIndices.put( R.id.notVisitedBg, 13 );
    viewIndices.put( R.id.notVisitedLabelView, 14 );
    viewIndices.put( R.id.guideline, 15 );
    viewIndices.put( R.id.answeredBg, 16 );
    viewIndices.put( R.id.answeredLabelView, 17 );
    viewIndices.put( R.id.notAnsweredBg, 18 );
    viewIndices.put( R.id.notAnsweredLabelView, 19 );
    viewIndices.put( R.id.markedForReviewBg, 20 );
    viewIndices.put( R.id.markedForReviewLabelView, 21 );
    viewIndices.put( R.id.answeredAndMarkedForReviewBg, 22 );
    viewIndices.put( R.id.answeredAndMarkedForReviewLabelView, 23 );
    viewIndices.put( R.id.selectSectionDropdownInputLayout, 24 );
    viewIndices.put( R.id.selectSubjectExposedDropdown, 25 );
    viewIndices.put( R.id.pieChartView, 26 );
  }
  
  // View fields
  public final ClickListener submitListener;
  
  /**
   * Starts with every bit set, but the constructor's invalidateAll call replaces it with 8 before
   * any binding runs.
   */
  public long pendingFlags = -1L;
  
  public PridaDexBindingImpl( final DataBindingComponent bindingComponent, final View root ) {
    // mapBindings fills a 27-entry array, one entry per slot 0 to 26, from the tagged views and
    // the viewIndices ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 27, null, PridaDexBindingImpl.viewIndices ));
  }
  
  private PridaDexBindingImpl( final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings ) {
    // The slot order differs from the parameter order: slot 2 is answered, 7 not answered, 4 not
    // visited, 6 marked, 5 reviewed, 3 total, 8 the submit button and 1 the header.
    super(bindingComponent, root, ((TextView) ( bindings[2] )), ((TextView) ( bindings[7] )), ((TextView) ( bindings[4] )), ((TextView) ( bindings[6] )), ((TextView) ( bindings[5] )), ((TextView) ( bindings[3] )), ((PieChartView) ( bindings[26] )), ((AutoCompleteTextView) ( bindings[25] )), ((MaterialButton) ( bindings[8] )), ((Toolbar) ( bindings[10] )), ((TextView) ( bindings[1] )));
    final View allQuestionsBg = ((View) bindings[11] );
    final TextView allQuestionsLabelView = ((TextView) bindings[12] );
    final View answeredAndMarkedForReviewBg = ((View) bindings[22] );
    final TextView answeredAndMarkedForReviewLabelView = ((TextView) bindings[23] );
    final View answeredBg = ((View) bindings[16] );
    final TextView answeredLabelView = ((TextView) bindings[17] );
    final AppBarLayout appbarLayout = ((AppBarLayout) bindings[9] );
    final Guideline guideline = ((Guideline) bindings[15] );
    final View markedForReviewBg = ((View) bindings[20] );
    final TextView markedForReviewLabelView = ((TextView) bindings[21] );
    final View notAnsweredBg = ((View) bindings[18] );
    final TextView notAnsweredLabelView = ((TextView) bindings[19] );
    final View notVisitedBg = ((View) bindings[13] );
    final TextView notVisitedLabelView = ((TextView) bindings[14] );
    final TextInputLayout selectSectionDropdownInputLayout = ((TextInputLayout) bindings[24] );
    // Tags on the located views are cleared once the array is built.
    this.answeredCountView.setTag( null );
    ((CoordinatorLayout) bindings[0] ).setTag( null );
    this.notAnsweredCountView.setTag( null );
    this.notVisitedCountView.setTag( null );
    this.markedCountView.setTag( null );
    this.reviewedCountView.setTag( null );
    this.totalCountView.setTag( null );
    this.submitButton.setTag( null );
    this.headerView.setTag( null );
    // Lets the binding be retrieved later from the root view through the data-binding tag.
    root.setTag( R.id.dataBinding, this );
    // listeners
    this.submitListener = new ClickListener(this, 1);
    // Schedules the first full bind, which is also when the submit listener gets attached.
    invalidateAll();
  }
  
  /**
   * Sets just bit 8 rather than every bit; every mask in executeBindings includes 8, so all views
   * are refreshed.
   */
  @Override public final void invalidateAll() {
    synchronized (this) {
      pendingFlags = 8L;
    }
    requestRebind();
  }
  
  /**
   * Stays true after any setter or LiveData change until executeBindings takes and clears the
   * flags.
   */
  @Override public final boolean hasPendingBindings() {
    synchronized (this) {
      if ( pendingFlags != 0 ) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Bit 4 is in both the counts mask 13 and the can-submit mask 14, so a new view model
   * re-registers both LiveData values and refreshes all their views.
   */
  @Override public final void setViewModel(
      final PridaDexFragmentViewModel ViewModel ) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      pendingFlags |= 4L;
    }
    notifyPropertyChanged( 78 );
    super.requestRebind();
  }
  
  /**
   * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 for
   * section counts, 1 for can-submit. Any other slot is ignored, and returning true marks the
   * binding for a rebind.
   */
  @Override public final boolean onFieldChange( final int localFieldId, final Object object,
      final int fieldId ) {
    switch ( localFieldId ) {
      case 0: {
        return onChangeViewModelSectionCountsLiveData( (LiveData) object, fieldId );
      }
      case 1: {
        return onChangeViewModelCanSubmit( (MediatorLiveData) object, fieldId );
      }
    }
    return false;
  }
  
  private final boolean onChangeViewModelSectionCountsLiveData(
      final LiveData ViewModelSectionCountsLiveData, final int fieldId ) {
    final int fieldId_local = fieldId;
    // field id 0 stands for a change of the whole observable
    if ( fieldId_local == 0 ) {
      synchronized (this) {
        pendingFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  
  private final boolean onChangeViewModelCanSubmit(
      final MediatorLiveData ViewModelCanSubmit, final int fieldId ) {
    final int fieldId_local = fieldId;
    // As for slot 0, only a whole-value change (field id 0) counts; it sets bit 2, so only the
    // header visibility is refreshed.
    if ( fieldId_local == 0 ) {
      synchronized (this) {
        pendingFlags |= 2L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Works on a snapshot of the flags taken under the lock, so changes that arrive during the bind
   * set fresh bits for the next pass.
   */
  @Override public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    final PridaDexFragmentViewModel viewModel = mViewModel;
    java.lang.String markedText = null;
    java.lang.String reviewedText = null;
    java.lang.String notAnsweredText = null;
    java.lang.String answeredText = null;
    java.lang.String notVisitedText = null;
    java.lang.String totalText = null;
    boolean viewModelCanSubmitDBoolean = false;
    // 15 is 1|2|4|8, so any pending bit leads to reading from the view model.
    if ((dirtyFlags & 15) != 0) {
      // 13 is 1|4|8: counts changed, view model replaced, or full refresh. For example, a counts
      // change alone gives flags 1; 1 & 13 = 1 rereads the counts, while 1 & 14 = 0 leaves the
      // can-submit part alone.
      if ((dirtyFlags & 13) != 0) {
        final MediatorLiveData viewModelSectionCounts = viewModel != null ? viewModel.getSectionCounts() : null;
        // Re-points slot 0 at the current view model's LiveData, dropping any observer on a
        // previous one, so later changes come back through onFieldChange.
        updateLiveDataRegistration( 0, viewModelSectionCounts );
        final PridaDexFragmentViewModel.SectionCounts viewModelSectionCountsGet = viewModelSectionCounts != null ? (PridaDexFragmentViewModel.SectionCounts) viewModelSectionCounts.getValue() : null;
        int marked = 0;
        int reviewed = 0;
        int notAnswered = 0;
        int total = 0;
        int answered = 0;
        int notVisited = 0;
        // With no view model or no value yet, all six counts stay 0 and each view shows "0".
        if (viewModelSectionCountsGet != null) {
          marked = viewModelSectionCountsGet.getMarked();
          reviewed = viewModelSectionCountsGet.getReviewed();
          notAnswered = viewModelSectionCountsGet.getNotAnswered();
          total = viewModelSectionCountsGet.getTotal();
          answered = viewModelSectionCountsGet.getAnswered();
          notVisited = viewModelSectionCountsGet.getNotVisited();
        }
        // For example, an answered count of 12 becomes the text "12".
        markedText = String.valueOf( marked );
        reviewedText = String.valueOf( reviewed );
        notAnsweredText = String.valueOf( notAnswered );
        totalText = String.valueOf( total );
        answeredText = String.valueOf( answered );
        notVisitedText = String.valueOf( notVisited );
      }
      // 14 is 2|4|8: can-submit changed, view model replaced, or full refresh.
      if ((dirtyFlags & 14) != 0) {
        final MediatorLiveData<java.lang.Boolean> viewModelCanSubmit = viewModel != null ? viewModel.getCanSubmit() : null;
        updateLiveDataRegistration( 1, viewModelCanSubmit );
        // A missing view model, LiveData or value unboxes to false.
        viewModelCanSubmitDBoolean = ViewDataBinding.safeUnbox( viewModelCanSubmit != null ? viewModelCanSubmit.getValue() : null );
      }
    }
    if ((dirtyFlags & 13
        ) != 0) {
      TextViewBindingAdapter.setText( this.answeredCountView, answeredText );
      TextViewBindingAdapter.setText( this.notAnsweredCountView, notAnsweredText );
      TextViewBindingAdapter.setText( this.notVisitedCountView, notVisitedText );
      TextViewBindingAdapter.setText( this.markedCountView, markedText );
      TextViewBindingAdapter.setText( this.reviewedCountView, reviewedText );
      TextViewBindingAdapter.setText( this.totalCountView, totalText );
    }
    // Runs only on a full refresh; the listener object never changes, so attaching it once is
    // enough.
    if ((dirtyFlags & 8
        ) != 0) {
      this.submitButton.setOnClickListener( this.submitListener );
    }
    if ((dirtyFlags & 14
        ) != 0) {
      // The header's visibility follows the unboxed canSubmit value.
      AppBindingAdapters.setVisible( this.headerView, viewModelCanSubmitDBoolean );
    }
  }
  
  /**
   * Reads the view model held at click time and drops the click if none is bound; otherwise it
   * logs the click and sends Unit to the view model's pending channel.
   */
  @Override public final void onClick( final int sourceId ) {
    final PridaDexFragmentViewModel viewModel = mViewModel;
    if (viewModel != null) {
      Logger.log( "submitTestButtonClick", "PridaDexFragmentViewModel" );
      Events.sendEvent( viewModel.getPendingChannel(), Unit.INSTANCE );
    }
  }

    /**
     * Accepts no variable by id and reports false, so the view model can only be set through
     * setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
