/*
 * Resume state for UserRepository.saveWeight, with a DailyWeightEntity field alongside a second
 * repository reference; resuming records the result and calls saveWeight again with null, 0f and
 * itself.
 */
package app.recipe;

import app.entity.DailyWeightEntity;

public final class ModelFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public ModelFetchContinuation(
                UserRepository repository,
                kotlin.coroutines.Continuation continuation
        ) {
            super(continuation);
            this.repository = repository;
        }

        public final UserRepository repository;
        public UserRepository savedRepository;
        public DailyWeightEntity model;
        public int label;
        public Object result;

        @Override
        public final Object invokeSuspend(
                 Object result
        ) {
            // Store the result and flag the label before re-entering the suspended call.
            this.result = result;
            // The OR touches bit 31 only: label 1 becomes 0x80000001, keeping the resume index.
            this.label |= Integer.MIN_VALUE;
            return repository.saveWeight(null, 0f, this);
        }
    }
