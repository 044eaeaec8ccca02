/*
 * Validates purchases on the caller's dispatcher first. Then, on IO, it updates device info and
 * refreshes the active purchase, in that order.
 */
package app.onboarding.flow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.fastingapp.ui.onboarding.zenleto.PurchaseViewModel

suspend fun initPurchase(model: PurchaseViewModel) {
    model.validatePurchasesInteractor.execute()
    val context = Dispatchers.IO
    // Reached only after validation returns; if validation throws, both IO steps are skipped.
    withContext(context) {
        model.syncUserInteractor.updateDeviceInfo()
        model.patchUserPaymentPlatform.refreshActivePurchase()
    }
}
