/*
 * Binds a school-details sign-up form to an AdditionalDetailsMainViewModel in both directions.
 * executeBindings reads thirteen StateFlows from the view model, writes ten text values and the
 * terms checkbox into the views, and enables the submit button only when both details flags and
 * the terms flag are true. The InverseBindingListener fields carry each edit back into its
 * matching MutableStateFlow. All of this shares one mDirtyFlags bit mask, guarded by
 * synchronized(this): onFieldChange, setAnswerStatus and invalidateAll set bits, and
 * executeBindings snapshots and clears them to decide which views to refresh. Tapping the submit
 * button sets the view model's current step to 2.
 */
package app.ui.binding;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.allaro.education.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import callback.ClickListener;
import signup.additionaldetails.AdditionalDetailsMainViewModel;

/**
 * Implements ClickHandler so the ClickListener built in the constructor can route submit taps back
 * to onClick; checkBox, floatingButton, answerStatus and the layouts live in FormBindingBase and
 * are filled through its constructor.
 */
public final class SchoolDetailsBindingImpl extends FormBindingBase implements ClickListener.ClickHandler {

  /**
   * Maps layout ids of views that carry no binding expression to slots 13 to 23 of the array built
   * by mapBindings; slots 0 to 12 hold the tagged views the constructor reads directly.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textFieldSchoolName, 13); // school name
    sViewsWithIds.put(R.id.textFieldBranchName, 14);
    sViewsWithIds.put(R.id.textFieldAddressLineOne, 15); // addr. line 1
    sViewsWithIds.put(R.id.textFieldAddressLineTwo, 16); // addr. line 2
    sViewsWithIds.put(R.id.textFieldAddressTown, 17); // town
    sViewsWithIds.put(R.id.textFieldState, 18); // state
    sViewsWithIds.put(R.id.textFieldPincode, 19); // pincode
    sViewsWithIds.put(R.id.textFieldSchoolType, 20); // school type
    sViewsWithIds.put(R.id.textFieldYourBoard, 21); // your board
    sViewsWithIds.put(R.id.textFieldAboutCnaps, 22);
    sViewsWithIds.put(R.id.tvTermsAndCond1, 23); // terms and cond.
  }

  public final ClickListener submitClickListener;

  /**
   * Inverse side of the terms checkbox: copies isChecked into the view model's termsAccepted flow.
   * With no view model, or a null flow, the change is dropped. It is attached by executeBindings
   * only on a full rebind.
   */
  public InverseBindingListener checkBoxListener =
      new InverseBindingListener() {
        @Override
        public final void onChange() {
          boolean termsAccepted = checkBox.isChecked();
          boolean answerFlag = answerStatus != null;
          MutableStateFlow value = answerFlag ? answerStatus.getTermsAccepted() : null;
          boolean variableFlag = value != null;
          if (variableFlag) {
            value.setValue(termsAccepted);
          }
        }
      };

  /**
   * Reads schoolNameEdit and writes getSchoolNameState, the same flow executeBindings shows in
   * that field, so the view and the flow form a two-way pair; like every listener below, it does
   * nothing while answerStatus is null.
   */
  public InverseBindingListener schoolNameListener =
      new InverseBindingListener() {
        @Override
        public final void onChange() {
          String name = TextViewBindingAdapter.getTextString(schoolNameEdit);
          boolean answerFlag = answerStatus != null;
          MutableStateFlow value = answerFlag ? answerStatus.getSchoolNameState() : null;
          boolean variableFlag = value != null;
          if (variableFlag) {
            value.setValue(name);
          }
        }
      };

  /**
   * Reads boardDropdown and writes getStateState, which is also the flow executeBindings shows in
   * boardDropdown.
   */
  public InverseBindingListener branchNameListener =
      new InverseBindingListener() {
        @Override
        public final void onChange() {
          String name = TextViewBindingAdapter.getTextString(boardDropdown);
          boolean answerFlag = answerStatus != null;
          MutableStateFlow value = answerFlag ? answerStatus.getStateState() : null;
          boolean variableFlag = value != null;
          if (variableFlag) {
            value.setValue(name);
          }
        }
      };

