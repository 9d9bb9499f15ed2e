package logout

import app.user.profile.StudentInfo
import kotlinx.coroutines.flow.Flow as e

/**
 * Any implementer of ThemeSession must also implement StudentInfo.
 */
interface ThemeSession: StudentInfo {
    val appThemeFlow: e<String>
    suspend fun setIsLoggedIn(isLoggedIn: Boolean)
}
