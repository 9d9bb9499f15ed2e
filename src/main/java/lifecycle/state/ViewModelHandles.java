/*
 * createHandle casts the owner to g1_2 and passes its h() result, with the owner itself, to a new
 * ViewModelHandle. An owner that is not a g1_2 throws ClassCastException.
 */
package lifecycle.state;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.g1_2;

public abstract class ViewModelHandles {

    public interface ResultCallback<D> {
        void onResult(Object data);
    }

    public static ViewModelHandle createHandle(a0_2 owner) {
        return new ViewModelHandle(owner, ((g1_2) owner).h());
    }
}
