/*
 * Saves removeMeal's resume label, last result, the cache and a MealRecord across suspension, then
 * re-enters removeMeal with them when resumed.
 */
package app.jalvavio;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import app.meal3.MealRecord;

public final class ZoneContinuation extends ContinuationImpl {
    public int state;
    public Object value;
    public JalvaVioCache parser;
    public MealRecord zone;

    public final JalvaVioCache owner;

    public ZoneContinuation(JalvaVioCache owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks the continuation as resumed before re-entering the suspended method.
        this.state |= Integer.MIN_VALUE;
        // removeMeal is static, so owner goes in as its first argument; the next two are null.
        return JalvaVioCache.removeMeal(owner, null, null, this);
    }
}
