/*
 * Resume state for UserRepository.signUp; resuming stores the result, marks the label and calls
 * signUp again with a null argument and this object.
 */
package app.recipe;

public final class SyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public SyncContinuation(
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
            this.label |= Integer.MIN_VALUE;
            // The return value of signUp is passed through untouched, so a repeat suspension
            // reaches the caller of invokeSuspend.
            return repository.signUp(null, this);
        }
    }
