package app.onboarding.input

import android.content.Context
import app.provider.RangeProvider
import app.provider.UnitsProvider
import app.update.UnitLabelProvider

/**
 * Narrows the concrete providers to the interfaces the input fields take. This compiles only while
 * UnitLabelProvider is a UnitsProvider.
 */
class InputFieldDependencies(
    context: Context,
    unitsProvider: UnitLabelProvider,
    rangeProvider: RangeProvider
) {
    val context: Context = context
    val unitsProvider: UnitsProvider = unitsProvider
    val rangeProvider: RangeProvider = rangeProvider
}
