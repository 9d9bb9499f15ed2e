/*
 * Declares the view handles and the bound exam for an exam card so callers can reach the card's
 * widgets directly. A concrete subclass supplies the handles from the inflated layout and
 * implements setExam to push an exam's values onto them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.allaro.datamanager.model.home.AvailableExam;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class ExamCardBinding extends ViewDataBinding {

    public final MaterialCardView card;

    public final AppCompatImageView image;

    /**
     * Not final because setExam implementations reassign it; it is null until one is set.
     */
    public AvailableExam exam;

    public final ExamInfoBinding2 metaDataLayout;

    public final View levelTwoBadge;

    public final AppCompatTextView infoText;

    public final MaterialButton certificateButton;

    public final MaterialButton takeTestButton;

    public final TextView examNameText;

    public ExamCardBinding(Object obj, View view, MaterialCardView materialCardView, AppCompatImageView appCompatImageView, ExamInfoBinding2 examHeader, View view2, AppCompatTextView appCompatTextView, MaterialButton materialButton, MaterialButton materialButton2, TextView textView) {
        // The 1 tells ViewDataBinding to reserve one observable local field, which the subclass
        // uses for the included metadata binding.
        super(obj, view, 1);
        this.card = materialCardView;
        this.image = appCompatImageView;
        this.metaDataLayout = examHeader;
        this.levelTwoBadge = view2;
        this.infoText = appCompatTextView;
        this.certificateButton = materialButton;
        this.takeTestButton = materialButton2;
        this.examNameText = textView;
    }

    public abstract void setExam(AvailableExam availableExam);
}
