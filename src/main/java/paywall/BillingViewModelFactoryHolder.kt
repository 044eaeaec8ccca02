package paywall

import app.billing.sync.PaymentViewModelFactory

/**
 * Holds a payment view model factory so it can be passed on as one value.
 */
class BillingViewModelFactoryHolder(
    val billingViewModelFactory: PaymentViewModelFactory
)
