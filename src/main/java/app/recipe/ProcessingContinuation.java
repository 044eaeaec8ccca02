/*
 * Resumes UserRepository.signIn by storing the delivered result, marking the label and calling
 * signIn again with two null arguments and this continuation.
 */
package app.recipe;

public final class ProcessingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public ProcessingContinuation(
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
            // Returns signIn's result as is; if signIn suspends again, its suspension marker goes
            // straight back to the caller of invokeSuspend.
            return repository.signIn(null, null, this);
        }
    }
