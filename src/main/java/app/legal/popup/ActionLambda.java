/*
 * Zero-argument function that, when invoked, sends one web-page click command to the stored
 * callback, choosing the command by its type code, and then returns Unit.
 */
package app.legal.popup;

import kn.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui.webpage.OnAcceptClicked;
import app.ui.webpage.OnCloseClicked;
import app.ui.webpage.OnRetryClicked;

public final class ActionLambda extends r_2 implements Function0 {
    /**
     * Selects the command: 0 sends close, 1 sends retry, and any other value sends accept.
     */
    public final int type;

    public ActionLambda(int type, Function1 callback) {
        super(0);
        this.type = type;
        this.callback = callback;
    }
    public final Function1 callback;

    @Override
    public final Object invoke() {
        // Every branch does the same work, so the command sent depends only on the switch inside
        // invokeCommand.
        switch(this.type) {
            case 0:
                invokeCommand();
                return Unit.INSTANCE;
            case 1:
                invokeCommand();
                return Unit.INSTANCE;
            default:
                invokeCommand();
                return Unit.INSTANCE;
        }
    }

    public final void invokeCommand() {
        int type = this.type;

        Function1 callback = this.callback;
        // Example: type 1 sends OnRetryClicked.INSTANCE, while type 5 falls through to default and
        // sends OnAcceptClicked.INSTANCE.
        switch(type) {
            case 0:
                OnCloseClicked exception = OnCloseClicked.INSTANCE;
                callback.invoke(exception);
                break;
            case 1:
                OnRetryClicked exception2 = OnRetryClicked.INSTANCE;
                callback.invoke(exception2);
                break;
            default:
                OnAcceptClicked exception3 = OnAcceptClicked.INSTANCE;
                callback.invoke(exception3);
                break;
        }
	}
}
