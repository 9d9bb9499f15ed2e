/*
 * Holds six included TextPairBinding2 child bindings, one per summary box: correct, incorrect,
 * partially correct, question, score and skipped.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SeldaVioBaseBinding extends ViewDataBinding {
    public final TextPairBinding2 correctBox;
    public final TextPairBinding2 incorrectBox;
    public final TextPairBinding2 partialBox;
    public final TextPairBinding2 questionBox;
    public final TextPairBinding2 scoreBox;
    public final TextPairBinding2 skippedBox;

    public SeldaVioBaseBinding(Object component, View view, TextPairBinding2 textPairBinding, TextPairBinding2 textPairBinding2, TextPairBinding2 textPairBinding3, TextPairBinding2 textPairBinding4, TextPairBinding2 textPairBinding5, TextPairBinding2 textPairBinding6) {
        // Six observed local fields, one per box. SeldaVioBinding.o handles ids 0 to 5.
        super(component, view, 6);
        // The argument order is correct, incorrect, partial, question, score, skipped, and a
        // subclass must pass its include slots in exactly this order.
        this.correctBox = textPairBinding;
        this.incorrectBox = textPairBinding2;
        this.partialBox = textPairBinding3;
        this.questionBox = textPairBinding4;
        this.scoreBox = textPairBinding5;
        this.skippedBox = textPairBinding6;
    }
}
