/*
 * Binds three values, a name string, a phone string and an avatar drawable, onto the two text
 * views and the image view held by the ProfileHeaderBinding base class. Each setter stores its
 * value, sets one dirty bit under the object lock and asks for a rebind. executeBindings later
 * takes and clears the bits, then writes only the views whose own bit, or the full-refresh bit
 * 0x8, is set. setVariable is the id-based entry point and forwards to the same setters.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;


public final class ImageTextBinding extends ProfileHeaderBinding  {

    public ImageTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array from the inflated layout. Slot 0 holds a
        // ConstraintLayout whose tag is cleared below, and slots 1 to 3 go to the base
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.avatarView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.nameView.setTag(null);
        this.phoneView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets only the full-refresh bit, so the first pass writes all three views even if no
        // setter has run. Values not yet set are written as null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setNameText(String NameText) {
        this.nameText = NameText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under the same id that setVariable routes to this setter.
        notifyPropertyChanged(70);
        requestRebind();
    }
    @Override
    public final void setAvatarDrawable(Drawable AvatarDrawable) {
        this.avatarDrawable = AvatarDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }
    @Override
    public final void setPhoneText(String PhoneText) {
        // The phone value is stored in phoneText. executeBindings writes that field to phoneView
        // under bit 0x2.
        this.phoneText = PhoneText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags inside the lock means a setter that runs during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String displayName = this.nameText;
        String phoneText = this.phoneText;
        Drawable avatarDrawable = this.avatarDrawable;

        if ((dirtyFlags & 0x9L) != 0) {
                TextViewBindingAdapter.setText(this.nameView, displayName);
        }
        // Each mask pairs one value bit with 0x8. For example, after only setPhoneText the flags
        // are 0x2: 0x2 & 0x9 and 0x2 & 0xc are zero, so only phoneView is written.
        if ((dirtyFlags & 0xaL) != 0) {
                TextViewBindingAdapter.setText(this.phoneView, phoneText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                this.avatarView.setImageDrawable(avatarDrawable);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): displayName
        flag 1 (0x2L): phoneText
        flag 2 (0x4L): avatarDrawable
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false and stores nothing. A value of the wrong type throws
        // ClassCastException from the cast, while null passes through to the setter.
        if (variableId == 70) {
            setNameText((String) variable);
        } else if (variableId == 29) {
            setAvatarDrawable((Drawable) variable);
        } else if (variableId == 73) {
            setPhoneText((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
