/*
 * Contact-us page state for an error, holding its url and message text.
 */
package app.webview

import app.core2.LabelProvider

data class ErrorState(
    override val url: String,
    val messageText: LabelProvider,
) : ContactUsSource()
