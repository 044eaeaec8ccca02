package app.recipe;

/**
 * Continuation of BatchService.getLessonPage; all three leading arguments are null when resuming.
 */
public final class QuadCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public QuadCallContinuation(
                BatchService service,
                kotlin.coroutines.Continuation continuation
        ) {
            super(continuation);
            this.service = service;
        }

        public final BatchService service;
        public int label;
        public Object result;

        @Override
        public final Object invokeSuspend(
                 Object result
        ) {
            // Store the result and flag the label before re-entering the suspended call.
            this.result = result;
            // A label that is already flagged stays the same, since the bit is set.
            this.label |= Integer.MIN_VALUE;
            return service.getLessonPage(null, null, null, this);
        }
    }
