package app.onboarding.flow

import coroutine.core.l0_2
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity

suspend fun OnboardingActivity.collectFinishFlow(flow: Flow<Unit>, wrapFlow: Boolean) {
    val properFlow =
        if (wrapFlow) l0_2.I1(flow)
        else flow

    properFlow.collect {
        l0_2.x0(currentCoroutineContext())
        // With a stored intent, starts it and finishes the affine task stack; otherwise only this
        // activity finishes.
        launchIntent?.let {
            startActivity(it)
            finishAffinity()
        } ?: finish()
    }
}
