// Stand-in for the Play Store's billing service (com.android.vending's IInAppBillingService, which no device here
// has): the binder Play Billing's BillingClient binds to. It answers as a store where the user has bought nothing
// and that sells nothing, so the user stays unpaid: every billing API level is supported (the client connects), the
// purchase lists are empty, and product details and a purchase answer ITEM_UNAVAILABLE. The transaction codes and
// bundle keys are those billing 7.1.1's own service proxy sends and reads; other calls get no answer.
package store

import android.os.Binder
import android.os.Bundle
import android.os.Parcel

class PlayBillingService : Binder() {

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        val answer: Any = when (code) {
            IS_BILLING_SUPPORTED -> OK
            GET_PURCHASES_EXTRA_PARAMS -> Bundle().apply {
                putInt(RESPONSE_CODE, OK)
                listOf("INAPP_PURCHASE_ITEM_LIST", "INAPP_PURCHASE_DATA_LIST", "INAPP_DATA_SIGNATURE_LIST")
                    .forEach { putStringArrayList(it, arrayListOf()) }
            }
            GET_SKU_DETAILS_EXTRA_PARAMS, GET_BUY_INTENT_EXTRA_PARAMS -> Bundle().apply { putInt(RESPONSE_CODE, ITEM_UNAVAILABLE) }
            else -> return super.onTransact(code, data, reply, flags)
        }
        data.enforceInterface(DESCRIPTOR)
        reply!!.writeNoException()
        if (answer is Bundle) {
            reply.writeInt(1)
            answer.writeToParcel(reply, 0)
        } else {
            reply.writeInt(answer as Int)
        }
        return true
    }

    companion object {
        const val DESCRIPTOR = "com.android.vending.billing.IInAppBillingService"
        const val IS_BILLING_SUPPORTED = 1
        const val GET_BUY_INTENT_EXTRA_PARAMS = 8
        const val GET_PURCHASES_EXTRA_PARAMS = 11
        const val GET_SKU_DETAILS_EXTRA_PARAMS = 901
        const val RESPONSE_CODE = "RESPONSE_CODE"
        const val OK = 0
        const val ITEM_UNAVAILABLE = 4
    }
}
