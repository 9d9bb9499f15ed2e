/*
 * Declares an empty class nesting another empty class.
 */
package app.util

class Markers {
    class Marker
}
