/*
 * Keeps a suspended HealthDataPager.loadAllPages call resumable, with an int counter, two untyped
 * slots and a FlagWriter kept across a suspension.
 */
package app.paging;

import flags.FlagWriter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueContinuation extends ContinuationImpl {
    public int count;
    public final HealthDataPager owner;
    public Object result;
    public Object spilledA;
    public Object spilledB;
    public int label;
    public FlagWriter value;

    public ValueContinuation(HealthDataPager healthDataPager, Continuation continuation) {
        super(continuation);
        this.owner = healthDataPager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume, so loadAllPages goes on with this frame instead of
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAllPages(null, null, this);
    }
}
