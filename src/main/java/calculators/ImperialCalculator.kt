package calculators

import fasteasy.dailyburn.fastingtracker.R
import hydration.SectionType

/** US fluid ounces in steps of 0.5; the picked value is stored in millilitres (29.574 ml an ounce). */
class ImperialCalculator(currentValue: Float, screen: SectionType) : HydrationCalculator(currentValue, screen) {
    override val step = 0.5f
    override val min = if (screen == SectionType.SETTINGS) 16f else 0.5f
    override val max = if (screen == SectionType.SETTINGS) 170f else 68f
    override val defaultValue = if (screen == SectionType.SETTINGS) 68f else 8.5f

    override fun getPostfixRes(): Int = R.string.units_oz

    override fun toAmount(value: Float): Float = value * 29.574f

    override fun format(value: Float): String = value.toString()
}