  /**
   * Reads addressLineOneEdit and writes getSchoolTypeState, the flow shown back in
   * addressLineOneEdit.
   */
  public InverseBindingListener addressLineOneListener =
      new InverseBindingListener() {
        @Override
        public final void onChange() {
          String line = TextViewBindingAdapter.getTextString(addressLineOneEdit);
          boolean answerFlag = answerStatus != null;
          MutableStateFlow value = answerFlag ? answerStatus.getSchoolTypeState() : null;
          boolean variableFlag = value != null;
          if (variableFlag) {
            value.setValue(line);
          }
        }
      };

  /**
   * Reads addressLineTwoEdit and writes getSchoolAffiliationState, the flow shown back in
   * addressLineTwoEdit.
   */
  public InverseBindingListener addressLineTwoListener =
      new InverseBindingListener() {
        @Override
        public final void onChange() {
          String line = TextViewBindingAdapter.getTextString(addressLineTwoEdit);
          boolean answerFlag = answerStatus != null;
          MutableStateFlow value = answerFlag ? answerStatus.getSchoolAffiliationState() : null;
          boolean variableFlag = value != null;
          if (variableFlag) {
            value.setValue(line);
          }
        }
      };

  /**
   * Reads townEdit and writes getSchoolAddressState, the flow shown back in townEdit.
   */
  public InverseBindingListener townListener =
      new InverseBindingListener() {
        @Override
        public final void onChange() {
          String town = TextViewBindingAdapter.getTextString(townEdit);
          boolean answerFlag = answerStatus != null;
          MutableStateFlow value = answerFlag ? answerStatus.getSchoolAddressState() : null;
          boolean variableFlag = value != null;
          if (variableFlag) {
            value.setValue(town);
          }
        }
      };

  /**
   * Reads stateEdit and writes getSchoolStateState, the flow shown back in stateEdit.
   */
  public InverseBindingListener stateListener =
      new InverseBindingListener() {
        @Override
        public final void onChange() {
          String state = TextViewBindingAdapter.getTextString(stateEdit);
          boolean answerFlag = answerStatus != null;
          MutableStateFlow value = answerFlag ? answerStatus.getSchoolStateState() : null;
          boolean variableFlag = value != null;
          if (variableFlag) {
            value.setValue(state);
          }
        }
      };

  /**
   * Reads schoolTypeDropdown and writes getAddressLineState, the flow shown back in
   * schoolTypeDropdown.
   */
  public InverseBindingListener pincodeListener =
      new InverseBindingListener() {
        @Override
        public final void onChange() {
          String type = TextViewBindingAdapter.getTextString(schoolTypeDropdown);
          boolean answerFlag = answerStatus != null;
          MutableStateFlow value = answerFlag ? answerStatus.getAddressLineState() : null;
          boolean variableFlag = value != null;
          if (variableFlag) {
            value.setValue(type);
          }
        }
      };

  /**
   * Reads pincodeEdit and writes getPincodeState, the flow shown back in pincodeEdit.
   */
  public InverseBindingListener schoolTypeListener =
      new InverseBindingListener() {
        @Override
        public final void onChange() {
          String pincode = TextViewBindingAdapter.getTextString(pincodeEdit);
          boolean answerFlag = answerStatus != null;
          MutableStateFlow value = answerFlag ? answerStatus.getPincodeState() : null;
          boolean variableFlag = value != null;
          if (variableFlag) {
            value.setValue(pincode);
          }
        }
      };

  /**
   * Reads branchDropdown and writes getCityState, the flow shown back in branchDropdown.
   */
  public InverseBindingListener boardListener =
      new InverseBindingListener() {
        @Override
        public final void onChange() {
          String board = TextViewBindingAdapter.getTextString(branchDropdown);
          boolean answerFlag = answerStatus != null;
          MutableStateFlow value = answerFlag ? answerStatus.getCityState() : null;
          boolean variableFlag = value != null;
          if (variableFlag) {
            value.setValue(board);
          }
        }
      };

