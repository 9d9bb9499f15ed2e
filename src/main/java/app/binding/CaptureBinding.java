/*
 * Abstract binding base that holds five views of the capture screen as final fields. A generated
 * subclass finds them in the inflated layout and hands them to this constructor, which tells the
 * base class there are no observed fields.
 */
package app.binding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class CaptureBinding extends ViewDataBinding {

    public final TextView alertText;
    public final AppCompatImageView captureButton;
    public final ImageView previewImage;
    public final TextureView previewTexture;
    public final TextView timerText;

    /**
     * The arguments come in a different order from the field declarations: the first TextView
     * argument becomes alertText and the last becomes timerText.
     */
    public CaptureBinding(Object obj, View view, TextureView previewTexture, TextView textView, ImageView previewImage, AppCompatImageView captureButton, TextView timerText) {
        super(obj, view, 0);
        this.previewTexture = previewTexture;
        this.alertText = textView;
        this.previewImage = previewImage;
        this.captureButton = captureButton;
        this.timerText = timerText;
    }
}
