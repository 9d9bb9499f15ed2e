/*
 * Process-wide holder for update check state as observable flows, plus a parser for update type
 * strings.
 */
package updatecheck

import kotlinx.coroutines.flow.MutableStateFlow

object UpdateStateHolder {
    val updateInfo = MutableStateFlow<UpdateAvailability?>(null)
    val isUpdateVisible = MutableStateFlow(false)

    /**
     * Exact, case-sensitive match: "force_update" gives IMMEDIATE and "soft_update" gives
     * FLEXIBLE. Null, blank or anything else, "no_update" included, gives NONE.
     */
    fun parseUpdateType( s: String?): UpdateAvailability.UpdateType {
        return if (s.isNullOrBlank()) UpdateAvailability.UpdateType.NONE
        else when (s) {
            UpdateAvailability.UpdateType.IMMEDIATE.asString-> UpdateAvailability.UpdateType.IMMEDIATE
            UpdateAvailability.UpdateType.FLEXIBLE.asString ->UpdateAvailability.UpdateType.FLEXIBLE

            else -> UpdateAvailability.UpdateType.NONE
        }
    }

}
