/*
 * Receives values from the auth screen's flows and acts on them according to the mode it was built
 * with. In mode 0 each value is cast to FastingStateBase, and only HandleAppUpdateType states
 * trigger an update request. In any other mode each value is a user paired with a destination: the
 * user's profile goes to analytics and to pelvenoClient, then the matching activity starts and the
 * auth task is finished. collectAppUpdate passes mode 0 and collectSignIn passes mode 1.
 */
package app.auth

import app.ui.calculateAge
import android.content.Intent
import coroutine.core.l0_2
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import ks.TrackOptions
import app.fasting.state.FastingStateBase
import app.fasting.state.HandleAppUpdateType
import app.fasting4.createStartIntent
import app.start.MainDestination
import app.start.NavDestination
import app.start.StartDestination
import app.start.UpgradeScreenPlan
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.onboarding.plans.PlanOnboardingActivity
import tech.torravel.fastingapp.ui.start.StartActivity
import app.database2.logEvent
import app.meal3.User

// Mode 0 handles app update events, any other mode handles the signed-in user and the next screen.
class AuthFlowCollector(val activity: AuthActivity, val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                l0_2.x0(coroutineContext)
                // The cast throws ClassCastException if the flow emits anything that is not a
                // FastingStateBase, and states of any other subtype are ignored.
                val state: FastingStateBase = value as FastingStateBase
                if (state is HandleAppUpdateType) {
                    activity.appUpdateProvider.requestUpdate(state.type)
                }
            }

            else -> {
                l0_2.x0(coroutineContext)
                @Suppress("UNCHECKED_CAST")
                val pair: Pair<User, NavDestination> = value as Pair<User, NavDestination>
                val user: User = pair.first
                val destination: NavDestination = pair.second
                val hasAccount = Pair("has_account", true)
                // payment_platform falls back to an empty string when the user has no payment
                // platform, and the water goal is converted with toInt().
                val userProperties = hashMapOf(
                    "userID" to user.id,
                    "type" to "manual",
                    "name" to user.name,
                    "is_paid" to user.isPaid,
                    "units" to user.units.key,
                    "gender" to user.gender.apiKey,
                    "height" to user.height,
                    "weight" to user.weight,
                    "payment_platform" to (user.paymentPlatform?.key ?: ""),
                    "platform" to user.platform,
                    "target_weight" to user.targetWeight,
                    "age" to user.calculateAge(),
                    "step_goal" to user.stepGoal,
                    "water_goal" to user.waterGoal.toInt(),
                    "BMI" to user.bmi,
                    "marketing_branch_name" to user.marketingBranchName
                )
                activity.analyticsTracker.setUserProperties(userProperties)
                // The sign-in event carries the same properties plus has_account=true; the plus
                // builds a new map, so has_account is never set as a user property.
                activity.analyticsTracker.trackEvent("user_sign_in", userProperties + hasAccount, options = TrackOptions())
                activity.analyticsTracker.setUserId(user.id.toString())
                // This second log gets only the sign-in type and marketing branch, not the full
                // profile.
                activity.pelvenoClient.logEvent(
                    "user_sign_in",
                    mapOf("type" to "manual", "marketing_branch_name" to user.marketingBranchName)
                )
                activity.analyticsTracker.onUserSignedIn()
                val intent: Intent
                // StartDestination and MainDestination are matched by equality and
                // UpgradeScreenPlan by type, so its plan can be passed on; any other destination
                // throws before an activity starts, although the analytics calls above have
                // already run.
                if (destination == StartDestination) {
                    intent = StartActivity.createStartIntent(activity)
                } else if (destination == MainDestination) {
                    intent = MainActivity.createMainIntent(activity, null)
                } else {
                    if (destination !is UpgradeScreenPlan) {
                        throw IllegalArgumentException("Incorrect screen $destination")
                    }
                    intent = PlanOnboardingActivity.createPlanOnboardingIntent(activity, destination.plan, null)
                }
                activity.startActivity(intent)
                // finishAffinity closes this activity together with those below it in the task
                // that share its affinity, so the auth screens do not stay on the back stack.
                activity.finishAffinity()
            }
        }
    }
}
