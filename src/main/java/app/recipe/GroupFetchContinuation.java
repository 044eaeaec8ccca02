/*
 * Carries the suspended state of UserRepository.deleteByKey, including a UserFlowType field and a
 * second UserRepository field, and re-enters deleteByKey with itself once resumed.
 */
package app.recipe;

import app.meal3.UserFlowType;

public final class GroupFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public GroupFetchContinuation(
                UserRepository repository,
                kotlin.coroutines.Continuation continuation
        ) {
            super(continuation);
            this.repository = repository;
        }

        public final UserRepository repository;
        public UserRepository savedRepository;
        public UserFlowType data;
        public int label;
        public Object result;

        @Override
        public final Object invokeSuspend(
                 Object result
        ) {
            // Store the result and flag the label before re-entering the suspended call.
            this.result = result;
            this.label |= Integer.MIN_VALUE;
            // Whatever deleteByKey returns, a suspension marker or a final value, is returned
            // unchanged to the ContinuationImpl that called invokeSuspend.
            return repository.deleteByKey(null, this);
        }
    }
