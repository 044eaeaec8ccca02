// Stand-in for the Play Store's billing service (com.android.vending's IInAppBillingService, which no device here
// has): the binder Play Billing's BillingClient binds to. It answers as a store where the user has bought nothing
// and that refuses every purchase, so the user stays unpaid: every billing API level is supported (the client
// connects), the purchase lists are empty, product details come from products.json beside this file (the ids the app
// names, each with its kind, title, billing period, price and the introductory price its id names; an id it lacks, or
// one of the other kind, is left out as the store leaves out what it does not sell), and a purchase answers ERROR.
// The transaction codes and bundle keys are those billing 7.1.1's own service proxy sends and reads; other calls get
// no answer.
package store

import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import org.json.JSONArray
import org.json.JSONObject

class PlayBillingService : Binder() {

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code !in listOf(IS_BILLING_SUPPORTED, GET_PURCHASES_EXTRA_PARAMS, GET_SKU_DETAILS_EXTRA_PARAMS, GET_BUY_INTENT_EXTRA_PARAMS)) {
            return super.onTransact(code, data, reply, flags)
        }
        data.enforceInterface(DESCRIPTOR)
        val answer: Any = when (code) {
            IS_BILLING_SUPPORTED -> OK
            GET_PURCHASES_EXTRA_PARAMS -> Bundle().apply {
                putInt(RESPONSE_CODE, OK)
                listOf("INAPP_PURCHASE_ITEM_LIST", "INAPP_PURCHASE_DATA_LIST", "INAPP_DATA_SIGNATURE_LIST")
                    .forEach { putStringArrayList(it, arrayListOf()) }
            }
            GET_SKU_DETAILS_EXTRA_PARAMS -> {
                data.readInt()
                data.readString()
                val type = data.readString()
                data.readInt()
                val ids = Bundle.CREATOR.createFromParcel(data).getStringArrayList("ITEM_ID_LIST").orEmpty()
                Bundle().apply {
                    putInt(RESPONSE_CODE, OK)
                    putStringArrayList("DETAILS_LIST", ArrayList(productDetails(type, ids)))
                }
            }
            else -> Bundle().apply {
                putInt(RESPONSE_CODE, ERROR)
                putString("DEBUG_MESSAGE", "The store refuses the purchase")
            }
        }
        reply!!.writeNoException()
        if (answer is Bundle) {
            reply.writeInt(1)
            answer.writeToParcel(reply, 0)
        } else {
            reply.writeInt(answer as Int)
        }
        return true
    }

    /** The products of [type] among [ids], as the store's product details JSON (one offer, one pricing phase). */
    private fun productDetails(type: String?, ids: List<String>): List<String> {
        val products = JSONArray(javaClass.getResourceAsStream("products.json")!!.bufferedReader().use { it.readText() })
        return (0 until products.length()).map { products.getJSONObject(it) }
            .filter { it.getString("type") == type && it.getString("productId") in ids }
            .map { product ->
                fun phase(price: String) = JSONObject()
                    .put("priceAmountMicros", price.toBigDecimal().movePointRight(6).toLong())
                    .put("priceCurrencyCode", "USD")
                    .put("formattedPrice", "$$price")
                val offer = phase(product.getString("price"))
                JSONObject()
                    .put("productId", product.getString("productId"))
                    .put("type", type)
                    .put("title", product.getString("title"))
                    .put("name", product.getString("title"))
                    .put("description", product.getString("title"))
                    .apply {
                        if (type == "subs") {
                            val period = product.getString("billingPeriod")
                            val phases = JSONArray()
                            // An introductory price (the id names it) is a first phase of one billing period.
                            product.optString("introPrice").takeIf { it.isNotEmpty() }?.let {
                                phases.put(phase(it).put("billingPeriod", period).put("recurrenceMode", 2).put("billingCycleCount", 1))
                            }
                            phases.put(offer.put("billingPeriod", period).put("recurrenceMode", 1))
                            put("subscriptionOfferDetails", JSONArray().put(
                                JSONObject().put("basePlanId", "base").put("offerIdToken", product.getString("productId"))
                                    .put("pricingPhases", phases)
                            ))
                        } else {
                            put("oneTimePurchaseOfferDetails", offer)
                        }
                    }
                    .toString()
            }
    }

    companion object {
        const val DESCRIPTOR = "com.android.vending.billing.IInAppBillingService"
        const val IS_BILLING_SUPPORTED = 1
        const val GET_BUY_INTENT_EXTRA_PARAMS = 8
        const val GET_PURCHASES_EXTRA_PARAMS = 11
        const val GET_SKU_DETAILS_EXTRA_PARAMS = 901
        const val RESPONSE_CODE = "RESPONSE_CODE"
        const val OK = 0
        const val ERROR = 6
    }
}
