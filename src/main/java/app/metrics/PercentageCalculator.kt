package app.metrics

import kotlin.math.roundToInt
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that yields [count] as a rounded percentage of [total],
 * or 0 when [total] is 0.
 */
class PercentageCalculator(
    val total: Int,
    val count: Int
) : ReadOnlyProperty<Any?, Int> {

    /**
     * Example: count 1 of total 3 gives 33.3, rounded to 33; a zero total returns 0 before
     * dividing.
     */
    override fun getValue(
        input: Any?,
        property: KProperty<*>
    ) = if (total == 0) 0
    else (count.toFloat() / total * 100).roundToInt()
}
