package logout

import kotlinx.coroutines.flow.MutableStateFlow as c0_2

interface LogoutController {
    val refreshAPIDataFlow: c0_2<Boolean>
    val logoutUserChannel: c0_2<LogoutSource>
    fun logoutCallFromUser()
    fun resetLogoutChannel()

    /**
     * Adding or reordering entries changes their ordinals and breaks exhaustive when expressions.
     */
    enum class LogoutSource{
        FROM_API, FROM_USER, FROM_DEEPLINK, NONE, FROM_USER_CLICK
    }
}
