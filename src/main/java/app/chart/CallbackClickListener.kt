/*
 * Forwards each click on a view to the stored callback; both branches of the kind check do the
 * same thing, so the kind value never changes the outcome.
 */
package app.chart

import android.view.View

class CallbackClickListener(
    private val kind: Int,
    private val callback: () -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> callback()
            else -> {
                callback()
            }
        }
    }
}
