/*
 * Adapts a no-argument callback to take, and ignore, a Void? result.
 */
package appupdate

class VoidCallbackAdapter(
    private val callback: () -> Unit
) : (Void?) -> Unit {

    override fun invoke(result: Void?) {
        callback()
    }
}
