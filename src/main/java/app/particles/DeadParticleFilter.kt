package app.particles

import nl.dionsegijn.konfetti.core.emitter.Confetti

// True for pieces whose alpha has dropped to zero or below.
object DeadParticleFilter : (Confetti) -> Boolean {

    /**
     * Implements a function type, so it can be passed straight to removeAll.
     */
    override fun invoke(it: Confetti): Boolean = it.alpha <= 0
}
