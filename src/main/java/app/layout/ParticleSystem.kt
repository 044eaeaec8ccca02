package app.layout

import xq.ConfettiConfig
import xq.ConfettiDrawer
import app.confetti.Gravity
import xq.Size2
import app.particles.Particle
import app.random.RandomDoubleBounds
import app.random.RandomFloatBounds
import app.ui2.ReferenceAction
import java.util.Random

/**
 * Модель частиц конфетти с учётом гравитации; конфигурация [ConfettiConfig] задаётся при создании,
 * поэтому для другой конфигурации нужна новая [ParticleSystem].
 */
class ParticleSystem(
    val location: RandomFloatBounds,
    val velocity: RandomDoubleBounds,
    val gravity: Gravity,
    val sizes: Array<Size2>,
    val shapes: Array<ConfettiDrawer>,
    val colors: IntArray,
    val config: ConfettiConfig,
    val emitter: Emitter
) {

    /**
     * Wall-clock time at which this system was built, taken once at construction.
     */
    val creationTime: Long = System.currentTimeMillis()
    val active: Boolean = true

    val random: Random = Random()
    val particles = ArrayList<Particle>()

    init {
        // Wired in init so the emitter reports to this system from the moment it exists.
        emitter.listener = ::ReferenceAction.invoke(this)
    }


}
