/*
 * Creates one static ValueStateHolder at class load; its state is resolved only if l_2.c() is
 * true, and is null otherwise.
 */
package app.dispatch4;

import app.dispatch6.l_2;

public final class SharedStateHolder {
    public static final ValueStateHolder sharedState;

    static {
        ValueStateHolder holder = new ValueStateHolder();
        holder.state = l_2.c() ? holder.resolveState() : null;
        sharedState = holder;
    }
}
