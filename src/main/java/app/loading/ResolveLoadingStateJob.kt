/*
 * Turns a pending notification on the view model into a loading result: None, an onboarding flow
 * or a URL link. A non-empty Pelveno link is used directly; otherwise the push handler resolves an
 * action from the payload and the current uiState.
 */
package app.loading

import app.onboarding.flow2.IgnorePush
import app.onboarding.flow2.ShowOnboardingFlow
import app.onboarding.flow2.ShowUrlLink
import pelveno.push.Pelveno
import tech.torravel.fastingapp.ui.main.loading_screen.MainLoadingViewModel

suspend fun resolveLoadingStateJob(viewModel: MainLoadingViewModel): ResolveResult {
    val notification = viewModel.notificationScreenData ?: return ResolveResult.None

    // Only Pelveno notifications are acted on; any other type falls through to None.
    if (notification is Pelveno) {
        val link = notification.link

        // A payload carrying its own link skips flow resolution
        val flowAction = if (link.isNotEmpty()) {
            ShowUrlLink(link)
        } else {
            val user = viewModel.uiState
            viewModel.pelvenoPushDataHandler.resolveFlow(
                pushData = notification,
                user = user
            )
        }

        // When the handler says to ignore the push, the job returns None before any mapping.
        if (flowAction == IgnorePush.INSTANCE) {
            return ResolveResult.None
        }

        // Any other action type throws rather than being mapped to a result.
        return when (flowAction) {
            is ShowOnboardingFlow -> ResolveResult.Flow(flowAction.flow)
            is ShowUrlLink -> ResolveResult.Link(flowAction.link)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    return ResolveResult.None
}
