package app.billing.sync

import androidx.lifecycle.ViewModel
import app.restore.SyncResult
import app.settings.BaseResult
import app.settings.PurchaseResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import app.settings.ConflictReport

/**
 * Billing state of a paywall: the loaded products, the current subscription purchases, and the results of
 * purchase, restore and refresh runs. Made by [PaymentViewModelFactory].
 */
class PaywallViewModel internal constructor(internal val paymentHelper: PurchaseSyncer) : ViewModel() {

    val productsState = MutableStateFlow<Products?>(null)

    val selectedPurchase = MutableStateFlow<List<ConflictReport>?>(null)

    val purchaseEvents = Channel<PurchaseResult>()

    val restoreEvents = Channel<SyncResult>()

    val errorEvents = Channel<BaseResult>()
}
