/*
 * Keeps the suspended state of UserRepository.updateUser, including a HashMap field, and on
 * resumption re-enters updateUser with a null first argument and itself.
 */
package app.recipe;

import java.util.HashMap;

public final class MapContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public MapContinuation(
                UserRepository repository,
                kotlin.coroutines.Continuation continuation
        ) {
            super(continuation);
            this.repository = repository;
        }

        public final UserRepository repository;
        public UserRepository savedRepository;
        public HashMap cache;
        public int label;
        public Object result;

        @Override
        public final Object invokeSuspend(
                 Object result
        ) {
            // Store the result and flag the label before re-entering the suspended call.
            this.result = result;
            this.label |= Integer.MIN_VALUE;
            // Returns updateUser's own result directly, so a second suspension there propagates
            // back through invokeSuspend unchanged.
            return repository.updateUser(null, this);
        }
    }
