package app.fasting.ui2

import app.prefs.ext.setValue
import app.coroutines.DeleteFastingUseCase
import fasting.FastingPlan
import app.user2.PrefsHolder2
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.ensureActive

internal class ScheduleMatchCollector(
    private val schedulesList: DeleteFastingUseCase,
    private val prefsHolder: PrefsHolder2,
    private val fastingWindow: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        currentCoroutineContext().ensureActive()

        // first throws when no plan has this fasting window. The cast also assumes value is a list
        // of plans.
        val schedule = (value as List<FastingPlan>).first { it.fastingWindow == fastingWindow }
        schedulesList.deleteFasting(schedule.id)
        // The index preference is reset to 0 only after the delete call returns.
        prefsHolder.prefsManager.indexPreference.setValue(0)
    }
}
