/*
 * Extends student info with an app theme flow and a suspending logged-in setter.
 */
package logout

import app.user.profile.StudentInfo
import kotlinx.coroutines.flow.Flow

interface ThemeSession: StudentInfo {
    val appThemeFlow: Flow<String>
    suspend fun setIsLoggedIn(isLoggedIn: Boolean)
}
