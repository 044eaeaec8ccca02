package app.random

import java.util.Random

/**
 * Holds a [random] generator together with float bounds.
 */
class RandomFloatBounds(val random: Random) {
    /**
     * The primitive bounds.
     */
    var lowerFloat: Float = 0f
    /**
     * Both primitive bounds start at 0f; the boxed ones start null.
     */
    var upperFloat: Float = 0f

    /**
     * The boxed bounds.
     */
    var lowerBoxedFloat: Float? = null
    var upperBoxedFloat: Float? = null

}
