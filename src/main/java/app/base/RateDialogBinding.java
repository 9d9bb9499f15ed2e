/*
 * Data binding for a star rating dialog. setRating registers an ObservableField<Integer> in
 * observed slot 0, and setHeading stores the heading. Each call marks a dirty bit and requests a
 * rebind. executeBindings reads the rating and derives the five star images, the okay button's
 * enabled state and colour, and texts that switch on whether the rating is 5. The derived values
 * are applied only for rating or invalidate changes. The title shows the heading unless the rating
 * is 5.
 */
package app.base;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;


public final class RateDialogBinding extends RatingBarBinding {

    //Adding the IDS of the Views inside the Layout to index in sparseArray
    public static final SparseIntArray viewIds;

    /**
     * Bit 1 is the rating, bit 2 the heading and bit 4 invalidateAll. Mask 5 means rating or full
     * refresh, and mask 7 means any change. Higher bits are ORed in during binding but never read.
     */
    public long dirtyFlags;

    static {
        viewIds= new SparseIntArray();
        // The star container has no binding expression, so it gets the fixed slot 10 of eleven;
        // slots 0 to 9 come from tagged views.
        viewIds.put(R.id.starContainer,10);
    }

    //Setting Up the Bindings of the views inside the layout
    public RateDialogBinding(DataBindingComponent component, View container) {
        this(component, container, ViewDataBinding.mapBindings(component, container, 11, null, viewIds));
    }