  /**
   * Reads aboutUsDropdown and writes getDistrictState, the flow shown back in aboutUsDropdown.
   */
  public InverseBindingListener aboutUsListener =
      new InverseBindingListener() {
        @Override
        public final void onChange() {
          String aboutUs = TextViewBindingAdapter.getTextString(aboutUsDropdown);
          boolean answerFlag = answerStatus != null;
          MutableStateFlow value = answerFlag ? answerStatus.getDistrictState() : null;
          boolean variableFlag = value != null;
          if (variableFlag) {
            value.setValue(aboutUs);
          }
        }
      };

  public final TextInputEditText schoolNameEdit;
  public final AutoCompleteTextView boardDropdown;
  public final TextInputEditText addressLineOneEdit;
  public final TextInputEditText addressLineTwoEdit;
  public final TextInputEditText townEdit;
  public final TextInputEditText stateEdit;
  public final AutoCompleteTextView schoolTypeDropdown;
  public final TextInputEditText pincodeEdit;
  public final AutoCompleteTextView branchDropdown;
  public final AutoCompleteTextView aboutUsDropdown;
  /**
   * Pending-work mask. Bits 0x1 to 0x1000 are the thirteen observed flows (local field id n sets
   * bit 1 << n), 0x2000 means answerStatus was replaced, and 0x4000 means a full rebind. Bits from
   * 0x8000 upward are only ever set on the local copy inside executeBindings. The initial -1 is
   * overwritten with 0x4000 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  /**
   * mapBindings walks the root view and fills a 24-slot array, using sViewsWithIds for slots 13 to
   * 23, then hands that array to the private constructor.
   */
  public SchoolDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
  }

  private SchoolDetailsBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot numbers must match the layout; a view of another type in any of these slots fails
    // here with ClassCastException.
    super(
        bindingComponent,
        root,
        (AppCompatCheckBox) bindings[11], // checkbox
        (ExtendedFloatingActionButton) bindings[12], // submit button
        (TextInputLayout) bindings[22], // about layout
        (TextInputLayout) bindings[20], // school type layout
        (TextInputLayout) bindings[18], // state layout
        (TextInputLayout) bindings[21], // board layout
        (AppCompatTextView) bindings[23] // terms and cond. text
        );

    // Clears each bound view's tag once it has been located and stored in a field.
    this.checkBox.setTag(null);

    this.schoolNameEdit = (TextInputEditText) bindings[1];
    this.schoolNameEdit.setTag(null);

    this.boardDropdown = (AutoCompleteTextView) bindings[10];
    this.boardDropdown.setTag(null);

    this.addressLineOneEdit = (TextInputEditText) bindings[2];
    this.addressLineOneEdit.setTag(null);

    this.addressLineTwoEdit = (TextInputEditText) bindings[3];
    this.addressLineTwoEdit.setTag(null);

    this.townEdit = (TextInputEditText) bindings[4];
    this.townEdit.setTag(null);

    this.stateEdit = (TextInputEditText) bindings[5];
    this.stateEdit.setTag(null);

    this.schoolTypeDropdown = (AutoCompleteTextView) bindings[6];
    this.schoolTypeDropdown.setTag(null);

    this.pincodeEdit = (TextInputEditText) bindings[7];
    this.pincodeEdit.setTag(null);

    this.branchDropdown = (AutoCompleteTextView) bindings[8];
    this.branchDropdown.setTag(null);

    this.aboutUsDropdown = (AutoCompleteTextView) bindings[9];
    this.aboutUsDropdown.setTag(null);

    this.floatingButton.setTag(null);

    ConstraintLayout layout = (ConstraintLayout) bindings[0];
    layout.setTag(null);

    // Stores this binding on the root under R.id.dataBinding, where data binding looks up an
    // existing binding for a view.
    root.setTag(R.id.dataBinding, this);

    // Source id 1 is handed back to onClick, which behaves the same for any id.
    this.submitClickListener = new ClickListener(this, 1);
    // Requests the first bind; its 0x4000 bit also installs the listeners and click handler.
    invalidateAll();
  }

  @Override
  public final void onClick(int sourceId) {
    boolean variableFlag = answerStatus != null;
    if (variableFlag) {
      // next button listener
      answerStatus.getCurrentStep().setValue(2);
    }
  }

  /**
   * Works in three stages: read each dirty flow into a local and re-register its observer slot,
   * derive the submit-button state through extra branch bits, then write only the views whose bits
   * are set.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    String schoolName = null;
    String pinCode = null;
    String addrLineTwo = null;
    boolean v3TncFlag = false;
    String v6AboutUs = null;
    String addrLineOne = null;
    String v5BoardTxt = null;
    String v4SchoolTypeTxt = null;
    MutableStateFlow v3TncVal = null;
    Boolean v3TncBoxed = null;
    String v1BranchTxt = null;
    String stateTxt = null;
    String addressLineTxt = null;
    boolean validFlag = false;
    boolean btnFlag = false;

    // Snapshots and clears the mask under the same lock the setters use, so a change that lands
    // while this method runs sets a fresh bit and gets its own pass rather than being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    AdditionalDetailsMainViewModel answerStatusViewModel = answerStatus;
    // Every bit mDirtyFlags can hold lies inside 0x7fff, so the reads are skipped only when
    // nothing is pending.
    if ((dirtyFlags & 0x7fffL) != 0) {

      // state
      if ((dirtyFlags & 0x6001L) != 0) {
        // Each read mask is the flow's own bit plus 0x2000 and 0x4000; here 0x6001 = 0x4000 |
        // 0x2000 | 0x1, so the state text refreshes when its flow emits, the view model changes,
        // or a full rebind runs. updateStateFlowRegistration points observer slot 0 at the current
        // flow, or clears it when null.
        MutableStateFlow string = answerStatusViewModel != null ? answerStatusViewModel.getSchoolStateState() : null;
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, string);
        // A missing view model or flow leaves the text null, which setText shows as empty.
        stateTxt = string != null ? (String) string.getValue() : null;
      }

      if ((dirtyFlags & 0x6002L) != 0) {
        MutableStateFlow string = answerStatusViewModel != null ? answerStatusViewModel.getDistrictState() : null;
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, string);
        v6AboutUs = string != null ? (String) string.getValue() : null;
      }

      // terms and cond checkbox
      if ((dirtyFlags & 0x6004L) != 0) {
        // The flow is kept in v3TncVal and its boxed value in v3TncBoxed so the button chain below
        // can fall back to them.
        MutableStateFlow observableBoolean = answerStatusViewModel != null ? answerStatusViewModel.getTermsAccepted() : null;
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, observableBoolean);
        v3TncVal = observableBoolean;
        v3TncBoxed = observableBoolean != null ? (Boolean) observableBoolean.getValue() : null;
        // safeUnbox turns a null Boolean into false, so an absent view model shows the box
        // unchecked.
        v3TncFlag = ViewDataBinding.safeUnbox(v3TncBoxed);
      }

      // addr line 2
      if ((dirtyFlags & 0x6010L) != 0) {
        MutableStateFlow string = answerStatusViewModel != null ? answerStatusViewModel.getSchoolAffiliationState() : null;
        ViewDataBindingKtx.updateStateFlowRegistration(this, 4, string);
        addrLineTwo = string != null ? (String) string.getValue() : null;
      }

      if ((dirtyFlags & 0x6020L) != 0) {
        MutableStateFlow string = answerStatusViewModel != null ? answerStatusViewModel.getStateState() : null;
        ViewDataBindingKtx.updateStateFlowRegistration(this, 5, string);
        v5BoardTxt = string != null ? (String) string.getValue() : null;
      }

      // SCHOOL NAME
      if ((dirtyFlags & 0x6040L) != 0) {
        MutableStateFlow string = answerStatusViewModel != null ? answerStatusViewModel.getSchoolNameState() : null;
        ViewDataBindingKtx.updateStateFlowRegistration(this, 6, string);
        schoolName = string != null ? (String) string.getValue() : null;
      }

      if ((dirtyFlags & 0x6080L) != 0) {
        MutableStateFlow string = answerStatusViewModel != null ? answerStatusViewModel.getPincodeState() : null;
        ViewDataBindingKtx.updateStateFlowRegistration(this, 7, string);
        pinCode = string != null ? (String) string.getValue() : null;
      }

      // is detail 1 filled
      if ((dirtyFlags & 0x610cL) != 0) {
        // The mask 0x610c = 0x4000 | 0x2000 | 0x100 | 0x8 | 0x4 joins the details-1, details-2 and
        // terms bits, so a change to any of the three reruns the whole button chain.
        StateFlow observableBoolean = answerStatusViewModel != null ? answerStatusViewModel.isSchoolDetails1Filled() : null;
        ViewDataBindingKtx.updateStateFlowRegistration(this, 8, observableBoolean);

        validFlag =
            ViewDataBinding.safeUnbox(observableBoolean != null ? (Boolean) observableBoolean.getValue() : null);
        if ((dirtyFlags & 0x610cL) != 0) {
          if (validFlag) {
            // A true details-1 flag adds 0x40000, which is the only way details-2 gets read below;
            // false adds 0x20000 instead.
            dirtyFlags |= 0x40000L;
          } else {
            dirtyFlags |= 0x20000L;
          }
        }
      }

      // TOWN
      if ((dirtyFlags & 0x6200L) != 0) {
        MutableStateFlow string = answerStatusViewModel != null ? answerStatusViewModel.getSchoolAddressState() : null;
        ViewDataBindingKtx.updateStateFlowRegistration(this, 9, string);

        addrLineOne = string != null ? (String) string.getValue() : null;
      }

      // BRANCH name
      if ((dirtyFlags & 0x6400L) != 0) {
        MutableStateFlow string = answerStatusViewModel != null ? answerStatusViewModel.getCityState() : null;
        ViewDataBindingKtx.updateStateFlowRegistration(this, 10, string);

        v1BranchTxt = string != null ? (String) string.getValue() : null;
      }

      // SCHOOL type
      if ((dirtyFlags & 0x6800L) != 0) {
        MutableStateFlow string = answerStatusViewModel != null ? answerStatusViewModel.getSchoolTypeState() : null;
        ViewDataBindingKtx.updateStateFlowRegistration(this, 11, string);

        v4SchoolTypeTxt = string != null ? (String) string.getValue() : null;
      }

      if ((dirtyFlags & 0x7000L) != 0) {
        MutableStateFlow string = answerStatusViewModel != null ? answerStatusViewModel.getAddressLineState() : null;
        ViewDataBindingKtx.updateStateFlowRegistration(this, 12, string);

        addressLineTxt = string != null ? (String) string.getValue() : null;
      }
    }
    boolean v2ButtonFlag = false;
    // Details-2 is read and observed in slot 3 only when details-1 was true; otherwise its
    // registration is left as it was and v2ButtonFlag stays false.
    if ((dirtyFlags & 0x40000L) != 0) {
      StateFlow flag = answerStatusViewModel != null ? answerStatusViewModel.isSchoolDetails2Filled() : null;
      ViewDataBindingKtx.updateStateFlowRegistration(this, 3, flag);

      v2ButtonFlag =
          ViewDataBinding.safeUnbox(flag != null ? (Boolean) flag.getValue() : null);
    }

    // Worked case: only details-1 emitted (dirtyFlags 0x100), with details-1 true, details-2 true
    // and terms false. That gives 0x40000, then 0x10000, terms re-read as false, btnFlag false and
    // a disabled button. When no button bit is set, v2ButtonFlag is forced false and the button is
    // not touched.
    if ((dirtyFlags & 0x610cL) != 0) {
      if (!validFlag) {
        v2ButtonFlag = false;
      }
      if (v2ButtonFlag) {
        dirtyFlags |= 0x10000L;
      } else {
        dirtyFlags |= 0x8000L;
      }
    } else {
      v2ButtonFlag = false;
    }

    // The terms flow is fetched and registered again in slot 2 because the earlier block only ran
    // when 0x6004 matched. A null flow falls back to the boxed value read there, and safeUnbox
    // maps null to false.
    if ((dirtyFlags & 0x10000L) != 0) {
      if (answerStatusViewModel != null) {
        v3TncVal = answerStatusViewModel.getTermsAccepted();
      }
      ViewDataBindingKtx.updateStateFlowRegistration(this, 2, v3TncVal);
      v3TncFlag =
          ViewDataBinding.safeUnbox(v3TncVal != null ? (Boolean) v3TncVal.getValue() : v3TncBoxed);
    }

    // the submit button needs both detail sections filled and the terms accepted
    if ((dirtyFlags & 0x610cL) != 0) {
      // A false v2ButtonFlag yields false without looking at the terms value.
      btnFlag = v2ButtonFlag ? v3TncFlag : false;
    }

    if ((dirtyFlags & 0x6004L) != 0) {
      // Writes only on a mismatch, so a value that just came from the box through checkBoxListener
      // is not pushed back onto it.
      if (checkBox.isChecked() != v3TncFlag) checkBox.setChecked(v3TncFlag);
    }

    // Attached only on the full-rebind bit, so setAnswerStatus keeps the installed listeners; they
    // read answerStatus when they fire, so they follow a replaced view model.
    if ((dirtyFlags & 0x4000L) != 0) {
      // change listener for the terms checkbox
      CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkBoxListener);

      // Each watcher calls its InverseBindingListener after the text changes; the before-change
      // and on-change hooks are passed as null.
      TextViewBindingAdapter.setTextWatcher(this.schoolNameEdit, null, null, null, schoolNameListener);
      TextViewBindingAdapter.setTextWatcher(this.boardDropdown, null, null, null, branchNameListener);
      TextViewBindingAdapter.setTextWatcher(this.addressLineOneEdit, null, null, null, addressLineOneListener);
      TextViewBindingAdapter.setTextWatcher(this.addressLineTwoEdit, null, null, null, addressLineTwoListener);
      TextViewBindingAdapter.setTextWatcher(this.townEdit, null, null, null, townListener);
      TextViewBindingAdapter.setTextWatcher(this.stateEdit, null, null, null, stateListener);
      // schoolTypeDropdown gets pincodeListener and pincodeEdit gets schoolTypeListener; each
      // still writes the flow that its own view displays.
      TextViewBindingAdapter.setTextWatcher(this.schoolTypeDropdown, null, null, null, pincodeListener);
      TextViewBindingAdapter.setTextWatcher(this.pincodeEdit, null, null, null, schoolTypeListener);
      TextViewBindingAdapter.setTextWatcher(this.branchDropdown, null, null, null, boardListener);
      TextViewBindingAdapter.setTextWatcher(this.aboutUsDropdown, null, null, null, aboutUsListener);

      // The submit button goes through submitClickListener, which ends in onClick.
      floatingButton.setOnClickListener(submitClickListener);
    }
    // Text writes use the same masks as the reads. TextViewBindingAdapter.setText skips text equal
    // to what the view already shows, so an edit that returns through its flow does not reset the
    // field.
    if ((dirtyFlags & 0x6040L) != 0) {

      TextViewBindingAdapter.setText(this.schoolNameEdit, schoolName);
    }
    if ((dirtyFlags & 0x6020L) != 0) {

      TextViewBindingAdapter.setText(this.boardDropdown, v5BoardTxt);
    }
    if ((dirtyFlags & 0x6800L) != 0) {

      TextViewBindingAdapter.setText(this.addressLineOneEdit, v4SchoolTypeTxt);
    }
    if ((dirtyFlags & 0x6010L) != 0) {

      TextViewBindingAdapter.setText(this.addressLineTwoEdit, addrLineTwo);
    }
    if ((dirtyFlags & 0x6200L) != 0) {

      TextViewBindingAdapter.setText(this.townEdit, addrLineOne);
    }
    if ((dirtyFlags & 0x6001L) != 0) {

      TextViewBindingAdapter.setText(this.stateEdit, stateTxt);
    }
    if ((dirtyFlags & 0x7000L) != 0) {

      TextViewBindingAdapter.setText(this.schoolTypeDropdown, addressLineTxt);
    }
    if ((dirtyFlags & 0x6080L) != 0) {

      TextViewBindingAdapter.setText(this.pincodeEdit, pinCode);
    }
    if ((dirtyFlags & 0x6400L) != 0) {

      TextViewBindingAdapter.setText(this.branchDropdown, v1BranchTxt);
    }
    if ((dirtyFlags & 0x6002L) != 0) {

      TextViewBindingAdapter.setText(this.aboutUsDropdown, v6AboutUs);
    }
    if ((dirtyFlags & 0x610cL) != 0) {
      // Enabled only when details-1, details-2 and terms are all true; every other combination
      // disables it.
      floatingButton.setEnabled(btnFlag);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4000L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: // 1
        return onchangeAnswerStatusSchoolStateState((StateFlow) object, fieldId);
      case 1: // 2
        return onchangeAnswerStatusDistrictState((StateFlow) object, fieldId);
      case 2: // 4
        return onchangeAnswerStatusTermsAccepted((StateFlow) object, fieldId);
      case 3: // 8
        return onchangeAnswerStatusIsSchoolDetails2Filled((StateFlow) object, fieldId);
      case 4: // 10
        return onchangeAnswerStatusSchoolAffiliationState((StateFlow) object, fieldId);
      case 5: // 20
        return onchangeAnswerStatusStateState((StateFlow) object, fieldId);
      case 6: // 40
        return onchangeAnswerStatusSchoolNameState((StateFlow) object, fieldId);
      case 7: // 80
        return onchangeAnswerStatusPincodeState((StateFlow) object, fieldId);
      case 8: // 100
        return onChangeAnswerStatusIsSchoolDetails1Filled((StateFlow) object, fieldId);
      case 9: // 200
        return onchangeAnswerStatusSchoolAddressState((StateFlow) object, fieldId);
      case 10: // 400
        return onchangeAnswerStatusCityState((StateFlow) object, fieldId);
      case 11: // 800
        return onChangeAnswerStatusSchoolTypeState((StateFlow) object, fieldId);
      case 12: // 1000
        return onchangeAnswerStatusAddressLineState((StateFlow) object, fieldId);
    }
    return false;
  }

  /**
   * Only fieldId 0 marks the flow dirty; any other id is ignored. Each handler below repeats this
   * pattern with bit 1 << localFieldId.
   */
  private boolean onchangeAnswerStatusSchoolStateState(StateFlow object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onchangeAnswerStatusDistrictState(StateFlow object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x4 is in both 0x6004 and 0x610c, so a terms change updates the checkbox and reruns the
   * button chain.
   */
  private boolean onchangeAnswerStatusTermsAccepted(StateFlow object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x8 is only in 0x610c, so a details-2 change reruns the button chain and refreshes no
   * text.
   */
  private boolean onchangeAnswerStatusIsSchoolDetails2Filled(StateFlow object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onchangeAnswerStatusSchoolAffiliationState(StateFlow object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onchangeAnswerStatusStateState(StateFlow object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onchangeAnswerStatusSchoolNameState(StateFlow object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onchangeAnswerStatusPincodeState(StateFlow object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x100 is only in 0x610c; it reruns the button chain, including the gate on reading
   * details-2.
   */
  private boolean onChangeAnswerStatusIsSchoolDetails1Filled(StateFlow object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  private boolean onchangeAnswerStatusSchoolAddressState(StateFlow object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  private boolean onchangeAnswerStatusCityState(StateFlow object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeAnswerStatusSchoolTypeState(StateFlow object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  private boolean onchangeAnswerStatusAddressLineState(StateFlow object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setAnswerStatus(AdditionalDetailsMainViewModel viewModel) {
    this.answerStatus = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(78);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 78) {
            setAnswerStatus((AdditionalDetailsMainViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
