package app.dashboard.callbacks

import app.dashboard.DashboardFragment
import app.pedometer.util.currentDateTime
import extensions.showToast
import fasteasy.dailyburn.fastingtracker.R
import java.time.LocalDateTime

/**
 * The start-time picker's validator; [kind] 7 (the dashboard) turns down a start in the future with an error toast,
 * as the fast's other start-time pickers (the editor's, the completion's) do.
 */
class TimerResultCallback(private val kind: Int, private val fragment: DashboardFragment) : (LocalDateTime) -> Boolean {
    override fun invoke(time: LocalDateTime): Boolean {
        if (time.isAfter(currentDateTime())) {
            fragment.requireContext().showToast(R.string.toast_fast_start_time_invalid)
            return false
        }
        return true
    }
}
