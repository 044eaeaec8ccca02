/*
 * Offers millilitre amounts in 50 ml steps, stored unchanged.
 */
package calculators

import fasteasy.dailyburn.fastingtracker.R
import hydration.SectionType

/** Millilitres in steps of 50. */
class MetricCalculator(currentValue: Float, screen: SectionType) : HydrationCalculator(currentValue, screen) {
    override val step = 50f
    /**
     * Settings runs from 500 to 5000, giving 91 items; other screens run from 50 to 2000, giving
     * 40.
     */
    override val min = if (screen == SectionType.SETTINGS) 500f else 50f
    override val max = if (screen == SectionType.SETTINGS) 5000f else 2000f
    override val defaultValue = if (screen == SectionType.SETTINGS) 2000f else 250f

    override fun getPostfixRes(): Int = R.string.units_ml

    override fun toAmount(value: Float): Float = value

    /**
     * Drops the fraction, so 250f shows as 250.
     */
    override fun format(value: Float): String = value.toInt().toString()
}
