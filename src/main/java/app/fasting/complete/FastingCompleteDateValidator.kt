/*
 * Checks the times picked in the edit dialogs, or records a tapped reaction, depending on the
 * mode. The date modes show an error through the fragment and return false for a bad time. The
 * reaction mode writes the reaction's api key into the view model state as the emoji, and
 * FastingCompleteEndSync later maps that emoji back to a selected view.
 */
package app.fasting.complete

import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.ui.fasting.complete.FastingCompleteFragment
import app.pedometer.util.currentDateTime
import java.time.LocalDateTime

// mode: 0 checks a new start time, 1 checks a new end time, anything else stores the picked reaction
class FastingCompleteDateValidator(
    private val fragment: FastingCompleteFragment,
    private val mode: Int
) : (Any?) -> Any? {

    /**
     * Equal times pass because only the strict isAfter and isBefore checks reject: a start equal
     * to the end, or an end equal to now, is accepted.
     */
    private fun validate(dateTime: LocalDateTime): Boolean {
        when (mode) {
            0 -> {
                val endDate = fragment.fastingViewModel.state.value?.endFastingDate
                if (endDate != null && dateTime.isAfter(endDate)) {
                    fragment.showErrorMessage(R.string.toast_fast_start_time_later_end_invalid)
                } else if (dateTime.isAfter(currentDateTime())) {
                    fragment.showErrorMessage(R.string.toast_fast_start_time_invalid)
                } else {
                    return true
                }
            }
            else -> {
                // Reached only for mode 1, since invoke sends no other mode here.
                val startDate = fragment.fastingViewModel.state.value?.startFastingDate
                if (startDate != null && dateTime.isBefore(startDate)) {
                    fragment.showErrorMessage(R.string.toast_fast_end_time_invalid)
                } else if (dateTime.isAfter(currentDateTime())) {
                    fragment.showErrorMessage(R.string.toast_fast_start_time_invalid)
                } else {
                    return true
                }
            }
        }

        return false
    }

    override fun invoke(input: Any?): Any? {
        return when (mode) {
            0, 1 -> validate(input as LocalDateTime)
            else -> {
                // The input is a view id. An id with no mapped reaction falls back to the empty
                // key, and a null state stays null.
                val viewId = (input as Number).toInt()
                val apiKey = fragment.reactionsByViewId[viewId]?.apiKey ?: ""
                val mutableState = fragment.fastingViewModel.mutableState
                val value = mutableState.value
                mutableState.value = value?.copy(emoji = apiKey)
                Unit
            }
        }
    }
}
