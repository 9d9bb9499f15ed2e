/*
 * Binds ExamSubmitViewModel to a submit screen built on TestSummaryBaseBinding. It writes a paper
 * summary line, the exam name, an elapsed-timer message and the start-time text into four text
 * views, and forwards action button clicks to the view model's onSubmitClicked. Bits in
 * pendingFlags mark what to redo: 1 for start-time LiveData changed, 2 for view model replaced and
 * 4 for full refresh. The views correctText, incorrectText, partialText and questionText carry
 * content unrelated to their names.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.allaro.education.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solralor.testengine.models.Paper;

import app.testengine.examsubmit.ExamSubmitViewModel;
import callback.ClickListener;

public final class TimerBindingImpl extends TestSummaryBaseBinding implements ClickListener.ClickHandler {
  
  
  /**
   * Slots 6 to 9 are looked up by id; slots 0 to 5 are the tagged root, four texts and the action
   * button.
   */
  public static final SparseIntArray viewIndices; static {
    viewIndices = new SparseIntArray();
    viewIndices.put( R.id.toolbar, 6 );
    viewIndices.put( R.id.imageView, 7 );
    viewIndices.put( R.id.noteView, 8 );
    viewIndices.put( R.id.warningView, 9 );
  }
  
  // View fields
  public final ClickListener clickListener;
  
  public final MaterialButton actionButton;
  
  public long pendingFlags = -1L;
  
  public TimerBindingImpl( final DataBindingComponent bindingComponent, final View root ) {
    this(bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 10, null, TimerBindingImpl.viewIndices ));
  }
  
  private TimerBindingImpl( final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings ) {
    // Slot 2 becomes correctText, 1 incorrectText, 4 partialText, 3 questionText and 6 the
    // toolbar.
    super(bindingComponent, root, ((MaterialTextView) ( bindings[2] )), ((MaterialTextView) ( bindings[1] )), ((MaterialTextView) ( bindings[4] )), ((MaterialTextView) ( bindings[3] )), ((Toolbar) ( bindings[6] )));
    final AppCompatImageView imageView = ((AppCompatImageView) ( bindings[7] ));
    final MaterialTextView noteView = ((MaterialTextView) ( bindings[8] ));
    final MaterialTextView warningView = ((MaterialTextView) ( bindings[9] ));
    this.correctText.setTag( null );
    this.incorrectText.setTag( null );
    ((CoordinatorLayout) bindings[0] ).setTag( null );
    this.actionButton = ((MaterialButton) bindings[5] );
    this.actionButton.setTag( null );
    this.partialText.setTag( null );
    this.questionText.setTag( null );
    root.setTag( R.id.dataBinding, this );
    // listeners
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }
  
  /**
   * Bit 4 is in masks 7 and 6 and also gates the listener, so everything is refreshed.
   */
  @Override public final void invalidateAll() {
    synchronized (this) {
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
   * Bit 2 is in both 7 and 6, so a new view model re-registers the start-time LiveData and
   * recomputes the paper texts.
   */
  @Override public final void setViewModel( final ExamSubmitViewModel ViewModel ) {
    this.viewModel = ViewModel;
    synchronized (this) {
      pendingFlags |= 2L;
    }
    notifyPropertyChanged( 78 );
    super.requestRebind();
  }
  
  /**
   * Slot 0, the start-time LiveData, is the only observed value; returning true schedules a
   * rebind.
   */
  @Override public final boolean onFieldChange( final int localFieldId, final Object object,
      final int fieldId ) {
    switch ( localFieldId ) {
      case 0: {
        return onChangeViewModelStartTimeText( (LiveData) object, fieldId );
      }
    }
    return false;
  }
  
  private final boolean onChangeViewModelStartTimeText(
      final LiveData ViewModelStartTimeText, final int fieldId ) {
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
  
  @Override public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    final ExamSubmitViewModel viewModel = this.viewModel;
    // 7 is 1|2|4, so any change rereads the start-time text. For example, a start-time change
    // alone gives flags 1, and 1 & 6 = 0 leaves the paper texts as they are.
    final long viewModelFlags = dirtyFlags & 7L;
    String paperSummaryText = null;
    String examName = null;
    String elapsedText = null;
    java.lang.CharSequence viewModelStartTimeTextGet = null;
    if (viewModelFlags != 0) {
      final LiveData viewModelStartTimeText = viewModel != null ? viewModel.getStartTimeText() : null;
      int durationInMinutes = 0;
      // Re-points slot 0 at the current view model's LiveData so its later changes reach
      // onFieldChange.
      updateLiveDataRegistration( 0, viewModelStartTimeText );
      viewModelStartTimeTextGet = viewModelStartTimeText != null ? (java.lang.CharSequence) viewModelStartTimeText.getValue() : null;
      // 6 is 2|4: the paper is reread only when the view model changes or on a full refresh.
      if ((dirtyFlags & 6L) != 0) {
        final Paper viewModelPaper = viewModel != null ? viewModel.getPaper() : null;
        int totalMarks = 0;
        int totalQuestions = 0;
        // Without a paper, every number stays 0 and the exam name stays null.
        if (viewModelPaper != null) {
          totalMarks = viewModelPaper.getTotalMarks();
          durationInMinutes = viewModelPaper.getDurationInMinutes();
          totalQuestions = viewModelPaper.getTotalQuestions();
          examName = viewModelPaper.getExamName();
        }
        // For example, 90 questions, 180 minutes and 360 marks give "90 Ques • 180 mins • 360
        // Marks" and "Your absolute timer has elapsed since you've crossed 180 mins from your
        // start time."
        final String elapsedPrefix = ("Your absolute timer has elapsed since you've crossed " + durationInMinutes );
        final String questionsPrefix = totalQuestions + " Ques \u2022 ";
        elapsedText = (elapsedPrefix + " mins from your start time." );
        paperSummaryText = questionsPrefix + durationInMinutes + " mins \u2022 " + totalMarks + " Marks";
      }
    }
    if ((dirtyFlags & 6
        ) != 0) {
      // correctText shows the summary line, incorrectText the exam name and partialText the
      // elapsed message.
      TextViewBindingAdapter.setText( this.correctText, paperSummaryText );
      TextViewBindingAdapter.setText( this.incorrectText, examName );
      TextViewBindingAdapter.setText( this.partialText, elapsedText );
    }
    if ((dirtyFlags & 4
        ) != 0) {
      // Attached only on a full refresh, since the listener object never changes.
      this.actionButton.setOnClickListener( this.clickListener );
    }
    if (viewModelFlags != 0) {
      // questionText gets the start-time text, or null when there is no view model, LiveData or
      // value.
      TextViewBindingAdapter.setText( this.questionText, viewModelStartTimeTextGet );
    }
  }
  
  /**
   * Uses the view model held at click time; with none bound, the click does nothing.
   */
  @Override public final void onClick( final int sourceId ) {
    final ExamSubmitViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.onSubmitClicked();
    }
  }

    /**
     * Accepts no variable by id and reports false; the view model is set only through
     * setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
