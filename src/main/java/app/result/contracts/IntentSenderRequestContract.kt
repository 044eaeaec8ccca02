/*
 * Turns an l_2 request into an intent with the intent-sender-request action and carries the
 * request as an extra under the matching key. The returned intent and result code are handed back
 * together in h.a_2.
 */
package app.result.contracts

import android.content.Intent
import app.ui2.r_2
import h.l_2

public class IntentSenderRequestContract : cf.a_2<l_2, h.a_2>() {

    override fun y(context: r_2, input: l_2):Intent
    {
        // The l_2 input is attached as is; its fill-in intent is not examined here.
        val intent = Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input)
        return intent
    }

    override fun B0(intent: Intent?, resultCode: Int):h.a_2
    {
        return h.a_2(intent, resultCode)
    }

}
