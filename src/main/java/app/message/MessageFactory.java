/*
 * WarningDestination subclass that only forwards its type and dialog arguments.
 */
package app.message;

import app.dialog.DialogArguments;

public final class MessageFactory extends WarningDestination {
    public MessageFactory(MessageType type, DialogArguments args) {
        super(type, args);
    }
}
