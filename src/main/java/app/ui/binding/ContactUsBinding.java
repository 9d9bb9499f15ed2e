/*
 * Fills a contact screen whose body includes the same icon-and-title item layout three times,
 * giving each a fixed title, an icon drawable and a subtitle string resource. The constructor maps
 * seven views, makes the three included bindings children of this one and calls invalidateAll(),
 * which sets bit 0x10. executeBindings() fills the items only when that bit is set, then runs each
 * child's pending bindings. A change reported by a child sets its own bit (0x1, 0x2 or 0x4), which
 * keeps hasPendingBindings() true until the next pass clears it.
 */
package app.ui.binding;

import androidx.appcompat.content.res.AppCompatResources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.allaro.education.BR;
import com.allaro.education.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;


public final class ContactUsBinding extends ContactUsHeaderBinding {
  /**
   * Seven slots: 0 the root, 1 the container, 2 to 4 the included items, 5 and 6 the app bar and
   * toolbar.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);

  public static final SparseIntArray viewIdMap;
  static {
    // The includes sit inside the view at slot 1 and take slots 2, 3 and 4.
    INCLUDES.setIncludes(
        1,
        new String[]{"item_contact_us", "item_contact_us", "item_contact_us"},
        new int[]{2, 3, 4},
        new int[]{R.layout.item_contact_us, R.layout.item_contact_us, R.layout.item_contact_us});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.appbar, 5);
    viewIdMap.put(R.id.toolbar, 6);
  }

  public long mDirtyFlags = -1L;

  public ContactUsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, viewIdMap));
  }

  private ContactUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 becomes the address item, slot 2 the phone item and slot 3 the email item.
    super(bindingComponent, root
        , (IconTitleBinding) bindings[4]
        , (IconTitleBinding) bindings[2]
        , (IconTitleBinding) bindings[3]
        , (MaterialToolbar) bindings[6]
        );
    AppBarLayout appbar = (AppBarLayout) bindings[5];
    // included bindings report their changes to this binding
    ViewDataBinding addressBinding = this.addressItem;
    if (addressBinding != null) {
      setContainedBinding(addressBinding);
    }
    ViewDataBinding phoneBinding = this.phoneItem;
    if (phoneBinding != null) {
      setContainedBinding(phoneBinding);
    }
    ViewDataBinding emailBinding = this.emailItem;
    if (emailBinding != null) {
      setContainedBinding(emailBinding);
    }
    ((CoordinatorLayout) bindings[0]).setTag(null);
    ((RelativeLayout) bindings[1]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // invalidateAll() here also runs invalidateAll() on the three included bindings, so the whole tree starts out pending.
    invalidateAll();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.phoneItem.setLifecycleOwner(lifecycleOwner);
    this.emailItem.setLifecycleOwner(lifecycleOwner);
    this.addressItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 16L;
    }
    phoneItem.invalidateAll();
    emailItem.invalidateAll();
    addressItem.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Own flags are checked under the lock, then each child outside it; any one pending is
      // enough.
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (phoneItem.hasPendingBindings()) {
      return true;
    }
    if (emailItem.hasPendingBindings()) {
      return true;
    }
    if (addressItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Only the invalidateAll() bit refills the items. After a phone change alone the flags are
    // 0x1, and 0x1 & 0x10 = 0, so just the child bindings below run.
    if ((dirtyFlags & 0x10L) != 0L) {
      this.addressItem.setTitle("Example Learning Ltd\n1 Sample Street, \nSample Town, Sample City, \nSample Region, 000000");
      this.addressItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_address));
      this.addressItem.setSubtitle(getRoot().getResources().getString(R.string.address));
      this.phoneItem.setTitle("+00 0000000000 (9:00 AM - 6:00 PM)");
      this.phoneItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_call_us));
      this.phoneItem.setSubtitle(getRoot().getResources().getString(R.string.call_us));
      this.emailItem.setTitle("support@company.example");
      this.emailItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_email));
      this.emailItem.setSubtitle(getRoot().getResources().getString(R.string.email));
    }
    // Runs each child's pending work after its values are set, so the new titles and icons reach
    // the views in this pass.
    executeBindingsOn(phoneItem);
    executeBindingsOn(emailItem);
    executeBindingsOn(addressItem);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0, 1 and 2 are the phone, email and address items; returning true makes the base
    // class request a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangePhoneItem((IconTitleBinding) object, fieldId);
      case 1 :
        return onChangeEmailItem((IconTitleBinding) object, fieldId);
      case 2 :
        return onChangeAddressItem((IconTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePhoneItem(IconTitleBinding PhoneItem, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmailItem(IconTitleBinding EmailItem, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAddressItem(IconTitleBinding AddressItem, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
