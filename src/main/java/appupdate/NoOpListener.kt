/*
 * Reusable no-argument callback that does nothing; default for onFailed.
 */
package appupdate

object NoOpListener: () -> Unit {
    override fun invoke() = Unit
}
