/*
 * Abstract layout binding exposing one subsampling scale image view as a final field; it declares
 * no variables and watches no observable fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public abstract class ScaledImageBinding extends ViewDataBinding {
   public final SubsamplingScaleImageView image;

   public ScaledImageBinding(Object _bindingComponent, View _root, SubsamplingScaleImageView image) {
      super(_bindingComponent, _root, 0);
      this.image = image;
   }
}
