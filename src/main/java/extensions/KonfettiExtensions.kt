package extensions

import android.graphics.Color
import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.xml.KonfettiView

/**
 * One burst of confetti from the upper middle of the view (the level-completed and thank-you
 * screens).
 */
fun KonfettiView.wave() {
    start(
        Party(
            spread = 360,
            speed = 0f,
            maxSpeed = 30f,
            damping = 0.9f,
            colors = listOf(Color.YELLOW, Color.GREEN, Color.MAGENTA, Color.CYAN),
            position = Position.Relative(0.5, 0.3),
            emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100)
        )
    )
}
