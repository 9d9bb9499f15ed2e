/*
 * Reusable no-argument callback that does nothing; default for onDownloaded.
 */
package appupdate

object NoOpCallback: () -> Unit {
    override fun invoke() = Unit
}
