/*
 * Collects flow values with behaviour picked by kind. Kind 0 reads each value as a Boolean and
 * sets the onboarding progress view to VISIBLE or GONE. Any other kind ignores the value and ends
 * onboarding. Both paths first check that the coroutine is still active, so a cancelled collection
 * touches no views.
 */
package app.onboarding.ui2

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.IntentCompat
import app.binding.ActivityPlanOnboardingBinding
import app.deeplink.DeeplinkAction
import app.fasting.event.OnFlowFinished
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import app.shared.AppUtils
import tech.torravel.fastingapp.ui.onboarding.plans.PlanOnboardingActivity

class PlanOnboardingHandler(
    val activity: PlanOnboardingActivity,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                coroutineContext.ensureActive()
                // Throws ClassCastException for any value that is not a Boolean, null included.
                val visible = value as Boolean
                val progress = (activity.binding as ActivityPlanOnboardingBinding).viewOnboardingProgress
                progress.visibility = if (visible) View.VISIBLE else View.GONE
            }
            else -> {
                coroutineContext.ensureActive()
                activity.viewModelLazy.value.sendEvent(OnFlowFinished.instance)
                val options = Bundle()
                val intent = activity.intent
                // On API 34 and up the typed IntentCompat lookup is used. Below that, the untyped
                // extra is kept only if it is a DeeplinkAction.
                val action = if (Build.VERSION.SDK_INT >= 34) {
                    IntentCompat.getParcelableExtra(intent, "arg_launch_action", DeeplinkAction::class.java)
                } else {
                    val extra = intent.getParcelableExtra<Parcelable>("arg_launch_action")
                    if (extra is DeeplinkAction) extra else null
                }
                // The launch action is copied to the main screen's options only when present.
                if (action != null) {
                    options.putParcelable("arg_launch_action", action)
                }
                activity.startActivity(
                    AppUtils.createMainIntent(activity, options)
                )
                // Closes this activity and the ones below it in the task with the same affinity,
                // so going back does not return to onboarding.
                activity.finishAffinity()
            }
        }
    }
}
