/*
 * Receives the results of the time pickers and the warning dialog. The time modes set their edit
 * flag, read the picked LocalDateTime, and replace the state with the new time and a recomputed
 * duration. The other mode calls updateFastingState only for the delete type sent by the delete
 * tap. A value missing from the bundle throws NullPointerException.
 */
package app.fasting.complete

import android.os.Build
import android.os.Bundle
import app.dialog.DialogArguments
import tech.torravel.fastingapp.ui.fasting.complete.FastingCompleteFragment
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

// mode: 0 start time picked, 1 end time picked, anything else warning dialog result
class FastingCompleteResultListener(
    private val fragment: FastingCompleteFragment,
    private val mode: Int
) : Function2<String, Bundle, Unit> {

    /**
     * Allows the untyped getSerializable, which is used below API 33.
     */
    @Suppress("DEPRECATION")
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (mode) {
            0 -> {
                // Set before the bundle is read, so it stays true even when no state is loaded.
                fragment.isSelectionLocked = true
                val dateTime = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("arg_selected_date_time", LocalDateTime::class.java)
                } else {
                    bundle.getSerializable("arg_selected_date_time") as LocalDateTime?
                }) ?: throw NullPointerException(LocalDateTime::class.java.name + " is null")
                val mutableState = fragment.fastingViewModel.mutableState
                val value = mutableState.value
                if (value != null) {
                    // The duration is the kept end minus the new start in milliseconds: 20:00 to
                    // 12:00 the next day gives 57,600,000.
                    mutableState.value = value.copy(
                        startFastingDate = dateTime,
                        fastDurationMillis = ChronoUnit.MILLIS.between(dateTime, value.endFastingDate)
                    )
                }
            }
            1 -> {
                fragment.isDialogShown = true
                val dateTime = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("arg_selected_date_time", LocalDateTime::class.java)
                } else {
                    bundle.getSerializable("arg_selected_date_time") as LocalDateTime?
                }) ?: throw NullPointerException(LocalDateTime::class.java.name + " is null")
                val mutableState = fragment.fastingViewModel.mutableState
                val value = mutableState.value
                if (value != null) {
                    // The duration is recomputed from the kept start, so the save event's hour
                    // counts match the new end.
                    mutableState.value = value.copy(
                        endFastingDate = dateTime,
                        fastDurationMillis = ChronoUnit.MILLIS.between(value.startFastingDate, dateTime)
                    )
                }
            }
            else -> {
                val type = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("key_type", DialogArguments::class.java)
                } else {
                    bundle.getSerializable("key_type") as DialogArguments?
                }) ?: throw NullPointerException(DialogArguments::class.java.name + " is null")
                if (type == DialogArguments.DELETE_COMPLETE_FATING) {
                    fragment.fastingViewModel.updateFastingState()
                }
            }
        }
    }
}
