package logout

import app.user.profile.StudentInfo
import sj.e

/**
 * Any implementer of ThemeSession must also implement StudentInfo.
 */
interface ThemeSession: StudentInfo {
    val appThemeFlow: e<String>
    suspend fun setIsLoggedIn(isLoggedIn: Boolean)
}
