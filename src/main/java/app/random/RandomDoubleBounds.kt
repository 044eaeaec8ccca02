package app.random

import java.util.Random

/**
 * Holds a [random] generator together with lower bounds.
 */
class RandomDoubleBounds(val random: Random) {
    /**
     * Lower bounds of different types.
     */
    var lowerDouble: Double = 0.0
    var lowerFloat: Float = 0f
    /**
     * Starts null, while both primitive lower bounds start at zero.
     */
    var lowerBoxedDouble: Double? = null
}
