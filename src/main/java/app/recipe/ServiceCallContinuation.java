/*
 * Resume state for SyncService.sync; when the awaited work completes, it keeps the result and
 * re-enters sync with two nulls and itself.
 */
package app.recipe;

public final class ServiceCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public ServiceCallContinuation(
                SyncService service,
                kotlin.coroutines.Continuation continuation
        ) {
            super(continuation);
            this.service = service;
        }

        public final SyncService service;
        public int label;
        public Object result;

        @Override
        public final Object invokeSuspend(
                 Object result
        ) {
            // Store the result and flag the label before re-entering the suspended call.
            this.result = result;
            this.label |= Integer.MIN_VALUE;
            // The result of sync, whether a value or a further suspension, goes back unchanged to
            // the caller.
            return service.sync(null, null, this);
        }
    }
