/*
 * Rotation settings: on/off, speed, variance, and separate 2D and 3D multipliers.
 */
package app.particles

data class Rotation(
    val enabled: Boolean = true,
    val speed: Float = 1f,
    val variance: Float = 0.5f,
    val multiplier2D: Float = 8f,
    val multiplier3D: Float = 1.5f,
)
