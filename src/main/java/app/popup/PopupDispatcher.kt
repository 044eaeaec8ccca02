package app.popup

import android.os.Looper
import app.view.ContentSize
import core.callback.PortionDaoImpl

class PopupDispatcher(
    private val popup: MealRepository,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {

        // The kind decides what p1 must be: 0 is a PortionDaoImpl, 1 is a ContentSize, and any
        // other value is a function. A mismatch throws ClassCastException.
        when (this.kind) {

            // ---------------------------------------------------------
            // LAYOUT UPDATE — hand the parent coordinates of the
            // positioned layout to the popup.
            0 -> {
                val p = p1 as PortionDaoImpl
                val coordinates = p.parentCoordinates()
                // Throws NullPointerException if parentCoordinates returns null.
                this.popup.updateLayoutCoordinates(coordinates!!)
            }


            // ---------------------------------------------------------
            // CONTENT SIZE CHANGE — store the new size and re-place
            // the popup content.
            1 -> {

                // The size is stored before the call below so the content is placed with the new
                // size.
                popup.popupContentSize = p1 as ContentSize

                popup.updateContentPosition()
            }

            // ---------------------------------------------------------
            // RUN ON HANDLER — invoke directly when already on the
            // popup's looper, otherwise post to its handler.
            else -> {

                @Suppress("UNCHECKED_CAST")
                val function = p1 as () -> Any?
                val handler = this.popup.handler

                // If handler is null and this thread has no looper, both sides are null and the
                // function runs inline.
                if (handler?.looper == Looper.myLooper()) {
                    function.invoke()
                } else {
                    this.popup.handler?.post { function() }
                }
            }
        }
    }
}
