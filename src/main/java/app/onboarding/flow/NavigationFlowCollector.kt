/*
 * Turns each emitted user and destination into the intent that onboarding launches when it
 * finishes. It identifies the user to analytics, then stores the matching intent in launchIntent,
 * which collectFinishFlow reads.
 */
package app.onboarding.flow

import android.content.Intent
import app.meal3.User
import app.shared.AppUtils
import app.start.MainDestination
import app.start.NavDestination
import app.start.StartDestination
import app.start.UpgradeScreenPlan
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fastingapp.ui.start.StartActivity

suspend fun OnboardingActivity.collectNavigationFlow(flow: Flow<Pair<User, NavDestination>>, wrapFlow: Boolean) {
    // With wrapFlow, a pair equal to the previous one is skipped, so the same user and destination
    // are not handled twice in a row.
    val properFlow =
        if (wrapFlow) flow.distinctUntilChanged()
        else flow

    properFlow.collect { (user, screen) ->
        currentCoroutineContext().ensureActive()
        analyticsTracker.identify(user.id.toString())
        // Any other destination type throws IllegalArgumentException, which ends collection and
        // reaches the caller.
        launchIntent = when(screen) {
            is StartDestination -> StartActivity.createStartIntent(this@collectNavigationFlow)
            is MainDestination -> AppUtils.createMainIntent(this@collectNavigationFlow, null)
            is UpgradeScreenPlan -> AppUtils.createPlanOnboardingIntent(this@collectNavigationFlow, screen.plan, null)
            else -> throw IllegalArgumentException("Incorrect screen $screen")
        }
    }
}
