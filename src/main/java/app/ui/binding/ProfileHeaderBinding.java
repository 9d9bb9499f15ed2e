/*
 * Abstract binding over an avatar image and name and phone text views. It carries three plain
 * variables (name text, avatar drawable and phone text), each changed through its abstract setter.
 * With no observed local fields, refreshes come only from those setters.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView avatarView;
    @NonNull
    public final TextView nameView;

    public String nameText;
    @NonNull
    public final TextView phoneView;

    public Drawable avatarDrawable;

    public String phoneText;

    /**
     * After component and root, the views come in the order avatar, name, phone.
     */
    public ProfileHeaderBinding(Object _bindingComponent , View _root , AppCompatImageView avatarView , TextView nameView , TextView phoneView ) {
            super(_bindingComponent, _root, 0);
            this.avatarView = avatarView;
            this.nameView = nameView;
            this.phoneView = phoneView;
        }
    public abstract void setPhoneText (@Nullable String phoneText );
    public abstract void setAvatarDrawable (@Nullable Drawable avatarDrawable );
    public abstract void setNameText (@Nullable String nameText );
}
