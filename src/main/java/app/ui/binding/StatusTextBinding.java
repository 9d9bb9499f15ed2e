/*
 * Binds a small status row holding three text views. Text, timestamp and icon are each set through
 * a setter that stores the value, marks its own dirty bit and schedules a rebind. executeBindings
 * then pushes only the values whose bits, or the full-refresh bit, are set. setVariable routes the
 * numeric ids 70, 16 and 73 to those same setters, so generic callers and typed callers take one
 * path.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.allaro.education.R;


@SuppressWarnings({ "UnusedAssignment", "unchecked" })
public final class StatusTextBinding extends BaseTimestampBinding {
    // Bits: 0x1 text, 0x2 timestamp, 0x4 icon, 0x8 full refresh. The initial -1 is replaced by 0x8
    // when the constructor calls invalidateAll.
    public long dirtyFlags = -1;

    public final TextView timeStamp;

    public final TextView statusText;

    public StatusTextBinding(final DataBindingComponent compatComponent, final View root) {
        // Four slots, all found through layout tags, so no id map is passed.
        Object[] bindings = mapBindings(compatComponent, root, 4, null, null);
        super(compatComponent, root, (TextView) bindings[2]);
        final ConstraintLayout root2 = (ConstraintLayout) bindings[0];
        root2.setTag(null);
        this.timeStamp = (TextView) bindings[1];
        this.timeStamp.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: a full refresh replaces whatever individual bits were
            // pending, since 0x8 alone already refreshes every view.
            this.dirtyFlags = 0x8;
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
    public final void setText(final String mText) {
        this.mText = mText;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        // The id notified here is the same one setVariable maps to setText.
        notifyPropertyChanged(70);
        requestRebind();
    }

    @Override
    public final void setIcon(final Drawable mIcon) {
        this.mIcon = mIcon;
        synchronized (this) {
            this.dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void setTimestamp(final Long mTimestamp) {
        this.mTimestamp = mTimestamp;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(73);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final String text = this.mText;
        final Long timestamp = this.mTimestamp;
        final Drawable icon = this.mIcon;
        // Each view refreshes when its own bit or the full-refresh bit 0x8 is set: 0x9 for text,
        // 0xa for the timestamp and 0xc for the icon. For example, after setIcon alone dirtyFlags
        // is 0x4, so only the background changes.
        final long long_ = dirtyFlags & 0x9;
        final long long_2 = dirtyFlags & 0xa;
        String timeStampJavaLangLong = null;
        if (long_2 != 0) {
            // String concatenation turns the Long into its decimal text; for example, 42 becomes
            // "42".
            timeStampJavaLangLong = "" + timestamp;
        }
        if ((dirtyFlags & 0xc) != 0) {
            // The icon is applied as the background of the timestamp view, not as a compound
            // drawable.
            this.timeStamp.setBackground(icon);
        }
        if (long_ != 0) {
            TextViewBindingAdapter.setText(this.statusText, text);
        }
        if (long_2 != 0) {
            TextViewBindingAdapter.setText(this.textView, timeStampJavaLangLong);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 70) {
            setText((String) variable);
        } else if (variableId == 16) {
            setIcon((Drawable) variable);
        } else if (variableId == 73) {
            setTimestamp((Long) variable);
        } else {
            return false;
        }
        return true;
    }
}
