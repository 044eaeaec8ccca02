package app.billing5

import app.settings.ConflictReport
import billing2.InAppProduct
import billing2.Subscription
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * The store queries of [BillingManager], which also hears the client's connection and purchase
 * updates.
 */
interface BillingActions : PurchasesUpdatedListener, BillingClientStateListener {

    suspend fun queryInAppProductDetails(productIds: Set<String>): List<InAppProduct>

    suspend fun querySubsProductDetails(productIds: Set<String>): List<Subscription>

    suspend fun queryAllPurchases(): List<ConflictReport>

    override fun onBillingServiceDisconnected() {}
}
