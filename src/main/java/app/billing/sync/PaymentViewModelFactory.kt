/*
 * Builds a PaywallViewModel around the shared syncer for whatever model class the provider
 * requests.
 */
package app.billing.sync

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PaymentViewModelFactory(
  private val paymentHelper: PurchaseSyncer,
) : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return PaywallViewModel(paymentHelper) as T
  }
}
