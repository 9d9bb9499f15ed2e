/*
 * Shows one subject's result in a card: the formatted speed goes into one text view and the time
 * taken in minutes into another. bindData marks dirty bit 1 once the inherited result field is
 * set. executeBindings runs for bit 1 or the full-invalidation bit 2; it reads that result, turns
 * the minutes into a string and writes both texts. The remaining views (accuracy image and text,
 * pie chart, label, container, divider and guideline) are located by id but not written here.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.google.android.material.card.MaterialCardView;
import com.solralor.testengine.models.testreport.SubjectWiseAndCumulativeResultItem;
import com.solralor.testengine.views.PieChartView;

public final class SubjectResultBinding2 extends SubjectResultBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;
    /**
     * The text view in slot 2, which receives the formatted speed.
     */
    public final TextView titleView2;

    static {
        SparseIntArray map = new SparseIntArray();
        viewIdMap = map;
        map.put(R.id.accuracyImage, 3);
        map.put(R.id.accuracyText, 4);
        map.put(R.id.pieChartView, 5);
        map.put(R.id.timeTakenLabelView, 6);
        map.put(R.id.container, 7);
        map.put(R.id.dividerView, 8);
        map.put(R.id.guidelineCenter, 9);
    }

    public SubjectResultBinding2(DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 the card root, 1 and 2 the two bound text views, 3 to 9 the id-mapped
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    // Receives the views mapped from the layout once.
    private SubjectResultBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-1 text view becomes the base's titleView, which receives the minutes.
        super(bindingComponent, root, (TextView) bindings[1]);
        AppCompatImageView accuracyImage = (AppCompatImageView) bindings[3];
        TextView accuracyText = (TextView) bindings[4];
        LinearLayout container = (LinearLayout) bindings[7];
        View dividerView = (View) bindings[8];
        Guideline guidelineCenter = (Guideline) bindings[9];
        PieChartView pieChartView = (PieChartView) bindings[5];
        TextView timeTakenLabelView = (TextView) bindings[6];
        ((MaterialCardView) bindings[0]).setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.titleView2 = textView2;
        textView2.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // Copying and clearing the flags under the lock keeps a change made during the pass
            // for the next one.
            this.dirtyFlags = 0L;
        }
        int i = 0;
        SubjectWiseAndCumulativeResultItem subjectWiseAndCumulativeResultItem = this.result;
        long j2 = j & 3L;
        String string3 = null;
        String string2;
        if (j2 != 0L) {
            // With no result, the speed stays null and the minutes stay 0, so the speed view gets
            // null text and the minutes view shows "0".
            if (subjectWiseAndCumulativeResultItem != null) {
                string3 = subjectWiseAndCumulativeResultItem.getFormattedSpeed();
                i = subjectWiseAndCumulativeResultItem.getTimeTakenMinutes();
            }
            // For example, 45 minutes becomes "45".
            string2 = String.valueOf(i);
        } else {
            string2 = null;
        }
        if (j2 != 0L) {
            TextViewBindingAdapter.setText(this.titleView2, string3);
            TextViewBindingAdapter.setText(this.titleView, string2);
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
            // Bit 2 alone lies within the mask 3, so the next pass rewrites both texts.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Marks bit 1, so the next pass shows the stored result's speed and minutes.
     */
    @Override
    public final void bindData() {
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted; the result reaches the views through bindData instead.
        return false;
    }
}
