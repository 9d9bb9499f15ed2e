/*
 * Groups the logout, connection reset, device identity and theme contracts, plus the application
 * Context.
 */
package logout

import android.content.Context
import app.user.profile.DeviceIdentity

interface AppDependencies: LogoutController, ConnectionPoolResetter, DeviceIdentity, ThemeSession {
    val applicationContext: Context
}
