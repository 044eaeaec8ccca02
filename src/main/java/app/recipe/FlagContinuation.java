/*
 * Resumes UserRepository.saveUser: the incoming result is kept in result and the same method is
 * re-entered with this object, which carries the call's state.
 */
package app.recipe;

public final class FlagContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public FlagContinuation(
                UserRepository repository,
                kotlin.coroutines.Continuation continuation
        ) {
            super(continuation);
            this.repository = repository;
        }

        public final UserRepository repository;
        public Object source;
        public boolean enabled;
        public Object value;
        public int label;
        public Object result;

        @Override
        public final Object invokeSuspend(
                 Object result
        ) {
            // Store the result and flag the label before re-entering the suspended call.
            this.result = result;
            // The OR is idempotent: a label already carrying the sign bit stays the same, so
            // 0x80000002 stays 0x80000002.
            this.label |= Integer.MIN_VALUE;
            return repository.saveUser(null, false, this);
        }
    }
