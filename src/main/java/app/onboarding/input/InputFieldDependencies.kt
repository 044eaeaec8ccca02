package app.onboarding.input

import android.content.Context
import app.analytics.AppUtils
import app.units.provider.RangeProvider
import app.units.provider.UnitsProvider
import app.update.UnitLabelProvider

/**
 * Narrows the concrete providers to the interfaces the input fields take. This compiles only while
 * UnitLabelProvider is a UnitsProvider and AppUtils is a RangeProvider.
 */
class InputFieldDependencies(
    context: Context,
    unitsProvider: UnitLabelProvider,
    rangeProvider: AppUtils
) {
    val context: Context = context
    val unitsProvider: UnitsProvider = unitsProvider
    val rangeProvider: RangeProvider = rangeProvider
}
