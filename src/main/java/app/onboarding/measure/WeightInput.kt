/*
 * Backs either the current or the target weight field on top of RangeUnitInputField, with mode
 * choosing the field. getRange gives bounds per unit system, and getValue hands the matching
 * stored weight to the inherited code. applyValue parses the text and writes it back to that same
 * field.
 */
package app.onboarding.measure

import android.content.Context
import app.util.roundToScale
import app.input.RangeUnitInputField
import app.units.model.LinkSource
import units.UnitSystem
import app.provider.RangeProvider
import app.provider.UnitsProvider
import java.math.RoundingMode
import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel

class WeightInput(
    context: Context,
    userViewModel: SignUpViewModel,
    unitsProvider: UnitsProvider,
    private val rangeProvider: RangeProvider,
    // 0 edits the target weight, any other value the current weight
    private val mode: Int
) : RangeUnitInputField(context, userViewModel, unitsProvider) {

    override fun getRange(): Pair<Int, Int> {
        return when (userViewModel.currentState.units) {
            // Bounds are whole numbers in the state's unit system and switch as soon as the units
            // change.
            UnitSystem.IMPERIAL -> Pair(66, 331)
            UnitSystem.METRIC -> Pair(30, 150)
        }
    }

    override fun applyValue(text: String) {
        // Empty or unparseable text gives null, which can clear the stored weight.
        val value = text.toDoubleOrNull()
        val user = userViewModel.currentState
        if (mode == 0) {
            val oldValue = user.targetWeight
            // Writes only when the values differ after roundToScale at one decimal with HALF_DOWN
            // and also differ raw; a null on one side counts as a change.
            if (oldValue?.roundToScale(1, RoundingMode.HALF_DOWN) != value?.roundToScale(1, RoundingMode.HALF_DOWN) && value != user.targetWeight) {
                userViewModel.setState(userViewModel.currentState.copy(targetWeight = value))
            }
        } else {
            val oldValue = user.weight
            if (oldValue?.roundToScale(1, RoundingMode.HALF_DOWN) != value?.roundToScale(1, RoundingMode.HALF_DOWN) && value != user.weight) {
                userViewModel.setState(userViewModel.currentState.copy(weight = value))
            }
        }
    }

    override fun getValue(user: LinkSource): Double? {
        // The same mode test as applyValue, so the inherited code reads the field that this input
        // writes.
        return if (mode == 0) user.targetWeight else user.weight
    }
}
