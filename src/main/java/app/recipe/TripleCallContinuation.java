package app.recipe;

/**
 * Continuation of CacheService.getStoryPage; resuming passes null for both leading arguments.
 */
public final class TripleCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public TripleCallContinuation(
                CacheService service,
                kotlin.coroutines.Continuation continuation
        ) {
            super(continuation);
            this.service = service;
        }

        public final CacheService service;
        public int label;
        public Object result;

        @Override
        public final Object invokeSuspend(
                 Object result
        ) {
            // Store the result and flag the label before re-entering the suspended call.
            this.result = result;
            // Setting the flag twice changes nothing, because OR is idempotent.
            this.label |= Integer.MIN_VALUE;
            return service.getStoryPage(null, null, this);
        }
    }
