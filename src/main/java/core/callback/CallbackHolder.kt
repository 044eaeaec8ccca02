/*
 * Wraps a one-argument function as a menu item and callback element whose identity is the function
 * alone: equality and hash both come from callback, and state plays no part in either.
 */
package core.callback

import app.database2.ChannelUtils
import app.ui.collectors.ActionMenuItem
import app.ui.collectors.CollectorDefaults

class CallbackHolder(val callback: Function1<*, *>) : ActionMenuItem(CollectorDefaults.NO_INFO), CallbackElement {
    var state: Long = ChannelUtils.packInts(Int.MIN_VALUE, Int.MIN_VALUE)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallbackHolder) return false
        val callback = other.callback
        return this.callback == callback
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
