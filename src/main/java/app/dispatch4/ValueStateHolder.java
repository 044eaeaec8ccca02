/*
 * Holds a boolean state built by resolveState: a fixed true state when b returns 1, otherwise a
 * false mutable state plus a task that later rewrites this holder's state field.
 */
package app.dispatch4;

import rn.e0_2;
import w0.m3_2;
import w0.o1_2;
import w0.p3_2;
import app.dispatch6.l_2;

public final class ValueStateHolder {
    public m3_2 state;

    public final m3_2 resolveState() {
        m3_2 result;
        l_2 emojiCompat = l_2.a();
        if (emojiCompat.b() == 1) {
            result = new ConstantState(true);
        } else {
            // Starts as false and is switched once the init callback fires.
            result = e0_2.Q(Boolean.FALSE, p3_2.a);
            emojiCompat.h(new ReapplyFilterTask((o1_2) result, this));
        }
        // Returns without storing the result; callers such as SharedStateHolder assign the field
        // themselves.
        return result;
    }
}
