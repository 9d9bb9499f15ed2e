/*
 * Returns the locale list of a Configuration by calling its getLocales directly.
 */
package app.bundle;

import android.content.res.Configuration;
import android.os.LocaleList;

public final class ConfigurationCompat {
    public static LocaleList getLocales(Configuration configuration) {
        return configuration.getLocales();
    }
}
