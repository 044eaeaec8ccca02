/*
 * Implements t_2 by passing fields a, b, c and d of insets.a.f(15) to the callback in that order,
 * then returning the received j2_2 unchanged.
 */
package app.ui3

import android.view.View
import app.view.util.j2_2
import app.view.util.t_2
import insets.InsetsCallback

class InsetsListenerAdapter(
    val callback: InsetsCallback
) : t_2 {
    override fun a(view: View, insets: j2_2): j2_2 {
        // Type mask 15: system bars and IME
        val systemBars = insets.a.f(15)

        callback.onInsets(
            systemBars.a,
            systemBars.b,
            systemBars.c,
            systemBars.d
        )

        return insets
    }
}
