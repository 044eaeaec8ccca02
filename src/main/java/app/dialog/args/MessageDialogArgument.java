/*
 * No-argument function that returns one string from a MessageDialog's arguments bundle, with the
 * key picked by a fixed index.
 */
package app.dialog.args;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tech.torravel.fastingapp.ui.widgets.message_dialog.MessageDialog;

public final class MessageDialogArgument extends Lambda implements Function0 {
    public final int index;
    public final MessageDialog dialog;

    public MessageDialogArgument(MessageDialog messageDialog, int index) {
        super(0);
        this.index = index;
        this.dialog = messageDialog;
    }

    // Reads the dialog argument selected by index.
    public final String getArgument() {
        // Index 0 reads the left button, 1 the message and 2 the right button.
        switch (index) {
            case 0:
                return this.dialog.requireArguments().getString("arg_left_button");
            case 1:
                return this.dialog.requireArguments().getString("arg_message");
            case 2:
                return this.dialog.requireArguments().getString("arg_right_button");
            default:
                // Any other index reads the title, negative values and values above 2 included.
                return dialog.requireArguments().getString("arg_title");
        }
    }

    @Override
    public final Object invoke() {
        // Every branch returns the same result, so invoke equals getArgument for any index;
        // requireArguments throws if the dialog has no arguments bundle.
        switch (index) {
            case 0:
                return getArgument();
            case 1:
                return getArgument();
            case 2:
                return getArgument();
            default:
                return getArgument();
        }
    }
}
