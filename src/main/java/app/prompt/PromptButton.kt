/*
 * A prompt button: a shown title and an action string.
 */
package app.prompt

data class PromptButton(
    val title: String,
    val action: String
)
