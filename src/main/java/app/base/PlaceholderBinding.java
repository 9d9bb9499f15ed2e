/*
 * Data binding for a placeholder layout whose only bound value is the text of one TextView.
 * setText or setVariable with id 72 stores the string in onTitleChanged, sets dirty bit 1 and
 * requests a rebind. executeBindings then copies the stored string into the view whenever bit 1 or
 * the invalidate bit 2 is set. The image view is mapped but never bound.
 */
package app.base;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.allaro.education.R;


public final class PlaceholderBinding extends TextBinding {
    
    /**
     * Bit 1 marks a new text from setText and bit 2 marks invalidateAll; executeBindings acts on
     * mask 3, which covers either bit.
     */
    public long dirtyFlags;
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // The image has no binding expression, so it gets the fixed slot 2 of three; slot 1 is the
        // bound TextView and slot 0 is the root.
        viewIds.put(R.id.placeHolderImageView,2);
    }

    public PlaceholderBinding(DataBindingComponent bindingComponent, View container) {
        this(bindingComponent, container, ViewDataBinding.mapBindings(bindingComponent, container, 3, null, viewIds));
    }

    private PlaceholderBinding(DataBindingComponent bindingComponent, View container, Object[] bindings) {
        // The TextView in slot 1 becomes textView in TextBinding.
        super(bindingComponent,container, (TextView)bindings[1]);
        dirtyFlags = -1L;
        AppCompatImageView appCompatImageView=(AppCompatImageView)bindings[2];
        LinearLayout linearLayout=(LinearLayout)bindings[0];
        linearLayout.setTag(null);
        textView.setTag(null);
        // Stores this binding on the root so the binding can be found from the view.
        container.setTag(R.id.dataBinding, this);
        invalidateAll();
    }



    @Override
    public void executeBindings() {
        long l;
        String s;
        synchronized (this)
        {
            long l1 = dirtyFlags;
            dirtyFlags = 0L;
            l = l1;
        }
        // The text field is read outside the lock. Example: setText("Hi") sets bit 1, 1 & 3 is
        // non-zero, and the view shows "Hi".
        s = onTitleChanged;
        if((l&3L) !=0)
        {
            TextViewBindingAdapter.setText(textView,s);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this)
        {
            return (dirtyFlags!=0L);
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 2 makes the next pass rewrite the text even if setText was never called, so the
            // view shows null in that case.
            dirtyFlags=2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int fieldId, Object obj, int i)
    {
        return false;
    }

    @Override
    public void setText(String string)
    {
        this.onTitleChanged =string;
        synchronized (this)
        {
            dirtyFlags |=1L;
        }
        notifyPropertyChanged(72);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 72 goes to setText, and a non-String value fails the cast with a ClassCastException;
        // any other id returns false.
        if (variableId == 72) {
            setText((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
