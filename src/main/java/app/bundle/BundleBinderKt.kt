package app.bundle

import android.os.Bundle
import android.os.IBinder

/** Store a Binder inside a Bundle. */
fun putBinder(bundle: Bundle, key: String, binder: IBinder?) {
    // A null binder is stored under the key as a null value.
    bundle.putBinder(key, binder)
}
