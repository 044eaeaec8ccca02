/*
 * Holds the suspended state of UserRepository.syncDailyWeights, including a PagedResponse and two
 * int fields, and re-enters syncDailyWeights with itself when resumed.
 */
package app.recipe;

import tech.jalmelio.fasting.core.data.network.PagedResponse;

public final class PagedFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public PagedFetchContinuation(
                UserRepository repository,
                kotlin.coroutines.Continuation continuation
        ) {
            super(continuation);
            this.repository = repository;
        }

        public final UserRepository repository;
        public UserRepository savedRepository;
        public PagedResponse response;
        /**
         * pageIndex and totalPages start at 0 and are not written by this class.
         */
        public int pageIndex;
        public int totalPages;
        public int label;
        public Object result;

        @Override
        public final Object invokeSuspend(
                 Object result
        ) {
            // Store the result and flag the label before re-entering the suspended call.
            this.result = result;
            // Sign bit set, low bits kept: label 3 becomes 0x80000003, so the resume index is
            // still readable.
            this.label |= Integer.MIN_VALUE;
            return repository.syncDailyWeights(this);
        }
    }
