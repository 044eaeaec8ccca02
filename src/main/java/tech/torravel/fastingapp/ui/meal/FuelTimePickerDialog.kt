package tech.torravel.fastingapp.ui.meal

import android.os.Build
import android.os.Bundle
import java.time.LocalDateTime

/**
 * The meal's time picker, of which MealFragment calls only [handleFragmentResult]: the picked date-time under
 * "arg_selected_date_time", read as MealFragmentCallback reads the picker's result.
 */
class FuelTimePickerDialog {
    companion object {
        fun handleFragmentResult(bundle: Bundle): LocalDateTime {
            val dateTime = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("arg_selected_date_time", LocalDateTime::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("arg_selected_date_time") as LocalDateTime?
            }
            return dateTime ?: throw NullPointerException(LocalDateTime::class.java.name + " is null")
        }
    }
}
