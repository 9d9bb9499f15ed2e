package binding;

import android.util.SparseIntArray;
import android.view.View;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;

/**
 * item_select_question: one question of the pick list (number and title, tags binding_1 and binding_2).
 */
public class ItemSelectQuestionBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public final MaterialTextView questionNumberText;
    public final MaterialTextView questionTitleText;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();

    }

    public ItemSelectQuestionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemSelectQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.questionNumberText = (MaterialTextView) bindings[1];
        this.questionNumberText.setTag(null);
        this.questionTitleText = (MaterialTextView) bindings[2];
        this.questionTitleText.setTag(null);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
