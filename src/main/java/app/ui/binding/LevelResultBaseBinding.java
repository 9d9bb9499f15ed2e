/*
 * Holds the celebration binding and the two buttons of a level result layout, for a subclass that
 * binds them.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.CelebrationBinding;
import com.google.android.material.button.MaterialButton;

public abstract class LevelResultBaseBinding extends ViewDataBinding {

    public final CelebrationBinding konfettiLayout;
    public final MaterialButton stayOnLevelResultButton;
    public final MaterialButton viewNextLevelExamDetailsButton;

    public LevelResultBaseBinding(Object obj, View root, CelebrationBinding celebrationBinding,
                                  MaterialButton stayOnLevelResultButton,
                                  MaterialButton viewNextLevelExamDetailsButton) {
        // Declares 1 observed local field; LevelResultBinding handles it as id 0 for the
        // celebration binding.
        super(obj, root, 1);
        this.konfettiLayout = celebrationBinding;
        this.stayOnLevelResultButton = stayOnLevelResultButton;
        this.viewNextLevelExamDetailsButton = viewNextLevelExamDetailsButton;
    }
}
