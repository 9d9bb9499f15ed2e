/*
 * Declares the abstract data-binding holder for the camera and microphone permission screen. Its
 * constructor receives the layout's views already resolved and keeps them in public final fields,
 * while subclasses supply setViewModel and the binding logic. Two views, timerText and
 * timerBackground, are not passed in; they are looked up on the root view by id during
 * construction. The view model sits in a mutable public field that subclasses write when it is set
 * and read when binding and handling clicks.
 */
package app.binding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import sytarel.SytarelStartViewModel;

public abstract class CameraPermissionBinding extends ViewDataBinding {

    public final TextView cameraStatusText;
    public final ImageView microphoneBadge;
    public final ImageView microphoneStatusIcon;
    public final TextView microphoneStatusText;
    public final TextureView cameraPreview;
    public final TextView cameraWarningIcon;
    public final ImageView cameraStatusIcon;
    public final ImageView cameraWarningText;
    public final MaterialButton grantPermissionButton;
    public final AppCompatImageView progressIcon;
    public final TextView questionCountText;
    public final MaterialToolbar toolbar;
    // The photo countdown and the view behind it; the layout gives them ids only.
    public final TextView timerText;
    public final View timerBackground;
    public SytarelStartViewModel mViewModel;

    public CameraPermissionBinding(Object _bindingComponent, View _root,
                                   TextView cameraStatusText,
                                   ImageView microphoneBadge,
                                   ImageView microphoneStatusIcon,
                                   TextView microphoneStatusText,
                                   TextureView cameraPreview,
                                   TextView cameraWarningIcon,
                                   ImageView cameraStatusIcon,
                                   ImageView cameraWarningText,
                                   MaterialButton grantPermissionButton,
                                   AppCompatImageView progressIcon,
                                   TextView questionCountText,
                                   MaterialToolbar toolbar) {
        // The 4 reserves four observable slots, which the subclass fills with state flows under
        // local ids 0 to 3.
        super(_bindingComponent, _root, 4);
        this.cameraStatusText = cameraStatusText;
        this.microphoneBadge = microphoneBadge;
        this.microphoneStatusIcon = microphoneStatusIcon;
        this.microphoneStatusText = microphoneStatusText;
        this.cameraPreview = cameraPreview;
        this.cameraWarningIcon = cameraWarningIcon;
        this.cameraStatusIcon = cameraStatusIcon;
        this.cameraWarningText = cameraWarningText;
        this.grantPermissionButton = grantPermissionButton;
        this.progressIcon = progressIcon;
        this.questionCountText = questionCountText;
        this.toolbar = toolbar;
        // findViewById returns null when the inflated layout has no view with that id, so both
        // timer fields may be null; they are searched from the root rather than taken from the
        // constructor arguments.
        this.timerText = _root.findViewById(com.allaro.education.R.id.timerText);
        this.timerBackground = _root.findViewById(com.allaro.education.R.id.timerBackground);
    }

    /**
     * Implementations store the model and schedule a rebind; the bound views and the click handler
     * read from this model.
     */
    public abstract void setViewModel(SytarelStartViewModel viewModel);

}
