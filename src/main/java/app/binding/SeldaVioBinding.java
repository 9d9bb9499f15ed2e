/*
 * Lays out six summary boxes, each an included item_topic_analysis_box with its own
 * TextPairBinding2 child binding. invalidateAll sets bit 0x100 and invalidates every child.
 * executeBindings then sets each box's primary label from string resources, clears its secondary
 * text and paints the root white. It always runs the six child bindings afterwards. Change
 * callbacks from the boxes set bits 0x1 to 0x20, which mark the binding pending. There are no
 * variables, so everything except the labels and background is left to the child bindings.
 */
package app.binding;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;

public final class SeldaVioBinding extends SeldaVioBaseBinding {

    /**
     * Ten binding slots: slot 0 is the root, 1 to 6 are the included boxes, and 7 to 9 are views
     * with ids.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        // All six includes sit under the root (slot 0) and use the same box layout. The
        // constructor casts make slot 1 the question box, 2 correct, 3 partial, 4 incorrect, 5
        // skipped and 6 score.
        sIncludes.setIncludes(0, new String[]{"item_topic_analysis_box", "item_topic_analysis_box", "item_topic_analysis_box", "item_topic_analysis_box", "item_topic_analysis_box", "item_topic_analysis_box"}, new int[]{1, 2, 3, 4, 5, 6}, new int[]{R.layout.item_topic_analysis_box, R.layout.item_topic_analysis_box, R.layout.item_topic_analysis_box, R.layout.item_topic_analysis_box, R.layout.item_topic_analysis_box, R.layout.item_topic_analysis_box});
        // Views that carry an id but no binding expression, mapped to slots 7, 8 and 9 so
        // mapBindings can return them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horizontalView, 7);
        sViewsWithIds.put(R.id.guideline_vertical_33, 8);
        sViewsWithIds.put(R.id.guideline_vertical_66, 9);
    }

    public SeldaVioBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private SeldaVioBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed out of numeric order to fit the base constructor: 2 correct, 4
        // incorrect, 3 partial, 1 question, 6 score, 5 skipped.
        super(bindingComponent, view, (TextPairBinding2) bindings[2], (TextPairBinding2) bindings[4], (TextPairBinding2) bindings[3], (TextPairBinding2) bindings[1], (TextPairBinding2) bindings[6], (TextPairBinding2) bindings[5]);
        this.mDirtyFlags = -1L;
        Guideline guidelineVertical33 = (Guideline) bindings[8];
        Guideline guidelineVertical66 = (Guideline) bindings[9];
        View horizontalView = (View) bindings[7];
        // setContainedBinding makes this binding the child's parent; each null check skips a box
        // whose include slot came back empty.
        if (this.correctBox != null) {
            setContainedBinding(this.correctBox);
        }
        if (this.incorrectBox != null) {
            setContainedBinding(this.incorrectBox);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        if (this.partialBox != null) {
            setContainedBinding(this.partialBox);
        }
        if (this.questionBox != null) {
            setContainedBinding(this.questionBox);
        }
        if (this.scoreBox != null) {
            setContainedBinding(this.scoreBox);
        }
        if (this.skippedBox != null) {
            setContainedBinding(this.skippedBox);
        }
        // Stores the binding on its root view under the data binding tag, so it can be looked up
        // from that view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int backgroundColor = 0;
        // 0x180 is the full-rebind bit 0x100 plus 0x80, and in this class only invalidateAll's
        // 0x100 reaches it, so the white color is resolved on a full rebind.
        if ((dirtyFlags & 0x180L) != 0L) {
            if ((dirtyFlags & 0x180L) != 0L) {
                dirtyFlags |= 0x200L;
            }
            backgroundColor = ViewDataBinding.getColorFromResource(this.rootLayout, R.color.white);
        }

        // In this class only the full-rebind bit 0x100 reaches this block, so every box's
        // secondary text is cleared before its label is set.
        if ((0x140L & dirtyFlags) != 0L) {
            this.correctBox.clearSecondaryText();
            this.incorrectBox.clearSecondaryText();
            this.partialBox.clearSecondaryText();
            this.questionBox.clearSecondaryText();
            this.scoreBox.clearSecondaryText();
            this.skippedBox.clearSecondaryText();
        }

        if ((0x100L & dirtyFlags) != 0L) {
            // Labels are set only on a full rebind; a box's own change callback (bits 0x1 to 0x20)
            // does not reach this block.
            this.correctBox.setPrimaryText(getRoot().getResources().getString(R.string.correct));
            this.incorrectBox.setPrimaryText(getRoot().getResources().getString(R.string.incorrect));
            this.partialBox.setPrimaryText(getRoot().getResources().getString(R.string.partially_correct_text));
            this.questionBox.setPrimaryText(getRoot().getResources().getString(R.string.question));
            this.scoreBox.setPrimaryText(getRoot().getResources().getString(R.string.score_text));
            this.skippedBox.setPrimaryText(getRoot().getResources().getString(R.string.skipped_text));
        }

        if ((dirtyFlags & 0x180L) != 0L) {
            // A new ColorDrawable is built on each full rebind from the color resolved above.
            ColorDrawable colorDrawable = new ColorDrawable(backgroundColor);
            this.rootLayout.setBackground(colorDrawable);
        }

        // Child bindings run on every pass, whatever the flags. The order question, correct,
        // partial, incorrect, skipped, score is the same in hasPendingBindings(), invalidateAll() and t().
        executeBindingsOn(this.questionBox);
        executeBindingsOn(this.correctBox);
        executeBindingsOn(this.partialBox);
        executeBindingsOn(this.incorrectBox);
        executeBindingsOn(this.skippedBox);
        executeBindingsOn(this.scoreBox);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first, then any child with pending bindings also counts, in
            // the same fixed order used elsewhere.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.questionBox.hasPendingBindings()) {
            return true;
        }
        if (this.correctBox.hasPendingBindings()) {
            return true;
        }
        if (this.partialBox.hasPendingBindings()) {
            return true;
        }
        if (this.incorrectBox.hasPendingBindings()) {
            return true;
        }
        if (this.skippedBox.hasPendingBindings()) {
            return true;
        }
        if (this.scoreBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending box bits with the single full-rebind bit, and each child is
            // then invalidated so it rebinds too.
            this.mDirtyFlags = 256L;
        }
        this.questionBox.invalidateAll();
        this.correctBox.invalidateAll();
        this.partialBox.invalidateAll();
        this.incorrectBox.invalidateAll();
        this.skippedBox.invalidateAll();
        this.scoreBox.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n sets bit 1 << n (for example, id 3 sets 0x8) only when fieldId is 0, the
        // whole-object change. executeBindings tests none of these bits, so their effect is to
        // make hasPendingBindings return true.
        switch (localFieldId) {
            case 0 :
                TextPairBinding2 correct = (TextPairBinding2) object;
                if (fieldId != 0) { return false; }
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                TextPairBinding2 incorrect = (TextPairBinding2) object;
                if (fieldId != 0) { return false; }
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            case 2 :
                TextPairBinding2 partial = (TextPairBinding2) object;
                if (fieldId != 0) { return false; }
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            case 3 :
                TextPairBinding2 question = (TextPairBinding2) object;
                if (fieldId != 0) { return false; }
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
            case 4 :
                TextPairBinding2 score = (TextPairBinding2) object;
                if (fieldId != 0) { return false; }
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            case 5 :
                TextPairBinding2 skipped = (TextPairBinding2) object;
                if (fieldId != 0) { return false; }
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
            default :
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each child gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.questionBox.setLifecycleOwner(lifecycleOwner);
        this.correctBox.setLifecycleOwner(lifecycleOwner);
        this.partialBox.setLifecycleOwner(lifecycleOwner);
        this.incorrectBox.setLifecycleOwner(lifecycleOwner);
        this.skippedBox.setLifecycleOwner(lifecycleOwner);
        this.scoreBox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, because this binding has no view model.
        return false;
    }
}
