package debugmenu

import android.content.Context
import app.facebook.FacebookLogger

/**
 * The kind of ServiceProvider moved here whole because nothing in the build builds it and its
 * class is still out (FacebookLogger is a left-out duplicate). It moves back into ServiceProvider
 * when that class compiles.
 */
internal class ServiceProviderPending(
    private val context: Context,
    private val index: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            3 -> FacebookLogger(context)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
