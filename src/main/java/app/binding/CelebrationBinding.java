/*
 * Abstract binding for the celebration layout that exposes its single KonfettiView and registers
 * no observed fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public abstract class CelebrationBinding extends ViewDataBinding {

    public final KonfettiView celebrationView;

    public CelebrationBinding(Object obj, View view, KonfettiView celebrationView) {
        super(obj, view, 0);
        this.celebrationView = celebrationView;
    }
}
