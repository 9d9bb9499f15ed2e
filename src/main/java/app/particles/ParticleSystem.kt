/*
 * Bundles one Party with an emitter built from its emitter config and the system display density,
 * plus its creation time and a particle list.
 */
package app.particles

import android.content.res.Resources
import nl.dionsegijn.konfetti.core.emitter.PartyEmitter as Emitter

class ParticleSystem constructor(val party: Party) {
    val startTime: Long = System.currentTimeMillis()
    var active: Boolean = true
    var renderer: Emitter = Emitter(
        party.emitter,
        Resources
            .getSystem()
            .displayMetrics.density
    )
    val particles: ArrayList<Particle> = ArrayList()
}
