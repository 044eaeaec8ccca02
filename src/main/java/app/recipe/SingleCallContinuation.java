/*
 * Resume state for Pager.load, which takes only the continuation, so resuming re-enters load with
 * this object alone.
 */
package app.recipe;

public final class SingleCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public SingleCallContinuation(
                Pager pager,
                kotlin.coroutines.Continuation continuation
        ) {
            super(continuation);
            this.pager = pager;
        }

        public final Pager pager;
        public int label;
        public Object result;

        @Override
        public final Object invokeSuspend(
                 Object result
        ) {
            // Store the result and flag the label before re-entering the suspended call.
            this.result = result;
            // Sets bit 31 and keeps the rest: 0 becomes 0x80000000 and 1 becomes 0x80000001.
            this.label |= Integer.MIN_VALUE;
            return pager.load(this);
        }
    }
