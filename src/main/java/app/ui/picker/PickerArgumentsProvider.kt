/*
 * Supplies one value from a UserFieldPickerDialog, chosen by argumentKind. Kind 0 gives a field
 * built by the dialog's factory, kind 1 the current value as a double, and kind 2 the unit system
 * from the arguments bundle. Any other kind gives the profile field from the bundle.
 */
package app.ui.picker

import android.os.Build
import app.fasting.model.ProfileField
import compat.BundleSerializables
import units.UnitSystem
import tech.torravel.fastingapp.ui.profile.personal.user_field.UserFieldPickerDialog

class PickerArgumentsProvider(
    private val dialog: UserFieldPickerDialog,
    private val argumentKind: Int
) : Function0<Any> {
    override fun invoke(): Any = with(dialog) {
        when (argumentKind) {
            0 -> factory.createField(
                pickerFieldLazy.value,
                contentLazy.value,
                actionLazy.value.toDouble()
            )
            // Bundle.getDouble returns 0.0 when the key is missing.
            1 -> requireArguments().getDouble("arg_current_value")
            2 -> {
                val bundle = requireArguments()
                // From API 33 the value is read through BundleSerializables; older versions use
                // getSerializable with a cast. A missing value throws a NullPointerException that
                // names the expected type.
                val units = if (Build.VERSION.SDK_INT >= 33) {
                    BundleSerializables.getUnits(bundle)
                } else {
                    bundle.getSerializable("arg_units") as UnitSystem?
                }
                (units ?: throw NullPointerException("${UnitSystem::class.java.name} is null")) as UnitSystem
            }
            else -> {
                // Any argumentKind other than 0, 1 or 2, for example 5, also lands here.
                val bundle = requireArguments()
                val userField = if (Build.VERSION.SDK_INT >= 33) {
                    BundleSerializables.getUserField(bundle)
                } else {
                    bundle.getSerializable("arg_user_field") as ProfileField?
                }
                (userField ?: throw NullPointerException("${ProfileField::class.java.name} is null")) as ProfileField
            }
        }
    }
}
