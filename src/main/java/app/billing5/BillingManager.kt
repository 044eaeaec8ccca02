/*
 * Wraps a Play Billing client behind suspend functions: every query, consume and launch method
 * first calls ensureConnected, which builds a client when needed and suspends until the setup
 * callback answers, then works on that client. Product queries are mapped to app product types,
 * and purchase queries join each purchase with the products loaded for its ids. Purchase outcomes
 * are not returned by the launch methods; they arrive later in onPurchasesUpdated and go to
 * purchaseResultCallback. One mutex serialises connection setup, the other serialises whole
 * runWithConnection blocks, which disconnect afterwards if they opened the connection themselves.
 */
package app.billing5

import activity.CurrentActivity
import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import app.fragment.BillingException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.logError
import app.billing.offers.OneTimeOfferMapper
import app.billing.offers.SubscriptionOfferMapper
import app.settings.ConflictReport
import billing2.InAppProduct
import billing2.Product
import billing2.Subscription

/**
 * Serves as both the purchases listener and the connection state listener of the client it builds,
 * so setup results and purchase results both land in this object.
 */
class BillingManager(context: Context) : BillingActions {

    /**
     * The application context is kept so the long-lived client does not hold on to an Activity.
     */
    val context: Context = context.applicationContext

    /**
     * Guards only the check-and-build step in ensureConnected; queryMutex is used only by
     * runWithConnection, so calls made outside it are not serialised against each other.
     */
    val connectionMutex = Mutex()
    val queryMutex = Mutex()

    /**
     * Gets the response code and at most one purchase from onPurchasesUpdated; while it is null,
     * purchase results are dropped.
     */
    var purchaseResultCallback: ((Int, Purchase?) -> Unit)? = null
    var billingClient: BillingClient? = null
    /**
     * Holds the continuation of the connection attempt in progress and is replaced on every new
     * attempt.
     */
    var listener: ContinuationListener? = null

    suspend fun ensureConnected() = connectionMutex.withLock {
        val client = billingClient
        // A client that is connecting or connected is reused as is; only a missing or disconnected
        // one is rebuilt, so repeated calls cost little.
        if (client == null || client.connectionState == BillingClient.ConnectionState.DISCONNECTED) {
            // Suspends until onBillingSetupFinished resumes the listener's continuation
            coroutineScope {
                // If setup fails, onBillingSetupFinished resumes this with a BillingException,
                // which is thrown from here to the caller of ensureConnected.
                suspendCancellableCoroutine<Any?> { continuation ->
                    listener = ContinuationListener(continuation)
                    billingClient = BillingClient.newBuilder(context)
                        .setListener(this@BillingManager)
                        .enablePendingPurchases()
                        .build()
                        .also { it.startConnection(this@BillingManager) }
                }
            }
        }
    }

