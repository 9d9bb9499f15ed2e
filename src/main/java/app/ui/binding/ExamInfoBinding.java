/*
 * Binds a fixed exam-information card layout, and the numbers below are its view slots. The
 * constructor finds all 25 views through mapBindings, hands the nine bound ones to the base class
 * and schedules a first pass. No variables or observable fields are accepted, so each pass is
 * driven only by the bits invalidateAll sets. executeBindings fills the bound views with fixed
 * placeholder text, a resource colour and a time label built from string resources. invalidateAll,
 * hasPendingBindings and executeBindings share dirtyFlags under the instance lock.
 */
package app.ui.binding;

import binding.AppBindingAdapters;
import kotlin.text.StringsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;


@SuppressWarnings({ "UnusedAssignment", "unchecked" })
public final class ExamInfoBinding extends BasePaymentInfoBinding {
    // Bit mask of pending work. The initial -1 is replaced by 2 when the constructor calls
    // invalidateAll. executeBindings reads and zeroes it under the same lock, so a request made
    // during a pass is kept for the next one.
    public long dirtyFlags = -1;

    // Maps the layout ids of views that carry no binding expression to slots 10 through 24 of the
    // array that mapBindings returns. Slots 0 to 9 hold the container and the views the layout
    // tags for binding.
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        ExamInfoBinding.viewIndexMap.put(R.id.cardViewInfo, 10);
        ExamInfoBinding.viewIndexMap.put(R.id.verticalDiv1, 11);
        ExamInfoBinding.viewIndexMap.put(R.id.horizontalDiv1, 12);
        ExamInfoBinding.viewIndexMap.put(R.id.tvDateLabel, 13);
        ExamInfoBinding.viewIndexMap.put(R.id.verticalDiv3, 14);
        ExamInfoBinding.viewIndexMap.put(R.id.verticalDiv4, 15);
        ExamInfoBinding.viewIndexMap.put(R.id.horizontalDiv2, 16);
        ExamInfoBinding.viewIndexMap.put(R.id.tvQuestionsLabel, 17);
        ExamInfoBinding.viewIndexMap.put(R.id.tvExamDurationLabel, 18);
        ExamInfoBinding.viewIndexMap.put(R.id.tvMarksLabel, 19);
        ExamInfoBinding.viewIndexMap.put(R.id.verticalDiv5, 20);
        ExamInfoBinding.viewIndexMap.put(R.id.tvExamPatternLabel, 21);
        ExamInfoBinding.viewIndexMap.put(R.id.tvExamSyllabusLabel, 22);
        ExamInfoBinding.viewIndexMap.put(R.id.examPatternButton, 23);
        ExamInfoBinding.viewIndexMap.put(R.id.examSyllabusButton, 24);
    }

    public ExamInfoBinding(final DataBindingComponent compatComponent, final View root) {
        // 25 is the slot count: the root container in slot 0 plus one slot for each view looked up
        // below.
        Object[] bindings = mapBindings(compatComponent, root, 25, null, ExamInfoBinding.viewIndexMap);
        final MaterialButton button = (MaterialButton) bindings[9];
        final MaterialCardView cardViewInfo = (MaterialCardView) bindings[10];
        final MaterialTextView examPatternButton = (MaterialTextView) bindings[23];
        final MaterialTextView examSyllabusButton = (MaterialTextView) bindings[24];
        final View horizontalDiv1 = (View) bindings[12];
        final View horizontalDiv2 = (View) bindings[16];
        final AppCompatImageView ivLogo = (AppCompatImageView) bindings[1];
        final MaterialTextView tvAcademicName = (MaterialTextView) bindings[3];
        final MaterialTextView tvDateLabel = (MaterialTextView) bindings[13];
        final TextView tvDateValue = (TextView) bindings[7];
        final TextView tvExamDurationLabel = (TextView) bindings[18];
        final MaterialTextView tvExamPatternLabel = (MaterialTextView) bindings[21];
        final MaterialTextView tvExamSyllabusLabel = (MaterialTextView) bindings[22];
        final MaterialTextView tvMarksCount = (MaterialTextView) bindings[8];
        final MaterialTextView tvMarksLabel = (MaterialTextView) bindings[19];
        final TextView tvQuestionCount = (TextView) bindings[6];
        final TextView tvQuestionsLabel = (TextView) bindings[17];
        final MaterialTextView tvRequestedAmount = (MaterialTextView) bindings[5];
        final MaterialTextView tvStatus = (MaterialTextView) bindings[4];
        final MaterialTextView txtFooter = (MaterialTextView) bindings[2];
        final View verticalDiv1 = (View) bindings[11];
        final View verticalDiv3 = (View) bindings[14];
        final View verticalDiv4 = (View) bindings[15];
        final View verticalDiv5 = (View) bindings[20];
        // Only the nine bound views go to the base class. The card, dividers and labels are cast
        // from the array but kept in no field.
        super(compatComponent, root, button, ivLogo, tvAcademicName, tvDateValue, tvMarksCount, tvQuestionCount, tvRequestedAmount, tvStatus, txtFooter);
        final ConstraintLayout constraintLayoutThankyou = (ConstraintLayout) bindings[0];
        // Clearing each bound view's tag removes the marker that mapBindings used to locate it.
        this.button.setTag(null);
        this.imageView.setTag(null);
        constraintLayoutThankyou.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.detailText.setTag(null);
        this.amountText.setTag(null);
        this.statusText.setTag(null);
        this.footerText.setTag(null);
        // Registers this binding on the root view so the data binding library can return it for
        // that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing it inside the lock means bits raised while the pass
            // runs are not wiped out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final long long_ = dirtyFlags & 0x3;
        boolean buttonState = true;
        int examStatus = 0;
        String marksCountText;
        String questionCountText;
        String durationText;
        String amountText;
        if (long_ != 0) {
            if (long_ != 0) {
                dirtyFlags |= 0x4;
            }
            marksCountText = "0";
            // The colour is resolved against this view's context.
            examStatus = ViewDataBinding.getColorFromResource(this.titleText, R.color.dark_shade_60);
            questionCountText = "0";
            durationText = "0 mins";
            amountText = " - ";
        } else {
            buttonState = false;
            marksCountText = null;
            amountText = null;
            questionCountText = null;
            durationText = null;
        }
        if ((dirtyFlags & 0x3) != 0) {
            // This block runs only when dirtyFlags & 0x3 is non-zero, which is exactly when
            // buttonState stayed true, so here the button is made visible.
            AppBindingAdapters.setVisible(this.button, buttonState);
            // Passing null text through TextViewBindingAdapter leaves the button with no text.
            TextViewBindingAdapter.setText(this.button, null);
            AppBindingAdapters.loadImage(this.imageView, null);
            this.titleText.setTextColor(examStatus);
            final TextView dateView = this.titleText;
            // no date is bound here, so the text is always cleared
            if (!StringsKt.isBlank("yyyy-MM-dd")) {
                StringsKt.isBlank("dd MMM, yyyy");
            }
            dateView.setText("");
            TextViewBindingAdapter.setText(this.valueText, durationText);
            TextViewBindingAdapter.setText(this.labelText, marksCountText);
            TextViewBindingAdapter.setText(this.detailText, questionCountText);
            TextViewBindingAdapter.setText(this.amountText, amountText);
            TextViewBindingAdapter.setText(this.footerText, null);
        }
        if ((dirtyFlags & 0x2) != 0) {
            // Rebuilt from two string resources on each full refresh; no data value feeds this
            // label.
            TextViewBindingAdapter.setText(this.statusText, this.statusText.getResources().getString(R.string.start_time) + " - " + this.statusText.getResources().getString(R.string.end_time));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
