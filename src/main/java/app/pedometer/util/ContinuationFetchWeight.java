/*
 * Suspension frame for ComponentsKt.invokeAndIncrement: on resume it stores the value in result,
 * sets the top bit of resumeState (the Kotlin coroutine flag marking a resumed call) and calls
 * that function again with itself.
 */
package app.pedometer.util;

import app.ui4.ComponentsKt;
import flags.FlagWriter;

public final class ContinuationFetchWeight extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resumeState;
    public FlagWriter owner;
    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= 0x80000000;
        return ComponentsKt.invokeAndIncrement(null, this);
    }
    public ContinuationFetchWeight(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
