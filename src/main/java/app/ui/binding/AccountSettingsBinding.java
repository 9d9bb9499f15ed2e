/*
 * Binds the account settings screen to a ProfileMainViewModel: it maps the inflated views, gives
 * ten included rows their labels and click listeners, and turns each row click into an event on
 * the view model. Four view model state flows (exams purchased, admission number,
 * individual-student flag and profile data) are registered under local field ids 1, 3, 7 and 12,
 * and a change arrives in onFieldChange, which sets the matching bit in mDirtyFlags.
 * executeBindings then takes and clears those bits and updates only the views whose mask matches,
 * before flushing each row's own bindings. invalidateAll and setViewModel set the wide bits 0x8000
 * and 0x4000, which every flow mask includes, so either one refreshes all flow-driven views.
 */
package app.ui.binding;

import binding.Events;
import binding.AppBindingAdapters;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Unit;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickListener;
import app.binding.AccountItemBinding;
import com.allaro.datamanager.model.profile.PersonalDetails;
import com.allaro.datamanager.model.profile.ProfileData;
import com.allaro.education.R;
import com.google.android.material.card.MaterialCardView;
import app.profile.main.ProfileMainViewModel;

/**
 * Uses the inherited fields icon, titleText, viewModel and rowItem1 to rowItem10, and implements
 * ClickHandler so the listeners built in the constructor can be given this binding to call onClick
 * on.
 */
public final class AccountSettingsBinding extends ItemGridBinding implements ClickListener.ClickHandler {
   /**
    * Holds nineteen slots. Indices 0 to 5 are the scroll view, the container, the icon and three
    * text views, 6 to 15 are the included rows, and 16 to 18 are the views found by id.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
   public static final SparseIntArray sViewsWithIds;
   /**
    * Bits 0 to 13 mirror the local field ids, 0x4000 marks a new view model and 0x8000 a full
    * rebind. 0x10000 and 0x20000 are only ever added to a local copy inside executeBindings. The
    * field starts at -1, every bit set, until the constructor's invalidateAll replaces it with
    * 0x8000.
    */
   public long mDirtyFlags = -1L;
   public final AppCompatTextView subtitleText;
   public final AppCompatTextView nameText;
   /**
    * Each listener is built with this binding and one of the ids 1 to 10 that onClick switches on,
    * for example termsCallback with 7 and logoutCallback with 10.
    */
   public final ClickListener termsCallback;
   public final ClickListener changePasswordCallback;
   public final ClickListener privacyCallback;
   public final ClickListener rateCallback;
   public final ClickListener profileCallback;
   public final ClickListener deleteCallback;
   public final ClickListener faqCallback;
   public final ClickListener logoutCallback;
   public final ClickListener contactCallback;
   public final ClickListener purchaseCallback;

   static {
      // Registers the ten row includes as children of view index 1, the ConstraintLayout, at
      // binding indices 6 to 15, all inflated from the same row layout.
      sIncludes.setIncludes(1, new String[]{"item_account_layout", "item_account_layout", "item_account_layout",
                  "item_account_layout", "item_account_layout", "item_account_layout", "item_account_layout",
                  "item_account_layout", "item_account_layout", "item_account_layout"},
            new int[]{6, 7, 8, 9, 10, 11, 12, 13, 14, 15},
            new int[]{R.layout.item_account_layout, R.layout.item_account_layout, R.layout.item_account_layout,
                  R.layout.item_account_layout, R.layout.item_account_layout, R.layout.item_account_layout,
                  R.layout.item_account_layout, R.layout.item_account_layout, R.layout.item_account_layout,
                  R.layout.item_account_layout});
      // These views have no binding expressions, so they are found by resource id and placed at
      // indices 16 to 18.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.tvAccount, 16);
      sViewsWithIds.put(R.id.imgBg, 17);
      sViewsWithIds.put(R.id.cardView, 18);
   }

