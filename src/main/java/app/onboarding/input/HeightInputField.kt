/*
 * Shows, validates and writes the current user's targetWeight value. Range bounds come from the
 * same usesStone and usesPounds flags as the base class's unit suffix, and typed text goes back
 * through copyUser and updateUser.
 */
package app.onboarding.input

import android.content.Context
import app.units.model.LinkSource
import app.units.provider.RangeProvider
import app.units.provider.UnitsProvider
import app.util.roundToScale
import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel
import java.math.RoundingMode

class HeightInputField(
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
     * No update happens when the stored and typed values agree after one-decimal HALF_DOWN
     * rounding, so a stored 70.04 and a typed "70.0" change nothing. Unparsable text becomes null
     * and is written if a value was stored.
     */
    override fun onTextEntered(text: String) {
        val height = text.toDoubleOrNull()
        val vm = viewModel
        val prev = vm.currentUser().targetWeight
        if (prev?.roundToScale(1, RoundingMode.HALF_DOWN) != height?.roundToScale(
                1,
                RoundingMode.HALF_DOWN
            ) && height != vm.currentUser().targetWeight
        ) {
            vm.updateUser(vm.copyUser(targetWeight = height))
        }
    }

    override fun extractValue(user: LinkSource): Double? {
        return user.targetWeightValue()
    }
}
