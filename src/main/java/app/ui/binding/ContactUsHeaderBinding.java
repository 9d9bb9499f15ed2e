/*
 * Abstract base for the contact screen binding, holding the three included item bindings and the
 * toolbar; it reserves three observable field slots, which the subclass uses as local field ids 0
 * to 2.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ContactUsHeaderBinding extends ViewDataBinding {
  public final IconTitleBinding addressItem;

  public final IconTitleBinding phoneItem;

  public final IconTitleBinding emailItem;

  public final MaterialToolbar toolbar;

  public ContactUsHeaderBinding(Object _bindingComponent, View _root,
      IconTitleBinding addressItem, IconTitleBinding phoneItem, IconTitleBinding emailItem,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, 3);
    this.addressItem = addressItem;
    this.phoneItem = phoneItem;
    this.emailItem = emailItem;
    this.toolbar = toolbar;
  }
}
