/*
 * Declares an empty class whose only member is an empty nested class.
 */
package app.support

class SupportPlaceholder {
    class Marker
}
