package app.dashboard2

import app.core2.LabelProvider

/**
 * Prompt model with nullable id and content id, an integer stage, a type string, title and
 * subtitle labels, a loading flag and PromptButtonUi buttons.
 */
data class PromptUi(
    val id: String?,
    val stage: Int,
    val promptType: String,
    val title: LabelProvider,
    val subtitle: LabelProvider,
    val contentId: String?,
    val isLoading: Boolean,
    val buttons: List<PromptButtonUi>,
)
