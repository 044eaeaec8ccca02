/*
 * Holder passed to EventsByDateLoader.loadEventsByDate, with a LinkedHashMap field named cache; u
 * saves its argument in result, sets the sign bit of flags and calls loadEventsByDate(null, null,
 * this).
 */
package app.flow4;

import java.util.LinkedHashMap;

public final class FlowContinuation extends cn.c_2 {

    public Object result;
    public LinkedHashMap cache;
    public int flags;
    public final EventsByDateLoader loader;

    public FlowContinuation(EventsByDateLoader loader, an.c_2 continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.loader.loadEventsByDate(null, null, this);
    }
}
