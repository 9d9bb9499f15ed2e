/*
 * Abstract binding that keeps a subject or cumulative result item in a public field beside one
 * title view; subclasses apply the item to the view in bindData.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solralor.testengine.models.testreport.SubjectWiseAndCumulativeResultItem;

public abstract class SubjectResultBinding extends ViewDataBinding {
    public SubjectWiseAndCumulativeResultItem result;
    public final TextView titleView;

    public SubjectResultBinding(Object obj, View view, TextView titleView) {
        super(obj, view, 0);
        this.titleView = titleView;
    }

    public abstract void bindData();
}
