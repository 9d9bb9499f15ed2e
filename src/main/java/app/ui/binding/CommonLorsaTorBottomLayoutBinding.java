package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.lorsator.LorsaTorSharedViewModel;

/**
 * The exams screen's view of the common_exam_selection_bottom_layout binding (PaymentMethodBinding):
 * its selection view model is set as the schedule model.
 */
public abstract class CommonLorsaTorBottomLayoutBinding extends ViewDataBinding {

    public CommonLorsaTorBottomLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(LorsaTorSharedViewModel model);

    public void setScheduleModel(LorsaTorSharedViewModel model) {
        setViewModel(model);
    }
}
