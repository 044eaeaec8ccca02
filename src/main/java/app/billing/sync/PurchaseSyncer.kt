/*
 * Loads products, runs one purchase flow at a time and syncs purchases with the account client. A
 * purchase flow sets a callback on the billing manager, runs the caller's launch lambda and waits
 * for that callback's response code and purchase. It then maps them to a success or error result.
 * The other methods each query all purchases from the manager and hand them to the account client
 * to sync, verify or submit.
 */
package app.billing.sync

import app.restore.RestoreMode
import app.restore.SyncResult
import app.account.SmClient
import app.billing5.BillingManager
import app.settings.BaseResult
import app.settings.ErrorResult
import app.settings.PurchaseResult
import app.settings.SuccessResult
import billing2.InAppProduct
import billing2.Subscription
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import purchases.InAppPurchase
import purchases.SubscriptionPurchase
import sync.FailureReason

class PurchaseSyncer(
    billingManager: BillingManager,
    private val smClient: SmClient,
) {
    val billingClient: BillingManager = billingManager

    /**
     * Held for all of runSyncLocked so that only one flow sets purchaseResultCallback at a time.
     */
    private val syncMutex = Mutex()

    // Retries by recursion with the next attempt number; rethrows once attempt 5 has failed.
    suspend fun loadWithRetry(productIds: Set<String>, attempt: Int): Products = try {
        coroutineScope { LoadProductsAndSubscriptions(this@PurchaseSyncer, productIds)() }
    } catch (error: Exception) {
        // Called with attempt 1, it tries at most five times; starting higher gives fewer tries.
        if (attempt >= 5) throw error
        loadWithRetry(productIds, attempt + 1)
    }

    // The billing result arrives through the manager's callback; any failure maps to an error result.
    suspend fun runSyncLocked(products: Products?, launch: suspend () -> Unit): PurchaseResult {
        syncMutex.lock()
        try {
            return try {
                // A deferred can complete only once, so any later callbacks for this flow are
                // ignored.
                val deferred = CompletableDeferred<Pair<Int?, Purchase?>>()
                (billingClient as BillingManager).purchaseResultCallback = { responseCode, purchase ->
                    deferred.complete(responseCode to purchase)
                }
                // The callback is set before launch, so a result reported during launch is not
                // missed.
                launch()
                val (responseCode, purchase) = deferred.await()
                mapPurchaseResult(responseCode, products, purchase)
            } catch (error: Exception) {
                // Any exception, including a failed launch, gives an error result with no response
                // code.
                ErrorResult(null)
            } finally {
                (billingClient as BillingManager).purchaseResultCallback = null
            }
        } finally {
            syncMutex.unlock()
        }
    }

    suspend fun handlePurchases(statusUpdate: RestoreMode) {
        val allPurchases = billingClient.queryAllPurchases()
        smClient.syncPurchases(allPurchases, statusUpdate)
    }

    suspend fun fetchPurchaseStatus(): SyncResult {
        val all = billingClient.queryAllPurchases()
        return if (all.isEmpty()) {
            SyncResult(
                status = sync.SyncResult.Failure(message = null, reason = FailureReason.NO_PURCHASES),
                purchases = emptyList(),
            )
        } else {
            SyncResult(status = smClient.verifyPurchases(all), purchases = all)
        }
    }

    suspend fun refreshPurchases(): BaseResult {
        val allPurchases = billingClient.queryAllPurchases()
        return smClient.submitPurchasesForResult(allPurchases)
    }

    companion object {
        private fun mapPurchaseResult(
            responseCode: Int?,
            products: Products?,
            purchase: Purchase?,
        ): PurchaseResult {
            // A missing purchase, or a product not found in products, gives an error that keeps
            // the response code.
            if (purchase == null) return ErrorResult(responseCode)
            val product = products
                ?.findProduct(purchase.products.first())
            val report = when (product) {
                is Subscription -> SubscriptionPurchase(purchase, product)
                is InAppProduct -> InAppPurchase(purchase, product)
                else -> return ErrorResult(responseCode)
            }
            return SuccessResult(report)
        }
    }
}
