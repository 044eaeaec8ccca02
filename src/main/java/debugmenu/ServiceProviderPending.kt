package debugmenu

import android.content.Context
import app.core2.TimePickerHelper
import app.facebook.FacebookLogger

/**
 * Kinds of ServiceProvider moved here whole because nothing in the build builds them and their
 * classes are still out (app.core2.TimePickerHelper is missing, FacebookLogger is a left-out
 * duplicate). They move back into ServiceProvider when those classes compile.
 */
internal class ServiceProviderPending(
    private val context: Context,
    private val index: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            0 -> TimePickerHelper(context)
            3 -> FacebookLogger(context)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
