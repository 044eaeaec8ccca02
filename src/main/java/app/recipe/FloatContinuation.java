/*
 * Resume point for UserRepository.updateHydrationGoal; when the awaited step finishes, it stores
 * the outcome and calls that method again, passing 0f and itself.
 */
package app.recipe;

public final class FloatContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public FloatContinuation(
                UserRepository repository,
                kotlin.coroutines.Continuation continuation
        ) {
            super(continuation);
            this.repository = repository;
        }

        public final UserRepository repository;
        public UserRepository savedRepository;
        public float progress;
        public int label;
        public Object result;

        @Override
        public final Object invokeSuspend(
                 Object result
        ) {
            // Store the result and flag the label before re-entering the suspended call.
            this.result = result;
            // Only bit 31 changes; a label of 2 reads as 0x80000002 afterwards, and a second OR
            // leaves it the same.
            this.label |= Integer.MIN_VALUE;
            return repository.updateHydrationGoal(0f, this);
        }
    }
