/*
 * Reusable result callback that discards any AppUpdateResult passed to it.
 */
package appupdate

object IgnoreResult: (AppUpdateResult) -> Unit {
    override fun invoke(result: AppUpdateResult) = Unit
}
