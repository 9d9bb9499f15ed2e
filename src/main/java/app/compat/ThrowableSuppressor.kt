package app.compat

open class ThrowableSuppressor : wg.a_2() {

    /**
     * Final so subclasses cannot skip the SDK level check.
     */
    final override fun a(cause: Throwable, exception: Throwable) {
        val sdkInt = BuildVersion.sdkInt
        // An unknown SDK level is treated as supporting suppressed exceptions.
        if (sdkInt == null || sdkInt >= 19) {
            // Throwable.addSuppressed is available from API 19; lower levels use the base
            // behaviour.
            cause.addSuppressed(exception)
        } else {
            super.a(cause, exception)
        }
    }

    /**
     * sdkInt is computed once, on first use of BuildVersion.
     */
    object BuildVersion {

        // SDK_INT read reflectively; null when unavailable or not positive.
        val sdkInt: Int? =
            try {
                val field = Class.forName("android.os.Build\$VERSION").getField("SDK_INT")
                (field.get(null) as? Int)?.takeIf { it > 0 }
            } catch (_: Throwable) {
                null
            }
    }
}
