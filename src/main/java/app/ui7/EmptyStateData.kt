/*
 * Holds an empty-state message, a button label and the action to run.
 */
package app.ui7

data class EmptyStateData(
    val message: String,
    val buttonText: String,
    val action: () -> Unit,
)
