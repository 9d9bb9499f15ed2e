/*
 * Holds one piece's draw state: position, size, color, rotation, horizontal scale, shape and
 * alpha.
 */
package app.particles

import nl.dionsegijn.konfetti.core.models.Shape

data class Particle(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val color: Int,
    val rotation: Float,
    val scaleX: Float,
    val shape: Shape,
    val alpha: Int,
)
