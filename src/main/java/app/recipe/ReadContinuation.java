/*
 * Suspended state of UserRepository.updateToken with a second repository reference; once resumed,
 * it hands control back to updateToken with a null argument and itself.
 */
package app.recipe;

public final class ReadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public ReadContinuation(
                UserRepository repository,
                kotlin.coroutines.Continuation continuation
        ) {
            super(continuation);
            this.repository = repository;
        }

        public final UserRepository repository;
        public UserRepository savedRepository;
        public int label;
        public Object result;

        @Override
        public final Object invokeSuspend(
                 Object result
        ) {
            // Store the result and flag the label before re-entering the suspended call.
            this.result = result;
            // Only the sign bit is added and nothing else changes, so label 2 becomes 0x80000002.
            this.label |= Integer.MIN_VALUE;
            return repository.updateToken(null, this);
        }
    }
