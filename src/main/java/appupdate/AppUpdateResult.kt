package appupdate

sealed interface AppUpdateResult {
    object Cancelled: AppUpdateResult
    object NotAvailable: AppUpdateResult       // An update is not available or allowed
    object InstallFailed: AppUpdateResult      // An immediate update failed to install
    /**
     * Wraps the exception from the info task failure.
     */
    data class OtherException(val e: Exception) : AppUpdateResult
}