    suspend fun consumePurchase(purchaseToken: String) {
        ensureConnected()
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()

        val result = getBillingClient().consumePurchase(params)
        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            throw BillingException("Consuming purchase error. Response code: ${result.billingResult.responseCode}, message: ${result.billingResult.debugMessage}")
        }
    }

    fun disconnect() {
        billingClient?.endConnection()
        // Clearing the field makes the next ensureConnected build a new client instead of reusing
        // one whose connection has ended.
        billingClient = null
    }

    /**
     * The property billingClient already produces a JVM getter named getBillingClient, so this
     * function needs a different JVM name to avoid a signature clash.
     */
    @JvmName("requireBillingClient")
    fun getBillingClient(): BillingClient {
        return billingClient
            ?: throw IllegalStateException("BillingClient isn't initialized yet. Call BillingManager.connect() before")
    }

    override suspend fun queryInAppProductDetails(productIds: Set<String>): List<InAppProduct> {
        val productDetails = queryProductDetails(productIds, BillingClient.ProductType.INAPP)
        return OneTimeOfferMapper.mapList(productDetails)
    }

    suspend fun queryProductDetails(
        productIds: Set<String>,
        @BillingClient.ProductType type: String
    ): List<ProductDetails> {
        ensureConnected()
        // The empty check comes after connecting, so an empty set still opens a connection but
        // sends no query.
        if (productIds.isEmpty()) {
            return emptyList()
        }

        val productList = productIds.map { id ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(id)
                .setProductType(type)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        val billingResult = getBillingClient().queryProductDetails(params)
        billingResult.billingResult.run {
            val productDetails = billingResult.productDetailsList
            if (responseCode == BillingClient.BillingResponseCode.OK && productDetails != null) {
                // Results come back in the order of the requested ids
                return productDetails.associateBy { productIds.indexOf(it.productId) }
                    .toSortedMap().values
                    .toList()
            } else throw BillingException(
                """
    Loading billing products finished with the result code: $responseCode.
    ProductType: $type
    Products ids: $productIds
    Debug message: $debugMessage
    """.trimIndent()
            )
        }
    }

    override suspend fun queryAllPurchases(): List<ConflictReport> {
        // Subscriptions are queried before in-app items, but the returned list puts the in-app
        // reports first.
        val subsList = queryPurchases(BillingClient.ProductType.SUBS, { querySubsProductDetails(it) }, PurchaseProductMapper.SUBSCRIPTION)
        val inappList = queryPurchases(BillingClient.ProductType.INAPP, { queryInAppProductDetails(it) }, PurchaseProductMapper.IN_APP)
        return inappList + subsList
    }

    suspend fun queryPurchases(
        @BillingClient.ProductType type: String,
        loadProducts: suspend (Set<String>) -> List<Product>,
        wrapper: (Purchase, List<Product>) -> Any?
    ): List<ConflictReport> {
        ensureConnected()
        val queryResult = getBillingClient().queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(type)
                .build()
        )
        val purchaseList = queryResult.purchasesList
        // One product query covers the ids of all purchases, with the set removing ids shared by
        // several purchases.
        val products = loadProducts(purchaseList.flatMap { it.products }.toSet())
        return purchaseList.map { purchase ->
            wrapper(
                purchase,
                purchase.products.mapNotNull { productId ->
                    products.firstOrNull { it.productId == productId }
                }
            ) as ConflictReport
        }
    }

    override suspend fun querySubsProductDetails(productIds: Set<String>): List<Subscription> {
        val productDetails = queryProductDetails(productIds, BillingClient.ProductType.SUBS)
        return SubscriptionOfferMapper.mapList(productDetails)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            listener?.complete(true)
        } else {
            listener?.let {
                val continuation = it.continuation
                // The isActive check skips a continuation that was already cancelled or resumed,
                // because resuming it twice throws.
                if (continuation.isActive) {
                    continuation.resumeWith(Result.failure(BillingException(responseCode, billingResult.debugMessage)))
                }
            }
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?,
    ) {
        purchaseResultCallback?.invoke(
            billingResult.responseCode,
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                // Only the last purchase of the update is reported, and an empty list gives null
                // just like a failed result.
                purchases.lastOrNull()
            } else {
                null
            }
        )
    }

    suspend fun launchPurchaseFlow(product: Product) {
        ensureConnected()
        // A live Activity is required to show the purchase screen; without one, error throws
        // IllegalStateException.
        val activity: Activity = CurrentActivity.activityRef?.get() ?: error("no activity")
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().apply {
            setProductDetails(product.productDetails ?: error("ProductDetails can't be null"))
            // Only subscriptions carry an offer token; in-app products are sent without one.
            if (product is Subscription) {
                setOfferToken(product.offerToken)
            }
        }.build()
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()
        // The returned BillingResult is not examined here; the outcome of the flow is reported
        // through onPurchasesUpdated.
        getBillingClient().launchBillingFlow(activity, flowParams)
    }

    suspend fun launchSubscriptionUpdateFlow(
        oldPurchase: ConflictReport,
        newProduct: Subscription,
        replacementMode: Int
    ) {
        ensureConnected()
        val activity: Activity = CurrentActivity.activityRef?.get() ?: error("no activity")
        // replacementMode is passed through unchanged as the subscription replacement mode.
        val updateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
            .setOldPurchaseToken(oldPurchase.title)
            .setSubscriptionReplacementMode(replacementMode)
            .build()
        val flowParams = BillingFlowParams.newBuilder().setSubscriptionUpdateParams(updateParams).setProductDetailsParamsList(
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(newProduct.productDetails ?: error("ProductDetails can't be null"))
                    .setOfferToken(newProduct.offerToken)
                    .build()
            )
        ).build()
        getBillingClient().launchBillingFlow(activity, flowParams)
    }

    /**
     * queryMutex makes runWithConnection blocks run one at a time; any Exception from connecting
     * or from the action is logged and turned into null, so a null result can mean failure or an
     * action that returned null.
     */
    suspend fun <T> runWithConnection(action: suspend () -> T): T? = queryMutex.withLock {
        // Readiness is read before connecting, so the finally block can tell whether this call
        // opened the connection.
        val wasConnected = billingClient?.isReady == true
        try {
            ensureConnected()
            action()
        } catch (e: Exception) {
            e.logError()
            null
        } finally {
            // A connection opened only for this action is closed again
            if (!wasConnected) {
                disconnect()
            }
        }
    }

}
