package app.fasting.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.hydration3.HydrationLambda;

/**
 * Suspension state for HydrationLambda.run. On resumption it stores the result, sets the high bit
 * to mark a re-entry, and calls run again with itself.
 */
public final class ServiceContinuation extends ContinuationImpl {
        public Object result;
        public int resultFlags;
        public final HydrationLambda owner;

        public ServiceContinuation(HydrationLambda hydrationLambda, Continuation continuation) {
            super(continuation);
            this.owner = hydrationLambda;
        }

        @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.resultFlags |= 0x80000000;
            return this.owner.run(null, this);
        }
    }
