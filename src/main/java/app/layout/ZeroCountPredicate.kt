/*
 * Matches particles whose count is zero or negative.
 */
package app.layout

import app.particles.Particle

object ZeroCountPredicate : (Particle) -> Boolean {
    override fun invoke(particle: Particle) = particle.count <= 0
}
