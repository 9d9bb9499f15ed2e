package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;

/**
 * item_test_result_score: score, rank and percentile rows (tags binding_1 to binding_4 hold the bound texts).
 */
public class ItemTestResultScoreBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public final TextView titleText;
    public final TextView scoreValue;
    public final TextView rankValue;
    public final TextView percentileValue;
    public final AppCompatImageView scoreImage;
    public final TextView scoreText;
    public final View dividerView;
    public final AppCompatImageView rankImage;
    public final TextView rankText;
    public final AppCompatImageView percentileImage;
    public final TextView percentileText;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scoreImage, 5);
        sViewsWithIds.put(R.id.scoreText, 6);
        sViewsWithIds.put(R.id.dividerView, 7);
        sViewsWithIds.put(R.id.rankImage, 8);
        sViewsWithIds.put(R.id.rankText, 9);
        sViewsWithIds.put(R.id.percentileImage, 10);
        sViewsWithIds.put(R.id.percentileText, 11);
    }

    public ItemTestResultScoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ItemTestResultScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.scoreValue = (TextView) bindings[2];
        this.scoreValue.setTag(null);
        this.rankValue = (TextView) bindings[3];
        this.rankValue.setTag(null);
        this.percentileValue = (TextView) bindings[4];
        this.percentileValue.setTag(null);
        this.scoreImage = (AppCompatImageView) bindings[5];
        this.scoreText = (TextView) bindings[6];
        this.dividerView = (View) bindings[7];
        this.rankImage = (AppCompatImageView) bindings[8];
        this.rankText = (TextView) bindings[9];
        this.percentileImage = (AppCompatImageView) bindings[10];
        this.percentileText = (TextView) bindings[11];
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
