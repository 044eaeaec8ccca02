/*
 * Screen action that carries the ModuleUiModel entry that was clicked.
 */
package app.coursepage2

data class OnModuleClicked(val module: ModuleUiModel) : ScreenAction()
