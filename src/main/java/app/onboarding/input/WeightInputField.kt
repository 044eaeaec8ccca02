/*
 * Shows, validates and writes the current user's weight. The range follows the user's usesStone
 * and usesPounds flags, and typed text is written back through copyUser and updateUser only when
 * it changes the value.
 */
package app.onboarding.input

import android.content.Context
import app.units.model.LinkSource
import app.units.provider.RangeProvider
import app.units.provider.UnitsProvider
import app.util.roundToScale
import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel
import java.math.RoundingMode

class WeightInputField(
    context: Context,
    viewModel: SignUpViewModel,
    unitsProvider: UnitsProvider,
    val rangeProvider: RangeProvider
) : BaseInputField(context, viewModel, unitsProvider) {

    override fun getRange(): Pair<Int, Int> {
        val vm = viewModel
        // Fixed bounds per unit system: kg, lb, st
        return when {
            vm.currentUser().usesStone() -> Pair(30, 150)
            vm.currentUser().usesPounds() -> Pair(66, 331)
            else -> Pair(4, 24)
        }
    }

    /**
     * Example: a stored 65.0 and a typed "65" both round to 65.0, so nothing is written, while
     * "65.5" is written. Unparsable text becomes null and clears a stored weight.
     */
    override fun onTextEntered(text: String) {
        val weight = text.toDoubleOrNull()
        val vm = viewModel
        val prev = vm.currentUser().weight
        if (prev?.roundToScale(1, RoundingMode.HALF_DOWN) != weight?.roundToScale(
                1,
                RoundingMode.HALF_DOWN
            ) && weight != vm.currentUser().weight
        ) {
            vm.updateUser(vm.copyUser(weight = weight))
        }
    }

    override fun extractValue(user: LinkSource): Double? {
        return user.weightValue()
    }
}
