/*
 * Carries the suspended state of UserRepository.deleteById, with a String field and a second
 * repository reference, and re-enters deleteById with null and itself on resumption.
 */
package app.recipe;

public final class StringFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public StringFetchContinuation(
                UserRepository repository,
                kotlin.coroutines.Continuation continuation
        ) {
            super(continuation);
            this.repository = repository;
        }

        public final UserRepository repository;
        public UserRepository savedRepository;
        public String key;
        public int label;
        public Object result;

        @Override
        public final Object invokeSuspend(
                 Object result
        ) {
            // Store the result and flag the label before re-entering the suspended call.
            this.result = result;
            // Setting the sign bit leaves the low bits as they are: label 1 becomes 0x80000001.
            this.label |= Integer.MIN_VALUE;
            return repository.deleteById(null, this);
        }
    }
