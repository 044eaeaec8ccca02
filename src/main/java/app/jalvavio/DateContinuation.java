/*
 * Holds the saved state of a suspended updateMeal call on a JalvaVioCache: an int resume label,
 * the last result in value, and the MealRecord, cache and LocalDate the call still needs. Resuming
 * stores the new result, marks the label and calls updateMeal again with this continuation.
 */
package app.jalvavio;

import java.time.LocalDate;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.meal3.MealRecord;

public final class DateContinuation extends ContinuationImpl {
    public int state;
    public Object value;
    public MealRecord zone;
    public JalvaVioCache parser;
    public LocalDate date;

    public final JalvaVioCache owner;

    public DateContinuation(JalvaVioCache owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The awaited step's result is kept here so updateMeal can read it once it runs again.
        this.value = result;
        // The sign bit marks the continuation as resumed before re-entering the suspended method.
        this.state |= Integer.MIN_VALUE;
        // Both other arguments are null; the call passes its input only through this continuation.
        return owner.updateMeal(null, null, this);
    }
}
