/*
 * Reports whether the current user's storage is unlocked through the UserManager system service.
 */
package app.bundle;

import android.content.Context;
import android.os.UserManager;

public final class UserManagerCompat {
    public static boolean isUserUnlocked(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }
}
