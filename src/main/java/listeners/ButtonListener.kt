package listeners

import android.content.DialogInterface

/**
 * Dialog button listener of kind 1: hands the click (dialog, which button) to [target], a two
 * argument function such as an error dialog's retry handler.
 */
class ButtonListener(
    val kind: Int,
    val target: Any?,
) : DialogInterface.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialog: DialogInterface, which: Int) {
        (target as Function2<DialogInterface, Int, Any?>).invoke(dialog, which)
    }
}
