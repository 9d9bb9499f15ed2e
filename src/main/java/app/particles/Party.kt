/*
 * Describes one burst: direction, spread, speed limits, damping, sizes, colors, shapes, lifetime,
 * fade, origin, delay, rotation and emitter config. Only colors, position and emitter must be
 * given.
 */
package app.particles

import nl.dionsegijn.konfetti.core.emitter.EmitterConfig
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size

data class Party(
    val angle: Int = 90,
    val spread: Int = 360,
    val speed: Float = 0f,
    val maxSpeed: Float = 15f,
    val damping: Float = 0.9F,
    val size: List<Size> = listOf(Size.SMALL, Size.MEDIUM, Size.LARGE),
    val colors: List<Int>,
    val shapes: List<Shape> = listOf(Shape.Square, Shape.Circle),
    val timeToLive: Long = 2000,
    val fadeOutEnabled: Boolean = true,
    val position: Position,
    val delay: Int = 0,
    val rotation: Rotation = Rotation(),
    val emitter: EmitterConfig,
)
