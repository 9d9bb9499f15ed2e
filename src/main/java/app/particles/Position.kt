/*
 * Origin choices: absolute Float coordinates, relative Double coordinates, or a range between two
 * Positions.
 */
package app.particles

sealed class Position {
    data class Absolute(val x: Float, val y: Float): Position()
    data class Relative(val x: Double, val y: Double): Position()
    data class between(val min: Position, val max: Position): Position()
}
