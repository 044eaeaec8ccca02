/*
 * Holds the resume state of UserRepository.getWebUrlForKey and, when resumed, hands control back
 * to that method with itself as continuation.
 */
package app.recipe;

public final class CountContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public CountContinuation(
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
            // Setting only the sign bit leaves the low bits intact: a label of 1 becomes
            // 0x80000001.
            this.label |= Integer.MIN_VALUE;
            return repository.getWebUrlForKey(null, this);
        }
    }
