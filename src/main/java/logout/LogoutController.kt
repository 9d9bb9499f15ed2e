/*
 * Holds a Boolean refresh flow and a state flow of the current logout source, with calls that
 * trigger or reset logout.
 */
package logout

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

interface LogoutController {
    val refreshAPIDataFlow: MutableSharedFlow<Boolean>
    val logoutUserChannel: MutableStateFlow<LogoutSource>
    fun logoutCallFromUser()
    fun resetLogoutChannel()

    enum class LogoutSource{
        FROM_API, FROM_USER, FROM_DEEPLINK, NONE, FROM_USER_CLICK
    }
}
