/*
 * Reads the hydration picker's arguments and builds its calculator, as a zero-argument function
 * whose result is chosen by the value code. Code 0 builds the calculator, 1 and 3 read the current
 * and recommended floats, 2 reads the source screen, and any other code reads the unit system.
 * HydrationPickerDialog calls it from its lazy properties, so code 0 in turn triggers the lazies
 * for codes 4, 1 and 2.
 */
package hydration

import android.os.Build
import calculators.ImperialCalculator
import calculators.MetricCalculator
import kotlin.jvm.internal.Lambda
import units.UnitSystem

class HydrationArgsFactory(
    private val owner: HydrationPickerDialog,
    private val value: Int,
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any = when (value) {
        0 -> {
            owner.run {
                when (units) {
                    UnitSystem.METRIC -> MetricCalculator(currentValue, screen)
                    UnitSystem.IMPERIAL -> ImperialCalculator(currentValue, screen)
                }
            }
        }
        1 -> {
            // A missing key yields 0f rather than an error.
            owner.requireArguments().getFloat("arg_current_value")
        }
        2 -> {
            val requireArguments = owner.requireArguments()
            // From API 33 the typed getSerializable overload is used; older versions cast the
            // untyped result. A missing value throws a NullPointerException naming the class.
            val fromScreen: SectionType? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments.getSerializable("arg_from_screen", SectionType::class.java)
            } else requireArguments.getSerializable("arg_from_screen") as SectionType?
            fromScreen
                ?: throw NullPointerException(SectionType::class.java.name + " is null")
        }
        3 -> {
            owner.requireArguments().getFloat("arg_recommend_value")
        }
        else -> {
            val requireArguments: android.os.Bundle = owner.requireArguments()

            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments.getSerializable("arg_units", UnitSystem::class.java)
            } else requireArguments.getSerializable("arg_units") as UnitSystem?)
                ?: throw NullPointerException(UnitSystem::class.java.name + " is null")
        }
    }
}
