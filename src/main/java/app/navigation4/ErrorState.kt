/*
 * Error screen state with message and button labels and a feature-denied flag.
 */
package app.navigation4

import app.core2.LabelProvider

data class ErrorState(
    val messageText: LabelProvider,
    val buttonText: LabelProvider,
    val isFeatureDenied: Boolean
) : ScreenState()
