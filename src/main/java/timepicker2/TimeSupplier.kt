/*
 * Lazy initializer for TimePickerDialog, chosen by kind. Kind 0 builds a time source for today at
 * the dialog's starting time, using the 24-hour or 12-hour source to match the device setting. Any
 * other kind reads that starting LocalTime from the fragment arguments and throws rather than
 * yield null.
 */
package timepicker2

import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import app.datepicker.TwelveHourTimeSource
import app.datepicker.TwentyFourHourTimeSource
import app.pedometer.util.today
import java.io.Serializable
import java.time.LocalDateTime
import java.time.LocalTime

class TimeSupplier(
    val kind: Int,
    val fragment: TimePickerDialog,
) : Function0<Any> {
    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                val context = fragment.requireContext()
                val date = LocalDateTime.of(today(), fragment.timeValue.value as LocalTime)
                return if (DateFormat.is24HourFormat(context)) {
                    TwentyFourHourTimeSource(date)
                } else {
                    TwelveHourTimeSource(date)
                }
            }
            else -> {
                // requireArguments throws IllegalStateException when the fragment has no
                // arguments. On older API levels getSerializable returns null for an absent key,
                // and the check below turns that into a NullPointerException.
                val bundle: Bundle = fragment.requireArguments()
                // From API level 33 on the argument is read through a separate lookup
                val value: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    BundleArgs.getCurrentValue(bundle)
                } else {
                    bundle.getSerializable("arg_current_value") as LocalTime?
                }
                if (value == null) {
                    throw NullPointerException(LocalTime::class.java.name + " is null")
                }
                return value as LocalTime
            }
        }
    }
}
