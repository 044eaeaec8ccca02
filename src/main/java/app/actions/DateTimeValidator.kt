/*
 * Checks a date-time chosen while editing a fast against the other boundary of the fast and
 * against the current time. On the first failed check it shows an error toast through the editing
 * fragment and returns false. The enum picks which direction the boundary comparison runs, and
 * both modes reject future times.
 */
package app.actions

import app.pedometer.util.currentDateTime
import fasteasy.dailyburn.fastingtracker.R
import java.time.LocalDateTime
import tech.torravel.fastingapp.ui.fasting.edit.FastingEditingFragment

class DateTimeValidator(
    private val oppositeDateTime: LocalDateTime?,
    private val fragment: FastingEditingFragment,
    private val validationOption: DateTimeValidator.ValidationOption,
) : (LocalDateTime) -> Boolean {

    enum class ValidationOption {
        COMPARE_START_DATE,
        COMPARE_END_DATE;
    }

    /**
     * Comparisons are strict, so a selection equal to the opposite boundary or to now passes; a
     * null opposite skips the boundary check and only the future check applies.
     */
    override fun invoke(selectedDateTime: LocalDateTime): Boolean {
        return when (validationOption) {
            ValidationOption.COMPARE_START_DATE -> {
                // Example: with opposite 10:00 and selection 09:00 this fails with the end-time
                // message before the future check runs, so at most one toast shows per call.
                if (oppositeDateTime != null && selectedDateTime.isBefore(oppositeDateTime)) {
                    FastingEditingFragment.showErrorToast(
                        fragment = fragment,
                        textResource = R.string.toast_fast_end_time_invalid
                    )
                    false
                } else if (selectedDateTime.isAfter(
                        currentDateTime()
                    )
                ) {
                    FastingEditingFragment.showErrorToast(
                        fragment = fragment,
                        textResource = R.string.toast_fast_start_time_invalid
                    )
                    false
                } else {
                    true
                }
            }
            ValidationOption.COMPARE_END_DATE -> {
                if (oppositeDateTime != null && selectedDateTime.isAfter(oppositeDateTime)) {
                    FastingEditingFragment.showErrorToast(
                        fragment = fragment,
                        textResource = R.string.toast_fast_start_time_later_end_invalid
                    )
                    false
                } else if (selectedDateTime.isAfter(
                        currentDateTime()
                    )
                ) {
                    FastingEditingFragment.showErrorToast(
                        fragment = fragment,
                        textResource = R.string.toast_fast_start_time_invalid
                    )
                    false
                } else {
                    true
                }
            }
        }
    }
}
