/*
 * Resume state for UserRepository.getWebUrl, which takes only a continuation; resuming stores the
 * result and calls getWebUrl again with this object.
 */
package app.recipe;

public final class WriteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public WriteContinuation(
                UserRepository repository,
                kotlin.coroutines.Continuation continuation
        ) {
            super(continuation);
            this.repository = repository;
        }

        public final UserRepository repository;
        public int label;
        public Object result;

        @Override
        public final Object invokeSuspend(
                 Object result
        ) {
            // Store the result and flag the label before re-entering the suspended call.
            this.result = result;
            this.label |= Integer.MIN_VALUE;
            // Returns the value of getWebUrl or its suspension marker unchanged, so
            // ContinuationImpl decides whether to finish or wait.
            return repository.getWebUrl(this);
        }
    }
