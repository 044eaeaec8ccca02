package app.onboarding.state

import app.meal3.MutableUser
import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel
import units.UnitSystem

/** The sign-up state with the values converted to other units (UserFieldTabListener kind 0). */
object UnitsStateMapper {
    fun withUnits(
        viewModel: SignUpViewModel,
        weight: Double?,
        targetWeight: Double?,
        height: Double?,
        units: UnitSystem,
    ): MutableUser = viewModel.currentState.copy(
        units = units,
        height = height,
        weight = weight,
        targetWeight = targetWeight,
    )
}
