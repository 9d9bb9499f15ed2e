/*
 * Binds SubjectViewModel to a subject selection screen built on TabbedViewPagerBaseBinding. It
 * locates the title and date texts, the action button, the paper toggle group, the subject chip
 * group, the view pager and a bottom layout. Setters and LiveData callbacks set bits in
 * pendingFlags and request a rebind: 1 for title changed, 2 for download date changed, 4 for view
 * model replaced and 8 for full refresh. executeBindings registers null on both observed slots,
 * writes null into the title and date views, and attaches the click listener on a full refresh.
 */
package app.binding;

import binding.AppBindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.allaro.education.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.ChipGroup;

import callback.ClickListener;
import subject.SubjectViewModel;

public final class SubjectSelectionBindingImpl extends TabbedViewPagerBaseBinding implements ClickListener.ClickHandler {
  
  
  /**
   * Views found by id occupy slots 4 to 8; slots 0 to 3 are the tagged root, title, date and
   * action button.
   */
  public static final SparseIntArray viewIndices; static {
    viewIndices = new SparseIntArray();
    viewIndices.put( R.id.toolbar, 4 );
    viewIndices.put( R.id.paperButtonGroup, 5 );
    viewIndices.put( R.id.subjectsChipGroup, 6 );
    viewIndices.put( R.id.viewPager, 7 );
    viewIndices.put( R.id.bottomLayout, 8 );
  }
  
  // View fields
  public final ClickListener clickListener;
  
  public final TextView dateView;
  
  public final TextView titleView;
  
  public long pendingFlags = -1L;
  
  public SubjectSelectionBindingImpl( final DataBindingComponent bindingComponent,
      final View root ) {
    // Nine slots, 0 to 8, matching the highest viewIndices entry.
    this(bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 9, null, SubjectSelectionBindingImpl.viewIndices ));
  }
  
  private SubjectSelectionBindingImpl( final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings ) {
    // Slots 5, 6, 4, 3 and 7 go to the base class as the toggle group, chip group, toolbar, action
    // button and view pager.
    super(bindingComponent, root, ((MaterialButtonToggleGroup) bindings[5] ), ((ChipGroup) bindings[6] ), ((Toolbar) bindings[4] ), ((MaterialButton) bindings[3] ), ((ViewPager2) bindings[7] ));
    ((CoordinatorLayout) bindings[0] ).setTag( null );
    this.titleView = ((TextView) bindings[1] );
    this.titleView.setTag( null );
    this.dateView = ((TextView) bindings[2] );
    this.dateView.setTag( null );
    this.actionButton.setTag( null );
    // paperButtonGroup and subjectsChipGroup refer to the same views as toggleGroup and chipGroup,
    // so either name reaches the same widget.
    this.paperButtonGroup = this.toggleGroup;
    this.subjectsChipGroup = this.chipGroup;
    this.bottomLayout = ((View) bindings[8] );
    root.setTag( R.id.dataBinding, this );
    // listeners
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }
  
  /**
   * Bit 8 is in masks 13, 14 and 15, so a full refresh covers every view.
   */
  @Override public final void invalidateAll() {
    synchronized (this) {
      pendingFlags = 8L;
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
   * Bit 4 sits in both 13 and 14, so a new view model refreshes both the title and the date.
   */
  @Override public final void setViewModel( final SubjectViewModel ViewModel ) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      pendingFlags |= 4L;
    }
    notifyPropertyChanged( 78 );
    super.requestRebind();
  }
  
  /**
   * Slot 0 is the title LiveData and slot 1 the download-date LiveData; returning true schedules a
   * rebind.
   */
  @Override public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch ( localFieldId ) {
      case 0: {
        return onChangeViewModelTitleText( (LiveData) object, fieldId );
      }
      case 1: {
        return onChangeViewModelDownloadedOn( (MutableLiveData) object, fieldId );
      }
    }
    return false;
  }
  
  private final boolean onChangeViewModelTitleText(
      final LiveData ViewModelTitleText, final int fieldId ) {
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
  
  private final boolean onChangeViewModelDownloadedOn(
      final MutableLiveData ViewModelDownloadedOn, final int fieldId ) {
    final int fieldId_local = fieldId;
    // Only a whole-value change (field id 0) sets bit 2.
    if ( fieldId_local == 0 ) {
      synchronized (this) {
        pendingFlags |= 2L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Flags are taken and cleared under the lock first, so changes that land during the bind wait
   * for the next pass.
   */
  @Override public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    if ((dirtyFlags & 15) != 0) {
      if ((dirtyFlags & 13) != 0) {
        // Registering null on a slot removes whatever observer it held, so changes to the earlier
        // LiveData no longer reach onFieldChange after this pass.
        updateLiveDataRegistration( 0, null );
      }
      if ((dirtyFlags & 14) != 0) {
        updateLiveDataRegistration( 1, null );
      }
    }
    if ((dirtyFlags & 13
        ) != 0) {
      TextViewBindingAdapter.setText( this.titleView, null );
    }
    if ((dirtyFlags & 14
        ) != 0) {
      // The date view receives a null value together with the format pattern; what it then
      // displays is decided by AppBindingAdapters.setDate.
      AppBindingAdapters.setDate( this.dateView, null, "'Taken on 'MMM dd, yyyy" );
    }
    if ((dirtyFlags & 8
        ) != 0) {
      // Attached only on a full refresh, since the listener object never changes.
      this.actionButton.setOnClickListener( this.clickListener );
    }
  }
  
  @Override public final void onClick( final int sourceId ) {
    // With no view model bound, the click does nothing.
    final SubjectViewModel viewModel = mViewModel;
    if (viewModel != null) {
      // the click always ends in a NullPointerException
      throw null;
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
