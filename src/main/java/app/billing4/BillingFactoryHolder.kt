/*
 * Keeps a payment view model factory so it can be passed around as one object.
 */
package app.billing4

import app.billing.sync.PaymentViewModelFactory

class BillingFactoryHolder(
    billingViewModelFactory: PaymentViewModelFactory
) {
    val factory: PaymentViewModelFactory = billingViewModelFactory
}
