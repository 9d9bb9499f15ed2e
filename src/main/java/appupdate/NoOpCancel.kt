/*
 * Reusable no-argument callback that does nothing; default for onCancelled.
 */
package appupdate

object NoOpCancel: () -> Unit {
    override fun invoke() = Unit
}
