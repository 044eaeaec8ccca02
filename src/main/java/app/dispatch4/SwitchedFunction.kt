/*
 * Turns a four-argument callback into one of three inset actions on provider, chosen by index.
 * invoke converts each argument to an Int through Number and hands them to applyInsets.
 * applyInsets casts provider to the type its branch needs, so provider must match index or the
 * cast throws ClassCastException.
 */
package app.dispatch4

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Lambda
import app.ui.compose2.BaseViewModelActivity
import extensions.setMargins

class SwitchedFunction(val index: Int, val provider: Any?) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Every branch makes the same call, so the result is the Unit from applyInsets for any index;
     * a non-Number argument throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (index) {
            2 -> applyInsets((p1 as Number).toInt(), (p2 as Number).toInt(), (p3 as Number).toInt(), (p4 as Number).toInt())
            5 -> applyInsets((p1 as Number).toInt(), (p2 as Number).toInt(), (p3 as Number).toInt(), (p4 as Number).toInt())
            else -> applyInsets((p1 as Number).toInt(), (p2 as Number).toInt(), (p3 as Number).toInt(), (p4 as Number).toInt())
        }
    }

    fun applyInsets(
        p1: Int,
        p2: Int,
        p3: Int,
        p4: Int
    ) {
        when (index) {
            2 -> {
                return (provider as BaseViewModelActivity<*>).onInsetsApplied(p1, p2, p3, p4)
            }
            5 -> {
                // Keeps the current left, top and right padding and replaces only the bottom, so
                // p4 = 48 gives a bottom padding of 48.
                return (provider as View).setPadding(
                    (provider as View).paddingLeft,
                    (provider as View).paddingTop,
                    (provider as View).paddingRight,
                    p4
                )
            }
            else -> {
                (provider as ViewGroup).setMargins(top = p2)
                return
            }
        }
    }
}
