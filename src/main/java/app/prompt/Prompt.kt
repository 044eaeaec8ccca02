/*
 * Prompt data: stage, type, texts, optional id, content id and buttons.
 */
package app.prompt

data class Prompt(
    val id: String?,
    val stage: Int,
    val promptType: String,
    val title: String,
    val subtitle: String,
    val contentId: String?,
    val buttons: List<PromptButton>
)
