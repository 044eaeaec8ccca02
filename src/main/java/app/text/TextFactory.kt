package app.text

import app.core2.ResourceText

/**
 * Builds the text of a string resource with its format arguments.
 */
object TextFactory {
    fun resourceText(resId: Int, vararg formatArgs: Any?): ResourceText = ResourceText(resId, formatArgs.toList())
}
