/*
 * Abstract binding for the rating dialog. It holds the heading string, the observable rating and
 * the negative label, title, okay button, message and five star views. RateDialogBinding
 * implements setHeading and setRating, which store the values in the two public fields for
 * executeBindings to read.
 */
package app.base;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public abstract class RatingBarBinding extends ViewDataBinding {

    /**
     * Set by setHeading, and shown as the title unless the rating is 5.
     */
    public String onHeadingChanged;
    /**
     * The rating field that setRating registers for change callbacks; a null field or a null value
     * is read as 0.
     */
    public ObservableField<Integer> onRatingChanged;
    public final TextView negativeLabel;
    public final TextView titleView;
    public final Button okayButton;
    public final TextView messageView;
    public final ImageButton star1;
    public final ImageButton star2;
    public final ImageButton star3;
    public final ImageButton star4;
    public final ImageButton star5;

        public RatingBarBinding(Object component, View view,TextView root, TextView a,Button b,TextView c,ImageButton d,ImageButton e,ImageButton f,ImageButton g,ImageButton h){
            // The 1 reserves one observed field slot, which holds the rating field registered at
            // slot 0.
            super(component, view, 1);
            negativeLabel = root;
            titleView = a;
            okayButton = b;
            messageView = c;
            star1 = d;
            star2 = e;
            star3 = f;
            star4 = g;
            star5 = h;

        }
    public abstract void setHeading(String text);
    public abstract void setRating(ObservableField<Integer> ints);
}
