/*
 * Binds a ProfileViewModel to a profile form. Personal and school details from the view model's
 * profile data flow fill seventeen edit texts, and an individual-student flow switches which rows
 * are shown. Each flow is registered under its own local field id, so an emission reaches
 * onFieldChange, which sets that flow's dirty bit. setViewModel sets 0x4 and invalidateAll sets
 * 0x8. executeBindings splits its work by mask, 0xd for the student flag and 0xe for profile data,
 * so an emission from one flow leaves the other group of views untouched.
 */
package app.ui.binding;

import binding.AppBindingAdapters;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.allaro.datamanager.model.profile.PersonalDetails;
import com.allaro.datamanager.model.profile.ProfileData;
import com.allaro.datamanager.model.profile.SchoolDetails;
import com.allaro.education.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import profile.ProfileViewModel;

public final class ProfileDetailsBinding extends ToolbarFormBinding  {

    /**
     * Maps view ids to binding-array slots 26 to 57 for views that have an id but no binding
     * expression. Slots 0 to 25 hold the root and the bound views, giving 58 slots in all.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 26);
        sViewsWithIds.put(R.id.toolbar, 27);
        sViewsWithIds.put(R.id.personalDetailLabel, 28);
        sViewsWithIds.put(R.id.horizontalDiv1, 29);
        sViewsWithIds.put(R.id.tvUserNameLabel, 30);
        sViewsWithIds.put(R.id.tvUserName, 31);
        sViewsWithIds.put(R.id.tvSurnameLabel, 32);
        sViewsWithIds.put(R.id.tvSurname, 33);
        sViewsWithIds.put(R.id.tvGenderLabel, 34);
        sViewsWithIds.put(R.id.tvGender, 35);
        sViewsWithIds.put(R.id.tvClassLabel, 36);
        sViewsWithIds.put(R.id.tvClass, 37);
        sViewsWithIds.put(R.id.schoolDetailLabel, 38);
        sViewsWithIds.put(R.id.horizontalDiv2, 39);
        sViewsWithIds.put(R.id.tvSchoolNameLabel, 40);
        sViewsWithIds.put(R.id.tvSchoolName, 41);
        sViewsWithIds.put(R.id.tvBranchNameLabel, 42);
        sViewsWithIds.put(R.id.tvBranchName, 43);
        sViewsWithIds.put(R.id.tvAddressLineLabel, 44);
        sViewsWithIds.put(R.id.tvAddressLine, 45);
        sViewsWithIds.put(R.id.tvAddressLineLabe2, 46);
        sViewsWithIds.put(R.id.tvAddressLine2, 47);
        sViewsWithIds.put(R.id.tvTownLabel, 48);
        sViewsWithIds.put(R.id.tvTown, 49);
        sViewsWithIds.put(R.id.tvStateLabel, 50);
        sViewsWithIds.put(R.id.tvState, 51);
        sViewsWithIds.put(R.id.tvSchoolTypeLabel, 52);
        sViewsWithIds.put(R.id.tvSchoolType, 53);
        sViewsWithIds.put(R.id.tvYourboardLabel, 54);
        sViewsWithIds.put(R.id.tvYourboard, 55);
        sViewsWithIds.put(R.id.tvAboutCnapLabel, 56);
        sViewsWithIds.put(R.id.tvAboutCnap, 57);
    }
    // views
    public final com.google.android.material.textfield.TextInputEditText etAddress;
    public final com.google.android.material.textfield.TextInputEditText etAdmissionNumber;
    public final com.google.android.material.textfield.TextInputEditText etAffiliatedTo;
    public final com.google.android.material.textfield.TextInputEditText etCity;
    public final com.google.android.material.textfield.TextInputEditText etClassValue;
    public final com.google.android.material.textfield.TextInputEditText etFatherMobile;
    public final com.google.android.material.textfield.TextInputEditText etFatherName;
    public final com.google.android.material.textfield.TextInputEditText etGender;
    public final com.google.android.material.textfield.TextInputEditText etLandmark;
    public final com.google.android.material.textfield.TextInputEditText etLocality;
    public final com.google.android.material.textfield.TextInputEditText etMobileNumber;
    public final com.google.android.material.textfield.TextInputEditText etName;
    public final com.google.android.material.textfield.TextInputEditText etReferrer;
    public final com.google.android.material.textfield.TextInputEditText etSchoolName;
    public final com.google.android.material.textfield.TextInputEditText etSchoolType;
    public final com.google.android.material.textfield.TextInputEditText etState;
    public final com.google.android.material.textfield.TextInputEditText etSurname;
    // The four labelled rows of the base class under this layout's names.
    public final TextInputLayout admissionNumberLayout;
    public final AppCompatTextView admissionNumberLabel;
    public final TextInputLayout fatherNameLayout;
    public final AppCompatTextView fatherNameLabel;
    public final TextInputLayout fatherMobileLayout;
    public final AppCompatTextView fatherMobileLabel;
    public final TextInputLayout mobileNumberLayout;
    public final AppCompatTextView mobileNumberLabel;

    public ProfileDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated layout into 58 slots and uses sViewsWithIds to place the
        // id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 58, null, sViewsWithIds));
    }
    private ProfileDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar is taken from id-only slot 27. The other eight arguments come from bound
        // slots.
        super(bindingComponent, root
            , (com.google.android.material.appbar.MaterialToolbar) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // The aliases read fields the base constructor has already set, so they can only be
        // assigned after super returns. Both names then refer to the same view objects.
        this.admissionNumberLayout = this.firstLayout;
        this.admissionNumberLabel = this.firstLabel;
        this.fatherNameLayout = this.secondLayout;
        this.fatherNameLabel = this.secondLabel;
        this.fatherMobileLayout = this.thirdLayout;
        this.fatherMobileLabel = this.thirdLabel;
        this.mobileNumberLayout = this.fourthLayout;
        this.mobileNumberLabel = this.fourthLabel;
        // type checks of the views that have ids but no bindings
        AppBarLayout appbar = (AppBarLayout) bindings[26];
        View horizontalDiv1 = (View) bindings[29];
        View horizontalDiv2 = (View) bindings[39];
        AppCompatTextView personalDetailLabel = (AppCompatTextView) bindings[28];
        AppCompatTextView schoolDetailLabel = (AppCompatTextView) bindings[38];
        TextInputLayout tvAboutCnap = (TextInputLayout) bindings[57];
        AppCompatTextView tvAboutCnapLabel = (AppCompatTextView) bindings[56];
        TextInputLayout tvAddressLine = (TextInputLayout) bindings[45];
        TextInputLayout tvAddressLine2 = (TextInputLayout) bindings[47];
        AppCompatTextView tvAddressLineLabe2 = (AppCompatTextView) bindings[46];
        AppCompatTextView tvAddressLineLabel = (AppCompatTextView) bindings[44];
        TextInputLayout tvBranchName = (TextInputLayout) bindings[43];
        AppCompatTextView tvBranchNameLabel = (AppCompatTextView) bindings[42];
        TextInputLayout tvClass = (TextInputLayout) bindings[37];
        AppCompatTextView tvClassLabel = (AppCompatTextView) bindings[36];
        TextInputLayout tvGender = (TextInputLayout) bindings[35];
        AppCompatTextView tvGenderLabel = (AppCompatTextView) bindings[34];
        TextInputLayout tvSchoolName = (TextInputLayout) bindings[41];
        AppCompatTextView tvSchoolNameLabel = (AppCompatTextView) bindings[40];
        TextInputLayout tvSchoolType = (TextInputLayout) bindings[53];
        AppCompatTextView tvSchoolTypeLabel = (AppCompatTextView) bindings[52];
        TextInputLayout tvState = (TextInputLayout) bindings[51];
        AppCompatTextView tvStateLabel = (AppCompatTextView) bindings[50];
        TextInputLayout tvSurname = (TextInputLayout) bindings[33];
        AppCompatTextView tvSurnameLabel = (AppCompatTextView) bindings[32];
        TextInputLayout tvTown = (TextInputLayout) bindings[49];
        AppCompatTextView tvTownLabel = (AppCompatTextView) bindings[48];
        TextInputLayout tvUserName = (TextInputLayout) bindings[31];
        AppCompatTextView tvUserNameLabel = (AppCompatTextView) bindings[30];
        TextInputLayout tvYourboard = (TextInputLayout) bindings[55];
        AppCompatTextView tvYourboardLabel = (AppCompatTextView) bindings[54];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Each bound edit text is pulled from its slot and has its tag reset to null once mapped.
        this.etAddress = (com.google.android.material.textfield.TextInputEditText) bindings[19];
        this.etAddress.setTag(null);
        this.etAdmissionNumber = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.etAdmissionNumber.setTag(null);
        this.etAffiliatedTo = (com.google.android.material.textfield.TextInputEditText) bindings[24];
        this.etAffiliatedTo.setTag(null);
        this.etCity = (com.google.android.material.textfield.TextInputEditText) bindings[21];
        this.etCity.setTag(null);
        this.etClassValue = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        this.etClassValue.setTag(null);
        this.etFatherMobile = (com.google.android.material.textfield.TextInputEditText) bindings[13];
        this.etFatherMobile.setTag(null);
        this.etFatherName = (com.google.android.material.textfield.TextInputEditText) bindings[10];
        this.etFatherName.setTag(null);
        this.etGender = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.etGender.setTag(null);
        this.etLandmark = (com.google.android.material.textfield.TextInputEditText) bindings[20];
        this.etLandmark.setTag(null);
        this.etLocality = (com.google.android.material.textfield.TextInputEditText) bindings[18];
        this.etLocality.setTag(null);
        this.etMobileNumber = (com.google.android.material.textfield.TextInputEditText) bindings[16];
        this.etMobileNumber.setTag(null);
        this.etName = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.etName.setTag(null);
        this.etReferrer = (com.google.android.material.textfield.TextInputEditText) bindings[25];
        this.etReferrer.setTag(null);
        this.etSchoolName = (com.google.android.material.textfield.TextInputEditText) bindings[17];
        this.etSchoolName.setTag(null);
        this.etSchoolType = (com.google.android.material.textfield.TextInputEditText) bindings[23];
        this.etSchoolType.setTag(null);
        this.etState = (com.google.android.material.textfield.TextInputEditText) bindings[22];
        this.etState.setTag(null);
        this.etSurname = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.etSurname.setTag(null);
        // The eight aliased views are bound views too, so their tags are cleared the same way
        // through their new names.
        this.admissionNumberLayout.setTag(null);
        this.admissionNumberLabel.setTag(null);
        this.fatherNameLayout.setTag(null);
        this.fatherMobileLayout.setTag(null);
        this.fatherMobileLabel.setTag(null);
        this.fatherNameLabel.setTag(null);
        this.mobileNumberLayout.setTag(null);
        this.mobileNumberLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starts with only the full-refresh bit set. The first pass therefore reads the view
        // model, registers both flows and fills every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both the 0xd and 0xe masks, so a full refresh reruns both
                // groups, including flow registration.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match those passed to updateStateFlowRegistration in executeBindings: 0
        // for the student flow and 1 for the profile data flow. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsIndividualStudentFlow((StateFlow) object, fieldId);
            case 1 :
                return onChangeViewModelProfileDataFlow((StateFlow) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for "all properties changed"
    private boolean onChangeViewModelIsIndividualStudentFlow(StateFlow ViewModelIsIndividualStudentFlow, int fieldId) {
        // Returning true tells the library the binding is now dirty and needs a rebind. A nonzero
        // field id leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileDataFlow(StateFlow ViewModelProfileDataFlow, int fieldId) {
        // Same rule for the profile data flow. Here the bit is 0x2, which is inside mask 0xe but
        // not 0xd.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ProfileViewModel ViewModel) {
        this.viewModel = ViewModel;
        // Bit 0x4 is in both masks. A new view model therefore re-reads and re-registers both
        // flows and rewrites every bound view.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshotting and clearing under the lock lets a flow emission during this pass set a
            // bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProfileViewModel viewModel = this.viewModel;
        // These defaults only stand when a group is skipped. When the student group runs with no
        // flow or a null value, safeUnbox yields isIndividualStudent false and
        // isNotIndividualStudent true.
        boolean isIndividualStudent = false;
        boolean isNotIndividualStudent = false;
        boolean mobileNumberVisible = false;
        String name = null;
        String surName = null;
        String gender = null;
        String classValue = null;
        String admissionNumber = null;
        String fatherName = null;
        String fatherMobileNumber = null;
        String mobileNumber = null;
        String schoolName = null;
        String locality = null;
        String address = null;
        String landmark = null;
        String city = null;
        String state = null;
        String schoolType = null;
        String affiliatedTo = null;
        String referrer = null;

        // 0xf covers all four bits, so the reads are skipped only on a pass with no bits set.
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd is bits 0x1, 0x4 and 0x8: the student flow emitted, the view model changed,
            // or a full refresh was requested.
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.isIndividualStudentFlow
                StateFlow isIndividualStudentFlow = null;
                if (viewModel != null) {
                    isIndividualStudentFlow = viewModel.isIndividualStudentFlow();
                }
                // Points local field 0 at the current flow, so a later emission from it reaches
                // onFieldChange as id 0. This runs even with a null view model, in which case the
                // flow passed is null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, isIndividualStudentFlow);
                // safeUnbox turns a null flow or a null value into false. For example, a flow
                // holding true gives isIndividualStudent true and isNotIndividualStudent false.
                isIndividualStudent = ViewDataBinding.safeUnbox(isIndividualStudentFlow != null ? (Boolean) isIndividualStudentFlow.getValue() : null);
                isNotIndividualStudent = ViewDataBinding.safeUnbox(!isIndividualStudent);
            }
            // Mask 0xe is bits 0x2, 0x4 and 0x8. A student-flow emission alone, flags 0x1, skips
            // this block and every text write below.
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.profileDataFlow
                StateFlow profileDataFlow = null;
                if (viewModel != null) {
                    profileDataFlow = viewModel.getProfileDataFlow();
                }
                // Registers the profile data flow under local field 1, the id onFieldChange routes
                // to onChangeViewModelProfileDataFlow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, profileDataFlow);
                ProfileData profileData = null;
                if (profileDataFlow != null) {
                    // getValue reads the flow's current value at this moment. A value that arrives
                    // later sets bit 0x2 through onFieldChange and triggers another pass.
                    profileData = (ProfileData) profileDataFlow.getValue();
                }
                // Every getter runs only behind a null check. A missing view model, flow value,
                // school part or personal part leaves the matching strings null.
                SchoolDetails schoolDetails = null;
                PersonalDetails personalDetails = null;
                if (profileData != null) {
                    schoolDetails = profileData.getSchoolDetails();
                    personalDetails = profileData.getPersonalDetails();
                }
                if (schoolDetails != null) {
                    locality = schoolDetails.getLocality();
                    state = schoolDetails.getState();
                    address = schoolDetails.getAddress();
                    landmark = schoolDetails.getLandmark();
                    schoolName = schoolDetails.getSchoolName();
                    referrer = schoolDetails.getReferrer();
                    city = schoolDetails.getCity();
                    schoolType = schoolDetails.getSchoolType();
                    affiliatedTo = schoolDetails.getAffiliatedTo();
                }
                if (personalDetails != null) {
                    classValue = personalDetails.getClassValue();
                    fatherMobileNumber = personalDetails.getFatherMobileNumber();
                    gender = personalDetails.getGender();
                    mobileNumber = personalDetails.getMobileNumber();
                    admissionNumber = personalDetails.getAdmissionNumber();
                    name = personalDetails.getName();
                    surName = personalDetails.getSurName();
                    fatherName = personalDetails.getFatherName();
                }
                // a missing mobile number counts as non-empty
                mobileNumberVisible = !(mobileNumber != null ? mobileNumber.isEmpty() : false);
            }
        }
        // All seventeen texts are rewritten whenever the profile data group ran. For example, an
        // empty mobile number gives mobileNumberVisible false, which hides neither more nor less
        // than the mobile number layout and its label.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(etName, name);
            TextViewBindingAdapter.setText(etFatherName, fatherName);
            TextViewBindingAdapter.setText(etFatherMobile, fatherMobileNumber);
            TextViewBindingAdapter.setText(etMobileNumber, mobileNumber);
            TextViewBindingAdapter.setText(etSchoolName, schoolName);
            TextViewBindingAdapter.setText(etLocality, locality);
            TextViewBindingAdapter.setText(etAddress, address);
            TextViewBindingAdapter.setText(etLandmark, landmark);
            TextViewBindingAdapter.setText(etCity, city);
            TextViewBindingAdapter.setText(etState, state);
            TextViewBindingAdapter.setText(etSchoolType, schoolType);
            TextViewBindingAdapter.setText(etAffiliatedTo, affiliatedTo);
            TextViewBindingAdapter.setText(etReferrer, referrer);
            TextViewBindingAdapter.setText(etAdmissionNumber, admissionNumber);
            TextViewBindingAdapter.setText(etSurname, surName);
            TextViewBindingAdapter.setText(etGender, gender);
            TextViewBindingAdapter.setText(etClassValue, classValue);
            // The layout and its label receive the same flag from AppBindingAdapters.setVisible,
            // so the two stay in step.
            AppBindingAdapters.setVisible(this.mobileNumberLayout, mobileNumberVisible);
            AppBindingAdapters.setVisible(this.mobileNumberLabel, mobileNumberVisible);
        }
        // The admission number row receives isNotIndividualStudent, and the father name and father
        // mobile rows receive its opposite. Each pass therefore gives the two sets opposite flags.
        if ((dirtyFlags & 0xdL) != 0) {
            AppBindingAdapters.setVisible(this.admissionNumberLayout, isNotIndividualStudent);
            AppBindingAdapters.setVisible(this.admissionNumberLabel, isNotIndividualStudent);
            AppBindingAdapters.setVisible(this.fatherNameLayout, isIndividualStudent);
            AppBindingAdapters.setVisible(this.fatherMobileLayout, isIndividualStudent);
            AppBindingAdapters.setVisible(this.fatherMobileLabel, isIndividualStudent);
            AppBindingAdapters.setVisible(this.fatherNameLabel, isIndividualStudent);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isIndividualStudentFlow
        flag 1 (0x2L): viewModel.profileDataFlow
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 78, the id setViewModel notifies, is accepted. A value of another type throws
        // ClassCastException.
        if (variableId == 78) {
            setViewModel((ProfileViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
