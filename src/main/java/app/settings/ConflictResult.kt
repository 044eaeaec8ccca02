package app.settings

/**
 * A purchase upload the backend refused: its message, the kind of refusal and the HTTP code.
 */
data class ConflictResult(
    val reason: String?,
    val kind: ConflictKind,
    val code: Int,
) : BaseResult()
