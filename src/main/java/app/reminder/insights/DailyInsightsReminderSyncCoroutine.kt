/*
 * Runs as a suspending block that keeps the reminder screen's binding in step with a flow, passing
 * every emitted value to a SwitchingLambda built from the binding, the fragment and the code 15.
 */
package app.reminder.insights

import app.actions.SwitchingLambda

import app.binding.FragmentDailyInsightsRemindersBinding

import coroutine.core.l0_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import tech.torravel.fastingapp.ui.profile.reminders.daily_insights.DailyInsightsReminderFragment

/**
 * Collection suspends this block until the flow finishes, so it runs for as long as the coroutine
 * that runs it.
 */
class DailyInsightsReminderSyncCoroutine(
    private val flow: Flow<*>,
    private val flag: Boolean,
    private val binding: FragmentDailyInsightsRemindersBinding,
    private val fragment: DailyInsightsReminderFragment
) : suspend (CoroutineScope) -> Unit {
    // The flow is transformed first when the flag is set, then collected into the binding
    override suspend fun invoke(scope: CoroutineScope) {
        (if (flag) l0_2.I1(flow) else flow)
            .collect(SwitchingLambda(binding, 15, fragment))
    }
}
