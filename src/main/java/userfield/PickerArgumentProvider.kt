/*
 * Supplies values to a picker dialog through one class: kind chooses between dismissing the
 * dialog, building its content from the factory, or reading the current value, unit system or user
 * field from the dialog's arguments.
 */
package userfield

import android.os.Build
import app.fasting.model.ProfileField
import tech.torravel.fastingapp.ui.profile.personal.user_field.compose.UserFieldPickerComposeDialog
import units.UnitSystem

internal class PickerArgumentProvider(
    private val dialog: UserFieldPickerComposeDialog,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        // Any kind other than 0 to 3 falls through to reading the user field.
        when (kind) {
            0 -> {
                dialog.dismiss()
                return Unit
            }
            1 -> {
                return dialog.factory.create(
                    dialog.pickerArgs.value,
                    dialog.contentLazy.value,
                    dialog.actionLazy.value.toDouble()
                )
            }
            2 -> {
                // requireArguments throws if the dialog has no arguments; a missing key yields 0.0
                // rather than an error.
                return dialog.requireArguments().getDouble("arg_current_value")
            }
            3 -> {
                val bundle = dialog.requireArguments()
                // From API 33 the typed getSerializable is used; older versions use the untyped
                // call plus a cast.
                val units = if (Build.VERSION.SDK_INT >= 33) bundle.getSerializable("arg_units", UnitSystem::class.java)
                else bundle.getSerializable("arg_units") as UnitSystem?
                if (units != null)
                    return units
                // A missing unit system fails at once with its class name in the message, not
                // later in the picker.
                throw NullPointerException(UnitSystem::class.java.getName() + " is null")
            }
            else -> {
                val bundle = dialog.requireArguments()
                val userField = if (Build.VERSION.SDK_INT >= 33) bundle.getSerializable("arg_user_field", ProfileField::class.java)
                else bundle.getSerializable("arg_user_field") as ProfileField?
                if (userField != null)
                    return userField
                throw NullPointerException(ProfileField::class.java.getName() + " is null")
            }
        }
    }
}