   public AccountSettingsBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the root once and fills the 19-slot array that the private constructor
      // reads by index.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
   }

   private AccountSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Passes the icon, the ten included row bindings in the order the superclass constructor
      // declares them, and the text views at indices 5 and 4.
      super(bindingComponent, root, (AppCompatImageView) bindings[2], (LabelBinding) bindings[7],
            (LabelBinding) bindings[11], (LabelBinding) bindings[14], (LabelBinding) bindings[9],
            (LabelBinding) bindings[15], (LabelBinding) bindings[8], (LabelBinding) bindings[13],
            (LabelBinding) bindings[6], (LabelBinding) bindings[10], (LabelBinding) bindings[12],
            (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4]);
      this.nameText = (AppCompatTextView) bindings[4];
      MaterialCardView cardView = (MaterialCardView) bindings[18];
      AppCompatImageView imageBackground = (AppCompatImageView) bindings[17];
      AppCompatTextView accountText = (AppCompatTextView) bindings[16];
      // Clears the tag the binding used to locate this view, so the view no longer carries that
      // marker after mapping.
      this.icon.setTag(null);
      // Registers each included row as a contained binding, so a rebind requested by the row is
      // routed through this parent binding.
      this.setContainedBinding(this.rowItem1);
      this.setContainedBinding(this.rowItem10);
      this.setContainedBinding(this.rowItem2);
      this.setContainedBinding(this.rowItem3);
      this.setContainedBinding(this.rowItem4);
      ((NestedScrollView) bindings[0]).setTag(null);
      ((ConstraintLayout) bindings[1]).setTag(null);
      this.subtitleText = (AppCompatTextView) bindings[3];
      this.subtitleText.setTag(null);
      this.setContainedBinding(this.rowItem5);
      this.setContainedBinding(this.rowItem6);
      this.setContainedBinding(this.rowItem7);
      this.setContainedBinding(this.rowItem8);
      this.setContainedBinding(this.rowItem9);
      this.titleText.setTag(null);
      this.nameText.setTag(null);
      // Stores this binding on the root so it can be looked up again from the view.
      root.setTag(R.id.dataBinding, this);
      // The ids here must match the cases in onClick: id 7 sends the terms page, id 2 goes to
      // getExamEvents, id 8 sends the privacy page, and so on.
      this.termsCallback = new ClickListener(this, 7);
      this.changePasswordCallback = new ClickListener(this, 2);
      this.privacyCallback = new ClickListener(this, 8);
      this.rateCallback = new ClickListener(this, 5);
      this.profileCallback = new ClickListener(this, 1);
      this.deleteCallback = new ClickListener(this, 9);
      this.faqCallback = new ClickListener(this, 4);
      this.logoutCallback = new ClickListener(this, 10);
      this.contactCallback = new ClickListener(this, 6);
      this.purchaseCallback = new ClickListener(this, 3);
      // Runs after every callback field is assigned, because the full pass it schedules attaches
      // those callbacks to the rows.
      this.invalidateAll();
   }

   @Override
   public final void onClick(int sourceId) {
      switch (sourceId) {
      case 1: {
         ProfileMainViewModel viewModel = this.viewModel;
         if (viewModel != null) {
            Events.sendEvent(viewModel.getProfileUpdateEvents(), Unit.INSTANCE);
         }
         break;
      }
      case 2: {
         ProfileMainViewModel viewModel = this.viewModel;
         if (viewModel != null) {
            Events.sendEvent(viewModel.getExamEvents(), Unit.INSTANCE);
         }
         break;
      }
      case 3: {
         ProfileMainViewModel viewModel = this.viewModel;
         if (viewModel != null) {
            Events.sendEvent(viewModel.getPhaseEvents(), Unit.INSTANCE);
         }
         break;
      }
      case 4: {
         ProfileMainViewModel viewModel = this.viewModel;
         if (viewModel != null) {
            Events.sendEvent(viewModel.getEditEvents(),
                  new kotlin.Pair<>("https://files.example/instructions/faqs.html", "FAQ'S"));
         }
         break;
      }
      case 5: {
         ProfileMainViewModel viewModel = this.viewModel;
         if (viewModel != null) {
            Events.sendEvent(viewModel.getErrorEvents(), Unit.INSTANCE);
         }
         break;
      }
      case 6: {
         ProfileMainViewModel viewModel = this.viewModel;
         if (viewModel != null) {
            Events.sendEvent(viewModel.getNavigationEvents(), Unit.INSTANCE);
         }
         break;
      }
      case 7: {
         ProfileMainViewModel viewModel = this.viewModel;
         if (viewModel != null) {
            Events.sendEvent(viewModel.getEditEvents(),
                  new kotlin.Pair<>("https://files.example/privacy-policy/terms-and-conditions.html",
                        "Terms & Conditions"));
         }
         break;
      }
      case 8: {
         ProfileMainViewModel viewModel = this.viewModel;
         if (viewModel != null) {
            // Reads the profile's current value at click time rather than a bound snapshot, so a
            // null profile, like a profile that is not independent, selects the variant without
            // deletion.
            ProfileData data = (ProfileData) viewModel.getProfileData().getValue();
            boolean isIndependent = data != null && data.isIndependentStudent();
            // independent students get the policy variant that covers account deletion
            String policyUrl;
            if (isIndependent) {
               policyUrl = "https://files.example/privacy-policy/privacy-policy-with-delete.html";
            } else {
               policyUrl = "https://files.example/privacy-policy/privacy-policy-without-delete.html";
            }
            Events.sendEvent(viewModel.getEditEvents(), new kotlin.Pair<>(policyUrl, "Privacy policy"));
         }
         break;
      }
      case 9: {
         ProfileMainViewModel viewModel = this.viewModel;
         if (viewModel != null) {
            Events.sendEvent(viewModel.getMessageEvents(), Unit.INSTANCE);
         }
         break;
      }
      case 10: {
         ProfileMainViewModel viewModel = this.viewModel;
         if (viewModel != null) {
            Events.sendEvent(viewModel.getLogoutEvents(), Unit.INSTANCE);
         }
         break;
      }
      default:
         break;
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      ProfileMainViewModel viewModel = this.viewModel;
      boolean showIcon;
      String userIdText;
      boolean showPurchaseHistory;
      boolean independentStudent;
      String firstNameCapital;
      String name;
      boolean hasName;
      // 0xd08a is the union of the four masks below (0xc002, 0xc008, 0xc080 and 0xd000). If none
      // of them is dirty, every derived value keeps its default and only the row flushes at the
      // end do work.
      if ((0xd08aL & dirtyFlags) != 0L) {
         if ((dirtyFlags & 0xc002L) != 0L) {
            StateFlow examsPurchased;
            if (viewModel != null) {
               examsPurchased = viewModel.getExamsPurchased();
            } else {
               examsPurchased = null;
            }
            // Registers the flow under field id 1, the same id that onFieldChange maps to bit 2.
            // Passing null when there is no view model drops the previous registration.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, examsPurchased);
            // safeUnbox turns a null Boolean into false, so the icon is shown unless the flow
            // holds true: true gives hidden, while false or null gives shown.
            showIcon = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(
                  examsPurchased != null ? (Boolean) examsPurchased.getValue() : null));
         } else {
            showIcon = false;
         }
         if ((dirtyFlags & 0xc008L) != 0L) {
            StateFlow admissionNumber;
            if (viewModel != null) {
               admissionNumber = viewModel.getAdmissionNumber();
            } else {
               admissionNumber = null;
            }
            // Registers under id 3, which onFieldChange maps to bit 8, covered by the mask 0xc008
            // above.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, admissionNumber);
            // Example: an admission number of A123 gives the title text "User ID : A123".
            userIdText = ("User ID : " + (admissionNumber != null ? (String) admissionNumber.getValue() : null));
         } else {
            userIdText = null;
         }
         if ((dirtyFlags & 0xc080L) != 0L) {
            StateFlow isIndividualStudent;
            if (viewModel != null) {
               isIndividualStudent = viewModel.isIndividualStudent();
            } else {
               isIndividualStudent = null;
            }
            // Registers under id 7, which onFieldChange maps to bit 0x80.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 7, isIndividualStudent);
            // The purchase history row is shown only when the flow holds true, because null
            // unboxes to false.
            showPurchaseHistory = ViewDataBinding.safeUnbox(
                  isIndividualStudent != null ? (Boolean) isIndividualStudent.getValue() : null);
         } else {
            showPurchaseHistory = false;
         }
         long profileFlags = 0xd000L & dirtyFlags;
         if (profileFlags != 0L) {
            StateFlow profileData;
            if (viewModel != null) {
               profileData = viewModel.getProfileData();
            } else {
               profileData = null;
            }
            // Registers the profile flow under id 12, which sets bit 0x1000, the only flow bit in
            // the 0xd000 mask.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 12, profileData);
            ProfileData data;
            if (profileData != null) {
               data = (ProfileData) profileData.getValue();
            } else {
               data = null;
            }
            PersonalDetails personalDetails;
            if (data != null) {
               independentStudent = data.isIndependentStudent();
               personalDetails = data.getPersonalDetails();
            } else {
               independentStudent = false;
               personalDetails = null;
            }
            if (personalDetails != null) {
               firstNameCapital = personalDetails.getFirstNameCapital();
               name = personalDetails.getName();
            } else {
               name = null;
               firstNameCapital = null;
            }
            // Example: the name Asha gives hasName true and adds bit 0x20000, while an empty or
            // null name adds 0x10000. These bits live only in the local copy for this pass and
            // choose the initial letter below.
            hasName = (name != null ? name.length() : 0) > 0;
            if (profileFlags != 0L) {
               if (hasName) {
                  dirtyFlags |= 0x20000L;
               } else {
                  dirtyFlags |= 0x10000L;
               }
            }
         } else {
            independentStudent = false;
            hasName = false;
            name = null;
            firstNameCapital = null;
         }
      } else {
         showIcon = false;
         showPurchaseHistory = false;
         independentStudent = false;
         hasName = false;
         name = null;
         userIdText = null;
         firstNameCapital = null;
      }
      // Takes the first character only when 0x20000 was just added, which requires a non-empty
      // name, so the substring call always has a character to read.
      String firstLetter = (0x20000L & dirtyFlags) != 0L && name != null ? name.substring(0, 1) : null;
      long profileFlags = 0xd000L & dirtyFlags;
      // The subtitle text is null when the profile bits are clean, and the view is then not
      // touched. It is a single space when there is no name, and otherwise the first letter, so
      // Asha gives A.
      String initialText = profileFlags != 0L ? !hasName ? " " : firstLetter : null;
      if ((0xc002L & dirtyFlags) != 0L) {
         // Uses the same mask that computed showIcon, so the false default from a skipped branch
         // is never applied.
         AppBindingAdapters.setVisible(this.icon, showIcon);
      }
      // labels and click handlers only need to be set on a full rebind
      if ((0x8000L & dirtyFlags) != 0L) {
         // 0x8000 comes only from invalidateAll or the initial all-bits value, so a new view model
         // alone leaves these labels and listeners as they are. Each row pairs one label with one
         // callback, for instance rowItem7 with profileCallback (id 1) and rowItem6 with
         // privacyCallback (id 8).
         this.rowItem1.getRoot().setOnClickListener(this.changePasswordCallback);
         this.rowItem1.setText(this.getRoot().getResources().getString(R.string.change_password));
         this.rowItem10.getRoot().setOnClickListener(this.contactCallback);
         this.rowItem10.setText(this.getRoot().getResources().getString(R.string.contact_us));
         this.rowItem2.getRoot().setOnClickListener(this.deleteCallback);
         this.rowItem2.setText(this.getRoot().getResources().getString(R.string.delete_my_account));
         this.rowItem3.getRoot().setOnClickListener(this.faqCallback);
         this.rowItem3.setText(this.getRoot().getResources().getString(R.string.faq_s));
         this.rowItem4.getRoot().setOnClickListener(this.logoutCallback);
         this.rowItem4.setText(this.getRoot().getResources().getString(R.string.logout));
         this.rowItem5.getRoot().setOnClickListener(this.purchaseCallback);
         this.rowItem5.setText(this.getRoot().getResources().getString(R.string.purchase_history));
         this.rowItem6.getRoot().setOnClickListener(this.privacyCallback);
         this.rowItem6.setText(this.getRoot().getResources().getString(R.string.privacy_policy));
         this.rowItem7.getRoot().setOnClickListener(this.profileCallback);
         this.rowItem7.setText(this.getRoot().getResources().getString(R.string.profile));
         this.rowItem8.getRoot().setOnClickListener(this.rateCallback);
         this.rowItem8.setText(this.getRoot().getResources().getString(R.string.rate_us));
         this.rowItem9.getRoot().setOnClickListener(this.termsCallback);
         this.rowItem9.setText(this.getRoot().getResources().getString(R.string.terms_cond));
      }
      if (profileFlags != 0L) {
         // The delete row, rowItem2, is visible only for an independent student. With no profile
         // data, independentStudent stays false and the row is hidden.
         AppBindingAdapters.setVisible(this.rowItem2.getRoot(), independentStudent);
         TextViewBindingAdapter.setText(this.subtitleText, initialText);
         TextViewBindingAdapter.setText(this.nameText, firstNameCapital);
      }
      if ((dirtyFlags & 0xc080L) != 0L) {
         AppBindingAdapters.setVisible(this.rowItem5.getRoot(), showPurchaseHistory);
      }
      if ((dirtyFlags & 0xc008L) != 0L) {
         // titleText shows the user ID line and changes only when the admission flow or a wide bit
         // is dirty.
         TextViewBindingAdapter.setText(this.titleText, userIdText);
      }
      // Flushes each row after its label has been set above, so the row's own pass applies the new
      // text in this same pass.
      executeBindingsOn(this.rowItem7);
      executeBindingsOn(this.rowItem1);
      executeBindingsOn(this.rowItem5);
      executeBindingsOn(this.rowItem3);
      executeBindingsOn(this.rowItem8);
      executeBindingsOn(this.rowItem10);
      executeBindingsOn(this.rowItem9);
      executeBindingsOn(this.rowItem6);
      executeBindingsOn(this.rowItem2);
      executeBindingsOn(this.rowItem4);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }
      if (this.rowItem7.hasPendingBindings()) {
         return true;
      } else if (this.rowItem1.hasPendingBindings()) {
         return true;
      } else if (this.rowItem5.hasPendingBindings()) {
         return true;
      } else if (this.rowItem3.hasPendingBindings()) {
         return true;
      } else if (this.rowItem8.hasPendingBindings()) {
         return true;
      } else if (this.rowItem10.hasPendingBindings()) {
         return true;
      } else if (this.rowItem9.hasPendingBindings()) {
         return true;
      } else if (this.rowItem6.hasPendingBindings()) {
         return true;
      } else if (this.rowItem2.hasPendingBindings()) {
         return true;
      } else {
         return this.rowItem4.hasPendingBindings();
      }
   }

   @Override
   public final void invalidateAll() {
      // Assigns 0x8000 instead of ORing it, which drops other bits. This still refreshes
      // everything, because every mask in executeBindings includes 0x8000.
      synchronized (this) {
         this.mDirtyFlags = 32768L;
      }
      // Each row is invalidated as well, so its own labels are re-applied when executeBindings
      // flushes it.
      this.rowItem7.invalidateAll();
      this.rowItem1.invalidateAll();
      this.rowItem5.invalidateAll();
      this.rowItem3.invalidateAll();
      this.rowItem8.invalidateAll();
      this.rowItem10.invalidateAll();
      this.rowItem9.invalidateAll();
      this.rowItem6.invalidateAll();
      this.rowItem2.invalidateAll();
      this.rowItem4.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int mappedLocalFieldId, Object object, int fieldId) {
      boolean handled = true;
      switch (mappedLocalFieldId) {
      case 0: {
         AccountItemBinding item = (AccountItemBinding) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 1L;
            }
         } else {
            handled = false;
         }
         return handled;
      }
      case 1: {
         StateFlow flow = (StateFlow) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 2L;
            }
         } else {
            handled = false;
         }
         return handled;
      }
      case 2: {
         AccountItemBinding item = (AccountItemBinding) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 4L;
            }
         } else {
            handled = false;
         }
         return handled;
      }
      case 3: {
         StateFlow flow = (StateFlow) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 8L;
            }
         } else {
            handled = false;
         }
         return handled;
      }
      case 4: {
         AccountItemBinding item = (AccountItemBinding) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 0x10L;
            }
         } else {
            handled = false;
         }
         return handled;
      }
      case 5: {
         AccountItemBinding item = (AccountItemBinding) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 0x20L;
            }
         } else {
            handled = false;
         }
         return handled;
      }
      case 6: {
         AccountItemBinding item = (AccountItemBinding) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 0x40L;
            }
         } else {
            handled = false;
         }
         return handled;
      }
      case 7: {
         StateFlow flow = (StateFlow) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 0x80L;
            }
         } else {
            handled = false;
         }
         return handled;
      }
      case 8: {
         AccountItemBinding item = (AccountItemBinding) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 0x100L;
            }
         } else {
            handled = false;
         }
         return handled;
      }
      case 9: {
         AccountItemBinding item = (AccountItemBinding) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 0x200L;
            }
         } else {
            handled = false;
         }
         return handled;
      }
      case 10: {
         AccountItemBinding item = (AccountItemBinding) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 0x400L;
            }
         } else {
            handled = false;
         }
         return handled;
      }
      case 11: {
         AccountItemBinding item = (AccountItemBinding) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 0x800L;
            }
         } else {
            handled = false;
         }
         return handled;
      }
      case 12: {
         StateFlow flow = (StateFlow) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 0x1000L;
            }
         } else {
            handled = false;
         }
         return handled;
      }
      case 13: {
         AccountItemBinding item = (AccountItemBinding) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 0x2000L;
            }
         } else {
            handled = false;
         }
         return handled;
      }
      default:
         return false;
      }
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.rowItem7.setLifecycleOwner(lifecycleOwner);
      this.rowItem1.setLifecycleOwner(lifecycleOwner);
      this.rowItem5.setLifecycleOwner(lifecycleOwner);
      this.rowItem3.setLifecycleOwner(lifecycleOwner);
      this.rowItem8.setLifecycleOwner(lifecycleOwner);
      this.rowItem10.setLifecycleOwner(lifecycleOwner);
      this.rowItem9.setLifecycleOwner(lifecycleOwner);
      this.rowItem6.setLifecycleOwner(lifecycleOwner);
      this.rowItem2.setLifecycleOwner(lifecycleOwner);
      this.rowItem4.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final void setViewModel(ProfileMainViewModel _viewModel) {
      this.viewModel = _viewModel;
      synchronized (this) {
         this.mDirtyFlags |= 0x4000L;
      }
      this.notifyPropertyChanged(78);
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 78) {
            setViewModel((ProfileMainViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
