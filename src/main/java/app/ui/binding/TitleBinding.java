/*
 * Abstract base for a binding with one title text view and a payment view model variable, given
 * through setViewModel(); it reserves one observable field slot.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.payment.PaymentSuccessFullViewModel;

public abstract class TitleBinding extends ViewDataBinding {
  public final MaterialTextView titleText;

  public TitleBinding(Object _bindingComponent, View _root,
      MaterialTextView titleText) {
    super(_bindingComponent, _root, 1);
    this.titleText = titleText;
  }

  public abstract void setViewModel(PaymentSuccessFullViewModel viewModel);

  public PaymentSuccessFullViewModel viewModel;
}
