/*
 * Launches the given intent unchanged, then pairs the returned intent and result code in h.a_2.
 */
package app.result.contracts

import android.content.Intent
import app.ui2.r_2

public class IntentPassThroughContract : cf.a_2<Intent, h.a_2>() {

    override fun y(context: r_2, input:Intent):Intent
    {
        return input
    }

    override fun B0(intent: Intent?, resultCode: Int):h.a_2
    {
        return h.a_2(intent, resultCode)
    }
}
