package app.dashboard.callbacks

import app.dashboard.DashboardFragment
import app.fasting.OnSetFastingStartTimeCalled
import java.time.LocalDateTime

/**
 * The start-time picker's answer; [kind] 7 (the dashboard) sets the picked time as the running
 * fast's start, as the "key_date_start" result does.
 */
class TimerResultCallback(private val kind: Int, private val fragment: DashboardFragment) : (LocalDateTime) -> Unit {
    override fun invoke(time: LocalDateTime) {
        fragment.getQuasaBexViewModel().sendEvent(OnSetFastingStartTimeCalled(time))
    }
}
