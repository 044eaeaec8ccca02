package app.message

import app.dialog.DialogArguments

/**
 * The warning popup of the given message type and warning kind (the warning destination a screen
 * queues).
 */
class MessagePopup(type: MessageType, warningType: DialogArguments) : WarningDestination(type, warningType)
