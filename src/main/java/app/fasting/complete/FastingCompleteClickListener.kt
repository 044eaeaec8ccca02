/*
 * Handles taps on the completed-fast screen and picks its action from the mode given at
 * construction. Saving publishes the fast length as a fragment result, reports it to two analytics
 * sinks, and then tells the view models the fast is done. Deleting opens a warning screen, and
 * FastingCompleteResultListener handles that screen's answer. The edit modes open a time picker
 * checked by a FastingCompleteDateValidator of the matching mode. The two edit flags sent with the
 * save event are true only after FastingCompleteResultListener has received a picked time.
 */
package app.fasting.complete

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.dialog.EditMode
import app.dialog.FastingTimePickerDialog
import app.dialog.DialogArguments
import fasteasy.dailyburn.fastingtracker.R
import navigation.safeNavigate
import pelveno.logEvent
import tech.torravel.fastingapp.ui.fasting.complete.FastingCompleteFragment
import app.fasting4.FastingHelpers
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

// mode: 0 save, 1 delete, 2 edit start time, anything else edit end time
class FastingCompleteClickListener(
    private val fragment: FastingCompleteFragment,
    private val mode: Int
) : View.OnClickListener {

    /**
     * Covers the two validator casts below. They succeed at runtime because function types are
     * erased, and the validator's date modes return a Boolean.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Truncated to whole hours. It is null when no state is loaded, and that null is
                // still put in the bundle.
                val durationHrs = fragment.fastingViewModel.state.value?.let {
                    TimeUnit.MILLISECONDS.toHours(it.fastDurationMillis)
                }
                fragment.setFragmentResult(
                    "fasting_duration_key",
                    bundleOf("fasting_duration_key" to durationHrs)
                )
                fragment.fastingViewModel.state.value?.let {
                    val fastingHrs = TimeUnit.MILLISECONDS.toHours(it.fastDurationMillis)
                    // more than half an hour past a full hour counts as the next hour
                    val roundedUp = if (it.fastDurationMillis % 3600000 > 1800000L) {
                        // For example, 16 h 40 min is 60,000,000 ms and its remainder of 2,400,000
                        // exceeds 1,800,000, so 17 is reported; exactly 16 h 30 min stays at 16.
                        fastingHrs + 1
                    } else {
                        fastingHrs
                    }
                    val completedHrs = TimeUnit.MILLISECONDS.toHours(
                        fragment.fastingViewModel.state.value?.fastDurationMillis ?: 0L
                    )
                    // Declination is the percent above or below the plan window, snapped to a step
                    // of 5 by integer division toward zero: 14 of 16 hours gives 87.5 - 100 =
                    // -12.5, which rounds to -12, then -12 / 5 = -2, and times 5 gives -10%.
                    fragment.analyticsTracker.trackEvent(
                        "fasting_complete__save__click", mapOf(
                            "total_fast_time" to roundedUp,
                            "feeling" to it.emoji,
                            "declination" to
                                    "${
                                        ((completedHrs * 100.0 / (fragment.fastingViewModel.plan?.fastingWindow
                                            ?: 0) - 100).roundToInt() / 5) * 5
                                    }%",
                            "fast_started_edited" to fragment.isSelectionLocked,
                            "fast_ended_edited" to fragment.isDialogShown
                        ),
                    )

                    // Pelveno gets whole hours as a string without the half-hour round-up used
                    // above.
                    with(fragment.pelvenoClient) {
                        logEvent(
                            "fasting_complete__save__click", mapOf(
                                "total_fast_time" to TimeUnit.MILLISECONDS.toHours(it.fastDurationMillis).toString(),
                                "feeling" to it.emoji
                            )
                        )
                    }
                }
                // These calls run even when no state is loaded.
                fragment.fastingViewModel.setDone()
                fragment.fastingViewModel.loadFastingType()
                fragment.insightTriggerViewModel.sendTrigger("first_completed_fasting")
            }
            1 -> {
                // The warning receives the delete type. FastingCompleteResultListener calls
                // updateFastingState only when that same type comes back under "key_type".
                fragment.findNavController().safeNavigate(
                    R.id.action_fasting_complete_to_compose_long_warning,
                    FastingHelpers.buildTypeArgs(DialogArguments.DELETE_COMPLETE_FATING)
                )
            }
            2 -> {
                val startDate = fragment.fastingViewModel.state.value?.startFastingDate
                // Without a loaded start time, no picker opens and the tap does nothing.
                if (startDate != null) {
                    val dialog = FastingTimePickerDialog.newInstance(
                        startDate,
                        EditMode.UPDATE,
                        "key_start_date",
                        fragment.getString(R.string.fasting_fast_start_time),
                        true
                    )
                    // Mode 0 rejects a start time that is after the current end or in the future.
                    dialog.validator = FastingCompleteDateValidator(fragment, 0) as (LocalDateTime) -> Boolean
                    dialog.show(fragment.parentFragmentManager, null)
                }
            }
            else -> {
                val endDate = fragment.fastingViewModel.state.value?.endFastingDate
                if (endDate != null) {
                    val dialog = FastingTimePickerDialog.newInstance(
                        endDate,
                        EditMode.UPDATE,
                        "key_finish_date",
                        fragment.getString(R.string.fasting_fast_end_time),
                        true
                    )
                    // Mode 1 rejects an end time that is before the start or in the future.
                    dialog.validator = FastingCompleteDateValidator(fragment, 1) as (LocalDateTime) -> Boolean
                    dialog.show(fragment.parentFragmentManager, null)
                }
            }
        }
    }
}
