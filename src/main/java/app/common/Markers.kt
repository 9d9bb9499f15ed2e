/*
 * Declares an empty nested Marker class inside an otherwise empty Markers holder.
 */
package app.common

class Markers {
    class Marker
}
