package app.ui.userfield

import app.binding.FragmentObUserFieldABinding
import app.onboarding.flow.SignUpBaseFragment
import app.onboarding.input.BaseInputField
import app.onboarding.state.UnitsStateMapper
import com.google.android.material.tabs.TabLayout
import tech.torravel.fastingapp.ui.onboarding.zenleto.user_field.UserFieldFragment
import tech.torravel.fastingapp.ui.onboarding.zenleto.user_field_a.UserFieldAFragment
import tech.torravel.fitapps_userfields.model.Units

/**
 * kind 0 drives UserFieldFragment tabs tagged with Units. Any other kind drives UserFieldAFragment
 * tabs tagged with unit names as strings, including "STONE".
 */
internal class UserFieldTabListener(
    private val owner: SignUpBaseFragment,
    private val kind: Int
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        when (kind) {
            0 -> {
                val fragment = owner as UserFieldFragment
                val currentUnits = fragment.signUpViewModel.currentState.units
                val selectedUnits = tab.tag as Units
                if (currentUnits == selectedUnits) {
                    return
                }
                val vm = fragment.signUpViewModel
                if (vm.currentState.units == selectedUnits) {
                    return
                }
                val user = vm.currentState
                val height = user.height
                // Height converts between centimetres and inches: 170 cm becomes about 66.9 in,
                // and dividing converts back.
                val convertedHeight = height?.let { h ->
                    when (selectedUnits) {
                        Units.IMPERIAL -> h.toDouble() * 0.393701f
                        Units.METRIC -> h.toDouble() / 0.393701f
                    }
                }
                val weight = user.weight
                // Weight converts at 0.45359236 kg per pound: 70 kg becomes about 154.3 lb.
                val convertedWeight = weight?.let { w ->
                    when (selectedUnits) {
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