    private RateDialogBinding(DataBindingComponent component, View container, Object[] bindings) {
        // Slot 9 is the negative label, 1 the title, 8 the okay button, 2 the message, and 3 to 7
        // are stars one to five.
        super(component, container,(TextView)bindings[9],(TextView)bindings[1],(Button)bindings[8],(TextView)bindings[2],(ImageButton)bindings[3],(ImageButton)bindings[4],(ImageButton)bindings[5],(ImageButton)bindings[6],(ImageButton)bindings[7]);
        dirtyFlags = -1L;
        TextView textView=(TextView)bindings[9];
        TextView textView1=(TextView)bindings[1];
        TextView textView2=(TextView)bindings[2];
        ImageButton imageButton=(ImageButton)bindings[3];
        ImageButton imageButton1=(ImageButton)bindings[4];
        ImageButton imageButton2=(ImageButton)bindings[5];
        ImageButton imageButton3=(ImageButton)bindings[6];
        ImageButton imageButton4=(ImageButton)bindings[7];
        LinearLayout linearLayout=(LinearLayout)bindings[10];
        // Clears the tags that mapBindings used to locate each bound view.
        textView.setTag(null);
        textView1.setTag(null);
        ConstraintLayout constraintLayout=(ConstraintLayout)bindings[0];
        constraintLayout.setTag(null);
        okayButton.setTag(null);
        textView2.setTag(null);
        imageButton.setTag(null);
        imageButton1.setTag(null);
        imageButton2.setTag(null);
        imageButton3.setTag(null);
        imageButton4.setTag(null);
        // Stores this binding on the root so the binding can be found from the view.
        container.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    //Binding the code with the xml views
    @Override
    public void executeBindings() {

        long l;
        // Taking and zeroing the flags under the lock keeps changes that arrive mid-pass for the
        // next pass.
        synchronized (this)
        {
            l=dirtyFlags;
            dirtyFlags=0L;
        }
        String s=onHeadingChanged;
        ObservableField<Integer> ints=onRatingChanged;
        Drawable drawable1;
        Drawable drawable2;
        Drawable drawable3;
        Drawable drawable4;
        Drawable drawable5;
        String s1;
        String s2;
        String s3;
        boolean flag;
        int color;
        boolean fullRating;
        if((l&7L)!=0L)
        {
            // A null field or a null value in the field becomes 0 through safeUnbox, which reads
            // as no rating.
            int rating=ViewDataBinding.safeUnbox(ints!=null?(Integer)ints.get():null);
            long l1=l&5L;
            if(l1!=0L)
            {
                // Example with rating 3: at-least-one, two and three are true and four and five
                // are false, so stars 1 to 3 get star_active and stars 4 and 5 get star_inactive.
                boolean atLeastFour=rating>=4;
                boolean atLeastThree=rating>=3;
                boolean noRating=rating==0;
                boolean atLeastFive=rating>=5;
                boolean atLeastTwo=rating>=2;
                boolean atLeastOne=rating>=1;
                // Dirty bits of the derived expressions; only the lowest three bits are read later
                if(l1!=0L)
                {
                    l |=atLeastFour?64L:32L;
                }
                if((l&5L)!=0L)
                {
                    l |=atLeastThree?1024L:512L;
                }
                if((l&5L)!=0L)
                {
                    l |=noRating?(0x1000L|262144L):(0x800L|131072L);
                }
                if((l&5L)!=0L)
                {
                    l |=atLeastFive?1048576L:524288L;
                }
                if((l&5L)!=0L)
                {
                    l |=atLeastTwo?4194304L:2097152L;
                }
                if((l&5L)!=0L)
                {
                    l |=atLeastOne?65536L:32768L;
                }
                if(atLeastFour)
                {
                    drawable4=AppCompatResources.getDrawable(star4.getContext(),R.drawable.star_active);
                }
                else
                {
                    drawable4=AppCompatResources.getDrawable(star4.getContext(),R.drawable.star_inactive);
                }
                if(atLeastThree)
                {
                    drawable3=AppCompatResources.getDrawable(star3.getContext(),R.drawable.star_active);
                }
                else
                {
                    drawable3=AppCompatResources.getDrawable(star3.getContext(),R.drawable.star_inactive);
                }
                // With rating 0, the okay button is disabled and coloured bluey_grey; with any
                // other rating, it is enabled and black.
                flag=!noRating;
                color=ViewDataBinding.getColorFromResource(okayButton,noRating?R.color.bluey_grey:R.color.colorBlack);
                Context context=star5.getContext();
                drawable5=atLeastFive?AppCompatResources.getDrawable(context,R.drawable.star_active)
                        :AppCompatResources.getDrawable(context,R.drawable.star_inactive);
                drawable2=atLeastTwo?AppCompatResources.getDrawable(star2.getContext(),R.drawable.star_active)
                        :AppCompatResources.getDrawable(star2.getContext(),R.drawable.star_inactive);
                drawable1=atLeastOne?AppCompatResources.getDrawable(star1.getContext(),R.drawable.star_active)
                        :AppCompatResources.getDrawable(star1.getContext(),R.drawable.star_inactive);
            }
            else
            {
                // This branch is reached only for a heading-only change (l = 2). The star and
                // button values stay empty and are not applied, because 2 & 5 is zero.
                color=0;
                drawable5=null;
                drawable2=null;
                drawable1=null;
                drawable4=null;
                drawable3=null;
                flag=false;
            }
            // fullRating picks both text sets. With rating 5 the texts are "Rate us!", "No,
            // Thanks" and the Play Store prompt; with any other rating they are "Rate Now", "Maybe
            // next time" and the question.
            fullRating=rating==5;
            if((l&5L)!=0L)
            {
                l |=fullRating?(0x10L|0x4000L|16777216L):(8L|0x2000L|8388608L);
            }
            if((l&7L)!=0L)
            {
                l |=fullRating?256L:128L;
            }
            if((l&5L)!=0L)
            {
                s1=fullRating?"Rate us!":"Rate Now";
                s2=fullRating?"No, Thanks":"Maybe next time";
                s3=fullRating?"If you like our App, please take a moment to rate it in play store!"
                        :"How would you rate our app?";
            }
            else
            {
                s1=null;
                s2=null;
                s3=null;
            }
        }
        else
        {
            drawable4=null;
            drawable5=null;
            s1=null;
            drawable2=null;
            drawable1=null;
            s2=null;
            fullRating=false;
            flag=false;
            color=0;
            drawable3=null;
            s3=null;
        }
        long l7=l&7L;
        // The title keeps the stored heading unless the rating is exactly 5, in which case a fixed
        // prompt replaces it.
        if(l7!= 0) {
            if (fullRating) {
                s = "Please rate us on Playstore!";
            }
        }
        else
        {
            s=null;
        }
        // Bit 2 alone is outside mask 5, so a heading change skips the buttons, message and stars.
        if((l&5L)!=0L){
            TextViewBindingAdapter.setText(negativeLabel,s2);
            okayButton.setEnabled(flag);
            TextViewBindingAdapter.setText(okayButton,s1);
            okayButton.setTextColor(color);
            TextViewBindingAdapter.setText(messageView,s3);
            star1.setImageDrawable(drawable1);
            star2.setImageDrawable(drawable2);
            star3.setImageDrawable(drawable3);
            star4.setImageDrawable(drawable4);
            star5.setImageDrawable(drawable5);
        }
        if(l7 !=0)
        {
            TextViewBindingAdapter.setText(titleView,s);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return (dirtyFlags != 0L);
        }
    }


    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // The value 4 lies in both mask 5 and mask 7, so an invalidate refreshes every view.
            dirtyFlags = 4L;
        }
        requestRebind();
    }
    //Marks the rating dirty when the observed rating field reports a change
    @Override
    public boolean onFieldChange(int fieldId, Object obj, int i)
    {
        boolean flag=false;
        // Slot 0 is the only slot registered, through updateRegistration in setRating, so every
        // other fieldId returns false.
        if(fieldId!=0)
        {
            return false;
        }
        ObservableField ints=(ObservableField) obj;
        // Only property id 0, a change of the whole field, marks the rating bit; any other id
        // returns false without dirtying.
        if(i==0)
        {
            synchronized (this)
            {
                dirtyFlags |=1L;
                flag=true;
            }
        }
        return flag;

    }

    @Override
    public void setHeading(String string)
    {
        onHeadingChanged = string;
        synchronized (this)
        {
            dirtyFlags |=2L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void setRating(ObservableField<Integer> ints)
    {
        int i= (int) 1L;
        // This registration replaces any earlier one in slot 0. A change to the new field then
        // reaches onFieldChange, and the old field is no longer observed.
        updateRegistration(0, ints);
        onRatingChanged =ints;
        synchronized (this)
        {
            dirtyFlags |= i;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 19 goes to setHeading and id 64 to setRating; a value of the wrong type fails its
        // cast, and any other id returns false.
        if (variableId == 19) {
            setHeading((String) variable);
        } else if (variableId == 64) {
            setRating((ObservableField<Integer>) variable);
        } else {
            return false;
        }
        return true;
    }
}
