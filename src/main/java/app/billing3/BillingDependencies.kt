/*
 * Groups the product validation interactor and the purchase syncer so they can be passed as one
 * object.
 */
package app.billing3

import app.billing.sync.PurchaseSyncer
import app.flow.continuation.ValidateBillingProductsInteractor

class BillingDependencies(
    val validateProductsInteractor: ValidateBillingProductsInteractor,
    val paymentHelper: PurchaseSyncer
)
