package app.onboarding.flow

import android.content.Intent
import app.launch.createStartIntent
import app.meal3.User
import app.shared.AppUtils
import app.start.MainDestination
import app.start.NavDestination
import app.start.StartDestination
import app.start.UpgradeScreenPlan
import coroutine.core.l0_2
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity
import tech.torravel.fastingapp.ui.start.StartActivity

/**
 * Each emission overwrites launchIntent, so only the last collected destination is kept.
 * Destinations other than start, main or upgrade plan throw.
 */
suspend fun OnboardingActivity.collectNavigationFlow(flow: Flow<Pair<User, NavDestination>>, wrapFlow: Boolean) {
    val properFlow =
        if (wrapFlow) l0_2.I1(flow)
        else flow

    properFlow.collect { (user, screen) ->
        l0_2.x0(currentCoroutineContext())
        // The user id is set before the destination is matched, so it is set even when the match
        // throws.
        analyticsTracker.setUserId(user.id.toString())
        launchIntent = when(screen) {
            StartDestination -> StartActivity.createStartIntent(this@collectNavigationFlow)
            MainDestination -> AppUtils.createMainIntent(this@collectNavigationFlow, null)
            is UpgradeScreenPlan -> AppUtils.createPlanOnboardingIntent(this@collectNavigationFlow, screen.plan, null)
            else -> throw IllegalArgumentException("Incorrect screen $screen")
        }
    }
}
