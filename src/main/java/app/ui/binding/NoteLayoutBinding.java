/*
 * Binds a registration status layout that includes another layout. Two Boolean setters toggle the
 * visibility of statusText and of the included card's root. Invalidation, pending state and the
 * lifecycle owner are passed on to the included MessageTextBinding. executeBindings applies any
 * changed visibilities and then always runs the included binding, so both are flushed in one pass.
 */
package app.ui.binding;

import binding.AppBindingAdapters;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.google.android.material.textview.MaterialTextView;

public final class NoteLayoutBinding extends RegistrationStatusBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // The layout at slot 0 includes one layout, which is bound into slot 2; the 3 is the total
        // slot count.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_note_for_narayana_students"}, new int[]{2}, new int[]{R.layout.layout_note_for_narayana_students});
    }

    /**
     * Bits: 1 included binding changed, 2 registrationOpen, 4 selected, 8 full rebind; the
     * constructor's invalidateAll sets 8.
     */
    public long dirtyFlags = -1L;

    public NoteLayoutBinding(DataBindingComponent axis, View value) {
        this(axis, value, ViewDataBinding.mapBindings(axis, value, 3, sIncludes, null));
    }

    private NoteLayoutBinding(DataBindingComponent axis, View value, Object[] objects) {
        super(axis, value,
                (MaterialTextView) objects[1],
                (MessageTextBinding) objects[2]);
        final ConstraintLayout constraintLayout = (ConstraintLayout) objects[0];
        this.statusText.setTag(null);
        constraintLayout.setTag(null);
        // Link the included layout's binding back to this one.
        ViewDataBinding binding = this.statusCard;
        // Ties the included binding to this one so its rebind requests go through this binding;
        // the step is skipped when the include is absent.
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((View) value)
                .setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean safeUnbox;
        boolean safeUnbox2;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean registrationOpenValue = registrationOpen;
        Boolean selectedValue = selected;

        // 10 is 2 plus 8; safeUnbox turns a null Boolean into false.
        if ((((long) 10) & dirtyFlags) != 0) {
            safeUnbox = ViewDataBinding.safeUnbox(registrationOpenValue);
        } else {
            safeUnbox = false;
        }

        // 12 is 4 plus 8, so selected drives statusText.
        if ((dirtyFlags & ((long) 12)) != 0) {
            safeUnbox2 = ViewDataBinding.safeUnbox(selectedValue);
        } else {
            safeUnbox2 = false;
        }
        if ((dirtyFlags & ((long) 12)) != 0) {
            AppBindingAdapters.setVisible(statusText, safeUnbox2);
        }

        if ((dirtyFlags & ((long) 10)) != 0) {
            AppBindingAdapters.setVisible(statusCard.getRoot(), safeUnbox);
        }
        // Runs on every pass whatever bits were set, so the included layout's own pending bindings
        // are applied here.
        executeBindingsOn(statusCard);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending here.
        if ((statusCard).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        (statusCard).invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStatusCard((MessageTextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStatusCard(MessageTextBinding statusCard, int fieldId) {
        // Only field id 0 of the included binding sets bit 1; returning true tells the caller the
        // change was handled and a rebind is due.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final void setRegistrationOpen(Boolean registrationOpen) {
        this.registrationOpen = registrationOpen;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the included binding too, so both observe with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        (statusCard).setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 41 and 40 match the ids the setters notify; any other id returns false.
        if (variableId == 41) {
            setSelected((Boolean) variable);
        } else if (variableId == 40) {
            setRegistrationOpen((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
