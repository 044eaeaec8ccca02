/*
 * Converts the stored measurements when the user picks a units tab on UserFieldFragment, which is
 * kind 0. It compares the tab's tag with the view model's current units. On a change, it rescales
 * height and both weights by fixed factors, then writes them with the new units through
 * UnitsStateMapper in one state update. Other kinds, and unselect or reselect events, do nothing.
 */
package app.ui.userfield

import app.onboarding.flow.SignUpBaseFragment
import app.onboarding.state.UnitsStateMapper
import com.google.android.material.tabs.TabLayout
import tech.torravel.fastingapp.ui.onboarding.zenleto.user_field.UserFieldFragment
import units.UnitSystem as Units

internal class UserFieldTabListener(
    private val owner: SignUpBaseFragment<*>,
    private val kind: Int
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        when (kind) {
            0 -> {
                val fragment = owner as UserFieldFragment
                val currentUnits = fragment.signUpViewModel.currentState.units
                val selectedUnits = tab.tag as Units
                // Picking the tab for the units already in state changes nothing.
                if (currentUnits == selectedUnits) {
                    return
                }
                val vm = fragment.signUpViewModel
                if (vm.currentState.units == selectedUnits) {
                    return
                }
                val user = vm.currentState
                // A null height, weight or target weight stays null and is passed on as null.
                val height = user.height
                val convertedHeight = height?.let { h ->
                    when (selectedUnits) {
                        // The Float factor widens to Double, so results carry float rounding;
                        // switching to imperial turns 180 into about 70.87, and switching back
                        // turns 70.87 into about 180.
                        Units.IMPERIAL -> h.toDouble() * 0.393701f
                        Units.METRIC -> h.toDouble() / 0.393701f
                    }
                }
                val weight = user.weight
                val convertedWeight = weight?.let { w ->
                    when (selectedUnits) {
                        // Imperial divides and metric multiplies by the same factor: 70 becomes
                        // about 154.32, and 154.32 returns to about 70.
                        Units.IMPERIAL -> w.toDouble() / 0.45359236f
                        Units.METRIC -> w.toDouble() * 0.45359236f
                    }
                }
                val targetWeight = user.targetWeight
                val convertedTargetWeight = targetWeight?.let { tw ->
                    when (selectedUnits) {
                        Units.IMPERIAL -> tw.toDouble() / 0.45359236f
                        Units.METRIC -> tw.toDouble() * 0.45359236f
                    }
                }
                // The converted values replace the previous ones together with the new units, so a
                // second switch converts the already converted numbers.
                vm.setState(
                    UnitsStateMapper.withUnits(
                        vm,
                        convertedWeight,
                        convertedTargetWeight,
                        convertedHeight,
                        units = selectedUnits
                    )
                )
            }
            // The other kind (UserFieldAFragment) waits in UserFieldTabListenerPending until that screen compiles.
            else -> Unit
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
