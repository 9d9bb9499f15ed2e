/*
 * Declares an empty class whose only member is an empty nested class.
 */
package app.di.provider

class SettingsPlaceholder {
    class Marker
}
