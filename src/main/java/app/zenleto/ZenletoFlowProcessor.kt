/*
 * Checks a loaded onboarding flow: a flow that has screens must include at least one payment
 * screen, otherwise an InvalidZenletoFlowException with code 1 is thrown.
 */
package app.zenleto

import app.flow.continuation.ValidateBillingProductsInteractor
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel

class ZenletoFlowProcessor(
    private val validateBillingProductsInteractor: ValidateBillingProductsInteractor,
) : ZenletoFlowValidator() {

    override suspend fun processFlowModel(flow: ZenletoFlowApiModel) {
        // A flow without screen data is accepted as is
        val screens = flow.data ?: return
        if (screens.none { it.isPayment }) {
            throw InvalidZenletoFlowException("Onboarding flow don't have payment screen", 1)
        }
    }
}
