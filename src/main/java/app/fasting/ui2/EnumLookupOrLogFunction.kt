/*
 * Holds two shared function objects: BY_ID maps a number to the MainTab with that id, and
 * LOG_VIEW_MODEL adds MainViewModel's class name to a Crashlytics key builder under "info".
 */
package app.fasting.ui2

import com.google.firebase.crashlytics.KeyValueBuilder
import tech.torravel.fastingapp.ui.main.MainViewModel

internal class EnumLookupOrLogFunction(
    private val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (mode) {
            0 -> {
                // Returns null when no tab has the id; an argument that is not a Number throws
                // ClassCastException.
                MainTab.values().firstOrNull {
                    it.id == (arg as Number).toInt()
                }
            }
            else -> {
                (arg as KeyValueBuilder).key("info", MainViewModel::class.toString())
                Unit
            }
        }
    }

    companion object {
        @JvmField
        val BY_ID = EnumLookupOrLogFunction(0)

        @JvmField
        val LOG_VIEW_MODEL = EnumLookupOrLogFunction(1)
    }
}
