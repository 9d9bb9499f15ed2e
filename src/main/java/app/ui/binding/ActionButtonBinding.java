/*
 * Abstract layout binding holding one MaterialButton and the onboarding view model that subclasses
 * set through setButtonModel; it passes zero to the base, so it watches no observable fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.onboarding.viewmodel.OnBoardingViewModel;

public abstract class ActionButtonBinding extends ViewDataBinding {
   public final MaterialButton button;
   public OnBoardingViewModel buttonModel;

   public ActionButtonBinding(View _root, MaterialButton button, Object _bindingComponent) {
      super(_bindingComponent, _root, 0);
      this.button = button;
   }

   public abstract void setButtonModel(OnBoardingViewModel buttonModel);
}
