/*
 * Event wrapping the dialog arguments for a warning dialog.
 */
package app.ui.events

import app.dialog.DialogArguments

data class ShowWarningDialogue(val warningType: DialogArguments) : BaseEvent()
