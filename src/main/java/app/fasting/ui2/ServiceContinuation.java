/*
 * Suspension frame for HydrationLambda.run. It stores the value it is resumed with, sets the top
 * bit of resultFlags, and calls run again with null and itself.
 */
package app.fasting.ui2;

import an.Continuation;
import cn.ContinuationImpl;
import app.hydration3.HydrationLambda;

public final class ServiceContinuation extends ContinuationImpl {
        public Object result;
        public int resultFlags;
        public final HydrationLambda owner;

        public ServiceContinuation(HydrationLambda hydrationLambda, Continuation continuation) {
            super(continuation);
            this.owner = hydrationLambda;
        }

        @Override // cn.ContinuationImpl
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.resultFlags |= 0x80000000;
            return this.owner.run(null, this);
        }
    }
