package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Every kind returns Unit.INSTANCE and does nothing else. ZERO, ONE and TWO differ only in kind.
 */
public final class NoOpAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int kind;
    public static final NoOpAction ZERO = new NoOpAction(0);
    public static final NoOpAction ONE = new NoOpAction(1);
    public static final NoOpAction TWO = new NoOpAction(2);

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    public NoOpAction(int kind) {
        super(0);
        this.kind = kind;
    }
}
