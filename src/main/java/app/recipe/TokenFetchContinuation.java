/*
 * Suspended state of UserRepository.loadUser with a String token field and a second repository
 * reference; resuming re-enters loadUser with null and this continuation.
 */
package app.recipe;

public final class TokenFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public TokenFetchContinuation(
                UserRepository repository,
                kotlin.coroutines.Continuation continuation
        ) {
            super(continuation);
            this.repository = repository;
        }

        public final UserRepository repository;
        public UserRepository savedRepository;
        /**
         * Null until set from outside; this class never writes it.
         */
        public String token;
        public int label;
        public Object result;

        @Override
        public final Object invokeSuspend(
                 Object result
        ) {
            // Store the result and flag the label before re-entering the suspended call.
            this.result = result;
            // Sign bit on, low bits unchanged: label 2 reads 0x80000002.
            this.label |= Integer.MIN_VALUE;
            return repository.loadUser(null, this);
        }
    }
