/*
 * Concrete binding for the capture layout. It locates the views by id or tag through mapBindings
 * and passes five of them to CaptureBinding. It has no variables and no observed fields, so its
 * rebind pass only clears the dirty flag. The pass is scheduled by invalidateAll, which the
 * constructor calls.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.google.android.material.card.MaterialCardView;

public final class CaptureBindingImpl extends CaptureBinding {

    /**
     * Maps layout ids to slots in the bindings array. Slot 0 is the root, and slots 1 to 7 hold
     * these views, so the array needs 8 entries.
     */
    public static final SparseIntArray viewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.alertBox, 1);
        sparseIntArray.put(R.id.imageCaptureCard, 2);
        sparseIntArray.put(R.id.captureImage, 3);
        sparseIntArray.put(R.id.previewImage, 4);
        sparseIntArray.put(R.id.timerBackground, 5);
        sparseIntArray.put(R.id.timerText, 6);
        sparseIntArray.put(R.id.imageCapturedText, 7);
    }

    /**
     * Dirty bits guarded by this object's monitor: 1 means "rebind everything", and 0 means
     * nothing is pending.
     */
    public long pendingFlags;

    public CaptureBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // The 8 passed here must cover the highest slot index (7) plus the root at slot 0.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 8, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private CaptureBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slots go to the base in this order: 3 (captureImage id) as previewTexture, 7 as
        // alertText, 4 as previewImage, 5 as captureButton and 6 as timerText.
        super(dataBindingComponent, root, (TextureView) bindings[3], (TextView) bindings[7], (ImageView) bindings[4], (AppCompatImageView) bindings[5], (TextView) bindings[6]);
        this.pendingFlags = -1L;

        // These two cards are only cast and never stored. If the layout puts another view type
        // under those ids, the cast throws ClassCastException.
        MaterialCardView alertBox = (MaterialCardView) bindings[1];
        MaterialCardView imageCaptureCard = (MaterialCardView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Tagging the root with this binding lets later lookups on the same root get this instance
        // back instead of binding again.
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, the pass only marks the binding as clean, so
            // hasPendingBindings then returns false.
            pendingFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value is set, not OR-ed, because this binding has only one dirty bit.
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int anyInt, Object anyObject, int index) {
        // No observables are registered, so no change is ever reported as handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is rejected.
        return false;
    }
}
