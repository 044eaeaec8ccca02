/*
 * Ends onboarding on each emission. If launchIntent is set, it starts that intent and finishes the
 * task's activities; otherwise it finishes only this activity.
 */
package app.onboarding.flow

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity

suspend fun OnboardingActivity.collectFinishFlow(flow: Flow<Unit>, wrapFlow: Boolean) {
    // Every Unit value equals every other, so with wrapFlow only the first emission gets through.
    val properFlow =
        if (wrapFlow) flow.distinctUntilChanged()
        else flow

    properFlow.collect {
        // Stops here if the collecting coroutine was cancelled.
        currentCoroutineContext().ensureActive()
        launchIntent?.let {
            startActivity(it)
            finishAffinity()
        } ?: finish()
    }
}
