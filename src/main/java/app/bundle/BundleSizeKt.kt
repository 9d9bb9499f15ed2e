package app.bundle

import android.os.Bundle
import android.util.Size
import android.util.SizeF

/** Store a Size inside a Bundle. */
fun putSize(bundle: Bundle, key: String, size: Size?) {
    // A null size is stored as a null value under the key.
    bundle.putSize(key, size)
}

/** Store a SizeF inside a Bundle. */
fun putSizeF(bundle: Bundle, key: String, sizeF: SizeF?) {
    bundle.putSizeF(key, sizeF)
}
