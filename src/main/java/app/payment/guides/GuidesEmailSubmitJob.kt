/*
 * Handles an email submission. An email equal to the current user state skips validation; an
 * invalid email emits an event and stops. A valid email is marked purchased, submitted only if no
 * user state exists, and then navigation is emitted.
 */
package app.payment.guides

import tech.torravel.fastingapp.ui.payment.guides.email.GuidesEmailViewModel

class GuidesEmailSubmitJob(
    private final val viewModel: GuidesEmailViewModel,
    private final val email: String,
) {
    public suspend fun run() {
        if (viewModel.userFlow.state.value == email) {
            viewModel.sendGuidePurchasedEmailInteractor.markGuidesPurchased(email)
            viewModel.mutableNavigation.b(Unit)
            return
        }
        if (!viewModel.validateEmailInteractor.validate(email)) {
            viewModel.mutableEvents.b(Unit)
            return
        }
        viewModel.sendGuidePurchasedEmailInteractor.markGuidesPurchased(email)
        if (viewModel.userFlow.state.value == null) {
            GuidesEmailViewModel.submitEmail(viewModel, email)
        }
        viewModel.mutableNavigation.b(Unit)
    }
}
