/*
 * Adapts a Play services success listener to a Kotlin function: onSuccess passes the result
 * unchanged to the callback, and every kind value takes that same path.
 */
package app.debug.flags

import com.google.android.gms.tasks.OnSuccessListener

/** Listener that forwards every result it receives to [callback]. */
class CallbackConsumer(
    private val kind: Int,
    private val callback: Function1<Any?, Any?>,
) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> callback.invoke(result)
            1 -> callback.invoke(result)
            2 -> callback.invoke(result)
            else -> callback.invoke(result)
        }
    }

}
