/*
 * Turns each fragment result the dashboard registers for into a view-model event or a popup call
 * on the fragment. The invoke override lets an instance be passed wherever a (String, Bundle)
 * listener is expected. No branch reads the key argument.
 */
package app.dashboard

import android.os.Build
import android.os.Bundle
import app.dashboard2.OnFastingCompleted
import app.dashboard2.OnNotificationGot
import app.fasting.OnSetFastingStartTimeCalled
import app.fasting.mvi.EatingWindowChanged
import app.message.DelayAction
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * Handles the fragment results the dashboard listens to; [kind] selects the request it was registered for.
 */
class DashboardResultHandler(
    private val kind: Int,
    private val fragment: DashboardFragment,
) : (String, Bundle) -> Unit {

    fun handleResult(key: String, bundle: Bundle) {
        // Kinds 1 to 5 are matched explicitly; 6 and any other value fall through to the
        // eating-window branch.
        when (kind) {
            1 -> fragment.getDashboardViewModel().sendEvent(OnNotificationGot(bundle))
            2 -> {
                // A 500 ms DelayAction popup is dispatched before the stop; kind 5 runs the same
                // pair only on confirmation.
                fragment.showPopup(DelayAction(500L))
                fragment.showFastingCompletion(needOpenFinish = false)
            }
            3 -> {
                // From API 33 the typed getSerializable is used; earlier versions use the untyped
                // call and a cast. A missing value gives null, which is sent unchanged in
                // OnSetFastingStartTimeCalled.
                val dateTime = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("arg_selected_date_time", LocalDateTime::class.java)
                } else {
                    bundle.getSerializable("arg_selected_date_time") as LocalDateTime?
                }
                fragment.getQuasaBexViewModel().sendEvent(OnSetFastingStartTimeCalled(dateTime))
            }
            4 -> fragment.getDashboardViewModel().sendEvent(OnFastingCompleted.INSTANCE)
            5 -> {
                val confirmed = bundle.getBoolean("arg_confirmed")
                if (confirmed) {
                    fragment.showPopup(DelayAction(500L))
                    fragment.showFastingCompletion(needOpenFinish = false)
                }
            }
            else -> {
                // sdk >= 33 is the same TIRAMISU check as kind 3. Both times are required: a
                // missing entry throws NullPointerException before any event is sent.
                val sdk = Build.VERSION.SDK_INT
                val startTime = (
                    if (sdk >= 33) {
                        bundle.getSerializable("arg_eating_start_start", LocalTime::class.java)
                    } else {
                        bundle.getSerializable("arg_eating_start_start") as LocalTime?
                    }
                    ) ?: throw NullPointerException(LocalTime::class.java.name + " is null")
                val endTime = (
                    if (sdk >= 33) {
                        bundle.getSerializable("arg_eating_end_time", LocalTime::class.java)
                    } else {
                        bundle.getSerializable("arg_eating_end_time") as LocalTime?
                    }
                    ) ?: throw NullPointerException(LocalTime::class.java.name + " is null")
                fragment.getFastingTimerViewModel().sendEvent(EatingWindowChanged(startTime, endTime))
            }
        }
    }

    /**
     * Forwards to handleResult so the instance works as a function value.
     */
    override fun invoke(key: String, bundle: Bundle) {
        handleResult(key, bundle)
    }
}
