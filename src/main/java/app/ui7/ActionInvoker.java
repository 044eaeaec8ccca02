/*
 * Zero-argument callback that applies a stored one-argument action to a stored JournalDayOfWeek.
 * For kind 0 and for any other value, the nested switches reach a branch that calls action once
 * with argument and then returns Unit. The kind value therefore does not change the result.
 */
package app.ui7;

import app.journal.JournalDayOfWeek;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker extends kotlin.jvm.internal.Lambda implements Function0 {
    /**
     * Selector read by the switches in invoke; it comes from the constructor's last parameter.
     */
    public final int kind;
    public final Function1 action;
    public final JournalDayOfWeek argument;

    /**
     * Argument order differs from the field order: action and argument come first, and kind comes
     * last.
     */
    public ActionInvoker(Function1 action, JournalDayOfWeek argument, int kind) {
        super(0);
        this.kind = kind;
        this.action = action;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Function1 function1 = this.action;
        JournalDayOfWeek s = this.argument;
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        function1.invoke(s);
                        break;
                    default:
                        function1.invoke(s);
                        break;
                }
                return Unit.INSTANCE;
            default:
                switch (i) {
                    case 0:
                        function1.invoke(s);
                        break;
                    default:
                        function1.invoke(s);
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
