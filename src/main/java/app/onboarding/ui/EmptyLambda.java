/*
 * No-op zero-argument functions: every kind returns Unit with no side effects. The three shared
 * instances serve as empty callbacks for the sample course cards in ComposeContentLambda.
 */
package app.onboarding.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EmptyLambda extends Lambda implements Function0 {
    public static final EmptyLambda First = new EmptyLambda(0);
    public static final EmptyLambda Second = new EmptyLambda(1);
    public static final EmptyLambda Third = new EmptyLambda(2);
    public final int kind;

    /**
     * The kind only selects a branch, and every branch returns the same Unit.
     */
    public EmptyLambda(int i) {
        super(0);
        kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
