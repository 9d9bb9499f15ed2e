/*
 * Fills a two-text card with fixed content: the primary text comes from a string resource and the
 * secondary text is the number 0. The constructor maps eight views, passes the two text views to
 * TwoTextBinding, stores itself on the root and schedules the first pass, after which
 * executeBindings writes both texts whenever its bits are dirty. No variables or observables are
 * accepted, so after that pass the texts change only if invalidateAll is called again.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.base.TwoTextBinding;

import com.allaro.education.R;
import com.google.android.material.card.MaterialCardView;

public final class QuestionAnalysisBinding extends TwoTextBinding  {

    /**
     * Unbound views with ids occupy slots 3 to 7; slots 0 to 2 are the root card and the two bound
     * texts, so mapBindings asks for 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.questionImage, 3);
        sViewsWithIds.put(R.id.circleView, 4);
        sViewsWithIds.put(R.id.totalText, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.guidelineCenter, 7);
    }

    public QuestionAnalysisBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private QuestionAnalysisBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the base class's primary text and slot 2 its secondary text.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);

        RelativeLayout circleView;
        circleView = (RelativeLayout) bindings[4];
        LinearLayout container;
        container = (LinearLayout) bindings[6];
        Guideline guidelineCenter;
        guidelineCenter = (Guideline) bindings[7];
        TextView primaryText;
        primaryText = (TextView) bindings[1];
        AppCompatImageView questionImage;
        questionImage = (AppCompatImageView) bindings[3];
        TextView secondaryText;
        secondaryText = (TextView) bindings[2];
        TextView totalText;
        totalText = (TextView) bindings[5];
        MaterialCardView rootCard;
        rootCard = (MaterialCardView) bindings[0];

        ((MaterialCardView) rootCard).setTag(null);
        primaryText.setTag(null);
        secondaryText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding. invalidateAll() runs last so the first
        // f() finds every view in place.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind bit, and the 0x3 mask in executeBindings includes it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every change notification is declined, so f() has nothing to redo after the first pass
        // unless invalidateAll() runs again.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits under the lock, then works only on the copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String TwoTextBinding_test1 = null;
        String TwoTextBinding_tests1 = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // String.valueOf(0L) yields "0", the only value this binding writes to the secondary
            // text.
            TwoTextBinding_tests1 = String.valueOf(0L);
            TwoTextBinding_test1 = primaryText.getResources().getString(R.string.question_analysis_text);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, TwoTextBinding_test1);
            TextViewBindingAdapter.setText(this.secondaryText, TwoTextBinding_tests1);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
