/*
 * Binds a string into a text view and paints that text with a fixed vertical gradient. setText
 * stores the value and sets bit 2, while invalidateAll sets bit 8. executeBindings writes the text
 * when either bit is set, but builds the shader only on a full invalidation.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.allaro.education.R;


public final class GradientTextBindingImpl extends TextBinding {

    public long dirtyFlags;
    public final AppCompatTextView gradientText;

    public GradientTextBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, null));
    }

    private GradientTextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, bindingComponent, (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[1];
        this.gradientText = appCompatTextView;
        appCompatTextView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = this.text;
        // 10 is bits 2 and 8, so the text is written both after setText and on a full pass.
        if ((flags & 10) != 0) {
            TextViewBindingAdapter.setText(this.gradientText, str);
        }
        // The shader stays on the view's Paint across text changes, so it only needs building on a
        // full invalidation.
        if ((flags & 8) != 0) {
            // Paints the text with a vertical two-colour gradient.
            TextView textView = this.gradientText;
            int parseColor = Color.parseColor("#5930e6");
            int parseColor2 = Color.parseColor("#6177fe");
            // The gradient runs from y 0 to y 20 pixels with the first colour at the top; CLAMP
            // repeats the second colour below 20, so taller text ends in a solid colour.
            textView.getPaint().setShader(new LinearGradient(0.0f, 0.0f, 0.0f, 20.0f, new int[]{parseColor, parseColor2}, (float[]) null, Shader.TileMode.CLAMP));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 alone is enough, since executeBindings treats it as covering both the text and the
            // shader.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No fields are observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final void setText(String str) {
        this.text = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(72);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 72) {
            setText((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
