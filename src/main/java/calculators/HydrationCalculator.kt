package calculators

import hydration.SectionType
import kotlin.math.roundToInt

/**
 * Stand-in from its callers (HydrationPickerDialog and its listeners). The amounts the picker offers, in the
 * user's unit: [step]-spaced values from [min] to [max] (a drink's portion on the hydration screen, the daily goal
 * in the settings), the index of a value, and the picked value as the millilitres the screens store.
 */
abstract class HydrationCalculator(
    private val currentValue: Float,
    protected val screen: SectionType,
) {
    protected abstract val step: Float
    protected abstract val min: Float
    protected abstract val max: Float

    // The start for a value the picker does not have yet (a custom portion still at 0).
    protected abstract val defaultValue: Float

    abstract fun getPostfixRes(): Int

    abstract fun toAmount(value: Float): Float

    protected abstract fun format(value: Float): String

    fun getPickerItems(): List<String> = (0..((max - min) / step).roundToInt()).map { format(min + it * step) }

    // The nearest item, the first or last for a value outside the range.
    fun getIndexFor(value: Float): Int = ((value - min) / step).roundToInt().coerceIn(0, ((max - min) / step).roundToInt())

    fun getCurrentValueIndex(): Int = getIndexFor(currentValue)

    fun getInitialIndex(): Int = getIndexFor(if (currentValue > 0f) currentValue else defaultValue)
}
