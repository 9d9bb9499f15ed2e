/*
 * LocaleListApi offers three ways to get a LocaleList: one built from given locales, the adjusted
 * default, and the system default. When the class is initialised, the static block builds an empty
 * list once and discards it.
 */
package app.bundle;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {

    public static final class LocaleListApi {
        public static LocaleList create(Locale... locales) {
            return new LocaleList(locales);
        }

        public static LocaleList adjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }

        public static LocaleList systemDefault() {
            return LocaleList.getDefault();
        }
    }

    static {
        LocaleListApi.create();
    }

    @Override
    public boolean equals(Object obj) {
        // Comparing with another instance always fails with a NullPointerException.
        if (obj instanceof LocaleListCompat) {
            throw null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        throw null;
    }

    @Override
    public String toString() {
        throw null;
    }
}
