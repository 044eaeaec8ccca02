/*
 * Describes one module entry for display, with completion and selection flags.
 */
package app.coursepage2

data class ModuleUiModel(
    val id: String,
    val name: String,
    val completed: Boolean,
    val selected: Boolean,
)
