package app.ui.userfield

import app.binding.FragmentObUserFieldABinding
import app.onboarding.flow.SignUpBaseFragment
import app.onboarding.input.BaseInputField
import com.google.android.material.tabs.TabLayout
import tech.torravel.fastingapp.ui.onboarding.zenleto.user_field_a.UserFieldAFragment
import units.UnitSystem as Units

/**
 * UserFieldTabListener's other kind (moved whole from it): its screen, UserFieldAFragment, is declared nowhere;
 * it moves back into it when that screen compiles.
 */
internal class UserFieldTabListenerPending(
    private val owner: SignUpBaseFragment<*>,
    private val kind: Int
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        when (kind) {
            else -> {
                val fragment = owner as UserFieldAFragment
                val currentUnits = fragment.signUpViewModel.currentState
                    .getUnitsName(UserFieldAFragment.isWeightField(fragment.screenId))
                val selectedUnits = tab.tag as String
                if (currentUnits == selectedUnits) {
                    return
                }
                val vm = fragment.signUpViewModel
                // Converts when entering stone, switching unit system, or leaving stone for its
                // own base system. Otherwise only the text below is refreshed.
                if (!vm.currentState.isStone && selectedUnits == "STONE" ||
                    vm.currentState.units != Units.valueOf(selectedUnits) ||
                    vm.currentState.isStone && vm.currentState.units == Units.valueOf(selectedUnits)
                ) {
                    val user = vm.currentState
                    val prevUnitsName = user.getUnitsName(true)
                    val currentUnitsSystem = user.units
                    // Height has no stone form. It changes only when the metric/imperial system
                    // really flips, so picking stone leaves it as it is.
                    val convertedHeight = user.height?.let { h ->
                        var result = h.toDouble()
                        if (selectedUnits == Units.IMPERIAL.name) {
                            if (currentUnitsSystem == Units.METRIC) {
                                result *= 0.393701f
                            }
                        } else if (selectedUnits == Units.METRIC.name && currentUnitsSystem == Units.IMPERIAL) {
                            result /= 0.393701f
                        }
                        result
                    }
                    val convertedWeight = user.weight?.let { w ->
                        if (selectedUnits == Units.IMPERIAL.name) {
                            // From stone to pounds multiplies by 14, so 10 st becomes 140 lb.
                            if (prevUnitsName != "STONE") w.toDouble() / 0.45359236f else w.toDouble() * 14
                        } else {
                            val factor = if (selectedUnits == Units.METRIC.name) {
                                // 6.3503 kg per stone, so 10 st becomes about 63.5 kg.
                                if (prevUnitsName == "STONE") 6.3503f else 0.45359236f
                            } else {
                                // Into stone: 0.1575 and 0.0714 are about 1/6.3503 and 1/14, so 70
                                // kg becomes about 11 st.
                                if (prevUnitsName == Units.METRIC.name) 0.1575f else 0.0714f
                            }
                            w.toDouble() * factor
                        }
                    }
                    val convertedTargetWeight = user.targetWeight?.let { tw ->
                        if (selectedUnits == Units.IMPERIAL.name) {
                            if (prevUnitsName != "STONE") tw.toDouble() / 0.45359236f else tw.toDouble() * 14
                        } else {
                            val factor = if (selectedUnits == Units.METRIC.name) {
                                if (prevUnitsName == "STONE") 6.3503f else 0.45359236f
                            } else {
                                if (prevUnitsName == Units.METRIC.name) 0.1575f else 0.0714f
                            }
                            tw.toDouble() * factor
                        }
                    }
                    vm.setState(user.copy(
                        units = if (selectedUnits != "STONE") Units.valueOf(selectedUnits) else currentUnitsSystem,
                        height = convertedHeight,
                        weight = convertedWeight,
                        targetWeight = convertedTargetWeight,
                        isStone = selectedUnits == "STONE"
                    ))
                }
                // Runs even when no conversion happened, so the field text follows the selected
                // tab.
                val viewModel = fragment.viewModel as? BaseInputField
                if (viewModel != null) {
                    val editText = (fragment.binding as FragmentObUserFieldABinding).editCurrentValue
                    viewModel.updateText(editText)
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
